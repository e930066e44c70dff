package com.quatanor.util;

import com.quatanor.Main;

import java.awt.Color;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * @Class Name : ImageUtil
 * @Description : 이미지, 색상 관련 Util 정의 Class
 */
public class ImageUtil {

	/**
	 * Loads a class-path image relative to com.quatanor.Main (for example "img/icon_info.png").
	 * A missing resource is reported and gives null.
	 */
	public static ImageIcon createImageIcon(String path) {
		URL imgURL = Main.class.getResource(path);
		if (imgURL == null) {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
		return new ImageIcon(imgURL);
	}

	// "#rrggbb" -> Color
	public static Color hexToRgb(String colorStr) {
		return Color.decode(colorStr);
	}
}
