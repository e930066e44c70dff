/*
 * Wraps a JLabel that shows an animated loading icon and text over a background image, handed to
 * callers through getJLabel. The text, size and font setters pass straight to the wrapped label.
 */
package com.quatanor.common;

import com.quatanor.util.ImageUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * LoadingJLabel 객체
 *
 */
public class LoadingJLabel {
	private JLabel label = null; // 실제 종속되서 사용될 라벨 객체
	
	private ImageIcon icon = ImageUtil.createImageIcon("img/bg_layer_loading.png"); // 로딩 배경이미지
	
	public LoadingJLabel() {
		label = new JLabel() {
			@Override
			public void paintComponent(Graphics g) {
				// The background goes down before super.paintComponent, so the icon and text paint
				// over it; setOpaque(false) keeps the label from filling over the image.
				g.drawImage(icon.getImage(), 0, 0, null);
				super.paintComponent(g);
			}
		};
		
		Font font_n = label.getFont();
		font_n = font_n.deriveFont(14f);
		label.setFont(font_n);
		
		label.setOpaque(false);
		label.setIcon(ImageUtil.createImageIcon("img/loading.gif"));
		label.setBorder(new EmptyBorder(35, 20, 0, 0));
	}
	
	public void setText(String text) {
		label.setText(text);
	}
	
	public void setPreferredSize(Dimension dimension) {
		label.setPreferredSize(dimension);
	}
	
	public JLabel getJLabel() {
		return label;
	}
	
	public void setFont(Font font) {
		label.setFont(font);
	}
}
