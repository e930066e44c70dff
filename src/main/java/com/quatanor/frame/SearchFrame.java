/*
 * Runs the main address search window. The constructor loads settings, the result column layout
 * and six saved address sheets through db, works out tableSearchSort and tableSearchWidth, and
 * builds the UI. The search type buttons lay out the inputs again, and btnSearch validates them,
 * runs the query and replaces the result table, whose column 0 holds a hidden building management
 * number. Edit mode widens the frame and shows up to six named sheets, each a JTable over one
 * vectorEditTemp vector, filled from the selected results. Inputs are mirrored into the inherited
 * search_temp_* fields, and updateEditList saves the sheets and names.
 */
package com.quatanor.frame;

import com.quatanor.common.Common;
import com.quatanor.common.CommonMessage;
import com.quatanor.common.LimitJTextField;
import com.quatanor.common.MvmnLayeredPopup;
import com.quatanor.common.OpaqureJButton;
import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelRns;
import com.quatanor.model.ModelSig;
import com.quatanor.model.ModelTab;
import com.quatanor.util.ClipboardKeyAdapter;
import com.quatanor.util.CreateExcel;
import com.quatanor.util.ImageUtil;
import com.quatanor.util.MultiLineTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.im.InputContext;
import java.util.Arrays;
import java.util.HashSet;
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
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.xswingx.PromptSupport;

/**
 * Reads and writes fields inherited from Common, such as db, font_n, menuBar, rect, miniOnOff, the
 * search_temp_* values and the frame position fields; none of them is declared here.
 */
public class SearchFrame extends Common{


	/**
	 * The single window this class shows. Every dialog uses it as parent, and setVisibleFrame
	 * disposes it when asked to hide.
	 */
	private JFrame															searchFrame;
	/**
	 * Set from the constructor argument and only compared in setVisibleFrame: above 90 shows the
	 * refresh notice, and 81 to 90 also shows a countdown of 91 minus this value.
	 */
	private int 															updateCheck						= 0;
	/**
	 * Selected sheet tab, 1 to 6, because tab 0 of the edit tabbed pane holds the + button.
	 * getEditModel and getEditTable subtract 1 from it to pick the sheet, so it must not be 0 when
	 * they run.
	 */
	private int 															tabbedPaneIndex					= 1;
	/**
	 * Tab count of the edit tabbed pane including the + tab, so one more than the number of
	 * sheets.
	 */
	private int 															tabbedPaneCount					= 0;

    /**
     * Preferred width of the bar above the sheets that holds 초기화, 중복제거 and 엑셀다운로드.
     */
    static final int														EDIT_FRAME_TOP_CONTENTS_WIDTH	= 355;

	//테이블
	private int                                                             JTABLE_JIBUN_SUB_COLUMN_WIDTH  	= 0;
	/**
	 * The constructor sets this to 80 only when the road column uses the detailed display type,
	 * and 0 leaves no road sub column. JTABLE_JIBUN_SUB_COLUMN_WIDTH above is 60 or 0 in the same
	 * way for the jibun sub column, and it is also subtracted from the edit-mode frame, panel and
	 * header widths.
	 */
	private int                                                             JTABLE_ROAD_SUB_COLUMN_WIDTH   	= 0;                //도로명 참고항목 컬럼 너비
	/**
	 * Holds 0, 1 or 2, one for each sub column inserted after the road or jibun column, and it is
	 * added into the length of tableSearchSort and tableSearchWidth.
	 */
	private int																JTABLE_SUB_COLUMN_CNT			= 0;				//테이블 컬럼 추가 갯수
	/**
	 * The building management number column at index 0. It is kept in every model for popup
	 * lookups and deduplication but removed from each JTable's column model.
	 */
	static final int														JTABLE_HIDDEN_COLUMN_CNT		= 1;

	//frame default
	static final int														SEARCH_FRAME_WIDTH				= 720;
	/**
	 * SEARCH_FRAME_WIDTH above is only the pixel budget shared out among result columns and a base
	 * for edit panel widths. The frame itself is sized 850 wide in search mode.
	 */
	static final int														SEARCH_FRAME_HEIGHT			    = 800;

	//검색 panel
	static final int														SEARCH_PANEL_HEIGHT				= 645;
	static final int														SEARCH_PANEL_TYPE_HEIGHT		= 30;
	static final int														SEARCH_PANEL_SEARCH_HEIGHT		= 28;
	static final int                                                        SEARCH_RESULT_TABLE_TEXT_HEIGHT	= 18;
	static final int														JTABLE_HEADER_HEIGHT			= 33;
	/**
	 * Width of the edit button column between the results and the sheets. Its 추가 and 삭제 buttons
	 * are 20 pixels narrower.
	 */
	static final int														BTN_FRAME_WIDTH					= 50;
	static final int                                                        BTN_SEARCH_PANEL_RIGHT_WIDTH    = 60;

    //panel search
	private JPanel                                                         	panelSearch                     = null;
    /**
     * Holds the input controls of the current search type. setComponent empties and refills it
     * whenever the type or the 시도 selection changes.
     */
    private JPanel                                                         	panelSearchLeft                	= null;
    private JPanel                                                         	panelSearchRight                = null;
    /**
     * After each search its content is replaced by a count label and a new scroll pane around a
     * new tableResult.
     */
    private JPanel                                                         	panelResult                     = null;
    private JScrollPane                                                   	panelResultScroll               = null;

    //table results
    private Vector<String>                                                	tableResultHeader               = null;
    private JTableHeader                                                  	tableHeader                     = null;
    /**
     * Replaced by a new JTable on every search, so the renderer, sorter and icon click listener
     * are attached to each new instance. The copy button and 추가 read whichever instance is
     * current.
     */
    private JTable                                                        	tableResult                     = null;
    /**
     * Model behind tableResult. Its rows keep the hidden column 0 and the jibun sub icon cell,
     * which the view and the edit sheets leave out.
     */
    private DefaultTableModel                                             	modelResult                     = null;

    //panel edit
    private JPanel                                                        	panelLayoutEdit                 = null;
    private JPanel                                                        	panelBtnEdit                 	= null;
    private JPanel                                                        	panelEdit 	                    = null;            //편집탭 panel
    /**
     * Scroll panes for sheets 1 to 6. They are rebuilt whenever the sheet tables are rebuilt and
     * placed in the tabbed pane by position, so pane i belongs at tab i.
     */
    private JScrollPane                                                   	panelEditScroll                 = null;
    private JScrollPane                                                   	panelEditScroll2                = null;
    private JScrollPane                                                   	panelEditScroll3                = null;
    private JScrollPane                                                   	panelEditScroll4                = null;
    private JScrollPane                                                   	panelEditScroll5                = null;
    private JScrollPane                                                   	panelEditScroll6                = null;

    //table edit
    private Vector<String>                                                	tableEditHeader                 = null;
    private JTable                                                        	tableEdit						= null;			//편집탭 tableEdit
    private JTable                                                        	tableEdit2						= null;			//편집탭 tableEdit
    private JTable                                                        	tableEdit3						= null;			//편집탭 tableEdit
    private JTable                                                        	tableEdit4						= null;			//편집탭 tableEdit
    private JTable                                                        	tableEdit5						= null;			//편집탭 tableEdit
    private JTable                                                        	tableEdit6						= null;			//편집탭 tableEdit
    /**
     * Models for sheets 1 to 6. DefaultTableModel keeps the Vector it is given as its data, so
     * addRow, removeRow and setRowCount on these models change vectorEditTemp..vectorEditTemp6,
     * which updateEditList then saves.
     */
    private DefaultTableModel                                             	modelEdit                       = null;
    private DefaultTableModel                                             	modelEdit2                      = null;
    private DefaultTableModel                                             	modelEdit3                      = null;
    private DefaultTableModel                                             	modelEdit4                      = null;
    private DefaultTableModel                                             	modelEdit5                      = null;
    private DefaultTableModel                                             	modelEdit6                      = null;

