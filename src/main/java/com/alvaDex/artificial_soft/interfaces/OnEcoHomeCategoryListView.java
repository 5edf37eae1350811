package com.alvaDex.artificial_soft.interfaces;

import com.alvaDex.artificial_soft.model.ECOShoppingHomeCategoryListModel;

import java.util.List;

/**
 * The view that EcoHomeCategoryPresenter fills with the home categories.
 */
public interface OnEcoHomeCategoryListView {
    void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> list);

    void onEcoHomeCategoryStartLoading();

    void onEcoHomeCategoryStopLoading();

    void onEcoHomeCategoryShowMessage(String message);
}
