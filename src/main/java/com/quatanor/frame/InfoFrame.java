/*
 * Builds the information window: a fixed 850x800 white frame with the shared menu bar on the left
 * and a column of titled sections with images, a link that opens a web page and a link that opens
 * a guide PDF. The constructor sets current_menu, derives the title font, builds the UI, then
 * queues a check that shows a notice once the frame exists. Closing asks for confirmation, and on
 * yes calls updateMode and disconnects db before the window is disposed. menuBar, font_n, db,
 * updateCheck and the frame position fields come from Common, which setBoundFrame writes back
 * into.
 */
package com.quatanor.frame;

import com.quatanor.Main;
import com.quatanor.common.Common;
import com.quatanor.util.ImageUtil;
import com.quatanor.util.ViewUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class InfoFrame extends Common {
	static final int INFO_FRAME_WIDTH = 720;
	
	private JFrame infoFrame;
	private JPanel main_panel;
	private GridBagConstraints grid;
	
	private Font titleFont;
	
	public InfoFrame() {
		current_menu = 2;
		
		// Titles use the normal font at 18 points.
		titleFont = font_n.deriveFont(18f);
		
		makeUI();
		
		// Queued on the event thread, so it runs after the constructor returns, with infoFrame as
		// the dialog's parent.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Strictly greater: 90 shows nothing, 91 shows the notice.
				if(updateCheck > 90) {
					JOptionPane.showMessageDialog(infoFrame, 
							"\uc8fc\uc18c\uc815\ubcf4 \uac31\uc2e0\uc774 \ud544\uc694\ud569\ub2c8\ub2e4.\n" + 
							"\ub3c4\ub85c\uba85\uc8fc\uc18c \uc8fc\uc18c\uae30\ubc18\uc0b0\uc5c5\uc9c0\uc6d0\uc11c\ube44\uc2a4\uc5d0\uc11c "
							+ "\ucd5c\uc2e0 \uc8fc\uc18c\uc815\ubcf4\ub97c \ub2e4\uc6b4\ub85c\ub4dc\ud558\uc5ec \uac31\uc2e0\ud558\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4.",
							"Message",
							JOptionPane.INFORMATION_MESSAGE,
							ImageUtil.createImageIcon("img/icon_info.png"));
				}
			}
		});
	}
	
	public void makeUI() {
		infoFrame = new JFrame("PC용 주소검색기");
		infoFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		infoFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent winEvt) {
            	int confirm = JOptionPane.showConfirmDialog(infoFrame, "프로그램을 종료하시겠습니까?", null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, ImageUtil.createImageIcon("img/icon_question.png"));

    			// Listeners run before JFrame applies its default close operation, so the value
    			// set here decides this very close: dispose on yes, nothing on no. It replaces the
    			// EXIT_ON_CLOSE set above after the first close attempt.
    			if(confirm == JOptionPane.YES_OPTION) {
    				updateMode();
    				db.disConn();
    				infoFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    			} else {
    				infoFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    			}
            }
        });
		
		ImageIcon icon = ImageUtil.createImageIcon("img/icon_new.png");
		infoFrame.setIconImage(icon.getImage());
		
		// Not resizable, so the fixed preferred sizes below are the layout; main_panel is 700x750
		// inside this.
		infoFrame.setSize(850, 800);
		// LEADING alignment with zero gaps puts the menu bar and main panel side by side with no
		// spacing.
		infoFrame.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		infoFrame.setResizable(false);
		infoFrame.getContentPane().setBackground(Color.WHITE);
		
		JPanel frame_panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		frame_panel.setBackground(Color.WHITE);
		
		main_panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		main_panel.setPreferredSize(new Dimension(700, 750));
		main_panel.setBackground(Color.WHITE);
		main_panel.setBorder(new EmptyBorder(0, 10, 0, 0));
		
		JPanel line1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		line1.setPreferredSize(new Dimension(690, 15));
		line1.setBackground(Color.WHITE);
		// The panel is only a 15px spacer; its 1px top matte border draws the separator line.
		// line2 and line3 work the same way.
		line1.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, ImageUtil.hexToRgb("#b8c4d0")));
		
		JPanel titleLine1 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		titleLine1.setBackground(Color.WHITE);
		titleLine1.setPreferredSize(new Dimension(705, 20));
		
		JLabel title1 = new JLabel("<html><font color='#3a70b9'><b>PC용 주소검색기</b></font></html>");
		title1.setFont(titleFont);
		title1.setVerticalAlignment(JLabel.BOTTOM);
		title1.setBorder(new EmptyBorder(0, 5, 10, 0));
		titleLine1.add(title1);
		
		// Relative names resolve against the package of com.quatanor.Main. A missing image makes
		// getResource return null, and the toString calls below then throw.
		URL imgURL = com.quatanor.Main.class.getResource("img/icon_point.png");
		
		JLabel detail1 = new JLabel(new StringBuilder()
				.append("<html>")
				.append("<font color='#2a2a2a'>")
				.append("PC용 주소검색기는 사용자PC에서 최신 도로명주소 정보를 활용한 주소검색기능을 사용할<br/>")
				.append(" 수 있도록 개발된 프로그램입니다.<br/><br/>")
				.append("<img src='").append(imgURL.toString()).append("' vspace=3>&nbsp;&nbsp;설치가 편리합니다.<br/>")
				.append("<img src='").append(imgURL.toString()).append("' vspace=3>&nbsp;&nbsp;인터넷이 없는 오프라인 환경에서도 사용 가능합니다.<br/>")
				.append("<img src='").append(imgURL.toString()).append("' vspace=3>&nbsp;&nbsp;검색한 주소를 엑셀파일로 저장하여 다양하게 활용하실 수 있습니다.</font></html>").toString());
		detail1.setPreferredSize(new Dimension(705, 120));
		detail1.setBorder(new EmptyBorder(0, 5, 10, 0));
		detail1.setFont(font_n);
		
		JPanel space1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		space1.setPreferredSize(new Dimension(690, 15));
		space1.setBackground(Color.WHITE);
		
		JPanel line2 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		line2.setPreferredSize(new Dimension(690, 15));
		line2.setBackground(Color.WHITE);
		line2.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, ImageUtil.hexToRgb("#d1d1d1")));
		
		JPanel titleLine2 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		titleLine2.setPreferredSize(new Dimension(705, 20));
		titleLine2.setBackground(Color.WHITE);
		
		JLabel title2 = new JLabel("<html><font color='3a70b9'><b>주소정보 자료 갱신 방법</b></font></html>");
		title2.setFont(titleFont);
		title2.setVerticalAlignment(JLabel.BOTTOM);
		title2.setBorder(new EmptyBorder(0, 5, 10, 0));
		titleLine2.add(title2);
		
		// Same rule as above: a missing numbered icon makes its toString call throw while the
		// label is built.
		URL imgNum01 = com.quatanor.Main.class.getResource("img/icon_num01.png");
		URL imgNum02 = com.quatanor.Main.class.getResource("img/icon_num02.png");
		URL imgNum03 = com.quatanor.Main.class.getResource("img/icon_num03.png");
		URL imgNum04 = com.quatanor.Main.class.getResource("img/icon_num04.png");
		
		JLabel detail2 = new JLabel(new StringBuilder("<html><font color='#2a2a2a'>")
				.append("주소기반산업지원서비스에서 매월 말일 기준으로 생성되는 최신 도로명주소 정보를 다운로드 받아<br/>")
				.append(" 갱신하시기 바랍니다.<br/><br/>")
				.append("<img src='").append(imgNum01.toString()).append("'>&nbsp;&nbsp;인터넷에서 주소기반산업지원서비스로 접속. (https://business.juso.go.kr/addrlink/main.do)<br/>")
				.append("<img src='").append(imgNum02.toString()).append("'>&nbsp;&nbsp;주소기반산업지원서비스  > 기술제공  > PC용 주소검색기 메뉴를 선택하세요.<br/>")
				.append("<img src='").append(imgNum03.toString()).append("'>&nbsp;&nbsp;[PC용 주소검색기 최신주소 정보 다운로드]를 선택하셔서 최신 도로명주소 DB를<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;다운로드받으세요.<br/>")
				.append("<img src='").append(imgNum04.toString()).append("'>&nbsp;&nbsp;PC용 주소검색기 > 설정화면에서 [갱신]버튼을 누르신 후 다운로드 받은 파일을 선택하셔서<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;자료변경을 진행하시면 됩니다.</font></html>").toString());
		detail2.setPreferredSize(new Dimension(705, 180));
		detail2.setBorder(new EmptyBorder(0, 5, 10, 0));
		detail2.setFont(font_n);
		
		URL imgbtnGo = com.quatanor.Main.class.getResource("img/btn_go.png");
		
		// The label holds only an image; the mouse listener below makes it act as a link.
		JLabel detail4 = new JLabel(new StringBuilder("<html>").append("<img src='").append(imgbtnGo.toString()).append("'>").append("</html>").toString());
		detail4.setBorder(new EmptyBorder(5, 35, 5, 0));
		detail4.setFont(font_n);
		detail4.addMouseListener(new MouseAdapter() {
			// Reacts on press, not click, so a press followed by a release elsewhere still opens
			// the page. Only IOException and URISyntaxException are caught, and they are only
			// printed.
			public void mousePressed(MouseEvent e) { 
				try {
					Desktop.getDesktop().browse(new URI("https://business.juso.go.kr/addrlink/tchnlgySport/pcAdresFinder.do"));
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}
			}
		});
		detail4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// This parent is temporary: detail4 is added to main_panel later, which removes it from
		// titleLine2.
		titleLine2.add(detail4);
		
		
		JPanel space2 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		space2.setPreferredSize(new Dimension(690, 15));
		space2.setBackground(Color.WHITE);
		
		JPanel line3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		line3.setPreferredSize(new Dimension(690, 15));
		line3.setBackground(Color.WHITE);
		line3.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, ImageUtil.hexToRgb("#b8c4d0")));
		
		JPanel titleLine3 = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		titleLine3.setPreferredSize(new Dimension(700, 30));
		titleLine3.setBackground(Color.WHITE);
		
		JLabel title3 = new JLabel("<html><font color='3a70b9'><b>주소정보 검색 및 활용</b></font></html>");
		title3.setFont(titleFont);
		title3.setVerticalAlignment(JLabel.BOTTOM);
		title3.setBorder(new EmptyBorder(0, 5, 10, 0));
		titleLine3.add(title3);
		
		JPanel titleLine4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		titleLine4.setPreferredSize(new Dimension(700, 80));
		titleLine4.setBackground(Color.WHITE);
		
		URL imgbtnUseIntro = com.quatanor.Main.class.getResource("img/btn_useInfro.png");
		
		JLabel detail3 = new JLabel(new StringBuilder("<html>").append("<img src='").append(imgbtnUseIntro.toString()).append("'>").append("</html>").toString());
		detail3.setBorder(new EmptyBorder(5, 30, 5, 0));
		detail3.setFont(font_n);
		detail3.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) { 
				// The working directory is used, or "." when user.dir is unset; with /opt/app it
				// opens /opt/app/docs/pcrns_guide.pdf.
				File info = new File(System.getProperty("user.dir", ".") + File.separator + "docs" + File.separator + "pcrns_guide.pdf");
				ViewUtil.openSystemView(info, "PDF", infoFrame);
			}
		});
		detail3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		titleLine4.add(detail3);
		
		JPanel space3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		space3.setPreferredSize(new Dimension(690, 15));
		space3.setBackground(Color.WHITE);
		
		JPanel line4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		line4.setPreferredSize(new Dimension(690, 15));
		line4.setBackground(Color.WHITE);
		line4.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, ImageUtil.hexToRgb("#b8c4d0")));
		
		// Order here is top-to-bottom order: each child is about as wide as the panel, so
		// FlowLayout puts each on its own row.
		main_panel.add(line1);
		main_panel.add(titleLine1);
		main_panel.add(detail1);
		main_panel.add(space1);
		main_panel.add(line2);
		main_panel.add(titleLine2);
		main_panel.add(detail2);
		// A component has one parent, so this moves detail4 out of titleLine2 and shows it below
		// detail2.
		main_panel.add(detail4);
		main_panel.add(space2);
		main_panel.add(line3);
		main_panel.add(titleLine3);
		main_panel.add(titleLine4);
		main_panel.add(space3);
		
		// menuBar is added first, so it sits at the left edge and main_panel follows it on the
		// same row.
		frame_panel.add(menuBar);
		frame_panel.add(main_panel);
		infoFrame.add(frame_panel);
		
		// The position comes from Common's getFrameBoundX and getFrameBoundY for this frame.
		infoFrame.setLocation(getFrameBoundX(infoFrame), getFrameBoundY(infoFrame));
	}
	
	public void layout(Component obj, int x, int y, int width, int height) {
		grid.gridx = x;
		grid.gridy = y;
		// 그리드백레이아웃 가로 묶음 수설정
		grid.gridwidth = width;
		// 그리드백레이아웃 세로 묶음 수설정
		grid.gridheight = height;
		main_panel.add(obj, grid);
	}

	@Override
	public int updateEditList() {
		return 0;
	}

	@Override
	public void setVisibleFrame(boolean visible) {
		// Hiding also disposes the frame, so it cannot be shown again. Showing selects menuBar's
		// component at index 1, which must be a JToggleButton or the cast throws.
		infoFrame.setVisible(visible);
		if(!visible) {
			infoFrame.dispose();
		} else {
			JToggleButton menu = (JToggleButton)menuBar.getComponent(1);
			menu.setSelected(true);
		}
	}

	@Override
	public void setBoundFrame(boolean change) {
		frame_position = true;
		frame_bound_x = infoFrame.getX();
		frame_bound_y = infoFrame.getY();
	}
}
