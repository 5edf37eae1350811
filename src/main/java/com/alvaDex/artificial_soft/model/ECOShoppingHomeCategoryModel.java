package com.alvaDex.artificial_soft.model;

/**
 * Answer of home_page_category.php: the home's category cells.
 */
public class ECOShoppingHomeCategoryModel extends ResponseModel<ECOShoppingHomeCategoryListModel> {
}
