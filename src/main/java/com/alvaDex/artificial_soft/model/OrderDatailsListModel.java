/*
 * Holds one item of an order's details as strings: its name, its cost and the quantity ordered.
 */
package com.alvaDex.artificial_soft.model;

/**
 * One item of an order.
 */
public class OrderDatailsListModel {

    private String name;
    private String cost;
    private String quantity;

    public String getName() {
        return name;
    }

    public String getCost() {
        return cost;
    }

    public String getQuantity() {
        return quantity;
    }
}
