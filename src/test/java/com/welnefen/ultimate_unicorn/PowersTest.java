/*
 * Checks the powers that custom horses take from entries of the shipped custom horse data. Most
 * horses are made through the first registered command, given DNA and a name while the player
 * stands next to them, and then left alone or ridden to land or charge. Each test spaces its
 * horses 20 blocks apart in x on their own grass floor, puts rabbits or zombies near them,
 * triggers a buffet, landing, charge or aura, runs ticks, and then checks damage, effects, fire,
 * blocks, particles and entity counts. After each test both players are dismounted from nothing
 * left behind: every entity that is not a player and every particle is cleared from both worlds,
 * one tick runs, and the switch that turns off all custom powers is reset, though the blocks that
 * were placed stay.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.custom.Power;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.input.KeyBindings;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse.OrderedPower;
import com.welnefen.ultimate_unicorn.mobs.EntityZombieMinion;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityTyphonTheDestroyer;
import com.welnefen.ultimate_unicorn.projectile.EntityIceBall;
import com.welnefen.ultimate_unicorn.projectile.EntityThrownItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Powers of horses named as entries of the shipped custom horse data. */
class PowersTest
{
    static final int WINGS_HORN = 0xFF; // big wings and a horn
    /**
     * Shared by every test and loaded once before any of them runs.
     */
    static StandInLoader.Result game;
    static World world;

    @BeforeAll
    static void load()
    {
        game = TestGame.load(Side.CLIENT);
        world = game.serverWorld;
    }

    @AfterEach
    void clear()
    {
        // The dismount comes first, so no horse being removed below still carries the player.
        game.serverPlayer.func_184210_p();
        for (World w : Arrays.asList(world, game.clientWorld))
        {
            for (Entity e : w.entities) if (!(e instanceof EntityPlayer)) e.func_70106_y();
            w.particles.clear();
        }
        // One tick after the removals lets the world act on them before the next test starts.
        game.tick(1);
        // Reset here because the last test sets this switch, and the config is shared.
        CommonProxy.config.disableAllCustomHorsePowers = false;
    }

    /**
     * A 16 by 16 square at y 63, from cx - 8 to cx + 7 and cz - 8 to cz + 7.
     */
    static void floor(World w, Block block, int cx, int cz)
    {
        for (int x = cx - 8; x < cx + 8; x++)
            for (int z = cz - 8; z < cz + 8; z++) w.func_175656_a(new BlockPos(x, 63, z), block.func_176223_P());
    }

    static EntityRabbit rabbit(double x, double z)
    {
        return TestGame.spawn(world, new EntityRabbit(world), x, 64, z);
    }

    static List<String> names(Power[] powers)
    {
        List<String> out = new ArrayList<String>();
        for (Power p : powers) out.add(p.getName());
        return out;
    }

    /** A custom horse as a player makes one: /changeHorse dna1 0 1 name next to it; then the player steps away. */
    static EntityMagicalHorse custom(String name, int dna1, int x) throws Exception
    {
        floor(world, Blocks.field_150349_c, x, 0);
        EntityMagicalHorse h = TestGame.spawn(world, new EntityMagicalHorse(world), x + 0.5, 64, 0.5);
        // The player stands 1.5 blocks from the horse while the command runs, so the command finds
        // it beside them.
        game.serverPlayer.func_70107_b(x + 0.5, 64, -1);
        // The arguments follow the method comment: dna1, 0, 1, then the name.
        game.commands.get(0).func_184881_a(game.server, game.serverPlayer, new String[] {"" + dna1, "0", "1", name});
        // z -30 is outside the floor and away from the rabbits set at z 0 to 7.
        game.serverPlayer.func_70107_b(0.5, 64, -30);
        return h;
    }

    static int count(World w, Class<?> type)
    {
        int n = 0;
        // Entities whose field_70128_L is set are not counted.
        for (Entity e : w.entities) if (type.isInstance(e) && !e.field_70128_L) n++;
        return n;
    }

