/*
 * Carries a deliver reply: a status code and a list of messages sent back from phones, all read
 * through getters only.
 */
package com.beldelin.sms.api.bean;

import java.util.Date;
import java.util.List;

public class DeliverRes {

    private int status;
    private List<Deliver> list;

    public int getStatus() {
        return status;
    }

    public List<Deliver> getList() {
        return list;
    }

    /**
     * One reply; its fields mirror the mobile, content, extno and time keys in the gateway's
     * deliver list items.
     */
    public static class Deliver {

        private String mobile;
        private String content;
        private String extno;
        private Date time;

        public String getMobile() {
            return mobile;
        }

        public String getContent() {
            return content;
        }

        public String getExtno() {
            return extno;
        }

        public Date getTime() {
            return time;
        }

    }

}
