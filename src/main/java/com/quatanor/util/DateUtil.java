/*
 * Converts compact date strings with Calendar: it gives the last day of a yyyymm month and the day
 * after a yyyymmdd date.
 */
package com.quatanor.util;

import java.util.Calendar;

public class DateUtil {
    // 1. 월 마지막 일자 구하는 함수
	public static String getMonthLastDay(String yyyymm) {
	    String date = "";
	    Calendar calendar = Calendar.getInstance();
	    calendar.set(Integer.parseInt(yyyymm.substring(0, 4)), 
	    		Integer.parseInt(yyyymm.substring(4, 6)) -1, 1);
	    date = yyyymm + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	    return date;
	}
	
	// 특정 일자 + 1 day
	public static String getNextDay(String yyyymmdd) {
	    String date = "";
	    Calendar calendar = Calendar.getInstance();
	    calendar.set(Integer.parseInt(yyyymmdd.substring(0, 4)), 
	    		Integer.parseInt(yyyymmdd.substring(4, 6)) -1, 
	    		Integer.parseInt(yyyymmdd.substring(6, 8)));
	    calendar.add(Calendar.DAY_OF_MONTH, 1);
	    int month = calendar.get(Calendar.MONTH)+1;
	    int day = calendar.get(Calendar.DAY_OF_MONTH);
	    date = Integer.toString(calendar.get(Calendar.YEAR)) + 
	    		(month<10 ? "0"+Integer.toString(month) : Integer.toString(month)) + 
	    		(day<10 ? "0"+Integer.toString(day) : Integer.toString(day));
	    return date;
	}

}
