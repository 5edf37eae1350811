/*
 * Turns a list of product models into grid cards showing name, price and an image from BASE_URL
 * plus the product's image path. The list is held by reference as the caller passed it. The
 * listener set on each bind reports the tapped product's id, which the search and category screens
 * use to open the details screen.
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
import com.alvaDex.artificial_soft.interfaces.OnShoppingItemClickListener;
import com.alvaDex.artificial_soft.model.ECOShoppingProductListModel;

import java.util.List;

/**
 * Product cards of the home grid, the search results and a category's products. Tapping a card
 * tells the listener the product's id.
 */
public class EcommerseProductAdapter extends RecyclerView.Adapter<EcommerseProductAdapter.ProductViewHolder> {

    private Context context;
    private List<ECOShoppingProductListModel> productList;
    /**
     * Told the product's id when a card is tapped.
     */
    private OnShoppingItemClickListener listener;

    public EcommerseProductAdapter(Context context, List<ECOShoppingProductListModel> productList, OnShoppingItemClickListener listener) {
        this.context = context;
        this.productList = productList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_sub_recycler, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        ECOShoppingProductListModel product = productList.get(position);
        holder.productName.setText(product.getName());
        // The price string is shown exactly as the server sent it, with no formatting.
        holder.productPrice.setText(product.getPrice());
        Glide.with(context.getApplicationContext()).load(ApiUtils.BASE_URL + product.getImage())
                .placeholder(R.drawable.placeholder).into(holder.productImage);
        // Set on every bind, capturing this position's product, so recycled cards report the right
        // id.
        holder.itemView.setOnClickListener(v -> listener.ShoppingItemOnClick(product.getID()));
    }

    @Override
    public int getItemCount() {
        // Size of the list given at construction.
        return productList.size();
    }

    /**
     * Looks up the card's three views once per holder.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView productName;
        TextView productPrice;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.eco_product_image);
            productName = itemView.findViewById(R.id.eco_product_name);
            productPrice = itemView.findViewById(R.id.eco_product_price);
        }
    }
}
