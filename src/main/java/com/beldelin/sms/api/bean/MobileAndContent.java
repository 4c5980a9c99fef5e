/*
 * Pairs one mobile number with the text meant for it, so a group send can give each number its own
 * content.
 */
package com.beldelin.sms.api.bean;

public class MobileAndContent {

    private String mobile;
    private String content;

    public MobileAndContent(String mobile, String content) {
        this.mobile = mobile;
        this.content = content;
    }

    public String getMobile() {
        return mobile;
    }

    public String getContent() {
        return content;
    }

}
