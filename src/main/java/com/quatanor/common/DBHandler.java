/*
 * Wraps two embedded H2 databases: an address database that is only queried, and a settings
 * database that also stores saved search results and a tab list. The query methods build SQL text,
 * bind the search values as parameters, and turn the rows into model objects or row vectors. The
 * display settings tie the result methods together: the checked rows of config group '04' and the
 * one selected row of group '05' decide which columns selectRnsSearchList, every selectSearchRslt*
 * and every updateSearchRslt* method uses, and in what order. Auto-commit is off on both
 * connections, so writes on connCfg reach other sessions only after a commit. Errors are printed
 * and returned as empty, partial or zero results instead of being thrown.
 */
package com.quatanor.common;

import com.quatanor.model.ModelCfg;
import com.quatanor.model.ModelRns;
import com.quatanor.model.ModelSig;
import com.quatanor.model.ModelTab;
import com.quatanor.util.ImageUtil;

import java.awt.Component;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

/**
 * Data access for two embedded H2 databases. conn holds the address data and is only read by the
 * query methods. connCfg holds settings, saved search results and the tab list, and takes every data
 * write.
 */
public class DBHandler {
	/**
	 * Session on ./db/pcrns, used by selectUpdateCheck, selectDataStdDate, setlectIndex,
	 * createIndex, selectSigList, selectRnsSearchList and selectMvmnList. disConn sets it to null,
	 * so none of those methods can be called on this instance afterwards.
	 */
	private Connection conn;
	/**
	 * Session on ./db/pcrns_cfg, used by selectInstallDate, selectCfgList, selectTabList, the
	 * saved-result readers, every update method and the settings read inside selectRnsSearchList.
	 * disConnCfg shuts its database down but leaves this field set.
	 */
	private Connection connCfg;
	/**
	 * Lists the display columns that are switched on, as the group '04' rows ordered by CFG_CD.
	 * Callers read only CFG_CD, in the order returned, and map '01' to '05' to result column
	 * names, which fixes the column order of result rows. For example, with '01', '03' and '04' on
	 * and group '05' not set to '02', the columns are ROAD_FULL_ADDR, MJ_JB_ADDR and BSI_ZON_NO.
	 * The CFG_CD ordering also places '01' and '02' before '03', which the icon position in
	 * selectRnsSearchList depends on.
	 */
	public final String QUERY_CFG = "SELECT A.* FROM(SELECT CFG_CD, CFG_VAL, CFG_REM, ROWNUM-1 AS INDEX FROM TC_PCRNS_CFG WHERE CFG_GB='04' ORDER BY CFG_CD) A WHERE A.CFG_VAL = '1'";
	
