package com.alvaDex.artificial_soft.model;

/**
 * One slide: the path of its image on the shop's server.
 */
public class ECOShoppingSlideDataListModel {

    private String image;

    public String getImage() {
        return image;
    }
}
