package com.quatanor.frame;

import com.quatanor.common.Common;
import com.quatanor.common.MvmnLayeredPopup;
import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelSig;
import com.quatanor.model.ModelTab;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class SearchFrame extends Common{


	private JFrame															searchFrame;
	private int 															updateCheck						= 0;
	private int 															tabbedPaneIndex					= 1;
	private int 															tabbedPaneCount					= 0;

    static final int														EDIT_FRAME_TOP_CONTENTS_WIDTH	= 355;

	//테이블
	private int                                                             JTABLE_JIBUN_SUB_COLUMN_WIDTH  	= 0;
	private int                                                             JTABLE_ROAD_SUB_COLUMN_WIDTH   	= 0;                //도로명 참고항목 컬럼 너비
	private int																JTABLE_SUB_COLUMN_CNT			= 0;				//테이블 컬럼 추가 갯수
	static final int														JTABLE_HIDDEN_COLUMN_CNT		= 1;

	//frame default
	static final int														SEARCH_FRAME_WIDTH				= 720;
	static final int														SEARCH_FRAME_HEIGHT			    = 800;

	//검색 panel
	static final int														SEARCH_PANEL_HEIGHT				= 645;
	static final int														SEARCH_PANEL_TYPE_HEIGHT		= 30;
	static final int														SEARCH_PANEL_SEARCH_HEIGHT		= 28;
	static final int                                                        SEARCH_RESULT_TABLE_TEXT_HEIGHT	= 18;
	static final int														JTABLE_HEADER_HEIGHT			= 33;
	static final int														BTN_FRAME_WIDTH					= 50;
	static final int                                                        BTN_SEARCH_PANEL_RIGHT_WIDTH    = 60;

    //panel search
	private JPanel                                                         	panelSearch                     = null;
    private JPanel                                                         	panelSearchLeft                	= null;
    private JPanel                                                         	panelSearchRight                = null;
    private JPanel                                                         	panelResult                     = null;
    private JScrollPane                                                   	panelResultScroll               = null;

    //table results
    private Vector<String>                                                	tableResultHeader               = null;
    private JTableHeader                                                  	tableHeader                     = null;
    private JTable                                                        	tableResult                     = null;
    private DefaultTableModel                                             	modelResult                     = null;

    //panel edit
    private JPanel                                                        	panelLayoutEdit                 = null;
    private JPanel                                                        	panelBtnEdit                 	= null;
    private JPanel                                                        	panelEdit 	                    = null;            //편집탭 panel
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

    private boolean															editOnOff						= false;

    //DB table config 검색조건 리스트
    private Vector<ModelCfg>                                              	searchCtpList                 	= null;	//db config - 시도 검색조건 리스트
    private ModelCfg                                                      	settingCfg                     	= null;

    //searchType settings
    private Vector<ModelCfg>                                              	searchTypeList					= null;
    private int                                                           	searchTypeIndex                 = 0;            //검색타입 index값

    private Vector<ModelCfg>                                              	resultSortList                	= null;			//결과물(검색해서 나타난 결과물) 배치
    private Vector<ModelCfg>													resultCopyList					= null;
    private String[]                                                      	tableSearchSort                 = null;         //검색 결과 테이블의 컬럼 이름
	private int[]                                                         	tableSearchWidth                = null;         //검색 결과 테이블의 컬럼 너비
	private int                                                           	tableSearchPixWidthCnt			= 0;			//인위적 픽셀지정 갯수
	private ModelCfg                                                      	roadSearchType               	= null;                /*도로명주소 표시 타입*/
    /*  부가 컬럼 위치      */
    private int                                                          	jtable_road_sub_column_index	= 0;
    private int                                                          	jtable_jibun_sub_column_index	= 0;

	/**
	 * Restores the search state held in the search_temp_ fields and builds the result table column
	 * layout before the UI is made.
	 */
	public SearchFrame(int updateCheck){			//생성자
		super();
		current_menu = 1;
		APP_LAST_MODE = "ST";
		this.updateCheck = updateCheck;


		// This flag is cleared every time the frame is constructed.
		search_temp_editlist_edit_yn = false;

		editOnOff = false;

		searchCtpList = db.selectCfgList("02", "", false);		//DB config 검색조건 리스트


		if(search_temp_cmbbxCtp != 0){
			// search_temp_cmbbxCtp is used as an index into searchCtpList. 0 falls back to the
			// default entry instead.
			settingCfg = db.selectCfgList("02", searchCtpList.get(search_temp_cmbbxCtp).getCfgCd(), false).get(0);			//DB config 검색조건 (지정한 선택 조건)
		}else {
			// The call is made with true as the last argument and the first result is taken. This
			// assumes at least one row comes back.
			settingCfg = db.selectCfgList("02", "", true).get(0);    //DB config 검색조건 (기본값)
		}


		searchTypeList = db.selectCfgList("03", "", false);

		// -1 means no search type index was kept from before.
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

        // Reset before counting, because the array sizes below depend on this count.
        JTABLE_SUB_COLUMN_CNT = 0;
        // x is the 1-based position in resultSortList. A stored index of 0 therefore means the
        // column type was not found.
        for(int x=1; x<resultSortList.size()+1;x++) {

            String  resultSortCode = resultSortList.get(x-1).getCfgCd();
            if("01".equals(resultSortCode) && "02".equals(roadSearchType.getCfgCd())){                              //도로명 주소를 상세타입으로 사용 할 경우
                // This records the position in the sort list, not the final table column, because
                // sub columns are inserted later.
                jtable_road_sub_column_index = x;
            }

            if("03".equals(resultSortCode)){                 /*지번주소 선택시 관련지번 컬럼 추가*/
                jtable_jibun_sub_column_index = x;
            }
            // Columns 04 and 05 get a fixed 80-pixel width. Counting them first lets the later
            // loop split the rest of the frame width.
            if("04".equals(resultSortCode) || "05".equals(resultSortCode)){           //고정 너비 컬럼
                tableSearchPixWidthCnt +=1;                //컬럼 갯수 (너비 고정)
            }

        }

        // Sub-column widths stay 0 unless their column is present. The width formula below can
        // then subtract them unconditionally.
        if(jtable_road_sub_column_index != 0){
            JTABLE_SUB_COLUMN_CNT   += 1;
            JTABLE_ROAD_SUB_COLUMN_WIDTH    = 80;
        }
        if(jtable_jibun_sub_column_index != 0){
            JTABLE_SUB_COLUMN_CNT   += 1;
            JTABLE_JIBUN_SUB_COLUMN_WIDTH   = 60;
        }

        int cnt = 0;

        // Each table column is the fixed column at index 0, then one column per sort entry, then
        // one extra column for each sub column. For example, sort codes 01, 03, 04 with road type
        // 02 give 3 + 1 + 2 = 6 slots.
        tableSearchSort = new String[resultSortList.size()+1+JTABLE_SUB_COLUMN_CNT] ;
        tableSearchSort[0] =  "\uac74\ubb3c\uad00\ub9ac\ubc88\ud638";   //건물관리번호 고정 컬럼
        tableSearchWidth= new int[resultSortList.size()+1+JTABLE_SUB_COLUMN_CNT]  ;
        // Width 0 keeps the fixed first column out of view. Its value is still held in the row.
        tableSearchWidth[0] = 0;                              //건물관리번호 컬럼 보여주지 않기 위해서
        cnt = 0;

        // x walks table columns while cnt walks resultSortList. After code 01 (with road type 02)
        // and after code 03, the sub column is written at x+1 and x is bumped, so cnt falls behind
        // x. For the example above this gives 0 fixed, 1 code 01, 2 its sub column, 3 code 03, 4
        // its sub column, 5 code 04.
        for(int x=1; x<resultSortList.size()+1 + JTABLE_SUB_COLUMN_CNT;x++) {
            tableSearchSort[x] =  resultSortList.get(cnt).getCfgRem();
            String  resultSortCode = resultSortList.get(cnt).getCfgCd();

            if("04".equals(resultSortCode) || "05".equals(resultSortCode)){           //고정 너비 컬럼
                tableSearchWidth[x] = 80;
            }else {
                // This is the width left after fixed 80-pixel columns and sub columns, shared
                // equally by the other sort columns. In the example: a = 720 - 80*1 - (80 + 60) =
                // 500, b = 3 - 1 = 2, width 250.
                int a = SEARCH_FRAME_WIDTH - 80 * tableSearchPixWidthCnt-(JTABLE_ROAD_SUB_COLUMN_WIDTH + JTABLE_JIBUN_SUB_COLUMN_WIDTH);
                // This branch runs only for a column that is not 04 or 05, so b is at least 1
                // here.
                int b = resultSortList.size() - tableSearchPixWidthCnt ;
                int width = a/b;
                tableSearchWidth[x] = width;
            }

            if("01".equals(resultSortCode) && "02".equals(roadSearchType.getCfgCd())){              //도로명주소컬럼타입

                // This writes into the slot reserved by JTABLE_SUB_COLUMN_CNT. The same conditions
                // must hold here as in the counting loop, or the arrays overflow or leave gaps.
                tableSearchSort[x+1] = "\ucc38\uace0\ud56d\ubaa9";                                   //도로명 참고주소 일 경우 subCol
                tableSearchWidth[x+1] = JTABLE_ROAD_SUB_COLUMN_WIDTH;  //도로명 subCol
                x++;
            }

            // Every code 03 adds a sub column here, matching the unconditional count in the first
            // loop.
            if("03".equals(resultSortCode)){                                                    //지번주소
                tableSearchSort[x+1] = "\uad00\ub828\uc9c0\ubc88";
                tableSearchWidth[x+1] = JTABLE_JIBUN_SUB_COLUMN_WIDTH;  //지번 subCol
                x++;
            }

            cnt++;
        }

        /*  초기 실행시 시작         */
        long time1 = System.currentTimeMillis();
		tableResultHeader = new Vector<String> ();
		// time1 is taken just before makeUI and passed into it.
		makeUI(time1);
		// This is deferred to the event queue so the text fields exist and the frame is built
		// before the stored text is restored and a search is fired.
		SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run()
            {
            	txtRn.setText(search_temp_txtRn);
            	txtRnSub.setText(search_temp_txtRnSub);
            	txtDbMaSn.setText(search_temp_txtDbMaSn);
            	txtDbSbSn.setText(search_temp_txtDbSbSn);
            	// The search is repeated only if there was earlier road text, or if both the
            	// province and district selections were non-zero.
            	if(!"".equals(search_temp_txtRn) || (search_temp_cmbbxCtp != 0 && search_temp_cmbbxSig != 0)){
            		btnSearch.doClick();										//검색버튼에 이벤트 클릭실행
            	}
            	// Focus is set after the possible search, so it ends on txtRn.
            	txtRn.requestFocus();

            }
         });
	}






}
