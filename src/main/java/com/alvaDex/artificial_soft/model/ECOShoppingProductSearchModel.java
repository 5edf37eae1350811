package com.alvaDex.artificial_soft.model;

/**
 * Answer of search_product.php: the products whose name holds the text.
 */
public class ECOShoppingProductSearchModel extends ResponseModel<ECOShoppingProductListModel> {
}
