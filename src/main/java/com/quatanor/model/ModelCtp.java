/*
 * Plain holder for a code with a Korean and an English name, all Strings, each null until its
 * unchecked setter is called.
 */
package com.quatanor.model;

public class ModelCtp {
	
	private String ctpCd;
	private String ctpKorNm;
	private String ctpEngNm;
	
	public String getCtpCd() {
		return ctpCd;
	}
	public void setCtpCd(String ctpCd) {
		this.ctpCd = ctpCd;
	}
	public String getCtpKorNm() {
		return ctpKorNm;
	}
	public void setCtpKorNm(String ctpKorNm) {
		this.ctpKorNm = ctpKorNm;
	}
	public String getCtpEngNm() {
		return ctpEngNm;
	}
	public void setCtpEngNm(String ctpEngNm) {
		this.ctpEngNm = ctpEngNm;
	}
	
}
