/*
 * Exports up to six Swing tables into one .xls workbook, one sheet per tab name. The whole export
 * runs inside the constructor. A save dialog picks the file, all six tables are copied into string
 * arrays, and the name gets an .xls extension if needed. Each sheet then gets a grey, centred
 * header row with bordered data rows below it, and column widths come from resultSortList config
 * codes. Once a file is chosen, the finally block restores the cursor and look and feel whether
 * writing succeeds or fails.
 */
package com.quatanor.util;

import com.quatanor.common.Common;
import com.quatanor.common.CommonMessage;
import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelTab;

import java.awt.Cursor;
import java.io.File;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

@SuppressWarnings("serial")
public class CreateExcel extends Common {
	/**
	 * Chosen target file; it is replaced by a new File when an extension has to be appended.
	 */
	File fileToSave;
	String SheetName = "PCRNS";
	/**
	 * The six source tables from the constructor arguments; tb feeds the first sheet and tb_k
	 * feeds sheet k.
	 */
	JTable tb;
	JTable tb_2;
	JTable tb_3;
	JTable tb_4;
	JTable tb_5;
	JTable tb_6;
	
	/**
	 * All six tables must be non-null, since each is read before the tab count decides how many
	 * sheets are written. vectorTabName needs at least one entry, and resultSortList needs one
	 * entry per column of each written sheet, leaving out the road sub column.
	 */
	public CreateExcel(JFrame parentFrame, Vector<ModelCfg> resultSortList, JTable jTable, JTable jTable_2, JTable jTable_3, JTable jTable_4, JTable jTable_5, JTable jTable_6, Vector<ModelTab> vectorTabName, int jtable_road_sub_column_index) {
		this.tb = jTable;
		this.tb_2 = jTable_2;
		this.tb_3 = jTable_3;
		this.tb_4 = jTable_4;
		this.tb_5 = jTable_5;
		this.tb_6 = jTable_6;
		String ext_str = ".xls";
		// The "window" look and feel is set for the file chooser and switched back with
		// setLookAndFeel("") before any message dialog is shown.
		setLookAndFeel("window");
		JFileChooser fileChooser = new JFileChooser();

		fileChooser.setFileFilter(new FileNameExtensionFilter("*.xls", "xls"));
		fileChooser.setDialogTitle("EXCEL DOWNLOAD");
		int userSelection = fileChooser.showSaveDialog(parentFrame);

		if (userSelection == JFileChooser.APPROVE_OPTION) {
			fileToSave = fileChooser.getSelectedFile();
			// The wait cursor stays until the finally block resets it.
			parentFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		} else {
			// A cancelled or closed dialog ends the export with nothing written.
			setLookAndFeel("");
			return;
		}

		// Each table's headers and cells are copied into arrays first; cells are cast to String,
		// so every cell value must be a String or null.
		String getColumn[] = new String[tb.getColumnCount()];
		for (int i = 0; i < tb.getColumnCount(); i++) { // 컬럼 이름 부분 생성.
			getColumn[i] = tb.getColumnName(i);
		}
		String getData[][] = new String[tb.getRowCount()][tb.getColumnCount()];

		for (int i = 0; i < tb.getRowCount(); i++) { // 행 데이터 부분 생성
			for (int j = 0; j < tb.getColumnCount(); j++) {
				getData[i][j] = (String) tb.getValueAt(i, j);
			}
		}

		// Tables 2 to 6 are copied the same way, even those whose sheet is later skipped.
		String getColumn2[] = new String[tb_2.getColumnCount()];
		for (int i = 0; i < tb_2.getColumnCount(); i++) { // 컬럼 이름 부분 생성.
			getColumn2[i] = tb_2.getColumnName(i);
		}
		String getData2[][] = new String[tb_2.getRowCount()][tb_2.getColumnCount()];

		for (int i = 0; i < tb_2.getRowCount(); i++) { // 행 데이터 부분 생성
			for (int j = 0; j < tb_2.getColumnCount(); j++) {
				getData2[i][j] = (String) tb_2.getValueAt(i, j);
			}
		}
		
		String getColumn3[] = new String[tb_3.getColumnCount()];
		for (int i = 0; i < tb_3.getColumnCount(); i++) { // 컬럼 이름 부분 생성.
			getColumn3[i] = tb_3.getColumnName(i);
		}
		String getData3[][] = new String[tb_3.getRowCount()][tb_3.getColumnCount()];

		for (int i = 0; i < tb_3.getRowCount(); i++) { // 행 데이터 부분 생성
			for (int j = 0; j < tb_3.getColumnCount(); j++) {
				getData3[i][j] = (String) tb_3.getValueAt(i, j);
			}
		}
		String getColumn4[] = new String[tb_4.getColumnCount()];
		for (int i = 0; i < tb_4.getColumnCount(); i++) { // 컬럼 이름 부분 생성.
			getColumn4[i] = tb_4.getColumnName(i);
		}
		String getData4[][] = new String[tb_4.getRowCount()][tb_4.getColumnCount()];

		for (int i = 0; i < tb_4.getRowCount(); i++) { // 행 데이터 부분 생성
			for (int j = 0; j < tb_4.getColumnCount(); j++) {
				getData4[i][j] = (String) tb_4.getValueAt(i, j);
			}
		}
		String getColumn5[] = new String[tb_5.getColumnCount()];
		for (int i = 0; i < tb_5.getColumnCount(); i++) { // 컬럼 이름 부분 생성.
			getColumn5[i] = tb_5.getColumnName(i);
		}
		String getData5[][] = new String[tb_5.getRowCount()][tb_5.getColumnCount()];

		for (int i = 0; i < tb_5.getRowCount(); i++) { // 행 데이터 부분 생성
			for (int j = 0; j < tb_5.getColumnCount(); j++) {
				getData5[i][j] = (String) tb_5.getValueAt(i, j);
			}
		}
		String getColumn6[] = new String[tb_6.getColumnCount()];
		for (int i = 0; i < tb_6.getColumnCount(); i++) { // 컬럼 이름 부분 생성.
			getColumn6[i] = tb_6.getColumnName(i);
		}
		String getData6[][] = new String[tb_6.getRowCount()][tb_6.getColumnCount()];

		for (int i = 0; i < tb_6.getRowCount(); i++) { // 행 데이터 부분 생성
			for (int j = 0; j < tb_6.getColumnCount(); j++) {
				getData6[i][j] = (String) tb_6.getValueAt(i, j);
			}
		}

		try {

			// The extension is taken from the last dot. So "list" becomes "list.xls", "list.xlsx"
			// is kept, and "v1.2.xls" stays "v1.2.xls".
			int index = fileToSave.getName().lastIndexOf(".");
			if (index == -1) {
				fileToSave = new File(fileToSave.getAbsolutePath() + ext_str);
			} else {
				String ext = fileToSave.getName().substring(index);
				// The comparison is case-sensitive, so "list.XLS" becomes "list.XLS.xls".
				if (!".xls".equals(ext) && !".xlsx".equals(ext)) {
					fileToSave = new File(fileToSave.getAbsolutePath() + ext_str);
				}
			}

			// Headers are grey, centred and thinly bordered on all sides; data cells only get the
			// thin border.
			WritableWorkbook workbook = Workbook.createWorkbook(fileToSave);
			WritableCellFormat format_column = new WritableCellFormat();
			WritableCellFormat format_data = new WritableCellFormat();
			format_column.setBackground(Colour.GRAY_25);
			format_column.setBorder(Border.ALL, BorderLineStyle.THIN);
			format_column.setAlignment(Alignment.CENTRE);
			format_data.setBorder(Border.ALL, BorderLineStyle.THIN);
			// The first sheet is always written and is named after the first tab.
			WritableSheet sheet = workbook.createSheet(vectorTabName.get(0).getTabName(), 0); // Sheet명
			String cfgCd;
			// j picks the resultSortList entry used for the column width. It advances after every
			// column but the road sub column k, which has no entry: with k = 1, columns 0, 1, 2 and
			// 3 use entries 0, 1, 1 and 2.
			for (int i = 0, j = 0; i < getColumn.length; i++) { // 컬럼부분 삽입
				
				jxl.write.Label label = new jxl.write.Label(i, 0, tb.getColumnName(i), format_column);
				cfgCd = resultSortList.get(j).getCfgCd();
				// Widths are in characters: 15 for columns whose config code is "04" or "05" and
				// for the road sub column, 50 otherwise. An index of 0 means there is no road sub
				// column, since the check skips column 0.
				if (("04".equals(cfgCd) || "05".equals(cfgCd)) || (jtable_road_sub_column_index != 0 && i == jtable_road_sub_column_index)) {
					sheet.setColumnView(i, 15);
				} else {
					sheet.setColumnView(i, 50);
				}
				sheet.addCell(label);
				if (jtable_road_sub_column_index == 0 || i != jtable_road_sub_column_index) {
					j++;
				}
			}
			// Table row i goes to sheet row i + 1, below the header in row 0, so an empty table
			// leaves only the header.
			for (int i = 0; i < tb.getRowCount(); i++) { // 정보부분 삽입
				for (int j = 0; j < getData[i].length; j++) {
					jxl.write.Label lbl = new jxl.write.Label(j, i + 1, getData[i][j], format_data);
					sheet.addCell(lbl);
				}
			}

			// Sheet 2 is added only when at least two tab names exist. It repeats the layout above
			// with tb_2's data, and its widths again walk resultSortList from entry 0.
			if (vectorTabName.size() >= 2) {
				WritableSheet sheet2 = workbook.createSheet(vectorTabName.get(1).getTabName(), 1); // Sheet명
				for (int i = 0, j = 0; i < getColumn2.length; i++) { // 컬럼부분 삽입
					jxl.write.Label label = new jxl.write.Label(i, 0, tb_2.getColumnName(i), format_column);
					cfgCd = resultSortList.get(j).getCfgCd();
					if (("04".equals(cfgCd) || "05".equals(cfgCd)) || (jtable_road_sub_column_index != 0 && i == jtable_road_sub_column_index)) {
						sheet2.setColumnView(i, 15);
					} else {
						sheet2.setColumnView(i, 50);
					}
					sheet2.addCell(label);
					if (jtable_road_sub_column_index == 0 || i != jtable_road_sub_column_index) {
						j++;
					}
				}
				for (int i = 0; i < tb_2.getRowCount(); i++) { // 정보부분 삽입
					for (int j = 0; j < getData2[i].length; j++) {
						jxl.write.Label lbl = new jxl.write.Label(j, i + 1, getData2[i][j], format_data);
						sheet2.addCell(lbl);
					}
				}
			}
			
			// Sheets 3 to 6 follow the same pattern, each gated on the tab count reaching its
			// number, so with four tab names sheets 5 and 6 are never created.
			if (vectorTabName.size() >= 3) {
				WritableSheet sheet3 = workbook.createSheet(vectorTabName.get(2).getTabName(), 2); // Sheet명	
				for (int i = 0, j = 0; i < getColumn3.length; i++) { // 컬럼부분 삽입
					jxl.write.Label label = new jxl.write.Label(i, 0, tb_3.getColumnName(i), format_column);
					cfgCd = resultSortList.get(j).getCfgCd();
					if (("04".equals(cfgCd) || "05".equals(cfgCd)) || (jtable_road_sub_column_index != 0 && i == jtable_road_sub_column_index)) {
						sheet3.setColumnView(i, 15);
					} else {
						sheet3.setColumnView(i, 50);
					}
					sheet3.addCell(label);
					if (jtable_road_sub_column_index == 0 || i != jtable_road_sub_column_index) {
						j++;
					}
				}
				for (int i = 0; i < tb_3.getRowCount(); i++) { // 정보부분 삽입
					for (int j = 0; j < getData3[i].length; j++) {
						jxl.write.Label lbl = new jxl.write.Label(j, i + 1, getData3[i][j], format_data);
						sheet3.addCell(lbl);
					}
				}
			}
			if (vectorTabName.size() >= 4) {
				WritableSheet sheet4 = workbook.createSheet(vectorTabName.get(3).getTabName(), 3); // Sheet명
				for (int i = 0, j = 0; i < getColumn4.length; i++) { // 컬럼부분 삽입
					jxl.write.Label label = new jxl.write.Label(i, 0, tb_4.getColumnName(i), format_column);
					cfgCd = resultSortList.get(j).getCfgCd();
					if (("04".equals(cfgCd) || "05".equals(cfgCd)) || (jtable_road_sub_column_index != 0 && i == jtable_road_sub_column_index)) {
						sheet4.setColumnView(i, 15);
					} else {
						sheet4.setColumnView(i, 50);
					}
					sheet4.addCell(label);
					if (jtable_road_sub_column_index == 0 || i != jtable_road_sub_column_index) {
						j++;
					}
				}
				for (int i = 0; i < tb_4.getRowCount(); i++) { // 정보부분 삽입
					for (int j = 0; j < getData4[i].length; j++) {
						jxl.write.Label lbl = new jxl.write.Label(j, i + 1, getData4[i][j], format_data);
						sheet4.addCell(lbl);
					}
				}
			}
			if (vectorTabName.size() >= 5) {
				WritableSheet sheet5 = workbook.createSheet(vectorTabName.get(4).getTabName(), 4); // Sheet명
				for (int i = 0, j = 0; i < getColumn5.length; i++) { // 컬럼부분 삽입
					jxl.write.Label label = new jxl.write.Label(i, 0, tb_5.getColumnName(i), format_column);
					cfgCd = resultSortList.get(j).getCfgCd();
					if (("04".equals(cfgCd) || "05".equals(cfgCd)) || (jtable_road_sub_column_index != 0 && i == jtable_road_sub_column_index)) {
						sheet5.setColumnView(i, 15);
					} else {
						sheet5.setColumnView(i, 50);
					}
					sheet5.addCell(label);
					if (jtable_road_sub_column_index == 0 || i != jtable_road_sub_column_index) {
						j++;
					}
				}
				for (int i = 0; i < tb_5.getRowCount(); i++) { // 정보부분 삽입
					for (int j = 0; j < getData5[i].length; j++) {
						jxl.write.Label lbl = new jxl.write.Label(j, i + 1, getData5[i][j], format_data);
						sheet5.addCell(lbl);
					}
				}
			}
			if (vectorTabName.size() >= 6) {
				WritableSheet sheet6 = workbook.createSheet(vectorTabName.get(5).getTabName(), 5); // Sheet명
				for (int i = 0, j = 0; i < getColumn6.length; i++) { // 컬럼부분 삽입
					jxl.write.Label label = new jxl.write.Label(i, 0, tb_6.getColumnName(i), format_column);
					cfgCd = resultSortList.get(j).getCfgCd();
					if (("04".equals(cfgCd) || "05".equals(cfgCd)) || (jtable_road_sub_column_index != 0 && i == jtable_road_sub_column_index)) {
						sheet6.setColumnView(i, 15);
					} else {
						sheet6.setColumnView(i, 50);
					}
					sheet6.addCell(label);
					if (jtable_road_sub_column_index == 0 || i != jtable_road_sub_column_index) {
						j++;
					}
				}
				for (int i = 0; i < tb_6.getRowCount(); i++) { // 정보부분 삽입
					for (int j = 0; j < getData6[i].length; j++) {
						jxl.write.Label lbl = new jxl.write.Label(j, i + 1, getData6[i][j], format_data);
						sheet6.addCell(lbl);
					}
				}
			}
			// Cells are held in memory until write(), and close() then finishes the file, so both
			// must run before the success message.
			workbook.write();
			workbook.close();

			setLookAndFeel("");
			JOptionPane.showMessageDialog(parentFrame, "저장되었습니다.", "Message", JOptionPane.INFORMATION_MESSAGE, ImageUtil.createImageIcon("img/icon_info.png"));

		} catch (Exception e) {
			// The error is printed and the user is told that nothing was saved.
			e.printStackTrace();
			setLookAndFeel("");
			JOptionPane.showMessageDialog(parentFrame, CommonMessage.INFO_MESSAGE_UPDATE_ERROR, "Message", JOptionPane.ERROR_MESSAGE, ImageUtil.createImageIcon("img/icon_error.png"));
		} finally {
			// The finally block runs after either dialog, so the cursor returns to default only
			// once the user has closed the message.
			setLookAndFeel("");
			parentFrame.setCursor(Cursor.getDefaultCursor());
		}

	}
	/**
	 * The frame hooks required by Common do nothing here, and updateEditList always reports 0.
	 */
	@Override
	public void setVisibleFrame(boolean visible) {
		
	}
	@Override
	public void setBoundFrame(boolean change) {
		
	}
	@Override
	public int updateEditList() {
		return 0;
	}
}
