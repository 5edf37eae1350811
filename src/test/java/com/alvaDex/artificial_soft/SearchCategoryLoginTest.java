/*
 * Robolectric tests that drive the search, category and login screens against a MockWebServer from
 * ShopTestHelper. Each test registers a canned JSON answer for an API path, then opens an activity
 * and types into its fields. It clicks, then waits with settle() until the calls have finished and
 * their callbacks have run on the main looper. Only after that does it check the sent form body,
 * the listed rows, toasts, the session and the next started intent.
 */
package com.alvaDex.artificial_soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.activity.EcoSearchProductActivity;
import com.alvaDex.artificial_soft.activity.EcommerceShoppingActivity;
import com.alvaDex.artificial_soft.activity.EcommerceShoppingByCategoryActivity;
import com.alvaDex.artificial_soft.activity.LoginActivity;
import com.alvaDex.artificial_soft.store.AppSessionManager;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchCategoryLoginTest {

    /**
     * Two products, IDs 11 and 13, in single-quoted JSON that the helper turns into double quotes.
     * Both the search and category tests use it, so assertCardsOpenDetails expects 2 rows and ID
     * 13 at position 1.
     */
    private static final String PRODUCTS = "{'error':0,'searchResult':[{'ID':'11','name':'Red Shirt','price':'300','image':'p/11.png'},{'ID':'13','name':'Blue Shirt','price':'350','image':'p/13.png'}]}";

    private ShopTestHelper shop;

    @Before
    public void setUp() throws Exception {
        // A fresh helper per test starts a new server and points ApiUtils.BASE_URL at it, so no
        // answers or recorded requests carry over between tests.
        shop = new ShopTestHelper();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Two product cards are listed, and a tap on the second opens its details. */
    private static void assertCardsOpenDetails(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.product_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // row() lays the list out first so that rows exist; position 1 is the second card, Blue
        // Shirt with ID 13.
        ShopTestHelper.row(list, 1).performClick();
        // The click must have started an activity whose extra carries the product ID as the string
        // "13".
        assertEquals("13", shadowOf(activity).getNextStartedActivity().getStringExtra("ShoppingProduct_id"));
    }

    /**
     * Without settle() the assertions would run before the server's answer reached the activity.
     */
    private Activity search(String text) {
        Activity search = ShopTestHelper.open(EcoSearchProductActivity.class, new Intent());
        type(search, R.id.search_text, text);
        search.findViewById(R.id.search_button).performClick();
        ShopTestHelper.settle();
        return search;
    }

    private Activity logIn(String userName, String password) {
        Activity login = ShopTestHelper.open(LoginActivity.class, new Intent());
        type(login, R.id.login_user_name, userName);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_button).performClick();
        ShopTestHelper.settle();
        return login;
    }

    @Test
    public void searchListsTheMatchesAndOpensDetails() {
        shop.answer("search_product.php", PRODUCTS);
        Activity search = search("shirt");
        // The form is URL-encoded, so typing shirt yields the body search=shirt.
        assertEquals("search=shirt", shop.lastBody("search_product.php"));
        assertCardsOpenDetails(search);
    }

    @Test
    public void searchWithoutMatchShowsTheErrorReport() {
        // With error 1 the screen shows errorReport as a toast instead of listing rows.
        shop.answer("search_product.php", "{'error':1,'errorReport':'No product matches'}");
        search("hat");
        assertEquals("No product matches", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptySearchIsFlaggedAndNotSent() {
        // A lone space counts as empty: the field gets an error and no request reaches the path.
        Activity search = search(" ");
        assertNotNull(((EditText) search.findViewById(R.id.search_text)).getError());
        assertEquals(0, shop.count("search_product.php"));
    }

    @Test
    public void categoryListsItsProductsAndOpensDetails() {
        shop.answer("category_wise_prodict.php", PRODUCTS);
        Activity category = ShopTestHelper.open(EcommerceShoppingByCategoryActivity.class, new Intent().putExtra("category", "3"));
        // The category extra "3" goes into the form, and limit 0,20 is sent with its comma encoded
        // as %2C.
        assertEquals("category=3&limit=0%2C20", shop.lastBody("category_wise_prodict.php"));
        assertCardsOpenDetails(category);
    }

    @Test
    public void loginKeepsTheMemberAndOpensTheirHome() {
        shop.answer("login.php", "{'error':0,'searchResult':[{'id':'7','user_name':'rahim','full_name':'Rahim Uddin','image':'m/7.png','category':'member'}]}");
        Activity login = logIn("rahim", "rahim123");
        assertEquals("user_name=rahim&password=rahim123", shop.lastBody("login.php"));
        Map<String, String> user = new AppSessionManager(login).getUserDetails();
        // All six session fields are joined and compared at once; the password comes from what was
        // typed, since the response has none.
        assertEquals("7 rahim Rahim Uddin m/7.png rahim123 member", String.join(" ", user.get("userid"), user.get("UserName"),
                user.get("userFullName"), user.get("profileImageURL"), user.get("password"), user.get("category")));
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(EcommerceShoppingActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must carry FLAG_ACTIVITY_CLEAR_TASK, and the login screen must finish.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheErrorReport() {
        shop.answer("login.php", "{'error':1,'errorReport':'Wrong user name or password'}");
        Activity login = logIn("rahim", "nope");
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        // A failed login leaves no session and starts no activity.
        assertFalse(new AppSessionManager(login).isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyLoginFieldIsFlaggedAndNotSent() {
        // An empty password is flagged on its field even when the user name is filled.
        Activity login = logIn("rahim", "");
        assertNotNull(((EditText) login.findViewById(R.id.login_password)).getError());
        assertEquals(0, shop.count("login.php"));
    }
}
