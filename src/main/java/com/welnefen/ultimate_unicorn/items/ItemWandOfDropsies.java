/*
 * Makes living entities in front of the user let go of what they hold. shoot runs on the server
 * unless the config switch is set. It gathers entities from a box stretched along the shooter's
 * look and keeps those within a narrow cone around that look. Players among them get
 * func_71040_bB(true), and each mob's main-hand stack is thrown out as an item entity. Right-click
 * and shootTargetEntity both call shoot, and neither uses its target position for aiming. The
 * other overrides handle wear on hits, drops and release, repair and a main-hand attack bonus.
 */
package com.welnefen.ultimate_unicorn.items;

import com.google.common.collect.Multimap;
import com.welnefen.ultimate_unicorn.CommonProxy;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

public class ItemWandOfDropsies extends Item implements HornShootable
{
	protected float attackDamage;
	protected final ToolMaterial material;
	
	private final String name = "wand_of_dropsies";
	
	public ItemWandOfDropsies()
    {
		// material is assigned before attackDamage is derived from it.
		material = ToolMaterial.IRON;
        this.field_77777_bU = 1;
        this.func_77656_e(50);
        this.func_77637_a(CreativeTabs.field_78037_j);
		this.attackDamage = 0.4F + this.material.func_78000_c();
        func_77655_b(name);
    }
	
