package com.ralmezo.ledapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers for the pickers. Three text forms are used: dates "yyyy-MM-dd"
 * (dataToStr / strToCal), times "HH:mm:ss" (dataToStr2 / strToCal2) and times "HH:mm"
 * (dataToStr3 / strToCal3).
 */
public class DataUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm:ss";
    private static final String TIME_SHORT = "HH:mm";

    private static final String[] WEEK_CN = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] WEEK_EN_SHORT = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /**
     * True when the first date is later than the second, e.g. "2024-03-08" against "2024-3-7".
     * Equal dates, and any text that does not parse, give false.
     */
    public static boolean compareToData(String first, String second) {
        return isLater(DATE, first, second);
    }

    /**
     * True when the first time of day is later than the second ("HH:mm:ss"). Equal times, and any
     * text that does not parse (an unset "" included), give false.
     */
    public static boolean compareToTime(String first, String second) {
        return isLater(TIME, first, second);
    }

    private static boolean isLater(String pattern, String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            return format.parse(first).getTime() > format.parse(second).getTime();
        } catch (ParseException e) {
            return false;
        }
    }

    public static String dataToStr(Date date) {
        return new SimpleDateFormat(DATE, Locale.US).format(date);
    }

    public static String dataToStr2(Date date) {
        return new SimpleDateFormat(TIME, Locale.US).format(date);
    }

    public static String dataToStr3(Date date) {
        return new SimpleDateFormat(TIME_SHORT, Locale.US).format(date);
    }

    /**
     * Parses "yyyy-MM-dd"; unpadded parts such as "2024-3-7" are accepted. Text that does not
     * parse gives the current date and time.
     */
    public static Calendar strToCal(String str) {
        return toCalendar(DATE, str);
    }

    /**
     * Parses "HH:mm:ss" onto 1 January 1970; unparsable text gives the current date and time.
     */
    public static Calendar strToCal2(String str) {
        return toCalendar(TIME, str);
    }

    /**
     * Parses "HH:mm" onto 1 January 1970; unparsable text gives the current date and time.
     */
    public static Calendar strToCal3(String str) {
        return toCalendar(TIME_SHORT, str);
    }

    private static Calendar toCalendar(String pattern, String str) {
        Calendar calendar = Calendar.getInstance();
        if (str == null) {
            return calendar;
        }
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * The weekday of date in the style of the chosen week format label: a label in Chinese gives
     * "星期一", a label of three letters or fewer gives "Mon", any other label gives "Monday".
     */
    public static String getWeekOfDate(Date date, String weekType) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekType == null) {
            return WEEK_EN[day];
        }
        for (int i = 0; i < weekType.length(); i++) {
            char c = weekType.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fff') {
                return WEEK_CN[day];
            }
        }
        return weekType.trim().length() <= 3 ? WEEK_EN_SHORT[day] : WEEK_EN[day];
    }
}
