/*
 * A fire block with a short, fixed life. On each tick it may age, reschedules itself, burns its
 * six direct neighbours through tryCatchFire unless the gentleNightmareFire config is on, then
 * tries to light empty cells in a 3x6x3 box using getNeighborEncouragement. After that, any fire
 * whose age is above 6 removes itself, whether or not doFireTick is set. The constructor sets the
 * registry name and then registers the block, so building an instance also registers it.
 */
package com.welnefen.ultimate_unicorn.blocks;

import com.welnefen.ultimate_unicorn.CommonProxy;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockTNT;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockNightmareFire extends BlockFire
{
	private final String name = "nightmare_fire_block";

	public BlockNightmareFire()
	{
		// The registry name is set before ForgeRegistries.BLOCKS.register runs, because
		// registration reads it.
		this.setRegistryName(new ResourceLocation("ultimate_unicorn_mod", name));
		this.func_149675_a(true);
		this.func_149715_a(1f);
		ForgeRegistries.BLOCKS.register(this);
		this.func_149675_a(true);
		this.func_149663_c("ultimate_unicorn_mod_" + this.getName());
	}

	public String getName() { return this.name; }

	@SuppressWarnings("deprecation")
	@Override
	/*random updating of spread*/
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) 
	{
        if (worldIn.func_82736_K().func_82766_b("doFireTick"))
        {
            Block block = worldIn.func_180495_p(pos.func_177977_b()).func_177230_c();
            boolean isSourceBelow = block.isFireSource(worldIn, pos.func_177977_b(), EnumFacing.UP);

            // The fire survives when a fire source lies below it, or when either world check is
            // false; otherwise the else branch removes it.
            if (isSourceBelow || !worldIn.func_72896_J() || !this.func_176537_d(worldIn, pos))
            {
            	int fireAge = state.func_177229_b(field_176543_a).intValue();

                if (fireAge < 15)
                {
                    // rand.nextInt(6)/2 adds 0, 1 or 2 with equal odds (rolls 0–1, 2–3 and 4–5).
                    // The state is reassigned here, so the age check at the end sees the new age.
                    state = state.func_177226_a(field_176543_a, Integer.valueOf(fireAge + rand.nextInt(6)/2));
                    worldIn.func_180501_a(pos, state, 4);
                }

                // The fire reschedules itself every time this branch runs, adding 0–9 to the
                // func_149738_a delay.
                worldIn.func_175684_a(pos, this, func_149738_a(worldIn) + rand.nextInt(10));

                boolean mightRain = worldIn.func_180502_D(pos);
                // Subtracting 50 shrinks the roll range in tryCatchFire, so a side with
                // flammability 60 passes with odds 60/250 instead of 60/300.
                int wetPenalty = mightRain ? -50 : 0;

            	if (!CommonProxy.config.gentleNightmareFire)
            	{
	                // Each direct neighbour gets one roll. Vertical neighbours use a range of 250
	                // instead of 300, so they catch fire slightly more readily.
	                tryCatchFire(worldIn, pos.func_177974_f(), 300 + wetPenalty, rand, fireAge, EnumFacing.WEST);
	                tryCatchFire(worldIn, pos.func_177976_e(), 300 + wetPenalty, rand, fireAge, EnumFacing.EAST);
	                tryCatchFire(worldIn, pos.func_177977_b(), 250 + wetPenalty, rand, fireAge, EnumFacing.UP);
	                tryCatchFire(worldIn, pos.func_177984_a(), 250 + wetPenalty, rand, fireAge, EnumFacing.DOWN);
	                tryCatchFire(worldIn, pos.func_177978_c(), 300 + wetPenalty, rand, fireAge, EnumFacing.SOUTH);
	                tryCatchFire(worldIn, pos.func_177968_d(), 300 + wetPenalty, rand, fireAge, EnumFacing.NORTH);
            	}

                BlockPos offsetPos;
                //iterate across a 3x6x3 region above and around the fire
                for (int dx = -1; dx <= 1; ++dx)
                {
                    for (int dz = -1; dz <= 1; ++dz)
                    {
                        for (int dy = -1; dy <= 4; ++dy)
                        {
                        	if (dx == 0 && dy == 0 && dz == 0)
                        	{
                        		continue;
                        	}

                            int rarity = 100;

                            // Cells from dy = -1 to dy = 1 share rarity 100. Each higher level
                            // adds 100, so dy = 4 gives 400 and spreads a quarter as often.
                            if (dy > 1)
                            {
                            	rarity += (dy - 1) * 100;
                            }

                            offsetPos = pos.func_177982_a(dx, dy, dz);
                            int neighbourEncouragement = this.getNeighborEncouragement(worldIn, offsetPos);

                            if (neighbourEncouragement > 0)
                            {
                                // Example: encouragement 60, func_151525_a value 2 and age 3 give
                                // (60 + 40 + 14) / 33 = 3, halved to 1 if rain might fall. Older
                                // fire divides by a larger number and spreads less.
                                int spreadRate = (neighbourEncouragement + 40 + worldIn.func_175659_aa().func_151525_a() * 7) / (fireAge + 30);

                                if (mightRain)
                                {
                                    spreadRate /= 2;
                                }

                                // nextInt(rarity) <= spreadRate passes with odds (spreadRate + 1)
                                // / rarity, for example 4/100 when spreadRate is 3 and dy is at
                                // most 1.
                                if (spreadRate > 0 && rand.nextInt(rarity) <= spreadRate && (!worldIn.func_72896_J() || !this.func_176537_d(worldIn, offsetPos)))
                                {
                                    // rand.nextInt(5)/4 is 1 only on a roll of 4, so new fire is
                                    // one step older with odds 1/5. The clamp keeps the age at 15
                                    // or below.
                                    int newAge = fireAge + rand.nextInt(5) / 4;

                                    if (newAge > 15)
                                    {
                                        newAge = 15;
                                    }

                                    // The new fire reuses this fire's current state with only the
                                    // age changed.
                                    worldIn.func_180501_a(offsetPos, state.func_177226_a(field_176543_a, Integer.valueOf(newAge)), 3);
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                worldIn.func_175698_g(pos);
            }
        }
        // This check runs even when doFireTick is off, so any nightmare fire older than 6 is
        // removed whenever this method runs.
        int fireAge = state.func_177229_b(field_176543_a).intValue();
        if (fireAge > 6)
        {
        	worldIn.func_175698_g(pos);
        }
    }

    /**
     * Schedules the first tick once the block is placed
     */
    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        // Placing the fire schedules its first update, with the same 0–9 extra delay it uses when
        // it reschedules itself.
        worldIn.func_175684_a(pos, this, func_149738_a(worldIn) + worldIn.field_73012_v.nextInt(10));
    }

    /**
     * Can this block be placed at a given position?
     */
    @Override
    public boolean func_176196_c(World world, BlockPos pos)
    {
        // Placement is always allowed, whatever the surrounding blocks are.
        return true;
    }

    /**
     * Rolls a chance to burn a block and potentially replace it with fire.
     */
    @SuppressWarnings("deprecation")
	private void tryCatchFire(World worldIn, BlockPos offsetPos, int maxChance, Random rand, int fireAge, EnumFacing face)
    {
        int flammability = worldIn.func_180495_p(offsetPos).func_177230_c().getFlammability(worldIn, offsetPos, face);

        // The test is nextInt(maxChance) < flammability. A flammability of 0 never passes, and one
        // at or above maxChance always passes.
        if (rand.nextInt(maxChance) < flammability)
        {
            IBlockState previousState = worldIn.func_180495_p(offsetPos);

            // Younger fire replaces the burnt block with fire more often, with odds 5/(fireAge +
            // 10): 5/10 at age 0 and 5/16 at age 6. Otherwise, or when func_175727_C holds, the
            // block is simply removed.
            if (rand.nextInt(fireAge + 10) < 5 && !worldIn.func_175727_C(offsetPos))
            {
                int newStepAge = fireAge + rand.nextInt(5) / 4;

                if (newStepAge > 15)
                {
                    newStepAge = 15;
                }

                worldIn.func_180501_a(offsetPos, func_176223_P().func_177226_a(field_176543_a, newStepAge), 3);
            }
            else
            {
                worldIn.func_175698_g(offsetPos);
            }

            // previousState was read before the block was replaced, so TNT is still recognised and
            // gets func_176206_d with its field_176246_a property set to true.
            if (previousState.func_177230_c() == Blocks.field_150335_W)
            {
                Blocks.field_150335_W.func_176206_d(worldIn, offsetPos, previousState.func_177226_a(BlockTNT.field_176246_a, true));
            }
        }
    }

    /**
     * Checks if a neighbor block can catch fire
     */
    private boolean canNeighborCatchFire(World worldIn, BlockPos offsetPos)
    {
        return false;
    }

    /**
     * Gets the highest chance of a neighbor block encouraging
     * this block to catch fire.
     */
    private int getNeighborEncouragement(World worldIn, BlockPos pos)
    {
        // Only cells where func_175623_d holds can score. Every other cell returns 0, and the
        // spread loop never lights it.
        if (!worldIn.func_175623_d(pos))
        {
            return 0;
        }
        else
        {
            int highestEncouragement = 0;
            //iterate through all the sides of the block
            for (EnumFacing face : EnumFacing.values())
            {
                // The score is the largest getFlammability among the six blocks touching pos, each
                // asked about the side given by face.func_176734_d().
                highestEncouragement = Math.max(worldIn.func_180495_p(pos.func_177972_a(face)).func_177230_c().getFlammability(worldIn, pos.func_177972_a(face), face.func_176734_d()), highestEncouragement);
            }
            return highestEncouragement;
        }
    }

	public boolean isBurning(IBlockAccess world, BlockPos pos)
	{
		// When gentleNightmareFire is on, this reports the block as not burning; the same flag
		// also skips the tryCatchFire rolls in the tick.
		if (CommonProxy.config.gentleNightmareFire)
		{
			return false;
		}

		return true;
	}
}
