/*
 * Opens a member form chosen by the "FRGID" extra. Only "03" maps to a form, the withdraw one; any
 * other value leaves the container empty.
 */
package com.alvaDex.artificial_soft.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.fragments.WithdrawFragment;

/**
 * Shows the member form that "FRGID" names: "03" the withdraw form.
 */
public class MemberFormLoadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_load);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if ("03".equals(getIntent().getStringExtra("FRGID"))) {
            setTitle("Withdraw");
            // After recreation the restored fragment is kept rather than added again.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.member_container, new WithdrawFragment()).commit();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
