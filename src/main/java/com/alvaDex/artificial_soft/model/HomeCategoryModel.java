package com.alvaDex.artificial_soft.model;

/**
 * Answer of category_wise_product.php: one row per category with its products.
 */
public class HomeCategoryModel extends ResponseModel<HomeCategoryListModel> {
}
