/*
 * Launches an EntityFireWind projectile along the user's aim. Right-click calls shoot at once. On
 * the server, unless the config switch is set, shoot spawns the projectile ahead of the shooter's
 * eyes along its look, further out when the shooter is an EntityMagicalHorse. shootTargetEntity
 * instead aims along the line from the shooter to a given entity. Both give the projectile the
 * shooter's motion plus a small push along the aim. The other overrides handle wear on hits, drops
 * and release, repair and the main-hand attack bonus.
 */
package com.welnefen.ultimate_unicorn.items;

import com.google.common.collect.Multimap;
import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.projectile.EntityFireWind;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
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

public class ItemWandOfFireball extends Item implements HornShootable
{
	protected float attackDamage;
	protected final ToolMaterial material;
	
	private final String name = "wand_of_fireball";
	
	public ItemWandOfFireball()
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
        // The 4 wear is taken whenever func_184585_cz returns true.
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
	
	public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState blockStateIn, BlockPos pos, EntityLivingBase playerIn)
    {
        if (blockStateIn.func_185887_b(worldIn, pos) != 0.0D)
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
	 * Empty, because firing happens once in func_77659_a rather than on each use tick.
	 */
	public void onUsingTick(ItemStack stack, EntityLivingBase player, int count)
	{
		
	}
	
	@Override
	public void shoot(ItemStack stack, World worldIn, EntityLivingBase shooter, BlockPos targetPos)
	{
		
		if (!worldIn.field_72995_K && !CommonProxy.config.disableFireWand)
		{
			// Wear goes through ItemHelper.horseDamageItem here but through func_77972_a in
			// shootTargetEntity.
			ItemHelper.horseDamageItem(stack, 1, shooter);
			Vec3d lookVec = shooter.func_70040_Z();
			// Sets the spawn distance ahead of the eyes: 1.8 for most shooters, 3.0 for an
			// EntityMagicalHorse and 4.9 when hasDestrierBody is true. With look (0, 0, 1), a
			// horse without that body spawns the projectile 3.0 blocks ahead at eye height.
			float offsetMult = 1.8F;
			
			if (shooter instanceof EntityMagicalHorse)
			{
				if (((EntityMagicalHorse)shooter).hasDestrierBody())
				{
					offsetMult = 4.9F;
				}
				else
				{
					offsetMult = 3.0F;
				}
			}
			
			// The last three arguments are the look vector times 3.5, and the motion fields are
			// set again right after construction.
			EntityFireWind fireWind = new EntityFireWind(worldIn, 
					shooter.field_70165_t + lookVec.field_72450_a * offsetMult, 
					shooter.field_70163_u + shooter.func_70047_e() + lookVec.field_72448_b * offsetMult, 
					shooter.field_70161_v + lookVec.field_72449_c * offsetMult, 
					lookVec.field_72450_a * 3.5D, 
					lookVec.field_72448_b * 3.5D, 
					lookVec.field_72449_c * 3.5D);
			fireWind.field_70235_a = shooter;
			// Motion is the shooter's own motion plus 0.2 look vectors, so a shooter moving at 0.5
			// along x and aiming along x gives 0.7.
			fireWind.field_70159_w = shooter.field_70159_w + lookVec.field_72450_a * 0.2D; // motionX
			fireWind.field_70181_x = shooter.field_70181_x + lookVec.field_72448_b * 0.2D;
			fireWind.field_70179_y = shooter.field_70179_y + lookVec.field_72449_c * 0.2D;
			worldIn.func_72838_d(fireWind);
		}
	}
	
	@Override
	public void shootTargetEntity(ItemStack stack, World worldIn, EntityLivingBase shooter, EntityLivingBase targetEntity)
	{
		if (null != targetEntity && !worldIn.field_72995_K && !CommonProxy.config.disableFireWand)
		{
	        // Unlike shoot, this path keeps a fixed 1.8 offset for every shooter, horses included,
	        // and wears the stack through func_77972_a.
	        stack.func_77972_a(1, shooter);
	        
	        // Normalised, so the projectile starts 1.8 blocks towards the target whatever its distance.
	        Vec3d lookVec = targetEntity.func_174791_d().
					func_178788_d(shooter.func_174791_d()).func_72432_b();
	        
	        EntityFireWind fireWind = new EntityFireWind(worldIn, 
					shooter.field_70165_t + lookVec.field_72450_a * 1.8f, 
					shooter.field_70163_u + shooter.func_70047_e() + lookVec.field_72448_b * 1.8f, 
					shooter.field_70161_v + lookVec.field_72449_c * 1.8f, 
					lookVec.field_72450_a * 3.5D, 
					lookVec.field_72448_b * 3.5D, 
					lookVec.field_72449_c * 3.5D);
			fireWind.field_70235_a = shooter;
			fireWind.field_70159_w = shooter.field_70159_w + lookVec.field_72450_a * 0.2D; // motionX
			fireWind.field_70181_x = shooter.field_70181_x + lookVec.field_72448_b * 0.2D;
			fireWind.field_70179_y = shooter.field_70179_y + lookVec.field_72449_c * 0.2D;
			if (!worldIn.field_72995_K)
			{
				worldIn.func_72838_d(fireWind); // spawnEntityInWorld
			}
		}
	}
	
	/**
	 * Returns the stack unchanged when use finishes.
	 */
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase playerIn) // onItemUseFinish
	{
		return stack;
	}
	
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase playerIn, int timeLeft)
	{
		if (!worldIn.field_72995_K)
		{
			// Release wear is (128 - timeLeft) / 8 on the server only; timeLeft 60 costs 68 / 8 =
			// 8.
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
		return material.func_77995_e();
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getToolMaterialName()
    {
        return material.toString();
    }
    
    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
    {
        final ItemStack repairStack = material.getRepairItemStack();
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
    	final Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
        // Only the main hand gets the attackDamage bonus, added with operation 0.
        if (slot == EntityEquipmentSlot.MAINHAND)
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.attackDamage, 0));
        return multimap;
    }
}
