package com.quatanor.common;

import com.quatanor.Main;
import com.quatanor.frame.InfoFrame;
import com.quatanor.frame.RoadAddrUsedFrame;
import com.quatanor.frame.SearchFrame;
import com.quatanor.frame.SettingFrame;
import com.quatanor.util.ImageUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ColorUIResource;

/**
 * Common 객체
 *
 */
public abstract class Common {
	/**
	 * Search clicks are blocked only when updateCheck is strictly greater than this value, so a
	 * value of exactly 90 still lets the search menu open.
	 */
	protected final static int UPDATE_CHECK_DAY_GAP_CNT = 90; // 업데이트 확인 기준값 (updateCheck가 넘으면 검색메뉴 클릭안됨)
	protected final static int UPDATE_CHECK_DAY_MONTH_CNT = 37; // 업데이트 확인 달 기준값
	protected final static int BTN_QUICK_MENU_WIDTH = 130; // 왼쪽 퀵메뉴 버튼 가로사이즈 
	
	/**
	 * updateMode maps "ST" and "MN" to a remark; any other value is still saved, but with an empty
	 * remark.
	 */
	protected static String APP_LAST_MODE = ""; // 프로그램 마지막 구동모드
	
	protected static DBHandler db = null; // DB
	
	protected static JPanel menuBar = null; // 퀵메뉴 바
	protected static Font font_n = null; // 기본폰트 (나눔바른고딕 13)
	
	/**
	 * When false, getFrameBoundX/Y ignore frame_bound_x and frame_bound_y and pin the frame to the
	 * top-right corner of the default screen.
	 */
	protected static boolean frame_position = false; // 프레임 위치 (true:저장된 좌표, false:오른쪽위)
	protected static double frame_bound_x = 0; // 프레임 새로조정 시, X좌표 (true만 가능)
	protected static double frame_bound_y = 0; // 프레임 새로조정 시, Y좌표 (true만 가능)
	
	protected static int search_temp_cmbbxCtp = 0;
	protected static int search_temp_cmbbxSig = 0;
	protected static String search_temp_txtRn = "";
	protected static String search_temp_txtRnSub = "";
	protected static String search_temp_txtDbMaSn = "";
	protected static String search_temp_txtDbSbSn = "";
	protected static int search_temp_searchTypeIndex = -1;
	protected static boolean search_temp_editlist_edit_yn = false;
	
	/**
	 * Values 1, 2, 3 and 5 are compared in the menu handlers. A press on the button for the menu
	 * already shown does nothing.
	 */
	protected int current_menu = 1; // 현재 메뉴 구분(1:검색, 2:정보, 3:설정, 5:도로명주소 사용)
	
	protected Rectangle rect = null;
	
	protected static int updateCheck = 0; // 업데이트 확인 값 (UPDATE_CHECK_DAY_GAP_CNT 초과 시 검색메뉴 클릭안됨)
	protected static boolean miniOnOff; // 미니화면 구동 여부
	protected static boolean monthCheck; // 월말 체크용
	
