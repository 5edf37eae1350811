package com.alvaDex.artificial_soft.model;

import java.util.List;

/**
 * One category row of the home screen with its products.
 */
public class HomeCategoryListModel {

    private String category;
    private List<HomeCategoryProductListModel> product;

    public String getCategory() {
        return category;
    }

    public List<HomeCategoryProductListModel> getProduct() {
        return product;
    }
}
