// Plain stand-in for Minecraft's client singleton (host), written from the mod's calls.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.FileNotFoundException;
import java.io.InputStream;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static Minecraft instance;
    /* player */ public EntityPlayerSP field_71439_g;
    /* world */ public WorldClient field_71441_e;
    /* currentScreen */ public GuiScreen field_71462_r;
    /* renderEngine */ public TextureManager field_71446_o;
    /* ingameGUI */ public GuiIngame field_71456_v = new GuiIngame();
    /* gameSettings */ public GameSettings field_71474_y = new GameSettings();
    /* fontRenderer */ public FontRenderer field_71466_p = new FontRenderer();
    /** Stand-in: the scaled GUI size screens are laid out in. */
    public int guiWidth = 427, guiHeight = 240;
    private final RenderManager renderManager = new RenderManager();
    /** Reads assets/<domain>/<path> from the classpath. */
    private final IResourceManager resourceManager = rl -> {
        String name = "assets/" + rl.func_110624_b() + "/" + rl.func_110623_a();
        final InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new FileNotFoundException(name);
        return () -> in;
    };

    public Minecraft() { field_71446_o = new TextureManager(resourceManager); }

    /* getMinecraft */ public static synchronized Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /* addScheduledTask: the stand-in's one thread is the game's, so the task runs at once, as the host runs one given on its own thread */
    public ListenableFuture<Object> func_152344_a(Runnable task) { task.run(); return Futures.immediateFuture(null); }

    /* getSystemTime, in milliseconds */ public static long func_71386_F() { return System.nanoTime() / 1000000L; }

    /* getTextureManager */ public TextureManager func_110434_K() { return field_71446_o; }
    /* getResourceManager */ public IResourceManager func_110442_L() { return resourceManager; }
    /* getRenderManager */ public RenderManager func_175598_ae() { return renderManager; }

    /* displayGuiScreen: closes the current screen, then lays out and initialises the new one */
    public void func_147108_a(GuiScreen screen) {
        // A null screen simply closes here. Minecraft substitutes the main menu when no world is
        // loaded and the game-over screen when the player is dead.
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, guiWidth, guiHeight);
    }
}