	/**
	 * 생성자: 메인화면, 검색(미니)화면 Common
	 *  - Database 객체 생성
	 *  - 기본폰트설정(font_n) -> UIManager폰트 설정
	 *  - UIManager를 통한 색상 변경 (Panel.background, OptionPane.background, TableHeader.background 등)
	 *  - 검색, 정보, 설정, 도로명주소 사용 메뉴 버튼과 로고 초기화
	 *  - 퀵메뉴바에 버튼추가
	 */
	public Common() {
		try {
			// db and font_n are static, so they are created only by the first constructor call and
			// shared by every later frame.
			if (db == null) {
				db = new DBHandler();
			}
			
			if (font_n == null) {
				InputStream is = Main.class.getResourceAsStream("font/NanumBarunGothicR.ttf");
				
				// If the font fails to load, font_n stays null and the next constructor tries
				// again. Until then the default UI fonts stay in place.
				try {
					font_n = Font.createFont(Font.TRUETYPE_FONT, is);
				} finally {
					is.close();
				}
				
				GraphicsEnvironment genv = GraphicsEnvironment.getLocalGraphicsEnvironment();
				// Registration must come before setUIFont, which rebuilds fonts by name; an
				// unregistered name would resolve to a fallback font.
				genv.registerFont(font_n);
				
				// createFont returns a 1pt font, so it has to be resized to 13pt before use.
				font_n = font_n.deriveFont(13f);
				setUIFont(new javax.swing.plaf.FontUIResource(font_n));
			}
		} catch (FontFormatException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		{
			// This goes into the current look-and-feel's table, which a look-and-feel change
			// replaces. That is why setLookAndFeel sets it again for Metal.
			UIManager.getLookAndFeelDefaults().put("Panel.background", ImageUtil.hexToRgb("#e9f3f6"));
			UIManager.put("OptionPane.background", ImageUtil.hexToRgb("#e9f3f6"));
			UIManager.put("TableHeader.background", ImageUtil.hexToRgb("#e9f3f6"));
			// A fully transparent colour hides the border of the focused table cell.
			UIManager.put("Table.focusCellHighlightBorder", new ColorUIResource(new java.awt.Color(0f, 0f, 0f, 0f))); // 테이블 click focus AlphaColor설정!
			UIManager.put("ComboBox.background", new ColorUIResource(java.awt.Color.WHITE));
			UIManager.put("ComboBox.selectionBackground", new ColorUIResource(ImageUtil.hexToRgb("#e9f3f6"))); //콤보박스 기본칼러 변경
		}
		
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment(); //모든 Screen Device 조회
		GraphicsDevice defaultScreen = ge.getDefaultScreenDevice(); // Default Screen Device 조회
		// Only the default screen is measured, so on multi-monitor setups the top-right placement
		// uses that screen alone.
		this.rect = defaultScreen.getDefaultConfiguration().getBounds(); // Screen 절대좌표와 해상도 조회
		
		{ // 퀵메뉴바
			// menuBar is static and rebuilt by every constructor, so it always refers to the bar
			// of the most recently built frame.
			menuBar = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 10));
			menuBar.setBorder(new EmptyBorder(0,15,15,0));
			menuBar.setBackground(ImageUtil.hexToRgb("#f8f8f8"));
			menuBar.setPreferredSize(new Dimension(BTN_QUICK_MENU_WIDTH, (790-20)));
			
			// Button Group -> 한개씩만 Selected 적용 가능
	        ButtonGroup btn_group = new ButtonGroup();
	        
	        // 검색 버튼
	        final JToggleButton menu_search = new JToggleButton();
	        menu_search.setIcon(ImageUtil.createImageIcon("img/menu_search_new_off.png"));
	        menu_search.setSelectedIcon(ImageUtil.createImageIcon("img/menu_search_new_on.png"));
	        menu_search.setBorderPainted(false);
	        menu_search.setContentAreaFilled(false);
	        menu_search.setFocusPainted(false);
	        menu_search.setPreferredSize(new Dimension((115-9), (110-18)));
	        // The handlers act on press, not on click, so switching happens even if the mouse is
	        // released outside the button.
	        menu_search.addMouseListener(new MouseListener() {
				@Override
				public void mouseReleased(MouseEvent e) {}
				
				@Override
				public void mousePressed(MouseEvent e) {
					if (updateCheck > UPDATE_CHECK_DAY_GAP_CNT) { // 기준값을 넘으면 클릭안됨
						return;
					}
					
					// The new frame is built before the current one is hidden.
					if (current_menu != 1) { // 검색버튼 클릭 전에 활성화된 다른 메뉴
						SearchFrame frame = new SearchFrame(0);
						setVisibleFrame(false);
						frame.setVisibleFrame(true);
					}
				}
				
				@Override
				public void mouseExited(MouseEvent e) {
					// When the button is selected, its selected icon is painted instead, so this
					// hover swap shows only on unselected buttons.
					menu_search.setIcon(ImageUtil.createImageIcon("img/menu_search_new_off.png"));
				}
				
				@Override
				public void mouseEntered(MouseEvent e) {
					menu_search.setIcon(ImageUtil.createImageIcon("img/menu_search_new_on.png"));
				}
				
				@Override
				public void mouseClicked(MouseEvent e) {}
			});
	        menuBar.add(menu_search); // 검색 버튼 add
	        
	        // 정보 버튼
	        final JToggleButton menu_info = new JToggleButton();
	        menu_info.setIcon(ImageUtil.createImageIcon("img/menu_info_new_off.png"));
	        menu_info.setSelectedIcon(ImageUtil.createImageIcon("img/menu_info_new_on.png"));
	        menu_info.setBorderPainted(false);
	        menu_info.setContentAreaFilled(false);
	        menu_info.setFocusPainted(false);
	        menu_info.setPreferredSize(new Dimension((115-9), (110-18)));
	        menu_info.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent e) {}
				
