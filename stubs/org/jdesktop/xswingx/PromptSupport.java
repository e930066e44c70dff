/*
 * Stand-in for org.jdesktop.xswingx.PromptSupport (the old xswingx library, which no registry
 * serves). It hands on to SwingX's org.jdesktop.swingx.prompt.PromptSupport, with only the members
 * the search windows call.
 */
package org.jdesktop.xswingx;

import java.awt.Color;

import javax.swing.text.JTextComponent;

public class PromptSupport {

	public static void setPrompt(String promptText, JTextComponent textComponent) {
		org.jdesktop.swingx.prompt.PromptSupport.setPrompt(promptText, textComponent);
	}

	public static void setForeground(Color promptForeground, JTextComponent textComponent) {
		org.jdesktop.swingx.prompt.PromptSupport.setForeground(promptForeground, textComponent);
	}
}
