/*
 * Gives mini-screen frames the shared Common setup plus a row count taken from configuration entry
 * 01/05, while its frame hooks do nothing.
 */
package com.quatanor.common;

import com.quatanor.model.ModelCfg;

import java.util.Vector;

/**
 * CommonMini 객체
 *
 */
public class CommonMini extends Common {
	protected int miniRow = 5; // 미니화면 행 수 (설정값으로 변경)
	
	public CommonMini() {
		Vector<ModelCfg> cfgMiniRow = Common.db.selectCfgList("01", "05", false);
		if (cfgMiniRow != null) {
			// Only the first entry's value is used, parsed as a decimal int; 5 stays when the
			// query returns null.
			miniRow = Integer.parseInt(cfgMiniRow.get(0).getCfgVal());
		}
	}

	@Override
	public void setVisibleFrame(boolean visible) {}

	@Override
	public int updateEditList() {
		return 0;
	}

	@Override
	public void setBoundFrame(boolean change) {}
}
