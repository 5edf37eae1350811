/*
 * Shows the products of the category named by the intent's "category" extra in a two-column grid.
 * It reuses the search screen's layout with the search bar hidden. Tapping a product opens its
 * details.
 */
package com.alvaDex.artificial_soft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.EcommerseProductAdapter;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.interfaces.OnShoppingItemClickListener;
import com.alvaDex.artificial_soft.model.ECOShoppingCategoryDetailModel;

/**
 * Lists the products of the category whose id comes under "category".
 */
public class EcommerceShoppingByCategoryActivity extends AppCompatActivity implements OnShoppingItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_product_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Products");
        // The shared layout's search bar has no use on this screen.
        findViewById(R.id.search_bar).setVisibility(View.GONE);

        // Local rather than a field, since only onCreate and the success callback captured here
        // use it.
        RecyclerView productRecycler = findViewById(R.id.product_recycler);
        productRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The limit is "offset,count", as the order list sends it: the first 20 products.
        new ShopCallback<ECOShoppingCategoryDetailModel>(this) {
            @Override
            protected void onSuccess(ECOShoppingCategoryDetailModel body) {
                productRecycler.setAdapter(new EcommerseProductAdapter(EcommerceShoppingByCategoryActivity.this, body.getSearchResult(), EcommerceShoppingByCategoryActivity.this));
            }
        }.send(ApiUtils.getApiService(ApiUtils.BASE_URL).getEcoProductsByCategory(getIntent().getStringExtra("category"), "0,20"));
    }

    @Override
    public void ShoppingItemOnClick(String prodID) {
        // Same key the details screen reads its product id from.
        startActivity(new Intent(this, EcoProductsDetailsActivity.class).putExtra("ShoppingProduct_id", prodID));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
