package com.welnefen.ultimate_unicorn.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * An item in flight. It hurts the first living entity it meets other than its thrower, then (or
 * on landing) drops as a normal item.
 */
public class EntityThrownItem extends Entity
{
    /** The entity that threw the item. */
    public Entity thrower;
    /**
     * The stack is never null. An empty one makes dropAsItem spawn nothing.
     */
    private ItemStack stack = ItemStack.field_190927_a;

    public EntityThrownItem(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    /**
     * Starts the item from the thrower's eyes along its look, at the given speed in blocks per tick.
     */
    public EntityThrownItem(World worldIn, Entity thrower, ItemStack stack, float velocity)
    {
        this(worldIn);
        this.thrower = thrower;
        this.stack = stack;
        Vec3d look = thrower.func_70040_Z();
        // The item starts one look step ahead in x and z and 0.1 below eye height. The look's y
        // changes only the speed, not the start.
        this.func_70107_b(thrower.field_70165_t + look.field_72450_a, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v + look.field_72449_c);
        this.field_70159_w = look.field_72450_a * velocity;
        this.field_70181_x = look.field_72448_b * velocity;
        this.field_70179_y = look.field_72449_c * velocity;
    }

    protected void func_70088_a()
    {
    }

    public void func_70071_h_()
    {
        super.func_70071_h_();

        // Only the server hits and drops; the client just moves the item.
        if (!this.field_70170_p.field_72995_K)
        {
            // Anything living along this tick's path, other than the thrower, is hit.
            for (Object o : this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ()
                    .func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(0.3D, 0.3D, 0.3D)))
            {
                EntityLivingBase target = (EntityLivingBase) o;
                // Dead entities are passed over, so a corpse cannot take the throw.
                if (target == this.thrower || !target.func_70089_S()) continue;

                // Thrown damage grows with speed: 1.5 blocks per tick gives 5.
                double speed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
                // Rounding up means any moving throw deals at least 1.
                target.func_70097_a(DamageSource.func_76356_a(this, this.thrower), (float) Math.ceil(speed * 3.0D));
                this.dropAsItem();
                // Nothing else is hit this tick, and the item does not move on.
                return;
            }
        }

        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.99D;
        // Gravity comes after drag: a fall from rest reaches -0.05, then -0.0995.
        this.field_70181_x = this.field_70181_x * 0.99D - 0.05D;
        this.field_70179_y *= 0.99D;

        // Landed, or fell for 10 seconds without meeting anything.
        if (!this.field_70170_p.field_72995_K && (this.field_70122_E || this.field_70173_aa > 200))
        {
            this.dropAsItem();
        }
    }

    private void dropAsItem()
    {
        if (!this.stack.func_190926_b())
        {
            this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.stack));
        }
        // The entity goes even when its stack is empty.
        this.func_70106_y();
    }

    public void func_70037_a(NBTTagCompound compound)
    {
        // Only the stack comes back from the save; the thrower stays null, so a reloaded item
        // skips no one.
        this.stack = new ItemStack(compound.func_74775_l("Item"));
    }

    public void func_70014_b(NBTTagCompound compound)
    {
        // The thrower is not written.
        compound.func_74782_a("Item", this.stack.func_77955_b(new NBTTagCompound()));
    }
}
