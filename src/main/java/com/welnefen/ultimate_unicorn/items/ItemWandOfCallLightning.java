/*
 * Lets the user call lightning down on a spot or on an entity. While the item is in use,
 * onUsingTick on the local client calls clientShoot every eighth count. clientShoot ray-traces a
 * target and sends a ShootWandMessage with the chosen position, and shoot then spawns the bolt on
 * the server. shootTargetEntity and melee hits aim at an entity through
 * getLightningStrikePosOnEntity. Each shot, hit, drop while in use or release wears the stack
 * down, and the remaining overrides return fixed values, the material's values or a main-hand
 * attack bonus.
 */
package com.welnefen.ultimate_unicorn.items;

import com.google.common.collect.Multimap;
import com.welnefen.ultimate_unicorn.CombinedClientProxy;
import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.ShootWandMessage;
import com.welnefen.ultimate_unicorn.input.KeyInputHandler;
import com.welnefen.ultimate_unicorn.util.WorldUtil;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

public class ItemWandOfCallLightning extends Item implements HornShootable
{
	/**
	 * Added to the main-hand attack attribute in getAttributeModifiers; the constructor sets it
	 * once to 0.4 plus the material's func_78000_c value.
	 */
	protected float attackDamage;
	protected final ToolMaterial material;
	
	private final String name = "wand_of_call_lightning";
	
	/**
	 * material must be assigned before the attackDamage line, which reads it.
	 */
	public ItemWandOfCallLightning()
    {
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
        // This is a reference comparison, so the 4 wear applies only when the dropped stack is the
        // very object func_184607_cu returns, not an equal copy.
        if (player.func_184607_cu() == stack) // == itemInUse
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
        // Each melee hit costs 1 and places the bolt by the same rule as entity shots.
        BlockPos targetPos = getLightningStrikePosOnEntity(target.field_70170_p, target);
        target.field_70170_p.func_72942_c(new EntityLightningBolt(target.field_70170_p, 
        		targetPos.func_177958_n(), targetPos.func_177956_o(), targetPos.func_177952_p(), false));
        return true;
    }
	
