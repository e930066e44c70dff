/*
 * Builds a radio button whose label is an HTML fragment with an img tag, so Swing's HTML rendering
 * draws the picture. The button is built only when the image resource is found; otherwise jRadio
 * stays null and the delegating methods throw.
 */
package com.quatanor.common;

import com.quatanor.Main;
import com.quatanor.util.ImageUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

public class RadioWithImage {
	JRadioButton jRadio;
	ImageIcon imageIcon;
	String url;
	
	public RadioWithImage(String img_path) {
		// A relative name resolves against the com.quatanor package of Main.
		URL imgURL = com.quatanor.Main.class.getResource(img_path);
		if(imgURL != null) {
			// imageIcon is used only to size the button.
			imageIcon = ImageUtil.createImageIcon(img_path);
			url = new StringBuilder("<html><body><img src='").append(imgURL.toString()).append("'></body></html>").toString();

			jRadio = new JRadioButton(url);
			
			jRadio.setBorderPainted(false);
			jRadio.setContentAreaFilled(false);
			jRadio.setFocusPainted(false);
			// A 100x40 image gives a 130x41 button: width plus 30, height plus 1.
			jRadio.setPreferredSize(new Dimension((imageIcon.getIconWidth() + 30), (imageIcon.getIconHeight() + 1)));
		}
	}
	
	public JRadioButton getJRadioButton() {
		return this.jRadio;
	}
	
	public void setBackground(Color bg) {
		jRadio.setBackground(bg);
	}
	
	public void addActionListener(ActionListener actionListener) {
		jRadio.addActionListener(actionListener);
	}
	
	public void setSelected(boolean selected) {
		jRadio.setSelected(selected);
	}
}
