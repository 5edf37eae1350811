/*
 * Builds the home screen's nested lists. Each row shows one category's title above its own
 * horizontal RecyclerView of that category's products. onBindViewHolder pairs the row's
 * HomeCategoryListModel with a new DynamicRecyclerSubAdapter, which then draws the product cards.
 */
package com.alvaDex.artificial_soft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.model.HomeCategoryListModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicRecyclerMainAdapter
        extends RecyclerView.Adapter<DynamicRecyclerMainAdapter.DynamicRecyclerMainViewHolder> {

    /**
     * The empty starting list is replaced by the constructor argument. getItemCount calls size on
     * it, so that argument must not be null.
     */
    private List<HomeCategoryListModel> dynamicMainRvList = new ArrayList<>();
    private Context context;
    /**
     * Holds only the sub-adapter of the most recently bound row, because each bind overwrites it.
     */
    private DynamicRecyclerSubAdapter dynamicRecyclerSubAdapter;

    public DynamicRecyclerMainAdapter(Context context, List<HomeCategoryListModel> dynamicMainRvList) {
        this.context = context;
        this.dynamicMainRvList = dynamicMainRvList;
    }

    @NonNull
    @Override
    public DynamicRecyclerMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_dynamic_main_recycler, parent, false);

        return new DynamicRecyclerMainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerMainViewHolder holder, int position) {
        HomeCategoryListModel dynamicMainRvModel = dynamicMainRvList.get(position);
        holder.recyclerTitle.setText(dynamicMainRvModel.getCategory());

        // A new sub-adapter and layout manager are made on every bind. This way a recycled row
        // shows the current category's products rather than those of the row it last held.
        dynamicRecyclerSubAdapter = new DynamicRecyclerSubAdapter(context, dynamicMainRvModel.getProduct());
        holder.dynamicSubRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.dynamicSubRecycler.setAdapter(dynamicRecyclerSubAdapter);

    }

    @Override
    public int getItemCount() {
        return dynamicMainRvList.size();
    }

    public class DynamicRecyclerMainViewHolder extends RecyclerView.ViewHolder {

        private TextView recyclerTitle;
        private RecyclerView dynamicSubRecycler;

        public DynamicRecyclerMainViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerTitle = itemView.findViewById(R.id.recyclerTitle);
            dynamicSubRecycler = itemView.findViewById(R.id.dynamicSubRecycler);
        }
    }
}
