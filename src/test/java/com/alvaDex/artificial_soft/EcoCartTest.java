/*
 * Robolectric tests of the product details screen, the local cart table and the checkout screen,
 * run against canned server answers that shop registers per endpoint. Each test opens screens,
 * acts through their views, then checks the views, the cart rows read back through
 * BridgeDatabaseAdapter, the request bodies sent and the latest toast. The checkout helpers seed
 * two cart rows first, and placeOrder fills the form before submitting it.
 */
package com.alvaDex.artificial_soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.activity.EcoCartCheckOutActivity;
import com.alvaDex.artificial_soft.activity.EcoProductsDetailsActivity;
import com.alvaDex.artificial_soft.adapter.BridgeDatabaseAdapter;
import com.alvaDex.artificial_soft.model.EcoCartListModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EcoCartTest {

    private ShopTestHelper shop;
    private BridgeDatabaseAdapter cart;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestHelper();
        // Reads and writes the same cart table the screens use, so rows inserted here appear in
        // checkout and rows the screens add can be counted.
        cart = new BridgeDatabaseAdapter(ShopTestHelper.context());
        // Product 11's details answer; the details screen requests it with the id passed in
        // details().
        shop.answer("product_details.php", "{'error':0,'searchResult':[{'ID':'11','name':'Shirt','price':'300','special_price':'280','point':'5','size':'M','color':'Red','description':'Cotton','image':'p/11.png'}]}");
    }

    private Activity details() {
        return ShopTestHelper.open(EcoProductsDetailsActivity.class, new Intent().putExtra("ShoppingProduct_id", "11"));
    }

    private Activity checkout() {
        // Seeded before the activity opens so it starts with these rows; at price times quantity
        // they make 300 × 1 + 500 × 2 = 1300 before delivery.
        cart.inserEcoProductToCart(new EcoCartListModel(0, "11", "Shirt", "p/11.png", "300", "1", "5", "M", "Red", "280"));
        cart.inserEcoProductToCart(new EcoCartListModel(0, "12", "Pant", "p/12.png", "500", "2", "9", "32", "Black", "450"));
        return ShopTestHelper.open(EcoCartCheckOutActivity.class, new Intent());
    }

    private static String total(Activity checkout) {
        // Fetching row 0 first makes sure the rows are bound before the total is read; the rebind
        // test uses this to bind a second time.
        ShopTestHelper.row(checkout.findViewById(R.id.checkout_recycler), 0);
        return ((TextView) checkout.findViewById(R.id.checkout_total)).getText().toString();
    }

    private static void fill(Activity checkout, int id, String text) {
        ((EditText) checkout.findViewById(id)).setText(text);
    }

    private Activity placeOrder() {
        Activity checkout = checkout();
        fill(checkout, R.id.checkout_name, "Karim");
        fill(checkout, R.id.checkout_mobile, "01700000000");
        fill(checkout, R.id.checkout_address, "Dhaka");
        checkout.findViewById(R.id.checkout_place_order).performClick();
        ShopTestHelper.settle();
        return checkout;
    }

    @Test
    public void detailsShowTheRequestedProduct() {
        Activity details = details();
        // The id extra is sent as the request body, and the special price appears in the info
        // text.
        assertEquals("product_id=11", shop.lastBody("product_details.php"));
        assertEquals("Shirt", ((TextView) details.findViewById(R.id.details_name)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.details_info)).getText().toString().contains("Special price: 280"));
    }

    @Test
    public void addToCartStoresTheProductOnce() {
        Activity details = details();
        details.findViewById(R.id.details_add_to_cart).performClick();
        // The second tap must leave the quantity at 1 and only warn with a toast.
        details.findViewById(R.id.details_add_to_cart).performClick();
        List<EcoCartListModel> rows = cart.getAllEcoCartProduct();
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).getQuantity());
        assertEquals("This product is already in the cart", ShadowToast.getTextOfLatestToast());
        // Fails if CloseGuard reported an unclosed object whose message mentions a Cursor.
        assertTrue(ShadowCloseGuard.getErrors().stream().noneMatch(open -> String.valueOf(open.getMessage()).contains("Cursor")));
    }

    @Test
    public void rowButtonsChangeTheTableAndTheTotal() {
        Activity checkout = checkout();
        RecyclerView list = checkout.findViewById(R.id.checkout_recycler);
        assertEquals("Products 1300 + delivery 60 = 1360", total(checkout));
        // Raising row 0 to 2 gives 600 + 1000 = 1600; lowering row 1 to 1 and then removing it
        // leaves 600, so 660 with delivery.
        ShopTestHelper.row(list, 0).findViewById(R.id.eco_add_cart_qty).performClick();
        assertEquals("2", cart.getAllEcoCartProduct().get(0).getQuantity());
        assertEquals("Products 1600 + delivery 60 = 1660", total(checkout));
        ShopTestHelper.row(list, 1).findViewById(R.id.eco_remove_cart_qty).performClick();
        assertEquals("1", cart.getAllEcoCartProduct().get(1).getQuantity());
        ShopTestHelper.row(list, 1).findViewById(R.id.eco_remove_single_cart).performClick();
        assertEquals(1, cart.getAllEcoCartProduct().size());
        assertEquals("Products 600 + delivery 60 = 660", total(checkout));
    }

    @Test
    public void rebindingTheRowsKeepsTheTotal() {
        Activity checkout = checkout();
        total(checkout);
        ((RecyclerView) checkout.findViewById(R.id.checkout_recycler)).getAdapter().notifyDataSetChanged();
        assertEquals("Products 1300 + delivery 60 = 1360", total(checkout));
    }

    @Test
    public void placingAnOrderSendsEveryRowThenEmptiesTheCart() {
        shop.answer("cart_insert.php", "{'error':0,'errorReport':'Added'}");
        shop.answer("cart_submit.php", "{'error':0,'errorReport':'Order 5 placed'}");
        // Fixes ANDROID_ID so the device_id field in both requests is predictable.
        Settings.Secure.putString(ShopTestHelper.context().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        Activity checkout = placeOrder();
        // One insert request per cart row; the last is the second row, whose money is 500 × 2 =
        // 1000 with the flat 60 shipping.
        assertEquals(2, shop.count("cart_insert.php"));
        String row = shop.lastBody("cart_insert.php");
        assertTrue(row.contains("product_id=12&quantity=2") && row.contains("money=1000&device_id=dev1") && row.contains("ship_cost=60"));
        // The first field of each insert body is the order's shared id, and the submit body must
        // start with it.
        String uniqueId = row.substring(0, row.indexOf('&'));
        assertTrue(shop.lastBody("cart_submit.php").startsWith(uniqueId + "&device_id=dev1&name=Karim"));
        assertEquals(0, cart.getAllEcoCartProduct().size());
        assertEquals("Order 5 placed", ShadowToast.getTextOfLatestToast());
        // On success the cart is emptied, the server's report is toasted and checkout finishes.
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void anErrorAnswerKeepsTheCart() {
        shop.answer("cart_insert.php", "{'error':0,'errorReport':'Added'}");
        shop.answer("cart_submit.php", "{'error':1,'errorReport':'Mobile is not valid'}");
        placeOrder();
        // An error answer on submit leaves both rows in place and shows the report.
        assertEquals(2, cart.getAllEcoCartProduct().size());
        assertEquals("Mobile is not valid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldIsFlaggedAndNothingIsSent() {
        Activity checkout = checkout();
        fill(checkout, R.id.checkout_name, "Karim");
        fill(checkout, R.id.checkout_address, "Dhaka");
        checkout.findViewById(R.id.checkout_place_order).performClick();
        ShopTestHelper.settle();
        // Mobile is left blank, so it gets an error and neither endpoint is called.
        assertNotNull(((EditText) checkout.findViewById(R.id.checkout_mobile)).getError());
        assertEquals(0, shop.count("cart_insert.php") + shop.count("cart_submit.php"));
    }
}
