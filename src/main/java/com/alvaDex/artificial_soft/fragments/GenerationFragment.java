/*
 * Fetches the logged-in member's generation rows, keyed by the session's userid, and lists them
 * with LabelValueAdapter. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView.
 */
package com.alvaDex.artificial_soft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.LabelValueAdapter;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.model.GenerationDataModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;

/**
 * The member's generations, each row a generation and its count.
 */
public class GenerationFragment extends Fragment {

    @BindView(R.id.rv_generation)
    RecyclerView recyclerViewGen;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generation, container, false);
        // Binding has to run before recyclerViewGen is read just below.
        unbinder = ButterKnife.bind(this, view);
        // Kept apart from the binding, which onDestroyView clears before a late answer.
        RecyclerView list = recyclerViewGen;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireContext is valid here because onCreateView runs while the fragment is attached.
        new ShopCallback<GenerationDataModel>(requireContext()) {
            @Override
            protected void onSuccess(GenerationDataModel body) {
                list.setAdapter(new LabelValueAdapter(body.getSearchResult()));
            }
        }.send(ApiUtils.getApiService(ApiUtils.BASE_URL).getGeneration(new AppSessionManager(requireContext()).getUserDetails().get("userid")));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, so the fragment keeps no references into a destroyed view.
        unbinder.unbind();
    }
}
