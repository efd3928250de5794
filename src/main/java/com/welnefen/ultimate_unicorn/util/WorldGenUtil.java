/*
 * Static helpers that build rectangular block structures by writing caller-supplied block states
 * through world.func_175656_a. makeWall is the primitive: each box method builds its floor,
 * ceiling, side walls and, in the pillar variant, corner columns from makeWall calls, and each
 * WithAir variant calls fillWith on the interior only after the shell is placed. Boxes take (x, y,
 * z) as the minimum corner, with length along x, width along z and height counting wall blocks
 * above the floor, so the ceiling lands at y + 1 + height.
 */
package com.welnefen.ultimate_unicorn.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenUtil {

	/**
	 * Fixes facing to EAST, giving an upright wall that runs length blocks along z at constant x.
	 */
	public static void makeWall(int x, int y, int z, int length, int height,
			IBlockState blockState, World world) {
		makeWall(x, y, z, length, height, blockState, world, EnumFacing.EAST);
	}

	// UP/DOWN lays a horizontal layer; NORTH/SOUTH runs a wall along x,
	// EAST/WEST along z
	public static void makeWall(int x, int y, int z, int length, int height,
			IBlockState blockState, World world, EnumFacing facing) {

		BlockPos pos = null;

		// Example with x=0, y=64, z=0, length=3, height=2: NORTH writes x 0..2, y 64..65 at z 0,
		// while DOWN uses height for x and length for z, writing x 0..1, z 0..2 at y 64; zero or
		// negative length or height writes nothing.
		switch (facing) {
		case DOWN:
		case UP:
			for (int i = 0; i < length; i++) {
				for (int j = 0; j < height; j++) {
					pos = new BlockPos(x + j, y, z + i);
					world.func_175656_a(pos, blockState);
				}
			}
			break;
		case NORTH:
		case SOUTH:
			for (int i = 0; i < length; i++) {
				for (int j = 0; j < height; j++) {
					pos = new BlockPos(x + i, y + j, z);
					world.func_175656_a(pos, blockState);
				}
			}
			break;
		case EAST:
		case WEST:
			for (int i = 0; i < length; i++) {
				for (int j = 0; j < height; j++) {
					pos = new BlockPos(x, y + j, z + i);
					world.func_175656_a(pos, blockState);
				}
			}
			break;
		}

	}

	// just walls, no air
	public static void makeClosedBox(int x, int y, int z, int length,
			int height, int width, World world, IBlockState blockState) {
		// Example with length=5, height=3, width=4 at (0,64,0): floor at y 64 over x 0..4, z 0..3;
		// north and south walls at z 0 and z 3 over x 0..4, y 65..67; west and east walls at x 0
		// and x 4 over z 1..2 only, because the walls along x already hold the corners; ceiling at
		// y 68. Floor and ceiling pass width before length because DOWN maps makeWall's height
		// argument onto x.
		BlockPos currPos = new BlockPos(x, y, z);
		// floor(s)
		makeWall(currPos.func_177958_n(), currPos.func_177956_o(), currPos.func_177952_p(), width, length,
				blockState, world, EnumFacing.DOWN);
		// north wall
		makeWall(currPos.func_177958_n(), (currPos.func_177956_o() + 1), currPos.func_177952_p(), length,
				height, blockState, world, EnumFacing.NORTH);
		// south wall
		makeWall(currPos.func_177958_n(), (currPos.func_177956_o() + 1), currPos.func_177952_p()
				+ width - 1, length, height, blockState, world,
				EnumFacing.NORTH);
		// west wall
		makeWall(currPos.func_177958_n(), (currPos.func_177956_o() + 1),
				currPos.func_177952_p() + 1, width - 2, height, blockState, world,
				EnumFacing.EAST);
		// east wall
		makeWall(currPos.func_177958_n() + length - 1,
				(currPos.func_177956_o() + 1), currPos.func_177952_p() + 1, width - 2, height,
				blockState, world, EnumFacing.EAST);
		// ceiling
		makeWall(currPos.func_177958_n(), currPos.func_177956_o() + 1
				+ height, currPos.func_177952_p(), width, length, blockState,
				world, EnumFacing.DOWN);
	}

	// walls with the inside filled with air
	public static void makeClosedBoxWithAir(int x, int y, int z, int length,
			int height, int width, World world, IBlockState blockState) {
		makeClosedBox(x, y, z, length, height, width, world, blockState);
		// Runs after the shell, and covers x+1..x+length-2, z+1..z+width-2 and y+1..y+height,
		// exactly the cells between walls, floor and ceiling, so the shell stays intact.
		fillWith(x + 1, y + 1, z + 1, length - 2, height, width - 2, world,
				Blocks.field_150350_a.func_176223_P());
	}

	// first block state is floor
	// second is ceiling
	// 3 and 4 are front and back
	// 5 and 6 are left and right
	public static void makeBox(int x, int y, int z, int length, int height,
			int width, World world, IBlockState... blockStates) {
		BlockPos currPos = new BlockPos(x, y, z);
		// Each slot is optional: an index past the end of blockStates or a null entry skips that
		// face, and entries after index 5 are ignored, so passing (floor, null, wall) gives only a
		// floor and a north wall; geometry matches makeClosedBox.
		if(blockStates.length > 0 && null != blockStates[0]){
			// floor(s)
			makeWall(currPos.func_177958_n(), currPos.func_177956_o(), currPos.func_177952_p(), width,
					length, blockStates[0], world, EnumFacing.DOWN);
		}
		
		if(blockStates.length > 1 && null != blockStates[1]){
			// ceiling
			makeWall(currPos.func_177958_n(), currPos.func_177956_o() + 1 + height,
					currPos.func_177952_p(), width, length, blockStates[1], world,
					EnumFacing.DOWN);
		}
		
		if(blockStates.length > 2 && null != blockStates[2]){
			// north wall
			makeWall(currPos.func_177958_n(), (currPos.func_177956_o() + 1), currPos.func_177952_p(),
					length, height, blockStates[2], world, EnumFacing.NORTH);
		}
		
		if(blockStates.length > 3 && null != blockStates[3]){
			// south wall
			makeWall(currPos.func_177958_n(), (currPos.func_177956_o() + 1), currPos.func_177952_p()
					+ width - 1, length, height, blockStates[3], world,
					EnumFacing.NORTH);
		}
		
		if(blockStates.length > 4 && null != blockStates[4]){
			// west wall
			makeWall(currPos.func_177958_n(), (currPos.func_177956_o() + 1),
					currPos.func_177952_p() + 1, width - 2, height, blockStates[4],
					world, EnumFacing.EAST);
		}
		
		if(blockStates.length > 5 && null != blockStates[5]){
			// east wall
			makeWall(currPos.func_177958_n() + length - 1,
					(currPos.func_177956_o() + 1), currPos.func_177952_p() + 1, width - 2,
					height, blockStates[5], world, EnumFacing.EAST);
		}
	}

	// box with the inside filled with air
	public static void makeBoxWithAir(int x, int y, int z, int length,
			int height, int width, World world, IBlockState... blockStates) {
		makeBox(x, y, z, length, height, width, world, blockStates);
		// The fill region does not depend on which faces were given, so the cells of a skipped
		// face keep whatever the world already held.
		fillWith(x + 1, y + 1, z + 1, length - 2, height, width - 2, world, Blocks.field_150350_a.func_176223_P());
	}


	public static void makePillarBox(int x, int y, int z, int length,
			int height, int width, World world, IBlockState[] pillarBlockStates, IBlockState... blockStates) {
		BlockPos currPos = new BlockPos(x, y, z);
		// Unlike makeBox, the north and south walls start at x + 1 and span length - 2, so
		// together with the west and east walls at z + 1..z + width - 2 all four corner columns
		// stay free for the pillars.
		if(blockStates.length > 0 && null != blockStates[0]){
			// floor(s)
			makeWall(currPos.func_177958_n(), currPos.func_177956_o(), currPos.func_177952_p(), width,
					length, blockStates[0], world, EnumFacing.DOWN);
		}
		
		if(blockStates.length > 1 && null != blockStates[1]){
			// ceiling
			makeWall(currPos.func_177958_n(), currPos.func_177956_o() + 1 + height,
					currPos.func_177952_p(), width, length, blockStates[1], world,
					EnumFacing.DOWN);
		}
		
		if(blockStates.length > 2 && null != blockStates[2]){
			// north wall
			makeWall(currPos.func_177958_n() + 1, (currPos.func_177956_o() + 1), currPos.func_177952_p(),
					length - 2, height, blockStates[2], world, EnumFacing.NORTH);
		}
		
		if(blockStates.length > 3 && null != blockStates[3]){
			// south wall
			makeWall(currPos.func_177958_n()+1, (currPos.func_177956_o() + 1), currPos.func_177952_p()
					+ width - 1, length - 2, height, blockStates[3], world,
					EnumFacing.NORTH);
		}
		
		if(blockStates.length > 4 && null != blockStates[4]){
			// west wall
			makeWall(currPos.func_177958_n(), (currPos.func_177956_o() + 1),
					currPos.func_177952_p() + 1, width - 2, height, blockStates[4],
					world, EnumFacing.EAST);
		}
		
		if(blockStates.length > 5 && null != blockStates[5]){
			// east wall
			makeWall(currPos.func_177958_n() + length - 1,
					(currPos.func_177956_o() + 1), currPos.func_177952_p() + 1, width - 2,
					height, blockStates[5], world, EnumFacing.EAST);
		}
		
		// corner offsets: x from the first two, z from the last two
		final int [] coords = new int[]{0, length-1, 0, width-1};
		
		// i / 2 picks the x offset and i % 2 + 2 the z offset, so index 0 is (x, z), 1 is (x, z +
		// width - 1), 2 is (x + length - 1, z) and 3 is (x + length - 1, z + width - 1); each
		// pillar is a one-wide EAST wall rising height blocks from y + 1, and a short array or
		// null entry leaves that corner untouched.
		for(int i = 0; i < 4 && i < pillarBlockStates.length; i++){
			if(null != pillarBlockStates[i]){
				makeWall(x + coords[i/2], y+1, z + coords[(i%2)+2], 1, height, pillarBlockStates[i], world, EnumFacing.EAST);
			}
		}
	}

	// pillar box with the inside filled with air
	public static void makePillarBoxWithAir(int x, int y, int z, int length,
			int height, int width, World world, IBlockState[] pillarBlockStates, IBlockState... blockStates) {
		makePillarBox(x, y, z, length, height, width, world, pillarBlockStates, blockStates);
		fillWith(x + 1, y + 1, z + 1, length - 2, height, width - 2, world, Blocks.field_150350_a.func_176223_P());
	}
	
	/**
	 * Covers the half-open ranges [x, x + length), [y, y + height), [z, z + width) with x
	 * outermost, so a non-positive extent, such as length - 2 when length is 1, writes nothing.
	 */
	public static void fillWith(int x, int y, int z, int length, int height, int width, World world, IBlockState blockState){
		for(int i = x; i < x + length; i++){
			for(int j = y; j < y + height; j++){
				for(int k = z; k < z + width; k++){
					world.func_175656_a(new BlockPos(i,j,k), blockState);
				}
			}
		}
	}
}
