/*
 * Requests the home grid's products from the API service at BASE_URL and reports the outcome to
 * one list view. Loading is started on the view before the call is queued. The ShopCallback
 * subclass then hands a successful body's search result, the stop signal and any message to that
 * view.
 */
package com.alvaDex.artificial_soft.presenters;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.interfaces.OnEcoHomeProductListView;
import com.alvaDex.artificial_soft.model.ECOShoppingProductModel;

/**
 * Loads the home grid's products into its view.
 */
public class EcoHomeProductsPresenter {

    private OnEcoHomeProductListView view;

    public EcoHomeProductsPresenter(OnEcoHomeProductListView view) {
        this.view = view;
    }

    public void ecoHomeProductDataResponse() {
        view.onEcoHomeProductStartLoading();
        ApiUtils.getApiService(ApiUtils.BASE_URL).getEcoHomeProducts().enqueue(new ShopCallback<ECOShoppingProductModel>() {
            @Override
            protected void onSuccess(ECOShoppingProductModel body) {
                // The view receives only the body's search result list.
                view.onEcoHomeProductReqData(body.getSearchResult());
            }

            @Override
            protected void onStop() {
                view.onEcoHomeProductStopLoading();
            }

            @Override
            protected void onMessage(String message) {
                view.onEcoHomeProductShowMessage(message);
            }
        });
    }
}
