/*
 * Maps a GUI id and block position to the container built on the server or the screen built on the
 * client. Ids -1 and -2 look up the tile entity at x, y, z and build a magical horse inventory or
 * log hole view only when it has the matching type, passing no horse. On the client, -3 opens the
 * AI chat screen for a magical horse inventory tile entity. Any other id is looked up as an
 * entity, and that horse's horseInventory is used with the horse passed along. Cases that match
 * nothing end in null.
 */
package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.blocks.ContainerLogHole;
import com.welnefen.ultimate_unicorn.blocks.ContainerMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.blocks.TileEntityLogHole;
import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        switch(id) {
            case -1 : {
                // A missing tile entity fails the instanceof test too, so the break leads to the
                // null return.
                TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
                if(tileEntity instanceof TileEntityMagicalHorseInventory){
                    // Block-based inventories have no horse, so null goes in the horse slot.
                    return new ContainerMagicalHorseInventory(player.field_71071_by, (TileEntityMagicalHorseInventory) tileEntity, null);
                }
                break;
            }
            case -2 : {
                TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
                if(tileEntity instanceof TileEntityLogHole){
                    return new ContainerLogHole(player.field_71071_by, (TileEntityLogHole) tileEntity);
                }
                break;
            }
            default: {
                // non-negative ids are entity ids of magical horses
                Entity entity = world.func_73045_a(id);
                EntityMagicalHorse horse = (EntityMagicalHorse) entity;
                // The inventory comes from the horse entity itself, not from the x, y, z position.
                TileEntity tileEntity = horse.horseInventory;
                // Returns a container only when the horse's horseInventory is a
                // TileEntityMagicalHorseInventory; otherwise null.
                if(tileEntity instanceof TileEntityMagicalHorseInventory){
                    return new ContainerMagicalHorseInventory(player.field_71071_by, (TileEntityMagicalHorseInventory) tileEntity, horse);
                }
            }
        }

        // Reached when a case breaks or the default finds no matching inventory.
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        switch (id){
            case -1 : {
                TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
                if(tileEntity instanceof TileEntityMagicalHorseInventory){
                    return new GuiMagicalHorseInventory(player.field_71071_by, (TileEntityMagicalHorseInventory) tileEntity, null);
                }
                break;
            }
            case -2 : {
                TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
                if(tileEntity instanceof TileEntityLogHole){
                    return new GuiLogHoleInventory(player.field_71071_by, (TileEntityLogHole) tileEntity);
                }
                break;
            }
            case -3 : {
                TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
                if(tileEntity instanceof TileEntityMagicalHorseInventory){
                    // Opened with last as null, so cancel passes null on and speaking always uses
                    // getResponse.
                    return new GuiAIChat((TileEntityMagicalHorseInventory) tileEntity, null);
                }
                break;
            }
            default: {
                Entity entity = world.func_73045_a(id);
                // A missing entity or one that is not a magical horse fails this test and falls
                // through to null.
                if(entity instanceof EntityMagicalHorse) {
                    TileEntity tileEntity = ((EntityMagicalHorse) entity).horseInventory;
                    // This cast is not checked, so a horse whose horseInventory is another kind
                    // of TileEntity throws ClassCastException here.
                    return new GuiMagicalHorseInventory(player.field_71071_by, (TileEntityMagicalHorseInventory) tileEntity, (EntityMagicalHorse) entity);
                }
            }
        }

        // Reached when a block case finds the wrong tile entity type or the id names no magical
        // horse.
        return null;
    }
}
