/*
 * Shows order line items in a RecyclerView, one row per list entry, with a serial number, name,
 * cost and quantity. The adapter keeps the list it was given and reads it on every count and bind.
 * onCreateViewHolder inflates a row and its holder fills its view fields through ButterKnife.
 * onBindViewHolder then copies one model's values into those fields.
 */
package com.alvaDex.artificial_soft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.model.OrderDatailsListModel;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.MyViewHolder>
{
    private List<OrderDatailsListModel> gdlModel;

    private Context context;

    public OrderDetailsAdapter(Context context, List<OrderDatailsListModel> gdlModel)
    {
        // The list is stored by reference, so later changes to it show up in getItemCount and
        // onBindViewHolder.
        this.gdlModel = gdlModel;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
       @BindView(R.id.detailsProductSL)
        TextView textViewSLNo;

       @BindView(R.id.detailsProductName)
        TextView detailsProductName;

       @BindView(R.id.detailsProductPrice)
        TextView detailsProductPrice;

       @BindView(R.id.detailsProductQty)
        TextView detailsProductQty;

        public MyViewHolder(View view)
        {
            super(view);

            // This fills the four @BindView fields; onBindViewHolder relies on them being
            // non-null.
            ButterKnife.bind(this,view);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The parent is passed so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_details,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        OrderDatailsListModel dList = gdlModel.get(position);

        // The serial number is one-based: the row at position 0 shows "1" and position 4 shows
        // "5".
        holder.textViewSLNo.setText(String.valueOf(position+1));
        holder.detailsProductName.setText(dList.getName());
        holder.detailsProductPrice.setText(dList.getCost());
        holder.detailsProductQty.setText(dList.getQuantity());

    }

    @Override
    public int getItemCount()
    {
        return gdlModel.size();
    }

}
