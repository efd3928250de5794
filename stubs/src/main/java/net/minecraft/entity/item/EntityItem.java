// Plain stand-in for Minecraft's EntityItem (host), written from the mod's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** An item stack lying (or falling) in the world; it falls with gravity 0.04 and vanishes after 6000 ticks. */
public class EntityItem extends Entity {
    private final ItemStack stack;
    /** Stand-in internal: ticks lived. */
    public int age;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        func_70105_a(0.25F, 0.25F);
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    /* getItem */ public ItemStack func_92059_d() { return stack; }

    /* setPickupDelay (nothing picks items up here) */ public void func_174867_a(int ticks) { }

    public void func_70071_h_() {
        super.func_70071_h_();
        field_70181_x -= 0.04D;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        // On the ground Minecraft scales by the block's slipperiness × 0.98, not by 0.5.
        field_70159_w *= field_70122_E ? 0.5D : 0.98D;
        field_70181_x *= 0.98D;
        field_70179_y *= field_70122_E ? 0.5D : 0.98D;
        if (++age >= 6000 && !field_70170_p.field_72995_K) func_70106_y();
    }
}
