/*
 * Fetches the home slides for an OnEcoSlideListView and reports back through it. It signals that
 * loading has started, enqueues the slide request, and routes the stop, the rows and any message
 * to the view.
 */
package com.alvaDex.artificial_soft.presenters;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.interfaces.OnEcoSlideListView;
import com.alvaDex.artificial_soft.model.ECOShoppingSlideDataModel;

/**
 * Loads the home slides into its view.
 */
public class ECOSlidelistPresenter {

    private OnEcoSlideListView view;

    public ECOSlidelistPresenter(OnEcoSlideListView view) {
        this.view = view;
    }

    public void ecoSlideListDataResponse() {
        view.onECOSlideListStartLoading();
        // Uses the context-free ShopCallback constructor and calls enqueue directly, which skips
        // send's connectivity check and dialog. onStop and onMessage are overridden because the
        // defaults rely on a context and a dialog this callback never gets.
        ApiUtils.getApiService(ApiUtils.BASE_URL).getEcoSlideList().enqueue(new ShopCallback<ECOShoppingSlideDataModel>() {
            @Override
            protected void onSuccess(ECOShoppingSlideDataModel body) {
                view.onECOSlideListReqData(body.getSearchResult());
            }

            @Override
            protected void onStop() {
                view.onECOSlideListStopLoading();
            }

            @Override
            protected void onMessage(String message) {
                view.onECOSlideListShowMessage(message);
            }
        });
    }
}
