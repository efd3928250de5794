// Plain stand-in for FML's GameRegistry (host): registries, recipes (with a 3x3 grid matcher), tile entities, world generators.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class GameRegistry
{
    /** Stand-in records, queryable by tests; recipes keep one per name (a later one replaces it, as registries do). */
    public static final Map<ResourceLocation, Recipe> recipes = new LinkedHashMap<ResourceLocation, Recipe>();
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();
    public static final Map<IWorldGenerator, Integer> worldGenerators = new LinkedHashMap<IWorldGenerator, Integer>();

    @SuppressWarnings("unchecked")
    public static <K extends IForgeRegistryEntry<K>> IForgeRegistry<K> findRegistry(Class<K> type)
    {
        if (type == Item.class) return (IForgeRegistry<K>) ForgeRegistries.ITEMS;
        if (type == Block.class) return (IForgeRegistry<K>) ForgeRegistries.BLOCKS;
        // Only items and blocks are found here, and any other type, such as Biome or SoundEvent,
        // gives null, whereas Forge returns the registry for that type.
        return null;
    }

    /** Rows (strings, a space = empty cell), then character/ingredient pairs (Item, Block, ItemStack or Ingredient). */
    public static void addShapedRecipe(ResourceLocation name, ResourceLocation group, ItemStack output, Object... params)
    {
        // The group argument is dropped here, whereas Forge keeps it on the recipe it builds.
        List<String> rows = new ArrayList<String>();
        int i = 0;
        while (params[i] instanceof String) rows.add((String) params[i++]);
        Map<Character, Object> keys = new LinkedHashMap<Character, Object>();
        for (; i + 1 < params.length; i += 2) keys.put((Character) params[i], cell(params[i + 1]));
        int w = rows.get(0).length();
        Object[] cells = new Object[w * rows.size()];
        for (int y = 0; y < rows.size(); y++)
            for (int x = 0; x < w; x++)
            {
                char c = rows.get(y).charAt(x);
                if (c != ' ' && !keys.containsKey(c)) throw new IllegalArgumentException("Recipe " + name + ": no ingredient for '" + c + "'");
                cells[x + y * w] = c == ' ' ? null : keys.get(c);
            }
        recipes.put(name, new Recipe(name, output, w, rows.size(), cells));
    }

    public static void addShapelessRecipe(ResourceLocation name, ResourceLocation group, ItemStack output, Ingredient... params)
    {
        recipes.put(name, new Recipe(name, output, -1, 0, params));
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key) { tileEntities.put(key, tileEntityClass); }

    /**
     * Generators are only recorded here, whereas Forge also calls each registered generator during
     * chunk population.
     */
    public static void registerWorldGenerator(IWorldGenerator generator, int weight) { worldGenerators.put(generator, weight); }

    /** Stand-in: the result of the first recipe matching a 3x3 grid (row by row; null or empty = empty slot), else EMPTY. */
    public static ItemStack findMatchingRecipe(ItemStack[] grid)
    {
        for (Recipe r : recipes.values()) if (r.matches(grid)) return r.output.func_77946_l();
        return ItemStack.field_190927_a;
    }

    private static Object cell(Object o)
    {
        if (o instanceof Item) return new ItemStack((Item) o, 1, OreDictionary.WILDCARD_VALUE);
        if (o instanceof Block) return new ItemStack((Block) o, 1, OreDictionary.WILDCARD_VALUE);
        return o;
    }

    private static boolean empty(ItemStack s) { return s == null || s.func_190926_b(); }

    private static boolean accepts(Object want, ItemStack s)
    {
        if (want == null) return empty(s);
        if (empty(s)) return false;
        return want instanceof Ingredient ? ((Ingredient) want).apply(s) : OreDictionary.itemMatches((ItemStack) want, s, false);
    }

    /** Stand-in: a shaped recipe (width w, height h, may sit anywhere and mirrored) or a shapeless one (w = -1). */
    public static class Recipe
    {
        public final ResourceLocation name;
        public final ItemStack output;
        private final int w, h;
        private final Object[] cells;

        Recipe(ResourceLocation name, ItemStack output, int w, int h, Object[] cells)
        {
            this.name = name;
            this.output = output;
            this.w = w;
            this.h = h;
            this.cells = cells;
        }

        public boolean matches(ItemStack[] grid)
        {
            if (w < 0) return shapeless(grid);
            for (int ox = 0; ox + w <= 3; ox++)
                for (int oy = 0; oy + h <= 3; oy++)
                    if (fits(grid, ox, oy, false) || fits(grid, ox, oy, true)) return true;
            return false;
        }

        private boolean fits(ItemStack[] grid, int ox, int oy, boolean mirror)
        {
            for (int x = 0; x < 3; x++)
                for (int y = 0; y < 3; y++)
                {
                    int px = x - ox, py = y - oy;
                    Object want = px >= 0 && px < w && py >= 0 && py < h ? cells[(mirror ? w - 1 - px : px) + py * w] : null;
                    if (!accepts(want, grid[x + 3 * y])) return false;
                }
            return true;
        }

        private boolean shapeless(ItemStack[] grid)
        {
            List<ItemStack> stacks = new ArrayList<ItemStack>();
            for (ItemStack s : grid) if (!empty(s)) stacks.add(s);
            return stacks.size() == cells.length && assign(stacks, 0, new boolean[cells.length]);
        }

        private boolean assign(List<ItemStack> stacks, int i, boolean[] used)
        {
            if (i == stacks.size()) return true;
            for (int k = 0; k < cells.length; k++)
            {
                if (used[k] || !accepts(cells[k], stacks.get(i))) continue;
                used[k] = true;
                if (assign(stacks, i + 1, used)) return true;
                used[k] = false;
            }
            return false;
        }
    }
}
