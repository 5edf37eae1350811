/*
 * Keeps the eco cart in the local SQLite table tbl_eco_cartlist, through the DBHelper created in
 * the constructor. Products are added with inserEcoProductToCart, read back as EcoCartListModel
 * objects by getAllEcoCartProduct, and looked up by product id in isCartItemExist. Rows are
 * updated and deleted by their sql_id, which the model carries as getSQLiteEcoCartId. A model
 * therefore has to come from getAllEcoCartProduct before updateEcoCartQty or removeSingleEcoCart
 * can target its row. Each method asks the helper for its own database handle.
 */
package com.alvaDex.artificial_soft.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvaDex.artificial_soft.helpers.DBHelper;
import com.alvaDex.artificial_soft.model.EcoCartListModel;

import java.util.ArrayList;

public class BridgeDatabaseAdapter {

    private SQLiteOpenHelper dbHelper;
    private SQLiteDatabase db;
    private Context context;


    public BridgeDatabaseAdapter(Context context) {
        dbHelper=new DBHelper(context);
        this.context=context;
    }


    /**
     * Returns the new row id, or -1 when SQLite rejects the insert. sql_id is not put, so the
     * table assigns it. Nothing here stops a second row for the same product_id; isCartItemExist
     * is the check for that.
     */
    public long inserEcoProductToCart(EcoCartListModel ecoCartListModel){
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put("product_id", ecoCartListModel.getEcoCartProductId());
        values.put("product_name", ecoCartListModel.getEcoCartProductName());
        values.put("product_image", ecoCartListModel.getEcoCartProductImage());
        values.put("product_price", ecoCartListModel.getEcoCartProductPrice());
        values.put("product_qty", ecoCartListModel.getQuantity());
        values.put("product_point", ecoCartListModel.getPoint());
        values.put("product_size", ecoCartListModel.getSize());
        values.put("product_color", ecoCartListModel.getColor());
        values.put("product_special_price", ecoCartListModel.getSpecialPrice());


        long id=db.insert("tbl_eco_cartlist",null,values);
        db.close();
        return id;
    }



    //Fetch all eco cart products
    public ArrayList<EcoCartListModel> getAllEcoCartProduct(){

        SQLiteDatabase db=dbHelper.getReadableDatabase();

        ArrayList<EcoCartListModel> ecoCartProductList=new ArrayList<>();
        // An empty table fails moveToFirst, skips the loop and yields an empty list.
        Cursor myData=db.rawQuery("select * from tbl_eco_cartlist",null);

        if (myData.moveToFirst()){

            do {
                // Columns are looked up by name on every row, so the table's column order does not
                // matter. Each name must exist, though, or getColumnIndex returns -1.
                int mSQL_ID =myData.getInt(myData.getColumnIndex("sql_id"));
                String mProduct_id=myData.getString(myData.getColumnIndex("product_id"));
                String mProduct_name=myData.getString(myData.getColumnIndex("product_name"));
                String mProduct_image=myData.getString(myData.getColumnIndex("product_image"));
                String mProduct_price=myData.getString(myData.getColumnIndex("product_price"));
                String mProduct_qty=myData.getString(myData.getColumnIndex("product_qty"));
                String mProduct_point=myData.getString(myData.getColumnIndex("product_point"));
                String mProduct_size=myData.getString(myData.getColumnIndex("product_size"));
                String mProduct_color=myData.getString(myData.getColumnIndex("product_color"));
                String mProduct_special_price=myData.getString(myData.getColumnIndex("product_special_price"));

                // The arguments must follow the constructor's order: sql id, product id, name,
                // image, price, quantity, point, size, colour, special price.
                EcoCartListModel dataListModel=new EcoCartListModel(mSQL_ID,mProduct_id,mProduct_name,mProduct_image,mProduct_price,mProduct_qty,mProduct_point,mProduct_size,mProduct_color,mProduct_special_price);

                ecoCartProductList.add(dataListModel);

            }while (myData.moveToNext());
        }
        myData.close();

        return ecoCartProductList;
    }


    //is Eco Cart Item Exist?
    //checks the cart by product ID
    public boolean isCartItemExist(String productID){
        // A null id returns false without opening the database, because a null cannot be bound as
        // a query argument.
        if (productID == null) {
            return false;
        }
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        String query = "select * from tbl_eco_cartlist where product_id = ?";
        // The ? placeholder binds the id as a value, so quotes inside it cannot change the SQL.
        Cursor cursor = db.rawQuery(query,new String[]{productID});
        // Any count above zero gives true, so several rows for one product still count as present.
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }


    //UPDATE Eco Cart Product Quantity
    public long updateEcoCartQty(EcoCartListModel ecoCartListModel){
        SQLiteDatabase db=dbHelper.getWritableDatabase();

        ContentValues values=new ContentValues();

        values.put("product_id", ecoCartListModel.getEcoCartProductId());
        values.put("product_name", ecoCartListModel.getEcoCartProductName());
        values.put("product_image", ecoCartListModel.getEcoCartProductImage());
        values.put("product_price", ecoCartListModel.getEcoCartProductPrice());
        values.put("product_qty", ecoCartListModel.getQuantity());
        values.put("product_point", ecoCartListModel.getPoint());
        values.put("product_size", ecoCartListModel.getSize());
        values.put("product_color", ecoCartListModel.getColor());
        values.put("product_special_price", ecoCartListModel.getSpecialPrice());

        // Matches on sql_id, not product_id, and rewrites every column with the model's values.
        // The result is the number of rows changed, which is 0 when no row has that sql_id.
        long id=db.update("tbl_eco_cartlist",values,"sql_id=?",new String[]{String.valueOf(ecoCartListModel.getSQLiteEcoCartId())});

        db.close();
        return id;
    }



    //remove Single Eco Cart Product
    public long removeSingleEcoCart(int productSQL_ID){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // Returns how many rows were deleted: 1 for an existing sql_id, 0 otherwise.
        return db.delete("tbl_eco_cartlist","sql_id=?",new String[]{String.valueOf(productSQL_ID)});
    }


    //Delete Eco Cart Table Data
    public long removeEcoCart(){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // A null where clause deletes every row, and the result is how many were removed.
        return db.delete("tbl_eco_cartlist",null,null);
    }

}
