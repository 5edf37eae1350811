package com.alvaDex.artificial_soft.Networks.ApiUtil;

import android.util.Log;

import com.alvaDex.artificial_soft.Networks.Remote.APIService;
import com.alvaDex.artificial_soft.Networks.Remote.RetroClient;

public class ApiUtils {

    /**
     * The class ApiUtils use in this application for use
     * base root of api
     * */

    /**
     * The one root of the shop's server, for every API call and image path. The system property
     * shop.url points it elsewhere (it must end in "/").
     */
    public static String BASE_URL = System.getProperty("shop.url", "https://store.example/");

    public static APIService getApiService(String baseUrl) {
        Log.d("responsedata", baseUrl);
        // Builds a new service proxy on every call over the shared client from RetroClient.
        return RetroClient.getClient(baseUrl).create(APIService.class);
    }
}
