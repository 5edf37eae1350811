/*
 * Shows the line items of one order. onCreate colours the status bar, sets up the toolbar with an
 * up arrow, reads the order id from the launching intent under "orderId" and finds the list view,
 * then calls loadListData. loadListData sends the signed-in user's id and that order id to the
 * server and fills the RecyclerView from the reply. When the connection check fails, it instead
 * shows a snackbar whose RETRY action calls loadListData again. The toolbar's up arrow goes
 * through onSupportNavigateUp.
 */
package com.alvaDex.artificial_soft.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.adapter.OrderDetailsAdapter;
import com.alvaDex.artificial_soft.helpers.CheckInternetConnection;
import com.alvaDex.artificial_soft.model.OrderDatailsListModel;
import com.alvaDex.artificial_soft.model.OrderDatailsModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsActivity extends AppCompatActivity {

    /**
     * Replaced as a whole by the reply's search result, and the adapter is built around whatever
     * list is here at that moment.
     */
    private List<OrderDatailsListModel> orderDatailsList = new ArrayList<>();
    private RecyclerView orderDetailsRecycler;
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Taken from the launching intent and sent as is in the request; it is null if the extra was
     * not set.
     */
    private String orderId;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        // Setting the status bar colour needs Lollipop or later, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_orderDetails);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Order Details");

        // Read before loadListData runs, because the request needs it.
        orderId = getIntent().getStringExtra("orderId");

        appSessionManager = new AppSessionManager(OrderDetailsActivity.this);

        checkInternetConnection = new CheckInternetConnection();
        orderDetailsRecycler = findViewById(R.id.orderDetailsRecycler);


        // Must come last, since loadListData uses appSessionManager, checkInternetConnection and
        // orderDetailsRecycler, all assigned above.
        loadListData();
    }


    private void loadListData() {

        if (checkInternetConnection.isInternetAvailable(OrderDetailsActivity.this)){
            // The spinner cannot be cancelled, so it blocks the screen until one of the two
            // callbacks dismisses it.
            MaterialDialog dialog = new MaterialDialog.Builder(OrderDetailsActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();


            // Retrofit's enqueue runs the request in the background and later calls onResponse or
            // onFailure. The user id comes from the session map under the key "userid".
            ApiUtils.getApiService(ApiUtils.BASE_URL)
                    .getOrderDetails(appSessionManager.getUserDetails().get("userid"), orderId)
                    .enqueue(new Callback<OrderDatailsModel>() {
                        @Override
                        public void onResponse(Call<OrderDatailsModel> call, Response<OrderDatailsModel> response) {
                            // An HTTP success is not enough. The body carries its own error code,
                            // and only 0 lets the list be shown; any other value shows the body's
                            // error text instead.
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    orderDatailsList = response.body().getSearchResult();

                                    orderDetailsAdapter = new OrderDetailsAdapter(OrderDetailsActivity.this, orderDatailsList);
                                    // The layout manager and adapter are set only after data
                                    // arrives, so each successful load builds a fresh adapter.
                                    orderDetailsRecycler.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));
                                    orderDetailsRecycler.setAdapter(orderDetailsAdapter);


                                } else {
                                    Toast.makeText(OrderDetailsActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-2xx reply is logged with its status code.
                                Log.e("GENERATION", "Error :" + response.code());
                                Toast.makeText(OrderDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed after both branches, so the dialog closes whatever the
                            // body held.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<OrderDatailsModel> call, Throwable t) {
                            // Reached when no usable reply arrived at all, for example a network
                            // error or a body that could not be processed.
                            dialog.dismiss();
                            Log.d("GENERATION", "onFailure: " + t.getMessage());
                            Toast.makeText(OrderDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else {
            //SnakBar and Onclick Retry Code Start Here
            Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retrying runs the whole check again, so while still offline a new
                            // snackbar appears.
                            loadListData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);

            View snackbarView = snackbar.getView();
            // R.id.snackbar_text is the Material library's message view inside the snackbar,
            // recoloured here.
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
            //SnakBar and Onclick Retry Code End Here
        }

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Makes the up arrow act like the back button, and returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }
}
