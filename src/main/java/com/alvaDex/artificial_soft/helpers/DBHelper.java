/*
 * Opens the app's SQLite database eco_shopping.db at version 1. On first creation it builds the
 * cart table, one row of which EcoCartListModel holds.
 */
package com.alvaDex.artificial_soft.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, which holds the cart table tbl_eco_cartlist.
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, "eco_shopping.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every product column is TEXT, so prices, quantities and points are stored as strings.
        // sql_id is the autoincrement key.
        db.execSQL("create table tbl_eco_cartlist (sql_id INTEGER PRIMARY KEY AUTOINCREMENT, product_id TEXT, product_name TEXT, product_image TEXT, product_price TEXT, product_qty TEXT, product_point TEXT, product_size TEXT, product_color TEXT, product_special_price TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
