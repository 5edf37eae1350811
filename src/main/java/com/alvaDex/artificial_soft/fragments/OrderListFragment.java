/*
 * Shows the current user's orders as a list loaded ten at a time. onCreateView finds the recycler,
 * and initializedFields attaches an adapter over orderList and asks for the first page. When the
 * adapter reports that a row at or past the last offset is bound, the next page is requested. Each
 * request shows a blocking progress dialog, calls the order list endpoint, and appends what comes
 * back before refreshing the adapter.
 */
package com.alvaDex.artificial_soft.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.OrderListAdapter;
import com.alvaDex.artificial_soft.helpers.CheckInternetConnection;
import com.alvaDex.artificial_soft.interfaces.OnBottomReachedListener;
import com.alvaDex.artificial_soft.model.OrderListModel;
import com.alvaDex.artificial_soft.model.OrderModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListFragment extends Fragment {

    /**
     * Rows from every loaded page are appended here in order of arrival; the adapter is given this
     * list at setup.
     */
    private List<OrderListModel> orderList = new ArrayList<>();

    private RecyclerView orderRecycler;
    private OrderListAdapter orderListAdapter;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the last page asked for. It grows by 10 once rows past it are shown, so requests go
     * "0,10", "10,10", "20,10".
     */
    private int loadMore = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        orderRecycler =  view.findViewById(R.id.orderRecycler);
        // Must run after orderRecycler is found, since it attaches the adapter and layout manager
        // to it.
        initializedFields();
        return view;
    }

    private void initializedFields() {
        orderListAdapter = new OrderListAdapter(orderList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        orderRecycler.setAdapter(orderListAdapter);
        orderRecycler.setLayoutManager(layoutManager);
        // Offset 0 asks for the first page, matching loadMore's starting value.
        parseData(0);
        // Attach the listener callback
        orderListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Only a row past the last offset asked for asks for the next page, so a rebind of
                // the last row while a call runs, or after the end, fetches nothing.
                if (position >= loadMore) {
                    // For example, a call with position 9 after the first page moves loadMore from
                    // 0 to 10 and requests "10,10".
                    loadMore = loadMore +10;
                    parseData( loadMore);
                }
            }
        });
    }

    private void parseData(int page) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            // The dialog cannot be cancelled, so it blocks the screen until onResponse or
            // onFailure dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait)).progress(true, 0)
                    .cancelable(false).show();

            // page is the row offset, sent with a fixed count of ten as "offset,10"; the user id
            // is read from the session details under "userid".
            ApiUtils.getApiService(ApiUtils.BASE_URL).getOrderList(appSessionManager.getUserDetails().get("userid"), page+",10").enqueue(new Callback<OrderModel>() {
                @Override
                public void onResponse(Call<OrderModel> call, Response<OrderModel> response) {
                    if (getContext() == null) {
                        return; // the screen was left while the call ran, and its dialog went with it
                    }
                    if (response.isSuccessful()) {
                        // A nonzero error code is taken as the end of the list, so nothing is
                        // added and a toast says the limit was reached.
                        if (response.body().getError()==0) {
                            // New rows go after those already shown, then the whole list is
                            // redrawn.
                            orderList.addAll(response.body().getSearchResult());
                            orderListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // For a non-success HTTP status the code is logged and a generic toast is
                        // shown; the list is left as it was.
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached on success, on an error code and on an HTTP failure alike, so the
                    // dialog always closes once a response arrives.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<OrderModel> call, Throwable t) {
                    if (getContext() == null) {
                        return; // the screen was left while the call ran, and its dialog went with it
                    }
                    // Retrofit calls this when no response could be obtained, such as on a network
                    // error, so no rows are added.
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

}
