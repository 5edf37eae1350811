/*
 * Shows the locally stored cart, keeps the list and the total in step with edits made from its
 * rows, and submits the order. A place-order tap checks name, mobile and address. It then sends
 * each cart row as its own submitEcoOrder request, starting each only after the previous one
 * succeeds, and finally sends the customer details. All of these requests share one random
 * unique_id and the device's ANDROID_ID. Only when the customer request succeeds is the local cart
 * emptied and the screen closed.
 */
package com.alvaDex.artificial_soft.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.Networks.Remote.APIService;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.BridgeDatabaseAdapter;
import com.alvaDex.artificial_soft.adapter.EcoCartProductAdapter;
import com.alvaDex.artificial_soft.helpers.FormCheck;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.interfaces.OnEcoCartItemClickListener;
import com.alvaDex.artificial_soft.model.ECOShoppingCustomerInfoModel;
import com.alvaDex.artificial_soft.model.EcoCartListModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Lists the cart table, keeps it in step with the rows' buttons, and places the order: every cart
 * row with submitEcoOrder, then the customer with submitEcoCustomerInfo under the same unique_id.
 */
public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener {

    /** Added to every order and shown in the total. */
    private static final int DELIVERY_CHARGE = 60;

    /**
     * Local cart store. showCart reads it, the row callbacks change it, and the final success
     * clears it.
     */
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Snapshot of the cart rows taken by the latest showCart. sendRow indexes into it, so it is
     * the exact list the order is built from.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private RecyclerView recycler;
    private EditText name, mobile, address, refer, password, transId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_cart_check_out);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Checkout");

        dbAdapter = new BridgeDatabaseAdapter(this);
        recycler = findViewById(R.id.checkout_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        name = findViewById(R.id.checkout_name);
        mobile = findViewById(R.id.checkout_mobile);
        address = findViewById(R.id.checkout_address);
        refer = findViewById(R.id.checkout_refer);
        password = findViewById(R.id.checkout_password);
        transId = findViewById(R.id.checkout_trans_id);
        findViewById(R.id.checkout_place_order).setOnClickListener(v -> placeOrder());
        // Fills the list once on open; each row edit refills it.
        showCart();
    }

    /**
     * Reloads the whole cart from the database and builds a new adapter rather than patching the
     * old one. After any change, the list and ecoCartList both match the stored rows.
     */
    private void showCart() {
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        recycler.setAdapter(new EcoCartProductAdapter(this, ecoCartList, this));
    }

    /**
     * The adapter calls this with the products' sum as a decimal string, which must parse as an
     * int. For example, "450" shows "Products 450 + delivery 60 = 510".
     */
    @Override
    public void setTotalPrice(String totalPrice) {
        ((TextView) findViewById(R.id.checkout_total)).setText("Products " + totalPrice + " + delivery " + DELIVERY_CHARGE
                + " = " + (Integer.parseInt(totalPrice) + DELIVERY_CHARGE));
    }

    /**
     * Saves the new quantity first, then reloads, so the shown row reflects what is stored.
     */
    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        dbAdapter.updateEcoCartQty(ecoCartListModel);
        showCart();
    }

    @Override
    public void removeSingleEcoCart(int productSQL_ID) {
        dbAdapter.removeSingleEcoCart(productSQL_ID);
        showCart();
    }

    /**
     * Nothing is sent unless name, mobile and address are filled; refer, password and transaction
     * id may stay empty. The UUID made here ties every order row and the customer record together
     * as one order.
     */
    private void placeOrder() {
        if (FormCheck.allFilled(name, mobile, address)) {
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            sendRow(0, UUID.randomUUID().toString(), deviceId);
        }
    }

    /** Sends the cart rows one after the other from index, then the customer. */
    private void sendRow(int index, String uniqueId, String deviceId) {
        APIService api = ApiUtils.getApiService(ApiUtils.BASE_URL);
        // Recursion end: once index passes the last row, the customer record is sent. With an
        // empty cart this branch runs at index 0, so only the customer is sent.
        if (index == ecoCartList.size()) {
            new ShopCallback<ECOShoppingCustomerInfoModel>(this) {
                @Override
                protected void onSuccess(ECOShoppingCustomerInfoModel body) {
                    // The cart is cleared only after the customer record is accepted. If any
                    // request in the chain never reaches onSuccess, the chain stops there and the
                    // cart stays stored.
                    dbAdapter.removeEcoCart();
                    onMessage(report(body));
                    finish();
                }
            }.send(api.submitEcoCustomerInfo(uniqueId, deviceId, text(name), text(mobile), text(address), text(refer), text(password)));
            return;
        }
        EcoCartListModel row = ecoCartList.get(index);
        // Line total sent as money: unit price times quantity, both integer strings. For example,
        // price "150" and quantity "3" give "450".
        String money = String.valueOf(Integer.parseInt(row.getEcoCartProductPrice()) * Integer.parseInt(row.getQuantity()));
        // Each row also carries the delivery charge, the chosen payment method, the transaction id
        // and the logged-in member's userid from the session.
        new ShopCallback<JsonObject>(this) {
            @Override
            protected void onSuccess(JsonObject body) {
                // The next row is sent only from this success callback, so rows go strictly in
                // order, one at a time.
                sendRow(index + 1, uniqueId, deviceId);
            }
        }.send(api.submitEcoOrder(uniqueId, row.getEcoCartProductId(), row.getQuantity(), row.getPoint(), row.getSize(), row.getColor(),
                row.getSpecialPrice(), money, deviceId, new AppSessionManager(this).getUserDetails().get("userid"),
                String.valueOf(DELIVERY_CHARGE), ((Spinner) findViewById(R.id.checkout_payment_method)).getSelectedItem().toString(), text(transId)));
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
