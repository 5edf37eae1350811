package com.alvaDex.artificial_soft.Networks.Remote;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    /**
     * The class RetroClient use in this application for
     * create retrofit object for api request
     * */

    public static Retrofit retrofit;
    /**
     * Keeps one shared instance and rebuilds it when baseUrl differs from the stored URL, compared
     * as normalized text. Retrofit rejects a base URL that does not end in "/".
     */
    public static Retrofit getClient(String baseUrl) {

        if (retrofit == null){

            // getting the base url and create the GsonConverterFactore
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        else if (!(retrofit.baseUrl().toString().equals(baseUrl))){
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;

    }


    private static Retrofit anotherRetrofit;

    /**
     * Built once, and later calls return it unchanged whatever baseUrl they pass.
     */
    public static Retrofit getAnotherClient(String baseUrl) {

        if (anotherRetrofit == null){

            // getting the base url and create the GsonConverterFactore
            anotherRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        }
        return anotherRetrofit;
    }

}
