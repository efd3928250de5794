package com.welnefen.ultimate_unicorn.custom;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * One texture built from a horse's layers (hide, armour, horseshoes, helm, wing tips), each drawn
 * over the ones before it in order. For a named horse whose custom texture ships with the mod (and
 * whose custom colour is on), the horse already hands that texture as layer 0, under its own key.
 */
@SideOnly(Side.CLIENT)
public class HorseLayeredTexture extends AbstractTexture
{
	private final String[] layerPaths;

	public HorseLayeredTexture(String customName, String[] layerPaths)
	{
		this.layerPaths = layerPaths;
	}

	public void func_110551_a(IResourceManager resourceManager) throws IOException
	{
		BufferedImage image = null;

		for (int i = 0; i < this.layerPaths.length; i++)
		{
			String path = this.layerPaths[i];
			// A null entry is an absent layer; it is skipped and the later layers still draw in
			// order.
			if (path == null) continue;

			BufferedImage layer;
			InputStream in = resourceManager.func_110536_a(new ResourceLocation(path)).func_110527_b();
			// The stream is closed even when decoding throws.
			try
			{
				layer = ImageIO.read(in);
			}
			finally
			{
				in.close();
			}
			// ImageIO.read returns null when no reader recognises the data, so that counts as a
			// load failure.
			if (layer == null) throw new IOException("Not an image: " + path);

			// The first layer sets the size; later layers are drawn over it at their own size.
			if (image == null)
			{
				// ARGB keeps the alpha, so transparent parts of later layers let the earlier ones
				// show through.
				image = new BufferedImage(layer.getWidth(), layer.getHeight(), BufferedImage.TYPE_INT_ARGB);
			}
			Graphics g = image.getGraphics();
			g.drawImage(layer, 0, 0, null);
			g.dispose();
		}

		// If every path is null there is nothing to upload, and loading fails.
		if (image == null) throw new IOException("No texture layers");
		TextureUtil.func_110987_a(this.func_110552_b(), image);
	}
}
