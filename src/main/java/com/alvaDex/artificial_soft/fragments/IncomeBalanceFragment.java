/*
 * Builds the member's accounts page: a header with the company logo, the app name and today's
 * date, then three lists. Each list is filled by its own request keyed by the session userid. The
 * three requests go out together and may answer in any order, since each writes only its own list.
 * load is the shared step that sets a list's layout manager and fills it with LabelValueAdapter.
 */
package com.alvaDex.artificial_soft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.Networks.Remote.APIService;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.LabelValueAdapter;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.model.ResponseModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import retrofit2.Call;

/**
 * The member's accounts: the company header with today's date, then the account balance, the
 * income rows and the expense rows.
 */
public class IncomeBalanceFragment extends Fragment {

    @BindView(R.id.img_IncomeStatusLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_IncomeStatusCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_IncomeStatusDate)
    TextView textViewDate;
    @BindView(R.id.rv_accountBlance)
    RecyclerView recyclerViewAccountBalance;
    @BindView(R.id.rv_incomeBlance)
    RecyclerView recyclerViewIncomeBalace;
    @BindView(R.id.rv_expenseBlance)
    RecyclerView recyclerViewExpenseBalace;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_balance, container, false);
        unbinder = ButterKnife.bind(this, view);
        imageViewCompanyLogo.setImageResource(R.drawable.company_logo);
        textViewCompanyName.setText(R.string.app_name);
        // Formatted in the default date style of the device locale.
        textViewDate.setText(DateFormat.getDateInstance().format(new Date()));

        // Read once and shared by all three requests.
        String userId = new AppSessionManager(requireContext()).getUserDetails().get("userid");
        APIService api = ApiUtils.getApiService(ApiUtils.BASE_URL);
        load(api.getIncomeStatus(userId), recyclerViewAccountBalance);
        load(api.getIncomeBalanceReportStatus(userId), recyclerViewIncomeBalace);
        load(api.getExpenseBalanceReportStatus(userId), recyclerViewExpenseBalace);
        return view;
    }

    /**
     * Accepts any response model whose result is a list of string maps, so one method serves all
     * three calls. The list is captured directly rather than through a bound field.
     */
    private <T extends ResponseModel<Map<String, String>>> void load(Call<T> call, RecyclerView list) {
        // Set before the answer arrives, so the list can lay out as soon as its adapter is set.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        new ShopCallback<T>(requireContext()) {
            @Override
            protected void onSuccess(T body) {
                list.setAdapter(new LabelValueAdapter(body.getSearchResult()));
            }
        }.send(call);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the six bound views when the fragment's view goes away.
        unbinder.unbind();
    }
}
