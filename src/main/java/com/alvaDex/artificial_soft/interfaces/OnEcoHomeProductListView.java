package com.alvaDex.artificial_soft.interfaces;

import com.alvaDex.artificial_soft.model.ECOShoppingProductListModel;

import java.util.List;

/**
 * The view that EcoHomeProductsPresenter fills with the home products.
 */
public interface OnEcoHomeProductListView {
    void onEcoHomeProductReqData(List<ECOShoppingProductListModel> list);

    void onEcoHomeProductStartLoading();

    void onEcoHomeProductStopLoading();

    void onEcoHomeProductShowMessage(String message);
}
