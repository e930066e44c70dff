/*
 * Wraps a JButton that shows an image, plus text when given, with no border, fill or focus ring,
 * sized to the image. The button is created only when imgOff is non-empty; otherwise jButton stays
 * null and every other method throws a NullPointerException on use. addMouseListener swaps the
 * image shown on hover by changing the shared imageIcon.
 */
package com.quatanor.common;

import com.quatanor.util.ImageUtil;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;

public class OpaqureJButton {
	private static final long serialVersionUID = 1L;
	
	JButton jButton;
	ImageIcon imageIcon;
	String imgOn;
	String imgOff;
	
	public OpaqureJButton(String text, String imgOff) {
		if(imgOff != null && !"".equals(imgOff)) {
			imageIcon = ImageUtil.createImageIcon(imgOff);
			
			if(text != null && !"".equals(text)){
				jButton = new JButton(text, imageIcon);
			} else {
				jButton = new JButton(imageIcon);
			}

			jButton.setBorderPainted(false);
			jButton.setContentAreaFilled(false);
			jButton.setFocusPainted(false);
			
			// One pixel is added each way, so an 80x30 image gives an 81x31 button.
			jButton.setPreferredSize(new Dimension((imageIcon.getIconWidth() + 1), (imageIcon.getIconHeight() + 1)));
		}
	}
	
	public JButton getJButton() {
		return this.jButton;
	}
	
	public void addMouseListener(final String imgOff, final String imgOn) {
		jButton.addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent e) {}

			@Override
			public void mouseEntered(MouseEvent e) {
				// Replacing the image inside the ImageIcon the button already holds changes what
				// it draws without calling setIcon. createImageIcon is called again on each enter
				// and exit.
				imageIcon.setImage(ImageUtil.createImageIcon(imgOn).getImage());
			}

			@Override
			public void mouseExited(MouseEvent e) {
				imageIcon.setImage(ImageUtil.createImageIcon(imgOff).getImage());
			}

			@Override
			public void mousePressed(MouseEvent e) {}

			@Override
			public void mouseReleased(MouseEvent e) {}
			
		});
	}
	
	public void addActionListener(ActionListener actionListener) {
		jButton.addActionListener(actionListener);
	}
	
	public void setBorder(Border border) {
		jButton.setBorder(border);
	}

	public void setPreferredSize(Dimension dimension) {
		jButton.setPreferredSize(dimension);
	}
}
