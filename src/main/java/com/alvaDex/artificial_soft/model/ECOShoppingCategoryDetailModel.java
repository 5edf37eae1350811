package com.alvaDex.artificial_soft.model;

/**
 * Answer of category_wise_prodict.php: one page of a category's products.
 */
public class ECOShoppingCategoryDetailModel extends ResponseModel<ECOShoppingProductListModel> {
}
