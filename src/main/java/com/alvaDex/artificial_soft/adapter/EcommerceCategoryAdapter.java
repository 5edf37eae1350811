/*
 * Binds home-screen category models to cells showing a name and an image loaded from BASE_URL plus
 * the category's image path. The click listener is set on every bind, so a recycled cell reports
 * the category it now shows, not one it held before.
 */
package com.alvaDex.artificial_soft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.interfaces.OnHomeCategoryListener;
import com.alvaDex.artificial_soft.model.ECOShoppingHomeCategoryListModel;

import java.util.List;

/**
 * Category cells of the home screen. Tapping a cell tells the listener the category's id.
 */
public class EcommerceCategoryAdapter extends RecyclerView.Adapter<EcommerceCategoryAdapter.CategoryViewHolder> {

    private Context context;
    private List<ECOShoppingHomeCategoryListModel> categoryList;
    /**
     * Receives the tapped category's id.
     */
    private OnHomeCategoryListener listener;

    public EcommerceCategoryAdapter(Context context, List<ECOShoppingHomeCategoryListModel> categoryList, OnHomeCategoryListener listener) {
        this.context = context;
        this.categoryList = categoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_category_layout, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        ECOShoppingHomeCategoryListModel category = categoryList.get(position);
        holder.categoryName.setText(category.getName());
        // Glide gets the application context, so the load is not tied to the hosting screen's
        // lifecycle.
        Glide.with(context.getApplicationContext()).load(ApiUtils.BASE_URL + category.getImage())
                .placeholder(R.drawable.placeholder).into(holder.categoryImage);
        holder.itemView.setOnClickListener(v -> listener.onHomeCategoryListener(category.getID()));
    }

    @Override
    public int getItemCount() {
        // Size of the list given at construction; the adapter itself never changes it.
        return categoryList.size();
    }

    /**
     * Looks up the cell's views once, so binding only sets values.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView categoryImage;
        TextView categoryName;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.eco_category_image);
            categoryName = itemView.findViewById(R.id.eco_category_name);
        }
    }
}