				public void mousePressed(MouseEvent e) {
					// Leaving the search menu saves the edited address list before the frame is
					// replaced.
					if (current_menu == 1) {
						updateEditList(); // 주소목록 최신화
					}
					
					if (current_menu != 2) { // 정보버튼 클릭 전에 활성화된 다른 메뉴
						// setBoundFrame(false) runs on the current frame before the new frame is
						// constructed.
						setBoundFrame(false);
						InfoFrame frame = new InfoFrame();
						setVisibleFrame(false);
						frame.setVisibleFrame(true);
					}
				}
				
				@Override
				public void mouseExited(MouseEvent e) {
					menu_info.setIcon(ImageUtil.createImageIcon("img/menu_info_new_off.png"));
				}
				
				@Override
				public void mouseEntered(MouseEvent e) {
					menu_info.setIcon(ImageUtil.createImageIcon("img/menu_info_new_on.png"));
				}

				@Override
				public void mouseClicked(MouseEvent e) {}
			});
	        menuBar.add(menu_info); // 정보 버튼 add
	        
	        // 설정 버튼
	        final JToggleButton menu_setting = new JToggleButton();
	        menu_setting.setIcon(ImageUtil.createImageIcon("img/menu_setting_new_off.png"));
	        menu_setting.setSelectedIcon(ImageUtil.createImageIcon("img/menu_setting_new_on.png"));
	        menu_setting.setBorderPainted(false);
	        menu_setting.setContentAreaFilled(false);
	        menu_setting.setFocusPainted(false);
	        menu_setting.setPreferredSize(new Dimension((115-9), (110-18)));
	        menu_setting.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent e) {}
				
				public void mousePressed(MouseEvent e) {
					if (current_menu == 1) {
						updateEditList(); // 주소목록 최신화
					}
					
					if (current_menu != 3) { // 설정버튼 클릭 전에 활성화된 다른 메뉴
						setBoundFrame(false);
						SettingFrame frame = new SettingFrame();
						setVisibleFrame(false);
						frame.setVisibleFrame(true);
					}
				}
				
				@Override
				public void mouseExited(MouseEvent e) {
					menu_setting.setIcon(ImageUtil.createImageIcon("img/menu_setting_new_off.png"));
				}
				
				@Override
				public void mouseEntered(MouseEvent e) {
					menu_setting.setIcon(ImageUtil.createImageIcon("img/menu_setting_new_on.png"));
				}

				@Override
				public void mouseClicked(MouseEvent e) {}
			});
	        menuBar.add(menu_setting); // 설정버튼 add
	        
	        // 도로명주소 사용 버튼
	        final JToggleButton menu_roadaddr_used = new JToggleButton();
	        menu_roadaddr_used.setIcon(ImageUtil.createImageIcon("img/menu_roadaddr_used_new_off.png"));
	        menu_roadaddr_used.setSelectedIcon(ImageUtil.createImageIcon("img/menu_roadaddr_used_new_on.png"));
	        menu_roadaddr_used.setBorderPainted(false);
	        menu_roadaddr_used.setContentAreaFilled(false);
	        menu_roadaddr_used.setFocusPainted(false);
	        menu_roadaddr_used.setPreferredSize(new Dimension((115-9), (125-14)));
	        menu_roadaddr_used.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent e) {}
				
				public void mousePressed(MouseEvent e) {
					if (current_menu == 1) {
						updateEditList(); // 주소목록 최신화
					}
					
					if (current_menu != 5) { // 도로명주소 사용 버튼 클릭 전에 활성화된 다른 메뉴
						setBoundFrame(false);
						RoadAddrUsedFrame frame = new RoadAddrUsedFrame();
						setVisibleFrame(false);
						frame.setVisibleFrame(true);
					}
				}
				
				@Override
				public void mouseExited(MouseEvent e) {
					menu_roadaddr_used.setIcon(ImageUtil.createImageIcon("img/menu_roadaddr_used_new_off.png"));
				}
				
				@Override
				public void mouseEntered(MouseEvent e) {
					menu_roadaddr_used.setIcon(ImageUtil.createImageIcon("img/menu_roadaddr_used_new_on.png"));
				}

				@Override
				public void mouseClicked(MouseEvent e) {}
			});
	        menuBar.add(menu_roadaddr_used); // 도로명주소 사용 버튼 add
	        
	        // The group allows only one menu button to be selected at a time.
	        btn_group.add(menu_search); // 메뉴 Group 지정
	        btn_group.add(menu_info); // 메뉴 Group 지정
	        btn_group.add(menu_setting); // 메뉴 Group 지정
	        btn_group.add(menu_roadaddr_used); // 메뉴 Group 지정
			
			// Logo
	        OpaqureJButton logo = new OpaqureJButton(null, "img/logo_new.png");
			logo.setBorder(new EmptyBorder(100,0,0,0));
			logo.setPreferredSize(new Dimension((115-13), (575-135)));
			menuBar.add(logo.getJButton());
		}
	}
	
	// 프레임별 Visible 설정
	public abstract void setVisibleFrame(boolean visible);
	// 프레임별 Bound 설정
	public abstract void setBoundFrame(boolean change);
	
	// Database, 엑셀파일 주소목록 최신화
	public abstract int updateEditList();
	
	// UIManager 폰트 새로 셋팅
    public static void setUIFont (javax.swing.plaf.FontUIResource f) {
        // Only FontUIResource entries are replaced. Fonts set directly on components are left
        // alone.
        Enumeration keys = UIManager.getDefaults().keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object value = UIManager.get (key);
			if (value instanceof javax.swing.plaf.FontUIResource) {
                javax.swing.plaf.FontUIResource orig = (javax.swing.plaf.FontUIResource) value;
                // This keeps each entry's style but takes the family and size from f. For example,
                // a bold 12pt default becomes bold 13pt in the loaded font.
                Font font = new Font(f.getFontName(), orig.getStyle(), f.getSize());
                UIManager.put (key, new javax.swing.plaf.FontUIResource(font));
            }
        }
    }
    
    // 프레임 X좌표 가져오기
    public int getFrameBoundX(JFrame frame) {
    	int bound_x = 0;
    	if (frame_position) { // 프레임을 저장된 위치로 표시
			bound_x = (int) Common.frame_bound_x;
		} else { // 프레임을 화면 오른쪽 위에 표시
			// The frame's width must already be set. For example, with screen max X 1920 and width
			// 400, x is 1520; with width 0, the frame would start at the right edge.
			bound_x = (int) (rect.getMaxX() - frame.getWidth());
		}
    	
    	return bound_x;
    }
    // 프레임 Y좌표 가져오기
    public int getFrameBoundY(JFrame frame) {
    	int bound_y = 0;
    	if (frame_position) { // 프레임을 저장된 위치로 표시
			bound_y = (int) Common.frame_bound_y;
		} else { // 프레임을 화면 오른쪽 위에 표시
			// The top is always 0, not rect.getY().
			bound_y = 0;
		}
    	
    	return bound_y;
    }
    
    // Application 마지막 구동모드 수정
    public int updateMode() {
    	int result = 0;
    	
		String rem = "";
		if ("ST".equals(Common.APP_LAST_MODE)) {
			rem = "검색(큰화면)";
		} else if ("MN".equals(Common.APP_LAST_MODE)) {
			rem = "미니(작은화면)";
		}
		
		// This writes config key "01"/"04" and returns updateCfg's result.
		result = Common.db.updateCfg("01", "04", null, "CFG_VAL = '"+ Common.APP_LAST_MODE +"', CFG_REM='" + rem +"'");
    	
		return result;
    }
    
    // 모양설정 구분에 따른 Look And Feel 적용
    public void setLookAndFeel(String gubun) {
    	try {
			// Any other value, including null, selects Metal. On failure the current look-and-feel
			// stays and the error is only printed.
			if ("window".equals(gubun)) {
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
				UIManager.put("ComboBox.selectionBackground", new ColorUIResource(ImageUtil.hexToRgb("#e9f3f6"))); //콤보박스 기본칼러 변경
			} else {
				UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
				UIManager.put("ComboBox.selectionBackground", new ColorUIResource(ImageUtil.hexToRgb("#e9f3f6"))); //콤보박스 기본칼러 변경
				UIManager.getLookAndFeelDefaults().put("Panel.background", ImageUtil.hexToRgb("#e9f3f6"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
