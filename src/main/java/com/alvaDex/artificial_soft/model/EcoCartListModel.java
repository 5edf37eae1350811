/*
 * Holds one cart row in memory. It has the table key plus the product's id, name, image, price,
 * quantity, point, size, color and special price, all set once by the constructor.
 */
package com.alvaDex.artificial_soft.model;

/**
 * One row of the cart table tbl_eco_cartlist, keyed by its sql_id.
 */
public class EcoCartListModel {

    /**
     * The table's sql_id; this is the key that picks the row to change or remove, not the
     * product's id.
     */
    private int sqliteEcoCartId;
    private String ecoCartProductId;
    private String ecoCartProductName;
    private String ecoCartProductImage;
    private String ecoCartProductPrice;
    /**
     * Quantity, like the prices and point, is a String to match the TEXT columns of
     * tbl_eco_cartlist, so any arithmetic on it needs parsing first.
     */
    private String quantity;
    private String point;
    private String size;
    private String color;
    private String specialPrice;

    /**
     * Parameters are in the same order as the columns of tbl_eco_cartlist, from sql_id to
     * product_special_price.
     */
    public EcoCartListModel(int sqliteEcoCartId, String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage, String ecoCartProductPrice, String quantity, String point, String size, String color, String specialPrice) {
        this.sqliteEcoCartId = sqliteEcoCartId;
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    public int getSQLiteEcoCartId() {
        return sqliteEcoCartId;
    }

    public String getEcoCartProductId() {
        return ecoCartProductId;
    }

    public String getEcoCartProductName() {
        return ecoCartProductName;
    }

    public String getEcoCartProductImage() {
        return ecoCartProductImage;
    }

    public String getEcoCartProductPrice() {
        return ecoCartProductPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * This is the only mutator. Quantity can change after construction, while the key and the
     * product fields stay as built.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }
}
