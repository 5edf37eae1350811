package com.alvaDex.artificial_soft.model;

/**
 * One product card in a home category row.
 */
public class HomeCategoryProductListModel {

    private String ID;
    private String name;
    private String price;
    private String image;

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
}
