// Plain stand-in for Minecraft's EntityAnimal (host), written from the mod's calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An ageable creature that can be put in love (600 ticks) and mate with its own kind. */
public abstract class EntityAnimal extends EntityAgeable {
    private int inLove;

    public EntityAnimal(World worldIn) {
        super(worldIn);
    }

    /* setInLove */
    public void func_146082_f(EntityPlayer player) {
        // The player is ignored; Minecraft records it as the love cause and saves it.
        this.inLove = 600;
    }

    /* isInLove */ public boolean func_70880_s() { return this.inLove > 0; }
    /* resetInLove */ public void func_70875_t() { this.inLove = 0; }

    /* canMateWith: another animal of the same class, both in love */
    public boolean func_70878_b(EntityAnimal other) {
        return other != this && other.getClass() == this.getClass() && this.func_70880_s() && other.func_70880_s();
    }

    public void func_70636_d() {
        super.func_70636_d();
        if (this.func_70874_b() != 0) this.inLove = 0;
        if (this.inLove > 0) --this.inLove;
    }

    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("InLove", this.inLove);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.inLove = tag.func_74762_e("InLove");
    }
}
