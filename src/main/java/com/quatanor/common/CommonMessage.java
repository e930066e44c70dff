package com.quatanor.common;

/**
 * CommonMessage 객체 (통합 메세지)
 *
 */
public class CommonMessage {
	// Application 명시
	public final static String APPLICATION_TITLE = "PC용 주소검색기";
	
	// Application ImageIcon 위치
	public final static String APPLICATION_ICON_PATH = "img/icon_new.png";
	/**
	 * This is a second icon path kept beside APPLICATION_ICON_PATH. Both are plain strings, so a
	 * renamed image is only noticed when the icon is loaded.
	 */
	public final static String APPLICATION_ICON_PATH2 = "img/icon.png";
	
	/*************************************************** Message ***************************************************/
	//QUESTION_MESSAGE
	// 프로그램을 종료하시겠습니까?
	public final static String QUESTION_MESSAGE_EXIT = "프로그램을 종료하시겠습니까?";
	//초기화 버튼 클릭 시, 메세지
	public final static String QUESTION_MESSAGE_EDIT_LIST_INIT = "저장된 주소목록을 모두 지우겠습니까?";
	//중복제거 버튼 클릭 시, 메세지
	public final static String QUESTION_MESSAGE_EDIT_LIST_REPETE_REMOVE = "저장된 주소목록에서 중복되는 주소를 제거하겠습니까?";
	//조회항목, 복사항목, 검색유형 변경 시, 메세지
	public final static String QUESTION_MESSAGE_EDIT_SORT_CHANGE = "조회항목,복사항목 또는 검색유형이 변경될 경우, 편집한 주소목록이 초기화됩니다. 그래도 변경하겠습니까?";
	
	//INFO_MESSAGE - 주소정보 갱신이 필요합니다. 도로명주소 주소기반산업지원서비스에서 최신 주소정보를 다운로드하여 갱신하시기 바랍니다.
	public final static String INFO_MESSAGE_UPDATE_CHECK = "주소정보 갱신이 필요합니다."+ "\n" +"도로명주소 주소기반산업지원서비스에서 최신 주소정보를 다운로드하여 갱신하시기 바랍니다.";;
	//QUESTION_MESSAGE - 최신 주소정보가 있습니다. 최신 주소정보로 갱신하시겠습니까?
	public final static String QUESTION_MESSAGE_UPDATE_CHECK = "최신 주소정보가 있습니다."+ "\n" +"최신 주소정보로 갱신하시겠습니까? " + "\n" + "(약 20분소요)";
	//INFO_MESSAGE - 최신 주소정보가 아직 업로드되지 않았습니다.
	public final static String INFO_MESSAGE_UPDATE_NOT_UPLOAD = "최신 주소정보가 아직 업로드되지 않았습니다.";
	//INFO_MESSAGE - 정의되지 않은 오류가 발생했습니다.  관리자에게 문의하시기 바랍니다.
	public final static String INFO_MESSAGE_UPDATE_ERROR = "정의되지 않은 오류가 발생했습니다."	+ "\n" + "관리자에게 문의하시기 바랍니다.";
	//ERROR_MESSAGE_RUN_ALREADY - 이미 실행중입니다.
	public final static String ERROR_MESSAGE_RUN_ALREADY = "이미 실행중입니다.";
}
