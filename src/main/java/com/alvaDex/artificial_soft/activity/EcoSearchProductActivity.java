/*
 * Searches products by the text typed in the search field and shows the results in a two-column
 * grid. Each answer replaces the grid's adapter, and tapping a result opens the details screen
 * with that product's id.
 */
package com.alvaDex.artificial_soft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.EcommerseProductAdapter;
import com.alvaDex.artificial_soft.helpers.FormCheck;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.interfaces.OnShoppingItemClickListener;
import com.alvaDex.artificial_soft.model.ECOShoppingProductSearchModel;

/**
 * Finds the products whose name holds the text of the search field.
 */
public class EcoSearchProductActivity extends AppCompatActivity implements OnShoppingItemClickListener {

    private EditText searchText;
    private RecyclerView productRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_product_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search");

        searchText = findViewById(R.id.search_text);
        productRecycler = findViewById(R.id.product_recycler);
        productRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.search_button).setOnClickListener(v -> search());
    }

    private void search() {
        // An empty field sends no request.
        if (!FormCheck.allFilled(searchText)) {
            return;
        }
        // The query is trimmed, so leading or trailing spaces do not change the search.
        new ShopCallback<ECOShoppingProductSearchModel>(this) {
            @Override
            protected void onSuccess(ECOShoppingProductSearchModel body) {
                // A fresh adapter per answer, so an earlier search's results are fully replaced.
                productRecycler.setAdapter(new EcommerseProductAdapter(EcoSearchProductActivity.this, body.getSearchResult(), EcoSearchProductActivity.this));
            }
        }.send(ApiUtils.getApiService(ApiUtils.BASE_URL).getEcoProductSearchList(searchText.getText().toString().trim()));
    }

    @Override
    public void ShoppingItemOnClick(String prodID) {
        // Passes the id under the key the details screen reads.
        startActivity(new Intent(this, EcoProductsDetailsActivity.class).putExtra("ShoppingProduct_id", prodID));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
