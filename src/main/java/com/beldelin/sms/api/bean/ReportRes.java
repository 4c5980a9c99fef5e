/*
 * Carries a report reply: a status code and a list of per-number results, read through getters
 * only.
 */
package com.beldelin.sms.api.bean;

import java.util.Date;
import java.util.List;

public class ReportRes {

    private int status;
    private List<Report> list;

    public int getStatus() {
        return status;
    }

    public List<Report> getList() {
        return list;
    }

    public static class Report {

        /**
         * Batch number given with the send that produced this report, copied back unchanged.
         */
        private String batchno;
        private String mobile;
        /**
         * Per-number result; against the test gateway, 0 for an 11-digit number and 1 for any
         * other.
         */
        private int status;
        private Date time;

        public String getBatchno() {
            return batchno;
        }

        public String getMobile() {
            return mobile;
        }

        public int getStatus() {
            return status;
        }

        public Date getTime() {
            return time;
        }

    }

}
