// Plain stand-in for Minecraft's TileEntity (host): world, position and NBT hooks of a block's extra data.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    /* world */ protected World field_145850_b;
    /* pos */ protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

    public TileEntity() { }
    /* setWorld */ public void func_145834_a(World w) { field_145850_b = w; }
    /* setPos */ public void func_174878_a(BlockPos p) { field_174879_c = p; }
    /* readFromNBT */ public void func_145839_a(NBTTagCompound tag) { field_174879_c = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z")); }
    /* writeToNBT */
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        // Only x, y and z are written; Minecraft also writes an "id" key.
        tag.func_74768_a("x", field_174879_c.func_177958_n()); tag.func_74768_a("y", field_174879_c.func_177956_o()); tag.func_74768_a("z", field_174879_c.func_177952_p());
        return tag;
    }
    /* markDirty */ public void func_70296_d() { }
}
