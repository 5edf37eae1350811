/*
 * Fills one horizontal strip of product cards with each product's name, price and an image loaded
 * from the server. A tap on a card opens EcoProductsDetailsActivity and passes the product's ID
 * under the extra "ShoppingProduct_id".
 */
package com.alvaDex.artificial_soft.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.alvaDex.artificial_soft.activity.EcoProductsDetailsActivity;
import com.alvaDex.artificial_soft.model.HomeCategoryProductListModel;

import java.util.List;

public class DynamicRecyclerSubAdapter extends RecyclerView.Adapter<DynamicRecyclerSubAdapter.DynamicRecyclerSubViewHolder> {

    private Context context;
    /**
     * Kept as given, not copied. getItemCount reads its size, so it must not be null.
     */
    private List<HomeCategoryProductListModel> dynamicSubRvList;


    public DynamicRecyclerSubAdapter(Context context, List<HomeCategoryProductListModel> dynamicSubRvList) {
        this.context = context;
        this.dynamicSubRvList = dynamicSubRvList;
    }

    @NonNull
    @Override
    public DynamicRecyclerSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_dynamic_sub_recycler, parent, false);

        return new DynamicRecyclerSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerSubViewHolder holder, int position) {
        HomeCategoryProductListModel dynamicSubRvModel = dynamicSubRvList.get(position);
        holder.subTitle.setText(dynamicSubRvModel.getName());
        holder.eco_product_price.setText(dynamicSubRvModel.getPrice());
        // The image field is joined onto BASE_URL to form the full address. Loading through the
        // application context ties the request to the app rather than to the hosting screen, and
        // the placeholder shows while the image loads.
        Glide.with(context.getApplicationContext()).load(ApiUtils.BASE_URL + dynamicSubRvModel.getImage())
                .placeholder(R.drawable.placeholder).into(holder.productImage);

        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so a tap always opens the product now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EcoProductsDetailsActivity.class);
                intent.putExtra("ShoppingProduct_id", dynamicSubRvModel.getID());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dynamicSubRvList.size();
    }

    public class DynamicRecyclerSubViewHolder extends RecyclerView.ViewHolder {

        TextView subTitle;
        TextView eco_product_price;
        ImageView productImage;

        public DynamicRecyclerSubViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.eco_product_image);
            subTitle = itemView.findViewById(R.id.eco_product_name);
            eco_product_price = itemView.findViewById(R.id.eco_product_price);
        }
    }
}
