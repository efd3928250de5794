// Plain stand-in for Minecraft's BlockFlower (host), written from the mod's calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.init.Blocks;

public abstract class BlockFlower extends BlockBush {
    private PropertyEnum<EnumFlowerType> type; // set while Block's constructor builds the state container

    /* getBlockType: the colour (yellow or red flower block) */
    public abstract EnumFlowerColor func_176495_j();

    /* getTypeProperty: the flower types of this colour */
    public IProperty<EnumFlowerType> func_176494_l() {
        if (type == null) {
            List<EnumFlowerType> ok = new ArrayList<>();
            for (EnumFlowerType t : EnumFlowerType.values()) if (t.func_176964_a() == func_176495_j()) ok.add(t);
            type = PropertyEnum.func_177706_a("type", EnumFlowerType.class, ok.toArray(new EnumFlowerType[0]));
        }
        return type;
    }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, func_176494_l()); }

    public enum EnumFlowerColor {
        YELLOW, RED;
        /* getBlock */ public BlockFlower func_180346_a() { return this == YELLOW ? Blocks.field_150327_N : Blocks.field_150328_O; }
    }

    public enum EnumFlowerType {
        /**
         * Only four types here; the game has more red flowers.
         */
        DANDELION(EnumFlowerColor.YELLOW), POPPY(EnumFlowerColor.RED), ALLIUM(EnumFlowerColor.RED), PINK_TULIP(EnumFlowerColor.RED);
        private final EnumFlowerColor color;
        EnumFlowerType(EnumFlowerColor color) { this.color = color; }
        /* getBlockType */ public EnumFlowerColor func_176964_a() { return color; }
    }
}
