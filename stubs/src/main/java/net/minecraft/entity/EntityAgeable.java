// Plain stand-in for Minecraft's EntityAgeable (host), written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Growing age: below 0 a child growing up, above 0 an adult's breeding cooldown; both count toward 0. */
public abstract class EntityAgeable extends EntityCreature {
    private int growingAge;

    public EntityAgeable(World worldIn) {
        super(worldIn);
    }

    /* createChild */ public abstract EntityAgeable func_90011_a(EntityAgeable mate);
    /* getGrowingAge */ public int func_70874_b() { return this.growingAge; }
    /* setGrowingAge */ public void func_70873_a(int age) { this.growingAge = age; }
    /* isChild */ public boolean func_70631_g_() { return this.growingAge < 0; }

    /* addGrowth (seconds): brings a child closer to adulthood */
    public void func_110195_a(int seconds) {
        if (this.growingAge < 0) this.func_70873_a(Math.min(0, this.growingAge + seconds * 20));
    }

    public void func_70636_d() {
        super.func_70636_d();
        // Counts on the client too, unlike Minecraft, where only the server counts age.
        if (this.growingAge < 0) this.func_70873_a(this.growingAge + 1);
        else if (this.growingAge > 0) this.func_70873_a(this.growingAge - 1);
    }

    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("Age", this.growingAge);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.func_70873_a(tag.func_74762_e("Age"));
    }
}