    static float lost(EntityLivingBase e)
    {
        // Max health minus current health; 0 for an entity that was not hurt.
        return e.func_110138_aP() - e.func_110143_aJ();
    }

    @Test
    void namingAHorseAfterAnEntryGivesItThatEntrysPowersAndTitle() throws Exception
    {
        // the player runs /changeHorse next to an untamed horse: big wings and horn, tamed and saddled, named Aurora
        EntityMagicalHorse horse = TestGame.spawn(world, new EntityMagicalHorse(world), 1.5, 64, 0.5);
        // 255 is WINGS_HORN.
        game.commands.get(0).func_184881_a(game.server, game.serverPlayer, new String[] {"255", "0", "1", "Aurora"});

        // Aurora: 11, 8, 8, 7, 7 -> Rainbow Aura, and supercharged [8] Rainbow Aura (+) and [7] Rainbow Beam (+)
        List<String> got = names(horse.getPowers());
        assertEquals(3, got.size(), got.toString());
        assertEquals("Rainbow Aura", got.get(0));
        assertTrue(got.containsAll(Arrays.asList("Rainbow Aura (+)", "Rainbow Beam (+)")), got.toString());
        assertTrue(horse.hasTitle());
        assertEquals("of Many Colours", horse.getTitle());
        // The display name joins the name and the title with a comma and a § formatting code.
        assertTrue(horse.func_145748_c_().func_150260_c().endsWith("Aurora, \u00a76of Many Colours"));
        assertTrue(horse.getAllPowerStrings().contains(OrderedPower.CUSTOM_COLOR));
        assertTrue(horse.getAllPowerStrings().contains(OrderedPower.RAINBOW_AURA));
    }

    @Test
    void lookupIsByLowerCaseNameAndOutOfRangeIndicesFallBack() throws Exception
    {
        // Pebble: 6, 3, 3, 0, 0, 1, 1 and an empty title
        EntityMagicalHorse horse = custom("PEBBLE", WINGS_HORN, 20);
        List<String> got = names(horse.getPowers());
        assertEquals(4, got.size(), got.toString());
        assertEquals("Protection Aura", got.get(0));
        assertTrue(got.containsAll(Arrays.asList("Healing Horn (+)", "Power Wing Buffet (+)", "Icy Wing Buffet (+)")), got.toString());
        assertTrue(horse.hasTitle());
        // An empty title still counts as a title, but the display name stays bare and keeps the
        // capitals the player typed, while the entry was found by its lower-case name.
        assertEquals("", horse.getTitle());
        assertEquals("PEBBLE", horse.func_145748_c_().func_150260_c());

        // A name with no entry leaves the horse with no powers and no title.
        horse.func_96094_a("Nobody");
        assertEquals(0, horse.getPowers().length);
        assertFalse(horse.hasTitle());

        // 20 is past allPowers, 9 (given twice) past allSuperchargedPowers: both fall back to the first power
        PowerAccessor[] fallback = AbstractPower.getPowers(new CustomHorseInfo("x", "t", 20, 9, 9), horse.powerSettings);
        assertEquals(Arrays.asList("Power Wing Buffet", "Power Wing Buffet (+)"), names(fallback));

        // every shipped entry's powers run through a winged horse's buffet at a rabbit (Typhon's DeathWind would throw)
        int x = 500;
        // x goes 520, 540 and on to 680 for the nine names, each horse with a rabbit 2 blocks off
        // in z.
        for (String name : "Stardust Ember Frostmane Sunflare Tempest Moonwhisper Aurora Cinder Pebble".split(" "))
        {
            EntityMagicalHorse h = custom(name, WINGS_HORN, x += 20);
            assertTrue(h.getPowers().length > 0, name);
            rabbit(h.field_70165_t, 2.5);
            h.makeHorseBuffet();
        }
        // Four ticks run all nine buffets; the test passes as long as none of them throws.
        game.tick(4);
    }

