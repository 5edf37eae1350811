/*
 * Robolectric tests of two member forms opened with a saved session: payment settings, opened as
 * report screen 08, and withdraw, opened as form screen 03. Canned answers supply the payment
 * methods, the saved account and the balance. The tests check the request bodies, field errors and
 * toasts. withdraw() opens a fresh form, picks the second method, enters an amount and submits.
 */
package com.alvaDex.artificial_soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvaDex.artificial_soft.activity.MemberFormLoadActivity;
import com.alvaDex.artificial_soft.activity.MemberReportLoadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberFormTest {

    private ShopTestHelper shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestHelper();
        ShopTestHelper.login();
        // Two payment methods with percentage charges; the second, id 2, charges 1.5.
        shop.answer("online_payment.php", "{'error':0,'searchResult':[{'id':'1','name':'Bank','charge':'2'},{'id':'2','name':'Mobile','charge':'1.5'}],"
                + "'account_name':'Rahim','bank':'City Bank','account_number':'0012'}");
        shop.answer("withdraw_info.php", "{'error':0,'searchResult':[{'balance':'5000','withdraw_charge':'5'}]}");
        shop.answer("online_payment_submit.php", "{'error':0,'errorReport':'Payment account saved'}");
        shop.answer("withdraw.php", "{'error':0,'errorReport':'Withdraw requested'}");
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static Activity paymentSettings() {
        return ShopTestHelper.open(MemberReportLoadActivity.class, new Intent().putExtra("FRGID", "08"));
    }

    private static Activity withdraw(String amount) {
        Activity form = ShopTestHelper.open(MemberFormLoadActivity.class, new Intent().putExtra("FRGID", "03"));
        ((Spinner) form.findViewById(R.id.withdraw_method)).setSelection(1);
        field(form, R.id.withdraw_amount).setText(amount);
        form.findViewById(R.id.withdraw_submit).performClick();
        ShopTestHelper.settle();
        return form;
    }

    @Test
    public void paymentSettingsShowTheSavedAccountAndSaveChanges() {
        Activity settings = paymentSettings();
        assertEquals("member_id=7", shop.lastBody("online_payment.php"));
        assertEquals("City Bank", field(settings, R.id.payment_bank).getText().toString());
        field(settings, R.id.payment_bank).setText("Dutch Bank");
        settings.findViewById(R.id.payment_save).performClick();
        ShopTestHelper.settle();
        // The save body carries the session's fields, the member id and all three account fields,
        // with the space in the edited bank encoded as %20.
        assertEquals("user_name=rahim&password=secret&category=member&id=7&account_name=Rahim&bank=Dutch%20Bank&account_number=0012",
                shop.lastBody("online_payment_submit.php"));
        assertEquals("Payment account saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPaymentFieldIsFlaggedAndNotSent() {
        Activity settings = paymentSettings();
        field(settings, R.id.payment_account_number).setText("");
        settings.findViewById(R.id.payment_save).performClick();
        // An emptied field gets an error and the save is never sent.
        assertNotNull(field(settings, R.id.payment_account_number).getError());
        assertEquals(0, shop.count("online_payment_submit.php"));
    }

    @Test
    public void withdrawSendsTheChargesAndLoadsTheBalanceAnew() {
        Activity form = withdraw("1000");
        assertEquals("Balance: 5000 (withdraw charge 5%)", ((TextView) form.findViewById(R.id.withdraw_balance)).getText().toString());
        // For 1000 the withdraw charge is 5% = 50 and the payment charge 1.5% = 15.
        assertEquals("user_name=rahim&password=secret&category=member&payment_id=2&withdraw_charge=50&amount=1000&payment_charge=15",
                shop.lastBody("withdraw.php"));
        assertEquals("Withdraw requested", ShadowToast.getTextOfLatestToast());
        // The balance is requested when the form opens and again after the successful withdraw.
        assertEquals(2, shop.count("withdraw_info.php"));
    }

    @Test
    public void anEmptyAmountOrOneAboveTheBalanceIsFlaggedAndNotSent() {
        assertNotNull(field(withdraw(""), R.id.withdraw_amount).getError());
        // 5000.5 is just above the 5000 balance. Each call opens a new form, so both checks stand
        // alone.
        assertEquals("Above the balance", field(withdraw("5000.5"), R.id.withdraw_amount).getError().toString());
        // Neither rejected amount reaches withdraw.php.
        assertEquals(0, shop.count("withdraw.php"));
    }
}