    //벡터
    private Vector<Vector>                                                	vectorEditTemp					= null;
    private Vector<Vector>                                                	vectorEditTemp2					= null;			//편집탭 편집 테이블 임시저장을 위한 백터
    private Vector<Vector>                                                	vectorEditTemp3					= null;
    private Vector<Vector>                                                	vectorEditTemp4					= null;			//편집탭 편집 테이블 임시저장을 위한 백터
    private Vector<Vector>                                                	vectorEditTemp5					= null;
    private Vector<Vector>                                                	vectorEditTemp6					= null;
    /**
     * Sheet names in tab order, with element 0 naming tab 1. It is rebuilt from the tab titles
     * after a rename or delete, appended to on add, and saved by updateEditList.
     */
    private Vector<ModelTab>                                              	vectorTabName                  	= null;
    private String															tabTitleName;									//탭이름
    private String															tabTitleName2;									//탭이름
    private String															tabTitleName3;									//탭이름
    private String															tabTitleName4;									//탭이름
    private String															tabTitleName5;									//탭이름
    private String															tabTitleName6;									//탭이름

    //layered pane
    private MvmnLayeredPopup                                              	popup							= null;

    //panel search left
    private JComboBox<ModelCfg>                                         	cmbbxCtp						= null;			//시도 콤보박스
    private JComboBox<ModelSig>                                           	cmbbxSig						= null;         //시군구 콤보박스
    private JTextField                                                    	txtRn							= null;         //도로명 or 건물번호 텍스트입력 필드
    private JTextField                                                    	txtRnSub                      	= null;			//도로명(시군구, 읍면동에서 선택형) 텍스트
    private JTextField                                                    	txtDbMaSn                   	= null;			//건물번호 메인
    private JTextField                                                    	txtDbSbSn                   	= null;			//건물번호 부
    private JButton                                                       	btnSearch						= null;         //검색 버튼
    private JLabel															labelRn							= null;
    private JLabel															labelRnSub						= null;
    private JLabel															labelDbNum						= null;
    private JLabel															labelHyper						= null;

    /**
     * True while edit mode is shown. btnEdit flips it: on false it builds the sheets, on true it
     * saves them and returns to search mode.
     */
    private boolean															editOnOff						= false;

    //DB table config 검색조건 리스트
    private Vector<ModelCfg>                                              	searchCtpList                 	= null;	//db config - 시도 검색조건 리스트
    /**
     * The 시도 entry chosen at start: the one matching the restored combo index, or else the default
     * entry. Its index selects cmbbxCtp and its code loads the first 시군구 list.
     */
    private ModelCfg                                                      	settingCfg                     	= null;

    //searchType settings
    private Vector<ModelCfg>                                              	searchTypeList					= null;
    /**
     * Ranges 0 to 3, matching btnTab1 to btnTab4. setComponent, checkValidate and the query
     * receive it plus one as a string, so 2 becomes "3".
     */
    private int                                                           	searchTypeIndex                 = 0;            //검색타입 index값

    /**
     * Ordered result columns. Each element gives a header through getCfgRem and a code through
     * getCfgCd, and the code decides the column width and whether a sub column follows.
     */
    private Vector<ModelCfg>                                              	resultSortList                	= null;			//결과물(검색해서 나타난 결과물) 배치
    /**
     * Passed unchanged to ClipboardKeyAdapter by the copy button.
     */
    private Vector<ModelCfg>													resultCopyList					= null;
    private String[]                                                      	tableSearchSort                 = null;         //검색 결과 테이블의 컬럼 이름
	private int[]                                                         	tableSearchWidth                = null;         //검색 결과 테이블의 컬럼 너비
	/**
	 * Number of 04 and 05 columns. Each is fixed at 80 pixels before the rest of the width is
	 * shared.
	 */
	private int                                                           	tableSearchPixWidthCnt			= 0;			//인위적 픽셀지정 갯수
	private ModelCfg                                                      	roadSearchType               	= null;                /*도로명주소 표시 타입*/
    /*  부가 컬럼 위치      */
    private int                                                          	jtable_road_sub_column_index	= 0;
    /**
     * These hold the 1-based positions of the 01 and 03 columns in resultSortList, or 0 when
     * absent; the road one also needs display type 02. With the road column first, the jibun sub
     * icon column is view column jibun+1 and model column jibun+2, and without it jibun and
     * jibun+1. For [01, 03, 04] these are 3 and 4, and the expressions recur below.
     */
    private int                                                          	jtable_jibun_sub_column_index	= 0;

