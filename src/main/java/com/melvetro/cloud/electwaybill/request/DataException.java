/*
 * Unchecked exception for request and download failures, built from a message or a code. NO_DATA
 * has its own text, and every other code becomes "error".
 */
package com.melvetro.cloud.electwaybill.request;

public class DataException extends RuntimeException {
    public static final int NO_DATA = 2;

    public DataException(int code) {
        this(messageForCode(code));
    }

    public DataException(String detailMessage) {
        super(detailMessage);
    }

    private static String messageForCode(int code) {
        switch (code) {
            default:
                return "error";
            case NO_DATA:
                return "无数据";
        }
    }
}
