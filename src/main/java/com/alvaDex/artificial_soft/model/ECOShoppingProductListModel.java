/*
 * Keeps each product field as a String behind a plain getter. No value is parsed or checked here,
 * so a caller needing price, special price or point as numbers must convert them itself.
 */
package com.alvaDex.artificial_soft.model;

/**
 * One product: the card fields of every product list, and the details that product_details.php adds.
 */
public class ECOShoppingProductListModel {

    private String ID;
    private String name;
    private String price;
    private String image;
    /**
     * Field names follow the answer's keys. getSpecialPrice is the only getter whose name differs
     * from its field.
     */
    private String special_price;
    private String point;
    private String size;
    private String color;
    private String description;

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getSpecialPrice() {
        return special_price;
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

    public String getDescription() {
        return description;
    }
}
