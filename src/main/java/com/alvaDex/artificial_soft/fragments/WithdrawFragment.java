/*
 * Runs the withdraw form. On creation it fetches the member's balance and withdraw charge, and the
 * payment methods that fill the spinner. The results are kept in fields that submit reads later,
 * so submit depends on both answers having arrived. Submit checks the amount against the balance,
 * then sends the chosen method's id, the amount and both charges as amounts. On success it shows
 * the server's message, clears the field and reloads the balance.
 */
package com.alvaDex.artificial_soft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.Networks.Remote.APIService;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.helpers.FormCheck;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.model.PaymentMethodModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The withdraw form: the member's balance, the payment methods with their charges, and an amount.
 * Both charges are percentages of the amount: the withdraw charge that the server gives, and the
 * chosen method's charge.
 */
public class WithdrawFragment extends Fragment {

    /**
     * userid keys the two lookups, and UserName, password and category go with the withdraw
     * itself.
     */
    private HashMap<String, String> user;
    private APIService api;
    private TextView balanceText;
    private Spinner methodSpinner;
    private EditText amountText;
    /**
     * Rows of the payment method answer, in the same order as the spinner's entries, so a spinner
     * position indexes this list.
     */
    private List<Map<String, String>> methods;
    /**
     * Both stay 0, the field default, until the balance answer sets them.
     */
    private double balance;
    private double withdrawCharge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        user = new AppSessionManager(requireContext()).getUserDetails();
        api = ApiUtils.getApiService(ApiUtils.BASE_URL);
        balanceText = view.findViewById(R.id.withdraw_balance);
        methodSpinner = view.findViewById(R.id.withdraw_method);
        amountText = view.findViewById(R.id.withdraw_amount);
        View submit = view.findViewById(R.id.withdraw_submit);
        submit.setOnClickListener(v -> submit());

        loadBalance();
        new ShopCallback<PaymentMethodModel>(requireContext()) {
            @Override
            protected void onSuccess(PaymentMethodModel body) {
                methods = body.getSearchResult();
                List<String> names = new ArrayList<>();
                for (Map<String, String> method : methods) {
                    // Each entry is the method name with its percent charge, e.g. "Bank (charge
                    // 2%)".
                    names.add(method.get("name") + " (charge " + method.get("charge") + "%)");
                }
                methodSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
                // A withdraw needs a method to choose.
                submit.setEnabled(true);
            }
        }.send(api.getPaymentMethodList(user.get("userid")));
        return view;
    }

    private void loadBalance() {
        new ShopCallback<JsonObject>(requireContext()) {
            @Override
            protected void onSuccess(JsonObject body) {
                // Reads the first row of searchResult. balance and withdraw_charge are parsed as
                // numbers for submit and shown as the server's own text.
                JsonObject info = body.getAsJsonArray("searchResult").get(0).getAsJsonObject();
                balance = info.get("balance").getAsDouble();
                withdrawCharge = info.get("withdraw_charge").getAsDouble();
                balanceText.setText("Balance: " + info.get("balance").getAsString() + " (withdraw charge " + info.get("withdraw_charge").getAsString() + "%)");
            }
        }.send(api.getWithdrawInfo(user.get("userid")));
    }

    private void submit() {
        if (!FormCheck.allFilled(amountText)) {
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText.getText().toString());
        } catch (NumberFormatException e) {
            amountText.setError("Not a number");
            return;
        }
        // Only an amount above the balance is refused; an amount equal to the balance passes.
        if (amount > balance) {
            amountText.setError("Above the balance");
            return;
        }
        // The selected position picks the method row, which holds because methods and the spinner
        // entries come from the same list.
        Map<String, String> method = methods.get(methodSpinner.getSelectedItemPosition());
        new ShopCallback<JsonObject>(requireContext()) {
            @Override
            protected void onSuccess(JsonObject body) {
                // On success errorReport carries the server's message, so it is shown even though
                // error is 0.
                onMessage(report(body));
                amountText.setText("");
                // Reloads the balance so the next check compares against the server's new figure.
                loadBalance();
            }
        }.send(api.submitWithdraw(user.get("UserName"), user.get("password"), user.get("category"), method.get("id"),
                percent(amount, withdrawCharge), number(amount), percent(amount, Double.parseDouble(method.get("charge")))));
    }

    /**
     * Turns a percent rate into an amount: 250 at rate 2 gives 250 * 2 / 100 = 5.0, sent as "5".
     */
    private static String percent(double amount, double rate) {
        return number(amount * rate / 100);
    }

    private static String number(double value) {
        // BigDecimal.valueOf uses the double's shortest string, and stripping drops trailing
        // zeros: 12.50 becomes "12.5". 100.0 strips to 1E+2, and toPlainString writes it back as
        // "100".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
