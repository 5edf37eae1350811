/*
 * Callbacks a screen implements to receive category rows with their products, the start and stop
 * of loading, and a message to show.
 */
package com.alvaDex.artificial_soft.interfaces;

import com.alvaDex.artificial_soft.model.HomeCategoryListModel;

import java.util.List;

/**
 * The view that EcoHomeCategoryProductPresenter fills with the category rows.
 */
public interface OnEcoHomeCategoryProductView {
    void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> list);

    void onEcoHomeCategoryProductStartLoading();

    void onEcoHomeCategoryProductStopLoading();

    void onEcoHomeCategoryProductShowMessage(String message);
}
