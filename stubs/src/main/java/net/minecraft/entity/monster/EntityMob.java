// Plain stand-in for Minecraft's EntityMob (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A hostile creature with an attack-damage attribute that its melee hits deal. */
public class EntityMob extends EntityCreature implements IMob {
    public EntityMob(World world) { super(world); }

    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    public boolean func_70652_k(Entity target) {
        // This only deals damage; Minecraft also applies knockback and enchantment effects.
        return target.func_70097_a(DamageSource.func_76358_a(this), (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
    }
}
