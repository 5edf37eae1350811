/*
 * Launches the manifest's launcher activity through ShopTestHelper, which waits for its server
 * calls, then reads the home screen's views and prints them. RecyclerViews must be measured and
 * laid out before they have any child rows. So each list is laid out, and each row's TextViews are
 * read in the order of the given IDs. The nested category rows are laid out first so that each
 * row's sub-list exists before it is read.
 */
package com.alvaDex.artificial_soft;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here, under Robolectric, against the server that -Dshop.url names (the stub
 * server, see README), and prints what the home screen shows. Not a test: run it with
 * mvn test -Dtest=ShopLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopLauncher {

    @Test
    public void start() throws Exception {
        Activity home = ShopTestHelper.launch();
        // The number of children in dot_detector is printed as the slide count.
        System.out.println("Slides: " + ((ViewGroup) home.findViewById(R.id.dot_detector)).getChildCount());
        System.out.println("Categories: " + texts(home.findViewById(R.id.eco_category_recycler), R.id.eco_category_name));
        System.out.println("Products: " + texts(home.findViewById(R.id.ecommerceShopRecycler), R.id.eco_product_name, R.id.eco_product_price));
        RecyclerView rows = home.findViewById(R.id.homeCategoryProductRecycler);
        // The outer list needs its rows bound before the loop can reach each row's title and
        // sub-list.
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println("Row " + ((TextView) row.findViewById(R.id.recyclerTitle)).getText() + ": "
                    + texts(row.findViewById(R.id.dynamicSubRecycler), R.id.eco_product_name, R.id.eco_product_price));
        }
        System.out.println("Cart: " + ((TextView) home.findViewById(R.id.eco_product_cart_count)).getText());
    }

    private static void layOut(RecyclerView list) {
        // The list is laid out in a 10000 by 10000 area, so only rows that fit in it become
        // children and are printed.
        list.measure(0, 0);
        list.layout(0, 0, 10000, 10000);
    }

    /**
     * Gives each row's texts joined by spaces, and the rows joined by " | ". For example, the name
     * and price IDs give "Red Shirt 300 | Blue Shirt 350", and an empty list gives "".
     */
    private static String texts(RecyclerView list, int... ids) {
        layOut(list);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> cell = new ArrayList<>();
            for (int id : ids) {
                cell.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
            }
            cells.add(String.join(" ", cell));
        }
        return String.join(" | ", cells);
    }
}
