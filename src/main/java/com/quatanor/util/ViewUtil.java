package com.quatanor.util;

import java.awt.Desktop;
import java.awt.Frame;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * @Class Name : ViewUtil
 * @Description : 뷰 관련 Util 정의 Class
 */
public class ViewUtil {
	
	/**
	 * @Method Name : openSystemView
	 * @param file
	 * @param openTitle
	 * @Description 해당 파일을 열수 모듈이 있는지 체크하고 화면에 띄운다.
	 */
	public static void openSystemView(File file,String openTitle, Frame frame){
		try {
			// A missing file shows an error dialog instead of being passed to the desktop.
			if (file.exists()) {
				if (Desktop.isDesktopSupported()) {
					Desktop.getDesktop().open(file);
				} else {
					JOptionPane.showMessageDialog(frame, openTitle + "파일형식을 지원하는 뷰어가 필요합니다."
							, "Message", JOptionPane.ERROR_MESSAGE, ImageUtil.createImageIcon("img/icon_error.png"));
				}
			} else {
				JOptionPane.showMessageDialog(frame,"파일이 존재하지않습니다."
						, "Message", JOptionPane.ERROR_MESSAGE, ImageUtil.createImageIcon("img/icon_error.png"));
			}
		} catch (Exception ex) {
			// Exceptions from Desktop.open are only printed, and no dialog is shown.
			ex.printStackTrace();
		}
	}
	

}
