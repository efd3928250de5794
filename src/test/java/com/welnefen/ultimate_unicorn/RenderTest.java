package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welnefen.ultimate_unicorn.blocks.TileEntityHorseOracleRenderer;
import com.welnefen.ultimate_unicorn.custom.HorseLayeredTexture;
import com.welnefen.ultimate_unicorn.mobs.EntityDestrier;
import com.welnefen.ultimate_unicorn.mobs.EntityKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityNightmare;
import com.welnefen.ultimate_unicorn.mobs.EntityOphidian;
import com.welnefen.ultimate_unicorn.mobs.EntityPegasus;
import com.welnefen.ultimate_unicorn.mobs.EntityReptiloth;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client draws magical horses, the other mobs and the oracle block with the renderers CombinedClientProxy registers. */
class RenderTest
{
    private static final String ART = "ultimate_unicorn_mod:textures/entity/";
    static StandInLoader.Result game;
    static Minecraft mc;
    /**
     * The real manager is kept so a test can go back to it after installArt replaces it.
     */
    static TextureManager shipped;
    /** The image paths the texture manager's loads read, in order; null: the shipped resources. */
    static List<String> reads;

    @BeforeAll
    static void load()
    {
        game = TestGame.load(Side.CLIENT);
        mc = Minecraft.func_71410_x();
        shipped = mc.field_71446_o;
    }

    /** A resource pack that holds a 2x2 image at every path, recording each read. */
    static void installArt()
    {
        // A fresh list on every install. A non-null list also makes draw return the reads.
        reads = new ArrayList<String>();
        // Every path resolves, so each layer of a layered texture loads. Each read path is logged
        // before the image is built.
        mc.field_71446_o = new TextureManager(rl -> {
            reads.add(rl.toString());
            try
            {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
                // Each open gets a new stream over the same bytes, so repeated reads all see the
                // whole PNG.
                return () -> new ByteArrayInputStream(png.toByteArray());
            }
            catch (IOException e)
            {
                // ImageIO.write throws a checked IOException, which this lambda cannot declare.
                throw new UncheckedIOException(e);
            }
        });
    }

    static <T extends Entity> T spawn(T entity)
    {
        return TestGame.spawn(game.clientWorld, entity, 0.5, 64, 0.5);
    }

    /** Draws the entity the way the game does, and gives the texture it bound and the paths its load read. */
    static List<String> draw(Entity entity)
    {
        // Clearing makes the result hold only this draw's reads. An empty list then means nothing
        // was loaded, because the texture was already held.
        if (reads != null) reads.clear();
        // This reset means bound() reflects this draw alone. A draw that binds nothing gives
        // "null".
        mc.func_110434_K().bound = null;
        // This draws at the origin with partial tick 0.5, the same call the game uses for
        // entities.
        mc.func_175598_ae().func_188391_a(entity, 0, 0, 0, 0F, 0.5F, false);
        return reads == null ? null : new ArrayList<String>(reads);
    }

    static String bound()
    {
        // String.valueOf turns an unbound null into "null" rather than throwing.
        return String.valueOf(mc.func_110434_K().bound);
    }

    @Test
    void renderersDrawHorsesMobsAndTheOracleAndBuildTheHorsesLayeredTexture()
    {
        // No art ships: a horse still draws; its layered texture fails to load, without error, and is not kept.
        mc.field_71446_o = shipped;
        // With reads null, draw returns null and the shipped manager supplies the resources.
        reads = null;
        draw(spawn(new EntityDestrier(game.clientWorld)));
        assertEquals("minecraft:horse/hde", bound());
        // The layered texture failed to load, so nothing is kept under its key.
        assertNull(mc.func_110434_K().textures.get(mc.func_110434_K().bound));

        installArt();
        // Two differently equipped horses; the subclasses are drawn by the magical horse's renderer.
        EntityUnicorn unicorn = spawn(new EntityUnicorn(game.clientWorld));
        unicorn.setHorseArmorStack(new ItemStack(Items.field_151125_bZ));
        unicorn.setHorseshoesStack(new ItemStack(CommonProxy.horseshoesIron));
        EntityPegasus pegasus = spawn(new EntityPegasus(game.clientWorld));
        pegasus.setHelmStack(new ItemStack(CommonProxy.horseHelmGoldSlotted));
        pegasus.setWingTipsStack(new ItemStack(CommonProxy.wingTipsDiamond));

        assertEquals(Arrays.asList(ART + "unicorn_white.png", ART + "horse/armor/horse_armor_diamond.png",
                ART + "horse/armor/horseshoes_iron.png"), draw(unicorn));
        assertEquals("minecraft:horse/hunadisir", bound());
        HorseLayeredTexture texture = assertInstanceOf(HorseLayeredTexture.class, mc.func_110434_K().textures.get(mc.func_110434_K().bound));
        // A width of 2 shows that the uploaded image was built from the 2x2 layers.
        assertEquals(2, TextureUtil.uploaded.get(texture.func_110552_b()).getWidth());

        assertEquals(Arrays.asList(ART + "pegasus_blue.png", ART + "horse/armor/slotted_horse_helm_gold.png",
                ART + "horse/armor/wingtips_diamond.png"), draw(pegasus));
        assertEquals("minecraft:horse/hpeshgowdi", bound());
        // Drawn again, the pegasus reuses its texture.
        assertEquals(Arrays.asList(), draw(pegasus));
        assertEquals("minecraft:horse/hpeshgowdi", bound());

        // The knight, the ophidian and the reptiloth bind their own textures.
        draw(spawn(new EntityKnightVagabond(game.clientWorld)));
        assertEquals(ART + "knight_vagabond.png", bound());
        draw(spawn(new EntityOphidian(game.clientWorld)));
        assertEquals(ART + "ophidian.png", bound());
        draw(spawn(new EntityReptiloth(game.clientWorld)));
        assertEquals(ART + "reptiloth.png", bound());

        // The oracle block's tile entity is drawn by the oracle renderer.
        BlockPos pos = new BlockPos(3, 64, 3);
        // Setting the block gives the world the tile entity that the next line reads back.
        game.clientWorld.func_175656_a(pos, CommonProxy.magicalHorseInventoryBlock.func_176223_P());
        TileEntity oracle = game.clientWorld.func_175625_s(pos);
        // Rendering with partial tick 0.5 must complete without throwing.
        TileEntityRendererDispatcher.field_147556_a.func_147549_a(oracle, 0, 0, 0, 0.5F);
        assertInstanceOf(TileEntityHorseOracleRenderer.class, TileEntityRendererDispatcher.field_147556_a.func_147546_a(oracle.getClass()));
    }

