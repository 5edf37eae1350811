/*
 * Loads one product from the server by the id in the intent, shows its image and fields, and lets
 * the user add it to the local cart. showProduct stores the loaded product and enables the add
 * button, and addToCart then reads that stored product. A product already in the cart is refused
 * with a notice rather than stored twice.
 */
package com.alvaDex.artificial_soft.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.BridgeDatabaseAdapter;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.model.ECOShoppingProductDetailsModel;
import com.alvaDex.artificial_soft.model.ECOShoppingProductListModel;
import com.alvaDex.artificial_soft.model.EcoCartListModel;

/**
 * Shows the product whose id comes under "ShoppingProduct_id", and puts it into the cart once.
 */
public class EcoProductsDetailsActivity extends AppCompatActivity {

    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Set by showProduct; addToCart depends on it being loaded.
     */
    private ECOShoppingProductListModel product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_products_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Product Details");

        dbAdapter = new BridgeDatabaseAdapter(this);
        findViewById(R.id.details_add_to_cart).setOnClickListener(v -> addToCart());

        new ShopCallback<ECOShoppingProductDetailsModel>(this) {
            @Override
            protected void onSuccess(ECOShoppingProductDetailsModel body) {
                // Only the first search result is shown; the requested product is taken from index
                // 0.
                showProduct(body.getSearchResult().get(0));
            }
        }.send(ApiUtils.getApiService(ApiUtils.BASE_URL).getEcoProductDetails(getIntent().getStringExtra("ShoppingProduct_id")));
    }

    private void showProduct(ECOShoppingProductListModel product) {
        this.product = product;
        // The image path is appended to BASE_URL, and the placeholder shows until the image loads.
        Glide.with(this).load(ApiUtils.BASE_URL + product.getImage())
                .placeholder(R.drawable.placeholder).into((ImageView) findViewById(R.id.details_image));
        ((TextView) findViewById(R.id.details_name)).setText(product.getName());
        ((TextView) findViewById(R.id.details_info)).setText("Price: " + product.getPrice()
                + "\nSpecial price: " + product.getSpecialPrice()
                + "\nPoint: " + product.getPoint()
                + "\nSize: " + product.getSize()
                + "\nColour: " + product.getColor());
        ((TextView) findViewById(R.id.details_description)).setText(product.getDescription());
        // Only a loaded product can go into the cart.
        findViewById(R.id.details_add_to_cart).setEnabled(true);
    }

    private void addToCart() {
        // The check is by product id, so the same product is never stored twice; a repeat tap only
        // shows a notice.
        if (dbAdapter.isCartItemExist(product.getID())) {
            Toast.makeText(this, "This product is already in the cart", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new cart row starts at quantity "1". It copies the price, point, size, colour and
        // special price, which checkout later sends with the order.
        dbAdapter.inserEcoProductToCart(new EcoCartListModel(0, product.getID(), product.getName(), product.getImage(), product.getPrice(), "1",
                product.getPoint(), product.getSize(), product.getColor(), product.getSpecialPrice()));
        Toast.makeText(this, "Added to the cart", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
