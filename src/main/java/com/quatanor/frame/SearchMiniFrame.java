/*
 * Shows a compact address-search window: the constructor reads configuration lists from db,
 * derives the result table's column titles and widths, and then builds the frame. makeUI lays out
 * the search-type tabs, the pin toggle, the switch to SearchFrame and the copy button.
 * searchCpntInit creates the input widgets and the search button, whose handler validates through
 * checkValidate, queries db.selectRnsSearchList and rebuilds the result table. setComponent swaps
 * the input row whenever the tab or city changes. The search_temp_ fields carry the entered
 * values: they are written before switching to SearchFrame and read back when this frame is
 * constructed.
 */
package com.quatanor.frame;

import com.quatanor.common.CommonMini;
import com.quatanor.common.LimitJTextField;
import com.quatanor.common.MvmnLayeredPopup;
import com.quatanor.common.OpaqureJButton;
import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelRns;
import com.quatanor.model.ModelSig;
import com.quatanor.util.ClipboardKeyAdapter;
import com.quatanor.util.ImageUtil;
import com.quatanor.util.MultiLineTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.im.InputContext;
import java.util.Arrays;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.xswingx.PromptSupport;

/**
 * Owns one JFrame; tableSearchSort and tableSearchWidth are parallel arrays over the full model
 * columns, where index 0 is a key column that is kept in the model but removed from the view.
 */
public class SearchMiniFrame extends CommonMini {

	/**
	 * Stays 0 unless a code "03" entry exists, so the width formula subtracts nothing for an
	 * absent column.
	 */
	private int JTABLE_JIBUN_SUB_COLUMN_WIDTH = 0;

	/**
	 * Set to 80 only when a code "01" entry exists and the road search type code is "02";
	 * otherwise 0.
	 */
	private int JTABLE_ROAD_SUB_COLUMN_WIDTH = 0;

	/**
	 * Number of extra columns inserted after their entries, from 0 to 2, counted once in the
	 * constructor.
	 */
	private int JTABLE_SUB_COLUMN_CNT = 0;

	static final int SEARCH_FRAME_WIDTH = 710;											// 주소검색 프레임 가로길이

	static final int SEARCH_PANEL_TYPE_HEIGHT = 30;										// 주소검색 검색구분 패널 세로길이

	static final int SEARCH_PANEL_SEARCH_HEIGHT = 27 +   1;								// 주소검색 검색(입력) 패널 세로길이

	static final int SEARCH_RESULT_TABLE_TEXT_HEIGHT = 18;								// 주소검색 결과 테이블 위쪽 메시지 세로길이

	static final int SEARCH_PANEL_HEIGHT = 22;											// 주소검색 결과 테이블 메시지 div 세로길이

	static final int JTABLE_HEADER_HEIGHT = 33;											// 주소검색 결과 테이블 헤더 세로길이

	/**
	 * Height before any search; the search handler later grows the frame to fit the result rows.
	 */
	static final int SEARCH_FRAME_HEIGHT_INIT = 180;

	/**
	 * Width kept for the right panel holding btnSearch; the left panel takes 710 - 60 - 30 = 620.
	 */
	static final int BTN_SEARCH_PANEL_RIGHT_WIDTH = 60;

	/**
	 * The hidden column at model index 0 holds the key that the click handler reads with
	 * data.get(0).
	 */
	static final int JTABLE_HIDDEN_COLUMN_CNT = 1;
	private JFrame searchFrame;

	private JPanel panelSearch;

	private JPanel panelSearchLeft;

	private JPanel panelSearchRight;

	private JPanel panelResult;

	private JScrollPane panelResultScroll;

	/**
	 * Vector copy of tableSearchSort, filled once in searchCpntInit and reused as the header of
	 * every result model.
	 */
	private Vector<String> tableResultHeader;

	private JTableHeader tableHeader;

	private JTable tableResult;

	private DefaultTableModel modelResult;

	/**
	 * The one popup currently open; it is hidden before a new one replaces it.
	 */
	private MvmnLayeredPopup popup;

	private JComboBox<ModelCfg> cmbbxCtp;
	private JComboBox<ModelSig> cmbbxSig;
	private JTextField txtRn;
	private JTextField txtRnSub;
	private JTextField txtDbMaSn;
	private JTextField txtDbSbSn;
	private JButton btnSearch;

	private JLabel labelRn;
	private JLabel labelRnSub;
	private JLabel labelDbNum;
	private JLabel labelHyper;

	private Vector<ModelCfg> searchCtpList;
	private ModelCfg settingCfg;
	private Vector<ModelCfg> searchTypeList;
	/**
	 * Selected tab, 0 to 3; adding one gives the type string "1" to "4" passed to setComponent,
	 * checkValidate and the query.
	 */
	private int searchTypeIndex;
	private Vector<ModelCfg> resultSortList;
	/**
	 * Passed unchanged to ClipboardKeyAdapter by the copy button.
	 */
	private Vector<ModelCfg> resultCopyList;
	private String[] tableSearchSort;
	private int[] tableSearchWidth;
	/**
	 * Number of entries with code "04" or "05"; each gets a fixed width of 80 and is left out of
	 * the shared width.
	 */
	private int tableSearchPixWidthCnt;
	private ModelCfg roadSearchType;
	/**
	 * Compared against 80 and 90 in setVisibleFrame to decide which data-refresh notice to show.
	 */
	private int updateCheck = 0;
	/**
	 * Holds the 1-based position of the code "01" entry in resultSortList, or 0 when no road sub
	 * column is added.
	 */
	private int jtable_road_sub_column_index = 0;
	/**
	 * Holds the 1-based position of the code "03" entry; the copy button and click handler turn it
	 * into a view column by adding one when jtable_road_sub_column_index is nonzero.
	 */
	private int jtable_jibun_sub_column_index = 0;

	private String alwaysOnTop = "";
	/**
	 * Mirrors the frame's pinned state and decides which of the two pin buttons is visible.
	 */
	private boolean alwaysOnTopYn = true;

	/**
	 * Visible only while the frame is not pinned; btnUnAlwaysOnTop is the opposite, so exactly one
	 * of them shows at a time.
	 */
	OpaqureJButton btnAlwaysOnTop;
	OpaqureJButton btnUnAlwaysOnTop;