    @Test
    void aHorsesTextureKeyFollowsItsEquipmentAndNameAndNeverLendsItsSkinToAnother()
    {
        installArt();
        // Changing equipment changes the key and the layers.
        EntityUnicorn unicorn = spawn(new EntityUnicorn(game.clientWorld));
        unicorn.setHorseArmorStack(new ItemStack(CommonProxy.armorEmerald));
        draw(unicorn);
        assertEquals("minecraft:horse/hunaem", bound());
        // An empty stack removes the armour, so its layer and its part of the key go away.
        unicorn.setHorseArmorStack(ItemStack.field_190927_a);
        unicorn.setHelmStack(new ItemStack(CommonProxy.horseHelmIron));
        assertEquals(Arrays.asList(ART + "unicorn_white.png", ART + "horse/armor/horse_helm_iron.png"), draw(unicorn));
        assertEquals("minecraft:horse/hunhir", bound());

        // A custom name whose texture does not ship: each horse keeps its own hide.
        EntityUnicorn starUnicorn = spawn(new EntityUnicorn(game.clientWorld));
        starUnicorn.func_96094_a("Stardust");
        EntityNightmare starNightmare = spawn(new EntityNightmare(game.clientWorld));
        starNightmare.func_96094_a("Stardust");
        assertEquals(Arrays.asList(ART + "unicorn_white.png"), draw(starUnicorn));
        String unicornKey = bound();
        assertEquals(Arrays.asList(ART + "nightmare_black.png"), draw(starNightmare));
        // The same name with different mobs must give different keys. Otherwise the nightmare
        // would be drawn with the unicorn's hide.
        assertNotEquals(unicornKey, bound());

        // A shipped custom texture is layer 0 under the name's own key.
        CommonProxy.customHorseData.get("ember").setDefunct(false);
        EntityUnicorn ember = spawn(new EntityUnicorn(game.clientWorld));
        ember.func_96094_a("Ember");
        ember.setHorseshoesStack(new ItemStack(CommonProxy.horseshoesGold));
        assertEquals(Arrays.asList(ART + "custom/ember.png", ART + "horse/armor/horseshoes_gold.png"), draw(ember));
        String emberKey = bound();
        // The custom texture's key must differ from the key a plain horse with gold shoes gets.
        assertNotEquals("minecraft:horse/hunsgo", emberKey);
        // With its custom colour switched off it wears its hide, and a plain horse equipped alike shares that texture.
        EntityUnicorn plainColour = spawn(new EntityUnicorn(game.clientWorld));
        plainColour.func_96094_a("Ember");
        // With CUSTOM_COLOR off, the name no longer picks the texture, and the key falls back to
        // the equipment-only one.
        plainColour.powerSettings.setDisabled(EntityMagicalHorse.OrderedPower.CUSTOM_COLOR);
        plainColour.setHorseshoesStack(new ItemStack(CommonProxy.horseshoesGold));
        assertEquals(Arrays.asList(ART + "unicorn_white.png", ART + "horse/armor/horseshoes_gold.png"), draw(plainColour));
        assertEquals("minecraft:horse/hunsgo", bound());
        EntityUnicorn plain = spawn(new EntityUnicorn(game.clientWorld));
        plain.setHorseshoesStack(new ItemStack(CommonProxy.horseshoesGold));
        // This plain horse is equipped like the one above. Its key matches, so the texture built
        // there is reused with no reads.
        assertEquals(Arrays.asList(), draw(plain));
        assertEquals("minecraft:horse/hunsgo", bound());
    }
}
