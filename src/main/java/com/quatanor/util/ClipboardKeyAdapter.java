package com.quatanor.util;

import com.quatanor.model.ModelCfg;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.Vector;

import javax.swing.JTable;

/**
 * @Class Name : ClipboardKeyAdapter
 * @Description : 검색결과 테이블의 복사항목을 클립보드에 저장
 *  - 한 행이 한 줄, 셀은 탭으로 구분 (화면 정렬 순서)
 *  - 복사항목(설정 06)의 이름과 같은 헤더의 컬럼과, 도로명주소를 복사할 때 참고항목 컬럼만 복사
 */
public class ClipboardKeyAdapter {
	private JTable table;
	private Vector<ModelCfg> resultCopyList;
	
	/**
	 * jibunIconColumn is the view column of the 관련지번 icons. Its header names no copy item, so the
	 * header rule below already leaves it out.
	 */
	public ClipboardKeyAdapter(JTable table, int jibunIconColumn, Vector<ModelCfg> resultCopyList) {
		this.table = table;
		this.resultCopyList = resultCopyList;
	}
	
	// 선택된 행 복사 (withHeader: true 이면 첫 줄에 컬럼명)
	public void copyToClipboard(boolean withHeader) {
		copy(table.getSelectedRows(), withHeader);
	}
	
	// 전체 행 복사
	public void totalCopyToClipboard(boolean withHeader) {
		int[] rows = new int[table.getRowCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = i;
		}
		copy(rows, withHeader);
	}
	
	private void copy(int[] rows, boolean withHeader) {
		Vector<Integer> columns = new Vector<Integer>();
		for (int col = 0; col < table.getColumnCount(); col++) {
			if (isCopyColumn(table.getColumnName(col))) {
				columns.add(col);
			}
		}
		
		StringBuilder sb = new StringBuilder();
		if (withHeader) {
			for (int i = 0; i < columns.size(); i++) {
				sb.append(i == 0 ? "" : "\t").append(table.getColumnName(columns.get(i)));
			}
			sb.append("\n");
		}
		for (int row : rows) {
			for (int i = 0; i < columns.size(); i++) {
				Object value = table.getValueAt(row, columns.get(i));
				sb.append(i == 0 ? "" : "\t").append(value == null ? "" : value);
			}
			sb.append("\n");
		}
		StringSelection selection = new StringSelection(sb.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}
	
	private boolean isCopyColumn(String columnName) {
		for (ModelCfg cfg : resultCopyList) {
			if (columnName.equals(cfg.getCfgRem()) || ("01".equals(cfg.getCfgCd()) && "참고항목".equals(columnName))) {
				return true;
			}
		}
		return false;
	}
}
