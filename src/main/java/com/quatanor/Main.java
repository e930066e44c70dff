/*
 * Starts the app: shows a centered translucent loading popup, claims a monitor port so only one
 * instance runs, opens the database, and then hands off to the next window. If the port cannot be
 * claimed, it shows an error dialog and disposes the popup without touching the database. On first
 * run it stores the SQL date in two config rows before reading the update-check day count. That
 * count picks the settings window or one of two search windows. The popup is always disposed
 * before the next window is made visible.
 */
package com.quatanor;

import com.quatanor.common.Common;
import com.quatanor.common.DBHandler;
import com.quatanor.common.LoadingJLabel;
import com.quatanor.frame.SearchFrame;
import com.quatanor.frame.SearchMiniFrame;
import com.quatanor.frame.SettingFrame;
import com.quatanor.model.ModelCfg;
import com.quatanor.util.ImageUtil;
import com.quatanor.util.Monitor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.net.SocketException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Main extends Common {

	public static void main(String[] args) {

		// Dimension Size
		int layerPopupWidth = 350;
		// Frame and label share these sizes, so the label fills the undecorated frame exactly.
		int layerPopupHeight = 165;

		String layer_txt = "<html>&nbsp;&nbsp;<b>서비스를 불러오는 중입니다.</b></html>";

		// LOADING JLABEL
		LoadingJLabel popup_layer = new LoadingJLabel();
		popup_layer.setText(layer_txt);
		popup_layer.setPreferredSize(new Dimension(layerPopupWidth, layerPopupHeight));

		// PANEL
		JPanel frame_panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		frame_panel.add(popup_layer.getJLabel());
		// Alpha 0 makes the panel transparent, so only the loading label shows.
		frame_panel.setBackground(new Color(0, 255, 0, 0));

		// FRAME
		JFrame main_frame = new JFrame("PC용 주소검색기");
		main_frame.setAlwaysOnTop(true);
		ImageIcon icon = ImageUtil.createImageIcon("img/icon_new.png");
		main_frame.setIconImage(icon.getImage());
		// Swing allows a non-opaque frame background only on an undecorated frame, so this call
		// must come before the transparent setBackground.
		main_frame.setUndecorated(true);
		main_frame.setSize(layerPopupWidth, layerPopupHeight);
		main_frame.setResizable(false);
		main_frame.setBackground(new Color(0, 255, 0, 0));
		main_frame.add(frame_panel);

		// Frame Location
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice defaultScreen = ge.getDefaultScreenDevice();
		Rectangle rect = defaultScreen.getDefaultConfiguration().getBounds();
		// Centers on the default screen; on a 1920x1080 screen at the origin this gives x = 960 -
		// 175 = 785 and y = 540 - 82 = 458.
		int x = (int) rect.getCenterX() - main_frame.getWidth() / 2;
		int y = (int) rect.getCenterY() - main_frame.getHeight() / 2;

		main_frame.setLocation(x, y);
		main_frame.setVisible(true);

		// A SocketException from claiming the monitor port is taken to mean another instance
		// already holds it.
		try {
			// setting monitor port
			Monitor.monotoring();
		} catch (SocketException e) {
			JOptionPane.showMessageDialog(main_frame, "이미 실행중입니다.",
					"Message", JOptionPane.ERROR_MESSAGE, ImageUtil.createImageIcon("img/icon_error.png"));
			main_frame.setVisible(false);
			main_frame.dispose();
			return;
		}

		// Database Creation
		db = new DBHandler();

		// first run: record install date
		if ("".equals(db.selectInstallDate())) {
			// Both config rows are set to today's date as formatted by the database, not by Java.
			db.updateCfg("01", "01", null, "CFG_VAL=TO_CHAR(SYSDATE, 'YYYY-MM-DD')");
			db.updateCfg("01", "02", null, "CFG_VAL=TO_CHAR(SYSDATE, 'YYYY-MM-DD')");
		}

		updateCheck = db.selectUpdateCheck();

		// Checks are ordered from largest: 95 opens settings visibly, 40 sets monthCheck and opens
		// settings hidden, and 10 opens a search window.
		if (updateCheck > 90) {
			// exceed 90 days
			SettingFrame setting = new SettingFrame();

			main_frame.setVisible(false);
			main_frame.dispose();

			setting.setVisibleFrame(true);

		} else if (updateCheck > 37) {
			// exceed 37 days
			monthCheck = true;
			SettingFrame setting = new SettingFrame();

			main_frame.setVisible(false);
			main_frame.dispose();

			setting.setVisibleFrame(false, true);

		} else {
			Vector<ModelCfg> cfg = db.selectCfgList("01", "04", false);
			// The first row of config group 01/04 holds the last mode, and "MN" selects the mini
			// frame.
			APP_LAST_MODE = cfg.get(0).getCfgVal();

			if ("MN".equals(APP_LAST_MODE)) {
				// mini mode
				SearchMiniFrame search = new SearchMiniFrame(updateCheck);

				main_frame.setVisible(false);
				main_frame.dispose();

				search.setVisibleFrame(true);
			} else {
				// normal mode
				SearchFrame search = new SearchFrame(updateCheck);

				main_frame.setVisible(false);
				main_frame.dispose();

				search.setVisibleFrame(true);
			}
		}
	}

	/**
	 * These overrides are empty because Main only launches other frames.
	 */
	@Override
	public void setVisibleFrame(boolean visible) {

	}

	@Override
	public void setBoundFrame(boolean change) {

	}

	@Override
	public int updateEditList() {
		return 0;
	}

}
