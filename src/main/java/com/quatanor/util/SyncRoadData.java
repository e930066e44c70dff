/*
 * Replaces the local address data with an archive the user picks. syncData shows a .7z chooser,
 * checks the file name, covers the disabled frame with a loading overlay and starts UpdateTask on
 * its own thread. UpdateTask closes the database connection, deletes the old database files under
 * the working directory's db folder, extracts the archive, records the date and file name in the
 * config and restarts the program. The frame is given back only if extraction fails; otherwise the
 * process exits.
 */
package com.quatanor.util;

import com.quatanor.common.Common;
import com.quatanor.common.DBHandler;
import com.quatanor.common.LoadingJLabel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

@SuppressWarnings("serial")
public class SyncRoadData extends Common {

	DBHandler db = new DBHandler();
	
	private JFileChooser jfc;
	
	/**
	 * Directories are accepted so the user can browse, and files only by a case-insensitive .7z
	 * ending, so "DATA.7Z" is listed.
	 */
	private static FileFilter ff = new FileFilter() {
		@Override
		public boolean accept(File f) {
			if (f.isDirectory()) {
		        return true;
		    }

		    if(f.getName().toLowerCase().endsWith(".7z")){
		        return true;
		    }else{
		    	return false;
		    }
			
		}

		@Override
		public String getDescription() {
			return "7Z files";
		}
	};
	
	public SyncRoadData() {
		setLookAndFeel("window");
		// The chooser opens in the Downloads folder under user.home, or under "." when that
		// property is unset.
		jfc = new JFileChooser(System.getProperty("user.home", ".")+File.separator+"Downloads"+File.separator);
		jfc.setFileFilter(ff);
	}
	
	/**
	 * Returns false only when fileCheck rejects the file; a cancelled dialog, a non-file
	 * selection, an exception or a started update all return true.
	 */
	public boolean syncData(final JFrame frame) {
		boolean result = false;
		int returnVal = jfc.showOpenDialog(frame);
		if (returnVal==JFileChooser.APPROVE_OPTION) {
		    try {
				final File file = jfc.getSelectedFile();
				if(file.isFile()){
					int err_val = fileCheck(file);
					if (err_val != 0) {
						String message = "";
						if (err_val == 1) {
							message = "도로명주소 안내시스템에서 다운받은 PC용 주소검색기 압축파일을 선택해야 합니다.";
						} else if (err_val == -1) {
							message = "파일이 존재하지 않습니다.";
						}
						JOptionPane.showMessageDialog(frame, message,  "Message", JOptionPane.ERROR_MESSAGE, ImageUtil.createImageIcon("img/icon_error.png"));
						return result;
					}
					setLookAndFeel("");
					int layerPopupWidth = 350;
					int layerPopupHeight = 165;
					String layer_txt = "<html><b>&nbsp;&nbsp;데이터를 갱신 중입니다. <br/>"
									 + "&nbsp;&nbsp;(※ 2분~3분 소요)</b></html>";
					final LoadingJLabel popup_layer = new LoadingJLabel();
					popup_layer.setText(layer_txt);
					popup_layer.setPreferredSize(new Dimension(layerPopupWidth ,layerPopupHeight));
					final JPanel layerPopup = new JPanel(new FlowLayout(FlowLayout.CENTER));
					layerPopup.add(popup_layer.getJLabel());
					// Zero alpha leaves the panel transparent, so only the loading label shows.
					layerPopup.setBackground(new Color(0.0F, 0.0F, 0.0F, 0.0F));
					// Even with empty handlers, the panel becomes the target of mouse events over
					// its area, so clicks do not reach components beneath it.
					layerPopup.addMouseListener(new MouseListener() {
						
						@Override
						public void mouseReleased(MouseEvent e) {
						}
						
						@Override
						public void mousePressed(MouseEvent e) {
							
						}
						
						@Override
						public void mouseExited(MouseEvent e) {
							
						}
						
						@Override
						public void mouseEntered(MouseEvent e) {
							
						}
						
						@Override
						public void mouseClicked(MouseEvent e) {
							
						}
					});
					
					// Centres the overlay: an 800 by 600 frame gives x = 400 - 175 = 225 and y =
					// 300 - 82 = 218.
					int x = frame.getWidth() / 2 - layerPopupWidth / 2;
					int y = frame.getHeight() / 2 - layerPopupHeight / 2;
					layerPopup.setBounds(x, y, layerPopupWidth, layerPopupHeight);
					layerPopup.setVisible(true);
					frame.getLayeredPane().add(layerPopup, JLayeredPane.POPUP_LAYER);
					// The frame stays disabled through the update; only the extraction-failure
					// path enables it again.
					frame.setEnabled(false);
					
					// The update runs on a separate thread so the long extraction does not block
					// the event thread.
					SwingUtilities.invokeLater(new Runnable() {
						
						@Override
						public void run() {
							Thread thread = new Thread(new UpdateTask(frame, file, layerPopup));
							thread.start();
						}
					});
				}
				
		    } catch (Exception e) {
		    	setLookAndFeel("");
		        e.printStackTrace();
		    }
		    
		}
		setLookAndFeel("");
		return true;
	}
	/**
	 * Carries the frame, the chosen archive and the overlay into the background update.
	 */
	class UpdateTask implements Runnable {