	@SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack stack)
    {
        return true;
    }
	
	public float getDamageVsEntity() {
        return this.material.func_78000_c();
    }
	
    public boolean onDroppedByPlayer(ItemStack stack, EntityPlayer player)
    {
        // The 4 wear is taken whenever func_184585_cz returns true, with no comparison against the
        // dropped stack.
        if (player.func_184585_cz())
        {
            stack.func_77972_a(4, player);
        }
        return true;
    }
	
	public float func_150893_a(ItemStack stack, IBlockState block)
	{
		return 1.0F;
	}
	
	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        stack.func_77972_a(1, attacker);
        return true;
    }
	
	public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState blockIn, BlockPos pos, EntityLivingBase playerIn)
    {
        if (blockIn.func_185887_b(worldIn, pos) != 0.0D)
        {
            stack.func_77972_a(2, playerIn);
        }
        return true;
    }
	
	@SideOnly(Side.CLIENT)
    public boolean func_77662_d()
    {
        return true;
    }
	
	public EnumAction func_77661_b(ItemStack stack) // getItemUseAction
	{
		return EnumAction.BLOCK;
	}
	
	public int func_77626_a(ItemStack stack) // getMaxItemUseDuration
	{
		return 120;
	}
	
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
	}
	
	/**
	 * Empty, because this wand fires once on right-click rather than on each use tick.
	 */
	public void onUsingTick(ItemStack stack, EntityLivingBase player, int count)
	{
	}
	
	@Override
	public void shoot(ItemStack stack, World worldIn, EntityLivingBase shooter, BlockPos targetPos)
	{
		if (!worldIn.field_72995_K && !CommonProxy.config.disableDropsyWand)
		{
			// Wear is taken before the scan, so a shot costs 1 even when nothing is in range.
			ItemHelper.horseDamageItem(stack, 1, shooter);
			
			Vec3d lookVec = shooter.func_70040_Z(); // getLookVec
			
			// range scales the look vector passed to func_72321_a when the search box is built.
			// precision caps the cross product's length, which for unit vectors is the sine of the
			// angle between the look and the direction to the entity.
			double range = 25.0D;
			double precision = 0.45D;
			
			for (Object obj : worldIn.func_72839_b(shooter, 
					shooter.func_174813_aQ().
					func_72317_d(lookVec.field_72450_a, lookVec.field_72448_b, lookVec.field_72449_c).
					func_72321_a(lookVec.field_72450_a * range, lookVec.field_72448_b * range, 
							lookVec.field_72449_c * range))) {
				
				if (obj instanceof Entity) {
					Vec3d objVec = ((Entity)obj).func_174791_d().
							func_178788_d(shooter.func_174791_d()).func_72432_b(); // getPos, subtract, normalize
					// Skips entities off the aim line: an entity 20 degrees off gives about 0.34
					// and is kept, while one 30 degrees off gives 0.50 and is skipped.
					if (lookVec.func_72431_c(objVec).func_72433_c() > precision) // crossProduct, lengthVector
		            {
		                continue;
		            }
				}
				
				// The entity returned by the shooter's func_184179_bs is passed over in both
				// branches.
				if (obj instanceof EntityPlayer && obj != shooter.func_184179_bs()) // getControllingPassenger
				{
					((EntityPlayer)obj).func_71040_bB(true);
				}
				else if (obj instanceof EntityLiving && obj != shooter.func_184179_bs())
				{
					EntityLiving el = (EntityLiving)obj;
					ItemStack heldStack = el.func_184586_b(EnumHand.MAIN_HAND); // getHeldItem
					// Mobs are left alone if their main-hand stack is empty by func_190926_b, has
					// a zero func_190916_E count or a null func_77973_b.
					if (!heldStack.func_190926_b() && heldStack.func_190916_E() != 0
							&& heldStack.func_77973_b() != null)
					{
						// The dropped item starts at the mob's x and z, at its y plus
						// field_70131_O / 1.8, and carries the held stack object itself.
						EntityItem entityItem = new EntityItem(worldIn, el.field_70165_t,
								el.field_70163_u + el.field_70131_O / 1.8D, el.field_70161_v,
								heldStack);
						entityItem.func_174867_a(4);
						
						// The hand is then set to ItemStack.field_190927_a, so afterwards the
						// stack lives only in the item entity.
						el.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a); // setHeldItem, emptyStack
			            Vec3d targetLookVec = el.func_70040_Z(); // getLookVec
                        entityItem.field_70159_w = targetLookVec.field_72450_a / 1.3D; // motionX
                        // A look y below 0.35 gets 0.2 added, then anything under 0.1 is raised to
                        // 0.1. A look y of -0.5 becomes -0.3 and then 0.1, 0.2 becomes 0.4, and
                        // 0.5 stays 0.5.
                        double yTrajectory = targetLookVec.field_72448_b < 0.35D ? 
                        		targetLookVec.field_72448_b + 0.2D : targetLookVec.field_72448_b;
                        yTrajectory = yTrajectory < 0.1D ? 0.1D : yTrajectory;
                        entityItem.field_70181_x = yTrajectory;
                        entityItem.field_70179_y = targetLookVec.field_72449_c / 1.3D; // motionZ
			            
                        worldIn.func_72838_d(entityItem); // spawnEntityInWorld
			            
			            // Reset the skeleton's combat task now that its held item is gone
			            if (el instanceof EntitySkeleton)
			            {
			            	((EntitySkeleton)el).func_85036_m(); // setCombatTask
			            }
					}
				}
			}
		}
	}
	
	@Override
	public void shootTargetEntity(ItemStack stack, World worldIn, EntityLivingBase shooter, 
			EntityLivingBase targetEntity)
	{
		if (null != targetEntity)
		{
			// Passes the target's position, but shoot never reads targetPos, so the cone follows
			// the shooter's own look, not the target.
			this.shoot(stack, worldIn, shooter, targetEntity.func_180425_c());
		}
	}
	
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase playerIn, int timeLeft)
	{
		if (!worldIn.field_72995_K)
		{
			// Release wear is (128 - timeLeft) / 8 on the server only; timeLeft 104 costs 24 / 8 =
			// 3.
			stack.func_77972_a((128-timeLeft)/8, playerIn);
		}
	}
	
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		final ItemStack itemStack = player.func_184586_b(hand);
		player.func_184598_c(hand); // player.setActiveHand(hand);
		
		// Fires at once on right-click; shoot does not read the BlockPos argument.
		this.shoot(itemStack, world, player, new BlockPos(0, 0, 0));
		
		return new ActionResult<>(EnumActionResult.SUCCESS, itemStack);
	}

	public boolean func_150897_b(IBlockState blockIn)
	{
		return false;
	}
	
	public int func_77619_b()
	{
		return this.material.func_77995_e();
	}

	public String getName()
	{
		return name;
	}
    
    public String getToolMaterialName()
    {
        return this.material.toString();
    }
    
    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
    {
        ItemStack repairStack = this.material.getRepairItemStack();
        // Accepts the material's repair stack through a non-strict OreDictionary match, otherwise
        // falls back to Item's rule.
        if (repairStack != null && OreDictionary.itemMatches(repairStack, repair, false))
        {
            return true;
        }
        return super.func_82789_a(toRepair, repair);
    }
    
    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
    {
        Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
        // Only the main hand gets the attackDamage bonus, added with operation 0.
        if (slot == EntityEquipmentSlot.MAINHAND)
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.attackDamage, 0));
        return multimap;
    }
}