	/**
	 * Opens both databases with auto-commit off, so nothing written through connCfg is visible to
	 * other sessions until a commit. Failures are only printed, and a connection that did not open
	 * stays null.
	 */
	public DBHandler(){
		try{
			if(conn != null||connCfg!=null){
				if(!conn.isClosed()) conn.close();
				conn = null;
				if(!connCfg.isClosed()) connCfg.close();
				connCfg = null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		try{
			// Loading the H2 driver class registers it with DriverManager for jdbc:h2 URLs. If the
			// class is missing, both connections stay null.
			Class.forName("org.h2.Driver");
			// The relative path resolves against the process working directory, so the program has
			// to start from the folder that holds db/. MV_STORE=FALSE selects H2's older
			// page-store file format.
			conn = DriverManager.getConnection("jdbc:h2:./db/pcrns;MV_STORE=FALSE;QUERY_CACHE_SIZE=16;", "pcrns", "pcrns#123");
			// Nothing in this class ever calls commit on conn; it only runs queries and the index
			// DDL in createIndex.
			conn.setAutoCommit(false);
			// If this second open fails, conn stays open and connCfg stays null.
			connCfg = DriverManager.getConnection("jdbc:h2:./db/pcrns_cfg;MV_STORE=FALSE;QUERY_CACHE_SIZE=16;", "pcrns", "pcrns#123");
			connCfg.setAutoCommit(false);
		}catch (SQLException e){
			e.printStackTrace();
		}catch (ClassNotFoundException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Shuts down only conn's database; connCfg is not closed here.
	 */
	public void disConn(){
		try {
			// SHUTDOWN closes the database and every session on it, so the close() that follows
			// normally finds the connection already closed; the isClosed test avoids closing it a
			// second time.
			conn.createStatement().executeUpdate("SHUTDOWN");
			if(!conn.isClosed()) conn.close();
			conn = null;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shuts down connCfg's database, closing the sessions of every DBHandler on it, so that another
	 * process can open it.
	 */
	public void disConnCfg(){
		try {
			// connCfg is not set to null here, so later calls on this instance reach a closed
			// session and fail inside their own handlers.
			connCfg.createStatement().executeUpdate("SHUTDOWN");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Commits connCfg only.
	 */
	public void callCommit(){
		try {
			// Any writes left pending on connCfg become permanent here, including those from an
			// update method that failed before its own commit.
			connCfg.commit();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the whole days from DATA_STD_DATE to today. An empty VN_DATA_CFG makes getInt throw,
	 * so 0 comes back both for a zero difference and for any failure.
	 */
	public int selectUpdateCheck(){
		int result = 0;
		try {
			// DATEDIFF with 'DAY' counts day boundaries from the stored YYYYMMDD value to SYSDATE.
			// Only the first row of VN_DATA_CFG is read, and a DATA_STD_DATE later than today
			// gives a negative count.
			ResultSet rs = conn.createStatement().executeQuery("SELECT DATEDIFF('DAY', TO_DATE(DATA_STD_DATE,'YYYYMMDD'), SYSDATE) AS CNT FROM VN_DATA_CFG");
			rs.next();
			result = rs.getInt("CNT");
			rs.close();
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Returns CFG_VAL of the settings row with CFG_GB '01' and CFG_CD '01' from connCfg. With no
	 * such row, next() returns false and getString throws, so the empty string comes back, the
	 * same value as for any other failure. A null CFG_VAL is returned as null.
	 */
	public String selectInstallDate(){
		String result = "";
		try {
			ResultSet rs_cnt = connCfg.createStatement().executeQuery("SELECT CFG_VAL AS INSTALL_DATE FROM TC_PCRNS_CFG WHERE CFG_GB='01' AND CFG_CD='01'");
			rs_cnt.next();
			result = rs_cnt.getString("INSTALL_DATE");
			
			rs_cnt.close();
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Returns DATA_STD_DATE of the first VN_DATA_CFG row exactly as stored. This is the value that
	 * selectUpdateCheck parses as YYYYMMDD. An empty table or any error gives the empty string.
	 */
	public String selectDataStdDate(){
		String result = "";
		try {
			ResultSet rs_cnt = conn.createStatement().executeQuery("SELECT DATA_STD_DATE FROM VN_DATA_CFG");
			rs_cnt.next();
			result = rs_cnt.getString("DATA_STD_DATE");
			
			rs_cnt.close();
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Counts every index on conn's database that is not a primary key, in all schemas that
	 * INFORMATION_SCHEMA shows, and returns 0 on error. Each statement of createIndex that
	 * succeeds raises this count by one.
	 */
	public int setlectIndex(){
		int result = 0;
		try {
			// Only the primary-key type is excluded, so unique and other secondary indexes are
			// counted too.
			ResultSet rs_cnt = conn.createStatement().executeQuery("SELECT COUNT(*) AS CNT FROM INFORMATION_SCHEMA.INDEXES WHERE INDEX_TYPE_NAME != 'PRIMARY KEY'");
			rs_cnt.next();
			result = rs_cnt.getInt("CNT");
			
			rs_cnt.close();
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Creates six secondary indexes on the address tables, on columns that selectRnsSearchList and
	 * selectMvmnList join or filter on. The statements run in order, and the first failure, such
	 * as an index that already exists, stops the rest. Indexes created before the failure remain,
	 * because CREATE INDEX commits at once in H2 even with auto-commit off.
	 */
	public void createIndex(){
		try {
			conn.createStatement().executeUpdate("CREATE INDEX TC_PCRNS_EMD_IDX1 ON TC_PCRNS_EMD(GUBUN, EMD_CD, EMD_NM, LI_NM)");
			conn.createStatement().executeUpdate("CREATE INDEX TN_PCRNS_JIBUN_IDX1 ON TN_PCRNS_JIBUN(EMD_CD,MNTN_YN,LNBR_MNNM,LNBR_SLNO)");
			conn.createStatement().executeUpdate("CREATE INDEX TN_PCRNS_JUSO_IDX1 ON TN_PCRNS_JUSO(RN_CD)");
			conn.createStatement().executeUpdate("CREATE INDEX TN_PCRNS_JUSO_IDX2 ON TN_PCRNS_JUSO(MJ_EMD_CD,MJ_MNTN_YN,MJ_LNBR_MNNM,MJ_LNBR_SLNO)");
			conn.createStatement().executeUpdate("CREATE INDEX TN_PCRNS_JUSO_IDX3 ON TN_PCRNS_JUSO(SIG_CD, EMD_CD)");
			conn.createStatement().executeUpdate("CREATE INDEX TN_PCRNS_JUSO_IDX4 ON TN_PCRNS_JUSO(SIG_CD, HEMD_CD)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads one config group from connCfg ordered by CFG_ORDR. An empty or null cfgCd means every
	 * code, and selectedAt keeps only rows whose CFG_VAL is '1'. On error it returns whatever rows
	 * were read so far, possibly none.
	 */
	public Vector<ModelCfg> selectCfgList(String cfgGb, String cfgCd, boolean selectedAt){
		Vector<ModelCfg> result_data = new Vector<ModelCfg>();
		
		String query_cnd = "";
		ModelCfg cfg = null;
		
		// cfgCd is bound as a parameter rather than added as text. The same test decides whether
		// the second bind happens, so the placeholders and the bound values always match.
		if(cfgCd!=null&&!"".equals(cfgCd)) query_cnd += " AND A.CFG_CD = ?";
		if(selectedAt) query_cnd += " AND A.CFG_VAL = '1'";
		
		try {
			// As in QUERY_CFG, ROWNUM is taken before the filters, so INDEX is the row's zero-based
			// position in the whole group in CFG_ORDR order.
			PreparedStatement pstmt = connCfg.prepareStatement("SELECT A.* FROM ( SELECT A.*, ROWNUM-1 AS INDEX FROM(SELECT CFG_CD, CFG_VAL, CFG_REM FROM TC_PCRNS_CFG WHERE CFG_GB=? ORDER BY CFG_ORDR) A) A WHERE 1=1"+query_cnd);
			pstmt.setString(1, cfgGb);
			if(cfgCd!=null&&!"".equals(cfgCd)) pstmt.setString(2, cfgCd);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()){
				cfg = new ModelCfg();
				cfg.setCfgCd(rs.getString("CFG_CD"));
				cfg.setCfgVal(rs.getString("CFG_VAL"));
				cfg.setCfgRem(rs.getString("CFG_REM"));
				cfg.setIndex(rs.getInt("INDEX"));
				result_data.add(cfg);
			}
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}

	/**
	 * Writes one config group on connCfg and commits once at the end. The return value is the count
	 * from the last statement run, not a total, and 0 if no branch matched. If a statement fails,
	 * the commit is skipped and earlier changes stay pending on connCfg until the next commit.
	 */
	public int updateCfg(String cfgGb, String selectedCfgCd, Component[] cmpnntList, String arg){
		int result = 0;
		try {
			if("01".equals(cfgGb)&&selectedCfgCd!=null&&!"".equals(selectedCfgCd)){
				PreparedStatement pstmt = connCfg.prepareStatement("UPDATE TC_PCRNS_CFG SET "+arg+" WHERE CFG_GB=? AND CFG_CD=?");
				pstmt.setString(1, cfgGb);
				pstmt.setString(2, selectedCfgCd);
				result = pstmt.executeUpdate();
			}else if(("02".equals(cfgGb)||"03".equals(cfgGb)||"05".equals(cfgGb))&&selectedCfgCd!=null&&!"".equals(selectedCfgCd)){
				result = connCfg.createStatement().executeUpdate("UPDATE TC_PCRNS_CFG SET CFG_VAL='0' WHERE CFG_GB='"+cfgGb+"' AND CFG_VAL='1'");
				PreparedStatement pstmt = connCfg.prepareStatement("UPDATE TC_PCRNS_CFG SET CFG_VAL='1' WHERE CFG_GB=? AND CFG_CD=?");
				pstmt.setString(1, cfgGb);
				pstmt.setString(2, selectedCfgCd);
				result = pstmt.executeUpdate();
			}else if("04".equals(cfgGb)&&cmpnntList!=null&&cmpnntList.length>0){
				result = connCfg.createStatement().executeUpdate("UPDATE TC_PCRNS_CFG SET CFG_VAL='0' WHERE CFG_GB='"+cfgGb+"'");
				for(int x=0; x<cmpnntList.length; x++){
					if(cmpnntList[x] instanceof JCheckBox){
						JCheckBox chk = (JCheckBox) cmpnntList[x];
						if(chk.isSelected()){
							result = connCfg.createStatement().executeUpdate("UPDATE TC_PCRNS_CFG SET CFG_VAL='1' WHERE CFG_GB='" + cfgGb + "' AND CFG_CD='0" + (x+1) + "'");
						}
					}
				}
			}else if("06".equals(cfgGb)&&cmpnntList!=null&&cmpnntList.length>0){
				result = connCfg.createStatement().executeUpdate("UPDATE TC_PCRNS_CFG SET CFG_VAL='0' WHERE CFG_GB='"+cfgGb+"'");
				for(int x=0; x<cmpnntList.length; x++){
					if(cmpnntList[x] instanceof JCheckBox){
						JCheckBox chk = (JCheckBox) cmpnntList[x];
						if(chk.isSelected()){
							result = connCfg.createStatement().executeUpdate("UPDATE TC_PCRNS_CFG SET CFG_VAL='1' WHERE CFG_GB='" + cfgGb + "' AND CFG_CD='0" + (x+1) + "'");
						}
					}
				}
			}
			connCfg.commit();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Returns one placeholder entry with an empty SIG_CD first, then the TC_PCRNS_SIG rows sorted
	 * by SIG_KOR_NM. A ctp_cd that is neither empty nor "0" keeps only codes that start with it,
	 * so "11" binds "11%". A null ctp_cd passes both tests and binds "null%".
	 */
	public Vector<ModelSig> selectSigList(String ctp_cd){
		Vector<ModelSig> result_data = new Vector<ModelSig>();
		
		String query_cnd = "";
		if(!"".equals(ctp_cd)&&!"0".equals(ctp_cd)) query_cnd = " AND SIG_CD LIKE ?";
		
		// WHERE 1=1 lets the optional condition begin with AND whether or not it is present.
		String query = "SELECT SIG_CD, SIG_KOR_NM FROM TC_PCRNS_SIG WHERE 1=1 "+query_cnd+" ORDER BY SIG_KOR_NM";
		
		try {
			PreparedStatement pstmt = conn.prepareStatement(query);
			if(!"".equals(ctp_cd)&&!"0".equals(ctp_cd)) pstmt.setString(1, ctp_cd+"%");
			ResultSet rs = pstmt.executeQuery();
			// The placeholder is added only after the query has run, so a failed query returns an
			// empty list. A failure while reading rows returns the placeholder with the rows read
			// so far.
			ModelSig sig = new ModelSig();
			sig.setSigCd("");
			sig.setSigKorNm("- 시군구 전체 -");
			result_data.add(sig);
			
			while (rs.next()){
				sig = new ModelSig();
				sig.setSigCd(rs.getString("SIG_CD"));
				sig.setSigKorNm(rs.getString("SIG_KOR_NM"));
				result_data.add(sig);
			}
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}
	
	/**
	 * Finds buildings on conn by one of four search types and returns one Vector per building:
	 * BD_MGT_SN, the display columns from the settings, and an ImageIcon when MJ_JB_ADDR is shown.
	 * Text searches become prefix patterns, so rn "abc" binds "abc%". Type '1' matches road names,
	 * '2' GUBUN '02' district and LI names with lot numbers, '3' GUBUN '01' or '03' district
	 * names, and '4' BSI_ZON_NO prefixes. Any other searchType leaves the query with no FROM
	 * clause, so preparing it fails and the empty list is returned.
	 */
	public Vector<Vector> selectRnsSearchList(String searchType, String sigCd, String rn, String rnSub, String dbMaSn, String dbSbSn){
		Vector<Vector> result_data = new Vector<Vector>();
		Vector<String> resultSortList = new Vector<String>();
		// bind values for the '?' placeholders, in query order
		Vector<String> queryParams = new Vector<String>();
		
		// The column list is shared by all four search types. Each branch below supplies only FROM
		// and WHERE, and each has to provide the MST, SIG, EMD, RD, MJ_EMD and HEMD aliases,
		// because these columns and the final ORDER BY refer to them.
		String query = "SELECT MST.BD_MGT_SN, SIG.CTP_KOR_NM, SIG.SIG_KOR_NM, MST.RN_CD, MST.UDRT_YN, MST.BD_MA_SN, MST.BD_SB_SN, ";
		query += "       MST.BSI_ZON_NO, MST.ZIP_BUL_NM, ";
		// ROAD_FULL_ADDR joins CTP_KOR_NM, SIG_KOR_NM when it is not empty, EMD_NM only when
		// RD.EMD_SE is '0', the road name, a fixed label for UDRT_YN 1 to 3, and the building
		// number. A bracketed suffix follows, picked by EMD_SE and BDTYP_CD. The number is
		// BD_MA_SN with '-'||BD_SB_SN added unless the sub number is 0, so 12 and 3 give "12-3"
		// and 12 and 0 give "12". For EMD_SE '1', BDTYP_CD '1' and a ZIP_BUL_NM of X, the suffix
		// is " (EMD_NM, X)".
		query += "       SIG.CTP_KOR_NM||' '||DECODE(IFNULL(SIG.SIG_KOR_NM,''),'', '', SIG.SIG_KOR_NM||' ')||DECODE(RD.EMD_SE,'0',EMD.EMD_NM||' ' ,'')|| ";
		query += "                 RD.RN||' '||DECODE(MST.UDRT_YN ,1,'지하',2,'공중',3,'수상','')|| ";
		query += "                 MST.BD_MA_SN||DECODE(MST.BD_SB_SN ,0,'','-'||MST.BD_SB_SN )|| ";
		query += "                 CASE WHEN (RD.EMD_SE = '0' AND MST.BDTYP_CD  = '0') THEN '' ";
		query += "                          WHEN (RD.EMD_SE = '0' AND MST.BDTYP_CD  ='1') THEN Decode(IFNULL(MST.ZIP_BUL_NM,''), '', '', ' (' || MST.ZIP_BUL_NM || ')' ) ";
		query += "                          WHEN (RD.EMD_SE = '1' AND MST.BDTYP_CD  ='0') THEN ' ('||EMD.EMD_NM ||')'   ";
		query += "                          WHEN (RD.EMD_SE = '1' AND MST.BDTYP_CD  ='1') THEN ' ('||EMD.EMD_NM || Decode(IFNULL(MST.ZIP_BUL_NM,''), '', '', ', ' || MST.ZIP_BUL_NM ) ||')' ";
		query += "                 END AS ROAD_FULL_ADDR, ";
		// ROAD_ADDR is ROAD_FULL_ADDR without the bracketed suffix, and ROAD_ADDR_SUB is that
		// suffix alone. Together the two columns carry the same text split in two, which is the
		// form used when group '05' has '02' selected.
		query += "       SIG.CTP_KOR_NM||' '||DECODE(IFNULL(SIG.SIG_KOR_NM,''),'', '', SIG.SIG_KOR_NM||' ')||DECODE(RD.EMD_SE,'0',EMD.EMD_NM||' ' ,'')|| ";
		query += "                 RD.RN||' '||DECODE(MST.UDRT_YN ,1,'지하',2,'공중',3,'수상','')|| ";
		query += "                 MST.BD_MA_SN||DECODE(MST.BD_SB_SN ,0,'','-'||MST.BD_SB_SN ) AS ROAD_ADDR, ";
		query += "                 CASE WHEN (RD.EMD_SE = '0' AND MST.BDTYP_CD  = '0') THEN '' ";
		query += "                          WHEN (RD.EMD_SE = '0' AND MST.BDTYP_CD  ='1') THEN Decode(IFNULL(MST.ZIP_BUL_NM,''), '', '', ' (' || MST.ZIP_BUL_NM || ')' ) ";
		query += "                          WHEN (RD.EMD_SE = '1' AND MST.BDTYP_CD  ='0') THEN ' ('||EMD.EMD_NM ||')'   ";
		query += "                          WHEN (RD.EMD_SE = '1' AND MST.BDTYP_CD  ='1') THEN ' ('||EMD.EMD_NM || Decode(IFNULL(MST.ZIP_BUL_NM,''), '', '', ', ' || MST.ZIP_BUL_NM ) ||')' ";
		query += "                 END AS ROAD_ADDR_SUB, ";
		
		// The English form puts the building number first, prefixed 'B' for UDRT_YN 1 and 'W' for
		// 3. It is followed by ENG_RN, then EMD_ENG_NM only when EMD_SE is '0', then SIG_ENG_NM
		// when not empty and CTP_ENG_NM, separated by commas.
		query += "       DECODE (MST.UDRT_YN,0,'',1,'B',3,'W')||MST.BD_MA_SN||DECODE(MST.BD_SB_SN,0,'','-'||MST.BD_SB_SN)||' '||RD.ENG_RN||', '||DECODE(RD.EMD_SE,'0', EMD.EMD_ENG_NM||', ','')|| ";
		query += "               DECODE(IFNULL(SIG.SIG_ENG_NM,''),'','', SIG.SIG_ENG_NM||', ')||SIG.CTP_ENG_NM AS ROAD_ENG_ADDR, ";
		
		// MJ_JB_ADDR is the lot address from MJ_EMD (GUBUN '02'): province and district names,
		// EMD_NM, LI_NM when not empty, a fixed prefix when MJ_MNTN_YN is '1', the main lot
		// number, '-' and the sub number unless it is 0, and ZIP_BUL_NM after a space when
		// present.
		query += "       SIG.CTP_KOR_NM||' '||DECODE(IFNULL(SIG.SIG_KOR_NM,''),'','', SIG.SIG_KOR_NM||' ')||MJ_EMD.EMD_NM||' '||DECODE(IFNULL(MJ_EMD.LI_NM,''),'','',MJ_EMD.LI_NM||' ')|| ";
		query += "               DECODE(IFNULL(MST.MJ_MNTN_YN,'0'),'1','산 ','')||MST.MJ_LNBR_MNNM||DECODE(IFNULL(MST.MJ_LNBR_SLNO,'0'),'0','','-'||MST.MJ_LNBR_SLNO)||Decode(IFNULL(MST.ZIP_BUL_NM,''), '', '', ' '||MST.ZIP_BUL_NM ) MJ_JB_ADDR , ";
		
		query += "       IFNULL(MST.HEMD_CD,'') HEMD_CD, IFNULL(HEMD.EMD_NM,'') HEMD_NM, ";
		
		// MVMN_CNT counts the TN_PCRNS_JIBUN rows of this building whose EMD_CD has a GUBUN '02'
		// row and whose first five characters match a SIG_CD. It uses the same joins as the second
		// part of selectMvmnList, so it equals the number of lot rows that method returns.
		query += "       (SELECT COUNT(1) FROM TN_PCRNS_JIBUN JB, TC_PCRNS_SIG SIG, TC_PCRNS_EMD EMD WHERE SUBSTR(JB.EMD_CD,1,5) = SIG.SIG_CD AND JB.EMD_CD = EMD.EMD_CD AND EMD.GUBUN = '02' AND JB.BD_MGT_SN = MST.BD_MGT_SN) MVMN_CNT ";
		
		// Type '1' keeps buildings whose RN_CD belongs to a road whose RN starts with rn. sigCd
		// narrows the roads by an RN_CD prefix inside the IN subquery.
		if("1".equals(searchType)){
			query += " FROM TN_PCRNS_JUSO MST ";
			query += "       LEFT JOIN TC_PCRNS_SIG SIG ON MST.SIG_CD = SIG.SIG_CD ";
			query += "       LEFT JOIN TC_PCRNS_EMD EMD ON MST.EMD_CD = EMD.EMD_CD AND EMD.GUBUN = '01' ";
			query += "       LEFT JOIN (SELECT SA.*, ";
			// TRIM_RN turns the digits into spaces and trims the result. INSTR_RN is the position
			// of the first space left in it, or 0 when there is none. INSTR_NUM drops Hangul
			// syllables, spaces and Latin letters, which leaves the digits, and pads them to 10
			// characters with zeros. Example: RN 'Ab12cd' gives TRIM_RN 'Ab  cd', INSTR_RN 3 and
			// INSTR_NUM '0000000012'.
			query += "                         TRIM(REGEXP_REPLACE(RN, '[0-9]', ' ')) TRIM_RN, ";
			query += "                         INSTR(TRIM(REGEXP_REPLACE(RN, '[0-9]', ' ')) ,' ') INSTR_RN, ";
			query += "                         LPAD(REGEXP_REPLACE(REGEXP_REPLACE(RN, '[가-힣 ]', '', 'i'),'[A-Z ]*','','i'),10,'0') INSTR_NUM ";
			query += "                    FROM TN_PCRNS_ROAD SA) RD ON MST.RN_CD = RD.RN_CD AND MST.EMD_NO = RD.EMD_NO ";
			query += "       LEFT JOIN TC_PCRNS_EMD MJ_EMD ON MST.MJ_EMD_CD = MJ_EMD.EMD_CD AND MJ_EMD.GUBUN = '02' ";
			query += "       LEFT JOIN TC_PCRNS_EMD HEMD ON MST.HEMD_CD = HEMD.EMD_CD AND HEMD.GUBUN = '03' ";
			query += " WHERE MST.RN_CD in ( ";
			query += " SELECT SA.RN_CD FROM TN_PCRNS_ROAD SA ";
			query += "WHERE  RN LIKE ? ";
			queryParams.add(rn+"%");
			
			if(!"".equals(sigCd)){
				query += "  AND SA.RN_CD LIKE ?";
				queryParams.add(sigCd+"%");
			}
			
			query += " ) ";
			
			// Building main and sub numbers are matched exactly, not as prefixes, and an empty
			// value adds no condition.
			if(!"".equals(dbMaSn)){
				query += " AND MST.BD_MA_SN = ?";
				queryParams.add(dbMaSn);
			}
			if(!"".equals(dbSbSn)){
				query += " AND MST.BD_SB_SN = ?";
				queryParams.add(dbSbSn);
			}
		}else if("2".equals(searchType)){
			query += " FROM (SELECT A.* ";
			query += "           FROM TC_PCRNS_EMD  EMD, TN_PCRNS_JUSO A ";
			query += "          WHERE EMD.EMD_CD = A.MJ_EMD_CD ";
			query += "            AND EMD.GUBUN = '02' ";
			query += "            AND EMD.EMD_NM LIKE ? ";
			queryParams.add(rn+"%");
			if(!"".equals(rnSub)){
				query += "           AND EMD.LI_NM LIKE ?";
				queryParams.add(rnSub+"%");
			}
			if(!"".equals(sigCd)){
				query += "           AND EMD.EMD_CD LIKE ?";
				queryParams.add(sigCd+"%");
			}
			if(!"".equals(dbMaSn)){
				// The first half compares the numbers with the building's MJ_LNBR_* columns, and
				// the second half with the LNBR_* columns of the lot row.
				query += "          AND A.MJ_LNBR_MNNM = ?";
				queryParams.add(dbMaSn);
			}
			if(!"".equals(dbSbSn)){
				query += "          AND A.MJ_LNBR_SLNO = ?";
				queryParams.add(dbSbSn);
			}
			query += "           UNION ";
			query += "         SELECT A.* ";
			query += "           FROM TC_PCRNS_EMD EMD, TN_PCRNS_JIBUN SA, TN_PCRNS_JUSO A ";
			query += "          WHERE EMD.EMD_CD = SA.EMD_CD ";
			query += "            AND SA.BD_MGT_SN = A.BD_MGT_SN ";
			query += "            AND EMD.GUBUN = '02' ";
			query += "            AND EMD.EMD_NM LIKE ? ";
			queryParams.add(rn+"%");
			if(!"".equals(rnSub)){
				query += "           AND EMD.LI_NM LIKE ?";
				queryParams.add(rnSub+"%");
			}
			if(!"".equals(sigCd)){
				query += "           AND EMD.EMD_CD LIKE ?";
				queryParams.add(sigCd+"%");
			}
			if(!"".equals(dbMaSn)){
				query += "          AND SA.LNBR_MNNM = ?";
				queryParams.add(dbMaSn);
			}
			if(!"".equals(dbSbSn)){
				query += "          AND SA.LNBR_SLNO = ?";
				queryParams.add(dbSbSn);
			}
			query += "         )  MST ";
			query += "        LEFT JOIN TC_PCRNS_SIG SIG ON MST.SIG_CD = SIG.SIG_CD ";
			query += "        LEFT JOIN TC_PCRNS_EMD EMD ON MST.EMD_CD = EMD.EMD_CD AND EMD.GUBUN = '01' ";
			query += "        LEFT JOIN (SELECT SA.*, ";
			query += "                          TRIM(REGEXP_REPLACE(RN, '[0-9]', ' ')) TRIM_RN, ";
			query += "                          INSTR(TRIM(REGEXP_REPLACE(RN, '[0-9]', ' ')) ,' ') INSTR_RN, ";
			query += "                          LPAD(REGEXP_REPLACE(REGEXP_REPLACE(RN, '[가-힣 ]', '', 'i'),'[A-Z ]*','','i'),10,'0') INSTR_NUM ";
			query += "                     FROM TN_PCRNS_ROAD SA) RD ON MST.RN_CD = RD.RN_CD AND MST.EMD_NO = RD.EMD_NO ";
			query += "        LEFT JOIN TC_PCRNS_EMD MJ_EMD ON MST.MJ_EMD_CD = MJ_EMD.EMD_CD AND MJ_EMD.GUBUN = '02' ";
			query += "        LEFT JOIN TC_PCRNS_EMD HEMD ON MST.HEMD_CD = HEMD.EMD_CD AND HEMD.GUBUN = '03' ";
		} else if("3".equals(searchType)){
			query += " FROM (SELECT A.BD_MGT_SN, A.RN_CD, A.EMD_NO, A.SIG_CD, A.EMD_CD, A.UDRT_YN, A.BD_MA_SN, A.BD_SB_SN, A.BSI_ZON_NO, A.USE_YN, A.HEMD_CD, A.ZIP_BUL_NM, A.BDTYP_CD, A.MJ_EMD_CD, A.MJ_MNTN_YN, A.MJ_LNBR_MNNM, A.MJ_LNBR_SLNO ";
			query += "          FROM TN_PCRNS_JUSO A, TC_PCRNS_EMD B ";
			query += "         WHERE A.EMD_CD = B.EMD_CD ";
			query += "             AND B.GUBUN = '01' ";
			query += "             AND B.EMD_NM LIKE ? ";
			queryParams.add(rn+"%");
			if(!"".equals(sigCd)){
				query += "           AND B.EMD_CD LIKE ?";
				queryParams.add(sigCd+"%");
			}
			query += "        UNION ";
			query += "        SELECT A.BD_MGT_SN, A.RN_CD, A.EMD_NO, A.SIG_CD, A.EMD_CD, A.UDRT_YN, A.BD_MA_SN, A.BD_SB_SN, A.BSI_ZON_NO, A.USE_YN, A.HEMD_CD, A.ZIP_BUL_NM, A.BDTYP_CD, A.MJ_EMD_CD, A.MJ_MNTN_YN, A.MJ_LNBR_MNNM, A.MJ_LNBR_SLNO ";
			query += "          FROM TN_PCRNS_JUSO A, TC_PCRNS_EMD B ";
			query += "         WHERE A.HEMD_CD = B.EMD_CD ";
			query += "           AND B.GUBUN = '03' ";
			query += "           AND B.EMD_NM LIKE ? ";
			queryParams.add(rn+"%");
			if(!"".equals(sigCd)){
				query += "           AND B.EMD_CD LIKE ?";
				queryParams.add(sigCd+"%");
			}
			query += "        ) MST ";
			query += "       LEFT JOIN TC_PCRNS_SIG SIG ON MST.SIG_CD = SIG.SIG_CD ";
			query += "       LEFT JOIN TC_PCRNS_EMD EMD ON MST.EMD_CD = EMD.EMD_CD AND EMD.GUBUN = '01' ";
			query += "       LEFT JOIN (SELECT SA.*, ";
			query += "                         TRIM(REGEXP_REPLACE(RN, '[0-9]', ' ')) TRIM_RN, ";
			query += "                         INSTR(TRIM(REGEXP_REPLACE(RN, '[0-9]', ' ')) ,' ') INSTR_RN, ";
			query += "                         LPAD(REGEXP_REPLACE(REGEXP_REPLACE(RN, '[가-힣 ]', '', 'i'),'[A-Z ]*','','i'),10,'0') INSTR_NUM ";
			query += "                    FROM TN_PCRNS_ROAD SA) RD ON MST.RN_CD = RD.RN_CD AND MST.EMD_NO = RD.EMD_NO ";
			query += "       LEFT JOIN TC_PCRNS_EMD MJ_EMD ON MST.MJ_EMD_CD = MJ_EMD.EMD_CD AND MJ_EMD.GUBUN = '02' ";
			query += "       LEFT JOIN TC_PCRNS_EMD HEMD ON MST.HEMD_CD = HEMD.EMD_CD AND HEMD.GUBUN = '03' ";
		} else if("4".equals(searchType)){
			query += " FROM TN_PCRNS_JUSO MST ";
			query += "       LEFT JOIN TC_PCRNS_SIG SIG ON MST.SIG_CD = SIG.SIG_CD ";
			query += "       LEFT JOIN TC_PCRNS_EMD EMD ON MST.EMD_CD = EMD.EMD_CD AND EMD.GUBUN = '01' ";
			query += "       LEFT JOIN (SELECT SA.*, ";
			query += "                         TRIM(REGEXP_REPLACE(RN, '[0-9]', ' ')) TRIM_RN, ";
			query += "                         INSTR(TRIM(REGEXP_REPLACE(RN, '[0-9]', ' ')) ,' ') INSTR_RN, ";
			query += "                         LPAD(REGEXP_REPLACE(REGEXP_REPLACE(RN, '[가-힣 ]', '', 'i'),'[A-Z ]*','','i'),10,'0') INSTR_NUM ";
			query += "                    FROM TN_PCRNS_ROAD SA) RD ON MST.RN_CD = RD.RN_CD AND MST.EMD_NO = RD.EMD_NO ";
			query += "       LEFT JOIN TC_PCRNS_EMD MJ_EMD ON MST.MJ_EMD_CD = MJ_EMD.EMD_CD AND MJ_EMD.GUBUN = '02' ";
			query += "       LEFT JOIN TC_PCRNS_EMD HEMD ON MST.HEMD_CD = HEMD.EMD_CD AND HEMD.GUBUN = '03' ";
			query += " WHERE 1=1 ";
			
			if(!"".equals(rn)){
				query += "  AND MST.BSI_ZON_NO LIKE ? ";
				queryParams.add(rn+"%");
			}
			if(!"".equals(sigCd)){
				// A sigCd of exactly two characters filters on a SIG_CD prefix, and any other
				// length filters on an RN_CD prefix. For example, "11" binds "11%" against SIG_CD.
				if(sigCd.length()==2){
					query += "  AND MST.SIG_CD LIKE ?";
				}else{
					query += "  AND MST.RN_CD LIKE ?";
				}
				queryParams.add(sigCd+"%");
			}
		}
		
		// Rows sort by CTP_KOR_NM, SIG_KOR_NM and EMD_NM (EMD_NM only when EMD_SE is '0'), then by
		// a road key, then by BD_MA_SN and BD_SB_SN. The road key is the text before the first gap
		// in TRIM_RN, the zero-padded INSTR_NUM, then the text after the gap, so numbered roads
		// sort by value. 'Ab2cd' gives 'Ab0000000002cd' and 'Ab12cd' gives 'Ab0000000012cd', so 2
		// sorts before 12.
		query += " ORDER BY SIG.CTP_KOR_NM, SIG.SIG_KOR_NM, DECODE(RD.EMD_SE,'0',EMD.EMD_NM||' ' ,''), DECODE(INSTR_RN,0,TRIM_RN, TRIM(LEFT(TRIM_RN, INSTR_RN - 1)))||INSTR_NUM||DECODE(INSTR_RN,0,'',TRIM(RIGHT(TRIM_RN, LENGTH(TRIM_RN)-INSTR_RN))), MST.BD_MA_SN, MST.BD_SB_SN";
		
		try {
			PreparedStatement pstmt = conn.prepareStatement(query);
			// Values are bound in the order they were appended, which is also the order their
			// placeholders were added to the text. A new condition has to add its value at the
			// same point.
			for(int i=0; i<queryParams.size(); i++){
				pstmt.setString(i+1, queryParams.get(i));
			}
			ResultSet rs = pstmt.executeQuery();
			// Display settings are read from connCfg, while the rows come from conn.
			ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
			// An empty group '05' selection makes get(0) throw ArrayIndexOutOfBoundsException.
			// That is not an SQLException, so it leaves this method uncaught.
			ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
			
			// mvmnColumnIndex ends as the position of MJ_JB_ADDR in resultSortList. QUERY_CFG
			// orders by CFG_CD, so only '01' and '02' columns come before it. For example, with
			// '01' under group '05' value '02', plus '02' and '03', the list is ROAD_ADDR,
			// ROAD_ADDR_SUB, ROAD_ENG_ADDR, MJ_JB_ADDR, and the index is 3.
			int mvmnColumnIndex = 0;
			boolean mvmnCheck = false;
			
			while(rs_cfg.next()){
				if("01".equals(rs_cfg.getString("CFG_CD"))){
					if("02".equals(roadSearchType.getCfgCd())){
						resultSortList.add("ROAD_ADDR");
						mvmnColumnIndex++;
						resultSortList.add("ROAD_ADDR_SUB");
						mvmnColumnIndex++;
					}else{
						resultSortList.add("ROAD_FULL_ADDR");
						mvmnColumnIndex++;
					}
				}else if("02".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("ROAD_ENG_ADDR");
					mvmnColumnIndex++;
				}else if("03".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("MJ_JB_ADDR");
					mvmnCheck = true;
				}else if("04".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("BSI_ZON_NO");
				}else if("05".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("HEMD_NM");
				}
			}
			
			while (rs.next()){
				Vector<Object> rns = new Vector<Object>();
				rns.add(rs.getString("BD_MGT_SN"));
				
				for(int x=0; x<resultSortList.size(); x++){
					rns.add(rs.getString(resultSortList.get(x)));
					// The icon is added right after MJ_JB_ADDR, so when '03' is on each row holds
					// BD_MGT_SN, the listed columns and one extra cell.
					if(mvmnCheck&&x==mvmnColumnIndex){
						String mvmn_cnt = rs.getString("MVMN_CNT");
						ImageIcon icon_mvmn;
						
						// The icon's description carries the related-lot count as text. When the
						// count is 0, a plain ImageIcon with description "0" takes the cell, so
						// the position is filled in every row.
						if(mvmn_cnt!=null&&!"".equals(mvmn_cnt)&&Integer.parseInt(mvmn_cnt)>0){
							icon_mvmn = ImageUtil.createImageIcon("img/img_mvmn.png");
							icon_mvmn.setDescription(mvmn_cnt);
							rns.add(icon_mvmn);
						}else{
							icon_mvmn = new ImageIcon();
							icon_mvmn.setDescription("0");
							rns.add(icon_mvmn);
						}
					}
				}

				result_data.add(rns);
			}
			
			// Closing the statement behind rs_cfg also closes rs_cfg, as JDBC defines.
			rs.close();
			pstmt.close();
			rs_cfg.getStatement().close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}
	
	/**
	 * Reloads saved results from connCfg using the current display settings. The layout is BD_MGT_SN
	 * followed by the display columns, with no related-lot icon. Like selectRnsSearchList, it
	 * requires a selected row in group '05'.
	 */
	public Vector<Vector> selectSearchRslt(){
		Vector<Vector> result_data = new Vector<Vector>();
		Vector<String> resultSortList = new Vector<String>();
		
		// All eight result columns are fetched whatever the settings. The loop below copies only
		// the columns the current settings list.
		String query = "SELECT BD_MGT_SN, ROAD_FULL_ADDR, ROAD_ENG_ADDR, ROAD_ADDR,ROAD_ADDR_SUB, MJ_JB_ADDR, BSI_ZON_NO, HEMD_NM FROM TN_PCRNS_SEARCH_RSLT";
		try {
			ResultSet rs = connCfg.createStatement().executeQuery(query);
			ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
			ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
			
			// The column list is rebuilt from the settings at read time. If the settings have
			// changed since the rows were saved, the columns returned follow the new settings, not
			// the ones used when saving.
			while(rs_cfg.next()){
				if("01".equals(rs_cfg.getString("CFG_CD"))){
					if("02".equals(roadSearchType.getCfgCd())){
						resultSortList.add("ROAD_ADDR");
						resultSortList.add("ROAD_ADDR_SUB");
					}else{
						resultSortList.add("ROAD_FULL_ADDR");
					}
				}else if("02".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("ROAD_ENG_ADDR");
				}else if("03".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("MJ_JB_ADDR");
				}else if("04".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("BSI_ZON_NO");
				}else if("05".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("HEMD_NM");
				}
			}
			
			while (rs.next()){
				Vector<Object> rns = new Vector<Object>();
				rns.add(rs.getString("BD_MGT_SN"));
				
				for(int x=0; x<resultSortList.size(); x++){
					rns.add(rs.getString(resultSortList.get(x)));
				}
				result_data.add(rns);
			}
			
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}
	/**
	 * Same steps as selectSearchRslt, reading TN_PCRNS_SEARCH_RSLT_2 instead.
	 */
	public Vector<Vector> selectSearchRslt2(){
		Vector<Vector> result_data = new Vector<Vector>();
		Vector<String> resultSortList = new Vector<String>();
		
		String query = "SELECT BD_MGT_SN, ROAD_FULL_ADDR, ROAD_ENG_ADDR, ROAD_ADDR,ROAD_ADDR_SUB, MJ_JB_ADDR, BSI_ZON_NO, HEMD_NM FROM TN_PCRNS_SEARCH_RSLT_2";
		try {
			ResultSet rs = connCfg.createStatement().executeQuery(query);
			ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
			ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
			
			while(rs_cfg.next()){
				if("01".equals(rs_cfg.getString("CFG_CD"))){
					if("02".equals(roadSearchType.getCfgCd())){
						resultSortList.add("ROAD_ADDR");
						resultSortList.add("ROAD_ADDR_SUB");
					}else{
						resultSortList.add("ROAD_FULL_ADDR");
					}
				}else if("02".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("ROAD_ENG_ADDR");
				}else if("03".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("MJ_JB_ADDR");
				}else if("04".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("BSI_ZON_NO");
				}else if("05".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("HEMD_NM");
				}
			}
			
			while (rs.next()){
				Vector<Object> rns = new Vector<Object>();
				rns.add(rs.getString("BD_MGT_SN"));
				
				for(int x=0; x<resultSortList.size(); x++){
					rns.add(rs.getString(resultSortList.get(x)));
				}
				result_data.add(rns);
			}
			
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}
	/**
	 * Same steps as selectSearchRslt, reading TN_PCRNS_SEARCH_RSLT_3 instead.
	 */
	public Vector<Vector> selectSearchRslt3(){
		Vector<Vector> result_data = new Vector<Vector>();
		Vector<String> resultSortList = new Vector<String>();
		
		String query = "SELECT BD_MGT_SN, ROAD_FULL_ADDR, ROAD_ENG_ADDR,ROAD_ADDR,ROAD_ADDR_SUB, MJ_JB_ADDR, BSI_ZON_NO, HEMD_NM FROM TN_PCRNS_SEARCH_RSLT_3";
		try {
			ResultSet rs = connCfg.createStatement().executeQuery(query);
			ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
			ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
			
			while(rs_cfg.next()){
				if("01".equals(rs_cfg.getString("CFG_CD"))){
					if("02".equals(roadSearchType.getCfgCd())){
						resultSortList.add("ROAD_ADDR");
						resultSortList.add("ROAD_ADDR_SUB");
					}else{
						resultSortList.add("ROAD_FULL_ADDR");
					}
				}else if("02".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("ROAD_ENG_ADDR");
				}else if("03".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("MJ_JB_ADDR");
				}else if("04".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("BSI_ZON_NO");
				}else if("05".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("HEMD_NM");
				}
			}
			
			while (rs.next()){
				Vector<Object> rns = new Vector<Object>();
				rns.add(rs.getString("BD_MGT_SN"));
				
				for(int x=0; x<resultSortList.size(); x++){
					rns.add(rs.getString(resultSortList.get(x)));
				}
				result_data.add(rns);
			}
			
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}
	/**
	 * Same steps as selectSearchRslt, reading TN_PCRNS_SEARCH_RSLT_4 instead.
	 */
	public Vector<Vector> selectSearchRslt4(){
		Vector<Vector> result_data = new Vector<Vector>();
		Vector<String> resultSortList = new Vector<String>();
		
		String query = "SELECT BD_MGT_SN, ROAD_FULL_ADDR, ROAD_ENG_ADDR,ROAD_ADDR,ROAD_ADDR_SUB, MJ_JB_ADDR, BSI_ZON_NO, HEMD_NM FROM TN_PCRNS_SEARCH_RSLT_4";
		try {
			ResultSet rs = connCfg.createStatement().executeQuery(query);
			ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
			ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
			
			while(rs_cfg.next()){
				if("01".equals(rs_cfg.getString("CFG_CD"))){
					if("02".equals(roadSearchType.getCfgCd())){
						resultSortList.add("ROAD_ADDR");
						resultSortList.add("ROAD_ADDR_SUB");
					}else{
						resultSortList.add("ROAD_FULL_ADDR");
					}
				}else if("02".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("ROAD_ENG_ADDR");
				}else if("03".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("MJ_JB_ADDR");
				}else if("04".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("BSI_ZON_NO");
				}else if("05".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("HEMD_NM");
				}
			}
			
			while (rs.next()){
				Vector<Object> rns = new Vector<Object>();
				rns.add(rs.getString("BD_MGT_SN"));
				
				for(int x=0; x<resultSortList.size(); x++){
					rns.add(rs.getString(resultSortList.get(x)));
				}
				result_data.add(rns);
			}
			
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}
	
	/**
	 * Same steps as selectSearchRslt, reading TN_PCRNS_SEARCH_RSLT_5 instead.
	 */
	public Vector<Vector> selectSearchRslt5(){
		Vector<Vector> result_data = new Vector<Vector>();
		Vector<String> resultSortList = new Vector<String>();
		
		String query = "SELECT BD_MGT_SN, ROAD_FULL_ADDR, ROAD_ENG_ADDR,ROAD_ADDR,ROAD_ADDR_SUB, MJ_JB_ADDR, BSI_ZON_NO, HEMD_NM FROM TN_PCRNS_SEARCH_RSLT_5";
		try {
			ResultSet rs = connCfg.createStatement().executeQuery(query);
			ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
			ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
			
			while(rs_cfg.next()){
				if("01".equals(rs_cfg.getString("CFG_CD"))){
					if("02".equals(roadSearchType.getCfgCd())){
						resultSortList.add("ROAD_ADDR");
						resultSortList.add("ROAD_ADDR_SUB");
					}else{
						resultSortList.add("ROAD_FULL_ADDR");
					}
				}else if("02".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("ROAD_ENG_ADDR");
				}else if("03".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("MJ_JB_ADDR");
				}else if("04".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("BSI_ZON_NO");
				}else if("05".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("HEMD_NM");
				}
			}
			
			while (rs.next()){
				Vector<Object> rns = new Vector<Object>();
				rns.add(rs.getString("BD_MGT_SN"));
				
				for(int x=0; x<resultSortList.size(); x++){
					rns.add(rs.getString(resultSortList.get(x)));
				}
				result_data.add(rns);
			}
			
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}
	/**
	 * Same steps as selectSearchRslt, reading TN_PCRNS_SEARCH_RSLT_6 instead.
	 */
	public Vector<Vector> selectSearchRslt6(){
		Vector<Vector> result_data = new Vector<Vector>();
		Vector<String> resultSortList = new Vector<String>();
		
		String query = "SELECT BD_MGT_SN, ROAD_FULL_ADDR, ROAD_ENG_ADDR,ROAD_ADDR,ROAD_ADDR_SUB, MJ_JB_ADDR, BSI_ZON_NO, HEMD_NM FROM TN_PCRNS_SEARCH_RSLT_6";
		try {
			ResultSet rs = connCfg.createStatement().executeQuery(query);
			ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
			ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
			
			while(rs_cfg.next()){
				if("01".equals(rs_cfg.getString("CFG_CD"))){
					if("02".equals(roadSearchType.getCfgCd())){
						resultSortList.add("ROAD_ADDR");
						resultSortList.add("ROAD_ADDR_SUB");
					}else{
						resultSortList.add("ROAD_FULL_ADDR");
					}
				}else if("02".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("ROAD_ENG_ADDR");
				}else if("03".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("MJ_JB_ADDR");
				}else if("04".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("BSI_ZON_NO");
				}else if("05".equals(rs_cfg.getString("CFG_CD"))){
					resultSortList.add("HEMD_NM");
				}
			}
			
			while (rs.next()){
				Vector<Object> rns = new Vector<Object>();
				rns.add(rs.getString("BD_MGT_SN"));
				
				for(int x=0; x<resultSortList.size(); x++){
					rns.add(rs.getString(resultSortList.get(x)));
				}
				result_data.add(rns);
			}
			
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}
	
	/**
	 * Replaces the saved results in TN_PCRNS_SEARCH_RSLT. The table is emptied first, so a null
	 * temp just clears it. Each row must hold BD_MGT_SN followed by one value per column of the
	 * current display settings, in the same order. SEARCH_SEQ records each row's position,
	 * starting at 1. Returns the number of rows inserted; any failure is caught, skips the connCfg
	 * commit and returns the count reached so far.
	 */
	public int updateSearchRslt(Vector<Vector> temp){
		int result = 0;
		Vector<String> resultSortList = new Vector<String>();
		String query = "";
		
		try {
			// TRUNCATE commits at once in H2, so the table stays empty even if a later insert
			// fails and the final commit is skipped.
			connCfg.createStatement().executeUpdate("TRUNCATE TABLE TN_PCRNS_SEARCH_RSLT");
			
			if(temp!=null){
				ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
				// This reads group '05' the same way as selectRnsSearchList, and an empty
				// selection makes get(0) throw. The generic Exception handler catches it, after
				// the table has already been emptied.
				ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
				
				while(rs_cfg.next()){
					if("01".equals(rs_cfg.getString("CFG_CD"))){
						if("02".equals(roadSearchType.getCfgCd())){
							resultSortList.add("ROAD_ADDR");
							resultSortList.add("ROAD_ADDR_SUB");
						}else{
							resultSortList.add("ROAD_FULL_ADDR");
						}
					}else if("02".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("ROAD_ENG_ADDR");
					}else if("03".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("MJ_JB_ADDR");
					}else if("04".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("BSI_ZON_NO");
					}else if("05".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("HEMD_NM");
					}
				}
				
				// The INSERT text is rebuilt for each row, and only the SEARCH_SEQ literal changes
				// between rows. Row index 2 with three listed columns gives VALUES(3, ?, ?, ?, ?).
				for(int x=0; x<temp.size(); x++){
					query = "INSERT INTO TN_PCRNS_SEARCH_RSLT(SEARCH_SEQ, BD_MGT_SN";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", "+resultSortList.get(y);
					}
					query += ")";
					
					// Each element is bound with setString, so every row element must be a String.
					// A row shorter than resultSortList.size()+1 throws
					// ArrayIndexOutOfBoundsException, and the generic Exception handler catches
					// it.
					Vector<String> detail = temp.get(x);
					query += " VALUES(" + (x+1) + ", ?";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", ?";
					}
					query += ")";
					PreparedStatement pstmt = connCfg.prepareStatement(query);
					// Element 0 is always BD_MGT_SN, so column y of the list binds at index y+2
					// from element y+1.
					pstmt.setString(1, detail.get(0));
					for(int y=0; y<resultSortList.size(); y++){
						pstmt.setString(y+2, detail.get(y+1));
					}
					result+= pstmt.executeUpdate();
				}
			}
			
			connCfg.commit();
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	/**
	 * Same steps as updateSearchRslt on TN_PCRNS_SEARCH_RSLT_2. The same rules on row shape,
	 * SEARCH_SEQ numbering and commit hold.
	 */
	public int updateSearchRslt2(Vector<Vector> temp){
		int result = 0;
		Vector<String> resultSortList = new Vector<String>();
		String query = "";
		
		try {
			connCfg.createStatement().executeUpdate("TRUNCATE TABLE TN_PCRNS_SEARCH_RSLT_2");
			
			if(temp!=null){
				ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
				ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
				
				while(rs_cfg.next()){
					if("01".equals(rs_cfg.getString("CFG_CD"))){
						if("02".equals(roadSearchType.getCfgCd())){
							resultSortList.add("ROAD_ADDR");
							resultSortList.add("ROAD_ADDR_SUB");
						}else{
							resultSortList.add("ROAD_FULL_ADDR");
						}
					}else if("02".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("ROAD_ENG_ADDR");
					}else if("03".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("MJ_JB_ADDR");
					}else if("04".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("BSI_ZON_NO");
					}else if("05".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("HEMD_NM");
					}
				}
				
				for(int x=0; x<temp.size(); x++){
					query = "INSERT INTO TN_PCRNS_SEARCH_RSLT_2(SEARCH_SEQ, BD_MGT_SN";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", "+resultSortList.get(y);
					}
					query += ")";
					
					Vector<String> detail = temp.get(x);
					query += " VALUES(" + (x+1) + ", ?";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", ?";
					}
					query += ")";
					PreparedStatement pstmt = connCfg.prepareStatement(query);
					pstmt.setString(1, detail.get(0));
					for(int y=0; y<resultSortList.size(); y++){
						pstmt.setString(y+2, detail.get(y+1));
					}
					result+= pstmt.executeUpdate();
				}
			}
			
			connCfg.commit();
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	/**
	 * Same steps as updateSearchRslt on TN_PCRNS_SEARCH_RSLT_3.
	 */
	public int updateSearchRslt3(Vector<Vector> temp){
		int result = 0;
		Vector<String> resultSortList = new Vector<String>();
		String query = "";
		
		try {
			connCfg.createStatement().executeUpdate("TRUNCATE TABLE TN_PCRNS_SEARCH_RSLT_3");
			
			if(temp!=null){
				ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
				ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
				
				while(rs_cfg.next()){
					if("01".equals(rs_cfg.getString("CFG_CD"))){
						if("02".equals(roadSearchType.getCfgCd())){
							resultSortList.add("ROAD_ADDR");
							resultSortList.add("ROAD_ADDR_SUB");
						}else{
							resultSortList.add("ROAD_FULL_ADDR");
						}
					}else if("02".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("ROAD_ENG_ADDR");
					}else if("03".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("MJ_JB_ADDR");
					}else if("04".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("BSI_ZON_NO");
					}else if("05".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("HEMD_NM");
					}
				}
				
				for(int x=0; x<temp.size(); x++){
					query = "INSERT INTO TN_PCRNS_SEARCH_RSLT_3(SEARCH_SEQ, BD_MGT_SN";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", "+resultSortList.get(y);
					}
					query += ")";
					
					Vector<String> detail = temp.get(x);
					query += " VALUES(" + (x+1) + ", ?";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", ?";
					}
					query += ")";
					PreparedStatement pstmt = connCfg.prepareStatement(query);
					pstmt.setString(1, detail.get(0));
					for(int y=0; y<resultSortList.size(); y++){
						pstmt.setString(y+2, detail.get(y+1));
					}
					result+= pstmt.executeUpdate();
				}
			}
			
			connCfg.commit();
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	/**
	 * Same steps as updateSearchRslt on TN_PCRNS_SEARCH_RSLT_4.
	 */
	public int updateSearchRslt4(Vector<Vector> temp){
		int result = 0;
		Vector<String> resultSortList = new Vector<String>();
		String query = "";
		
		try {
			connCfg.createStatement().executeUpdate("TRUNCATE TABLE TN_PCRNS_SEARCH_RSLT_4");
			
			if(temp!=null){
				ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
				ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
				
				while(rs_cfg.next()){
					if("01".equals(rs_cfg.getString("CFG_CD"))){
						if("02".equals(roadSearchType.getCfgCd())){
							resultSortList.add("ROAD_ADDR");
							resultSortList.add("ROAD_ADDR_SUB");
						}else{
							resultSortList.add("ROAD_FULL_ADDR");
						}
					}else if("02".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("ROAD_ENG_ADDR");
					}else if("03".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("MJ_JB_ADDR");
					}else if("04".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("BSI_ZON_NO");
					}else if("05".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("HEMD_NM");
					}
				}
				
				for(int x=0; x<temp.size(); x++){
					query = "INSERT INTO TN_PCRNS_SEARCH_RSLT_4(SEARCH_SEQ, BD_MGT_SN";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", "+resultSortList.get(y);
					}
					query += ")";
					
					Vector<String> detail = temp.get(x);
					query += " VALUES(" + (x+1) + ", ?";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", ?";
					}
					query += ")";
					PreparedStatement pstmt = connCfg.prepareStatement(query);
					pstmt.setString(1, detail.get(0));
					for(int y=0; y<resultSortList.size(); y++){
						pstmt.setString(y+2, detail.get(y+1));
					}
					result+= pstmt.executeUpdate();
				}
			}
			
			connCfg.commit();
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Same steps as updateSearchRslt on TN_PCRNS_SEARCH_RSLT_5.
	 */
	public int updateSearchRslt5(Vector<Vector> temp){
		int result = 0;
		Vector<String> resultSortList = new Vector<String>();
		String query = "";
		
		try {
			connCfg.createStatement().executeUpdate("TRUNCATE TABLE TN_PCRNS_SEARCH_RSLT_5");
			
			if(temp!=null){
				ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
				ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
				
				while(rs_cfg.next()){
					if("01".equals(rs_cfg.getString("CFG_CD"))){
						if("02".equals(roadSearchType.getCfgCd())){
							resultSortList.add("ROAD_ADDR");
							resultSortList.add("ROAD_ADDR_SUB");
						}else{
							resultSortList.add("ROAD_FULL_ADDR");
						}
					}else if("02".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("ROAD_ENG_ADDR");
					}else if("03".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("MJ_JB_ADDR");
					}else if("04".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("BSI_ZON_NO");
					}else if("05".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("HEMD_NM");
					}
				}
				
				for(int x=0; x<temp.size(); x++){
					query = "INSERT INTO TN_PCRNS_SEARCH_RSLT_5(SEARCH_SEQ, BD_MGT_SN";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", "+resultSortList.get(y);
					}
					query += ")";
					
					Vector<String> detail = temp.get(x);
					query += " VALUES(" + (x+1) + ", ?";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", ?";
					}
					query += ")";
					PreparedStatement pstmt = connCfg.prepareStatement(query);
					pstmt.setString(1, detail.get(0));
					for(int y=0; y<resultSortList.size(); y++){
						pstmt.setString(y+2, detail.get(y+1));
					}
					result+= pstmt.executeUpdate();
				}
			}
			
			connCfg.commit();
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	/**
	 * Same steps as updateSearchRslt on TN_PCRNS_SEARCH_RSLT_6.
	 */
	public int updateSearchRslt6(Vector<Vector> temp){
		int result = 0;
		Vector<String> resultSortList = new Vector<String>();
		String query = "";
		
		try {
			connCfg.createStatement().executeUpdate("TRUNCATE TABLE TN_PCRNS_SEARCH_RSLT_6");
			
			if(temp!=null){
				ResultSet rs_cfg = connCfg.createStatement().executeQuery(QUERY_CFG);
				ModelCfg roadSearchType = selectCfgList("05", "", true).get(0);
				
				while(rs_cfg.next()){
					if("01".equals(rs_cfg.getString("CFG_CD"))){
						if("02".equals(roadSearchType.getCfgCd())){
							resultSortList.add("ROAD_ADDR");
							resultSortList.add("ROAD_ADDR_SUB");
						}else{
							resultSortList.add("ROAD_FULL_ADDR");
						}
					}else if("02".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("ROAD_ENG_ADDR");
					}else if("03".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("MJ_JB_ADDR");
					}else if("04".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("BSI_ZON_NO");
					}else if("05".equals(rs_cfg.getString("CFG_CD"))){
						resultSortList.add("HEMD_NM");
					}
				}
				
				for(int x=0; x<temp.size(); x++){
					query = "INSERT INTO TN_PCRNS_SEARCH_RSLT_6(SEARCH_SEQ, BD_MGT_SN";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", "+resultSortList.get(y);
					}
					query += ")";
					
					Vector<String> detail = temp.get(x);
					query += " VALUES(" + (x+1) + ", ?";
					
					for(int y=0; y<resultSortList.size(); y++){
						query += ", ?";
					}
					query += ")";
					PreparedStatement pstmt = connCfg.prepareStatement(query);
					pstmt.setString(1, detail.get(0));
					for(int y=0; y<resultSortList.size(); y++){
						pstmt.setString(y+2, detail.get(y+1));
					}
					result+= pstmt.executeUpdate();
				}
			}
			
			connCfg.commit();
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Returns the building's own lot address, with BD_SEQ fixed at 1, followed by its
	 * TN_PCRNS_JIBUN rows, all read from conn. The same bd_mgt_sn is bound into both halves. UNION
	 * ALL keeps every row, and with no ORDER BY the row order is left to H2.
	 */
	public Vector<ModelRns> selectMvmnList(String bd_mgt_sn){
		Vector<ModelRns> result_data = new Vector<ModelRns>();
		String query = "";
		
		query += "SELECT MST.BD_MGT_SN, 1 BD_SEQ, ";
		// The first half uses inner joins, so a building with no matching SIG or GUBUN '02'
		// district row produces no row here.
		query += "        SIG.CTP_KOR_NM||' '||DECODE(IFNULL(SIG.SIG_KOR_NM,''),'', '', SIG.SIG_KOR_NM||' ')||EMD.EMD_NM||' '||DECODE(IFNULL(EMD.LI_NM,''),'','',EMD.LI_NM||' ')||";
		query += "               DECODE(IFNULL(MST.MJ_MNTN_YN,'0'),'1','산 ','')||MST.MJ_LNBR_MNNM||DECODE(IFNULL(MST.MJ_LNBR_SLNO,'0'),'0','','-'||MST.MJ_LNBR_SLNO)||Decode(IFNULL(MST.ZIP_BUL_NM,''), '', '', ' '||MST.ZIP_BUL_NM ) JB_ADDR , '대표지번' GUBUN";
		query += "  FROM TN_PCRNS_JUSO MST, TC_PCRNS_SIG SIG, TC_PCRNS_EMD EMD";
		query += " WHERE MST.SIG_CD = SIG.SIG_CD";
		query += "   AND MST.MJ_EMD_CD = EMD.EMD_CD ";
		query += "   AND EMD.GUBUN = '02'";
		query += "   AND MST.BD_MGT_SN = ?";
		query += " UNION ALL";
		query += " SELECT JB.BD_MGT_SN, BD_SEQ, ";
		query += "       SIG.CTP_KOR_NM||' '||DECODE(IFNULL(SIG.SIG_KOR_NM,''),'', '', SIG.SIG_KOR_NM||' ')||EMD.EMD_NM||' '||DECODE(IFNULL(EMD.LI_NM,''),'','',EMD.LI_NM||' ')||";
		// The second half names its label column GB, but a UNION takes its column names from the
		// first SELECT, so getString("GUBUN") reads the label of both halves.
		query += "               DECODE(IFNULL(JB.MNTN_YN,'0'),'1','산 ','')||JB.LNBR_MNNM||DECODE(IFNULL(JB.LNBR_SLNO,'0'),'0','','-'||JB.LNBR_SLNO) JB_ADDR, '관련지번' GB";
		query += "  FROM TN_PCRNS_JIBUN JB, TC_PCRNS_SIG SIG, TC_PCRNS_EMD EMD";
		// These joins match the MVMN_CNT subquery in selectRnsSearchList, so the second half
		// returns as many rows as that count.
		query += " WHERE SUBSTR(JB.EMD_CD,1,5) = SIG.SIG_CD";
		query += "   AND JB.EMD_CD = EMD.EMD_CD ";
		query += "   AND EMD.GUBUN = '02'";
		query += "   AND JB.BD_MGT_SN = ?";
		
		try {
			PreparedStatement pstmt = conn.prepareStatement(query);
			pstmt.setString(1, bd_mgt_sn);
			pstmt.setString(2, bd_mgt_sn);
			ResultSet rs = pstmt.executeQuery();
			ModelRns data = new ModelRns();
			
			while(rs.next()){
				data = new ModelRns();
				data.setBdSeq(rs.getString("BD_SEQ"));
				data.setMjJbAddr(rs.getString("JB_ADDR"));
				data.setGubun(rs.getString("GUBUN"));
				result_data.add(data);
			}
			
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}
	/**
	 * Reads the tab list from connCfg in TAB_SEQ order. On error it returns the tabs read so far.
	 */
	public Vector<ModelTab> selectTabList() {
		Vector<ModelTab> result_data = new Vector<ModelTab>();

		try {
			ResultSet rs = connCfg.createStatement().executeQuery("SELECT TAB_SEQ,TAB_NAME FROM TN_PCRNS_TAB_RLIST ORDER BY TAB_SEQ");
			while (rs.next()){
				ModelTab tab = new ModelTab(0, null);
				tab.setTabSeq(rs.getInt("TAB_SEQ"));
				tab.setTabName(rs.getString("TAB_NAME"));
				
				result_data.add(tab);
			}
			rs.close();
			return result_data;
		} catch (SQLException e) {
			e.printStackTrace();
			return result_data;
		}
	}

	/**
	 * Replaces TN_PCRNS_TAB_RLIST with the given tabs and returns the number of rows inserted.
	 * Because TRUNCATE commits at once in H2, a null list, or a failure on a later insert, leaves
	 * the table empty. A failure also skips the final commit.
	 */
	public int updateTabList(Vector<ModelTab> vectorTabName){
		int result = 0;
		String query = "";
		
		try {
			connCfg.createStatement().executeUpdate("TRUNCATE TABLE TN_PCRNS_TAB_RLIST");
			
			if(vectorTabName!=null){
				
				for(int x=0; x<vectorTabName.size(); x++){
					query = "INSERT INTO TN_PCRNS_TAB_RLIST(TAB_SEQ,TAB_NAME)";
					query += " VALUES(?, ?)";

					PreparedStatement pstmt = connCfg.prepareStatement(query);
					// TAB_SEQ comes from each tab itself, not from its place in the list.
					// setObject passes whatever type getTabSeq returns for the driver to convert.
					pstmt.setObject(1, vectorTabName.get(x).getTabSeq());
					pstmt.setString(2, vectorTabName.get(x).getTabName());
					result+= pstmt.executeUpdate();
				}
			}
			
			connCfg.commit();
		} catch (SQLException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

}
