/*
 * Fetches the home screen's category rows, each with its own products, from the API service at
 * BASE_URL for the view given to the constructor. The view is told to start loading first. The
 * ShopCallback subclass then routes a successful body's search result, the stop signal and any
 * message back to that same view.
 */
package com.alvaDex.artificial_soft.presenters;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.interfaces.OnEcoHomeCategoryProductView;
import com.alvaDex.artificial_soft.model.HomeCategoryModel;

/**
 * Loads the home's category rows, each with its products, into its view.
 */
public class EcoHomeCategoryProductPresenter {

    private OnEcoHomeCategoryProductView view;

    public EcoHomeCategoryProductPresenter(OnEcoHomeCategoryProductView view) {
        this.view = view;
    }

    public void getHomeCategoryProducts() {
        // Shown before the request is queued, so it comes before every callback.
        view.onEcoHomeCategoryProductStartLoading();
        ApiUtils.getApiService(ApiUtils.BASE_URL).getProductByCategoryHome().enqueue(new ShopCallback<HomeCategoryModel>() {
            @Override
            protected void onSuccess(HomeCategoryModel body) {
                view.onEcoHomeCategoryProductReqData(body.getSearchResult());
            }

            @Override
            protected void onStop() {
                view.onEcoHomeCategoryProductStopLoading();
            }

            @Override
            protected void onMessage(String message) {
                view.onEcoHomeCategoryProductShowMessage(message);
            }
        });
    }
}
