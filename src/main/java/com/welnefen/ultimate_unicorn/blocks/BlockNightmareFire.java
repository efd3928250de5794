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
    public void func_180650_b(World par1World, BlockPos par2, IBlockState par3, Random par5Random) 
	{
        if (par1World.func_82736_K().func_82766_b("doFireTick"))
        {
            Block block = par1World.func_180495_p(par2.func_177977_b()).func_177230_c();
            boolean isSourceBelow = block.isFireSource(par1World, par2.func_177977_b(), EnumFacing.UP);

            if (isSourceBelow || !par1World.func_72896_J() || !this.func_176537_d(par1World, par2))
            {
            	int fireAge = ((Integer)par3.func_177229_b(field_176543_a)).intValue();

                if (fireAge < 15)
                {
                    par3 = par3.func_177226_a(field_176543_a, Integer.valueOf(fireAge + par5Random.nextInt(6)/2));
                    par1World.func_180501_a(par2, par3, 4);
                }

                par1World.func_175684_a(par2, this, func_149738_a(par1World) + par5Random.nextInt(10));

                boolean mightRain = par1World.func_180502_D(par2);
                int wetPenalty = mightRain ? -50 : 0;

            	if (!CommonProxy.config.gentleNightmareFire)
            	{
	                tryCatchFire(par1World, par2.func_177974_f(), 300 + wetPenalty, par5Random, fireAge, EnumFacing.WEST);
	                tryCatchFire(par1World, par2.func_177976_e(), 300 + wetPenalty, par5Random, fireAge, EnumFacing.EAST);
	                tryCatchFire(par1World, par2.func_177977_b(), 250 + wetPenalty, par5Random, fireAge, EnumFacing.UP);
	                tryCatchFire(par1World, par2.func_177984_a(), 250 + wetPenalty, par5Random, fireAge, EnumFacing.DOWN);
	                tryCatchFire(par1World, par2.func_177978_c(), 300 + wetPenalty, par5Random, fireAge, EnumFacing.SOUTH);
	                tryCatchFire(par1World, par2.func_177968_d(), 300 + wetPenalty, par5Random, fireAge, EnumFacing.NORTH);
            	}

                BlockPos offsetPos;
                //iterate across a 3x6x3 region above and around the fire
                for (int j1 = -1; j1 <= 1; ++j1)
                {
                    for (int k1 = -1; k1 <= 1; ++k1)
                    {
                        for (int l1 = -1; l1 <= 4; ++l1)
                        {
                        	if (j1 == 0 && l1 == 0 && k1 == 0)
                        	{
                        		continue;
                        	}

                            int rarity = 100;

                            if (l1 > 1)
                            {
                            	rarity += (l1 - 1) * 100;
                            }

                            offsetPos = par2.func_177982_a(j1, l1, k1);
                            int neighbourEncouragement = this.getNeighborEncouragement(par1World, offsetPos);

                            if (neighbourEncouragement > 0)
                            {
                                int spreadRate = (neighbourEncouragement + 40 + par1World.func_175659_aa().func_151525_a() * 7) / (fireAge + 30);

                                if (mightRain)
                                {
                                    spreadRate /= 2;
                                }

                                if (spreadRate > 0 && par5Random.nextInt(rarity) <= spreadRate && (!par1World.func_72896_J() || !this.func_176537_d(par1World, offsetPos)))
                                {
                                    int newAge = fireAge + par5Random.nextInt(5) / 4;

                                    if (newAge > 15)
                                    {
                                        newAge = 15;
                                    }

                                    par1World.func_180501_a(offsetPos, par3.func_177226_a(field_176543_a, Integer.valueOf(newAge)), 3);
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                par1World.func_175698_g(par2);
            }
        }
        int fireAge = ((Integer)par3.func_177229_b(field_176543_a)).intValue();
        if (fireAge > 6)
        {
        	par1World.func_175698_g(par2);
        }
    }

    /**
     * Schedules the first tick once the block is placed
     */
    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        worldIn.func_175684_a(pos, this, func_149738_a(worldIn) + worldIn.field_73012_v.nextInt(10));
    }

    /**
     * Can this block be placed at a given position?
     */
    @Override
    public boolean func_176196_c(World world, BlockPos pos)
    {
        return true;
    }

    /**
     * Rolls a chance to burn a block and potentially replace it with fire.
     */
    @SuppressWarnings("deprecation")
	private void tryCatchFire(World par1World, BlockPos offsetPos, int maxChance, Random par5Random, int fireAge, EnumFacing face)
    {
        int flammability = par1World.func_180495_p(offsetPos).func_177230_c().getFlammability(par1World, offsetPos, face);

        if (par5Random.nextInt(maxChance) < flammability)
        {
            IBlockState previousState = par1World.func_180495_p(offsetPos);

            if (par5Random.nextInt(fireAge + 10) < 5 && !par1World.func_175727_C(offsetPos))
            {
                int newStepAge = fireAge + par5Random.nextInt(5) / 4;

                if (newStepAge > 15)
                {
                    newStepAge = 15;
                }

                par1World.func_180501_a(offsetPos, func_176223_P().func_177226_a(field_176543_a, newStepAge), 3);
            }
            else
            {
                par1World.func_175698_g(offsetPos);
            }

            if (previousState.func_177230_c() == Blocks.field_150335_W)
            {
                Blocks.field_150335_W.func_176206_d(par1World, offsetPos, previousState.func_177226_a(BlockTNT.field_176246_a, true));
            }
        }
    }

    /**
     * Checks if a neighbor block can catch fire
     */
    private boolean canNeighborCatchFire(World par1World, BlockPos offsetPos)
    {
        return false;
    }

    /**
     * Gets the highest chance of a neighbor block encouraging
     * this block to catch fire.
     */
    private int getNeighborEncouragement(World par1World, BlockPos pos)
    {
        if (!par1World.func_175623_d(pos))
        {
            return 0;
        }
        else
        {
            int highestEncouragement = 0;
            //iterate through all the sides of the block
            for (EnumFacing face : EnumFacing.values())
            {
                highestEncouragement = Math.max(par1World.func_180495_p(pos.func_177972_a(face)).func_177230_c().getFlammability(par1World, pos.func_177972_a(face), face.func_176734_d()), highestEncouragement);
            }
            return highestEncouragement;
        }
    }

	public boolean isBurning(IBlockAccess world, BlockPos pos)
	{
		if (CommonProxy.config.gentleNightmareFire)
		{
			return false;
		}

		return true;
	}
}
