package com.beldelin.sms.api.bean;

/**
 * The balance is the number of messages left.
 */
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
