package com.alvaDex.artificial_soft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.WithdrawReportAdapter;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.model.WithdrawReportDataListModel;
import com.alvaDex.artificial_soft.model.WithdrawReportDataModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's withdrawals, ten at a time: the next page is fetched when the last row is bound,
 * until the server answers that there are no more.
 */
public class WithdrawReportFragment extends Fragment {

    private List<WithdrawReportDataListModel> reportList = new ArrayList<>();
    private WithdrawReportAdapter reportAdapter;
    /** Offset of the last page asked for, as in OrderListFragment. */
    private int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView reportRecycler = (RecyclerView) inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        reportAdapter = new WithdrawReportAdapter(reportList, getContext());
        reportAdapter.setOnBottomReachedListener(position -> {
            // A message, the end of the rows or a failure, adds no row, so it ends the paging.
            if (position >= loadMore) {
                loadMore = loadMore + 10;
                loadPage(loadMore);
            }
        });
        reportRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        reportRecycler.setAdapter(reportAdapter);
        loadPage(0);
        return reportRecycler;
    }

    private void loadPage(int page) {
        HashMap<String, String> user = new AppSessionManager(requireContext()).getUserDetails();
        new ShopCallback<WithdrawReportDataModel>(requireContext()) {
            @Override
            protected void onSuccess(WithdrawReportDataModel body) {
                reportList.addAll(body.getSearchResult());
                reportAdapter.notifyDataSetChanged();
            }
        }.send(ApiUtils.getApiService(ApiUtils.BASE_URL).getWithdrawReport(user.get("UserName"), user.get("password"), user.get("category"), page + ",10"));
    }
}
