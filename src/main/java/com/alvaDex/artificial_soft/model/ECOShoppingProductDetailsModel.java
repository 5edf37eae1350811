package com.alvaDex.artificial_soft.model;

/**
 * Answer of product_details.php: one row, the product with its details.
 */
public class ECOShoppingProductDetailsModel extends ResponseModel<ECOShoppingProductListModel> {
}
