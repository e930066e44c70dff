/*
 * Builds and runs the settings window. The constructor reads several config groups from db into
 * fields, and makeUI then builds the rows from those fields and fixes their order. A deferred task
 * may then show an update notice or query an update server, and the result of that query sets
 * checkCon. The save button checks the checkbox groups and compares them with the values loaded at
 * construction. If anything changed it asks before clearing the saved result lists, then writes
 * each group back with db.updateCfg. The two setVisibleFrame overloads show or dispose the frame;
 * the two-argument form reads checkCon and may open a search window instead.
 */
package com.quatanor.frame;

import com.quatanor.Main;
import com.quatanor.common.Common;
import com.quatanor.common.RadioWithImage;
import com.quatanor.model.ModelCfg;
import com.quatanor.util.ImageUtil;
import com.quatanor.util.SyncRoadData;
import com.quatanor.util.UpsvrRoadData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Settings screen built on Common. It uses the inherited db, font_n, menuBar, current_menu and
 * frame bound fields, and each instance owns one JFrame.
 */
public class SettingFrame extends Common{
	final static int SETTING_FRAME_WIDTH = 720;
	final static int SETTING_FRAME_SPACE_HEIGHT = 10;
	/**
	 * Unit height for rows: most rows are 6 units (30 px) high. The mini-mode result height saved
	 * on submit is also a multiple of this unit.
	 */
	final static int SETTING_MINI_FRAME_ROW_HEIGHT = 5;
	private JFrame settingFrame;
	private JPanel main_panel;
	private JComboBox<ModelCfg> cmbbxCtp;
	private Vector<ModelCfg> cfgCreate;
	private Vector<ModelCfg> cfgUpdate;
	private String dataStdDate;
	private Vector<ModelCfg> cfgMode;
	/**
	 * Position of the stored 시도 entry within group "02", used to preselect cmbbxCtp.
	 */
	private int ctpIndex;
	private Vector<ModelCfg> searchTypeList;
	/**
	 * Code of the search-type radio the user last clicked. It stays empty when none is clicked,
	 * and the save handler writes it as held for group "03".
	 */
	private String searchTypeCd;
	private Vector<ModelCfg> resultSortList;
	private Vector<ModelCfg> roadSearchTypeList;
	/**
	 * Set only by clicking a road search-type radio; until then it is null when the save handler
	 * writes group "05".
	 */
	private String roadSearchTypeCd;
	/**
	 * Stored position of the road search type, compared with the selected radio's position to
	 * decide whether the type changed.
	 */
	private int roadSearchTypeIndex;
	/**
	 * Starts true and is set to false only by an IOException in the deferred update query. The
	 * two-argument setVisibleFrame reads it.
	 */
	private boolean checkCon = true;
	private Font titleFont;
	private Vector<ModelCfg> resultCopyList;
	
