/*
 * Holds one order of the member's list as strings: its ID, date, cost and status, each returned
 * unchanged by its getter.
 */
package com.alvaDex.artificial_soft.model;

/**
 * One order of the member's order list.
 */
public class OrderListModel {

    private String ID;
    private String date;
    private String cost;
    private String status;

    public String getID() {
        return ID;
    }

    public String getDate() {
        return date;
    }

    public String getCost() {
        return cost;
    }

    public String getStatus() {
        return status;
    }
}
