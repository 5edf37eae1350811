/*
 * Hosts one member report in the shared container, chosen by the "FRGID" extra, and titles the
 * screen after it.
 */
package com.alvaDex.artificial_soft.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.fragments.GenerationFragment;
import com.alvaDex.artificial_soft.fragments.IncomeBalanceFragment;
import com.alvaDex.artificial_soft.fragments.OrderListFragment;
import com.alvaDex.artificial_soft.fragments.PaymentSettingsFragment;
import com.alvaDex.artificial_soft.fragments.ProfileFragment;
import com.alvaDex.artificial_soft.fragments.WithdrawReportFragment;

/**
 * Shows the member report that "FRGID" names: "03" accounts, "04" generation, "05" withdraw
 * report, "06" profile, "07" order list, "08" payment settings.
 */
public class MemberReportLoadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_load);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Fragment fragment;
        // Any code other than "03" to "07" falls to the default branch and opens payment settings.
        switch (getIntent().getStringExtra("FRGID")) {
            case "03":
                fragment = new IncomeBalanceFragment();
                setTitle("Accounts");
                break;
            case "04":
                fragment = new GenerationFragment();
                setTitle("Generation");
                break;
            case "05":
                fragment = new WithdrawReportFragment();
                setTitle("Withdraw Report");
                break;
            case "06":
                fragment = new ProfileFragment();
                setTitle("Profile");
                break;
            case "07":
                fragment = new OrderListFragment();
                setTitle("Order List");
                break;
            default: // "08"
                fragment = new PaymentSettingsFragment();
                setTitle("Payment Settings");
        }
        // The fragment is built every time but committed only on first creation; after recreation
        // the fragment manager restores the earlier one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.member_container, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
