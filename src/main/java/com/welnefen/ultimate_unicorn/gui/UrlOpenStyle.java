/*
 * Wraps another Style and hands every formatting query and setter to that wrapped style, except
 * the click-event getter. When a url is set, asking for the click event opens that url through the
 * client proxy and returns null in place of an event. Setters change the wrapped style but return
 * the wrapper, and copies wrap the copied style with the same url, so the link behaviour survives
 * chained calls and copying.
 */
package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.CombinedClientProxy;

import java.net.URI;

import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class UrlOpenStyle extends Style {
	private Style orig;
	private String url;

	public UrlOpenStyle( Style original, String url ) {
		this.orig = original;
		this.url = url;
	}

	// Opens the URL directly instead of handing out a click event
	public ClickEvent func_150235_h() { 
		// A null url falls back to the wrapped style's own click event. With a url, a malformed
		// URI or any failure while opening it is only printed, and null is still returned.
		if( null != url ) {
			try {
				CombinedClientProxy.openUrl( new URI( url ) );
			} catch( Exception ex ) {
				ex.printStackTrace();
			}
			return null;
		} else return orig.func_150235_h(); 
	}

	@Override
	public TextFormatting func_150215_a() {
		return orig.func_150215_a();
	}

	@Override
	public boolean func_150223_b() {
		return orig.func_150223_b();
	}

	@Override
	public boolean func_150242_c() {
		return orig.func_150242_c();
	}

	@Override
	public boolean func_150236_d() {
		return orig.func_150236_d();
	}

	@Override
	public boolean func_150234_e() {
		return orig.func_150234_e();
	}

	@Override
	public boolean func_150233_f() {
		return orig.func_150233_f();
	}

	@Override
	public HoverEvent func_150210_i() {
		return orig.func_150210_i();
	}

	@Override
	public String func_179986_j() {
		return orig.func_179986_j();
	}

	@Override
	public Style func_150238_a(TextFormatting color) {
		// Each setter changes the wrapped style and returns this wrapper rather than the wrapped
		// style, so a chain of setters keeps the url behaviour.
		orig.func_150238_a( color ); return this;
	}

	@Override
	public Style func_150227_a(Boolean bold) {
		orig.func_150227_a( bold ); return this;
	}

	@Override
	public Style func_150217_b(Boolean italic) {
		orig.func_150217_b( italic ); return this;
	}

	@Override
	public Style func_150225_c(Boolean strikethrough) {
		orig.func_150225_c( strikethrough ); return this;
	}

	@Override
	public Style func_150228_d(Boolean underlined) {
		orig.func_150228_d( underlined ); return this;
	}

	@Override
	public Style func_150237_e(Boolean obfuscated) {
		orig.func_150237_e( obfuscated ); return this;
	}

	public Style setChatClickEvent(ClickEvent event) {
		orig.func_150241_a( event ); return this;
	}

	public Style setChatHoverEvent(HoverEvent event) {
		orig.func_150209_a( event ); return this;
	}

	@Override
	public Style func_150221_a(Style parent) {
		orig.func_150221_a( parent ); return this;
	}

	@Override
	public String toString() {
		// The text shows the wrapped style's own description but not the url.
		return "UrlOpenStyle: ("+orig.toString()+")";
	}

	@Override
	public Style func_150232_l() {
		// Both copy methods wrap the wrapped style's copy with the same url, so the copy also
		// opens the link.
		return new UrlOpenStyle( orig.func_150232_l(), url );
	}

	@Override
	public Style func_150206_m() {
		return new UrlOpenStyle( orig.func_150206_m(), url );
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String func_150218_j() {
		return orig.func_150218_j();
	}
}
