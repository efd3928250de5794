package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.model.ModelBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Model of the magical horses. Its geometry is art that this project does not hold: a blank
 * placeholder that draws nothing of its own.
 */
@SideOnly(Side.CLIENT)
public class ModelMagicalHorse extends ModelBase
{
    /**
     * The empty constructor gives the model no parts of its own.
     */
    public ModelMagicalHorse()
    {
    }
}
