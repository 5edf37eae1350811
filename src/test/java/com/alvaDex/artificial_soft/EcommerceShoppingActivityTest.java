/*
 * Robolectric tests of the shop's home screen with canned answers for its slides, product grid,
 * categories and category rows. They check the slider's dots and its timer-driven paging, and the
 * intents started by taps on products, categories, cart, search, login and drawer items. They also
 * cover the one-time ad dialog, the member drawer filled from a saved session, logout, back
 * handling with an open drawer, and how error answers and broken answers are reported. Started
 * intents are read through Robolectric's shadow of the activity.
 */
package com.alvaDex.artificial_soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvaDex.artificial_soft.activity.EcoCartCheckOutActivity;
import com.alvaDex.artificial_soft.activity.EcoProductsDetailsActivity;
import com.alvaDex.artificial_soft.activity.EcoSearchProductActivity;
import com.alvaDex.artificial_soft.activity.EcommerceShoppingActivity;
import com.alvaDex.artificial_soft.activity.EcommerceShoppingByCategoryActivity;
import com.alvaDex.artificial_soft.activity.LoginActivity;
import com.alvaDex.artificial_soft.activity.MemberFormLoadActivity;
import com.alvaDex.artificial_soft.activity.MemberReportLoadActivity;
import com.alvaDex.artificial_soft.adapter.BridgeDatabaseAdapter;
import com.alvaDex.artificial_soft.model.EcoCartListModel;
import com.alvaDex.artificial_soft.store.AppSessionManager;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EcommerceShoppingActivityTest {

    private ShopTestHelper shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestHelper();
        // Two slides, so the dot row gets two dots and the slider has a page to move to.
        shop.answer("slide.php", "{'error':0,'searchResult':[{'image':'s/1.png'},{'image':'s/2.png'}]}");
        shop.answer("home_page.php", "{'error':0,'searchResult':[{'ID':'11','name':'Shirt','price':'300','image':'p/11.png'}]}");
        shop.answer("home_page_category.php", "{'error':0,'searchResult':[{'ID':'3','name':'Men','image':'c/3.png'}]}");
        // Category rows nest their products under each category; product 12 is what the nested
        // list opens.
        shop.answer("category_wise_product.php", "{'error':0,'searchResult':[{'category':'Men','product':[{'ID':'12','name':'Pant','price':'500','image':'p/12.png'}]}]}");
    }

    private static View firstRow(RecyclerView list) {
        return ShopTestHelper.row(list, 0);
    }

    private static Intent next(Activity activity) {
        // Returns and consumes the next intent started by the activity, or null if none was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void slidesShowDotsAndMoveOnByThemselves() throws Exception {
        Activity home = ShopTestHelper.launch();
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.dot_detector)).getChildCount());
        ViewPager pager = home.findViewById(R.id.slider_view_pager);
        // The slide show runs on real time, so the loop sleeps in real time and settles the main
        // thread until the page changes or 8 seconds pass.
        long end = System.currentTimeMillis() + 8000;
        while (pager.getCurrentItem() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShopTestHelper.settle();
        }
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void leavingTheHomeScreenStopsTheSlideShow() throws Exception {
        // Threads alive before launch are remembered so the slide show's new Timer thread can be
        // told apart.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<EcommerceShoppingActivity> home = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup();
        ShopTestHelper.settle();
        Thread slideShow = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-") && !before.contains(thread)).findFirst().get();
        home.destroy();
        // Waits up to 2 seconds for the destroyed screen's timer thread to end.
        slideShow.join(2000);
        assertFalse(slideShow.isAlive());
    }

    @Test
    public void productGridTapOpensDetails() throws Exception {
        Activity home = ShopTestHelper.launch();
        firstRow(home.findViewById(R.id.ecommerceShopRecycler)).performClick();
        Intent intent = next(home);
        assertEquals(EcoProductsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped product's ID from the home answer travels as the ShoppingProduct_id extra.
        assertEquals("11", intent.getStringExtra("ShoppingProduct_id"));
    }

    @Test
    public void categoryCellTapOpensItsProducts() throws Exception {
        Activity home = ShopTestHelper.launch();
        firstRow(home.findViewById(R.id.eco_category_recycler)).performClick();
        Intent intent = next(home);
        assertEquals(EcommerceShoppingByCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The category cell passes its ID, not its name, as the category extra.
        assertEquals("3", intent.getStringExtra("category"));
    }

    @Test
    public void categoryRowShowsItsProductsAndOpensDetails() throws Exception {
        Activity home = ShopTestHelper.launch();
        View row = firstRow(home.findViewById(R.id.homeCategoryProductRecycler));
        assertEquals("Men", ((TextView) row.findViewById(R.id.recyclerTitle)).getText().toString());
        // Tapping the first product in the row's inner list opens product 12 from the nested
        // answer.
        firstRow(row.findViewById(R.id.dynamicSubRecycler)).performClick();
        assertEquals("12", next(home).getStringExtra("ShoppingProduct_id"));
    }

    @Test
    public void cartOpensCheckoutOnlyWhenTheBadgeCountsRows() throws Exception {
        Activity home = ShopTestHelper.launch();
        assertEquals("0", ((TextView) home.findViewById(R.id.eco_product_cart_count)).getText().toString());
        home.findViewById(R.id.eco_cart_control).performClick();
        // With the badge at 0 the cart control starts nothing.
        assertNull(next(home));

        new BridgeDatabaseAdapter(home).inserEcoProductToCart(new EcoCartListModel(0, "11", "Shirt", "p/11.png", "300", "1", "5", "M", "Red", "280"));
        // Launched again after inserting the row, so the new screen counts it.
        home = ShopTestHelper.launch();
        assertEquals("1", ((TextView) home.findViewById(R.id.eco_product_cart_count)).getText().toString());
        home.findViewById(R.id.eco_cart_control).performClick();
        assertEquals(EcoCartCheckOutActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void searchAndLoginControlsOpenTheirScreens() throws Exception {
        Activity home = ShopTestHelper.launch();
        home.findViewById(R.id.eco_search_control).performClick();
        assertEquals(EcoSearchProductActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.loginButton).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void adPopsUpOnceAndIsDismissed() throws Exception {
        ShopTestHelper.launch();
        Dialog ad = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // MaterialDialog instances are skipped; any other shown dialog is the ad, and
            // assertNull fails if a second one appears.
            if (!(dialog instanceof MaterialDialog)) {
                assertNull(ad);
                ad = dialog;
            }
        }
        // Throws a NullPointerException, failing the test, if no ad dialog was shown.
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.dismiss_ad).performClick();
        assertFalse(ad.isShowing());
    }

    @Test
    public void memberDrawerShowsTheSessionAndOpensEachScreen() throws Exception {
        ShopTestHelper.login();
        Activity home = ShopTestHelper.launch();
        // A saved session hides the login button and fills the drawer header.
        assertEquals(View.GONE, home.findViewById(R.id.loginButton).getVisibility());
        NavigationView nav = home.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        assertEquals("Rahim Uddin", ((TextView) header.findViewById(R.id.textView_profileFullName)).getText().toString());
        assertEquals("rahim", ((TextView) header.findViewById(R.id.textView_profileUserName)).getText().toString());

        int[] items = {R.id.nav_acc, R.id.nav_withdraw, R.id.nav_withdraw_report, R.id.nav_generation, R.id.nav_profile, R.id.nav_orderList, R.id.nav_paymentSettings};
        // Parallel to items by index: the FRGID each item must send. The accounts and withdraw
        // items both send 03 but open different screens.
        String[] frgIds = {"03", "03", "05", "04", "06", "07", "08"};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            Intent intent = next(home);
            // Only the withdraw item opens the form screen; every other item opens the report
            // screen.
            Class<?> screen = items[i] == R.id.nav_withdraw ? MemberFormLoadActivity.class : MemberReportLoadActivity.class;
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            assertEquals(frgIds[i], intent.getStringExtra("FRGID"));
        }
    }

    @Test
    public void logoutReturnsToTheGuestHome() throws Exception {
        ShopTestHelper.login();
        Activity home = ShopTestHelper.launch();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logout finishes this screen, starts a fresh home screen and clears the session.
        assertTrue(home.isFinishing());
        assertEquals(EcommerceShoppingActivity.class.getName(), next(home).getComponent().getClassName());
        assertFalse(new AppSessionManager(home).isLoggedIn());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() throws Exception {
        ShopTestHelper.login();
        Activity home = ShopTestHelper.launch();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // Fifty steps of 20 ms give the drawer a second of main-looper time to close.
        for (int frame = 0; frame < 50; frame++) {
            // Robolectric draws no frames, so the drawer's slide is stepped here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back must only close the drawer and leave the screen open.
        assertFalse(home.isFinishing());
    }

    @Test
    public void errorAnswersAndFailuresShowAMessageAndCloseTheDialog() throws Exception {
        // Overrides the setUp answers: an error report for slides and a body that is not JSON for
        // category rows.
        shop.answer("slide.php", "{'error':1,'errorReport':'No slides today'}");
        shop.answer("category_wise_product.php", "not json");
        Activity home = ShopTestHelper.launch();
        // The slides' report appears in a snackbar, while the unparseable answer gives the generic
        // toast.
        assertEquals("No slides today", ((TextView) home.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog) {
                // Every MaterialDialog that was shown must be closed by now.
                assertFalse(dialog.isShowing());
            }
        }
    }
}
