/*
 * Refreshes the local road-name address data on a background thread while a loading overlay covers
 * the main frame and the frame is disabled. syncData builds the archive path and the overlay, then
 * hands both to an UpdateTask. UpdateTask asks ADSReceiver for the latest release and stops with a
 * dialog unless the last reported result code is P0000. Otherwise it closes the database
 * connection, deletes the old pcrns database files, extracts the archive and stores the date and
 * archive name as configuration values. restartApplication then launches pcrns.exe and exits this
 * process.
 */
package com.quatanor.util;

import com.quatanor.adsClient.ADSReceiver;
import com.quatanor.adsClient.ReceiveData;
import com.quatanor.adsClient.ReceiveDatas;
import com.quatanor.common.Common;
import com.quatanor.common.CommonMessage;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class UpsvrRoadData extends Common {

	/**
	 * Shared by UpdateTask and restartApplication: the task disconnects it before deleting the
	 * database files, and the restart releases its settings connection.
	 */
	DBHandler db = new DBHandler();
	
	private JFileChooser jfc;
	/**
	 * 도로명주소 데이터 갱신 초기화
	 */
	public UpsvrRoadData(){		
		setLookAndFeel("window");
	}
	
	
	/**
	 * 진행 패널을 띄우고 도로명주소 데이터 갱신 작업을 시작한다.
	 */
	public boolean syncData(final JFrame frame)
	{
		
		
		try {
			// The archive name carries the first day of the previous month as yyyyMMdd;
			// Calendar.add rolls January back to December of the prior year before the day is set
			// to 1.
			DateFormat df = new SimpleDateFormat("yyyyMMdd");
			
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.MONTH, -1);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			
			final File file = new File(System.getProperty("user.dir", ".") + "/AlterM.pcrns_" + df.format(cal.getTime()) + ".7z");
			
			int layerPopupWidth = 350;
			int layerPopupHeight = 165;
			String layer_txt = "<html><b>&nbsp;&nbsp;데이터를 갱신 중입니다. <br/>&nbsp;&nbsp;(※ 20분 소요)</b></html>";
			
			LoadingJLabel popup_layer = new LoadingJLabel();
			popup_layer.setText(layer_txt);
			popup_layer.setPreferredSize(new Dimension(layerPopupWidth, layerPopupHeight));
			
			final JPanel layerPopup = new JPanel(new FlowLayout(FlowLayout.CENTER));
			layerPopup.add(popup_layer.getJLabel());

			// An alpha of 0 makes the panel background fully transparent, so only the label shows
			// over the frame.
			layerPopup.setBackground(new Color( .0f, .0f, .0f, .0f ));
			
			// An empty listener still makes the panel the target of mouse events within its
			// bounds, so clicks do not reach the components beneath it.
			layerPopup.addMouseListener(new MouseListener() {
	            public void mouseReleased(MouseEvent e) {}
	            public void mousePressed(MouseEvent e) {}
	            public void mouseExited(MouseEvent e) {}
	            public void mouseEntered(MouseEvent e) {}
	            public void mouseClicked(MouseEvent e) {}
	        });
			
			
			// Centers the overlay using integer division: for an 800x600 frame, x = 400 - 175 =
			// 225 and y = 300 - 82 = 218.
			int x = (frame.getWidth() / 2) - (layerPopupWidth / 2);
			int y = (frame.getHeight() / 2) - (layerPopupHeight / 2);
			
			layerPopup.setBounds( x, y, layerPopupWidth, layerPopupHeight);
			layerPopup.setVisible(true);
			
			frame.getLayeredPane().add(layerPopup,JLayeredPane.POPUP_LAYER);
			
			// The frame stays disabled until UpdateTask re-enables it on failure or the application
			// restarts.
			frame.setEnabled(false);
			
			

			// The work runs on its own thread so the event thread stays free to paint the overlay
			// during the long extraction, and syncData returns before the update starts.
			SwingUtilities.invokeLater(new Runnable(){

				public void run() {
					Thread thread = new Thread(new UpdateTask(frame, file, layerPopup));
			        thread.start();
				}

			});

			
		} catch(Exception e) {
			setLookAndFeel("");
			e.printStackTrace();
		}
		
		setLookAndFeel("");
		
		
		// Returns true in every case, even after a caught exception, so callers learn the outcome
		// only from the dialogs UpdateTask shows.
		return true;
	}	


	/**
	 * Holds the frame, archive and overlay that syncData built; every exit path hides the overlay,
	 * and the failure paths also re-enable the frame.
	 */
	class UpdateTask implements Runnable{
		File file = null;	
		JPanel layerPopup = null;
		JFrame frame = null;
		
	    public UpdateTask(JFrame f, File file, JPanel layerPopup){
	    	this.frame = f;
	    	this.file = file;
	    	this.layerPopup = layerPopup;
	    }
	    
	    public void run() {
	    	
	    	
			// The receiver's file path and the db folder both resolve under the working directory,
			// the same directory syncData used for the archive path.
			final File juso_bin = new File(System.getProperty("user.dir", "."));
			final String root_dir = juso_bin.getPath();

			
			
			ADSReceiver adsClient = new ADSReceiver();
			adsClient.setFilePath(root_dir);
			adsClient.setCreateDateDirectory("");
			ReceiveData receiveData = null;
			ReceiveDatas receiveDatas = null;
			ArrayList result = null;
			
			try{
				receiveDatas = adsClient.receiveAddr();
				result = receiveDatas.getReceiveDatas(3);
				Iterator itr = result.iterator();
				// Only the last element is kept; if the list is empty, receiveData stays null, the
				// result-code check throws, and the general error dialog below is shown.
				while (itr.hasNext()) {
					receiveData = (ReceiveData)itr.next();
				}
				
				if(!"P0000".equals(receiveData.getResCode()))
				{
					JOptionPane.showMessageDialog(frame,"최신 주소정보가 아직 업로드되지 않았습니다.", "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
					
					// 그 뒤 패널 다시 안보이게 설정
					layerPopup.setVisible(false);
					
					// 프레임 활성화
					frame.setEnabled(true);
					return;
				}
				
				
			}catch(Exception e){
				JOptionPane.showMessageDialog(frame,"정의되지 않은 오류가 발생했습니다.\n관리자에게 문의하시기 바랍니다.", "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
				
				// 그 뒤 패널 다시 안보이게 설정
				layerPopup.setVisible(false);
				
				// 프레임 활성화
				frame.setEnabled(true);
				return;
			}
			
			
			// The frame stays disabled from here to the restart, unless the archive cannot be
			// extracted.
			frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		    
			
			// 1. 기존 db연결 끊음
			db.disConn();
			
			// 2. db파일삭제
			File old_pcrns_lock = new File(root_dir + File.separator + "db", "pcrns.lock.db");
			// Each file is deleted only if it exists, and the result of delete is not checked.
			if(old_pcrns_lock.exists()){
				old_pcrns_lock.delete();
			}
			
			File old_pcrns_trace = new File(root_dir + File.separator + "db", "pcrns.trace.db");
			if(old_pcrns_trace.exists()){
				old_pcrns_trace.delete();
			}
			
			File old_pcrns_h2 = new File(root_dir + File.separator + "db", "pcrns.h2.db");
			if(old_pcrns_h2.exists()){
				old_pcrns_h2.delete();
			}
			
			// A failure here stops the update before the config is changed, and the frame is
			// enabled again.
			try {
				ZipFile.extractArchive(file.getAbsolutePath());
			} catch (Exception e2) {
				e2.printStackTrace();
				JOptionPane.showMessageDialog(frame, CommonMessage.INFO_MESSAGE_UPDATE_ERROR, "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
				layerPopup.setVisible(false);
				frame.setCursor(Cursor.getDefaultCursor());
				frame.setEnabled(true);
				return;
			}
			
			// 3. 설정값 갱신
			db.updateCfg("01", "02", null, "CFG_VAL=TO_CHAR(SYSDATE, 'YYYY-MM-DD')");
			
			try {
				// The name is encoded as MS949 bytes and decoded as EUC-KR, then placed inside
				// single quotes in the SQL fragment stored as the configuration value.
				final String file_name = new String(file.getName().getBytes("MS949"),"EUC-KR");
				db.updateCfg("01", "03", null, "CFG_VAL='" + file_name + "'");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			
			// 4. alert 후 재시작	
			
			
			// 먼저 패널 다시 안보이게 설정
			layerPopup.setVisible(false);
			
			frame.setCursor(Cursor.getDefaultCursor());
			
			JOptionPane.showMessageDialog(frame, "도로명주소 데이터가 갱신되었습니다. PC용 주소검색기을(를) 재시작 합니다.", "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));
			// On this success path the frame is never re-enabled; the restart replaces the whole
			// process.
			restartApplication();
       }
	}
	
	// 작업이 끝나 프로그램 재시작
	public void restartApplication()
	{
	try
	{
	// Resolved against the process working directory, the same directory that root_dir comes from.
	String exePath = "." + File.separator + "pcrns.exe";
	ArrayList<String> command = new ArrayList<String>();
	
	command.add(exePath);

	ProcessBuilder builder = new ProcessBuilder(command);
	// The settings database is released first, or the new process may find it still locked.
	db.disConnCfg();
	builder.start();
	// The single-instance port is freed for the new process, which starts up slower than this
	// one exits. Exit happens only after the launch succeeds. On IOException the current process
	// keeps running.
	Monitor.close();
	System.exit(0);
	}
	catch (IOException ex)
	{
	ex.printStackTrace();
	}
	}
	
    /**
     * Accepts directories so that the chooser can navigate, plus any name ending in .7z in any
     * letter case.
     */
    private static javax.swing.filechooser.FileFilter ff = new javax.swing.filechooser.FileFilter() {
        @Override
        public boolean accept(File f) {
            if(f.isDirectory()) {
                return true;
            }
            if(f.getName().toLowerCase().endsWith(".7z")) {
                return true;
            }
            return false;
        }
        @Override
        public String getDescription() {
            return "7Z files";
        }
    };
    
    /**
     * These overrides satisfy Common and do nothing: updateEditList reports 0, and the frame
     * methods leave the caller's frame untouched.
     */
    @Override
    public int updateEditList(){ return 0;}
	
	@Override
	public void setVisibleFrame(boolean visible){}
	
	@Override
	public void setBoundFrame(boolean change){}
}
