package com.beldelin.sms.api.core;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5Util {

    /**
     * Lower-case hex MD5 of the string's UTF-8 bytes.
     */
    public static String Md5(String s) {
        return DigestUtils.md5Hex(s);
    }

}
