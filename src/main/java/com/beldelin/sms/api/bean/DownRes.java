package com.beldelin.sms.api.bean;

/**
 * Answer to send and sendGroup: status 0 when accepted, else the gateway's error code.
 */
public class DownRes {

    private int status;

    public int getStatus() {
        return status;
    }

}
