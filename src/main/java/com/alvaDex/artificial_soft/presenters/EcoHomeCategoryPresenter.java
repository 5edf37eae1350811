/*
 * Fetches the home categories for an OnEcoHomeCategoryListView and reports back through it.
 * ShopCallback's overrides send the rows, the end of loading and any server, HTTP or failure
 * message to the view instead of a dialog or toast.
 */
package com.alvaDex.artificial_soft.presenters;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.interfaces.OnEcoHomeCategoryListView;
import com.alvaDex.artificial_soft.model.ECOShoppingHomeCategoryModel;

/**
 * Loads the home's categories into its view.
 */
public class EcoHomeCategoryPresenter {

    private OnEcoHomeCategoryListView view;

    public EcoHomeCategoryPresenter(OnEcoHomeCategoryListView view) {
        this.view = view;
    }

    public void ecoHomeCategoryDataResponse() {
        // Start is signalled before the request is enqueued. onStop runs first in both onResponse
        // and onFailure, so every answer or failure ends the loading.
        view.onEcoHomeCategoryStartLoading();
        ApiUtils.getApiService(ApiUtils.BASE_URL).getEcoHomeCategories().enqueue(new ShopCallback<ECOShoppingHomeCategoryModel>() {
            @Override
            protected void onSuccess(ECOShoppingHomeCategoryModel body) {
                // Reached only when error is 0; the view gets searchResult as sent, with no copy
                // or filtering.
                view.onEcoHomeCategoryReqData(body.getSearchResult());
            }

            @Override
            protected void onStop() {
                view.onEcoHomeCategoryStopLoading();
            }

            @Override
            protected void onMessage(String message) {
                view.onEcoHomeCategoryShowMessage(message);
            }
        });
    }
}
