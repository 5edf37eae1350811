/*
 * Prepares the order details screen: on view creation it inflates the layout, reads the order id
 * that the hosting activity was started with, and sets up a session manager, a connectivity
 * checker and the recycler view for the detail rows.
 */
package com.alvaDex.artificial_soft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.OrderDetailsAdapter;
import com.alvaDex.artificial_soft.helpers.CheckInternetConnection;
import com.alvaDex.artificial_soft.model.OrderDatailsListModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsFragment extends Fragment {

    private List<OrderDatailsListModel> orderDatailsList = new ArrayList<>();

    private RecyclerView orderDetailsRecycler;
    private OrderDetailsAdapter orderDetailsAdapter;
    private String orderId;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        // The id is read from the activity's intent rather than fragment arguments, so it is null
        // when that intent has no "orderId" extra.
        orderId=getActivity().getIntent().getStringExtra("orderId");
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        orderDetailsRecycler = view.findViewById(R.id.orderDetailsRecycler);

        return view;
    }

}
