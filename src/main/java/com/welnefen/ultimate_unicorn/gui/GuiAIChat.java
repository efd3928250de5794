/*
 * Runs a chat screen where the player types into a single-line field and reads replies from an
 * OracleAI in a multiline field below it. The setup method builds the speak and cancel buttons and
 * both fields. Each key press goes to both fields, then re-enables the speak button only while the
 * input holds non-blank text, and routes Enter to the speak button and Escape to the cancel
 * button. Speaking writes a reply into the lower field and clears the input. Cancel hands the
 * stored previous screen to field_146297_k.
 */
package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.UpdateChecker;
import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.chat.ai.OracleAI;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;

import org.lwjgl.input.Keyboard;

public class GuiAIChat extends GuiScreen {
    protected TileEntityMagicalHorseInventory tileEntity;

    private GuiTextField sendTextField;
    private GuiMultilineTextField receiveTextField;
    private GuiButton doneBtn;
    private GuiButton cancelBtn;
    /**
     * Screen to return to on cancel, also checked when speaking; GuiHandler passes null here for
     * id -3.
     */
    private GuiScreen last;

    /**
     * Static, so every GuiAIChat instance shares this one OracleAI object.
     */
    private static final OracleAI oracleAI = new OracleAI();

    public GuiAIChat(TileEntityMagicalHorseInventory tileEntity, GuiScreen last) {
        this.tileEntity = tileEntity;
        this.last = last;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        Keyboard.enableRepeatEvents(true);
        UpdateChecker.getProperties();
        this.field_146292_n.clear();
        // Both buttons are 150 wide with an 8-pixel gap centred on the screen; for width 400,
        // speak spans x 46 to 196 and cancel 204 to 354, both at y = height/4 + 132.
        this.field_146292_n.add(this.doneBtn = new GuiButton(0, this.field_146294_l / 2 - 4 - 150,
                this.field_146295_m / 4 + 120 + 12,
                150, 20, I18n.func_135052_a("chatAIGui.speakButton", new Object[0])));
        this.field_146292_n.add(this.cancelBtn = new GuiButton(1, this.field_146294_l / 2 + 4,
                this.field_146295_m / 4 + 120 + 12,
                150, 20, I18n.func_135052_a("gui.cancel", new Object[0])));

        this.sendTextField = new GuiTextField(2, this.field_146289_q, this.field_146294_l / 2 - 150, 50, 300, 20);
        this.sendTextField.func_146203_f(32767);
        this.sendTextField.func_146195_b(true);
        // The input starts empty, so the check below leaves the speak button disabled until text
        // is typed.
        this.sendTextField.func_146180_a("");

        this.receiveTextField = new GuiMultilineTextField(3, this.field_146289_q, this.field_146294_l / 2 - 150, 90, 300, 60);
        this.receiveTextField.func_146203_f(32767);
        this.receiveTextField.func_146184_c(false);
        // The lower field opens with the oracle's starter text, not blank.
        this.receiveTextField.func_146180_a(this.oracleAI.getConversationStarter());
        this.doneBtn.field_146124_l = (this.sendTextField.func_146179_b().trim().length() > 0);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.sendTextField.func_146192_a(mouseX, mouseY, mouseButton);
        this.receiveTextField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73876_c() {
        // Only the input field gets this per-tick call; the reply field does not.
        sendTextField.func_146178_a();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_73732_a(this.field_146289_q, I18n.func_135052_a("chatAIGui.topTitle", new Object[0]),
                this.field_146294_l / 2, 20, 16777215);
        this.func_73731_b(this.field_146289_q, I18n.func_135052_a("chatAIGui.sendTitle", new Object[0]),
                this.field_146294_l / 2 - 150, 37, 10526880);
        sendTextField.func_146194_f();
        this.func_73731_b(this.field_146289_q, I18n.func_135052_a("chatAIGui.receiveTitle", new Object[0]),
                this.field_146294_l / 2 - 150, 77, 10526880);
        receiveTextField.func_146194_f();
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Disabled buttons are ignored, so pressing Enter on blank input, which calls this with
        // doneBtn directly, does nothing.
        if (button.field_146124_l) {
            if (button.field_146127_k == 1) {
                this.field_146297_k.func_147108_a(last);
            }
            else if (button.field_146127_k == 0) {
                // When the previous screen is a non-magical horse inventory, the default response
                // is shown whatever was typed; when last is null, as from GuiHandler, the typed
                // text goes to getResponse.
                if (null != last && last instanceof GuiMagicalHorseInventory
                        && !((GuiMagicalHorseInventory) last).isMagical()) {
                    receiveTextField.func_146180_a(oracleAI.getDefaultResponse());
                }
                else {
                    receiveTextField.func_146180_a(oracleAI.getResponse(sendTextField.func_146179_b()));
                }
                // The input is cleared after the reply is set, so the text sent is the text
                // present when speaking.
                sendTextField.func_146180_a("");
            }
            else if (button.field_146127_k == 4) {
                //do nothing
            }
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Every key, Enter and Escape included, reaches both fields before the button state is
        // worked out.
        this.sendTextField.func_146201_a(typedChar, keyCode);
        this.receiveTextField.func_146201_a(typedChar, keyCode);
        // Recomputed after the field has taken the key, so an Enter right after typing sees the
        // current text.
        this.doneBtn.field_146124_l = (this.sendTextField.func_146179_b().trim().length() > 0);
        // Keys other than Enter, numpad Enter and Escape only edit text.
        if (keyCode != Keyboard.KEY_RETURN && keyCode != Keyboard.KEY_NUMPADENTER) {
            if (keyCode == Keyboard.KEY_ESCAPE) {
                this.func_146284_a(this.cancelBtn);
            }
        } else {
            this.func_146284_a(this.doneBtn);
        }
    }
}
