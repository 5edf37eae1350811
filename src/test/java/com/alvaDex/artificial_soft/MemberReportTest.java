/*
 * Robolectric tests of the member report screens, each opened by its FRGID with a saved session:
 * accounts (03), generation (04), withdraw report (05), profile (06) and order list (07) with
 * order details. Each test registers canned answers, then checks the request bodies, the rows the
 * lists bind and the toasts. The paged lists ask for further pages of 10 until the server returns
 * an error, and must not ask for the same page twice.
 */
package com.alvaDex.artificial_soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.activity.MemberReportLoadActivity;
import com.alvaDex.artificial_soft.activity.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberReportTest {

    /**
     * A one-row answer; String.format fills the row's title and amount.
     */
    private static final String ROWS = "{'error':0,'searchResult':[{'title':'%s','amount':'%s'}]}";

    private ShopTestHelper shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestHelper();
        ShopTestHelper.login();
    }

    /**
     * The FRGID extra picks which report the screen loads.
     */
    private static Activity report(String frgId) {
        return ShopTestHelper.open(MemberReportLoadActivity.class, new Intent().putExtra("FRGID", frgId));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The label and value of a report list's row. */
    private static String row(Activity activity, int list, int position) {
        View row = ShopTestHelper.row(activity.findViewById(list), position);
        return text(row, R.id.txt_rowLabel) + " " + text(row, R.id.txt_rowValue);
    }

    @Test
    public void accountsShowTheCompanyAndTheThreeLists() {
        shop.answer("accounts.php", String.format(ROWS, "Balance", "5000"));
        shop.answer("accounts_income.php", String.format(ROWS, "Referral bonus", "3000"));
        shop.answer("accounts_expense.php", String.format(ROWS, "Purchase", "500"));
        Activity accounts = report("03");
        // The company name is read from the whole window, not from a list row.
        assertEquals("Artificial Soft", text(accounts.getWindow().getDecorView(), R.id.txt_IncomeStatusCompanyName));
        // Report requests send the member id, 7 here.
        assertEquals("id=7", shop.lastBody("accounts_expense.php"));
        assertEquals("Balance 5000", row(accounts, R.id.rv_accountBlance, 0));
        assertEquals("Referral bonus 3000", row(accounts, R.id.rv_incomeBlance, 0));
        assertEquals("Purchase 500", row(accounts, R.id.rv_expenseBlance, 0));
    }

    @Test
    public void generationListsTheMembersGenerations() {
        shop.answer("generation.php", String.format(ROWS, "Generation 1", "4"));
        Activity generation = report("04");
        assertEquals("id=7", shop.lastBody("generation.php"));
        assertEquals("Generation 1 4", row(generation, R.id.rv_generation, 0));
    }

    @Test
    public void withdrawReportPagesUntilTheServerSaysThereIsNoMore() {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{'id':'").append(i).append("','request':'100','charge':'7','status':'Paid','withdraw':'93','date':'2026-11-02'}");
        }
        // Pages are answered by their limit pair, where offset%2C10 is the URL-encoded offset,10:
        // ten rows, then one. Any other page gets the error answer.
        shop.answer("withdraw_report.php", "limit=0%2C10", "{'error':0,'searchResult':[" + rows + "]}");
        shop.answer("withdraw_report.php", "limit=10%2C10", "{'error':0,'searchResult':[{'id':'11','request':'300','charge':'21','status':'Pending','withdraw':'279','date':'2026-12-01'}]}");
        shop.answer("withdraw_report.php", "{'error':1,'errorReport':'No more withdrawals'}");
        Activity report = report("05");
        RecyclerView list = report.findViewById(R.id.rv_withdrawReport);
        // Each page's last row fetches the next one, until the error answer.
        ShopTestHelper.row(list, 0);
        ShopTestHelper.settle();
        ShopTestHelper.row(list, 0);
        ShopTestHelper.settle();
        // The third request asks from offset 20 after 10 + 1 rows, and its error ends the paging.
        assertEquals("user_name=rahim&password=secret&category=member&limit=20%2C10", shop.lastBody("withdraw_report.php"));
        assertEquals(11, list.getAdapter().getItemCount());
        // getChildAt(10) is the eleventh row, the only one from the second page.
        assertEquals("Request: 300", text(list.getChildAt(10), R.id.txt_rowWithdraw_ReqAmount));
        assertEquals(3, shop.count("withdraw_report.php"));
        assertEquals("No more withdrawals", ShadowToast.getTextOfLatestToast());
        // Only one toast was shown, so paging stopped at the first error.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void profileShowsTheMembersDetails() {
        shop.answer("profile.php", "{'error':0,'searchResult':[{'user_name':'rahim','name':'Rahim Uddin','profesasion':'Teacher','nid':'1990','image':'m/7.png'}]}");
        Activity profile = report("06");
        assertEquals("user_name=rahim&password=secret&category=member", shop.lastBody("profile.php"));
        assertEquals("rahim", text(profile.getWindow().getDecorView(), R.id.profile_user_name));
        // Profile fields appear as labelled lines in one text.
        assertTrue(text(profile.getWindow().getDecorView(), R.id.profile_details).contains("Profession: Teacher\nNID: 1990"));
    }

    @Test
    public void orderListRowsOpenTheirDetails() {
        shop.answer("order_list.php", "{'error':1,'errorReport':'No more orders'}");
        // The page for offset 0 returns one order; other pages get the error answer.
        shop.answer("order_list.php", "limit=0%2C10", "{'error':0,'searchResult':[{'ID':'5','date':'2026-12-01','cost':'960','status':'Pending'}]}");
        shop.answer("order_details.php", "{'error':0,'searchResult':[{'name':'Shirt','cost':'900','quantity':'3'}]}");
        Activity orders = report("07");
        View order = ShopTestHelper.row(orders.findViewById(R.id.orderRecycler), 0);
        assertEquals("960", text(order, R.id.orderCost));
        order.performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        // The intent the row started is opened as the details screen, which sends the row's order
        // ID 5.
        Activity details = ShopTestHelper.open(OrderDetailsActivity.class, intent);
        assertEquals("user_id=7&order_id=5", shop.lastBody("order_details.php"));
        assertEquals("Shirt", text(ShopTestHelper.row(details.findViewById(R.id.orderDetailsRecycler), 0), R.id.detailsProductName));
    }

    @Test
    public void orderListFetchesEachPageOnce() {
        String order = "{'ID':'5','date':'2026-12-01','cost':'960','status':'Pending'}";
        shop.answer("order_list.php", "{'error':1,'errorReport':'No more orders'}");
        // A full page of 10 makes the last row ask for page two, which gets the error answer.
        shop.answer("order_list.php", "limit=0%2C10", "{'error':0,'searchResult':[" + String.join(",", Collections.nCopies(10, order)) + "]}");
        RecyclerView list = report("07").findViewById(R.id.orderRecycler);
        ShopTestHelper.row(list, 0);
        ShopTestHelper.settle();
        // Rebinding every row must not request page two again, so the count stays at 2.
        list.getAdapter().notifyDataSetChanged();
        ShopTestHelper.row(list, 0);
        ShopTestHelper.settle();
        assertEquals(2, shop.count("order_list.php"));
    }

    @Test
    public void leavingTheOrderListBeforeItsAnswerDoesNoHarm() {
        // A 404 whose headers arrive a second late, so the screen is destroyed before its answer
        // comes.
        shop.answers.put("/api/order_list.php ", new MockResponse().setResponseCode(404).setHeadersDelay(1, TimeUnit.SECONDS));
        Robolectric.buildActivity(MemberReportLoadActivity.class, new Intent().putExtra("FRGID", "07")).setup().destroy();
        ShopTestHelper.settle();
        // The single request is made, and the late answer to the destroyed screen must raise
        // nothing.
        assertEquals(1, shop.count("order_list.php"));
    }

    @Test
    public void anErrorAnswerShowsItsReport() {
        shop.answer("generation.php", "{'error':1,'errorReport':'Wrong member or password'}");
        report("04");
        // An error answer's errorReport is shown as a toast.
        assertEquals("Wrong member or password", ShadowToast.getTextOfLatestToast());
    }
}