		File file = null;
		JPanel layerPopup =	null;
		JFrame frame = null;
		
		public UpdateTask(JFrame frame, File file, JPanel layerPopup) {
			this.frame = frame;
			this.file = file;
			this.layerPopup = layerPopup;
		}
		
		@Override
		public void run() {
			frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			//연결끊기
			db.disConn();
			
			// The database files are deleted only after the connection is closed above; paths
			// resolve against user.dir, or "." when it is unset.
			File juso_bin = new File(System.getProperty("user.dir", "."));
			String root_dir = juso_bin.getPath();
			//기존 파일 삭제
			File old_pcrns_lock = new File(root_dir + File.separator + "db", "pcrns.lock.db");
			if(old_pcrns_lock.exists()) old_pcrns_lock.delete();
			File old_pcrns_trace = new File(root_dir + File.separator + "db", "pcrns.trace.db");
			if(old_pcrns_trace.exists()) old_pcrns_trace.delete();
			File old_pcrns_h2 = new File(root_dir + File.separator + "db", "pcrns.h2.db");
			if(old_pcrns_h2.exists()) old_pcrns_h2.delete();
			
			//선택한 압축파일 처리
			try {
				// An archive that cannot be extracted stops the update before the config updates
				// and the restart, and the frame is given back to the user.
				ZipFile.extractArchive(file.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
				layerPopup.setVisible(false);
				frame.setCursor(Cursor.getDefaultCursor());
				JOptionPane.showMessageDialog(frame, "도로명주소 안내시스템에서 다운받은 PC용 주소검색기 압축파일을 선택해야 합니다.",  "Message", JOptionPane.ERROR_MESSAGE, ImageUtil.createImageIcon("img/icon_error.png"));
				frame.setEnabled(true);
				return;
			}
			
			//날짜 업데이트
			db.updateCfg("01", "02", null, "CFG_VAL=TO_CHAR(SYSDATE, 'YYYY-MM-DD')");
			
			//파일명변경
			try {
				// The file name is re-decoded from its MS949 bytes as EUC-KR before it is stored
				// as config 01/03.
				String file_name = new String(file.getName().getBytes("MS949"),"EUC-KR");
				// The value is spliced into SQL, so each single quote is doubled: a name a'b.7z is
				// written as 'a''b.7z' in the statement.
				db.updateCfg("01", "03", null, "CFG_VAL='"+file_name.replace("'", "''")+"'");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			// The overlay and cursor are cleared before the message, and restartApplication then
			// ends this process.
			layerPopup.setVisible(false);
			frame.setCursor(Cursor.getDefaultCursor());
			
			String message = "도로명주소 데이터가 갱신되었습니다. PC용 주소검색기을(를) 재시작 합니다.";
			JOptionPane.showMessageDialog(frame, message, "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
			
			restartApplication();
			
			
		}

	}
	
	/**
	 * Returns -1 for a missing file, 1 when the name does not start with "pcrns_data", and 0
	 * otherwise; the extension is not checked here.
	 */
	public int fileCheck(File targetFile) throws Exception {
		int result = 0;
		String file_nm = "";
		
		if(targetFile.exists()){
			file_nm = targetFile.getName();
		} else {
			return -1;
		}					
		
		if (!file_nm.startsWith("pcrns_data") ) {
			result = 1;
		}
		
		return result;
	}

	public void restartApplication() {
	    try {
	        // The executable path is relative, so it resolves against the current working
	        // directory.
	        String exePath = "."+File.separator+"pcrns.exe";

	        ArrayList<String> command = new ArrayList<String>();
	        command.add(exePath);

	        ProcessBuilder builder = new ProcessBuilder(command);
	        db.disConnCfg();                       //새 프로세스가 설정 DB를 열도록 해제
	        builder.start();                    //실행파일 새로 시작
	        Monitor.close();                       //새 프로세스가 포트를 쓰도록 해제
	        System.exit(0);                        //현재 프로세스 종료
	    } catch (IOException e) {
	        // If the process cannot start, the error is printed and this process keeps running
	        // with the config connection already released.
	        e.printStackTrace();
	    }
	}

	/**
	 * The frame hooks required by Common do nothing here, and updateEditList always returns 0.
	 */
	@Override
	public void setVisibleFrame(boolean visible) {
		
	}

	@Override
	public int updateEditList() {
		return 0;
	}

	@Override
	public void setBoundFrame(boolean change) {
		
	}
	
}
