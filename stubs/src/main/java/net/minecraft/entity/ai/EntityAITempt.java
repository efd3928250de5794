// Plain stand-in for Minecraft's EntityAITempt (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/** Follows the nearest player within 10 blocks holding the tempting item; waits 100 updates after it ends. */
public class EntityAITempt extends EntityAIBase {
    private final EntityCreature creature;
    private final double speed;
    private final Item item;
    private EntityPlayer player;
    private int delay;

    /**
     * scaredByPlayerMovement is ignored; Minecraft stops when a close player moves or turns.
     */
    public EntityAITempt(EntityCreature creature, double speed, Item item, boolean scaredByPlayerMovement) {
        this.creature = creature;
        this.speed = speed;
        this.item = item;
        func_75248_a(3);
    }

    private boolean tempting(ItemStack s) { return item != null && s != null && s.func_77973_b() == item; }

    public boolean func_75250_a() {
        if (delay > 0) { --delay; return false; }
        player = null;
        // Chooses the nearest holder of the item; Minecraft checks only the nearest player.
        for (EntityPlayer p : creature.field_70170_p.func_72872_a(EntityPlayer.class, creature.func_174813_aQ().func_72314_b(10.0D, 10.0D, 10.0D)))
            if (p.func_70089_S() && creature.func_70068_e(p) <= 100.0D && (tempting(p.func_184586_b(EnumHand.MAIN_HAND)) || tempting(p.func_184586_b(EnumHand.OFF_HAND)))
                    && (player == null || creature.func_70068_e(p) < creature.func_70068_e(player))) player = p;
        return player != null;
    }

    public void func_75251_c() {
        player = null;
        creature.func_70661_as().func_75499_g();
        delay = 100;
    }

    public void func_75246_d() {
        creature.func_70671_ap().func_75651_a(player, 30.0F, 30.0F);
        if (creature.func_70068_e(player) < 6.25D) creature.func_70661_as().func_75499_g();
        else creature.func_70661_as().func_75497_a(player, speed);
    }
}
