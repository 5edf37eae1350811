/*
 * Shows the eco cart rows and turns the plus, minus and delete taps into calls on
 * OnEcoCartItemClickListener. Every bind works out the cart total again from all rows and reports
 * it through setTotalPrice. The quantity handlers change the row's model in place and hand it to
 * updateEcoCartQty. The delete handler passes the row's SQLite id to removeSingleEcoCart. None of
 * these handlers edits ecoCartList or notifies the adapter itself.
 */
package com.alvaDex.artificial_soft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvaDex.artificial_soft.Networks.ApiUtil.ApiUtils;
import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.interfaces.OnEcoCartItemClickListener;
import com.alvaDex.artificial_soft.model.EcoCartListModel;

import java.util.ArrayList;

public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.EcoCartProductViewHolder> {

    private ArrayList<EcoCartListModel> ecoCartList;
    private Context context;
    /**
     * Shared by all rows' handlers. Each tap first sets it from the tapped row's displayed
     * quantity, so no value carries over between taps.
     */
    private int count;
    /**
     * Sum of every row, worked out again in onBindViewHolder. The click handlers reset it to 0.
     */
    private int total_price=0;
    private OnEcoCartItemClickListener ecoCartItemClickListener;


    public EcoCartProductAdapter(Context context, ArrayList<EcoCartListModel> ecoCartList, OnEcoCartItemClickListener ecoCartItemClickListener) {
        this.context = context;
        this.ecoCartList = ecoCartList;
        this.ecoCartItemClickListener = ecoCartItemClickListener;
    }

    @NonNull
    @Override
    public EcoCartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.eco_cart_product_layout, parent, false);

        return new EcoCartProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcoCartProductViewHolder holder, int position) {

        // Final so the click listeners below can capture it.
        final EcoCartListModel ecoCartListModel = ecoCartList.get(position);

        Glide.with(context.getApplicationContext()).load(ApiUtils.BASE_URL + ecoCartListModel.getEcoCartProductImage())
                .placeholder(R.drawable.placeholder).into(holder.ecoCartProductImage);
        holder.ecoCartProductName.setText(ecoCartListModel.getEcoCartProductName());
        holder.ecoCartProductPrice.setText(ecoCartListModel.getEcoCartProductPrice());
        // The quantity is a string in the model and goes in as text.
        holder.ecoCartProductQty.setText(ecoCartListModel.getQuantity());



        //sum every item's price, so that a rebound row is not counted again, and pass it to the listener

        total_price = 0;
        // Price and quantity must both be whole-number strings, because parseInt throws on
        // decimals or blanks. With rows of 50 x 2 and 30 x 1 the total is 100 + 30 = 130.
        for (EcoCartListModel item : ecoCartList) {
            total_price = total_price+ (Integer.parseInt(item.getEcoCartProductPrice()) * Integer.parseInt(item.getQuantity()));
        }

        // Runs once per bound row, so the listener gets the same total several times while the
        // list is drawn.
        ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));

        //update single item quantity
        holder.ecoCartProductQtyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count from the row's text, not from the model, so the text must show
                // the same number as getQuantity.
                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
                count++;
                total_price=0; //reset price to zero before the totals are recalculated
                ecoCartListModel.setQuantity(String.valueOf(count));
                // position was captured at bind time. It gives the same model as ecoCartListModel
                // only as long as the list has not shifted since.
                ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(position));
                ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
            }
        });

        holder.ecoCartProductQtyRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
                count--;
                // Keeps the quantity above zero. From 1 the count becomes 0 and only the toast
                // shows, leaving the quantity unchanged; from 3 it becomes 2 and is saved.
                if (count > 0){
                    total_price=0; //reset price to zero before the totals are recalculated
                    ecoCartListModel.setQuantity(String.valueOf(count));
                    ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(position));
                    ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
                }else {
                    Toast.makeText(context, "At least One Qty of product have to order!", Toast.LENGTH_SHORT).show();

                }
            }
        });


        holder.ecoRemoveSingleCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps at least one row in the cart, so with a single item the delete is refused.
                if (ecoCartList.size() >1){
                    ecoCartItemClickListener.removeSingleEcoCart(ecoCartListModel.getSQLiteEcoCartId()); //remove single cart item
                    total_price=0; //reset price to zero before the totals are recalculated
                }else {
                    Toast.makeText(context, "At least One amount of product have to order!", Toast.LENGTH_SHORT).show();

                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return ecoCartList.size();
    }



    /**
     * Holds one cart row's views. The plus and minus controls are TextViews used as buttons.
     */
    public class EcoCartProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView ecoCartProductImage;
        private TextView ecoCartProductName;
        private TextView ecoCartProductPrice;
        private TextView ecoCartProductQty;
        private TextView ecoCartProductQtyAdd;
        private TextView ecoCartProductQtyRemove;
        private ImageView ecoRemoveSingleCart;


        public EcoCartProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoCartProductImage = itemView.findViewById(R.id.eco_cart_product_image);
            ecoCartProductName = itemView.findViewById(R.id.eco_cart_product_name);
            ecoCartProductPrice = itemView.findViewById(R.id.eco_cart_product_price);
            ecoCartProductQty = itemView.findViewById(R.id.eco_cart_product_qty);
            ecoCartProductQtyAdd = itemView.findViewById(R.id.eco_add_cart_qty);
            ecoCartProductQtyRemove = itemView.findViewById(R.id.eco_remove_cart_qty);
            ecoRemoveSingleCart = itemView.findViewById(R.id.eco_remove_single_cart);

        }
    }
}
