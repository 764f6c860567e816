/*
 * Converts between date strings and Date objects with SimpleDateFormat, re-emitting a date string
 * in a chosen pattern that defaults to yyyy-MM-dd.
 */
package com.galrera.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static Date parseDate(String inputDate, String inputFormat){
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat(inputFormat);
        try {
            return simpleDateFormat.parse(inputDate);
        } catch (ParseException e) {
                    // Parse failures here become an unchecked exception, whereas dateToString
                    // swallows them and returns an empty string.
                    throw new RuntimeException("日期转化错误");
        }
    }
    public static String dateToString(String date){

      return  dateToString(date,"yyyy-MM-dd");
    }
    public static String dateToString(String date,String format){

        String dateStr="";
        SimpleDateFormat simpleDateFormat=null;

        try {
            // Input that EmptyUtils counts as empty is returned as the empty string without
            // parsing.
            if (EmptyUtils.isNotEmpty(date)){
                if(EmptyUtils.isEmpty(format)) {
                    format= "yyyy-MM-dd";
                }
                simpleDateFormat=new SimpleDateFormat(format);
                // The same pattern both parses and formats, so the input must already match the
                // target format.
                dateStr= simpleDateFormat.format(simpleDateFormat.parse(date)) ;
            }
        } catch (ParseException e) {
            // unparseable input yields an empty string
        }
        return  dateStr;
    }
}