	public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState blockIn, BlockPos pos, EntityLivingBase playerIn)
    {
        // Only blocks whose func_185887_b value is nonzero cost 2; zero-valued blocks leave the
        // wand unworn.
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
		return EnumAction.NONE;
	}
	
	public int func_77626_a(ItemStack stack) // getMaxItemUseDuration
	{
		return 120;
	}
	
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
	}
	
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		final ItemStack itemStack = player.func_184586_b(hand);
		// Only starts use and fires nothing; shots come later from onUsingTick, unlike the other
		// wands, which fire here.
		player.func_184598_c(hand); // player.setActiveHand(hand);
		return new ActionResult<>(EnumActionResult.SUCCESS, itemStack);
	}
	
	public void onUsingTick(ItemStack stack, EntityLivingBase player, int count)
	{
		// Fires when count is a multiple of 8 (112 or 104 pass, 113 does not), and only on the
		// client for the local player, so only the user's own client sends each shot.
		if (count % 8 == 0 && player.field_70170_p.field_72995_K 
				&& player == Minecraft.func_71410_x().field_71439_g) // thePlayer
		{
			clientShoot();
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void clientShoot()
	{
		final EntityLivingBase playerIn = Minecraft.func_71410_x().field_71439_g; // thePlayer
		final World worldIn = playerIn.field_70170_p; // worldObj
		BlockPos targetPos = null;
		
		// Ray-traces with partial tick 1.0 from the local player; a null result or a miss leaves
		// targetPos null.
		final RayTraceResult target = KeyInputHandler.getMouseOver(1.0F, worldIn, playerIn);
		if (null != target)
		{
			switch(target.field_72313_a) // typeOfHit
			{
				case BLOCK:
					// Block hits are moved to the position WorldUtil.getTopSolidOrLiquidBlock
					// gives for the hit block.
					targetPos = WorldUtil.getTopSolidOrLiquidBlock(target.func_178782_a(), worldIn);
					break;
					
				case ENTITY:
					targetPos = getLightningStrikePosOnEntity(worldIn, target.field_72308_g); 
					break;
					
				case MISS:
					break;
				default:
					break;
			}
		}
		
		// The message goes out even when targetPos is null; shoot ignores a null target.
		CombinedClientProxy.network.sendToServer(new ShootWandMessage(targetPos));
	}
	
	@Override
	public void shoot(ItemStack stack, World worldIn, EntityLivingBase shooter, BlockPos targetPos)
	{
		// Runs on the server only. The config switch blocks ray-traced shots here and in
		// shootTargetEntity, but not melee hits.
		if (null != targetPos && !worldIn.field_72995_K && !CommonProxy.config.disableLightningWand)
		{
			// Wear goes through ItemHelper.horseDamageItem here, while melee hits and
			// shootTargetEntity call func_77972_a directly.
			ItemHelper.horseDamageItem(stack, 1, shooter);
			worldIn.func_72942_c(new EntityLightningBolt(worldIn, 
	        		targetPos.func_177958_n(), targetPos.func_177956_o(), targetPos.func_177952_p(), false));
		}
	}
	
	@Override
	public void shootTargetEntity(ItemStack stack, World worldIn, EntityLivingBase shooter, EntityLivingBase targetEntity)
	{
		if (null != targetEntity && !worldIn.field_72995_K && !CommonProxy.config.disableLightningWand)
		{
	        stack.func_77972_a(1, shooter);
	        // Entity shots skip the ray trace and aim straight at the target.
	        BlockPos targetPos = getLightningStrikePosOnEntity(worldIn, targetEntity);
	        worldIn.func_72942_c(new EntityLightningBolt(worldIn, 
	        		targetPos.func_177958_n(), targetPos.func_177956_o(), targetPos.func_177952_p(), false));
		}
	}
	
	/**
	 * Picks where a bolt aimed at an entity lands. It takes what
	 * WorldUtil.getTopSolidOrLiquidBlock returns for the entity's floored position and uses it
	 * only if that lies higher than the entity; otherwise it uses the entity's own floored
	 * position. Example: for an entity at y 40.5 whose result is y 70, the bolt lands at y 70. For
	 * one at y 64.0 whose result is y 64, the test 64 > 64 fails and the entity is struck where it
	 * stands.
	 */
	public static BlockPos getLightningStrikePosOnEntity(World worldIn, Entity entityToStrike)
	{
		BlockPos targetPos = WorldUtil.getTopSolidOrLiquidBlock(
				new BlockPos(entityToStrike.field_70165_t, entityToStrike.field_70163_u, 
		        		entityToStrike.field_70161_v), worldIn);
        
        if (targetPos.func_177956_o() > entityToStrike.field_70163_u)
        {
        	return targetPos;
        }
        
        return new BlockPos(entityToStrike.field_70165_t, entityToStrike.field_70163_u, 
        		entityToStrike.field_70161_v);
	}
	
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase playerIn, int timeLeft)
	{
		if (!worldIn.field_72995_K)
		{
			// Release wear is (128 - timeLeft) / 8 with integer division, on the server only:
			// timeLeft 120 costs 1, timeLeft 100 costs 28 / 8 = 3, and timeLeft 0 costs 16.
			stack.func_77972_a((128-timeLeft)/8, playerIn);
		}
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
        // Accepts the material's repair stack through a non-strict OreDictionary match; a null
        // repair stack or a mismatch falls back to Item's rule.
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
        // Only the main hand gets the attackDamage bonus, added with operation 0 under the
        // attribute name from field_111264_e.
        if (slot == EntityEquipmentSlot.MAINHAND)
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.attackDamage, 0));
        return multimap;
    }
}
