// Plain stand-in for Forge's GuiConfig (host): lists config elements; Done returns to the parent screen.
package net.minecraftforge.fml.client.config;

import java.io.IOException;
import java.util.List;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen
{
    /** Id of the Done button. */
    public static final int DONE = 2000;

    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String title;

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title)
    {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }

    @Override
    public void func_73866_w_()
    {
        field_146292_n.add(new GuiButton(DONE, field_146294_l / 2 - 100, field_146295_m - 29, 200, 20, "Done"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        func_73732_a(field_146289_q, title, field_146294_l / 2, 8, 0xFFFFFF);
        int y = 30;
        for (IConfigElement e : configElements)
        {
            func_73732_a(field_146289_q, e.getName() + (e.isProperty() ? " = " + e.get() : ""), field_146294_l / 2, y, 0xFFFFFF);
            y += 12;
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException
    {
        // Done only returns to the parent here; Forge's GuiConfig first saves edited entries and
        // posts its config-changed events.
        if (button.field_146127_k == DONE) field_146297_k.func_147108_a(parentScreen);
    }
}