	// 생성자
	public SearchMiniFrame(int pUpdateCheck){

		current_menu = 4;												//	현재 페이지 저장

		APP_LAST_MODE = "MN";

		this.updateCheck = pUpdateCheck;

		// A saved city index of 0 counts as no saved choice, so the default entry flagged in
		// config is used instead; get(0) assumes the lookup returns at least one row.
		searchCtpList = db.selectCfgList("02", "", false);				//	도시명(시도)리스트에 저장

		if(search_temp_cmbbxCtp != 0){
			// The saved index picks an entry of searchCtpList, and that entry's code is looked up
			// again to get settingCfg.
			settingCfg = db.selectCfgList("02", searchCtpList.get(search_temp_cmbbxCtp).getCfgCd(), false).get(0);
		}else{
			settingCfg = db.selectCfgList("02", "", true).get(0);
		}

		searchTypeList = db.selectCfgList("03", "", false);

		// -1 means no tab was saved; the default tab's index then comes from config.
		if(search_temp_searchTypeIndex != -1){
			searchTypeIndex = search_temp_searchTypeIndex;
		}else{
			searchTypeIndex = db.selectCfgList("03", "", true).get(0).getIndex();
		}

		resultCopyList = db.selectCfgList("06", "", true);

		resultSortList = db.selectCfgList("04", "", true);

		roadSearchType = db.selectCfgList("05", "", true).get(0);

		// Same config key that the pin buttons rewrite, so the pinned state survives restarts;
		// only "1" pins.
		alwaysOnTop = db.selectCfgList("01", "06", false).get(0).getCfgVal();

		tableSearchPixWidthCnt = 0;

		JTABLE_SUB_COLUMN_CNT = 0;

		// First pass: positions and counts must be known before the column arrays can be sized.
		for (int x = 1; x < resultSortList.size() + 1; x++) {

			String cfgCd = resultSortList.get(x-1).getCfgCd();

			// The road sub column is added only when road search type code "02" is set in config.
			if("01".equals(cfgCd) && "02".equals(roadSearchType.getCfgCd())){
				jtable_road_sub_column_index = x;
			}
			if("03".equals(cfgCd)){
				jtable_jibun_sub_column_index = x;
			}
			if("04".equals(cfgCd) || "05".equals(cfgCd)){
				tableSearchPixWidthCnt = tableSearchPixWidthCnt + 1;
			}
		}

		if(jtable_road_sub_column_index != 0){
			JTABLE_SUB_COLUMN_CNT = JTABLE_SUB_COLUMN_CNT + 1;
			JTABLE_ROAD_SUB_COLUMN_WIDTH = 80;
		}

		if(jtable_jibun_sub_column_index != 0){
			JTABLE_SUB_COLUMN_CNT = JTABLE_SUB_COLUMN_CNT + 1;
			JTABLE_JIBUN_SUB_COLUMN_WIDTH = 60;
		}

		// Size is list entries plus the hidden key column plus the inserted sub columns.
		tableSearchSort = new String[resultSortList.size() + JTABLE_HIDDEN_COLUMN_CNT + JTABLE_SUB_COLUMN_CNT];

		tableSearchSort[0] = "건물관리번호";

		tableSearchWidth = new int[resultSortList.size() + JTABLE_HIDDEN_COLUMN_CNT + JTABLE_SUB_COLUMN_CNT];

		// Zero width for the hidden key column, which is removed from the view in any case.
		tableSearchWidth[0] = 0;

		// 주소검색 결과 테이블 헤더 컬럼,넓이 설정
		int cnt = 0;
		// x walks the table columns and cnt the list entries. x takes an extra step wherever a sub
		// column is inserted, so both reach their ends together; e.g. 8 columns give x 1..7, which
		// is 5 entries plus 2 extra steps.
		for (int x = 1; x < resultSortList.size() + JTABLE_HIDDEN_COLUMN_CNT + JTABLE_SUB_COLUMN_CNT; x++) {
			tableSearchSort[x] = resultSortList.get(cnt).getCfgRem();

			String cfgCd = resultSortList.get(cnt).getCfgCd();

			if("04".equals(cfgCd) || "05".equals(cfgCd)){
				tableSearchWidth[x] = 80;

			}else{
				// Example: codes 01,02,03,04,05 with road type 02 give (710 - 2*80 - (80+60)) /
				// (5-2) = 410/3 = 136 for each of codes 01, 02 and 03.
				int width = (SEARCH_FRAME_WIDTH - 80 * tableSearchPixWidthCnt
						- (JTABLE_ROAD_SUB_COLUMN_WIDTH + JTABLE_JIBUN_SUB_COLUMN_WIDTH))
						/ (resultSortList.size() - tableSearchPixWidthCnt);
				tableSearchWidth[x] = width;
			}

			// The sub column is filled in the same iteration by advancing x, so it lands right
			// after its entry; in that example the layout becomes 01, 참고항목, 02, 03, 관련지번, 04, 05
			// after the key column.
			if("01".equals(cfgCd) && "02".equals(roadSearchType.getCfgCd())){
				x = x + 1;
				tableSearchSort[x] = "참고항목";
				tableSearchWidth[x] = JTABLE_ROAD_SUB_COLUMN_WIDTH;
			}

			if("03".equals(cfgCd)){
				x = x + 1;
				tableSearchSort[x] = "관련지번";
				tableSearchWidth[x] = JTABLE_JIBUN_SUB_COLUMN_WIDTH;
			}
			cnt = cnt + 1;
		}

		// Created before makeUI because searchCpntInit adds the column titles to it.
		tableResultHeader = new Vector<String>();

		// Must follow the array setup, since searchCpntInit reads tableSearchSort and
		// tableSearchWidth.
		makeUI();

		// Deferred because the tab doClick in makeUI calls setComponent, which clears every field;
		// the saved texts are restored only after that.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {

				txtRn.setText(search_temp_txtRn);

				txtRnSub.setText(search_temp_txtRnSub);

				txtDbMaSn.setText(search_temp_txtDbMaSn);

				txtDbSbSn.setText(search_temp_txtDbSbSn);

				// An automatic search runs when returning in mini mode with saved road text, or
				// when both a city and a district were saved.
				if( (miniOnOff && !"".equals(search_temp_txtRn)) || (search_temp_cmbbxCtp != 0 && search_temp_cmbbxSig != 0)){
					btnSearch.doClick();
				}

				txtRn.requestFocus();
			}
		});
	}

	public void makeUI(){

		searchFrame = new JFrame("PC용 주소검색기");							//	도로명주소 팝업창 생성

		// Any value other than "1" leaves the frame unpinned.
		if("1".equals(alwaysOnTop)){
			searchFrame.setAlwaysOnTop(true);
			alwaysOnTopYn = true;
		}else{
			searchFrame.setAlwaysOnTop(false);
			alwaysOnTopYn = false;
		}

		searchFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);				//	프로그램 창에서 닫기 클릭시 프로그램 종료.

		searchFrame.addWindowListener(new WindowAdapter(){						//	창 닫기 버튼 클릭시 종료 여부 확인
			@Override
			public void windowClosing(WindowEvent winEvt){						//	오버라이딩 아닌 단순 성질만을 사용하기 위해 WindowAdapter를 상속받음

				int confirm = JOptionPane.showConfirmDialog(searchFrame, "프로그램을 종료하시겠습니까?"
						, null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, ImageUtil.createImageIcon("img/icon_question.png"));

				// Swing applies the default close operation after the listeners run, so the value
				// set here decides this close: YES disposes the frame after saving the mode and
				// closing db, NO keeps it open.
				if (confirm == JOptionPane.YES_OPTION) {

					updateMode();																// 마지막 상태값(PC MODE인지 MN MODE인지) 업데이트

					db.disConn();

					searchFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				} else {
					searchFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				}
			}
		});

		ImageIcon icon = ImageUtil.createImageIcon("img/icon_new.png");
		searchFrame.setIconImage(icon.getImage());

		searchFrame.setSize(SEARCH_FRAME_WIDTH, SEARCH_FRAME_HEIGHT_INIT);		//	주소검색 화면이 띄워지는 크기 설정
		searchFrame.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));		//	좌상단부터 배치시작, 가로, 세로 간격은 0
		searchFrame.setResizable(false);										//	Frame 크기 제한
		searchFrame.getContentPane().setBackground(Color.WHITE);				//	Frame 배경색 설정

		JPanel main_panel = new JPanel(new BorderLayout(5, 10));				// 상하 layout(좌,우,위,아래)구분
		main_panel.setBackground(Color.WHITE);

		panelSearch = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 0));		//	주소검색 검색(입력)창 생성, height 28
		panelSearch.setPreferredSize(new Dimension(690, SEARCH_PANEL_SEARCH_HEIGHT));
		panelSearch.setBackground(Color.WHITE);

		panelSearchLeft = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 0));	//	주소검색 검색(입력)창 왼쪽 생성, height 28
		// 710 - 60 - 30 = 620 wide, leaving room for the right panel and the flow gaps.
		panelSearchLeft.setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - BTN_SEARCH_PANEL_RIGHT_WIDTH - 30, SEARCH_PANEL_SEARCH_HEIGHT));
		panelSearchLeft.setBackground(Color.WHITE);

		panelSearchRight = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));	//	주소검색 검색(입력)창 오른쪽 생성, height 28
		panelSearchRight.setPreferredSize(new Dimension(BTN_SEARCH_PANEL_RIGHT_WIDTH , SEARCH_PANEL_SEARCH_HEIGHT));
		panelSearchRight.setBackground(Color.WHITE);

		panelResult = new JPanel(new BorderLayout());							//	창 최 하단 - 주소검색 결과 생성, height 27
		panelResult.setPreferredSize(new Dimension(690, 27));
		panelResult.setBackground(Color.WHITE);

		//////////////// 주소 검색 컴포넌트 기능 설정 - 공통 ////////////////

			//시도명,시군구명,도로명 등이 내포되어있는 메소드 호출
		searchCpntInit();

		//////////////// 미니창 타입 선택 라디오버튼 ////////////////

		// panelType : 검색창 type 버튼 그룹 첫 번째 패널

		JPanel panelType = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panelType.setPreferredSize(new Dimension(690, SEARCH_PANEL_TYPE_HEIGHT));
		panelType.setBackground(Color.WHITE);
		// One-pixel line under the tabs only, since the other matte edges are 0.
		panelType.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, ImageUtil.hexToRgb("#2d6aad")));

		ImageIcon imageIcon = ImageUtil.createImageIcon("img/bg_tab_off.png");

		// The group keeps the four tabs exclusive, so one tab's selection clears the others.
		ButtonGroup btn_group = new ButtonGroup();
		JToggleButton btnTab1 = new JToggleButton();
		JToggleButton btnTab2 = new JToggleButton();
		JToggleButton btnTab3 = new JToggleButton();
		JToggleButton btnTab4 = new JToggleButton();

		btnTab1.setVerticalTextPosition(JToggleButton.CENTER);
		btnTab1.setHorizontalTextPosition(JToggleButton.CENTER);
		btnTab1.setText(searchTypeList.get(0).getCfgRem());
		btnTab1.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab1.setIcon(imageIcon);
		btnTab1.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab1.setBorderPainted(false);
		btnTab1.setContentAreaFilled(false);
		btnTab1.setFocusPainted(false);
		btnTab1.setPreferredSize(new Dimension(112, SEARCH_PANEL_TYPE_HEIGHT));

		btnTab2.setVerticalTextPosition(JToggleButton.CENTER);
		btnTab2.setHorizontalTextPosition(JToggleButton.CENTER);
		btnTab2.setText(searchTypeList.get(1).getCfgRem());
		btnTab2.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab2.setIcon(imageIcon);
		btnTab2.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab2.setBorderPainted(false);
		btnTab2.setContentAreaFilled(false);
		btnTab2.setFocusPainted(false);
		btnTab2.setPreferredSize(new Dimension(112, SEARCH_PANEL_TYPE_HEIGHT));

		btnTab3.setVerticalTextPosition(JToggleButton.CENTER);
		btnTab3.setHorizontalTextPosition(JToggleButton.CENTER);
		btnTab3.setText(searchTypeList.get(2).getCfgRem());
		btnTab3.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab3.setIcon(imageIcon);
		btnTab3.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab3.setBorderPainted(false);
		btnTab3.setContentAreaFilled(false);
		btnTab3.setFocusPainted(false);
		btnTab3.setPreferredSize(new Dimension(112, SEARCH_PANEL_TYPE_HEIGHT));

		btnTab4.setVerticalTextPosition(JToggleButton.CENTER);
		btnTab4.setHorizontalTextPosition(JToggleButton.CENTER);
		btnTab4.setText(searchTypeList.get(3).getCfgRem());
		btnTab4.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab4.setIcon(imageIcon);
		btnTab4.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab4.setBorderPainted(false);
		btnTab4.setContentAreaFilled(false);
		btnTab4.setFocusPainted(false);
		btnTab4.setPreferredSize(new Dimension(112, SEARCH_PANEL_TYPE_HEIGHT));

		// Each tab listener acts only when its tab is selected: it highlights its own text, greys
		// the other three, stores its index and rebuilds the input row.
		btnTab4.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(btnTab4.isSelected()){
					btnTab1.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab2.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab3.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab4.setForeground(ImageUtil.hexToRgb("#09518e"));
					searchTypeIndex = 3;
					setComponent("4");
				}
			}
		});

		btnTab3.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(btnTab3.isSelected()){
					btnTab1.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab2.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab3.setForeground(ImageUtil.hexToRgb("#09518e"));
					btnTab4.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					searchTypeIndex = 2;
					setComponent("3");
				}
			}
		});

		btnTab2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(btnTab2.isSelected()){
					btnTab1.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab2.setForeground(ImageUtil.hexToRgb("#09518e"));
					btnTab3.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					btnTab4.setForeground(ImageUtil.hexToRgb("#8f9aa3"));
					searchTypeIndex = 1;
					setComponent("2");
				}
			}
		});

		btnTab1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(btnTab1.isSelected()){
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

		// searchCpntInit has already created the combo boxes and fields that setComponent adds.
		// doClick fires the listener, so the input row is built here; an index outside 0 to 3
		// leaves the row empty.
		if(searchTypeIndex == 0){
			btnTab1.doClick();
		}else if(searchTypeIndex == 1){
			btnTab2.doClick();
		}else if(searchTypeIndex == 2){
			btnTab3.doClick();
		}else if(searchTypeIndex == 3){
			btnTab4.doClick();
		}

		//////////////// 미니창 타입 선택 라디오버튼 종료 ////////////////

		JPanel frame_panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		frame_panel.setBackground(Color.WHITE);

		JPanel panelRight = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 0));
		// Four tabs of 112 take 448, and this panel's 242 fills the rest of the 690 row.
		panelRight.setPreferredSize(new Dimension(242,29));

		panelRight.setBackground(Color.WHITE);

		// 항상위 Off 버튼 커스텀
		btnAlwaysOnTop = new OpaqureJButton(null,  "img/img_fix_off_new.png");
		btnAlwaysOnTop.addMouseListener("img/img_fix_off_new.png", "img/img_fix_on_new.png");
		// Pins the frame, stores "1" under the config key read at startup, and swaps which pin
		// button shows.
		btnAlwaysOnTop.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {

				searchFrame.setAlwaysOnTop(true);
				alwaysOnTopYn = true;
				db.updateCfg("01","06",null,"CFG_VAL = '1'");

				btnAlwaysOnTop.getJButton().setVisible(false);
				btnUnAlwaysOnTop.getJButton().setVisible(true);
			}
		});

		// 항상위 On(비활성 상태) 버튼 커스텀
		btnUnAlwaysOnTop = new OpaqureJButton(null,  "img/img_unfix_off_new.png");
		btnUnAlwaysOnTop.addMouseListener("img/img_unfix_off_new.png", "img/img_unfix_on_new.png");
		// Unpins the frame and stores "0", the reverse of the handler above.
		btnUnAlwaysOnTop.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {

				searchFrame.setAlwaysOnTop(false);
				alwaysOnTopYn = false;
				db.updateCfg("01", "06",null,"CFG_VAL = '0'");

				btnAlwaysOnTop.getJButton().setVisible(true);
				btnUnAlwaysOnTop.getJButton().setVisible(false);
			}
		});

		// Initial button state follows the config value applied in makeUI.
		if(alwaysOnTopYn){
			btnAlwaysOnTop.getJButton().setVisible(false);
			btnUnAlwaysOnTop.getJButton().setVisible(true);

		}else{
			btnAlwaysOnTop.getJButton().setVisible(true);
			btnUnAlwaysOnTop.getJButton().setVisible(false);
		}

		// 주소검색으로 버튼 이미지 버튼으로 커스텀
		OpaqureJButton menuSearch = new OpaqureJButton(null, "img/img_menuSearch_new_off.png");
		menuSearch.addMouseListener("img/img_menuSearch_new_off.png", "img/img_menuSearch_new_on.png");
		// Saves all entries and the tab so that SearchFrame, and this class on return, can restore
		// them; the position is recorded before the new frame is built, and this frame is then
		// hidden and disposed.
		menuSearch.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {

				search_temp_cmbbxCtp = cmbbxCtp.getSelectedIndex();
				search_temp_cmbbxSig = cmbbxSig.getSelectedIndex();
				search_temp_txtRn = txtRn.getText();
				search_temp_txtRnSub = txtRnSub.getText();
				search_temp_txtDbMaSn = txtDbMaSn.getText();
				search_temp_txtDbSbSn = txtDbSbSn.getText();
				search_temp_searchTypeIndex = searchTypeIndex;

				miniOnOff = true;
				setBoundFrame(true);

				SearchFrame frame = new SearchFrame(0);
				setVisibleFrame(false);
				frame.setVisibleFrame(true);//검색창 데이터 설정 이후에 검색창 보여야함
			}
		});

		// 복사 버튼 이미지 버튼으로 커스텀
		OpaqureJButton btnCopy = new OpaqureJButton(null, "img/btn_copy_new_off.png");
		btnCopy.addMouseListener("img/btn_copy_new_off.png", "img/btn_copy_new_on.png");
		// The column index is computed the same way as in the click handler. Selected rows are
		// copied when any exist, otherwise the whole table is copied; any exception shows the
		// size-limit message.
		btnCopy.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				try{
					ClipboardKeyAdapter copy = new ClipboardKeyAdapter(
							tableResult,
							(jtable_road_sub_column_index != 0 ? jtable_jibun_sub_column_index + 1 : jtable_jibun_sub_column_index),
							resultCopyList);

					if(tableResult.getSelectedRowCount() > 0){
						copy.copyToClipboard(false);
					}else{
						copy.totalCopyToClipboard(false);
					}

					JOptionPane.showMessageDialog(searchFrame,
							"클립보드에 저장되었습니다.",
							"Message",
							JOptionPane.INFORMATION_MESSAGE,
							ImageUtil.createImageIcon("img/icon_info.png"));
				}catch(Exception e1){
					e1.printStackTrace();
					JOptionPane.showMessageDialog(searchFrame,
							"복사할 수 있는 내용을 초과하였습니다. '검색 > 편집 > 엑셀다운로드' 기능을 사용하시기 바랍니다.",
							"Message",
							JOptionPane.ERROR_MESSAGE,
							ImageUtil.createImageIcon("img/icon_error.png"));
				}
			}
		});

		// Both pin buttons are added; only the visibility set above decides which one shows.
		panelRight.add(btnAlwaysOnTop.getJButton());
		panelRight.add(btnUnAlwaysOnTop.getJButton());
		panelRight.add(menuSearch.getJButton());
		panelRight.add(btnCopy.getJButton());

		panelType.add(panelRight);

		main_panel.add(panelType, BorderLayout.NORTH);

		//////////////// 주소 검색 - 결과테이블 위쪽 윈도우 ////////////////

		panelSearch.add(panelSearchLeft);

		// btnSearch is already set because searchCpntInit ran earlier in makeUI.
		panelSearchRight.add(btnSearch);

		panelSearch.add(panelSearchRight);

		main_panel.add(panelSearch, BorderLayout.CENTER);

		//////////////// 주소 검색 - 결과테이블 윈도우 ////////////////

		main_panel.add(panelResult, BorderLayout.SOUTH);

		frame_panel.add(main_panel);

		searchFrame.add(frame_panel);

		searchFrame.setLocation(getFrameBoundX(searchFrame), getFrameBoundY(searchFrame));
	}

	//////////////// 주소 검색 - 공통부분 MODEL 호출 ////////////////

	public void searchCpntInit(){

		// With a raw DefaultComboBoxModel the items keep their ModelCfg type, so getItemAt returns
		// ModelCfg values.
		cmbbxCtp = new JComboBox<ModelCfg>(new DefaultComboBoxModel(searchCtpList.toArray()));
		cmbbxCtp.setPreferredSize(new Dimension(120, 27));
		cmbbxCtp.setFont(font_n);

		// A saved index of 0 falls back to the index of the config default, which settingCfg also
		// reflects.
		if(search_temp_cmbbxCtp != 0){
			cmbbxCtp.setSelectedIndex(search_temp_cmbbxCtp);
		}else{
			cmbbxCtp.setSelectedIndex(settingCfg.getIndex());
		}

		// Shows cfgRem instead of the model's toString.
		cmbbxCtp.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

				if(value instanceof ModelCfg) {
					ModelCfg model = (ModelCfg) value;
					setText(model.getCfgRem());
				}
				return this;
			}
		});

		// On a city change this builds a fresh district combo from that city's list. The new combo
		// is on screen only because setComponent below clears the left panel and adds the current
		// cmbbxSig again; setComponent also clears the text fields.
		cmbbxCtp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				cmbbxSig.removeAll();

				cmbbxSig = new JComboBox<ModelSig>(new DefaultComboBoxModel(db.selectSigList(((ModelCfg)cmbbxCtp.getSelectedItem()).getCfgCd()).toArray()));
				cmbbxSig.setPreferredSize(new Dimension(120, 27));
				cmbbxSig.setFont(font_n);

				cmbbxSig.setRenderer(new DefaultListCellRenderer() {
					@Override
					public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
						super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

						if(value instanceof ModelSig) {
							ModelSig model = (ModelSig) value;
							setText(model.getSigKorNm());
						}
						return this;
					}
				});

				// For city code "0" the district box is hidden and set to its first entry.
				if("0".equals(((ModelCfg)cmbbxCtp.getSelectedItem()).getCfgCd())) {
					cmbbxSig.setSelectedIndex(0);
					cmbbxSig.setVisible(false);
				}else {
					cmbbxSig.setVisible(true);
				}

				if(searchTypeIndex == 0){
					setComponent("1");

				}else if(searchTypeIndex == 1){
					setComponent("2");

				}else if(searchTypeIndex == 2){
					setComponent("3");

				}else if(searchTypeIndex == 3){
					setComponent("4");
				}
			}
		});

		// settingCfg already follows the saved city, so this list matches the city selected above.
		cmbbxSig = new JComboBox<ModelSig>(new DefaultComboBoxModel(db.selectSigList(settingCfg.getCfgCd()).toArray()));
		cmbbxSig.setPreferredSize(new Dimension(120, 27));
		cmbbxSig.setFont(font_n);

		// A saved index of 0 keeps the combo's default selection.
		if(search_temp_cmbbxSig != 0){
			cmbbxSig.setSelectedIndex(search_temp_cmbbxSig);
		}

		cmbbxSig.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

				if(value instanceof ModelSig) {
					ModelSig model = (ModelSig) value;
					setText(model.getSigKorNm());
				}
				return this;
			}
		});

		// Same hiding rule for code "0" as in the city listener, applied at startup.
		if("0".equals(settingCfg.getCfgCd())) {
			cmbbxSig.setSelectedIndex(0);
			cmbbxSig.setVisible(false);
		}else {
			cmbbxSig.setVisible(true);
		}

		txtRn = new JTextField();
		txtRn.setPreferredSize(new Dimension(70, 27));
		// Limits the input method to Hangul syllables while this field has focus.
		txtRn.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {

				InputContext ctx = txtRn.getInputContext();
	            Character.Subset[] subset = {Character.UnicodeBlock.HANGUL_SYLLABLES};
	            ctx.setCharacterSubsets (subset);
			}
		});
		// doClick runs the search synchronously, so the wait cursor stays up until it ends; the
		// other fields use the same Enter handling.
		txtRn.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {}
			public void keyReleased(KeyEvent e) {}
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {				// 엔터키 눌렀을 때 검색 실행
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});

		txtRnSub = new JTextField();
		txtRnSub.setPreferredSize(new Dimension(60, 27));
		txtRnSub.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {

				InputContext ctx = txtRnSub.getInputContext();
	            Character.Subset[] subset = {Character.UnicodeBlock.HANGUL_SYLLABLES};
	            ctx.setCharacterSubsets (subset);
			}
		});
		txtRnSub.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {}
			public void keyReleased(KeyEvent e) {}
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {				// 엔터키 눌렀을 때 검색 실행
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});
		txtDbMaSn = new JTextField();
		txtDbMaSn.setPreferredSize(new Dimension(42, 27));
		txtDbMaSn.setDocument(new LimitJTextField(5));
		txtDbMaSn.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {}
			public void keyReleased(KeyEvent e) {}
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {				// 엔터키 눌렀을 때 검색 실행
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});
		// Shows the grey prompt text while the field is empty.
		PromptSupport.setForeground(ImageUtil.hexToRgb("#888d94"), txtDbMaSn);
		PromptSupport.setPrompt("본번", txtDbMaSn);

		labelHyper = new JLabel("-");

		txtDbSbSn = new JTextField();
		txtDbSbSn.setPreferredSize(new Dimension(35, 27));
		txtDbSbSn.setDocument(new LimitJTextField(4));
		txtDbSbSn.addKeyListener(new KeyListener() {

			public void keyTyped(KeyEvent e) {}
			public void keyReleased(KeyEvent e) {}
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {				// 엔터키 눌렀을 때 검색 실행
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});
		PromptSupport.setForeground(ImageUtil.hexToRgb("#888d94"), txtDbSbSn);
		PromptSupport.setPrompt("부번", txtDbSbSn);

		tableResultHeader.addAll(Arrays.asList(tableSearchSort));			//	tableSearch 배열형태 데이터를 Vector 데이터로 추가해서 설정함.

		btnSearch = new JButton("검색");
		btnSearch.setPreferredSize(new Dimension(52, 27));
		btnSearch.setBorder(new EmptyBorder(0,0,0,0));
		btnSearch.setForeground(Color.WHITE);			// 글자색
		btnSearch.setBackground(ImageUtil.hexToRgb("#023978"));
		// checkValidate returns true when it has rejected the input, so the search runs only on
		// false.
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if(!checkValidate(Integer.toString(searchTypeIndex + 1))) {							//	유효성 확인 후 비어있는 내용 존재시 검색 동작되지 않음.

					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					// An empty district code with a visible district box falls back to the city
					// code; when the box is hidden, the empty code is sent as is.
					String sig_cd = cmbbxSig.getItemAt(cmbbxSig.getSelectedIndex()).getSigCd();

					if("".equals(sig_cd) && cmbbxSig.isVisible()) {
						sig_cd = cmbbxCtp.getItemAt(cmbbxCtp.getSelectedIndex()).getCfgCd();
					}

					// Each search builds a new model from the query rows with the shared header
					// vector.
					modelResult = new DefaultTableModel(db.selectRnsSearchList(Integer.toString(searchTypeIndex + 1), sig_cd, txtRn.getText(), txtRnSub.getText(), txtDbMaSn.getText(), txtDbSbSn.getText()), tableResultHeader)
					{
						@Override
						public Class getColumnClass(int columnIndex)
						{
							// A column's type is the class of its row 0 value, so icon columns
							// render and sort as icons. An empty result gives Object.
							return getRowCount() > 0 ? getValueAt(0, columnIndex).getClass() : Object.class;		//	주소 검색 테이블이 정렬될 때 컬럼별 타입이 정렬되도록 설정함.
						}

						@Override
						public boolean isCellEditable(int row, int column)
						{
							return false;									//	주소 검색 테이블이 편집되지 못하도록 설정함.
						}
					};
					// A new JTable is made for each search and then placed in a new scroll pane
					// further down.
					tableResult = new JTable(modelResult){
						@Override
						public boolean getScrollableTracksViewportHeight() {

							if (getParent() instanceof JViewport) {
								if (((JViewport) getParent()).getHeight() > getPreferredSize().height) {
									return true;
								} else {
									return false;
								}
							}
							return super.getScrollableTracksViewportHeight();
						}

						@Override
						protected void paintComponent(Graphics g) {
							super.paintComponent(g);
							if (getRowCount() == 0) {
								g.setColor(Color.BLACK);
								// Drawn at fixed coordinates only when there are no rows.
								g.drawString("검색된 결과가 없습니다.", 250, 20);
							}
						}
					};

					// Covers only columns whose class resolves to Object or a subclass without its
					// own renderer; ImageIcon columns use JTable's built-in icon renderer.
					tableResult.setDefaultRenderer(Object.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort = new TableRowSorter<>(modelResult);
					tableResult.setRowSorter(sort);
					// Removes the column from the view only; the model still holds the key at
					// index 0.
					tableResult.removeColumn(tableResult.getColumnModel().getColumn(0));

					// View column x-1 takes the width of full column x, since the hidden column
					// shifts the view left by one.
					for (int x = 1; x < tableSearchSort.length; x++) {

						tableResult.getColumnModel().getColumn(x-1).setPreferredWidth(tableSearchWidth[x]);
					}

					tableHeader = tableResult.getTableHeader();
					tableHeader.setPreferredSize(new Dimension(690,JTABLE_HEADER_HEIGHT));
					tableHeader.setReorderingAllowed(false);

					tableResult.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));

					// Opens the related-address popup when an icon cell in the sub column is
					// clicked.
					tableResult.addMouseListener( new MouseAdapter(){
						@Override
						public void mousePressed(MouseEvent e){

							int row = tableResult.rowAtPoint(e.getPoint());		//	JTable visible의 row index를 리턴
							// A click below the last row gives -1.
							if (row < 0) {
								return;
							}

							// Needed because sorting reorders view rows, while getDataVector is in
							// model order.
							int convertRow = tableResult.getRowSorter().convertRowIndexToModel(tableResult.rowAtPoint(e.getPoint()));
							//	JTable row의 model index를 리턴

							int col = tableResult.columnAtPoint(e.getPoint());	//	JTable visible의 column index를 리턴

							// Only non-String cells are taken as icons and cast to ImageIcon.
							if(tableResult.getValueAt(row, col).getClass() != String.class){

								ImageIcon value = (ImageIcon) tableResult.getValueAt(row, col);

								// Only the sub column counts here, and only icons whose
								// description is not "0".
								if(col == (jtable_road_sub_column_index != 0 ? jtable_jibun_sub_column_index + 1 : jtable_jibun_sub_column_index) && value != null && !"0".equals(value.getDescription())){

									Vector data = (Vector) modelResult.getDataVector().get(convertRow);

									String bd_mgt_sn = (String) data.get(0);

									// Each related record becomes a row of address and gubun for
									// the popup.
									Vector<ModelRns> list = db.selectMvmnList(bd_mgt_sn);

									String[][] datas = new String[list.size()][2];

									for(int x = 0; x < list.size(); x++){
										datas[x][0] = list.get(x).getMjJbAddr();
										datas[x][1] = list.get(x).getGubun();
									}

									// Only one popup is kept; the previous one is hidden first.
									if(popup !=null)
									{
										popup.setVisible(false);
									}

									// Anchored to the clicked cell's rectangle within the table.
									popup = new MvmnLayeredPopup(searchFrame, tableResult.getCellRect(row, col, true), 0, datas);

									tableResult.updateUI();
								}
							}
						}
					});

					panelResultScroll = new JScrollPane(tableResult);

					JPanel panel = new JPanel();
					panel.setBackground(ImageUtil.hexToRgb("#dceef6"));

					panelResultScroll.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, panel);

					// Height is 33 per row slot plus the 18-pixel caption; for example, a miniRow
					// of 5 gives 33*6 + 18 = 216.
					panelResult.setPreferredSize(new Dimension(690, (JTABLE_HEADER_HEIGHT * (miniRow + 1) + SEARCH_RESULT_TABLE_TEXT_HEIGHT)));
					// Clears the previous table and caption before adding the new ones.
					panelResult.removeAll();

					JPanel tableTopTxt = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
					tableTopTxt.setPreferredSize(new Dimension(690,SEARCH_RESULT_TABLE_TEXT_HEIGHT));
					tableTopTxt.setBackground(Color.WHITE);

					JLabel txt = new JLabel("<html>Total: " + modelResult.getRowCount() + "건</html>");
					txt.setFont(font_n);
					tableTopTxt.add(txt);
					panelResult.add(tableTopTxt, BorderLayout.NORTH);
					panelResult.add(panelResultScroll, BorderLayout.CENTER);

					panelResult.updateUI();

					// Fixed parts add up to 30+28+18+20+20+25 = 141, so with a miniRow of 5 the
					// frame is 141 + 198 = 339 high.
					searchFrame.setSize(SEARCH_FRAME_WIDTH,  SEARCH_PANEL_TYPE_HEIGHT + SEARCH_PANEL_SEARCH_HEIGHT + SEARCH_RESULT_TABLE_TEXT_HEIGHT + 20 + (JTABLE_HEADER_HEIGHT * (miniRow + 1))+20+25);

					searchFrame.setCursor(Cursor.getDefaultCursor());

				}
			}
		});

		// Header-only table shown before any search, with the same hidden column and widths.
		modelResult = new DefaultTableModel(null, tableSearchSort);
		tableResult = new JTable(modelResult);

		tableResult.removeColumn(tableResult.getColumnModel().getColumn(0));

		for (int x = 1; x < tableSearchSort.length; x++) {

			tableResult.getColumnModel().getColumn(x-1).setPreferredWidth(tableSearchWidth[x]);
		}

		tableHeader = tableResult.getTableHeader();
		tableHeader.setPreferredSize(new Dimension(690,JTABLE_HEADER_HEIGHT));
		tableHeader.setReorderingAllowed(false);

		panelResultScroll = new JScrollPane(tableResult);
		// Only the header and caption fit: 33 + 18 = 51.
		panelResult.setPreferredSize(new Dimension(690,JTABLE_HEADER_HEIGHT + SEARCH_RESULT_TABLE_TEXT_HEIGHT));
		panelResult.removeAll();

		JPanel tableTopTxt = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		tableTopTxt.setPreferredSize(new Dimension(690,SEARCH_RESULT_TABLE_TEXT_HEIGHT));
		tableTopTxt.setBackground(Color.WHITE);

		// No count is shown until a search has run.
		JLabel txt = new JLabel("<html>Total</html>");
		txt.setFont(font_n);
		tableTopTxt.add(txt);
		panelResult.add(tableTopTxt, BorderLayout.NORTH);
		panelResult.add(panelResultScroll, BorderLayout.CENTER);

		panelResult.updateUI();

	}

	//////////////// 좌상단 검색구분 버튼을 클릭할 때 주소검색 입력부분 각 구분별 컴포넌트명 정의 ////////////////

	public void setComponent(String searchType){

		// Each type clears the left panel and adds its widgets in display order, clearing every
		// text field it adds. Only type 2 uses txtRnSub; types 3 and 4 show a single text field.
		// Any other value leaves the panel unchanged.
		if("1".equals(searchType)){

			panelSearchLeft.removeAll();

			panelSearchLeft.add(cmbbxCtp);

			panelSearchLeft.add(cmbbxSig);

			labelRn = new JLabel("도로명");
			panelSearchLeft.add(labelRn);

			txtRn.setText("");
			panelSearchLeft.add(txtRn);

			labelDbNum = new JLabel("건물번호");
			panelSearchLeft.add(labelDbNum);

			txtDbMaSn.setText("");
			panelSearchLeft.add(txtDbMaSn);

			// The same dash label instance is reused on each rebuild.
			panelSearchLeft.add(labelHyper);

			txtDbSbSn.setText("");
			panelSearchLeft.add(txtDbSbSn);

			// Repaints the panel after its children change.
			panelSearchLeft.updateUI();

		}else if("2".equals(searchType)){

			panelSearchLeft.removeAll();

			panelSearchLeft.add(cmbbxCtp);

			panelSearchLeft.add(cmbbxSig);

			labelRn = new JLabel("법정동");
			panelSearchLeft.add(labelRn);

			txtRn.setText("");
			panelSearchLeft.add(txtRn);

			labelRnSub = new JLabel("법정리");
			panelSearchLeft.add(labelRnSub);

			txtRnSub.setText("");
			panelSearchLeft.add(txtRnSub);

			labelDbNum = new JLabel("지번");
			panelSearchLeft.add(labelDbNum);

			txtDbMaSn.setText("");
			panelSearchLeft.add(txtDbMaSn);

			panelSearchLeft.add(labelHyper);

			txtDbSbSn.setText("");
			panelSearchLeft.add(txtDbSbSn);

			panelSearchLeft.updateUI();

		}else if("3".equals(searchType)){
			panelSearchLeft.removeAll();

			panelSearchLeft.add(cmbbxCtp);

			panelSearchLeft.add(cmbbxSig);

			labelRn = new JLabel("읍면동");
			panelSearchLeft.add(labelRn);

			txtRn.setText("");
			panelSearchLeft.add(txtRn);

			panelSearchLeft.updateUI();

		}else if("4".equals(searchType)){
			panelSearchLeft.removeAll();

			panelSearchLeft.add(cmbbxCtp);

			panelSearchLeft.add(cmbbxSig);

			labelRn = new JLabel("우편번호");
			panelSearchLeft.add(labelRn);

			txtRn.setText("");
			panelSearchLeft.add(txtRn);

			panelSearchLeft.updateUI();
		}
	}

	//////////////// 검색 버튼 클릭 전 유효성 검사 ////////////////
	public boolean checkValidate(String searchType) {
		// The result is inverted: true means a message was shown and focus moved, so the caller
		// skips the search.
		boolean result = false;

		String txtRnStr = txtRn.getText();

		String sig_cd = cmbbxSig.getItemAt(cmbbxSig.getSelectedIndex()).getSigCd();

		String ctp_cd = cmbbxCtp.getItemAt(cmbbxCtp.getSelectedIndex()).getCfgCd();

		// Removes the listed punctuation and all whitespace from txtRn only; for example, "A B(1)"
		// becomes "AB1". The cleaned text is written back to the field.
		Pattern SpecialChars = Pattern.compile("[!#%&@`:;<>,~'\"\\[\\]\\{\\}\\(\\)\\^[*][+][$][|][?]\\s]");

		txtRnStr = SpecialChars.matcher(txtRnStr).replaceAll("");

		txtRn.setText(txtRnStr);

		// 시군구 미선택 시 검색어가 없거나 짧으면 안됨.
		if("1".equals(searchType)){
			// Every check applies only when the city code is not "36" and no district is chosen.
			// The empty test comes first, so the length test below catches a single character.
			if(!"36".equals(ctp_cd) && "".equals(sig_cd) && "".equals(txtRn.getText()) ){

				JOptionPane.showMessageDialog(searchFrame,
						"시군구 미선택 시, 검색하고자하는 도로명을 입력하셔야 합니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));

				txtRn.requestFocus();

				result = true;
			}else if( !"36".equals(ctp_cd) && "".equals(sig_cd) && txtRn.getText().length() < 2 ){

				JOptionPane.showMessageDialog(searchFrame,
						"시군구 미선택 시, 도로명은 두글자이상 입력하셔야 합니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));

				txtRn.requestFocus();

				result = true;
			}
		}else if("2".equals(searchType)){
			// Type 2 rejects only when both fields are empty; each non-empty field then needs at
			// least two characters.
			if(!"36".equals(ctp_cd) && "".equals(sig_cd) && "".equals(txtRn.getText()) && "".equals(txtRnSub.getText())){

				JOptionPane.showMessageDialog(searchFrame,
						"시군구 미선택 시, 검색하고자하는 법정동 또는 법정리를 입력하셔야 합니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));

				txtRn.requestFocus();

				result = true;
			}else if( !"36".equals(ctp_cd) && "".equals(sig_cd) && !"".equals(txtRn.getText()) && txtRn.getText().length() < 2 ){

				JOptionPane.showMessageDialog(searchFrame,
						"시군구 미선택 시, 법정동은 두글자이상 입력하셔야 합니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));

				txtRn.requestFocus();

				result = true;
			}else if( !"36".equals(ctp_cd) && "".equals(sig_cd) && !"".equals(txtRnSub.getText()) && txtRnSub.getText().length() < 2 ){

				JOptionPane.showMessageDialog(searchFrame,
						"시군구 미선택 시, 법정리는 두글자이상 입력하셔야 합니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));

				txtRnSub.requestFocus();

				result = true;
			}
		}else if("3".equals(searchType)){
			if(!"36".equals(ctp_cd) && "".equals(sig_cd) && "".equals(txtRn.getText()) ){

				JOptionPane.showMessageDialog(searchFrame,
						"시군구 미선택 시, 검색하고자하는 읍면동을 입력하셔야 합니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));

				txtRn.requestFocus();

				result = true;
			}else if( !"36".equals(ctp_cd) && "".equals(sig_cd) && txtRn.getText().length() < 2 ){

				JOptionPane.showMessageDialog(searchFrame,
						"시군구 미선택 시, 읍면동은 두글자이상 입력하셔야 합니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));

				txtRn.requestFocus();

				result = true;
			}
		}else if("4".equals(searchType)){
			// Postcode search needs three characters, one more than the other types.
			if(!"36".equals(ctp_cd) && "".equals(sig_cd) && "".equals(txtRn.getText()) ){

				JOptionPane.showMessageDialog(searchFrame,
						"시군구 미선택 시, 검색하고자하는 우편번호를 입력하셔야 합니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));

				txtRn.requestFocus();

				result = true;
			}else if( !"36".equals(ctp_cd) && "".equals(sig_cd) && txtRn.getText().length() < 3 ){

				JOptionPane.showMessageDialog(searchFrame,
						"시군구 미선택 시, 우편번호는 세글자이상 입력하셔야 합니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));

				txtRn.requestFocus();

				result = true;
			}
		}
		return result;
	}

	/**
	 * The refresh notice appears only when showing: above 90 the plain notice, from 81 to 90 with
	 * the days left, for example 91 - 85 = 6.
	 */
	@Override
	public void setVisibleFrame(boolean args){													//	프로그램 팝업화면이 초기에 성공적으로 로드 되었을 경우 보여주는 함수 정의

		searchFrame.setVisible(args);

		if(updateCheck > 90 && args){

			JOptionPane.showMessageDialog(searchFrame,
					"주소정보 갱신이 필요합니다.\n도로명주소 주소기반산업지원서비스에서 최신 주소정보를 다운로드하여 갱신하시기 바랍니다.",
					"Message",
					JOptionPane.INFORMATION_MESSAGE,
					ImageUtil.createImageIcon("img/icon_info.png"));
		}else if(updateCheck > 80 && args){

			String msg = "주소정보 갱신이 필요합니다.\n도로명주소 주소기반산업지원서비스에서 최신 주소정보를 다운로드하여 갱신하시기 바랍니다.\n"
					+ "데이터 미갱신 시, "+(91-updateCheck)+"일 후 주소검색이 제한됩니다.";
			JOptionPane.showMessageDialog(searchFrame,
					msg,
					"Message",
					JOptionPane.INFORMATION_MESSAGE,
					ImageUtil.createImageIcon("img/icon_info.png"));
		}

		// Hiding disposes the frame, so each switch to SearchFrame and back builds a new instance.
		if(args != true) {
			searchFrame.dispose();
		}
	}

	/**
	 * Stores the position for the next frame to open at; with change set, x is moved left by
	 * BTN_QUICK_MENU_WIDTH + 10, as the menuSearch handler does.
	 */
	@Override
	public void setBoundFrame(boolean change){

		frame_position = true;

		if(change){
			frame_bound_x = searchFrame.getX() - BTN_QUICK_MENU_WIDTH - 10;
		}else{
			frame_bound_x = searchFrame.getX();
		}

		frame_bound_y = searchFrame.getY();
	}
}