	/**
	 * Reads settings and saved sheets, works out the column layout, builds the window with makeUI
	 * and then restores the last inputs. The restore is queued on the event thread after makeUI,
	 * because makeUI's type button click calls setComponent, which empties the text fields.
	 */
	public SearchFrame(int updateCheck){			//생성자
		super();
		current_menu = 1;
		APP_LAST_MODE = "ST";
		this.updateCheck = updateCheck;


		// Starts with the sheets marked unchanged. 추가, 삭제, 초기화 and 중복제거 set it, and updateEditList
		// clears it.
		search_temp_editlist_edit_yn = false;

		editOnOff = false;

		// All 02 entries in combo order. search_temp_cmbbxCtp is an index into this list.
		searchCtpList = db.selectCfgList("02", "", false);		//DB config 검색조건 리스트


		// A nonzero saved combo index looks up that entry's own row, and index 0 falls back to the
		// query with true. Both take element 0, so each query must return at least one row.
		if(search_temp_cmbbxCtp != 0){
			settingCfg = db.selectCfgList("02", searchCtpList.get(search_temp_cmbbxCtp).getCfgCd(), false).get(0);			//DB config 검색조건 (지정한 선택 조건)
		}else {
			settingCfg = db.selectCfgList("02", "", true).get(0);    //DB config 검색조건 (기본값)
		}


		searchTypeList = db.selectCfgList("03", "", false);

		// -1 marks that no search type was saved, and then the index of the 03 entry from the
		// query with true is used.
		if(search_temp_searchTypeIndex != -1){
			searchTypeIndex = search_temp_searchTypeIndex;
		}else{
			searchTypeIndex = db.selectCfgList("03", "", true).get(0).getIndex();
		}

		resultCopyList = db.selectCfgList("06","", true);				//결과물 복사 설정
		resultSortList = db.selectCfgList("04","", true);				//결과물(검색해서 나타난 결과물) 사용자설정배치
        /*  컬럼타입          */
        roadSearchType = db.selectCfgList("05", "",true).get(0);	  /*도로명주소 표시 타입*/
        tableSearchPixWidthCnt = 0;

        // Sub columns are counted from zero, and only the two checks after pass 1 raise the count.
        JTABLE_SUB_COLUMN_CNT = 0;
        // Pass 1 records 1-based positions, where x is the column's place in resultSortList. For
        // codes [01, 03, 04] with road type 02, the road index is 1, the jibun index is 2 and one
        // fixed-width column is counted. If a code repeats, its last position wins.
        for(int x=1; x<resultSortList.size()+1;x++) {

            String  resultSortCode = resultSortList.get(x-1).getCfgCd();
            if("01".equals(resultSortCode) && "02".equals(roadSearchType.getCfgCd())){                              //도로명 주소를 상세타입으로 사용 할 경우
                jtable_road_sub_column_index = x;
            }

            if("03".equals(resultSortCode)){                 /*지번주소 선택시 관련지번 컬럼 추가*/
                jtable_jibun_sub_column_index = x;
            }
            if("04".equals(resultSortCode) || "05".equals(resultSortCode)){           //고정 너비 컬럼
                tableSearchPixWidthCnt +=1;                //컬럼 갯수 (너비 고정)
            }

        }

        // Each column found adds one sub column and gives it a width. A column not found leaves
        // its width 0, so the width sum below subtracts nothing for it.
        if(jtable_road_sub_column_index != 0){
            JTABLE_SUB_COLUMN_CNT   += 1;
            JTABLE_ROAD_SUB_COLUMN_WIDTH    = 80;
        }
        if(jtable_jibun_sub_column_index != 0){
            JTABLE_SUB_COLUMN_CNT   += 1;
            JTABLE_JIBUN_SUB_COLUMN_WIDTH   = 60;
        }

        // cnt walks resultSortList while x walks the output arrays. x runs ahead of cnt by one for
        // the hidden column plus one for each sub column already inserted.
        int cnt = 0;

        // Length is the number of sort columns plus 1 hidden column plus the sub columns, so the
        // [01, 03, 04] example with both sub columns gives 3 + 1 + 2 = 6.
        tableSearchSort = new String[resultSortList.size()+JTABLE_HIDDEN_COLUMN_CNT+JTABLE_SUB_COLUMN_CNT] ;
        tableSearchSort[0] =  "\uac74\ubb3c\uad00\ub9ac\ubc88\ud638";   //건물관리번호 고정 컬럼
        tableSearchWidth= new int[resultSortList.size()+JTABLE_HIDDEN_COLUMN_CNT+JTABLE_SUB_COLUMN_CNT]  ;
        tableSearchWidth[0] = 0;                              //건물관리번호 컬럼 보여주지 않기 위해서

        // Pass 2 fills slots 1 onward, and a road or jibun column also fills slot x+1 with its sub
        // column and skips it. In the example, x=1 is the road column with its sub at 2, x=3 is
        // the jibun column with its sub at 4, x=5 is the fixed column at 80, and then x=6 ends the
        // loop.
        for(int x=1; x<resultSortList.size()+JTABLE_HIDDEN_COLUMN_CNT + JTABLE_SUB_COLUMN_CNT;x++) {
            tableSearchSort[x] =  resultSortList.get(cnt).getCfgRem();
            String  resultSortCode = resultSortList.get(cnt).getCfgCd();

            if("04".equals(resultSortCode) || "05".equals(resultSortCode)){           //고정 너비 컬럼
                tableSearchWidth[x] = 80;
            }else {
                // This is the width left after fixed 80-pixel columns and sub columns, shared
                // equally by the other sort columns. In the example: restWidth = 720 - 80*1 - (80 +
                // 60) = 500, restColumnCnt = 3 - 1 = 2, width 250.
                int restWidth = SEARCH_FRAME_WIDTH - 80 * tableSearchPixWidthCnt-(JTABLE_ROAD_SUB_COLUMN_WIDTH + JTABLE_JIBUN_SUB_COLUMN_WIDTH);
                // This branch runs only for a column that is not 04 or 05, so restColumnCnt is at
                // least 1 here.
                int restColumnCnt = resultSortList.size() - tableSearchPixWidthCnt ;
                int width = restWidth/restColumnCnt;
                tableSearchWidth[x] = width;
            }

            // The road sub column is inserted only for the detailed display type 02, matching the
            // check in pass 1. Otherwise the road column stands alone and x advances by one.
            if("01".equals(resultSortCode) && "02".equals(roadSearchType.getCfgCd())){              //도로명주소컬럼타입

                tableSearchSort[x+1] = "\ucc38\uace0\ud56d\ubaa9";                                   //도로명 참고주소 일 경우 subCol
                tableSearchWidth[x+1] = JTABLE_ROAD_SUB_COLUMN_WIDTH;  //도로명 subCol
                x++;
            }

            if("03".equals(resultSortCode)){                                                    //지번주소
                tableSearchSort[x+1] = "\uad00\ub828\uc9c0\ubc88";
                tableSearchWidth[x+1] = JTABLE_JIBUN_SUB_COLUMN_WIDTH;  //지번 subCol
                x++;
            }

            cnt++;
        }

        // The saved address lists and sheet names are read once here, so that updateEditList,
        // which also runs when the user leaves this window, writes back what was read.
        vectorEditTemp = db.selectSearchRslt();
        vectorEditTemp2 = db.selectSearchRslt2();
        vectorEditTemp3 = db.selectSearchRslt3();
        vectorEditTemp4 = db.selectSearchRslt4();
        vectorEditTemp5 = db.selectSearchRslt5();
        vectorEditTemp6 = db.selectSearchRslt6();
        vectorTabName = db.selectTabList();

        /*  초기 실행시 시작         */
		tableResultHeader = new Vector<String> ();
		// makeUI needs the arrays above and an empty tableResultHeader, which searchCpntInit fills
		// from tableSearchSort.
		makeUI();
		SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run()
            {
            	txtRn.setText(search_temp_txtRn);
            	txtRnSub.setText(search_temp_txtRnSub);
            	txtDbMaSn.setText(search_temp_txtDbMaSn);
            	txtDbSbSn.setText(search_temp_txtDbSbSn);
            	// A search runs again at once when a road text was saved or both combos had
            	// nonzero selections, so returning to this window shows the previous results.
            	if(!"".equals(search_temp_txtRn) || (search_temp_cmbbxCtp != 0 && search_temp_cmbbxSig != 0)){
            		btnSearch.doClick();										//검색버튼에 이벤트 클릭실행
            	}
            	txtRn.requestFocus();

            }
         });
	}

	/**
	 * Creates the frame, its panels and the four search type buttons, then the menu buttons with
	 * the copy and edit-mode handlers. searchCpntInit must run before the type button is clicked,
	 * because setComponent adds the combos and fields it creates.
	 */
	public void makeUI() {
		// 프레임
		searchFrame = new JFrame("PC용 주소검색기");
		// EXIT_ON_CLOSE is only a starting value. JFrame applies its close operation after the
		// window listeners run, so windowClosing picks it each time: dispose after saving on yes,
		// or do nothing on no.
		searchFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		searchFrame.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent winEvt) {
				int confirm = JOptionPane.showConfirmDialog(searchFrame, "프로그램을 종료하시겠습니까?", null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, ImageUtil.createImageIcon("img/icon_question.png"));
				if (confirm == JOptionPane.OK_OPTION) {					
					// On yes the inherited updateMode runs, and the sheets and tab names are saved
					// before db.disConn, because updateEditList still calls db.
					updateMode();
					updateEditList();
					db.disConn();
					searchFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				} else {
					searchFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				}
			}

		});
		ImageIcon icon = ImageUtil.createImageIcon("img/icon_new.png");
		searchFrame.setIconImage(icon.getImage());
		// The frame is 850 wide in search mode. Edit mode makes it wider, and leaving edit mode
		// sets 850 again.
		searchFrame.setSize(850, SEARCH_FRAME_HEIGHT);
		searchFrame.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		searchFrame.setResizable(false);
		searchFrame.getContentPane().setBackground(Color.WHITE);

		// Basic Panel
		JPanel main_panel = new JPanel(new BorderLayout(5, 10));
		main_panel.setBackground(Color.WHITE);
		main_panel.setBorder(new EmptyBorder(0, 10, 0, 0));
		panelSearch = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 0));
		panelSearch.setPreferredSize(new Dimension(700, SEARCH_PANEL_SEARCH_HEIGHT));
		panelSearch.setBackground(Color.WHITE);
		panelSearchLeft = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 0));
		panelSearchLeft.setPreferredSize(new Dimension(630, SEARCH_PANEL_SEARCH_HEIGHT));
		panelSearchLeft.setBackground(Color.WHITE);
		panelSearchRight = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		panelSearchRight.setPreferredSize(new Dimension(BTN_SEARCH_PANEL_RIGHT_WIDTH, SEARCH_PANEL_SEARCH_HEIGHT));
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
		// Width of the sheet area: 720 less the jibun sub width less 20, for example 640 with the
		// jibun column configured.
		this.panelEdit.setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 663));
		this.panelEdit.setBackground(Color.WHITE);

		searchCpntInit();

		// Type Panel
		JPanel panelType = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panelType.setPreferredSize(new Dimension(700, SEARCH_PANEL_TYPE_HEIGHT));
		panelType.setBackground(Color.WHITE);
		// 하단 라인
		panelType.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, ImageUtil.hexToRgb("#e0eff4")));

		// All four buttons share the off icon and get an on icon for the selected state.
		// searchTypeList must hold at least four entries, because get(0) to get(3) are read.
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
		btnTab1.setPreferredSize(new Dimension(112, SEARCH_PANEL_TYPE_HEIGHT));

		btnTab2.setVerticalTextPosition(SwingConstants.CENTER);
		btnTab2.setHorizontalTextPosition(SwingConstants.CENTER);
		btnTab2.setText(searchTypeList.get(1).getCfgRem());
		btnTab2.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab2.setIcon(image_off);
		btnTab2.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab2.setBorderPainted(false);
		btnTab2.setContentAreaFilled(false);
		btnTab2.setFocusPainted(false);
		btnTab2.setPreferredSize(new Dimension(112, SEARCH_PANEL_TYPE_HEIGHT));

		btnTab3.setVerticalTextPosition(SwingConstants.CENTER);
		btnTab3.setHorizontalTextPosition(SwingConstants.CENTER);
		btnTab3.setText(searchTypeList.get(2).getCfgRem());
		btnTab3.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab3.setIcon(image_off);
		btnTab3.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab3.setBorderPainted(false);
		btnTab3.setContentAreaFilled(false);
		btnTab3.setFocusPainted(false);
		btnTab3.setPreferredSize(new Dimension(112, SEARCH_PANEL_TYPE_HEIGHT));

		btnTab4.setVerticalTextPosition(SwingConstants.CENTER);
		btnTab4.setHorizontalTextPosition(SwingConstants.CENTER);
		btnTab4.setText(searchTypeList.get(3).getCfgRem());
		btnTab4.setFont(font_n.deriveFont(Font.BOLD, 14f));
		btnTab4.setIcon(image_off);
		btnTab4.setSelectedIcon(ImageUtil.createImageIcon("img/bg_tab_on.png"));
		btnTab4.setBorderPainted(false);
		btnTab4.setContentAreaFilled(false);
		btnTab4.setFocusPainted(false);
		btnTab4.setPreferredSize(new Dimension(112, SEARCH_PANEL_TYPE_HEIGHT));

		// 버튼 설정
		btnTab4.addActionListener(new ActionListener() {
			// Each type button recolours all four, stores its index and lays out the inputs again.
			// The ButtonGroup keeps one button selected, so isSelected is true on every click,
			// including a repeat click.
			public void actionPerformed(ActionEvent e) {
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
		
		// Clicking the restored type lays out the input fields for the first time. With an index
		// outside 0 to 3 no button is selected and panelSearchLeft stays empty.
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
		// Its handler saves the current inputs and type into search_temp_*, stores a shifted frame
		// position, then opens the mini frame and hides this one. setVisibleFrame(false) also
		// disposes this frame.
		OpaqureJButton menuSearch = new OpaqureJButton(null, "img/img_menuMini_new_off.png");
		menuSearch.addMouseListener("img/img_menuMini_new_off.png", "img/img_menuMini_new_on.png");
		menuSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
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
					// The adapter receives the view index of the jibun sub column, 3 in the [01,
					// 03, 04] example. With rows selected only those rows are copied, otherwise
					// the whole table. Any exception shows the size message instead of the
					// confirmation.
					ClipboardKeyAdapter copy = new ClipboardKeyAdapter(tableResult, jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index, resultCopyList);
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
		// Its handler opens edit mode by building six sheet models, tables and scroll panes over
		// vectorEditTemp..vectorEditTemp6 and a tabbed pane holding the sheets that exist. It
		// closes edit mode by saving through updateEditList and returning to the 850-wide layout.
		OpaqureJButton btnEdit = new OpaqureJButton(null, "img/btn_edit_off_new.png");
		btnEdit.addMouseListener("img/btn_edit_off_new.png", "img/btn_edit_on_new.png");
		// 기본화면 <--> EDIT 전환
		btnEdit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!editOnOff) {
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					tableEditHeader = new Vector<String>();

					// Edit width is 1620 less the jibun sub width less 10, for example 1550. If
					// the right edge would pass rect's right edge, the frame moves left by the
					// overflow: at x 600 against an edge at 1920, 600 + 1550 = 2150 overflows by
					// 230, so x becomes 370.
					searchFrame.setSize(new Dimension(1620 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 10, SEARCH_FRAME_HEIGHT));

					int monitor_max_x = (int) rect.getMaxX();
					int frame_x = searchFrame.getX() + (1620 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 10);
					if (monitor_max_x < frame_x)
						searchFrame.setLocation(searchFrame.getX() - (frame_x - monitor_max_x), searchFrame.getY());
					else
						searchFrame.setLocation(searchFrame.getX(), searchFrame.getY());

					// The edit header leaves out the jibun sub column, the model index given by
					// the expression, because sheets hold no icon. In the [01, 03, 04] example
					// that is index 4, which leaves 5 headers out of 6.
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
						// Every sheet column reports String so the multi-line renderer applies,
						// and no cell can be edited in place.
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

					// Each sheet sorts on header clicks, uses the multi-line renderer and removes
					// model column 0 from view while keeping it in the model for deduplication.
					tableEdit = new JTable(modelEdit);
					tableEdit.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort = new TableRowSorter<>(modelEdit);
					tableEdit.setRowSorter(sort);
					tableEdit.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
					tableEdit.getTableHeader().setReorderingAllowed(false);
					tableEdit.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));
					// 첫 번째 열은 화면에서 숨김
					tableEdit.removeColumn(tableEdit.getColumnModel().getColumn(0));

					// Widths come from tableSearchWidth, which still has the jibun sub slot, so
					// header indexes from that slot on read one slot further. In the example
					// header 4 reads slot 5, the 80-pixel column, and headers 1 to 3 read their
					// own slots.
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

					// Sheets 2 to 6 repeat the same setup over their own models. Every sheet
					// shares tableEditHeader, so all of them have the same columns.
					tableEdit2 = new JTable(modelEdit2);
					tableEdit2.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort2 = new TableRowSorter<>(modelEdit2);
					tableEdit2.setRowSorter(sort2);
					tableEdit2.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
					tableEdit3.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
					tableEdit4.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
					tableEdit5.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
					tableEdit6.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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

					// Holds the tabbed pane, and it is also the invoker of the tab right-click
					// menu.
					JPanel tableTopTxt = new JPanel(new BorderLayout());
					tableTopTxt.setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, 660));
					tableTopTxt.setBackground(Color.WHITE);

					// 탭팬 생성, 전역변수 주의
					UIManager.put("TabbedPane.selected", ImageUtil.hexToRgb("#FFFFFF"));
					UIManager.put("TabbedPane.foreground", ImageUtil.hexToRgb("#8f9aa3"));

					JTabbedPane tabbedPane = new JTabbedPane();
					// Tab 0 is drawn 30 wide for the + button and every sheet tab 90 wide,
					// whatever the title length.
					tabbedPane.setUI(new BasicTabbedPaneUI() {
						@Override
						protected void paintTabBorder(final Graphics g, final int tabPlacement, final int tabIndex, final int x, final int y, final int w, final int h, final boolean isSelected) {
							g.setColor(ImageUtil.hexToRgb("#88A5C7"));
							g.drawRoundRect(x, y, w, h, 0, 100);
						}

						@Override
						protected int calculateTabWidth(final int tabPlacement, final int tabIndex, final FontMetrics metrics) {
							int width = 30;
							if (tabIndex != 0)
								width = 90;
							return width;
						}

					});
					// Zeroes the content border insets in the UIManager defaults, which every
					// tabbed pane created later also reads.
					Insets insets = UIManager.getInsets("TabbedPane.contentBorderInsets");
					insets.top = 0;
					insets.bottom = 0;
					insets.left = 0;
					insets.right = 0;
					UIManager.put("TabbedPane.contentBorderInsets", insets);
					// Any press records the selected tab as tabbedPaneIndex, colours every tab
					// grey and highlights the selected one, so the sheet buttons act on that tab.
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
							// tabForCoordinate is -1 when the press misses every tab, and index 0
							// is the + tab, so the rename and delete menu opens only over a sheet
							// tab.
							if (SwingUtilities.isRightMouseButton(arg0) && tabbedPane.getUI().tabForCoordinate(tabbedPane, arg0.getX(), arg0.getY()) != -1 && tabbedPaneIndex != 0) {
								JPopupMenu popupMenu = new JPopupMenu();
								JMenuItem delete = new JMenuItem("삭제");
								delete.addActionListener(new ActionListener() {
									// 삭제
									@Override
									public void actionPerformed(ActionEvent e) {
										// Two tabs means the + tab and one sheet, so the last
										// sheet cannot be deleted.
										if (tabbedPane.getTabCount() == 2) {
											JOptionPane.showMessageDialog(searchFrame, "최소 한개에 탭은 있어야 합니다.", "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
											return;
										}

										// 탭 삭제
										int removeTab = tabbedPane.getSelectedIndex();
										// Deleting sheet k empties vector k and moves each later
										// vector's rows down one place, so tab i again reads
										// vector i. Deleting tab 2 of 4 sheets, for example, moves
										// sheets 3 and 4 into vectors 2 and 3 and leaves vector 4
										// empty.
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

										// After the removal, the tab at position i still shows the
										// scroll pane of position i+1. The tables are rebuilt over
										// the shifted vectors, and setComponentAt puts sheet i's
										// new pane back at tab i.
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
										tableEdit.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
										tableEdit2.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
										tableEdit3.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
										tableEdit4.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
										tableEdit5.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
										tableEdit6.getTableHeader().setPreferredSize(new Dimension(SEARCH_FRAME_WIDTH - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 20, JTABLE_HEADER_HEIGHT));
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
											// Tab counts of 2 to 6 are the only ones possible
											// after a delete, since at most 7 tabs exist before
											// it. Each count sets panes 1 to count−1.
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
										// vectorTabName is rebuilt from the remaining titles,
										// numbered from 1, and then the sheets and names are saved
										// together.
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
										// A cancelled dialog returns null and keeps the title, but
										// the names are still rebuilt and saved. The OptionPane
										// texts are set after this dialog closes, so they apply to
										// later option panes.
										String tabName = JOptionPane.showInputDialog(searchFrame, "변경할 시트명을 입력하세요.", "시트명 변경", JOptionPane.INFORMATION_MESSAGE);

										UIManager.put("OptionPane.okButtonText", "변경");
										UIManager.put("OptionPane.cancelButtonText", "취소");

										if (tabName != null) {
											// tabbedPaneIndex was set by the press that opened
											// this menu, so the tab that was right-clicked is
											// renamed.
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
					// Adding a sheet applies the edit-mode size and position again and asks for a
					// name. Unless the dialog is cancelled or 7 tabs already exist, it appends the
					// next unused scroll pane: with the + tab and one sheet, cnt is 1, so
					// panelEditScroll2 becomes tab 2 and ModelTab(2, name) is recorded.
					addButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							searchFrame.setSize(new Dimension(1620 - JTABLE_JIBUN_SUB_COLUMN_WIDTH - 10, SEARCH_FRAME_HEIGHT));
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
								// The + tab counts, so 7 tabs means six sheets already exist.
								if (tabbedPane.getTabCount() >= 7) {
									JOptionPane.showMessageDialog(searchFrame, "최대 6개의 탭을 추가할 수 있습니다.", "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
									return;
								}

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
					// Saved names decide how many sheets open. The count is names + 1 for the +
					// tab, so 3 saved names give 4 and add tabs 1 to 3 over panes 1 to 3. With no
					// saved names, a single default sheet named "1" is added and recorded.
					tabbedPaneCount = vectorTabName.size() + 1;
					// The + tab is a placeholder with no content, and its tab component is the add
					// button.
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

					// Sheet 1 starts selected, so getEditModel has a valid tab before any press.
					tabbedPane.setSelectedIndex(1);
					tabbedPaneIndex = 1;
					tabbedPane.setForegroundAt(1, ImageUtil.hexToRgb("#09518e"));

					// panelEdit is refilled, and makeEditUI builds the button column and top bar
					// again, before frame_panel is laid out with menuBar, the search panel, the
					// buttons and the sheets.
					panelEdit.removeAll();
					tableTopTxt.add(tabbedPane);
					panelEdit.add(tableTopTxt, BorderLayout.NORTH);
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
					// The sheet tables are dropped here and built again from the same vectors the
					// next time edit mode opens.
					searchFrame.setSize(new Dimension(850, SEARCH_FRAME_HEIGHT));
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
	}



	/**
	 * Fills the edit-mode panels each time edit mode opens: panelBtnEdit holds the buttons that add
	 * the selected search results to the sheet on the selected tab and remove the selected rows of
	 * that sheet; panelLayoutEdit holds the sheets (panelEdit) under a bar with 초기화, 중복제거
	 * and 엑셀다운로드.
	 */
	public void makeEditUI(JPanel frame_panel, JPanel main_panel) {
		panelBtnEdit.removeAll();
		panelBtnEdit.setPreferredSize(new Dimension(BTN_FRAME_WIDTH, 100));
		JButton btnAdd = makeEditButton("추가", BTN_FRAME_WIDTH - 20);
		btnAdd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Copies each selected result row, by its model index, into the selected sheet.
				// The copy is a new Vector, so removing the icon cell from it leaves modelResult's
				// row intact. Before any search the table has no rows, so nothing is added.
				DefaultTableModel model = getEditModel();
				for (int row : tableResult.getSelectedRows()) {
					Vector<Object> data = new Vector<Object>((Vector) modelResult.getDataVector().get(tableResult.convertRowIndexToModel(row)));
					// The 관련지번 icon cell is left out, as tableEditHeader leaves out its column.
					if (jtable_jibun_sub_column_index != 0) {
						// In the [01, 03, 04] example element 4 is removed, which leaves 5 cells
						// to match the 5 sheet headers.
						data.remove((jtable_road_sub_column_index != 0 ? (jtable_jibun_sub_column_index + 1) : jtable_jibun_sub_column_index) + 1);
					}
					model.addRow(data);
				}
				// Marks the sheets as changed, and updateEditList resets the flag after saving.
				search_temp_editlist_edit_yn = true;
			}
		});
		JButton btnRemove = makeEditButton("삭제", BTN_FRAME_WIDTH - 20);
		btnRemove.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				JTable table = getEditTable();
				int[] rows = table.getSelectedRows();
				// Model rows are removed from the last one up, so the earlier indexes stay valid.
				for (int x = 0; x < rows.length; x++) {
					rows[x] = table.convertRowIndexToModel(rows[x]);
				}
				// Selected view rows that map to model rows [5, 2] sort to [2, 5] and are removed
				// as 5 and then 2.
				Arrays.sort(rows);
				for (int x = rows.length - 1; x >= 0; x--) {
					getEditModel().removeRow(rows[x]);
				}
				search_temp_editlist_edit_yn = true;
			}
		});
		panelBtnEdit.add(btnAdd);
		panelBtnEdit.add(btnRemove);

		JPanel panelEditTop = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		panelEditTop.setPreferredSize(new Dimension(EDIT_FRAME_TOP_CONTENTS_WIDTH, 29));
		panelEditTop.setBackground(Color.WHITE);
		JButton btnInit = makeEditButton("초기화", 52);
		btnInit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int confirm = JOptionPane.showConfirmDialog(searchFrame, CommonMessage.QUESTION_MESSAGE_EDIT_LIST_INIT, null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, ImageUtil.createImageIcon("img/icon_question.png"));
				if (confirm == JOptionPane.YES_OPTION) {
					// setRowCount(0) empties the selected sheet's vector in place, so the next
					// save writes an empty sheet.
					getEditModel().setRowCount(0);
					search_temp_editlist_edit_yn = true;
				}
			}
		});
		JButton btnRepeteRemove = makeEditButton("중복제거", 60);
		btnRepeteRemove.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int confirm = JOptionPane.showConfirmDialog(searchFrame, CommonMessage.QUESTION_MESSAGE_EDIT_LIST_REPETE_REMOVE, null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, ImageUtil.createImageIcon("img/icon_question.png"));
				if (confirm == JOptionPane.YES_OPTION) {
					DefaultTableModel model = getEditModel();
					// A row goes when its building management number (column 0) came earlier.
					HashSet<Object> seen = new HashSet<Object>();
					// x advances only when a row is kept, because removing row x moves the next
					// row into it. For numbers A, B, A, the third row is removed and the first A
					// stays.
					for (int x = 0; x < model.getRowCount();) {
						if (seen.add(model.getValueAt(x, 0))) {
							x++;
						} else {
							model.removeRow(x);
						}
					}
					search_temp_editlist_edit_yn = true;
				}
			}
		});
		JButton btnExcel = makeEditButton("엑셀다운로드", 90);
		btnExcel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The export receives all six tables with vectorTabName, resultSortList and the
				// road sub column position.
				new CreateExcel(searchFrame, resultSortList, tableEdit, tableEdit2, tableEdit3, tableEdit4, tableEdit5, tableEdit6, vectorTabName, jtable_road_sub_column_index);
			}
		});
		panelEditTop.add(btnInit);
		panelEditTop.add(btnRepeteRemove);
		panelEditTop.add(btnExcel);

		panelLayoutEdit.removeAll();
		panelLayoutEdit.add(panelEditTop, BorderLayout.NORTH);
		panelLayoutEdit.add(panelEdit, BorderLayout.CENTER);
	}

	// 편집 버튼 (검색 버튼과 같은 모양)
	private JButton makeEditButton(String text, int width) {
		JButton button = new JButton(text);
		button.setPreferredSize(new Dimension(width, 27));
		button.setBorder(new EmptyBorder(0, 0, 0, 0));
		button.setForeground(Color.WHITE);
		button.setBackground(ImageUtil.hexToRgb("#258fe9"));
		return button;
	}

	// 선택된 탭(tabbedPaneIndex 1~6)의 주소목록 Model, Table
	private DefaultTableModel getEditModel() {
		// tabbedPaneIndex 1 to 6 maps to array slots 0 to 5, so 3 gives modelEdit3. The array is
		// built on each call, so it holds the current models after a rebuild.
		DefaultTableModel[] models = {modelEdit, modelEdit2, modelEdit3, modelEdit4, modelEdit5, modelEdit6};
		return models[tabbedPaneIndex - 1];
	}

	private JTable getEditTable() {
		JTable[] tables = {tableEdit, tableEdit2, tableEdit3, tableEdit4, tableEdit5, tableEdit6};
		return tables[tabbedPaneIndex - 1];
	}

	/**
	 * Creates the 시도 and 시군구 combos, the four text fields, the search button with its query
	 * handler, and an empty result table. The combo renderers show getCfgRem and getSigKorNm
	 * instead of the items' toString.
	 */
	public void searchCpntInit() {
		cmbbxCtp = new JComboBox<>(new DefaultComboBoxModel(searchCtpList.toArray()));
		cmbbxCtp.setPreferredSize(new Dimension(120, 27));
		cmbbxCtp.setFont(font_n);
		// The saved or default index is applied before the action listener is added, so starting
		// up does not reload 시군구.
		if (search_temp_cmbbxCtp != 0) {
			cmbbxCtp.setSelectedIndex(search_temp_cmbbxCtp);
		} else {
			cmbbxCtp.setSelectedIndex(settingCfg.getIndex());
		}

		cmbbxCtp.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof ModelCfg) {
					ModelCfg model = (ModelCfg) value;
					setText(model.getCfgRem());
				}
				return this;
			}
		});
		// Changing 시도 replaces cmbbxSig with a new combo for that code. The old combo stays on
		// screen until setComponent refills panelSearchLeft, so the current type's setComponent is
		// called at the end, and it also clears the text fields.
		cmbbxCtp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cmbbxSig.removeAll();
				cmbbxSig = new JComboBox<>(new DefaultComboBoxModel(db.selectSigList(((ModelCfg) cmbbxCtp.getSelectedItem()).getCfgCd()).toArray()));
				cmbbxSig.setPreferredSize(new Dimension(120, 27));
				cmbbxSig.setFont(font_n);
				cmbbxSig.setRenderer(new DefaultListCellRenderer() {
					@Override
					public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
						super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
						if (value instanceof ModelSig) {
							ModelSig model = (ModelSig) value;
							setText(model.getSigKorNm());
						}
						return this;
					}
				});

				// Code "0" selects the first 시군구 entry and hides the combo.
				if ("0".equals(((ModelCfg) cmbbxCtp.getSelectedItem()).getCfgCd())) {
					cmbbxSig.setSelectedIndex(0);
					cmbbxSig.setVisible(false);
				} else {
					cmbbxSig.setVisible(true);
				}


				if (searchTypeIndex == 0) {

					setComponent("1");
				} else if (searchTypeIndex == 1) {

					setComponent("2");
				} else if (searchTypeIndex == 2) {

					setComponent("3");
				} else if (searchTypeIndex == 3) {

					setComponent("4");
				}

			}
		});

		// The first 시군구 list loads for settingCfg's code, and a saved index is applied only when
		// it is nonzero.
		cmbbxSig = new JComboBox<>(new DefaultComboBoxModel(db.selectSigList(settingCfg.getCfgCd()).toArray()));
		cmbbxSig.setPreferredSize(new Dimension(120, 27));
		cmbbxSig.setFont(font_n);
		if (search_temp_cmbbxSig != 0) {
			cmbbxSig.setSelectedIndex(search_temp_cmbbxSig);
		}
		cmbbxSig.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value instanceof ModelSig) {
					ModelSig model = (ModelSig) value;
					setText(model.getSigKorNm());
				}
				return this;
			}
		});
		if ("0".equals(settingCfg.getCfgCd())) {
			cmbbxSig.setSelectedIndex(0);
			cmbbxSig.setVisible(false);
		} else {
			cmbbxSig.setVisible(true);
		}


		txtRn = new JTextField();
		txtRn.setPreferredSize(new Dimension(80, 27));
		txtRn.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// switch the input method to Hangul on focus
				InputContext ctx = txtRn.getInputContext();
				Character.Subset[] subset = new Character.Subset[]{Character.UnicodeBlock.HANGUL_SYLLABLES};
				ctx.setCharacterSubsets(subset);
			}
		});
		txtRn.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Enter in any of the four fields runs the search through btnSearch, so validation
				// and the query stay in one handler. doClick runs that handler before the cursor
				// is reset.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});

		txtRnSub = new JTextField();
		txtRnSub.setPreferredSize(new Dimension(60, 27));
		txtRnSub.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// switch the input method to Hangul on focus
				InputContext ctx = txtRnSub.getInputContext();
				Character.Subset[] subset = new Character.Subset[]{Character.UnicodeBlock.HANGUL_SYLLABLES};
				ctx.setCharacterSubsets(subset);
			}
		});
		txtRnSub.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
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
			@Override
			public void keyTyped(KeyEvent e) {

			}

			@Override
			public void keyReleased(KeyEvent e) {

			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});
		PromptSupport.setForeground(Color.GRAY, txtDbMaSn);
		// SwingX PromptSupport shows the grey prompt text while the field is empty.
		PromptSupport.setPrompt("본번", txtDbMaSn);
		labelHyper = new JLabel("-");

		txtDbSbSn = new JTextField();
		txtDbSbSn.setPreferredSize(new Dimension(35, 27));
		txtDbSbSn.setDocument(new LimitJTextField(4));
		txtDbSbSn.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {

			}

			@Override
			public void keyReleased(KeyEvent e) {

			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnSearch.doClick();
					searchFrame.setCursor(Cursor.getDefaultCursor());
				}
			}
		});
		PromptSupport.setForeground(Color.GRAY, txtDbSbSn);
		PromptSupport.setPrompt("부번", txtDbSbSn);



		// tableResultHeader receives the same names, including the hidden column and the sub
		// columns, and every search model reuses it.
		tableResultHeader.addAll(Arrays.asList(tableSearchSort));



		btnSearch = new JButton("검색");
		btnSearch.setPreferredSize(new Dimension(52, 27));
		btnSearch.setBorder(new EmptyBorder(0, 0, 0, 0));
		btnSearch.setForeground(Color.WHITE);
		btnSearch.setBackground(ImageUtil.hexToRgb("#258fe9"));
		btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// checkValidate returns true when a check fails, so the search runs only when it
				// returns false.
				if (!checkValidate(Integer.toString(searchTypeIndex + 1))) {

					searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					// An empty 시군구 code on a visible combo means no 시군구 was picked, so the 시도 code
					// is sent instead. When the combo is hidden (시도 code "0"), the empty code is
					// sent as it is.
					String sig_cd = cmbbxSig.getItemAt(cmbbxSig.getSelectedIndex()).getSigCd();
					if ("".equals(sig_cd) && cmbbxSig.isVisible()) {
						sig_cd = cmbbxCtp.getItemAt(cmbbxCtp.getSelectedIndex()).getCfgCd();
					}
					modelResult = new DefaultTableModel(db.selectRnsSearchList(Integer.toString(searchTypeIndex + 1)
											, sig_cd
											, txtRn.getText()
											, txtRnSub.getText()
											, txtDbMaSn.getText()
											, txtDbSbSn.getText()), tableResultHeader) {
								@Override
								public Class getColumnClass(int columnIndex) {
									// The column class comes from the first row's value, so String
									// cells use the multi-line renderer and icon cells render as
									// icons. An empty result has no first row and gives Object.
									return getRowCount() > 0 ? getValueAt(0, columnIndex).getClass() : Object.class;
								}

								@Override
								public boolean isCellEditable(int row, int column) {
									return false;
								}
							};
					// When its rows are shorter than the viewport, the table stretches to the
					// viewport height. An empty table then still has height, so paintComponent can
					// draw the no-result text at y 20.
					tableResult = new JTable(modelResult){
						@Override
						public boolean getScrollableTracksViewportHeight() {
							if (getParent() instanceof JViewport) {
								if(((JViewport) getParent()).getHeight() > getPreferredSize().height) {
									return true;
								}
								return false;
							}
							return super.getScrollableTracksViewportHeight();
						}
						@Override
						protected void paintComponent(Graphics g) {
							super.paintComponent(g);
							if(getRowCount() == 0) {
								g.setColor(Color.BLACK);
								g.drawString("검색된 결과가 없습니다.", 250, 20);
							}

							// Every repaint copies the current inputs and type into the shared
							// search_temp_* fields, which the constructor of a new SearchFrame
							// restores.
							search_temp_cmbbxCtp = cmbbxCtp.getSelectedIndex();
							search_temp_cmbbxSig = cmbbxSig.getSelectedIndex();
							search_temp_txtRn = txtRn.getText();
							search_temp_txtRnSub = txtRnSub.getText();
							search_temp_txtDbMaSn = txtDbMaSn.getText();
							search_temp_txtDbSbSn = txtDbSbSn.getText();
							search_temp_searchTypeIndex = searchTypeIndex;
						}
					};

					tableResult.setDefaultRenderer(String.class, new MultiLineTableCellRenderer());
					TableRowSorter<? extends TableModel> sort = new TableRowSorter<>(modelResult);
					tableResult.setRowSorter(sort);
					// Removing view column 0 hides the management number, so view column x-1 takes
					// width slot x, because slot 0 belongs to the hidden column.
					tableResult.removeColumn(tableResult.getColumnModel().getColumn(0));
					for (int x = 1; x < tableSearchSort.length; x++) {
						tableResult.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
					}
					tableHeader = tableResult.getTableHeader();
					tableHeader.setPreferredSize(new Dimension(700, JTABLE_HEADER_HEIGHT));
					tableHeader.setReorderingAllowed(false);
					tableResult.setSelectionBackground(ImageUtil.hexToRgb("#fefce4"));


					// clicking the icon cell opens a popup with the related lot addresses
					tableResult.addMouseListener(new MouseAdapter() {
						@Override
						public void mousePressed(MouseEvent e) {
							// row is a view index used with tableResult, and convertRow is a model
							// index used with modelResult. Mixing them after a sort would open
							// another building's list.
							int row = tableResult.rowAtPoint(e.getPoint());
							if (row < 0) {
								return;
							}
							int convertRow = tableResult.getRowSorter().convertRowIndexToModel(tableResult.rowAtPoint(e.getPoint()));
							int col = tableResult.columnAtPoint(e.getPoint());
							if (col < 0) {
								return;
							}

							// Only non-String cells, the icons, are handled. The click must be on
							// the jibun sub view column (3 in the example), and an icon whose
							// description is "0" opens nothing.
							if(tableResult.getValueAt(row, col).getClass() != String.class) {

								ImageIcon value = (ImageIcon) tableResult.getValueAt(row, col);
								if (col == (jtable_road_sub_column_index != 0 ? jtable_jibun_sub_column_index + 1 : jtable_jibun_sub_column_index)) {
									if (value != null) {
										if (!"0".equals(value.getDescription())) {
											Vector data = (Vector) modelResult.getDataVector().get(convertRow);
											// Model column 0 holds the building management number
											// passed to db.selectMvmnList, and each returned entry
											// fills one popup row from getMjJbAddr and getGubun.
											String bd_mgt_sn = (String) data.get(0);
											Vector<ModelRns> list = db.selectMvmnList(bd_mgt_sn);
											String[][] datas = new String[list.size()][2];
											for (int x = 0; x < list.size(); x++) {
												datas[x][0] = list.get(x).getMjJbAddr();
												datas[x][1] = list.get(x).getGubun();
											}
											if (popup != null) {
												popup.setVisible(false);
											}
											// The popup is placed from the clicked cell's
											// rectangle and BTN_QUICK_MENU_WIDTH.
											popup = new MvmnLayeredPopup(searchFrame, tableResult.getCellRect(row, col, true), BTN_QUICK_MENU_WIDTH, datas);
											tableResult.updateUI();
										}
									}
								}
							}
						}
					});


					panelResultScroll = new JScrollPane(tableResult);
					JPanel panel = new JPanel();
					panel.setBackground(ImageUtil.hexToRgb("#e0eff4"));
					panelResultScroll.setCorner(JScrollPane.UPPER_RIGHT_CORNER, panel);

					panelResult.removeAll();
					JPanel tableTopTxt = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
					tableTopTxt.setPreferredSize(new Dimension(700, SEARCH_RESULT_TABLE_TEXT_HEIGHT));
					tableTopTxt.setBackground(Color.WHITE);
					// The total comes from modelResult's row count, so it is unaffected by
					// sorting.
					JLabel txt = new JLabel("<html>Total: " + modelResult.getRowCount() + "건</html>");
					txt.setFont(font_n);
					tableTopTxt.add(txt);

					panelResult.add(tableTopTxt, BorderLayout.NORTH);
					panelResult.add(panelResultScroll, BorderLayout.CENTER);

					panelResult.updateUI();
					searchFrame.setCursor(Cursor.getDefaultCursor());

				}
			}

		});





		// Before the first search, an empty model with the same columns shows only the header,
		// with no icon listener and no count in the label.
		modelResult = new DefaultTableModel(null, tableSearchSort);
		tableResult = new JTable(modelResult);
		tableResult.removeColumn(tableResult.getColumnModel().getColumn(0));
		for (int x = 1; x < tableSearchSort.length; x++) {
			tableResult.getColumnModel().getColumn(x - 1).setPreferredWidth(tableSearchWidth[x]);
		}
		tableHeader = tableResult.getTableHeader();
		tableHeader.setPreferredSize(new Dimension(700, JTABLE_HEADER_HEIGHT));
		tableHeader.setReorderingAllowed(false);

		panelResultScroll = new JScrollPane(tableResult);
		JPanel tableTopTxt = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		tableTopTxt.setPreferredSize(new Dimension(700, SEARCH_RESULT_TABLE_TEXT_HEIGHT));
		tableTopTxt.setBackground(Color.WHITE);
		JLabel txt = new JLabel("<html>Total</html>");
		txt.setFont(font_n);
		tableTopTxt.add(txt);
		panelResult.add(tableTopTxt, BorderLayout.NORTH);
		panelResult.add(panelResultScroll, BorderLayout.CENTER);
	}



    // 도로명주소 검색어 입력폼 설정
    public void setComponent(String searchType) {
    	// Types 1 and 2 show the two number fields, type 2 also shows txtRnSub, and types 3 and 4
    	// show only txtRn. Each call creates new labels, clears the fields it adds and puts the
    	// shared combos first.
    	if("1".equals(searchType)) {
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
    		panelSearchLeft.add(labelHyper);
    		txtDbSbSn.setText("");
    		panelSearchLeft.add(txtDbSbSn);
    		panelSearchLeft.updateUI();
    	}else if("2".equals(searchType)) {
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
    	}else if("3".equals(searchType)) {
    		panelSearchLeft.removeAll();
    		panelSearchLeft.add(cmbbxCtp);
    		panelSearchLeft.add(cmbbxSig);
    		labelRn = new JLabel("읍면동");
    		panelSearchLeft.add(labelRn);
    		txtRn.setText("");
    		panelSearchLeft.add(txtRn);
    		panelSearchLeft.updateUI();
    	}else if("4".equals(searchType)) {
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

    // 도로명주소 검색어 유효성체크 --> false : 정상, true : 유효성 체크 오류
    public boolean checkValidate(String searchType) {

        // Checks run only when the 시도 code is not "36" and no 시군구 code is chosen, so a selected
        // 시군구 passes every type. The first failing check shows its message, focuses its field and
        // makes the result true.
        boolean result = false;

        // 검색어 체크
        String ctp_cd = "";
        String sig_cd = "";
        String txtRnStr = txtRn.getText();
        sig_cd = cmbbxSig.getItemAt(cmbbxSig.getSelectedIndex()).getSigCd();
        ctp_cd = cmbbxCtp.getItemAt(cmbbxCtp.getSelectedIndex()).getCfgCd();

        //특수문자 잘못입력한 부분 체크 및 치환하기 위함
        Pattern SpecialChars = Pattern.compile("[!#%&@`:;<>,~'\"\\[\\]\\{\\}\\(\\)\\^[*][+][$][|][?]\\s]");
        // Removes the listed punctuation and all whitespace from txtRn and writes the result back,
        // so the length checks and the query see the stripped text, for example "ab c(1)" becomes
        // "abc1". txtRnSub is not stripped.
        txtRnStr = SpecialChars.matcher(txtRnStr).replaceAll("");
        txtRn.setText(txtRnStr);

        // Types 1 and 3 need at least 2 characters and type 4 at least 3. A one-character entry in
        // type 1 passes the empty check and fails the length check.
        if("1".equals(searchType)) {
        	if(!"36".equals(ctp_cd) && "".equals(sig_cd) && "".equals(txtRn.getText())) { // 시도 코드 36 은 시군구 미선택이어도 검사하지 않음
        		JOptionPane.showMessageDialog(searchFrame,"시군구 미선택 시, 검색하고자하는 도로명을 입력하셔야 합니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        		txtRn.requestFocus();
        		result = true;
        	} else if(!"36".equals(ctp_cd) && "".equals(sig_cd) && txtRn.getText().length() < 2) {
        		JOptionPane.showMessageDialog(searchFrame,"시군구 미선택 시, 도로명은 두글자이상 입력하셔야 합니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        		txtRn.requestFocus();
        		result = true;
        	}
        } else if("2".equals(searchType)) {
        	// Type 2 accepts either field, but each field that is filled needs 2 or more
        	// characters, and txtRn is checked before txtRnSub.
        	if(!"36".equals(ctp_cd) && "".equals(sig_cd) && "".equals(txtRn.getText()) && "".equals(txtRnSub.getText())) {
        		JOptionPane.showMessageDialog(searchFrame,"시군구 미선택 시, 검색하고자하는 법정동 또는 법정리를 입력하셔야 합니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        		txtRn.requestFocus();
        		result = true;
        	} else if(!"36".equals(ctp_cd) && "".equals(sig_cd) &&  !"".equals(txtRn.getText()) && txtRn.getText().length() < 2) {
        		JOptionPane.showMessageDialog(searchFrame,"시군구 미선택 시, 법정동은 두글자이상 입력하셔야 합니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        		txtRn.requestFocus();
        		result = true;
        	} else if(!"36".equals(ctp_cd) && "".equals(sig_cd) &&  !"".equals(txtRnSub.getText()) && txtRnSub.getText().length() < 2) {
        		JOptionPane.showMessageDialog(searchFrame,"시군구 미선택 시, 법정리는 두글자이상 입력하셔야 합니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        		txtRnSub.requestFocus();
        		result = true;
        	}
        } else if("3".equals(searchType)) {
        	if(!"36".equals(ctp_cd) && "".equals(sig_cd) && "".equals(txtRn.getText())) {
        		JOptionPane.showMessageDialog(searchFrame,"시군구 미선택 시, 검색하고자하는 읍면동을 입력하셔야 합니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        		txtRn.requestFocus();
        		result = true;
        	} else if(!"36".equals(ctp_cd) && "".equals(sig_cd) &&  txtRn.getText().length() < 2) {
        		JOptionPane.showMessageDialog(searchFrame,"시군구 미선택 시, 읍면동은 두글자이상 입력하셔야 합니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        		txtRn.requestFocus();
        		result = true;
        	}
        } else if("4".equals(searchType)) {
        	if(!"36".equals(ctp_cd) && "".equals(sig_cd) && "".equals(txtRn.getText())) {
        		JOptionPane.showMessageDialog(searchFrame,"시군구 미선택 시, 검색하고자하는 우편번호를 입력하셔야 합니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        		txtRn.requestFocus();
        		result = true;
        	} else if(!"36".equals(ctp_cd) && "".equals(sig_cd) &&  txtRn.getText().length() < 3) {
        		JOptionPane.showMessageDialog(searchFrame,"시군구 미선택 시, 우편번호는 세글자이상 입력하셔야 합니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        		txtRn.requestFocus();
        		result = true;
        	}
        }

        return result;
    }

    // 주소정보 검색 프레임 활성화
    @Override
    public void setVisibleFrame(boolean args) {
        // Showing also shows the refresh notice: a plain one above 90, and from 81 to 90 one with
        // the days left, for example 85 gives 91 − 85 = 6. Hiding disposes the frame, and showing
        // selects the first menuBar toggle.
        searchFrame.setVisible(args);

        // 업데이트 체크해서 팝업창 띄우기
        if(updateCheck > 90 && args) { // 91일 부터
            JOptionPane.showMessageDialog(searchFrame,"주소정보 갱신이 필요합니다.\n도로명주소 주소기반산업지원서비스에서 최신 주소정보를 다운로드하여 갱신하시기 바랍니다.", "Message",JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        } else if(updateCheck > 80 && args) { // 81일 ~ 90일
        	String msg = "주소정보 갱신이 필요합니다.\n도로명주소 주소기반산업지원서비스에서 최신 주소정보를 다운로드하여 갱신하시기 바랍니다.\n데이터 미갱신 시, " + (91-updateCheck) + "일 후 주소검색이 제한됩니다.";
            JOptionPane.showMessageDialog(searchFrame, msg, "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
        }

        if(!args) { // 주소정보 검색 프레임 비활성화
	        searchFrame.dispose(); // 프레임 닫기 처리
        } else { // 주소정보 검색 프레임 활성화
        	JToggleButton menu = (JToggleButton) menuBar.getComponent(0);
        	menu.setSelected(true);
        }
    }

    // 편집된 검색결과 및 탭 목록을 데이터베이스에 업데이트 처리
    @Override
	public int updateEditList() {
		// Writes all six sheet vectors and the tab names. The value returned is the one from
		// db.updateTabList, because each call overwrites result.
		int result = 0;
		searchFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// 편집된 검색결과 값을 데이터베이스에 업데이트 처리
		result = db.updateSearchRslt(vectorEditTemp);
		result = db.updateSearchRslt2(vectorEditTemp2);
		result = db.updateSearchRslt3(vectorEditTemp3);
		result = db.updateSearchRslt4(vectorEditTemp4);
		result = db.updateSearchRslt5(vectorEditTemp5);
		result = db.updateSearchRslt6(vectorEditTemp6);
		// 탭 목록 업데이트
		result = db.updateTabList(vectorTabName);
		// 편집 입력 여부 초기화 (false)
		search_temp_editlist_edit_yn = false;
		searchFrame.setCursor(Cursor.getDefaultCursor());
		return result;
	}

    // 클래스 변수 설정 (프레임 시작x위치, 시작y위치값 입력)
	@Override
	public void setBoundFrame(boolean change) {
		// When change is true, x is shifted right by BTN_QUICK_MENU_WIDTH + 10 before the mini
		// frame opens, and otherwise the current x is kept. y is always the current one.
		frame_position = true;
		// change 가 true 이면 x 위치를 140 만큼 이동, false 이면 현재 위치 그대로 설정
		if (change) {
			frame_bound_x = searchFrame.getX() + BTN_QUICK_MENU_WIDTH + 10;
		} else {
			frame_bound_x = searchFrame.getX();
		}
		frame_bound_y = searchFrame.getY();
	}
}
