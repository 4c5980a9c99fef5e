/*
 * Read-only holder of a status code and a balance, exposed through getters only.
 */
package com.beldelin.sms.api.bean;

public class BalanceRes {

    private int status;
    private int balance;

    public int getStatus() {
        return status;
    }

    public int getBalance() {
        return balance;
    }

}
