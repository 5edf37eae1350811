/*
 * Sends the typed user name and password to the login service. On success it saves the returned
 * member in the session and starts the shopping home screen in a fresh task, finishing this one.
 */
package com.alvaDex.artificial_soft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.helpers.FormCheck;
import com.alvaDex.artificial_soft.helpers.ShopCallback;
import com.alvaDex.artificial_soft.model.LoginModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import java.util.Map;

/**
 * Logs a member in, keeps them in the session and opens the home screen anew for them.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText userName;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Login");

        userName = findViewById(R.id.login_user_name);
        password = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(v -> logIn());
    }

    private void logIn() {
        if (!FormCheck.allFilled(userName, password)) {
            return;
        }
        // The name is trimmed, but the password is kept exactly as typed, spaces included.
        String name = userName.getText().toString().trim();
        String pass = password.getText().toString();
        new ShopCallback<LoginModel>(this) {
            @Override
            protected void onSuccess(LoginModel body) {
                // Uses the first member in the result; its id, user_name, full_name, image and
                // category entries feed the session.
                Map<String, String> member = body.getSearchResult().get(0);
                // The typed password is stored in the session, where the payment settings screen
                // later reads it back.
                new AppSessionManager(LoginActivity.this).createLoginSession(member.get("id"), member.get("user_name"),
                        member.get("full_name"), member.get("image"), pass, member.get("category"));
                // NEW_TASK together with CLEAR_TASK empties the task, so Back from the home screen
                // does not return to login.
                startActivity(new Intent(LoginActivity.this, EcommerceShoppingActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }.send(ApiUtils.getApiService(ApiUtils.BASE_URL).getLoginData(name, pass));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
