/*
 * Mutable bean for one configuration record: four Strings and an int index, read and written
 * through getters and setters that do no checks.
 */
package com.quatanor.model;

public class ModelCfg {
	
	private String cfgGb;
	private String cfgCd;
	private String cfgVal;
	private String cfgRem;
	/**
	 * Stays 0 until setIndex is called.
	 */
	private int index;
	
	public String getCfgGb() {
		return cfgGb;
	}
	public void setCfgGb(String cfgGb) {
		this.cfgGb = cfgGb;
	}
	public String getCfgCd() {
		return cfgCd;
	}
	public void setCfgCd(String cfgCd) {
		this.cfgCd = cfgCd;
	}
	public String getCfgVal() {
		return cfgVal;
	}
	public void setCfgVal(String cfgVal) {
		this.cfgVal = cfgVal;
	}
	public String getCfgRem() {
		return cfgRem;
	}
	public void setCfgRem(String cfgRem) {
		this.cfgRem = cfgRem;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	
}
