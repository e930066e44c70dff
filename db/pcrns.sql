-- Address data database (jdbc:h2:./db/pcrns;MV_STORE=FALSE, user pcrns).
-- Holds only the tables and columns DBHandler reads, with a small sample data set.
-- Run with: java -cp h2-1.4.200.jar org.h2.tools.RunScript -url "jdbc:h2:./db/pcrns;MV_STORE=FALSE"
--           -user pcrns -password 'pcrns#123' -script db/pcrns.sql   (the script is read as UTF-8)

-- Districts (시군구). SIG_KOR_NM / SIG_ENG_NM stay NULL where the province has no districts (세종).
CREATE TABLE TC_PCRNS_SIG (
	SIG_CD      VARCHAR(5)   NOT NULL PRIMARY KEY,
	CTP_KOR_NM  VARCHAR(40)  NOT NULL,
	SIG_KOR_NM  VARCHAR(40),
	CTP_ENG_NM  VARCHAR(40),
	SIG_ENG_NM  VARCHAR(40)
);

-- 읍면동 codes by GUBUN: '01' dong of road addresses (TN_PCRNS_JUSO.EMD_CD),
-- '02' legal dong/ri of lot addresses (MJ_EMD_CD, TN_PCRNS_JIBUN.EMD_CD), '03' administrative dong (HEMD_CD).
CREATE TABLE TC_PCRNS_EMD (
	GUBUN       VARCHAR(2)   NOT NULL,
	EMD_CD      VARCHAR(10)  NOT NULL,
	EMD_NM      VARCHAR(40)  NOT NULL,
	EMD_ENG_NM  VARCHAR(60),
	LI_NM       VARCHAR(40),
	PRIMARY KEY (GUBUN, EMD_CD)
);

-- Roads. EMD_SE '0': the 읍/면 name goes before the road name; '1': the dong name goes in brackets.
CREATE TABLE TN_PCRNS_ROAD (
	RN_CD       VARCHAR(12)  NOT NULL,
	EMD_NO      VARCHAR(2)   NOT NULL,
	RN          VARCHAR(80)  NOT NULL,
	ENG_RN      VARCHAR(80),
	EMD_SE      VARCHAR(1)   NOT NULL,
	PRIMARY KEY (RN_CD, EMD_NO)
);

-- Buildings. UDRT_YN 0 above ground, 1 underground (2 air, 3 water); BDTYP_CD '1' apartment (ZIP_BUL_NM).
-- Building and lot numbers are numeric so that they sort and compare as numbers.
CREATE TABLE TN_PCRNS_JUSO (
	BD_MGT_SN     VARCHAR(25)  NOT NULL PRIMARY KEY,
	RN_CD         VARCHAR(12)  NOT NULL,
	EMD_NO        VARCHAR(2)   NOT NULL,
	SIG_CD        VARCHAR(5)   NOT NULL,
	EMD_CD        VARCHAR(10)  NOT NULL,
	UDRT_YN       INT          DEFAULT 0 NOT NULL,
	BD_MA_SN      INT          NOT NULL,
	BD_SB_SN      INT          DEFAULT 0 NOT NULL,
	BSI_ZON_NO    VARCHAR(5),
	USE_YN        VARCHAR(1),
	HEMD_CD       VARCHAR(10),
	ZIP_BUL_NM    VARCHAR(100),
	BDTYP_CD      VARCHAR(1)   DEFAULT '0' NOT NULL,
	MJ_EMD_CD     VARCHAR(10),
	MJ_MNTN_YN    VARCHAR(1)   DEFAULT '0',
	MJ_LNBR_MNNM  INT,
	MJ_LNBR_SLNO  INT          DEFAULT 0
);

-- Related lots (관련지번) of a building; the main lot (BD_SEQ 1) stays in TN_PCRNS_JUSO.
CREATE TABLE TN_PCRNS_JIBUN (
	BD_MGT_SN   VARCHAR(25)  NOT NULL,
	BD_SEQ      INT          NOT NULL,
	EMD_CD      VARCHAR(10)  NOT NULL,
	MNTN_YN     VARCHAR(1)   DEFAULT '0',
	LNBR_MNNM   INT          NOT NULL,
	LNBR_SLNO   INT          DEFAULT 0,
	PRIMARY KEY (BD_MGT_SN, BD_SEQ)
);

-- Reference date of the data ('YYYYMMDD'), one row, read through VN_DATA_CFG.
CREATE TABLE TN_PCRNS_DATA_CFG (
	DATA_STD_DATE VARCHAR(8) NOT NULL
);
CREATE VIEW VN_DATA_CFG AS SELECT DATA_STD_DATE FROM TN_PCRNS_DATA_CFG;

INSERT INTO TN_PCRNS_DATA_CFG (DATA_STD_DATE) VALUES ('20261130');

INSERT INTO TC_PCRNS_SIG (SIG_CD, CTP_KOR_NM, SIG_KOR_NM, CTP_ENG_NM, SIG_ENG_NM) VALUES
	('11110', '서울특별시', '종로구', 'Seoul', 'Jongno-gu'),
	('11140', '서울특별시', '중구', 'Seoul', 'Jung-gu'),
	('36110', '세종특별자치시', NULL, 'Sejong-si', NULL),
	('41111', '경기도', '수원시 장안구', 'Gyeonggi-do', 'Jangan-gu, Suwon-si'),
	('41135', '경기도', '성남시 분당구', 'Gyeonggi-do', 'Bundang-gu, Seongnam-si'),
	('41830', '경기도', '양평군', 'Gyeonggi-do', 'Yangpyeong-gun');

