/*
 * Holds one withdrawal row of the report as plain strings. The getters return each field
 * unchanged, with no parsing of amounts or date.
 */
package com.alvaDex.artificial_soft.model;

/**
 * One withdrawal of the member's withdraw report.
 */
public class WithdrawReportDataListModel {

    private String id;
    private String request;
    /**
     * charge, request and withdraw stay Strings, so any sum or comparison needs parsing first.
     */
    private String charge;
    private String status;
    private String withdraw;
    private String date;

    public String getId() {
        return id;
    }

    public String getRequest() {
        return request;
    }

    public String getCharge() {
        return charge;
    }

    public String getStatus() {
        return status;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getDate() {
        return date;
    }
}
