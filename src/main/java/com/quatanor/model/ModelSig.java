/*
 * Plain holder for a code and its Korean and English names as Strings; every field is null until
 * its unchecked setter runs.
 */
package com.quatanor.model;

public class ModelSig {
	
	private String sigCd;
	private String sigKorNm;
	private String sigEngNm;
	
	public String getSigCd() {
		return sigCd;
	}
	public void setSigCd(String sigCd) {
		this.sigCd = sigCd;
	}
	public String getSigKorNm() {
		return sigKorNm;
	}
	public void setSigKorNm(String sigKorNm) {
		this.sigKorNm = sigKorNm;
	}
	public String getSigEngNm() {
		return sigEngNm;
	}
	public void setSigEngNm(String sigEngNm) {
		this.sigEngNm = sigEngNm;
	}
	
}
