package com.alvaDex.artificial_soft.interfaces;

import com.alvaDex.artificial_soft.model.EcoCartListModel;

/**
 * Keeps the cart table and the shown total in step with the cart rows' buttons.
 */
public interface OnEcoCartItemClickListener {
    void setTotalPrice(String totalPrice);

    void updateEcoCartQty(EcoCartListModel ecoCartListModel);

    void removeSingleEcoCart(int productSQL_ID);
}
