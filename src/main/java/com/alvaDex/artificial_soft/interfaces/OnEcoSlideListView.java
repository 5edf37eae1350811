package com.alvaDex.artificial_soft.interfaces;

import com.alvaDex.artificial_soft.model.ECOShoppingSlideDataListModel;

import java.util.List;

/**
 * The view that ECOSlidelistPresenter fills with the home slides.
 */
public interface OnEcoSlideListView {
    void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> list);

    void onECOSlideListStartLoading();

    void onECOSlideListStopLoading();

    void onECOSlideListShowMessage(String message);
}
