package com.alvaDex.artificial_soft.model;

/**
 * Answer of home_page.php: the home grid's products.
 */
public class ECOShoppingProductModel extends ResponseModel<ECOShoppingProductListModel> {
}
