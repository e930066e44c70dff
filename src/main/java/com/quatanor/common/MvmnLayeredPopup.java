/*
 * Builds a floating panel that shows rows of a lot-number address and a remark in a read-only
 * two-column table over an image background. The constructor does all the work: it sizes the close
 * bar, columns and scroll area from the image's size, places the panel beside a given cell
 * rectangle, and adds it to the frame's popup layer. Closing only hides it.
 */
package com.quatanor.common;

import com.quatanor.util.ImageUtil;
import com.quatanor.util.MultiLineTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

/**
 * MvmnLayeredPopup 객체
 *
 */
public class MvmnLayeredPopup {
	private ImageIcon icon; // 이동내역 Layer팝업
	
	private JPanel layerPopup; // LayeredPopup Panel
	private JScrollPane panelScroll; // Table Scroll Panel
	private JTable table; // 주소목록 Table
	private DefaultTableModel modelResult;
	
	private String[] header = {"지번주소", "비고"};
	
	public MvmnLayeredPopup(final JFrame frame, Rectangle cellRect, int leftPadding, String[][] datas) {
		icon = ImageUtil.createImageIcon("img/bg_mvmn_layer_popup.png");
		
		JButton btn_close = new JButton(ImageUtil.createImageIcon("img/btn_close.png"));
		btn_close.setBorderPainted(false);
		btn_close.setFocusPainted(false);
		btn_close.setPreferredSize(new Dimension(16, 16));
		btn_close.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		
		JPanel top = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0,0));
		top.setPreferredSize(new Dimension(icon.getIconWidth(), 16));
		// A fully transparent background lets the layer image show through the close bar.
		top.setBackground(new Color(0f, 0f, 0f, 0f));
		top.add(btn_close);
		
		layerPopup = new JPanel(new BorderLayout(0, 9)) {
			@Override
			public void paintComponent(Graphics g) {
				// The image is drawn first at its own size; super.paintComponent then fills with
				// the fully transparent background set below, which leaves the image visible.
				g.drawImage(icon.getImage(), 0, 0, icon.getIconWidth(), icon.getIconHeight(), null, null);
				super.paintComponent(g);
			}
		};
		layerPopup.setBorder(new EmptyBorder(20,19,21,21));
		layerPopup.setBackground(new Color(0f, 0f, 0f, 0f));
		
		// TableModel
		modelResult = new DefaultTableModel(datas, header) {
			// Column별 Editable 설정
			@Override 
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				// Every cell is read-only, so clicking a cell never starts an edit.
				return false;
			}
			
			// Column별 Class 설정
			@Override 
			public Class getColumnClass(int columnIndex) {
				// The type comes from the first row; because datas is String[][], this is String,
				// which JTable resolves to the Object.class renderer set below.
				return getValueAt(0, columnIndex).getClass();
			}
		};
		
		// Table에 Model 바인딩
		table = new JTable(modelResult);
		table.setSelectionBackground(ImageUtil.hexToRgb("#e9f3f6"));
		table.setDefaultRenderer(Object.class, new MultiLineTableCellRenderer());
		// Column 0 gets the image width minus 80 for column 1 and 20 more, matching the scroll
		// pane width of image width minus 20; a 400-px image gives 300 and 80.
		table.getColumnModel().getColumn(0).setPreferredWidth((icon.getIconWidth())-80-20); //Column1 가로사이즈 변경
		table.getColumnModel().getColumn(1).setPreferredWidth(80); //Column2 가로사이즈 변경
		table.getTableHeader().setReorderingAllowed(false); // 칼럼 순서변경 안되게
		// With no UI delegate the header row is not painted, so only data rows show.
		table.getTableHeader().setUI(null);
		
		panelScroll = new JScrollPane(table);
		panelScroll.setPreferredSize(new Dimension((icon.getIconWidth())-20, (icon.getIconHeight())-20));
		
		layerPopup.add(top, BorderLayout.NORTH);
		layerPopup.add(panelScroll, BorderLayout.CENTER);
		
		// An empty listener makes the panel take mouse events itself, so clicks on it do not reach
		// components beneath.
		layerPopup.addMouseListener(new MouseListener() {
			@Override
			public void mouseReleased(MouseEvent e) {}
			
			@Override
			public void mousePressed(MouseEvent e) {}
			
			@Override
			public void mouseExited(MouseEvent e) {}
			
			@Override
			public void mouseEntered(MouseEvent e) {}
			
			@Override
			public void mouseClicked(MouseEvent e) {}
		});
		
		// The panel's right edge ends 30 px left of cellRect.x plus leftPadding; x=500, padding 20
		// and a 400-px image give 500+20-430=90.
		int x = cellRect.x + leftPadding - (icon.getIconWidth() + 30);
		// Centred on the frame height: a 790-px frame and 300-px image give 395-150=245.
		int y = frame.getHeight()/2 - icon.getIconHeight()/2;
		layerPopup.setBounds(x, y, icon.getIconWidth(), icon.getIconHeight());
		layerPopup.setVisible(true);
		
		// POPUP_LAYER keeps the panel above the frame's ordinary content.
		frame.getLayeredPane().add(layerPopup, JLayeredPane.POPUP_LAYER);
	}
	
	// Visible 여부 설정
	public void setVisible(boolean visible) {
		// The panel stays in the layered pane; this only shows or hides it.
		layerPopup.setVisible(visible);
	}
}