    @Test
    void powerWingBuffetStrengthensTheBuffetUnlessItsBitIsOff() throws Exception
    {
        // Stardust: 0 (Power Wing Buffet), 10; three horses buffet a rabbit each
        EntityMagicalHorse plain = custom("Plain", WINGS_HORN, 40);
        EntityMagicalHorse stardust = custom("Stardust", WINGS_HORN, 60);
        EntityMagicalHorse switchedOff = custom("Stardust", WINGS_HORN, 80);
        switchedOff.powerSettings.setDisabled(OrderedPower.POWER_WING_BUFFET);
        List<EntityRabbit> rabbits = new ArrayList<EntityRabbit>();
        for (EntityMagicalHorse h : Arrays.asList(plain, stardust, switchedOff))
        {
            // The same base of 20 on all three, so the only difference between the rabbits is the
            // power and its bit.
            h.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(20);
            rabbits.add(rabbit(h.field_70165_t, 2.5));
            h.makeHorseBuffet();
        }
        game.tick(4);
        assertTrue(lost(rabbits.get(0)) > 0);
        // Stardust's rabbit loses 1.4 times what the plain horse's rabbit loses, within 0.01; the
        // horse with the bit off matches the plain one.
        assertEquals(lost(rabbits.get(0)) * 1.4f, lost(rabbits.get(1)), 0.01f);
        assertEquals(lost(rabbits.get(0)), lost(rabbits.get(2)), 0.001f);
    }

    @Test
    void icyWingBuffetFreezesWaterPutsOutFireAndShootsIceBallsWhenSupercharged() throws Exception
    {
        // Frostmane: 1 (Icy Wing Buffet), 6, 6
        EntityMagicalHorse frostmane = custom("Frostmane", WINGS_HORN, 100);
        // Water at y 63 over x 99 to 101 and z 1 to 4, under the buffet's path; the check later
        // looks at 100, 63, 3.
        for (int x = 99; x < 102; x++)
            for (int z = 1; z < 5; z++) world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150355_j.func_176223_P());
        EntityRabbit rabbit = rabbit(100.5, 2.5);
        // Horse and rabbit both get func_70015_d(10) before the buffet; func_70027_ad must be
        // false for both afterwards.
        frostmane.func_70015_d(10);
        rabbit.func_70015_d(10);
        frostmane.makeHorseBuffet();
        game.tick(3);
        assertEquals(Blocks.field_150432_aD, world.func_180495_p(new BlockPos(100, 63, 3)).func_177230_c());
        assertFalse(frostmane.func_70027_ad());
        assertFalse(rabbit.func_70027_ad());

