package com.alvaDex.artificial_soft.interfaces;

/**
 * Told the id of the product card that was tapped.
 */
public interface OnShoppingItemClickListener {
    void ShoppingItemOnClick(String prodID);
}