	public SettingFrame() {
		current_menu = 3;
		titleFont = font_n.deriveFont(18f);
		// Every config group is read before makeUI, because makeUI calls get(0) on several of
		// them. An empty result there throws IndexOutOfBoundsException during construction.
		cfgCreate = db.selectCfgList("01", "01", false);
		cfgUpdate = db.selectCfgList("01", "02", false);
		dataStdDate = db.selectDataStdDate();
		cfgMode = db.selectCfgList("01", "04", false);
		// With the last argument true, the index of the first returned row is taken as the
		// preselected 시도. Group "05" is read the same way a few lines below for the road search
		// type.
		ctpIndex = db.selectCfgList("02", "", true).get(0).getIndex();
		searchTypeList = db.selectCfgList("03", "", false);
		searchTypeCd = "";
		resultSortList = db.selectCfgList("04", "", false);
		roadSearchTypeList = db.selectCfgList("05", "", false);
		roadSearchTypeIndex = db.selectCfgList("05", "", true).get(0).getIndex();
		resultCopyList = db.selectCfgList("06", "", false);
		// makeUI runs before the deferred task is queued, so settingFrame already exists as the
		// parent of any dialog that task shows.
		makeUI();
		// Queued on the event thread, so the check runs after the constructor returns. The HTTP
		// call below therefore holds that thread for up to its connect and read timeouts.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Above 90 the code only shows a notice asking for newer address data from the
				// address support service; this branch makes no request.
				if(SettingFrame.updateCheck > 90) {
					JOptionPane.showMessageDialog(settingFrame, 
						"주소정보 갱신이 필요합니다.\n도로명주소 주소기반산업지원서비스에서 최신 주소정보를 다운로드하여 갱신하시기 바랍니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));
				}else if(SettingFrame.updateCheck > 37 && SettingFrame.monthCheck) {
					// The flag is cleared before the request. Because the field is static, the
					// query runs at most once until something sets the flag again, even if the
					// query fails.
					SettingFrame.monthCheck = false;
					// The pcrns.update.url system property overrides the default update address.
					String apiUrl = System.getProperty("pcrns.update.url", "http://update.juso.go.kr/updateInfo.do");
					try {
						HttpURLConnection conn = (HttpURLConnection) new URL(apiUrl).openConnection();
        				// A 100 ms connect timeout and a 1 s read timeout are set; an unreachable or
        				// silent server raises IOException, which sets checkCon to false and later
        				// changes what setVisibleFrame(boolean, boolean) shows.
        				conn.setConnectTimeout(100); // connection timeout 설정
        				conn.setReadTimeout(1000);
						int resCode = conn.getResponseCode();
						// Only HTTP 200 offers an update. Any other status code shows nothing and
						// leaves checkCon true.
						if(resCode == HttpURLConnection.HTTP_OK){
							int confirm = JOptionPane.showConfirmDialog(settingFrame, "최신 주소정보가 있습니다.\n최신 주소정보로 갱신하시겠습니까? \n(약 20분소요)",null,
												JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
												ImageUtil.createImageIcon("img/icon_question.png"));
							// On yes, UpsvrRoadData runs its sync with this frame as parent; on
							// no, nothing changes.
							if(confirm == JOptionPane.YES_OPTION) {
								UpsvrRoadData upsvr = new UpsvrRoadData();
								upsvr.syncData(settingFrame);
							}
						}
					} catch (IOException e2) {
						checkCon = false;
					}
				}
            }
		});
	}

	public void makeUI() {
		settingFrame = new JFrame("PC용 주소검색기");
		// EXIT_ON_CLOSE is only the starting value. The listener below runs before the default
		// close operation and replaces it for that close.
		settingFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
		settingFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent winEvt) {
				int confirm = JOptionPane.showConfirmDialog(settingFrame, "프로그램을 종료하시겠습니까?",null,
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				ImageUtil.createImageIcon("img/icon_question.png"));
				// On yes, updateMode and db.disConn run first, then DISPOSE_ON_CLOSE lets the
				// close proceed. On no, DO_NOTHING_ON_CLOSE cancels it, and the next close attempt
				// asks again.
				if(confirm == JOptionPane.YES_OPTION) {
					updateMode();
					db.disConn();
					settingFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				}else {
					settingFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE); 
				}
			}
		});
		ImageIcon icon = ImageUtil.createImageIcon("img/icon_new.png");
		settingFrame.setIconImage(icon.getImage());
		// The frame has a fixed size of 850 by 800 and cannot be resized.
		settingFrame.setSize(850, 800);
		// A FlowLayout with zero gaps, here and in frame_panel, places menuBar and main_panel side
		// by side.
		settingFrame.setLayout(new FlowLayout(FlowLayout.LEADING,0,0));
		settingFrame.setResizable(false);
		settingFrame.getContentPane().setBackground(Color.WHITE);
		
		JPanel frame_panel = new JPanel(new FlowLayout(FlowLayout.LEADING,0,0));
		frame_panel.setBackground(Color.WHITE);
		
		// main_panel is 700 wide with a 10 px left border. Each row below is 690 or 700 wide, so
		// FlowLayout wraps every row onto its own line.
		main_panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		main_panel.setPreferredSize(new Dimension(700, 750));
		main_panel.setBackground(Color.WHITE);
		main_panel.setBorder(new EmptyBorder(0,10,0,0));
		
		// This panel and the other line panels draw only a 1 px top matte border, which serves as
		// a divider between sections.
		JPanel line1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		line1.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30,SETTING_FRAME_SPACE_HEIGHT));
		line1.setBackground(Color.WHITE);
		line1.setBorder(BorderFactory.createMatteBorder(1,0,0,0,ImageUtil.hexToRgb("#b8c4d0")));
		
		JPanel titleLine1 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		titleLine1.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-20, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		titleLine1.setBackground(Color.WHITE);
		JLabel title1 = new JLabel("<html><font color='3a70b9'><b>도로명주소 갱신이력</b></font></html>");
		title1.setFont(titleFont);
		title1.setVerticalAlignment(SwingConstants.BOTTOM);
		title1.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		titleLine1.add(title1);
		// Resolved once relative to Main's class and reused as the bullet image in every HTML
		// label. If the resource is missing, getResource returns null and imgURL.toString()
		// throws.
		URL imgURL = Main.class.getResource("img/icon_point.png");
		JLabel detail1_1 = new JLabel("<html><font color='#2a2a2a'><img src='"+imgURL.toString()+"' vspace=3"
							+">&nbsp;&nbsp;최초설치일 : " + cfgCreate.get(0).getCfgVal()+"</font></html>");
		detail1_1.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-20, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		detail1_1.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		detail1_1.setFont(font_n);
		
		JLabel detail1_2 = new JLabel("<html><font color='#2a2a2a'><img src='"+imgURL.toString()+"' vspace=3"
							+">&nbsp;&nbsp;최종자료갱신일 : " + cfgUpdate.get(0).getCfgVal()+"</font></html>");
		detail1_2.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-20, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		detail1_2.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		detail1_2.setFont(font_n);
		
		JPanel detailLine1_3 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		detailLine1_3.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-20, SETTING_MINI_FRAME_ROW_HEIGHT*6+3));
		detailLine1_3.setBackground(Color.WHITE);
		JLabel detail1_3 = new JLabel("<html><font color='#2a2a2a'><img src='"+imgURL.toString()+"' vspace=3"
							+">&nbsp;&nbsp;데이터기준일 : " + dataStdDate+"</font></html>");
		// This label is 95 px narrower than the other rows, leaving room on the same row for the
		// 52 px update button.
		detail1_3.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-115, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		detail1_3.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		detail1_3.setFont(font_n);
		detailLine1_3.add(detail1_3);
		JButton btn_update = new JButton("갱신");
		btn_update.setPreferredSize(new Dimension(52, 27));
		btn_update.setBorder(new EmptyBorder(0,0,0,0));
		btn_update.setForeground(Color.WHITE);
		btn_update.setBackground(ImageUtil.hexToRgb("#258fe9"));
		// The update button runs SyncRoadData's sync with this frame as parent. It does not depend
		// on the save button and writes no settings itself.
		btn_update.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				SyncRoadData sync = new SyncRoadData();
				sync.syncData(settingFrame);
			}
		});
		detailLine1_3.add(btn_update);
		
		JPanel space1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		space1.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30,SETTING_FRAME_SPACE_HEIGHT));
		space1.setBackground(Color.WHITE);

		JPanel line2 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		line2.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30,SETTING_FRAME_SPACE_HEIGHT));
		line2.setBackground(Color.WHITE);
		line2.setBorder(BorderFactory.createMatteBorder(1,0,0,0,ImageUtil.hexToRgb("#d1d1d1")));
		
		JPanel titleLine2 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		titleLine2.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-20, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		titleLine2.setBackground(Color.WHITE);
		JLabel title2 = new JLabel("<html><font color='3a70b9'><b>화면설정</b></font></html>");
		title2.setFont(titleFont);
		title2.setVerticalAlignment(SwingConstants.BOTTOM);
		title2.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		titleLine2.add(title2);
		
		// Shows cfgRem, the label of the stored last mode (group "01", key "04"). The two-argument
		// setVisibleFrame reads cfgVal from the same row.
		JLabel detail2_1 = new JLabel("<html><img src='"+imgURL.toString()+"' vspace=3>&nbsp;&nbsp;최종모드 : "
				 +cfgMode.get(0).getCfgRem()+"</html>");
		detail2_1.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-20, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		detail2_1.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		detail2_1.setFont(font_n);
		
		JPanel detailLine2_2 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		detailLine2_2.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30, SETTING_MINI_FRAME_ROW_HEIGHT*6+2));
		detailLine2_2.setBackground(Color.WHITE);
		JLabel detail2_2 = new JLabel("<html><img src='"+imgURL.toString()+"' vspace=3>&nbsp;&nbsp;미니모드 검색결과 높이  : </html>");
		detail2_2.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*1-2,0));
		detail2_2.setFont(font_n);
		detailLine2_2.add(detail2_2);
		
		// The item order matters: on save, the selected index plus one gives the height
		// multiplier.
		JComboBox<String> miniRow = new JComboBox<>(new String[]{"낮음","보통","높음"});
		miniRow.setFont(font_n);
		miniRow.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*1-2,0));
		Vector<ModelCfg> cfgMiniRow = db.selectCfgList("01", "05", false);
		// Preselects by matching the label text against cfgRem. A text not among the three items
		// leaves the first item selected. Only null is guarded here; an empty Vector would still
		// throw on get(0).
		if(cfgMiniRow != null)
			miniRow.setSelectedItem(cfgMiniRow.get(0).getCfgRem());
		detailLine2_2.add(miniRow);
		
		JPanel space2 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		space2.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30,SETTING_FRAME_SPACE_HEIGHT));
		space2.setBackground(Color.WHITE);
		
		JPanel line3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		line3.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30,SETTING_FRAME_SPACE_HEIGHT));
		line3.setBackground(Color.WHITE);
		line3.setBorder(BorderFactory.createMatteBorder(1,0,0,0,ImageUtil.hexToRgb("#d1d1d1")));
		
		JPanel titleLine3 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		titleLine3.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-20, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		titleLine3.setBackground(Color.WHITE);
		JLabel title3 = new JLabel("<html><font color='3a70b9'><b>기본선택 설정</b></font></html>");
		title3.setFont(titleFont);
		title3.setVerticalAlignment(SwingConstants.BOTTOM);
		title3.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		titleLine3.add(title3);
		
		JPanel detailLine3_1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		detailLine3_1.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30, SETTING_MINI_FRAME_ROW_HEIGHT*6+2));
		detailLine3_1.setBackground(Color.WHITE);
		JLabel detail3_1 = new JLabel("<html><img src='"+imgURL.toString()+"' vspace=3>&nbsp;&nbsp;시도 조건 : </html>");
		detail3_1.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*1-2,0));
		detail3_1.setFont(font_n);
		detailLine3_1.add(detail3_1);
		
		// The model holds the ModelCfg objects themselves, and the renderer below shows cfgRem in
		// place of their toString text.
		cmbbxCtp = new JComboBox<>(new DefaultComboBoxModel(db.selectCfgList("02", "", false).toArray()));
		cmbbxCtp.setPreferredSize(new Dimension(120, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		cmbbxCtp.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*1-2,0));
		cmbbxCtp.setFont(font_n);
		cmbbxCtp.setRenderer(new DefaultListCellRenderer(){
			public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus){
					super.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
					// A null value fails the instanceof test, so the cell keeps the default text
					// set by the super call.
					if(value instanceof ModelCfg) {
						ModelCfg model = (ModelCfg)value;
						setText(model.getCfgRem());
					}
					return this;
				}
			});
		// ctpIndex must lie within the model's size; otherwise setSelectedIndex throws
		// IllegalArgumentException.
		cmbbxCtp.setSelectedIndex(ctpIndex);
		detailLine3_1.add(cmbbxCtp);
		
		JPanel detailLine3_2 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		detailLine3_2.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		detailLine3_2.setBackground(Color.WHITE);
		JLabel detail3_2 = new JLabel("<html><img src='"+imgURL.toString()+"' vspace=3>&nbsp;&nbsp;주 사용 조회타입 : </html>");
		detail3_2.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*1,0));
		detail3_2.setFont(font_n);
		detailLine3_2.add(detail3_2);
		
		JPanel searchType = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		searchType.setBackground(Color.WHITE);
		searchType.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,10));
		ButtonGroup btn_group = new ButtonGroup();
		// Each listener captures its own cfgCd from a local variable. Preselecting a radio from
		// cfgVal does not set searchTypeCd; only a click does.
		for(int x=0; x<searchTypeList.size(); x++) {
			JRadioButton btn_rb = new JRadioButton(searchTypeList.get(x).getCfgRem());
			btn_rb.setFont(font_n);
			btn_rb.setBackground(Color.WHITE);
			String cfgCd = searchTypeList.get(x).getCfgCd();
			btn_rb.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					searchTypeCd = cfgCd;
				}
			});
			// The button is selected before it joins the group. If several entries hold "1",
			// ButtonGroup keeps the first selected one and clears the later ones as they are
			// added.
			if("1".equals(searchTypeList.get(x).getCfgVal()))
				btn_rb.setSelected(true);
			btn_group.add(btn_rb);
			searchType.add(btn_rb);
		}
		detailLine3_2.add(searchType);
		
		JPanel detailLine3_3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		detailLine3_3.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		detailLine3_3.setBackground(Color.WHITE);
		JLabel detail3_3 = new JLabel("<html><img src='"+imgURL.toString()+"' vspace=3>&nbsp;&nbsp;조회항목 : </html>");
		detail3_3.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		detail3_3.setFont(font_n);
		detailLine3_3.add(detail3_3);
		
		JPanel resultColumn = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		resultColumn.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*3,10));
		resultColumn.setBackground(Color.WHITE);
		// Checkboxes are added in resultSortList order. validationCheckResultSort relies on
		// component x matching list entry x.
		for(int x=0; x<resultSortList.size(); x++) {
			JCheckBox btn_chk = new JCheckBox(resultSortList.get(x).getCfgRem());
			btn_chk.setFont(font_n);
			btn_chk.setBackground(Color.WHITE);
			if("1".equals(resultSortList.get(x).getCfgVal()))
				btn_chk.setSelected(true);
			resultColumn.add(btn_chk);
		}
		detailLine3_3.add(resultColumn);
		
		JPanel detailLine3_4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		detailLine3_4.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		detailLine3_4.setBackground(Color.WHITE);
		JLabel detail3_4 = new JLabel("<html><img src='"+imgURL.toString()+"' vspace=3>&nbsp;&nbsp;복사항목 : </html>");
		detail3_4.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		detail3_4.setFont(font_n);
		detailLine3_4.add(detail3_4);
		
		JPanel resultCopyColumn = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		resultCopyColumn.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*3,10));
		resultCopyColumn.setBackground(Color.WHITE);
		// Added in resultCopyList order. The save handler pairs copy box x with view box x, so
		// both groups must list the same items in the same order.
		for(int x=0; x<resultCopyList.size(); x++) {
			JCheckBox btn_chk = new JCheckBox(resultCopyList.get(x).getCfgRem());
			btn_chk.setFont(font_n);
			btn_chk.setBackground(Color.WHITE);
			if("1".equals(resultCopyList.get(x).getCfgVal()))
				btn_chk.setSelected(true);
			resultCopyColumn.add(btn_chk);
		}
		detailLine3_4.add(resultCopyColumn);
		
		JPanel space3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		space3.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30,SETTING_FRAME_SPACE_HEIGHT));
		space3.setBackground(Color.WHITE);
		
		JPanel line4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		line4.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30,SETTING_FRAME_SPACE_HEIGHT));
		line4.setBackground(Color.WHITE);
		line4.setBorder(BorderFactory.createMatteBorder(1,0,0,0,ImageUtil.hexToRgb("#b8c4d0")));
		
		JPanel titleLine4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		titleLine4.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-20, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		titleLine4.setBackground(Color.WHITE);
		JLabel title4 = new JLabel("<html><font color='3a70b9'><b>검색설정</b></font></html>");
		title4.setFont(titleFont);
		title4.setVerticalAlignment(SwingConstants.BOTTOM);
		title4.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		titleLine4.add(title4);
		
		JPanel detailLine4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		detailLine4.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30, SETTING_MINI_FRAME_ROW_HEIGHT*6*3));
		detailLine4.setBackground(Color.WHITE);
		JLabel detail4 = new JLabel("<html><img src='"+imgURL.toString()+"' vspace=3>&nbsp;&nbsp;도로명주소 검색유형 : </html>");
		detail4.setBorder(new EmptyBorder(0,5,SETTING_MINI_FRAME_ROW_HEIGHT*2,0));
		detail4.setFont(font_n);
		detailLine4.add(detail4);
		
		JPanel roadSearchType = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		roadSearchType.setBackground(Color.WHITE);
		ButtonGroup btn_road_group = new ButtonGroup();
		for(int x=0; x<roadSearchTypeList.size(); x++) {
			// The image file is chosen by position, using a 1-based number.
			RadioWithImage btn_rb = new RadioWithImage("img/img_road_searchtype"+(x+1)+".png");
			btn_rb.setBackground(Color.WHITE);
			String cfgCd = roadSearchTypeList.get(x).getCfgCd();
			btn_rb.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					roadSearchTypeCd = cfgCd;
				}
			});
			if("1".equals(roadSearchTypeList.get(x).getCfgVal()))
				btn_rb.setSelected(true);
			// Only the inner JRadioButton goes into the panel and the group. As a result every
			// component of roadSearchType is a JRadioButton, which validationCheckResultSearchType
			// relies on when it casts.
			btn_road_group.add(btn_rb.getJRadioButton());
			roadSearchType.add(btn_rb.getJRadioButton());
		}
		detailLine4.add(roadSearchType);
		
		JPanel space4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		space4.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30,SETTING_FRAME_SPACE_HEIGHT));
		space4.setBackground(Color.WHITE);
		
		JPanel line5 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		line5.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-30,SETTING_FRAME_SPACE_HEIGHT));
		line5.setBackground(Color.WHITE);
		line5.setBorder(BorderFactory.createMatteBorder(1,0,0,0,ImageUtil.hexToRgb("#b8c4d0")));
		
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		bottom.setPreferredSize(new Dimension(SETTING_FRAME_WIDTH-58, SETTING_MINI_FRAME_ROW_HEIGHT*6));
		bottom.setBackground(Color.WHITE);
		JButton btn_save = new JButton("수정");
		btn_save.setPreferredSize(new Dimension(52, 27));
		btn_save.setBorder(new EmptyBorder(0,0,0,0));
		btn_save.setForeground(Color.WHITE);
		btn_save.setBackground(ImageUtil.hexToRgb("#258fe9"));
		btn_save.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// validationCheck returns 1 when no box is ticked. The view group is tested first,
				// so if both groups are empty only the view message appears.
				int viewCheck = validationCheck(resultColumn.getComponents());
				int copyCheck = validationCheck(resultCopyColumn.getComponents());
				if(viewCheck == 1) {
					JOptionPane.showMessageDialog(settingFrame, 
						"조회항목은 1개이상 선택해야 합니다.",
						"Message",
						JOptionPane.ERROR_MESSAGE,
						ImageUtil.createImageIcon("img/icon_error.png"));
					return;
				}else if(copyCheck == 1) {
					JOptionPane.showMessageDialog(settingFrame, 
						"복사항목은 1개이상 선택해야 합니다.",
						"Message",
						JOptionPane.ERROR_MESSAGE,
						ImageUtil.createImageIcon("img/icon_error.png"));
					return;
				}else {
					// Each change check returns 1 on any difference from the values loaded at
					// construction. They are computed before the subset check but used only after
					// it passes.
					int sortChange = validationCheckResultSort(resultSortList, resultColumn.getComponents());
					int searchTypeChange = validationCheckResultSearchType(roadSearchTypeIndex, roadSearchType.getComponents());
					int copyChange = validationCheckResultCopy(resultCopyList, resultCopyColumn.getComponents());
					// The loop runs over the copy list's size and indexes both panels, so
					// resultColumn needs at least that many boxes. For example, if view box 2 is
					// unticked while copy box 2 is ticked, the error is shown and nothing is
					// saved.
					for(int x=0; x<resultCopyList.size(); x++) {
						JCheckBox viewChk = (JCheckBox)resultColumn.getComponents()[x];
						JCheckBox copyChk = (JCheckBox)resultCopyColumn.getComponents()[x];
						boolean viewSelected = viewChk.isSelected();
						boolean copySelected = copyChk.isSelected();
						if(copySelected && !viewSelected) { // 조회 체크가 안되어 있는데 복사 체크가 되어 있을 경우
							JOptionPane.showMessageDialog(settingFrame, 
								"조회항목으로 선택하지 않은 항목을 복사항목으로 선택할 수 없습니다.",
								"Message",
								JOptionPane.ERROR_MESSAGE,
								ImageUtil.createImageIcon("img/icon_error.png"));
							return;
						}
					}
					// The lists are cleared only when a column group or the road search type
					// changed and the user confirms. Changing the mini height or the 시도 combo
					// alone never triggers this prompt.
					if(sortChange == 1 || searchTypeChange == 1 || copyChange ==1) {
						int confirm = JOptionPane.showConfirmDialog(settingFrame, 
										"조회항목,복사항목 또는 검색유형이 변경될 경우,"
										+" 편집한 주소목록이 초기화됩니다."
										+" 그래도 변경하겠습니까?",
										null,
										JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
										ImageUtil.createImageIcon("img/icon_question.png"));
						if(confirm == JOptionPane.YES_OPTION) {
							// Each updateSearchRslt variant and updateTabList is called with null
							// before any config is written.
							db.updateSearchRslt(null);
							db.updateSearchRslt2(null);
							db.updateSearchRslt3(null);
							db.updateSearchRslt4(null);
							db.updateSearchRslt5(null);
							db.updateSearchRslt6(null);
							db.updateTabList(null);
						}else {
							// Returning here skips every updateCfg call below, so declining saves
							// nothing.
							return;
						}
					}
				}
				// Stored height is (index + 1) * 5: 낮음 gives 5, 보통 gives 10, 높음 gives 15. CFG_REM
				// keeps the label, which is what the miniRow combo above matches on when preselecting.
				db.updateCfg("01", "05", null, 
									"CFG_VAL='"+(miniRow.getSelectedIndex()+1)*SETTING_MINI_FRAME_ROW_HEIGHT+"', CFG_REM='"+miniRow.getItemAt(miniRow.getSelectedIndex())+"'");
				// The selected item is cast back to ModelCfg, and its code is written for group
				// "02".
				db.updateCfg("02", ((ModelCfg)cmbbxCtp.getSelectedItem()).getCfgCd(), null, "");
				db.updateCfg("03", searchTypeCd, null, "");
				// The checkbox components are passed so their selected states can be written for
				// group "04"; group "06" is written the same way below.
				db.updateCfg("04", null, resultColumn.getComponents(), "");
				db.updateCfg("05", roadSearchTypeCd, null, "");
				db.updateCfg("06", null, resultCopyColumn.getComponents(), "");
				
				// The fields loaded in the constructor are not reloaded after saving. A second
				// save in the same window therefore compares against the values from construction,
				// not against what was just written.
				JOptionPane.showMessageDialog(settingFrame, 
						"수정되었습니다.",
						"Message",
						JOptionPane.INFORMATION_MESSAGE,
						ImageUtil.createImageIcon("img/icon_info.png"));
			}
		});
		bottom.add(btn_save);
		
		// The order of these adds sets the top-to-bottom order of the sections.
		main_panel.add(line1);
		main_panel.add(titleLine1);
		main_panel.add(detail1_1);
		main_panel.add(detail1_2);
		main_panel.add(detailLine1_3);
		main_panel.add(space1);
		main_panel.add(line2);
		main_panel.add(titleLine2);
		main_panel.add(detail2_1);
		main_panel.add(detailLine2_2);
		main_panel.add(space2);
		main_panel.add(line3);
		main_panel.add(titleLine3);
		main_panel.add(detailLine3_1);
		main_panel.add(detailLine3_2);
		main_panel.add(detailLine3_3);
		main_panel.add(detailLine3_4);
		main_panel.add(space3);
		main_panel.add(line4);
		main_panel.add(titleLine4);
		main_panel.add(detailLine4);
		main_panel.add(space4);
		main_panel.add(line5);
		main_panel.add(bottom);
		
		// The inherited menuBar sits to the left of main_panel in the same zero-gap flow.
		frame_panel.add(menuBar);
		frame_panel.add(main_panel);

		settingFrame.add(frame_panel);
		// Positioned using the inherited getFrameBoundX and getFrameBoundY.
		settingFrame.setLocation(super.getFrameBoundX(settingFrame), super.getFrameBoundY(settingFrame));
	}

	/**
	 * Counts the selected JCheckBoxes and skips any other component type. It returns 1 when the
	 * count is 0, which includes an empty array, and 0 otherwise. For example, three boxes with
	 * one ticked gives 0.
	 */
	public int validationCheck(Component[] cmpnntList) {
		int result = 0; // 0:정상, 1:1개이상 체크해야 함.
		int check = 0; // 선택된 체크박스 수
 		for(int x=0;x<cmpnntList.length;x++) {
			if(cmpnntList[x] instanceof JCheckBox) {
				JCheckBox chk = (JCheckBox)cmpnntList[x];
				if(chk.isSelected())
					check++;
			}
		}
		if(check == 0)
			result = 1;
		return result;
	}

	/**
	 * Counts the positions where the stored "1" or other value disagrees with the tick. For
	 * example, saved "1","0" against ticks true,true gives one mismatch, so the result is 1.
	 * cmpnntList must have at least as many JCheckBoxes as the list has entries, or a cast or
	 * index error follows.
	 */
	public int validationCheckResultSort(Vector<ModelCfg> resultSortList, Component[] cmpnntList) {
		int result = 0; // 0:변동 없음, 1:변동 있음.
		int check = 0; // 변동 없음 = 0
 		for(int x=0;x<resultSortList.size();x++) {
			 String savedVal = resultSortList.get(x).getCfgVal();
			 JCheckBox chk = (JCheckBox)cmpnntList[x];
			 boolean selected = chk.isSelected();
			if(("1".equals(savedVal) != selected))
				check++;
		}
		if(check > 0)
			result = 1;
		return result;
	}

	/**
	 * Uses the same position-by-position comparison as validationCheckResultSort, applied to the
	 * copy group.
	 */
	public int validationCheckResultCopy(Vector<ModelCfg> resultCopyList, Component[] cmpnntList) {
		int result = 0; // 0:변동 없음, 1:변동 있음.
		int check = 0; // 변동 없음 = 0
 		for(int x=0;x<resultCopyList.size();x++) {
			String savedVal = resultCopyList.get(x).getCfgVal();
			JCheckBox chk = (JCheckBox)cmpnntList[x];
			boolean selected = chk.isSelected();
			if(("1".equals(savedVal) != selected))
				check++;
		}
		if(check > 0)
			result = 1;
		return result;
	}

	/**
	 * Flags a change when a selected radio sits at a position other than the stored index. For
	 * example, stored 0 with the third radio selected gives x=2, so the result is 1. With nothing
	 * selected the result is 0.
	 */
	public int validationCheckResultSearchType(int roadSearchTypeIndex, Component[] cmpnntList) {
		int result = 0; // 0:변동 없음, 1:변동 있음.
		int check = 0; // 변동 없음 = 0
 		for(int x=0;x<cmpnntList.length;x++) {
			JRadioButton radio = (JRadioButton)cmpnntList[x];
			boolean selected = radio.isSelected();
			if(selected) {
				if(roadSearchTypeIndex != x) {
					check++;
				}
			}
		}
		if(check > 0)
			result = 1;
		return result;
	}

	/**
	 * Hiding also disposes the frame. Showing it selects the third component of menuBar, cast as a
	 * JToggleButton.
	 */
	@Override
	public void setVisibleFrame(boolean visible) {
		settingFrame.setVisible(visible);
		if(!visible) {
			settingFrame.dispose();
		}else {
			JToggleButton menu = (JToggleButton)menuBar.getComponent(2);
			menu.setSelected(true);
		}
	}

	/**
	 * When visible is false but checkCon is true, nothing is disposed: the frame stays shown and
	 * the menu toggle is selected.
	 */
	public void setVisibleFrame(boolean visible, boolean connected) {
		// The connected argument is always replaced by checkCon, so the frame stays visible only
		// when the update-server request did not fail; after a failed request it is hidden whatever
		// the caller passed.
		connected = checkCon;
		settingFrame.setVisible(connected);
		// Only when visible is false and the request failed: dispose this frame and open the search
		// window stored as the last mode, "MN" giving the mini frame and any other value the
		// search frame, both with the data age so that they warn when it is over 80 days.
		if(!visible && !connected) {
			settingFrame.dispose();
			// The last mode is read again from db rather than taken from cfgMode, and is stored in
			// the inherited APP_LAST_MODE.
			Vector<ModelCfg> cfg = db.selectCfgList("01", "04", false);
			APP_LAST_MODE = cfg.get(0).getCfgVal();
			if("MN".equals(APP_LAST_MODE)) {
				SearchMiniFrame search = new SearchMiniFrame(SettingFrame.updateCheck);
				search.setVisibleFrame(true);
			}else {
				SearchFrame frame = new SearchFrame(SettingFrame.updateCheck);
				frame.setVisibleFrame(true);
			}
		}else {
			JToggleButton menu = (JToggleButton)menuBar.getComponent(2);
			menu.setSelected(true);
		}
	}


	/**
	 * Returns 0 and does no other work.
	 */
	@Override
	public int updateEditList() {
		return 0;
	}

	/**
	 * Stores the frame's current x and y in the inherited bound fields and sets frame_position to
	 * true.
	 */
	@Override
	public void setBoundFrame(boolean change) {
		this.frame_position = true;
		this.frame_bound_x = settingFrame.getX();
		this.frame_bound_y = settingFrame.getY();
	}
}
