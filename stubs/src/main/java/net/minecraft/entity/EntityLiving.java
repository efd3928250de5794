// Plain stand-in for Minecraft's EntityLiving (host), written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EnumHand;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/** A living entity with AI task lists (run on the server), attack target and navigator. */
public abstract class EntityLiving extends EntityLivingBase {
    /* tasks */ public final EntityAITasks field_70714_bg;
    /* targetTasks */ public final EntityAITasks field_70715_bh;
    private final PathNavigate navigator;
    private final EntitySenses senses;
    private final EntityLookHelper lookHelper;
    private EntityLivingBase attackTarget;

    public EntityLiving(World worldIn) {
        super(worldIn);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.navigator = new PathNavigateGround(this, worldIn);
        this.senses = new EntitySenses(this);
        this.lookHelper = new EntityLookHelper(this);
        // Runs on the client too; Minecraft calls it only for a server-side world.
        this.func_184651_r();
    }

    /* initEntityAI */ protected void func_184651_r() { }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    /* updateEntityActionState: target tasks, tasks, one navigation step, the look helper */
    protected void func_70626_be() {
        // Minecraft also clears the senses cache here and runs the move and jump helpers; this
        // stub does neither.
        this.field_70715_bh.onUpdateTasks();
        this.field_70714_bg.onUpdateTasks();
        this.navigator.onUpdateNavigation();
        this.lookHelper.onUpdateLook();
    }

    /* getNavigator */ public PathNavigate func_70661_as() { return this.navigator; }
    /* getEntitySenses */ public EntitySenses func_70635_at() { return this.senses; }
    /* getLookHelper */ public EntityLookHelper func_70671_ap() { return this.lookHelper; }
    /* getAttackTarget */ public EntityLivingBase func_70638_az() { return this.attackTarget; }
    /* setAttackTarget */ public void func_70624_b(EntityLivingBase target) { this.attackTarget = target; }
    /* getVerticalFaceSpeed */ public int func_70646_bf() { return 40; }
    /* setCanPickUpLoot (nothing picks items up here) */ public void func_98053_h(boolean canPickUp) { }
    /* getMaxSpawnedInChunk */ public int func_70641_bl() { return 4; }
    /* getDropItem */ protected Item func_146068_u() { return null; }
    /* getArmorByChance: the armour piece for an armour slot in tier chance (0 leather, 1 golden, 2 chainmail, 3 iron, 4 diamond), else null */
    public static Item func_184636_a(EntityEquipmentSlot slot, int chance) {
        return slot.ordinal() < EntityEquipmentSlot.FEET.ordinal() || chance < 0 || chance > 4 ? null : Items.armour[chance][3 - slot.func_188454_b()];
    }
    /* setEquipmentBasedOnDifficulty */ protected void func_180481_a(DifficultyInstance difficulty) { }
    /* setEnchantmentBasedOnDifficulty (enchantments are neutral here) */ public void func_180483_b(DifficultyInstance difficulty) { }
    /* onInitialSpawn */ public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingData) { return livingData; }
    /* processInteract */ public boolean func_184645_a(EntityPlayer player, EnumHand hand) { return false; }
    /* processInitialInteract */ public boolean func_184230_a(EntityPlayer player, EnumHand hand) { return this.func_184645_a(player, hand); }

    /* dropFewItems: up to two of the drop item */
    protected void func_70628_a(boolean recentlyHit, int lootingModifier) {
        Item item = this.func_146068_u();
        if (item == null) return;
        for (int i = this.field_70146_Z.nextInt(3 + lootingModifier); i > 0; --i) this.func_145779_a(item, 1);
    }
}