INSERT INTO TC_PCRNS_EMD (GUBUN, EMD_CD, EMD_NM, EMD_ENG_NM, LI_NM) VALUES
	('01', '1111011900', '세종로', 'Sejongno', NULL),
	('01', '4113510300', '정자동', 'Jeongja-dong', NULL),
	('01', '4183025000', '양평읍', 'Yangpyeong-eup', NULL),
	('01', '3611025000', '조치원읍', 'Jochiwon-eup', NULL),
	('01', '3611011000', '보람동', 'Boram-dong', NULL),
	('02', '1111011900', '세종로', 'Sejongno', NULL),
	('02', '4113510300', '정자동', 'Jeongja-dong', NULL),
	('02', '4183025021', '양평읍', 'Yangpyeong-eup', '양근리'),
	('02', '4183025022', '양평읍', 'Yangpyeong-eup', '오빈리'),
	('02', '3611025021', '조치원읍', 'Jochiwon-eup', '원리'),
	('02', '3611011000', '보람동', 'Boram-dong', NULL),
	('03', '1111053000', '사직동', 'Sajik-dong', NULL),
	('03', '4113565500', '정자1동', 'Jeongja 1(il)-dong', NULL),
	('03', '4183025000', '양평읍', 'Yangpyeong-eup', NULL),
	('03', '3611025000', '조치원읍', 'Jochiwon-eup', NULL),
	('03', '3611052000', '보람동', 'Boram-dong', NULL);

INSERT INTO TN_PCRNS_ROAD (RN_CD, EMD_NO, RN, ENG_RN, EMD_SE) VALUES
	('111102005001', '00', '세종대로', 'Sejong-daero', '1'),
	('411353180001', '00', '불정로', 'Buljeong-ro', '1'),
	('411353180002', '00', '불정로2번길', 'Buljeong-ro 2beon-gil', '1'),
	('411353180012', '00', '불정로12번길', 'Buljeong-ro 12beon-gil', '1'),
	('418303230001', '01', '양근로', 'Yanggeun-ro', '0'),
	('361103170001', '01', '새내로', 'Saenae-ro', '0'),
	('361104160001', '00', '한누리대로', 'Hannuri-daero', '1');

INSERT INTO TN_PCRNS_JUSO (BD_MGT_SN, RN_CD, EMD_NO, SIG_CD, EMD_CD, UDRT_YN, BD_MA_SN, BD_SB_SN, BSI_ZON_NO, USE_YN, HEMD_CD, ZIP_BUL_NM, BDTYP_CD, MJ_EMD_CD, MJ_MNTN_YN, MJ_LNBR_MNNM, MJ_LNBR_SLNO) VALUES
	-- 서울특별시 종로구 세종대로 (dong road, several numbers, one underground)
	('1111011900100810003000001', '111102005001', '00', '11110', '1111011900', 0, 175, 0, '03172', '0', '1111053000', NULL, '0', '1111011900', '0', 81, 3),
	('1111011900100810005000002', '111102005001', '00', '11110', '1111011900', 0, 175, 3, '03172', '0', '1111053000', NULL, '0', '1111011900', '0', 81, 5),
	('1111011900100770006000003', '111102005001', '00', '11110', '1111011900', 0, 209, 0, '03171', '0', '1111053000', NULL, '0', '1111011900', '0', 77, 6),
	('1111011900100760002000004', '111102005001', '00', '11110', '1111011900', 1, 172, 0, '03154', '0', '1111053000', NULL, '0', '1111011900', '0', 76, 2),
	-- 경기도 성남시 분당구 불정로 / 불정로2번길 / 불정로12번길 (dong roads; one apartment with related lots)
	('4113510300101780001000001', '411353180001', '00', '41135', '4113510300', 0, 6, 0, '13599', '0', '4113565500', NULL, '0', '4113510300', '0', 178, 1),
	('4113510300101700000000002', '411353180002', '00', '41135', '4113510300', 0, 5, 0, '13598', '0', '4113565500', NULL, '0', '4113510300', '0', 170, 0),
	('4113510300101600002000003', '411353180012', '00', '41135', '4113510300', 0, 3, 0, '13597', '0', '4113565500', NULL, '0', '4113510300', '0', 160, 2),
	('4113510300101100000000004', '411353180012', '00', '41135', '4113510300', 0, 10, 0, '13597', '0', '4113565500', '정자한솔마을', '1', '4113510300', '0', 110, 0),
	-- 경기도 양평군 양평읍 양근로 (읍 road, lots in 양근리, one mountain lot)
	('4183025021101000001000001', '418303230001', '01', '41830', '4183025000', 0, 10, 0, '12554', '0', '4183025000', NULL, '0', '4183025021', '0', 100, 1),
	('4183025021200120000000002', '418303230001', '01', '41830', '4183025000', 0, 200, 0, '12555', '0', '4183025000', NULL, '0', '4183025021', '1', 12, 0),
	-- 세종특별자치시 (no district): 조치원읍 새내로 (읍 road), 한누리대로 (dong road)
	('3611025021100500000000001', '361103170001', '01', '36110', '3611025000', 0, 100, 0, '30015', '0', '3611025000', NULL, '0', '3611025021', '0', 50, 0),
	('3611011000106560000000002', '361104160001', '00', '36110', '3611011000', 0, 2130, 0, '30151', '0', '3611052000', NULL, '0', '3611011000', '0', 656, 0);

INSERT INTO TN_PCRNS_JIBUN (BD_MGT_SN, BD_SEQ, EMD_CD, MNTN_YN, LNBR_MNNM, LNBR_SLNO) VALUES
	('4113510300101100000000004', 2, '4113510300', '0', 111, 0),
	('4113510300101100000000004', 3, '4113510300', '0', 112, 1),
	('4183025021101000001000001', 2, '4183025021', '0', 101, 0),
	('3611025021100500000000001', 2, '3611025021', '0', 51, 0);
