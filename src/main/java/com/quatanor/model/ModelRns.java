/*
 * Mutable bean for one result row made of sixteen String fields, each with a getter that returns
 * the stored reference and a setter that replaces it. With no declared constructor, every field
 * starts as null. Nothing checks format, length or null, so code that fills a row must set each
 * field it later reads.
 */
package com.quatanor.model;

public class ModelRns {

	private String bdMgtSn;
	/**
	 * ctpKorNm and sigKorNm have the same names as fields in ModelCtp and ModelSig but are held
	 * only as Strings, with no link to those objects.
	 */
	private String ctpKorNm;
	private String sigKorNm;
	private String rnCd;
	private String udrtYn;
	private String bdMaSn;
	private String bdSbSn;
	private String bsiZonNo;
	private String zipBulNm;
	/**
	 * roadFullAddr, roadEngAddr and mjJbAddr each hold a whole text as given; nothing here builds
	 * them from the other fields.
	 */
	private String roadFullAddr;
	private String roadEngAddr;
	private String mjJbAddr;
	private String hemdCd;
	private String hemdNm;
	/**
	 * Stored as text, so ordering with compareTo puts "10" before "9".
	 */
	private String bdSeq;
	/**
	 * Any string is accepted; no fixed set of values is enforced.
	 */
	private String gubun;
	
	public String getBdMgtSn() {
		return bdMgtSn;
	}
	public void setBdMgtSn(String bdMgtSn) {
		this.bdMgtSn = bdMgtSn;
	}
	public String getCtpKorNm() {
		return ctpKorNm;
	}
	public void setCtpKorNm(String ctpKorNm) {
		this.ctpKorNm = ctpKorNm;
	}
	public String getSigKorNm() {
		return sigKorNm;
	}
	public void setSigKorNm(String sigKorNm) {
		this.sigKorNm = sigKorNm;
	}
	public String getRnCd() {
		return rnCd;
	}
	public void setRnCd(String rnCd) {
		this.rnCd = rnCd;
	}
	public String getUdrtYn() {
		return udrtYn;
	}
	public void setUdrtYn(String udrtYn) {
		this.udrtYn = udrtYn;
	}
	public String getBdMaSn() {
		return bdMaSn;
	}
	public void setBdMaSn(String bdMaSn) {
		this.bdMaSn = bdMaSn;
	}
	public String getBdSbSn() {
		return bdSbSn;
	}
	public void setBdSbSn(String bdSbSn) {
		this.bdSbSn = bdSbSn;
	}
	public String getBsiZonNo() {
		return bsiZonNo;
	}
	public void setBsiZonNo(String bsiZonNo) {
		this.bsiZonNo = bsiZonNo;
	}
	public String getZipBulNm() {
		return zipBulNm;
	}
	public void setZipBulNm(String zipBulNm) {
		this.zipBulNm = zipBulNm;
	}
	public String getRoadFullAddr() {
		return roadFullAddr;
	}
	public void setRoadFullAddr(String roadFullAddr) {
		this.roadFullAddr = roadFullAddr;
	}
	public String getRoadEngAddr() {
		return roadEngAddr;
	}
	public void setRoadEngAddr(String roadEngAddr) {
		this.roadEngAddr = roadEngAddr;
	}
	public String getMjJbAddr() {
		return mjJbAddr;
	}
	public void setMjJbAddr(String mjJbAddr) {
		this.mjJbAddr = mjJbAddr;
	}
	public String getHemdCd() {
		return hemdCd;
	}
	public void setHemdCd(String hemdCd) {
		this.hemdCd = hemdCd;
	}
	public String getHemdNm() {
		return hemdNm;
	}
	public void setHemdNm(String hemdNm) {
		this.hemdNm = hemdNm;
	}
	public String getBdSeq() {
		return bdSeq;
	}
	public void setBdSeq(String bdSeq) {
		this.bdSeq = bdSeq;
	}
	public String getGubun() {
		return gubun;
	}
	public void setGubun(String gubun) {
		this.gubun = gubun;
	}
	
}
