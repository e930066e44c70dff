package com.quatanor.frame;

import com.quatanor.common.Common;
import com.quatanor.common.OpaqureJButton;
import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelSig;
import com.quatanor.model.ModelTab;
import com.quatanor.util.ClipboardKeyAdapter;
import com.quatanor.util.ImageUtil;
import com.quatanor.util.MultiLineTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class SearchFrame extends Common {
	/**
	 * Subtracted from the edit-mode widths of the frame, the table headers and the panels.
	 */
	private int JTABLE_JIBUN_SUB_COLUMN_WIDTH = 0;
	// Basic
	private JFrame searchFrame;
	private JPanel panelSearch;
	private JPanel panelSearchLeft;
	private JPanel panelSearchRight;
	private JPanel panelResult;
	private JTable tableResult;

	// 편집기능 Component
	private JPanel panelLayoutEdit;
	private JPanel panelBtnEdit;
	private JPanel panelEdit;
	private JScrollPane panelEditScroll;
	private JScrollPane panelEditScroll2;
	private JScrollPane panelEditScroll3;
	private JScrollPane panelEditScroll4;
	private JScrollPane panelEditScroll5;
	private JScrollPane panelEditScroll6;
	private Vector<String> tableEditHeader;
	private JTable tableEdit;
	private JTable tableEdit2;
	private JTable tableEdit3;
	private JTable tableEdit4;
	private JTable tableEdit5;
	private JTable tableEdit6;
	private DefaultTableModel modelEdit;
	private DefaultTableModel modelEdit2;
	private DefaultTableModel modelEdit3;
	private DefaultTableModel modelEdit4;
	private DefaultTableModel modelEdit5;
	private DefaultTableModel modelEdit6;
	private Vector<Vector> vectorEditTemp;
	private Vector<Vector> vectorEditTemp2;
	private Vector<Vector> vectorEditTemp3;
	private Vector<Vector> vectorEditTemp4;
	private Vector<Vector> vectorEditTemp5;
	private Vector<Vector> vectorEditTemp6;
	private Vector<ModelTab> vectorTabName;
	private String tabTitleName;
	private String tabTitleName2;
	private String tabTitleName3;
	private String tabTitleName4;
	private String tabTitleName5;
	private String tabTitleName6;

	private JComboBox<ModelCfg> cmbbxCtp;
	private JComboBox<ModelSig> cmbbxSig;
	private JTextField txtRn;
	private JTextField txtRnSub;
	private JTextField txtDbMaSn;
	private JTextField txtDbSbSn;
	private JButton btnSearch;

	// temp 데이터 변수
	private boolean editOnOff;

	// 기본정보 변수
	private Vector<ModelCfg> searchTypeList;
	private int searchTypeIndex;
	private Vector<ModelCfg> resultCopyList;
	private String[] tableSearchSort;
	private int[] tableSearchWidth;
	/**
	 * Tab index 1 is the first sheet, because index 0 is the "+" tab.
	 */
	private int tabbedPaneIndex = 1;
	private int tabbedPaneCount = 0;
	private int jtable_road_sub_column_index = 0;
	private int jtable_jibun_sub_column_index = 0;


	/**
	 * Builds the main search frame and wires the tab buttons, the copy button and the switch
	 * between the normal view and edit mode. The four tab buttons read searchTypeList entries 0 to
	 * 3, so the list must have at least four entries.
	 */
	public void makeUI(long time1) {
		// 프레임
		searchFrame = new JFrame("PC용 주소검색기");
		searchFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		searchFrame.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent winEvt) {
				int confirm = JOptionPane.showConfirmDialog(searchFrame, "프로그램을 종료하시겠습니까?", null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, ImageUtil.createImageIcon("img/icon_question.png"));
				// In JOptionPane, OK_OPTION and YES_OPTION are the same value, so a Yes on this
				// YES_NO dialog passes the check.
				if (confirm == JOptionPane.OK_OPTION) {					
					// Both saves run before db.disConn() because they may still need the
					// connection.
					updateMode();
					updateEditList();
					db.disConn();
					// JFrame applies the default close operation only after the window listeners
					// return, so switching it here decides the current close. Yes disposes the
					// frame after saving and disconnecting, No keeps it open. The starting
					// EXIT_ON_CLOSE never applies, because every close passes through this
					// listener first and reassigns the operation.
					searchFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				} else {
					searchFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				}
			}

		});
		ImageIcon icon = ImageUtil.createImageIcon("img/icon_new.png");
		searchFrame.setIconImage(icon.getImage());
		searchFrame.setSize(850, 800);
		searchFrame.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		searchFrame.setResizable(false);
		searchFrame.getContentPane().setBackground(Color.WHITE);

		// Basic Panel
		JPanel main_panel = new JPanel(new BorderLayout(5, 10));
		main_panel.setBackground(Color.WHITE);
		main_panel.setBorder(new EmptyBorder(0, 10, 0, 0));
		panelSearch = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 0));
		panelSearch.setPreferredSize(new Dimension(700, 28));
		panelSearch.setBackground(Color.WHITE);
		panelSearchLeft = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 0));
		panelSearchLeft.setPreferredSize(new Dimension(630, 28));
		panelSearchLeft.setBackground(Color.WHITE);
		panelSearchRight = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		panelSearchRight.setPreferredSize(new Dimension(60, 28));
		panelSearchRight.setBackground(Color.WHITE);
		panelResult = new JPanel(new BorderLayout());
		panelResult.setPreferredSize(new Dimension(700, 663));
		panelResult.setBackground(Color.WHITE);

		// 편집기능 Init
		this.panelLayoutEdit = new JPanel(new BorderLayout());
		this.panelLayoutEdit.setBackground(Color.WHITE);
		this.panelBtnEdit = new JPanel(new GridLayout(2, 1, 0, 10));
		this.panelBtnEdit.setBackground(Color.WHITE);
		this.panelBtnEdit.setBorder(new EmptyBorder(10, 10, 10, 10));
		this.panelEdit = new JPanel(new BorderLayout());
		// With JTABLE_JIBUN_SUB_COLUMN_WIDTH at 0 this panel is 700 pixels wide.
		this.panelEdit.setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 663));
		this.panelEdit.setBackground(Color.WHITE);

		// Called before searchTypeList and btnSearch are used further down in this method.
		searchCpntInit();

		// Type Panel
		JPanel panelType = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panelType.setPreferredSize(new Dimension(700, 30));
		panelType.setBackground(Color.WHITE);
		// 하단 라인
		panelType.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, ImageUtil.hexToRgb("#e0eff4")));

		ImageIcon image_off = ImageUtil.createImageIcon("img/bg_tab_off.png");

		ButtonGroup btn_group = new ButtonGroup();
		JToggleButton btnTab1 = new JToggleButton();
		JToggleButton btnTab2 = new JToggleButton();
		JToggleButton btnTab3 = new JToggleButton();
		JToggleButton btnTab4 = new JToggleButton();
		btnTab1.setVerticalTextPosition(SwingConstants.CENTER);
		btnTab1.setHorizontalTextPosition(SwingConstants.CENTER);
		btnTab1.setText(searchTypeList.get(0).getCfgRem());
		btnTab1.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab1.setIcon(image_off);
		btnTab1.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab1.setBorderPainted(false);
		btnTab1.setContentAreaFilled(false);
		btnTab1.setFocusPainted(false);
		btnTab1.setPreferredSize(new Dimension(112, 30));

		btnTab2.setVerticalTextPosition(SwingConstants.CENTER);
		btnTab2.setHorizontalTextPosition(SwingConstants.CENTER);
		btnTab2.setText(searchTypeList.get(1).getCfgRem());
		btnTab2.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab2.setIcon(image_off);
		btnTab2.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab2.setBorderPainted(false);
		btnTab2.setContentAreaFilled(false);
		btnTab2.setFocusPainted(false);
		btnTab2.setPreferredSize(new Dimension(112, 30));

		btnTab3.setVerticalTextPosition(SwingConstants.CENTER);
		btnTab3.setHorizontalTextPosition(SwingConstants.CENTER);
		btnTab3.setText(searchTypeList.get(2).getCfgRem());
		btnTab3.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab3.setIcon(image_off);
		btnTab3.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab3.setBorderPainted(false);
		btnTab3.setContentAreaFilled(false);
		btnTab3.setFocusPainted(false);
		btnTab3.setPreferredSize(new Dimension(112, 30));

		btnTab4.setVerticalTextPosition(SwingConstants.CENTER);
		btnTab4.setHorizontalTextPosition(SwingConstants.CENTER);
		btnTab4.setText(searchTypeList.get(3).getCfgRem());
		btnTab4.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab4.setIcon(image_off);
		btnTab4.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab4.setBorderPainted(false);
		btnTab4.setContentAreaFilled(false);
		btnTab4.setFocusPainted(false);
		btnTab4.setPreferredSize(new Dimension(112, 30));

		// 버튼 설정
		btnTab4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Inside a ButtonGroup a selected toggle stays selected when clicked again. A
				// repeat click on the active tab therefore re-runs setComponent.
				if (btnTab4.isSelected()) {
					btnTab1.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab2.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab3.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab4.setForeground(ImageUtil.hexToRgb("#09518e"));
					searchTypeIndex = 3;
					setComponent("4");
				}
			}
		});
		btnTab3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (btnTab3.isSelected()) {
					btnTab1.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab2.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab3.setForeground(ImageUtil.hexToRgb("#09518e"));
					btnTab4.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					searchTypeIndex = 2;
					setComponent("3");
				}
			}
		});
		btnTab2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (btnTab2.isSelected()) {
					btnTab1.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab2.setForeground(ImageUtil.hexToRgb("#09518e"));
					btnTab3.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab4.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					searchTypeIndex = 1;
					setComponent("2");
				}
			}
		});
		btnTab1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (btnTab1.isSelected()) {
					btnTab1.setForeground(ImageUtil.hexToRgb("#09518e"));
					btnTab2.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab3.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab4.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					searchTypeIndex = 0;
					setComponent("1");
				}
			}
		});

		btn_group.add(btnTab1);
		btn_group.add(btnTab2);
		btn_group.add(btnTab3);
		btn_group.add(btnTab4);
		panelType.add(btnTab1);
		panelType.add(btnTab2);
		panelType.add(btnTab3);
		panelType.add(btnTab4);
		
		// doClick fires the listeners above, which sets the tab colours and calls setComponent for
		// the restored searchTypeIndex. The listeners must therefore be registered first. A value
		// outside 0 to 3 leaves no tab selected.
		if(searchTypeIndex == 0) {
			btnTab1.doClick();
		} else if(searchTypeIndex == 1) {
			btnTab2.doClick();
		} else if(searchTypeIndex == 2) {
			btnTab3.doClick();
		} else if(searchTypeIndex == 3) {
			btnTab4.doClick();
		}		

		// Frame Panel
		JPanel frame_panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		frame_panel.setBackground(Color.WHITE);

		// MENU
		JPanel panelRight = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
		panelRight.setPreferredSize(new Dimension(252, 29));
		panelRight.setBackground(Color.WHITE);
		OpaqureJButton menuSearch = new OpaqureJButton(null, "img/img_menuMini_new_off.png");
		menuSearch.addMouseListener("img/img_menuMini_new_off.png", "img/img_menuMini_new_on.png");
		menuSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The current search inputs and tab are saved to the shared search_temp fields
				// before the mini frame is created, so it can show the same search.
				miniOnOff = true;
				search_temp_cmbbxCtp = cmbbxCtp.getSelectedIndex();
				search_temp_cmbbxSig = cmbbxSig.getSelectedIndex();
				search_temp_txtRn = txtRn.getText();
				search_temp_txtRnSub = txtRnSub.getText();
				search_temp_txtDbMaSn = txtDbMaSn.getText();
				search_temp_txtDbSbSn = txtDbSbSn.getText();
				search_temp_searchTypeIndex = searchTypeIndex;
				setBoundFrame(true);
				SearchMiniFrame frame = new SearchMiniFrame(0);
				setVisibleFrame(false);
				frame.setVisibleFrame(true);
			}
			
		});
		OpaqureJButton btnCopy = new OpaqureJButton(null, "img/btn_copy_new_off.png");
		btnCopy.addMouseListener("img/btn_copy_new_off.png", "img/btn_copy_new_on.png");
		btnCopy.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					// The jibun column index moves one place right when a road sub column is
					// present. Example: jibun 5 with road 3 passes 6; jibun 5 with road 0 passes
					// 5.
					ClipboardKeyAdapter copy = new ClipboardKeyAdapter(tableResult, jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index, resultCopyList);
					// With no rows selected, the whole result is copied.
					if (tableResult.getSelectedRowCount() > 0) {
						copy.copyToClipboard(false);
					} else {
						copy.totalCopyToClipboard(false);
					}
					JOptionPane.showMessageDialog(searchFrame, "클립보드에 저장되었습니다.", "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
				} catch (Exception e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(searchFrame, "복사할 수 있는 내용을 초과하였습니다. '검색 > 편집 > 엑셀다운로드' 기능을 사용하시기 바랍니다.", "Message", JOptionPane.ERROR_MESSAGE, ImageUtil.createImageIcon("img/icon_error.png"));
				}
			}
		});
		OpaqureJButton btnEdit = new OpaqureJButton(null, "img/btn_edit_off_new.png");
		btnEdit.addMouseListener("img/btn_edit_off_new.png", "img/btn_edit_on_new.png");
		// 기본화면 <--> EDIT 전환
		btnEdit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!editOnOff) {
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					vectorEditTemp = db.selectSearchRslt();
					vectorEditTemp2 = db.selectSearchRslt2();
					vectorEditTemp3 = db.selectSearchRslt3();
					vectorEditTemp4 = db.selectSearchRslt4();
					vectorEditTemp5 = db.selectSearchRslt5();
					vectorEditTemp6 = db.selectSearchRslt6();
					vectorTabName = db.selectTabList();

					tableEditHeader = new Vector<String>();

					// Edit mode widens the frame to 1610 pixels when JTABLE_JIBUN_SUB_COLUMN_WIDTH
					// is 0. If the right edge would pass the screen's right edge, the frame moves
					// left by the overflow. Example: right edge 1920 and frame x 500 give 2110, so
					// the frame moves to x 310.
					searchFrame.setSize(new Dimension(1620 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 10, 800));

					int monitor_max_x = (int) rect.getMaxX();
					int frame_x = searchFrame.getX() + (1620 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 10);
					if (monitor_max_x < frame_x)
						searchFrame.setLocation(searchFrame.getX() - (frame_x - monitor_max_x), searchFrame.getY());
					else
						searchFrame.setLocation(searchFrame.getX(), searchFrame.getY());

					// When jtable_jibun_sub_column_index is non-zero, one tableSearchSort column
					// is left out of the edit header. Its index is the jibun index, plus 1 when a
					// road sub column exists, plus 1. Example: jibun 5 and road 3 give 5+1+1 = 7.
					// In that case the header has one entry fewer than tableSearchSort.
					for (int x = 0; x < tableSearchSort.length; x++) {
						if (jtable_jibun_sub_column_index != 0) {
							if (x != (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
								tableEditHeader.add(tableSearchSort[x]);
						} else {
							tableEditHeader.add(tableSearchSort[x]);
						}
					}

					// EDIT DB 초기 접속 테이블 Setting
					modelEdit = new DefaultTableModel(vectorEditTemp, tableEditHeader) {
						// Every column reports String so that the MultiLineTableCellRenderer
						// registered for String renders all cells. Cells are read-only.
						public Class<String> getColumnClass(int columnIndex) {
							return String.class;
						}

						public boolean isCellEditable(int row, int column) {
							return false;
						}
					};
					modelEdit2 = new DefaultTableModel(vectorEditTemp2, tableEditHeader) {
						public Class<String> getColumnClass(int columnIndex) {
							return String.class;
						}

						public boolean isCellEditable(int row, int column) {
							return false;
						}
					};
					modelEdit3 = new DefaultTableModel(vectorEditTemp3, tableEditHeader) {
						public Class<String> getColumnClass(int columnIndex) {
							return String.class;
						}

						public boolean isCellEditable(int row, int column) {
							return false;
						}
					};
					modelEdit4 = new DefaultTableModel(vectorEditTemp4, tableEditHeader) {
						public Class<String> getColumnClass(int columnIndex) {
							return String.class;
						}

						public boolean isCellEditable(int row, int column) {
							return false;
						}
					};
					modelEdit5 = new DefaultTableModel(vectorEditTemp5, tableEditHeader) {
						public Class<String> getColumnClass(int columnIndex) {
							return String.class;
						}

						public boolean isCellEditable(int row, int column) {
							return false;
						}
					};
					modelEdit6 = new DefaultTableModel(vectorEditTemp6, tableEditHeader) {
						public Class<String> getColumnClass(int columnIndex) {
							return String.class;
						}

						public boolean isCellEditable(int row, int column) {
							return false;
						}
					};

					tableEdit = new JTable(modelEdit);
					tableEdit.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort = new TableRowSorter<>(modelEdit);
					tableEdit.setRowSorter(sort);
					tableEdit.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
					tableEdit.getTableHeader().setReorderingAllowed(false);
					tableEdit.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
					// 첫 번째 열은 화면에서 숨김
					tableEdit.removeColumn(tableEdit.getColumnModel().getColumn(0));

					// The hidden first column means view column x-1 shows header column x. When a
					// column was left out of the header, header columns past that point sit one
					// place lower than in tableSearchSort. width_index adds 1 to read the matching
					// width. Example: jibun index 4 and road index 0 skip header slot 5, so header
					// column 5 takes tableSearchWidth[6].
					for (int x = 1; x < tableEditHeader.size(); x++) {
						if (jtable_jibun_sub_column_index != 0) {
							int width_index = 0;
							if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
								width_index = x + 1;
							else
								width_index = x;
							tableEdit.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
						} else {
							tableEdit.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
						}
					}

					tableEdit2 = new JTable(modelEdit2);
					tableEdit2.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort2 = new TableRowSorter<>(modelEdit2);
					tableEdit2.setRowSorter(sort2);
					tableEdit2.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
					tableEdit2.getTableHeader().setReorderingAllowed(false);
					tableEdit2.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
					tableEdit2.removeColumn(tableEdit2.getColumnModel().getColumn(0));

					for (int x = 1; x < tableEditHeader.size(); x++) {
						if (jtable_jibun_sub_column_index != 0) {
							int width_index = 0;
							if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
								width_index = x + 1;
							else
								width_index = x;
							tableEdit2.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
						} else {
							tableEdit2.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
						}
					}

					tableEdit3 = new JTable(modelEdit3);
					tableEdit3.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort3 = new TableRowSorter<>(modelEdit3);
					tableEdit3.setRowSorter(sort3);
					tableEdit3.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
					tableEdit3.getTableHeader().setReorderingAllowed(false);
					tableEdit3.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
					tableEdit3.removeColumn(tableEdit3.getColumnModel().getColumn(0));

					for (int x = 1; x < tableEditHeader.size(); x++) {
						if (jtable_jibun_sub_column_index != 0) {
							int width_index = 0;
							if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
								width_index = x + 1;
							else
								width_index = x;
							tableEdit3.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
						} else {
							tableEdit3.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
						}
					}

					tableEdit4 = new JTable(modelEdit4);
					tableEdit4.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort4 = new TableRowSorter<>(modelEdit4);
					tableEdit4.setRowSorter(sort4);
					tableEdit4.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
					tableEdit4.getTableHeader().setReorderingAllowed(false);
					tableEdit4.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
					tableEdit4.removeColumn(tableEdit4.getColumnModel().getColumn(0));

					for (int x = 1; x < tableEditHeader.size(); x++) {
						if (jtable_jibun_sub_column_index != 0) {
							int width_index = 0;
							if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
								width_index = x + 1;
							else
								width_index = x;
							tableEdit4.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
						} else {
							tableEdit4.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
						}
					}

					tableEdit5 = new JTable(modelEdit5);
					tableEdit5.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort5 = new TableRowSorter<>(modelEdit5);
					tableEdit5.setRowSorter(sort5);
					tableEdit5.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
					tableEdit5.getTableHeader().setReorderingAllowed(false);
					tableEdit5.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
					tableEdit5.removeColumn(tableEdit5.getColumnModel().getColumn(0));

					for (int x = 1; x < tableEditHeader.size(); x++) {
						if (jtable_jibun_sub_column_index != 0) {
							int width_index = 0;
							if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
								width_index = x + 1;
							else
								width_index = x;
							tableEdit5.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
						} else {
							tableEdit5.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
						}
					}

					tableEdit6 = new JTable(modelEdit6);
					tableEdit6.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort6 = new TableRowSorter<>(modelEdit6);
					tableEdit6.setRowSorter(sort6);
					tableEdit6.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
					tableEdit6.getTableHeader().setReorderingAllowed(false);
					tableEdit6.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
					tableEdit6.removeColumn(tableEdit6.getColumnModel().getColumn(0));

					for (int x = 1; x < tableEditHeader.size(); x++) {
						if (jtable_jibun_sub_column_index != 0) {
							int width_index = 0;
							if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
								width_index = x + 1;
							else
								width_index = x;
							tableEdit6.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
						} else {
							tableEdit6.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
						}
					}

					// 테이블 스크롤 적용
					panelEditScroll = new JScrollPane(tableEdit);
					panelEditScroll2 = new JScrollPane(tableEdit2);
					panelEditScroll3 = new JScrollPane(tableEdit3);
					panelEditScroll4 = new JScrollPane(tableEdit4);
					panelEditScroll5 = new JScrollPane(tableEdit5);
					panelEditScroll6 = new JScrollPane(tableEdit6);

					JPanel tableTopTxt = new JPanel(new BorderLayout());
					tableTopTxt.setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 660));
					tableTopTxt.setBackground(Color.WHITE);

					// 탭팬 생성, 전역변수 주의
					UIManager.put("TabbedPane.selected", ImageUtil.hexToRgb("#FFFFFF"));
					UIManager.put("TabbedPane.foreground", ImageUtil.hexToRgb("#8f9aa3"));
					UIManager.getLookAndFeelDefaults();

					JTabbedPane tabbedPane = new JTabbedPane();
					tabbedPane.setUI(new BasicTabbedPaneUI() {
						@Override
						protected void paintTabBorder(final Graphics g, final int tabPlacement, final int tabIndex, final int x, final int y, final int w, final int h, final boolean isSelected) {
							g.setColor(ImageUtil.hexToRgb("#88A5C7"));
							g.drawRoundRect(x, y, w, h, 0, 100);
						}

						@Override
						protected int calculateTabWidth(final int tabPlacement, final int tabIndex, final FontMetrics metrics) {
							// Tab 0 holds only the "+" button and is drawn 30 pixels wide. Sheet
							// tabs are 90 pixels wide whatever their title length.
							int re = 30;
							if (tabIndex != 0)
								re = 90;
							return re;
						}

					});
					// The shared contentBorderInsets object is zeroed in place and then stored
					// again, which removes the padding around tab contents for tabbed panes that
					// use this default.
					Insets insets = UIManager.getInsets("TabbedPane.contentBorderInsets");
					insets.top = 0;
					insets.bottom = 0;
					insets.left = 0;
					insets.right = 0;
					UIManager.put("TabbedPane.contentBorderInsets", insets);
					tabbedPane.addMouseListener(new MouseListener() {

						@Override
						public void mouseReleased(MouseEvent e) {
						}

						@Override
						public void mousePressed(MouseEvent arg0) {
							tabbedPaneIndex = tabbedPane.getSelectedIndex();
							for (int i = 0; i <= tabbedPane.getTabCount() - 1; i++) {
								tabbedPane.setForegroundAt(i, ImageUtil.hexToRgb("#8f9aa3"));
							}
							tabbedPane.setForegroundAt(tabbedPaneIndex, ImageUtil.hexToRgb("#09518e"));
							// The popup opens only for a right press that lands on a tab, and
							// never for tab 0, the "+" tab.
							if (SwingUtilities.isRightMouseButton(arg0) && tabbedPane.getUI().tabForCoordinate(tabbedPane, arg0.getX(), arg0.getY()) != -1 && tabbedPaneIndex != 0) {
								JPopupMenu popupMenu = new JPopupMenu();
								JMenuItem delete = new JMenuItem("삭제");
								delete.addActionListener(new ActionListener() {
									// 삭제
									@Override
									public void actionPerformed(ActionEvent e) {
										// Two tabs means the "+" tab plus the last sheet, and at
										// least one sheet must remain.
										if (tabbedPane.getTabCount() == 2) {
											JOptionPane.showMessageDialog(searchFrame, "최소 한개에 탭은 있어야 합니다.", "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
											return;
										}

										// 탭 삭제
										int removeTab = tabbedPane.getSelectedIndex();
										tabbedPane.remove(tabbedPane.getSelectedIndex());
										// 삭제된 탭의 데이터를 비우고 뒤쪽 탭 데이터를 앞으로 당김
										if (removeTab == 6) {
											vectorEditTemp6.clear();
										} else if (removeTab == 5) {
											// 5에 있는 값 삭제로 값 6으로 슬라이드
											vectorEditTemp5.clear();
											vectorEditTemp5.addAll(vectorEditTemp6);
											vectorEditTemp6.clear();
										} else if (removeTab == 4) {
											vectorEditTemp4.clear();
											vectorEditTemp4.addAll(vectorEditTemp5);
											vectorEditTemp5.clear();
											vectorEditTemp5.addAll(vectorEditTemp6);
											vectorEditTemp6.clear();
										} else if (removeTab == 3) {
											vectorEditTemp3.clear();
											vectorEditTemp3.addAll(vectorEditTemp4);
											vectorEditTemp4.clear();
											vectorEditTemp4.addAll(vectorEditTemp5);
											vectorEditTemp5.clear();
											vectorEditTemp5.addAll(vectorEditTemp6);
											vectorEditTemp6.clear();
										} else if (removeTab == 2) {
											vectorEditTemp2.clear();
											vectorEditTemp2.addAll(vectorEditTemp3);
											vectorEditTemp3.clear();
											vectorEditTemp3.addAll(vectorEditTemp4);
											vectorEditTemp4.clear();
											vectorEditTemp4.addAll(vectorEditTemp5);
											vectorEditTemp5.clear();
											vectorEditTemp5.addAll(vectorEditTemp6);
											vectorEditTemp6.clear();
										} else if (removeTab == 1) {
											vectorEditTemp.clear();
											vectorEditTemp.addAll(vectorEditTemp2);
											vectorEditTemp2.clear();
											vectorEditTemp2.addAll(vectorEditTemp3);
											vectorEditTemp3.clear();
											vectorEditTemp3.addAll(vectorEditTemp4);
											vectorEditTemp4.clear();
											vectorEditTemp4.addAll(vectorEditTemp5);
											vectorEditTemp5.clear();
											vectorEditTemp5.addAll(vectorEditTemp6);
											vectorEditTemp6.clear();
										}

										// Every model and table is rebuilt because the shift above
										// changed the rows of several vectors at once. The new
										// scroll panes then replace the tab contents further down.
										modelEdit = new DefaultTableModel(vectorEditTemp, tableEditHeader) {
											public Class<String> getColumnClass(int columnIndex) {
												return String.class;
											}

											public boolean isCellEditable(int row, int column) {
												return false;
											}
										};
										modelEdit2 = new DefaultTableModel(vectorEditTemp2, tableEditHeader) {
											public Class<String> getColumnClass(int columnIndex) {
												return String.class;
											}

											public boolean isCellEditable(int row, int column) {
												return false;
											}
										};
										modelEdit3 = new DefaultTableModel(vectorEditTemp3, tableEditHeader) {
											public Class<String> getColumnClass(int columnIndex) {
												return String.class;
											}

											public boolean isCellEditable(int row, int column) {
												return false;
											}
										};
										modelEdit4 = new DefaultTableModel(vectorEditTemp4, tableEditHeader) {
											public Class<String> getColumnClass(int columnIndex) {
												return String.class;
											}

											public boolean isCellEditable(int row, int column) {
												return false;
											}
										};
										modelEdit5 = new DefaultTableModel(vectorEditTemp5, tableEditHeader) {
											public Class<String> getColumnClass(int columnIndex) {
												return String.class;
											}

											public boolean isCellEditable(int row, int column) {
												return false;
											}
										};
										modelEdit6 = new DefaultTableModel(vectorEditTemp6, tableEditHeader) {
											public Class<String> getColumnClass(int columnIndex) {
												return String.class;
											}

											public boolean isCellEditable(int row, int column) {
												return false;
											}
										};

										tableEdit = new JTable(modelEdit);
										tableEdit.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
										TableRowSorter<? extends TableModel> sort = new TableRowSorter<>(modelEdit);
										tableEdit.setRowSorter(sort);
										tableEdit.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
										tableEdit.getTableHeader().setReorderingAllowed(false);
										tableEdit.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
										tableEdit.removeColumn(tableEdit.getColumnModel().getColumn(0));

										for (int x = 1; x < tableEditHeader.size(); x++) {
											if (jtable_jibun_sub_column_index != 0) {
												int width_index = 0;
												if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
													width_index = x + 1;
												else
													width_index = x;
												tableEdit.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
											} else {
												tableEdit.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
											}
										}

										tableEdit2 = new JTable(modelEdit2);
										tableEdit2.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
										TableRowSorter<? extends TableModel> sort2 = new TableRowSorter<>(modelEdit2);
										tableEdit2.setRowSorter(sort2);
										tableEdit2.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
										tableEdit2.getTableHeader().setReorderingAllowed(false);
										tableEdit2.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
										tableEdit2.removeColumn(tableEdit2.getColumnModel().getColumn(0));

										for (int x = 1; x < tableEditHeader.size(); x++) {
											if (jtable_jibun_sub_column_index != 0) {
												int width_index = 0;
												if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
													width_index = x + 1;
												else
													width_index = x;
												tableEdit2.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
											} else {
												tableEdit2.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
											}
										}

										tableEdit3 = new JTable(modelEdit3);
										tableEdit3.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
										TableRowSorter<? extends TableModel> sort3 = new TableRowSorter<>(modelEdit3);
										tableEdit3.setRowSorter(sort3);
										tableEdit3.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
										tableEdit3.getTableHeader().setReorderingAllowed(false);
										tableEdit3.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
										tableEdit3.removeColumn(tableEdit3.getColumnModel().getColumn(0));

										for (int x = 1; x < tableEditHeader.size(); x++) {
											if (jtable_jibun_sub_column_index != 0) {
												int width_index = 0;
												if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
													width_index = x + 1;
												else
													width_index = x;
												tableEdit3.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
											} else {
												tableEdit3.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
											}
										}

										tableEdit4 = new JTable(modelEdit4);
										tableEdit4.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
										TableRowSorter<? extends TableModel> sort4 = new TableRowSorter<>(modelEdit4);
										tableEdit4.setRowSorter(sort4);
										tableEdit4.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
										tableEdit4.getTableHeader().setReorderingAllowed(false);
										tableEdit4.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
										tableEdit4.removeColumn(tableEdit4.getColumnModel().getColumn(0));

										for (int x = 1; x < tableEditHeader.size(); x++) {
											if (jtable_jibun_sub_column_index != 0) {
												int width_index = 0;
												if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
													width_index = x + 1;
												else
													width_index = x;
												tableEdit4.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
											} else {
												tableEdit4.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
											}
										}

										tableEdit5 = new JTable(modelEdit5);
										tableEdit5.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
										TableRowSorter<? extends TableModel> sort5 = new TableRowSorter<>(modelEdit5);
										tableEdit5.setRowSorter(sort5);
										tableEdit5.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
										tableEdit5.getTableHeader().setReorderingAllowed(false);
										tableEdit5.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
										tableEdit5.removeColumn(tableEdit5.getColumnModel().getColumn(0));

										for (int x = 1; x < tableEditHeader.size(); x++) {
											if (jtable_jibun_sub_column_index != 0) {
												int width_index = 0;
												if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
													width_index = x + 1;
												else
													width_index = x;
												tableEdit5.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
											} else {
												tableEdit5.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
											}
										}

										tableEdit6 = new JTable(modelEdit6);
										tableEdit6.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
										TableRowSorter<? extends TableModel> sort6 = new TableRowSorter<>(modelEdit6);
										tableEdit6.setRowSorter(sort6);
										tableEdit6.getTableHeader().setPreferredSize(new Dimension(720 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 33));
										tableEdit6.getTableHeader().setReorderingAllowed(false);
										tableEdit6.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
										tableEdit6.removeColumn(tableEdit6.getColumnModel().getColumn(0));

										for (int x = 1; x < tableEditHeader.size(); x++) {
											if (jtable_jibun_sub_column_index != 0) {
												int width_index = 0;
												if (x >= (jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1)
													width_index = x + 1;
												else
													width_index = x;
												tableEdit6.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[width_index]);
											} else {
												tableEdit6.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
											}
										}
										// 테이블 스크롤 적용
										panelEditScroll = new JScrollPane(tableEdit);
										panelEditScroll2 = new JScrollPane(tableEdit2);
										panelEditScroll3 = new JScrollPane(tableEdit3);
										panelEditScroll4 = new JScrollPane(tableEdit4);
										panelEditScroll5 = new JScrollPane(tableEdit5);
										panelEditScroll6 = new JScrollPane(tableEdit6);
										// 탭에 패널 설정
										if (tabbedPane.getTabCount() == 2) {
											tabbedPane.setComponentAt(1, panelEditScroll);
										} else if (tabbedPane.getTabCount() == 3) {
											tabbedPane.setComponentAt(1, panelEditScroll);
											tabbedPane.setComponentAt(2, panelEditScroll2);
										} else if (tabbedPane.getTabCount() == 4) {
											tabbedPane.setComponentAt(1, panelEditScroll);
											tabbedPane.setComponentAt(2, panelEditScroll2);
											tabbedPane.setComponentAt(3, panelEditScroll3);
										} else if (tabbedPane.getTabCount() == 5) {
											tabbedPane.setComponentAt(1, panelEditScroll);
											tabbedPane.setComponentAt(2, panelEditScroll2);
											tabbedPane.setComponentAt(3, panelEditScroll3);
											tabbedPane.setComponentAt(4, panelEditScroll4);
										} else if (tabbedPane.getTabCount() == 6) {
											tabbedPane.setComponentAt(1, panelEditScroll);
											tabbedPane.setComponentAt(2, panelEditScroll2);
											tabbedPane.setComponentAt(3, panelEditScroll3);
											tabbedPane.setComponentAt(4, panelEditScroll4);
											tabbedPane.setComponentAt(5, panelEditScroll5);
										}

										// Jtable 삭제 시 tabName 목록도 다시 구성
										vectorTabName.removeAll(vectorTabName);
										for (int i = 1; i <= tabbedPane.getTabCount() - 1; i++) {
											vectorTabName.add(new ModelTab(i, tabbedPane.getTitleAt(i)));
										}
										tabbedPaneIndex = tabbedPane.getSelectedIndex();
										tabbedPane.setForegroundAt(tabbedPaneIndex, ImageUtil.hexToRgb("#09518e"));

										updateEditList();
									}

								});

								JMenuItem newName = new JMenuItem("이름변경");
								newName.addActionListener(new ActionListener() {
									// 이름변경
									@Override
									public void actionPerformed(ActionEvent e) {
										String tabName = JOptionPane.showInputDialog(searchFrame, "변경할 시트명을 입력하세요.", "시트명 변경", JOptionPane.INFORMATION_MESSAGE);

										// These button labels apply only to option panes shown
										// after this point, not to the input dialog above.
										UIManager.put("OptionPane.okButtonText", "변경");
										UIManager.put("OptionPane.cancelButtonText", "취소");

										if (tabName != null) {
											// tabbedPaneIndex was set on the press that opened
											// this popup, so the rename targets that tab. A
											// cancelled dialog returns null and leaves the title
											// unchanged.
											tabbedPane.setTitleAt(tabbedPaneIndex, tabName);
										}
										// Jtable 탭명 변경 시 tabName 목록도 다시 구성
										vectorTabName.removeAll(vectorTabName);
										for (int i = 1; i <= tabbedPane.getTabCount() - 1; i++) {
											vectorTabName.add(new ModelTab(i, tabbedPane.getTitleAt(i)));
										}
										tabbedPaneIndex = tabbedPane.getSelectedIndex();
										tabbedPane.setForegroundAt(tabbedPaneIndex, ImageUtil.hexToRgb("#09518e"));

										updateEditList();
									}

								});

								popupMenu.add(newName);
								popupMenu.add(delete);
								// The popup opens 15 pixels below the press point, measured
								// relative to tableTopTxt.
								popupMenu.show(tableTopTxt, arg0.getX(), arg0.getY() + 15);

							}

						}

						@Override
						public void mouseExited(MouseEvent arg0) {
						}

						@Override
						public void mouseEntered(MouseEvent arg0) {
						}

						@Override
						public void mouseClicked(MouseEvent arg0) {
						}

					});

					// 탭위 버튼 설정
					tabbedPane.setFocusable(false);
					tabbedPane.setBackground(ImageUtil.hexToRgb("#E6EFF8"));
					tabbedPane.setFont(font_n.deriveFont(Font.BOLD, 14f));
					JButton addButton = new JButton("+");
					addButton.setFont(font_n.deriveFont(Font.BOLD, 14f));
					addButton.setBorder(null);
					addButton.setFocusPainted(false);
					addButton.setContentAreaFilled(false);
					addButton.setPreferredSize(new Dimension(30, 20));
					addButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// The frame is widened and kept on screen again before the name
							// prompt, using the same rule as entering edit mode.
							searchFrame.setSize(new Dimension(1620 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 10, 800));
							int monitor_max_x = (int) rect.getMaxX();
							int frame_x = searchFrame.getX() + (1620 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 10);
							if (monitor_max_x < frame_x)
								searchFrame.setLocation(searchFrame.getX() - (frame_x - monitor_max_x), searchFrame.getY());
							else
								searchFrame.setLocation(searchFrame.getX(), searchFrame.getY());

							String tabName = JOptionPane.showInputDialog(searchFrame, "추가할 시트명을 입력하세요.", "시트 추가", JOptionPane.INFORMATION_MESSAGE);
							UIManager.put("OptionPane.okButtonText", "확인");
							UIManager.put("OptionPane.cancelButtonText", "취소");

							// 사용자가 추가를 클릭하였는지 확인
							if (tabName != null) {
								new JLabel(tabName);
								// Seven tabs means the "+" tab plus the six sheets that have
								// backing data slots, so no more can be added.
								if (tabbedPane.getTabCount() >= 7) {
									JOptionPane.showMessageDialog(searchFrame, "최대 6개의 탭을 추가할 수 있습니다.", "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
									return;
								}

								// cnt is the number of existing sheets. The new sheet takes scroll
								// pane cnt+1 and ModelTab number cnt+1, matching its tab index.
								// Example: with 3 sheets the new one is tab 4 on panelEditScroll4.
								int cnt = tabbedPane.getTabCount() - 1;
								if (cnt == 0) {
									tabbedPane.addTab(tabName, panelEditScroll);
									tabTitleName = tabName;
								} else if (cnt == 1) {
									tabbedPane.addTab(tabName, panelEditScroll2);
									tabTitleName2 = tabName;
								} else if (cnt == 2) {
									tabTitleName3 = tabName;
									tabbedPane.addTab(tabName, panelEditScroll3);
								} else if (cnt == 3) {
									tabTitleName4 = tabName;
									tabbedPane.addTab(tabName, panelEditScroll4);
								} else if (cnt == 4) {
									tabTitleName5 = tabName;
									tabbedPane.addTab(tabName, panelEditScroll5);
								} else if (cnt == 5) {
									tabTitleName6 = tabName;
									tabbedPane.addTab(tabName, panelEditScroll6);
								}

								vectorTabName.add(new ModelTab(cnt + 1, tabName));
								tabbedPaneCount = tabbedPane.getTabCount();
							}

						}

					});
					// tabbedPaneCount counts the "+" tab, so 1 means no saved sheet names. In that
					// case a default sheet "1" is created and recorded.
					tabbedPaneCount = vectorTabName.size() + 1;
					// Tab 0 is a placeholder whose tab component is the "+" button. Sheets
					// therefore start at index 1, and every loop and ModelTab number in this class
					// is 1-based.
					tabbedPane.addTab("", null);
					tabbedPane.setTabComponentAt(0, addButton);
					if (tabbedPaneCount == 1) {
						// 기본탭
						tabbedPane.addTab("1", panelEditScroll);
						vectorTabName.add(new ModelTab(1, "1"));
					} else {
						tabTitleName = vectorTabName.get(0).getTabName();
						tabbedPane.addTab(tabTitleName, panelEditScroll);
					}

					// A count of 2 needs nothing past the first sheet. Counts above 7 add no extra
					// tabs.
					if (tabbedPaneCount == 3) {
						tabTitleName2 = vectorTabName.get(1).getTabName();
						tabbedPane.addTab(tabTitleName2, panelEditScroll2);
					} else if (tabbedPaneCount == 4) {
						tabTitleName2 = vectorTabName.get(1).getTabName();
						tabTitleName3 = vectorTabName.get(2).getTabName();
						tabbedPane.addTab(tabTitleName2, panelEditScroll2);
						tabbedPane.addTab(tabTitleName3, panelEditScroll3);
					} else if (tabbedPaneCount == 5) {
						tabTitleName2 = vectorTabName.get(1).getTabName();
						tabTitleName3 = vectorTabName.get(2).getTabName();
						tabTitleName4 = vectorTabName.get(3).getTabName();
						tabbedPane.addTab(tabTitleName2, panelEditScroll2);
						tabbedPane.addTab(tabTitleName3, panelEditScroll3);
						tabbedPane.addTab(tabTitleName4, panelEditScroll4);
					} else if (tabbedPaneCount == 6) {
						tabTitleName2 = vectorTabName.get(1).getTabName();
						tabTitleName3 = vectorTabName.get(2).getTabName();
						tabTitleName4 = vectorTabName.get(3).getTabName();
						tabTitleName5 = vectorTabName.get(4).getTabName();
						tabbedPane.addTab(tabTitleName2, panelEditScroll2);
						tabbedPane.addTab(tabTitleName3, panelEditScroll3);
						tabbedPane.addTab(tabTitleName4, panelEditScroll4);
						tabbedPane.addTab(tabTitleName5, panelEditScroll5);
					} else if (tabbedPaneCount == 7) {
						tabTitleName2 = vectorTabName.get(1).getTabName();
						tabTitleName3 = vectorTabName.get(2).getTabName();
						tabTitleName4 = vectorTabName.get(3).getTabName();
						tabTitleName5 = vectorTabName.get(4).getTabName();
						tabTitleName6 = vectorTabName.get(5).getTabName();
						tabbedPane.addTab(tabTitleName2, panelEditScroll2);
						tabbedPane.addTab(tabTitleName3, panelEditScroll3);
						tabbedPane.addTab(tabTitleName4, panelEditScroll4);
						tabbedPane.addTab(tabTitleName5, panelEditScroll5);
						tabbedPane.addTab(tabTitleName6, panelEditScroll6);
					}

					// The first sheet is selected rather than the "+" tab at index 0.
					tabbedPane.setSelectedIndex(1);
					tabbedPane.setForegroundAt(1, ImageUtil.hexToRgb("#09518e"));

					panelEdit.removeAll();
					tableTopTxt.add(tabbedPane);
					panelEdit.add(tableTopTxt, BorderLayout.NORTH);
					// makeEditUI runs before frame_panel is cleared. The frame is then refilled in
					// a fixed order: menu, search panel, edit buttons, edit layout.
					makeEditUI(frame_panel, main_panel);
					frame_panel.removeAll();
					frame_panel.add(menuBar);
					frame_panel.add(main_panel);
					frame_panel.add(panelBtnEdit);
					frame_panel.add(panelLayoutEdit);
					frame_panel.updateUI();
					editOnOff = true;
					searchFrame.setCursor(Cursor.getDefaultCursor());
				} else {
					// EDIT --> 기본화면
					updateEditList();
					searchFrame.setSize(new Dimension(850, 800));
					searchFrame.setLocation(searchFrame.getX(), searchFrame.getY());
					frame_panel.removeAll();
					frame_panel.add(menuBar);
					frame_panel.add(main_panel);
					frame_panel.updateUI();
					editOnOff = false;
				}

			}

		});

		panelRight.add(menuSearch.getJButton());
		panelRight.add(btnCopy.getJButton());
		panelRight.add(btnEdit.getJButton());
		panelType.add(panelRight);

		// add PANEL
		main_panel.add(panelType, BorderLayout.NORTH);
		panelSearch.add(panelSearchLeft);
		panelSearchRight.add(btnSearch);
		panelSearch.add(panelSearchRight);
		main_panel.add(panelSearch, BorderLayout.CENTER);
		main_panel.add(panelResult, BorderLayout.SOUTH);
		frame_panel.add(menuBar);
		frame_panel.add(main_panel);
		searchFrame.add(frame_panel);
		searchFrame.setLocation(getFrameBoundX(searchFrame), getFrameBoundY(searchFrame));

		System.currentTimeMillis();
	}


}
