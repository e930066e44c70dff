-- Settings database (jdbc:h2:./db/pcrns_cfg;MV_STORE=FALSE, user pcrns): configuration rows,
-- saved search results of the six result tabs and the tab list.
-- Run with: java -cp h2-1.4.200.jar org.h2.tools.RunScript -url "jdbc:h2:./db/pcrns_cfg;MV_STORE=FALSE"
--           -user pcrns -password 'pcrns#123' -script db/pcrns_cfg.sql   (the script is read as UTF-8)

-- CFG_GB groups: 01 program values, 02 province choices, 03 search types, 04 display columns,
-- 05 road-address display type, 06 copy columns. CFG_VAL '1' marks the selected rows of 02 to 06;
-- CFG_ORDR is the order the rows are listed in (selectCfgList's INDEX follows it).
CREATE TABLE TC_PCRNS_CFG (
	CFG_GB    VARCHAR(2)   NOT NULL,
	CFG_CD    VARCHAR(2)   NOT NULL,
	CFG_VAL   VARCHAR(200),
	CFG_REM   VARCHAR(200),
	CFG_ORDR  INT          NOT NULL,
	PRIMARY KEY (CFG_GB, CFG_CD)
);

INSERT INTO TC_PCRNS_CFG (CFG_GB, CFG_CD, CFG_VAL, CFG_REM, CFG_ORDR) VALUES
	-- 01: install date and last update date ('' until the first start records today),
	-- last update file, last mode (ST/MN), mini result height (5/10/15 = 낮음/보통/높음), mini always on top
	('01', '01', '', '최초설치일', 1),
	('01', '02', '', '최종자료갱신일', 2),
	('01', '03', '', '최종갱신파일명', 3),
	('01', '04', 'ST', '검색(큰화면)', 4),
	('01', '05', '5', '낮음', 5),
	('01', '06', '1', '미니화면 항상 위', 6),
	-- 02: province choices, '0' (all) is the default
	('02', '0',  '1', '- 시도 전체 -', 1),
	('02', '11', '0', '서울특별시', 2),
	('02', '26', '0', '부산광역시', 3),
	('02', '27', '0', '대구광역시', 4),
	('02', '28', '0', '인천광역시', 5),
	('02', '29', '0', '광주광역시', 6),
	('02', '30', '0', '대전광역시', 7),
	('02', '31', '0', '울산광역시', 8),
	('02', '36', '0', '세종특별자치시', 9),
	('02', '41', '0', '경기도', 10),
	('02', '43', '0', '충청북도', 11),
	('02', '44', '0', '충청남도', 12),
	('02', '46', '0', '전라남도', 13),
	('02', '47', '0', '경상북도', 14),
	('02', '48', '0', '경상남도', 15),
	('02', '50', '0', '제주특별자치도', 16),
	('02', '51', '0', '강원특별자치도', 17),
	('02', '52', '0', '전북특별자치도', 18),
	-- 03: search types in tab order
	('03', '01', '1', '도로명', 1),
	('03', '02', '0', '지번', 2),
	('03', '03', '0', '읍면동', 3),
	('03', '04', '0', '우편번호', 4),
	-- 04: display columns (CFG_REM is the column header)
	('04', '01', '1', '도로명주소', 1),
	('04', '02', '0', '영문주소', 2),
	('04', '03', '1', '지번주소', 3),
	('04', '04', '1', '우편번호', 4),
	('04', '05', '1', '행정동', 5),
	-- 05: road-address display type: 01 참고항목 inside the address, 02 참고항목 in its own column
	('05', '01', '1', '참고항목 포함', 1),
	('05', '02', '0', '참고항목 분리', 2),
	-- 06: copy columns, same codes and order as 04
	('06', '01', '1', '도로명주소', 1),
	('06', '02', '0', '영문주소', 2),
	('06', '03', '0', '지번주소', 3),
	('06', '04', '1', '우편번호', 4),
	('06', '05', '0', '행정동', 5);

-- Saved results of the six search tabs; SEARCH_SEQ is the row's position starting at 1.
CREATE TABLE TN_PCRNS_SEARCH_RSLT (
	SEARCH_SEQ      INT           NOT NULL PRIMARY KEY,
	BD_MGT_SN       VARCHAR(25),
	ROAD_FULL_ADDR  VARCHAR(500),
	ROAD_ENG_ADDR   VARCHAR(500),
	ROAD_ADDR       VARCHAR(500),
	ROAD_ADDR_SUB   VARCHAR(200),
	MJ_JB_ADDR      VARCHAR(500),
	BSI_ZON_NO      VARCHAR(10),
	HEMD_NM         VARCHAR(100)
);
CREATE TABLE TN_PCRNS_SEARCH_RSLT_2 AS SELECT * FROM TN_PCRNS_SEARCH_RSLT WHERE 1=0;
CREATE TABLE TN_PCRNS_SEARCH_RSLT_3 AS SELECT * FROM TN_PCRNS_SEARCH_RSLT WHERE 1=0;
CREATE TABLE TN_PCRNS_SEARCH_RSLT_4 AS SELECT * FROM TN_PCRNS_SEARCH_RSLT WHERE 1=0;
CREATE TABLE TN_PCRNS_SEARCH_RSLT_5 AS SELECT * FROM TN_PCRNS_SEARCH_RSLT WHERE 1=0;
CREATE TABLE TN_PCRNS_SEARCH_RSLT_6 AS SELECT * FROM TN_PCRNS_SEARCH_RSLT WHERE 1=0;

-- Result tabs (sequence and title), in TAB_SEQ order.
CREATE TABLE TN_PCRNS_TAB_RLIST (
	TAB_SEQ   INT           NOT NULL,
	TAB_NAME  VARCHAR(100)
);
