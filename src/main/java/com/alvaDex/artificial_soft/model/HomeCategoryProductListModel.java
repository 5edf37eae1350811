package com.alvaDex.artificial_soft.model;

/**
 * One product card in a home category row: the same card as every other product list's.
 */
public class HomeCategoryProductListModel extends ECOShoppingProductListModel {
}
