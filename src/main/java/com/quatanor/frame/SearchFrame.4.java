package com.quatanor.frame;

import com.quatanor.common.Common;
import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelSig;
import com.quatanor.model.ModelTab;
import com.quatanor.util.ImageUtil;
import java.awt.Cursor;
import java.util.Vector;
import java.util.regex.Pattern;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class SearchFrame extends Common {

    // 주소정보 검색 프레임
    private JFrame searchFrame;

    // 검색어 입력폼 패널
    private JPanel panelSearchLeft;

    // 편집된 검색결과 목록
    private Vector<Vector> vectorEditTemp;
    private Vector<Vector> vectorEditTemp2;
    private Vector<Vector> vectorEditTemp3;
    private Vector<Vector> vectorEditTemp4;
    private Vector<Vector> vectorEditTemp5;
    private Vector<Vector> vectorEditTemp6;
    private Vector<ModelTab> vectorTabName;
    
    // ComboBox Object
    private JComboBox<ModelCfg> cmbbxCtp;
    private JComboBox<ModelSig> cmbbxSig;
    
    // TextField Object
    private JTextField txtRn;
    private JTextField txtRnSub;
    private JTextField txtDbMaSn;
    private JTextField txtDbSbSn;
    
    // Label Object
    private JLabel labelRn;
    private JLabel labelRnSub;
    private JLabel labelDbNum;
    private JLabel labelHyper;

    // 업데이트 체크를 위한 변수
    private int updateCheck = 0;

    // 도로명주소 검색어 입력폼 설정
    public void setComponent(String searchType) {
    	// Each branch rebuilds the panel from scratch so fields appear in add order, with new
    	// labels and cleared text each call. Any other searchType leaves the panel as it was.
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
    		// Refreshes the panel after its components are swapped.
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

        boolean result = false;

        // 검색어 체크
        String ctp_cd = "";
        String sig_cd = "";
        String txtRnStr = txtRn.getText();
        // Both combo boxes must have a selected item when this runs.
        sig_cd = cmbbxSig.getItemAt(cmbbxSig.getSelectedIndex()).getSigCd();
        ctp_cd = cmbbxCtp.getItemAt(cmbbxCtp.getSelectedIndex()).getCfgCd();

        //특수문자 잘못입력한 부분 체크 및 치환하기 위함
        Pattern SpecialChars = Pattern.compile("[!#%&@`:;<>,~'\"\\[\\]\\{\\}\\(\\)\\^[*][+][$][|][?]\\s]");
        // Strips the listed punctuation and all whitespace, then writes the result back into the
        // field, so every length check below counts the cleaned text: "a b" becomes "ab" and
        // passes the two-character rule.
        txtRnStr = SpecialChars.matcher(txtRnStr).replaceAll("");
        txtRn.setText(txtRnStr);

        if("1".equals(searchType)) {
        	// Only the first failing rule shows a dialog and returns true. Sido code 36 skips
        	// every rule, and an empty sig code means no 시군구 is selected, the only case checked.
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
        // Shown first so the dialogs below open over a visible frame.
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
        	// The first menu bar component must be a JToggleButton. Selecting it marks the search
        	// menu as active.
        	JToggleButton menu = (JToggleButton) menuBar.getComponent(0);
        	menu.setSelected(true);
        }
    }

    // 편집된 검색결과 및 탭 목록을 데이터베이스에 업데이트 처리
    @Override
	public int updateEditList() {
		int result = 0;
		// The wait cursor stays through all seven updates and is reset only after the edit flag is
		// cleared.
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
		// Set whichever branch runs below.
		frame_position = true;
		// change 가 true 이면 x 위치를 140 만큼 이동, false 이면 현재 위치 그대로 설정
		if (change) {
			// Moves right by 130 plus a 10 gap, 140 pixels in all: a frame at x 200 gives 340.
			frame_bound_x = searchFrame.getX() + 130 + 10;
		} else {
			frame_bound_x = searchFrame.getX();
		}
		frame_bound_y = searchFrame.getY();
	}
}
