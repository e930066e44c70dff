/*
 * Builds and runs a fixed-size, non-resizable window that shows one image beside the inherited
 * menu bar. The constructor sets the inherited current_menu, calls makeUI, then queues a notice
 * about refreshing address data if updateCheck is above 90. Closing the window asks for
 * confirmation, and on Yes calls updateMode and then db.disConn. setVisibleFrame and setBoundFrame
 * work on the same frame and inherited state.
 */
package com.quatanor.frame;

import com.quatanor.common.Common;
import com.quatanor.common.OpaqureJButton;
import com.quatanor.util.ImageUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class RoadAddrUsedFrame extends Common {
	
	static final int ROADADDR_USED_FRAME_WIDTH = 720;
	
	private JFrame frame;
	private JPanel main_panel;
	private GridBagConstraints grid;
	
	public RoadAddrUsedFrame() { // 생성자
		
		current_menu = 5;
		
		makeUI();
		
		// invokeLater runs this after the constructor and the events already queued, when frame
		// exists; 91 shows the notice, 90 does not.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if(updateCheck > 90) {
					JOptionPane.showMessageDialog(frame,
							"주소정보 갱신이 필요합니다.\n도로명주소 주소기반산업지원서비스에서 최신 주소정보를 다운로드하여 갱신하시기 바랍니다.",
							"Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
				}
			}
		});
		
	}
	
	public void makeUI() {
		
		frame = new JFrame("PC용 주소검색기");
		// Swing runs windowClosing before applying the default close operation, so the operation
		// set inside the listener decides how this close ends.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent winEvt) {
				
				int confirm = JOptionPane.showConfirmDialog(frame, "프로그램을 종료하시겠습니까?",
						null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_question.png"));
				
				if(confirm == JOptionPane.YES_OPTION) {
					
					// Placed before db.disConn, so updateMode runs before the disconnect.
					updateMode();
					
                   	db.disConn();
					
                   	frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                   	
				} else {
					// On No the window stays open, and the listener runs again on the next close
					// attempt.
					frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				}
				
			}
        });
		
		ImageIcon icon = ImageUtil.createImageIcon("img/icon_new.png");
		
        frame.setIconImage(icon.getImage());
		// The 700-wide main_panel, with its 10-pixel left border, and the menu bar share this
		// 850-wide frame; resizing is off, so these sizes hold.
		frame.setSize(850, 800);
		frame.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		frame.setResizable(false);
		frame.getContentPane().setBackground(Color.WHITE);
		
		JPanel frame_panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		frame_panel.setBackground(Color.WHITE);
		
		main_panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		main_panel.setPreferredSize(new Dimension(700, 760));
		main_panel.setBackground(Color.WHITE);
		main_panel.setBorder(new EmptyBorder(0, 10, 0, 0));
		
		JPanel space1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		// A 690 by 10 spacer, from 720 - 30, leaves a 10-pixel gap above the image.
		space1.setPreferredSize(new Dimension(ROADADDR_USED_FRAME_WIDTH - 30, 10));
		space1.setBackground(Color.WHITE);
		
		OpaqureJButton img1 = new OpaqureJButton(null, "img/img_roadaddr_used3.jpg");
		
		main_panel.add(space1);
		main_panel.add(img1.getJButton());
		
		// A Swing component has only one parent, so adding menuBar here takes it from any
		// container that held it before.
		frame_panel.add(menuBar);
		frame_panel.add(main_panel);
		
		frame.add(frame_panel);
		// Set after setSize, since both helpers are given the frame to work out its position.
		frame.setLocation(getFrameBoundX(frame), getFrameBoundY(frame));
		
	}
	
	public void layout(Component component, int x, int y, int width, int height) {
		grid.gridx = x;
		grid.gridy = y;
		grid.gridwidth = width;
		grid.gridheight = height;
		main_panel.add(component, grid);
	}
	
	/**
	 * Hiding also disposes the frame; showing selects child 3 of menuBar, which must be a
	 * JToggleButton or the cast throws ClassCastException.
	 */
	@Override
	public void setVisibleFrame(boolean visible) {
		
		frame.setVisible(visible);
		
		if(visible == false) frame.dispose();
		else {
			JToggleButton menu = (JToggleButton)menuBar.getComponent(3);
			menu.setSelected(true);
		}
		
	}
	
	/**
	 * Does nothing here and always returns 0.
	 */
	@Override
	public int updateEditList() {
		
		return 0;
	}
	
	/**
	 * The change argument is ignored; the frame's current screen position is always copied into
	 * the inherited fields.
	 */
	@Override
	public void setBoundFrame(boolean change) {
		frame_position = true;
		frame_bound_x = frame.getX();
		frame_bound_y = frame.getY();
	}
	
}
