/*
 * Checks a push alias against the allowed characters and a 40-byte UTF-8 limit.
 */
package com.melvetro.cloud.electwaybill.Jpush;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * 极光推送别名校验：只能由字母、数字、下划线、汉字及 @!#$&*+=.| 组成，UTF-8 编码后不超过 40 字节
 */
public class AliasUtils {

    private static final Pattern ALIAS_PATTERN = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

    public static boolean isValidAlias(String alias) {
        // Null fails first. Bytes are counted, not chars, so 13 Chinese characters (39 bytes) pass
        // and 14 (42 bytes) fail.
        return alias != null && ALIAS_PATTERN.matcher(alias).matches()
                && alias.getBytes(Charset.forName("UTF-8")).length <= 40;
    }
}
