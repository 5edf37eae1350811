/*
 * Loads the member's payment account into three fields on open and saves edited values back. The
 * load reads account_name, bank and account_number from the answer. The save sends the three
 * trimmed fields together with the session's user name, password, category and userid.
 */
package com.alvaDex.artificial_soft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.helpers.FormCheck;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.store.AppSessionManager;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * The member's saved payment account (account name, bank, account number), filled from the
 * server and saved back to it.
 */
public class PaymentSettingsFragment extends Fragment {

    private EditText accountName, bank, accountNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_settings, container, false);
        accountName = view.findViewById(R.id.payment_account_name);
        bank = view.findViewById(R.id.payment_bank);
        accountNumber = view.findViewById(R.id.payment_account_number);
        view.findViewById(R.id.payment_save).setOnClickListener(v -> save());

        // The answer must hold all three keys; each value is read as a string into its field.
        new ShopCallback<JsonObject>(requireContext()) {
            @Override
            protected void onSuccess(JsonObject body) {
                accountName.setText(body.get("account_name").getAsString());
                bank.setText(body.get("bank").getAsString());
                accountNumber.setText(body.get("account_number").getAsString());
            }
        }.send(ApiUtils.getApiService(ApiUtils.BASE_URL).getPaymentMethod(new AppSessionManager(requireContext()).getUserDetails().get("userid")));
        return view;
    }

    private void save() {
        // All three fields must be filled; otherwise nothing is sent.
        if (!FormCheck.allFilled(accountName, bank, accountNumber)) {
            return;
        }
        // The session supplies the member's ids and credentials, including the password stored at
        // login.
        HashMap<String, String> user = new AppSessionManager(requireContext()).getUserDetails();
        new ShopCallback<JsonObject>(requireContext()) {
            @Override
            protected void onSuccess(JsonObject body) {
                // Passes the server's reply through report to onMessage.
                onMessage(report(body));
            }
        }.send(ApiUtils.getApiService(ApiUtils.BASE_URL).submitOnlinePayment(user.get("UserName"), user.get("password"), user.get("category"),
                user.get("userid"), accountName.getText().toString().trim(), bank.getText().toString().trim(), accountNumber.getText().toString().trim()));
    }
}
