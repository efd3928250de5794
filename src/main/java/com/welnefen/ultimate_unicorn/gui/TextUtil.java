/*
 * Splits a chat line around one <url>…</url> pair, returning the text with the URL coloured red,
 * then reset, together with the bare URL, or the unchanged text and a null URL when the line has
 * no tag.
 */
package com.welnefen.ultimate_unicorn.gui;

public class TextUtil {
	
	public static class FormattedUrlChatMessage {
		public final String formattedMessage;
		public final String url;
		
		public FormattedUrlChatMessage(final String formattedMessage, final String url) {
			this.formattedMessage = formattedMessage;
			this.url = url;
		}
	}
	
	public static FormattedUrlChatMessage formatUrlChatMessage(final String rawMessage) {
    	final int urlStart = rawMessage.indexOf("<url>");
		final int urlEnd = rawMessage.indexOf("</url>");
		
		if (-1 == urlStart) {
			return new FormattedUrlChatMessage(rawMessage, null);
		} else {
			final String start = rawMessage.substring(0, urlStart);
			// The tag lengths are 5 and 6, so "a<url>b</url>c" yields url "b".
			final String urlStr = rawMessage.substring(urlStart+5, urlEnd);
			final String end = rawMessage.substring(urlEnd+6);

			return new FormattedUrlChatMessage(start+ChatFormatting.RED+urlStr+ChatFormatting.RESET+end, urlStr);
		}
	}
}
