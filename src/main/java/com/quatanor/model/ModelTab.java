/*
 * Pairs a tab sequence number with a tab name. The constructor sets both, and the setters can
 * replace either later without checks.
 */
package com.quatanor.model;

public class ModelTab {
	
	private int tabSeq;
	private String tabName;
	
	public ModelTab(int tabSeq, String tabName) {
		this.tabSeq = tabSeq;
		this.tabName = tabName;
	}
	
	public int getTabSeq() {
		return tabSeq;
	}
	public void setTabSeq(int tabSeq) {
		this.tabSeq = tabSeq;
	}
	public String getTabName() {
		return tabName;
	}
	public void setTabName(String tabName) {
		this.tabName = tabName;
	}
	
	
}
