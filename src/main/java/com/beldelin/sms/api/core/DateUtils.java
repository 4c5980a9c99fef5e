/*
 * Formats a Date as a 14-digit stamp, running from year down to seconds.
 */
package com.beldelin.sms.api.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 日期格式
     */
    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    /**
     * Creates a new formatter on each call, which uses the default time zone.
     */
    public static String dateToString(Date date){
        DateFormat df = new SimpleDateFormat(YYYYMMDDHHMMSS);
        return df.format(date);
    }

}
