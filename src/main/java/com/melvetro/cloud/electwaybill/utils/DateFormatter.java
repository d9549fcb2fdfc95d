/*
 * Formats millisecond epoch timestamps as date-time or date-only strings in the device's default
 * locale and time zone, through one lazily created shared instance.
 */
package com.melvetro.cloud.electwaybill.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    private static DateFormatter instance;
    public static DateFormatter getInstance(){
        if (instance==null){
            instance=new DateFormatter();
        }
        return instance;
    }
    public String formatDateTime(long target){
        Date date=new Date(target);
        // A new formatter is built on each call, so no formatter state carries between calls; in a
        // UTC time zone, target 0 gives "1970-01-01 00:00:00".
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        return dateFormat.format(date);
    }
    public String formatDate(long target){
        Date date=new Date(target);
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(date);
    }

}
