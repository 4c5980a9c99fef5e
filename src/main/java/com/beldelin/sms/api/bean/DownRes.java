/*
 * Holds just a status code, for replies that carry nothing else.
 */
package com.beldelin.sms.api.bean;

public class DownRes {

    private int status;

    public int getStatus() {
        return status;
    }

}