        // Pebble's supercharged Icy Wing Buffet throws three pairs of ice balls when ice is near
        EntityMagicalHorse pebble = custom("Pebble", WINGS_HORN, 120);
        // The block at 122, 63, 0 is the ice near the horse that the supercharged buffet needs.
        world.func_175656_a(new BlockPos(122, 63, 0), Blocks.field_150432_aD.func_176223_P());
        pebble.makeHorseBuffet();
        game.tick(6);
        // Six ice balls is three pairs.
        assertEquals(6, count(world, EntityIceBall.class));
    }

    /** The player rides the horse from y 70 down, holding the descend key, until it lands. */
    static void landRidden(EntityMagicalHorse h)
    {
        game.serverPlayer.func_184220_m(h);
        h.func_70107_b(h.field_70165_t, 70, h.field_70161_v);
        KeyBindings.descendPegasus.setDown(true);
        // The loop stops when landingPowerCooldownCounter becomes non-zero, which shows the
        // landing power ran, or after 60 ticks.
        for (int i = 0; i < 60 && h.landingPowerCooldownCounter == 0; i++) game.tick(1);
        // The key is released so that later rides do not descend.
        KeyBindings.descendPegasus.setDown(false);
        game.serverPlayer.func_184210_p();
        game.serverPlayer.func_70107_b(0.5, 64, -30);
    }

    @Test
    void powerStompHitsAroundTheLandingAndGentlingShoesWeakenIt() throws Exception
    {
        // Ember: 5, 2, 2 (Power Stomp, supercharged)
        EntityMagicalHorse ember = custom("Ember", WINGS_HORN, 140);
        // Base 1, so the near rabbit's loss of 2.0 below is twice the base; the rabbit 8 blocks
        // off in x and 7 in z loses nothing.
        ember.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
        EntityRabbit near = rabbit(143.5, 0.5), far = rabbit(148.5, 7.5);
        EntityItem drop = TestGame.spawn(world, new EntityItem(world, 0, 0, 0, new ItemStack(Items.field_151034_e)), 142.5, 64, 2.5);
        landRidden(ember);
        assertTrue(drop.field_70159_w == 0 && drop.field_70179_y == 0, "a dropped item is not struck");
        assertEquals(2.0f, lost(near), 0.001f);
        assertEquals(0.0f, lost(far), 0.001f);
        // The landing removes the grass at 141, 63, 1; with the horseshoes below, the same spot
        // stays grass and the rabbit loses 1.0.
        assertEquals(Blocks.field_150350_a, world.func_180495_p(new BlockPos(141, 63, 1)).func_177230_c());

        EntityMagicalHorse gentled = custom("Ember", WINGS_HORN, 160);
        gentled.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
        // The horseshoes go into slot 2 of horseInventory.
        gentled.horseInventory.func_70299_a(2, new ItemStack(CommonProxy.gentlingHorseshoes));
        EntityRabbit near2 = rabbit(163.5, 0.5);
        landRidden(gentled);
        assertEquals(1.0f, lost(near2), 0.001f);
        assertEquals(Blocks.field_150349_c, world.func_180495_p(new BlockPos(161, 63, 1)).func_177230_c());
    }

    /** The player rides the horse and presses the charge key (R); the charge runs for 30 ticks. */
    static void chargeRidden(EntityMagicalHorse h)
    {
        game.serverPlayer.func_184220_m(h);
        TestGame.press(KeyBindings.chargeUnicorn);
        // 32 ticks covers the 30-tick charge.
        game.tick(32);
        game.serverPlayer.func_184210_p();
        game.serverPlayer.func_70107_b(0.5, 64, -30);
    }

    @Test
    void healingHornHealsWhatItStabsAndTellsTheClients() throws Exception
    {
        // Sunflare: 3 (Healing Horn), 8
        EntityMagicalHorse sunflare = custom("Sunflare", 0xF0, 180);
        EntityRabbit rabbit = rabbit(180.5, 1.8);
        // The rabbit starts at 1 health and must end at 3 or more; the zombie 0.4 blocks away
        // loses nothing.
        rabbit.func_70606_j(1);
        EntityZombie zombie = TestGame.spawn(world, new EntityZombie(world), 180.9, 64, 1.8);
        // A client copy of the rabbit lets the effect show as particles on the client world.
        TestGame.clientCopy(game.clientWorld, rabbit);
        chargeRidden(sunflare);
        assertTrue(rabbit.func_110143_aJ() >= 3, "" + rabbit.func_110143_aJ());
        assertEquals(0f, lost(zombie), 0.001f);
        assertTrue(game.clientWorld.particles.contains(EnumParticleTypes.SPELL_INSTANT));
    }

    @Test
    void hornOfThrowingThrowsTheHornItemAndCataclysmChargeCrushesStone() throws Exception
    {
        // Tempest: 7 (Cataclysm Charge), 4 (Horn of Throwing), 2
        EntityMagicalHorse tempest = custom("Tempest", 0xF0, 200);
        // Slot 4 is the slot that getCurrentEquippedHornSlotItem reads; it is empty once the item
        // is thrown.
        tempest.horseInventory.func_70299_a(4, new ItemStack(Items.field_151145_ak));
        world.func_175656_a(new BlockPos(202, 65, 0), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(new BlockPos(198, 64, 0), Blocks.field_150343_Z.func_176223_P());
        EntityZombie zombie = TestGame.spawn(world, new EntityZombie(world), 200.5, 64, 5.5);
        game.serverPlayer.func_184220_m(tempest);
        TestGame.press(KeyBindings.chargeUnicorn);
        game.tick(2);
        assertEquals(1, count(world, EntityThrownItem.class));
        assertTrue(tempest.getCurrentEquippedHornSlotItem().func_190926_b());
        // Within 32 ticks in all, the zombie is hurt, the thrown item is gone and one item entity
        // is left, the block at 202, 65, 0 is broken and the one at 198, 64, 0 still stands.
        game.tick(4);
        game.tick(26);
        assertTrue(lost(zombie) > 0);
        assertEquals(0, count(world, EntityThrownItem.class));
        assertEquals(1, count(world, EntityItem.class));
        assertEquals(Blocks.field_150350_a, world.func_180495_p(new BlockPos(202, 65, 0)).func_177230_c());
        assertEquals(Blocks.field_150343_Z, world.func_180495_p(new BlockPos(198, 64, 0)).func_177230_c());

        // the power waits out its cooldown: a second charge throws nothing
        tempest.horseInventory.func_70299_a(4, new ItemStack(Items.field_151145_ak));
        // The second charge runs, because getCharge is true, but while the power is cooling down
        // the item stays in its slot.
        TestGame.press(KeyBindings.chargeUnicorn);
        game.tick(3);
        assertTrue(tempest.getCharge());
        assertEquals(0, count(world, EntityThrownItem.class));
        assertFalse(tempest.getCurrentEquippedHornSlotItem().func_190926_b());
    }

    @Test
    void flameAurasSetNeighboursOnFireAtTheirOwnPace() throws Exception
    {
        // Ember: 5 (Flame Aura, every 40 ticks); Moonwhisper: 12 (Ender Flame Aura, supercharged, every 30)
        EntityMagicalHorse ember = custom("Ember", 0, 220);
        custom("Moonwhisper", 0, 240);
        // Each rabbit stands 1.1 blocks east of its horse.
        EntityRabbit r1 = rabbit(221.6, 0.5), r2 = rabbit(241.6, 0.5);
        // At 30 ticks only Moonwhisper's rabbit burns; by 40 Ember's does too, while Ember itself
        // has field_70178_ae set and does not burn.
        game.tick(30);
        assertFalse(r1.func_70027_ad());
        assertTrue(r2.func_70027_ad());
        game.tick(10);
        assertTrue(r1.func_70027_ad());
        assertTrue(ember.field_70178_ae);
        assertFalse(ember.func_70027_ad());
    }

    static PotionEffect effect(EntityLivingBase e, int potion)
    {
        return e.func_70660_b(Potion.func_188412_a(potion));
    }

    @Test
    void protectionAndLifeAurasGiveEffectsAroundTheHorse() throws Exception
    {
        // Pebble: 6 (Protection Aura, every 40 ticks); Frostmane: 6, 6 (supercharged, every 30)
        EntityMagicalHorse pebble = custom("Pebble", 0, 260);
        custom("Frostmane", 0, 280);
        // Sunflare: 8 (Life Aura): grass and flowers on dirt every 30 and 10 ticks, animals' effects every 200
        custom("Sunflare", 0, 300);
        // Dirt replaces the grass that custom laid at 300, so the life aura has dirt to turn into
        // grass.
        floor(world, Blocks.field_150346_d, 300, 0);
        EntityRabbit r1 = rabbit(261.6, 0.5), r2 = rabbit(281.6, 0.5), r3 = rabbit(302.5, 0.5);
        EntityZombie zombie = TestGame.spawn(world, new EntityZombie(world), 298.5, 64, 0.5);
        game.tick(30);
        assertNull(effect(r1, 11));
        assertEquals(2, effect(r2, 11).func_76458_c());
        game.tick(10);
        assertEquals(1, effect(r1, 11).func_76458_c());
        assertEquals(1, effect(pebble, 11).func_76458_c());
        // At 200 ticks the Sunflare rabbit has effect 11 at amplifier 3, while the zombie 2 blocks
        // away has neither effect 11 nor 6.
        game.tick(160);
        assertEquals(3, effect(r3, 11).func_76458_c());
        assertNull(effect(zombie, 11));
        assertNull(effect(zombie, 6));
        // Grass and flowers land at random spots: look again every 100 ticks, for 1000 at most.
        int grass = 0, flowers = 0;
        // The update ticks 100 after each scan; grass is counted again on each pass while flowers
        // add up, and the loop stops once a flower has been seen.
        for (int t = 0; t < 10 && flowers == 0; t++, game.tick(100))
        {
            grass = 0;
            for (int x = 292; x < 308; x++)
                for (int z = -8; z < 8; z++)
                {
                    if (world.func_180495_p(new BlockPos(x, 63, z)).func_177230_c() == Blocks.field_150349_c) grass++;
                    if (world.func_180495_p(new BlockPos(x, 64, z)).func_177230_c() instanceof BlockFlower) flowers++;
                }
        }
        assertTrue(grass > 0);
        assertTrue(flowers > 0);
    }

    @Test
    void deathWindOfTyphonsBuffetKillsAnimalsThatComeBackAsZombies()
    {
        // DeathWind (allPowers[9]) is only Typhon's: it queues a zombie where the animal fell
        floor(world, Blocks.field_150349_c, 320, 0);
        EntityTyphonTheDestroyer typhon =
            TestGame.spawn(world, new EntityTyphonTheDestroyer(world), 320.5, 64, 0.5);
        // Both rabbits stand 2.5 blocks off in z; the one with effect 11 for 400 ticks survives
        // the buffet, and the other dies.
        EntityRabbit victim = rabbit(320.5, 3), shielded = rabbit(321.5, 3);
        shielded.func_70690_d(new PotionEffect(Potion.func_188412_a(11), 400));
        typhon.makeHorseBuffet();
        game.tick(4);
        assertEquals(0f, victim.func_110143_aJ(), 0.001f);
        assertTrue(shielded.func_110143_aJ() > 0);
        // The queued death then raises at least one minion within 60 more ticks.
        assertTrue(typhon.zombieEvents.size() >= 1);
        game.tick(60);
        assertTrue(count(world, EntityZombieMinion.class) >= 1);
    }

    @Test
    void rainbowBeamGivesTheTargetAGoodEffectAndItsClientSideBreaksBlocks() throws Exception
    {
        // Stardust: 0, 10 (Rainbow Beam): a horn stab sends the beam along the look; one stab in three lands
        EntityMagicalHorse stardust = custom("Stardust", 0xF0, 340);
        EntityRabbit target = rabbit(340.5, 6.5);
        // At most eight charges, stopping once the rabbit has any effect; it must lose no health.
        for (int i = 0; i < 8 && target.func_70651_bq().isEmpty(); i++) chargeRidden(stardust);
        assertFalse(target.func_70651_bq().isEmpty());
        assertEquals(0f, lost(target), 0f);

        // a rainbow-hided horse (hide type 5) draws its beam on its rider's client; a block held in it breaks on the server
        int rainbow = 0xF0 | (5 << 20);
        EntityMagicalHorse server = custom("Plain", rainbow, 360);
        game.serverPlayer.func_184220_m(server);
        EntityMagicalHorse client = TestGame.clientCopy(game.clientWorld, server);
        // The client copy is given the same DNA and a charge of 1, which the renderer draws the
        // beam from.
        client.setDna1(rainbow);
        client.setCharge(1);
        BlockPos block = new BlockPos(360, 64, 5);
        world.func_175656_a(block, Blocks.field_150346_d.func_176223_P());
        game.clientWorld.func_175656_a(block, Blocks.field_150346_d.func_176223_P());
        @SuppressWarnings("unchecked")
        Render<EntityMagicalHorse> render = (Render<EntityMagicalHorse>)
            RenderingRegistry.renderers.get(EntityMagicalHorse.class);
        int frames = 0;
        // Up to 100 frames, both render calls each frame, until the dirt on the server has become
        // air; the one item entity left is its drop.
        for (; frames < 100 && world.func_180495_p(block).func_177230_c() != Blocks.field_150350_a; frames++)
        {
            render.func_76986_a(client, 0, 0, 0, 0, 1);
            render.func_76979_b(client, 0, 0, 0, 0, 1);
        }
        assertEquals(Blocks.field_150350_a, world.func_180495_p(block).func_177230_c());
        assertEquals(1, count(world, EntityItem.class));
        // a break asked for beyond the beam's reach of the rider's horse leaves the block
        BlockPos far = new BlockPos(460, 64, 5);
        world.func_175656_a(far, Blocks.field_150346_d.func_176223_P());
        // 460 is 100 blocks from the horse at 360, and the block is still dirt after the message.
        CommonProxy.network.sendToServer(new BreakBlockMessage(460, 64, 5));
        assertEquals(Blocks.field_150346_d, world.func_180495_p(far).func_177230_c());
        game.serverPlayer.func_184210_p();
    }

    @Test
    void rainbowAuraShowsOnTheClientOnly() throws Exception
    {
        // Aurora: 11 (Rainbow Aura, 10 particles a call) and 8, 8 (supercharged, 20)
        EntityMagicalHorse server = custom("Aurora", 0, 380);
        EntityMagicalHorse client = TestGame.clientCopy(game.clientWorld, server);
        client.func_96094_a("Aurora");
        game.tick(10);
        int spell = 0;
        for (EnumParticleTypes t : game.clientWorld.particles) if (t == EnumParticleTypes.SPELL_MOB) spell++;
        // 30 is the 10 of the plain aura plus the 20 of the supercharged one, and the server world
        // gets none of them.
        assertEquals(30, spell);
        assertFalse(world.particles.contains(EnumParticleTypes.SPELL_MOB));
    }

    @Test
    void thePowerBitGentlingShoesAndTheConfigSwitchPowersOff() throws Exception
    {
        // Ember with its flame bit off, Ember with horseshoes in slot 2, and a client copy of
        // Aurora with horseshoes: within 40 ticks no rabbit burns and no aura particles appear.
        EntityMagicalHorse bitOff = custom("Ember", 0, 400);
        bitOff.powerSettings.setDisabled(OrderedPower.FLAME_AURA);
        EntityMagicalHorse gentled = custom("Ember", 0, 420);
        gentled.horseInventory.func_70299_a(2, new ItemStack(CommonProxy.gentlingHorseshoes));
        EntityMagicalHorse aurora = TestGame.clientCopy(game.clientWorld, custom("Aurora", 0, 440));
        aurora.func_96094_a("Aurora");
        aurora.horseInventory.func_70299_a(2, new ItemStack(CommonProxy.gentlingHorseshoes));
        EntityRabbit r1 = rabbit(401.6, 0.5), r2 = rabbit(421.6, 0.5);
        game.tick(40);
        assertFalse(r1.func_70027_ad());
        assertFalse(r2.func_70027_ad());
        assertFalse(game.clientWorld.particles.contains(EnumParticleTypes.SPELL_MOB));

        // With the switch on, a new Ember burns nothing in 40 ticks; clear() turns the switch back
        // off after the test.
        CommonProxy.config.disableAllCustomHorsePowers = true;
        custom("Ember", 0, 460);
        EntityRabbit r3 = rabbit(461.6, 0.5);
        game.tick(40);
        assertFalse(r3.func_70027_ad());
    }
}
