/*
 * Holds one home category cell as strings: its ID, its name and the path of its image, each
 * returned unchanged.
 */
package com.alvaDex.artificial_soft.model;

/**
 * One category cell of the home screen.
 */
public class ECOShoppingHomeCategoryListModel {

    private String ID;
    private String name;
    private String image;

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
