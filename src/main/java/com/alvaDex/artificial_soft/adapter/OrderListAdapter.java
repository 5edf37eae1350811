/*
 * Shows a list of orders in a RecyclerView with a serial number, date, cost and status per row. A
 * click on a row opens OrderDetailsActivity for that order. Binding the last row calls the
 * listener set through setOnBottomReachedListener, so the caller can load more orders. The list is
 * held by reference and read on each bind and count.
 */
package com.alvaDex.artificial_soft.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvaDex.artificial_soft.R;
import com.alvaDex.artificial_soft.activity.OrderDetailsActivity;
import com.alvaDex.artificial_soft.interfaces.OnBottomReachedListener;
import com.alvaDex.artificial_soft.model.OrderListModel;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {
    private List<OrderListModel> gdList;

    private Context context;
    /**
     * This is called without a null check, so it must be set before the last row is bound.
     */
    OnBottomReachedListener onBottomReachedListener;

    public OrderListAdapter(List<OrderListModel> gdList, Context context) {
        this.gdList = gdList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_list,parent,false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.orderSL)
        TextView textViewSL;
        @BindView(R.id.orderDate)
        TextView orderDate;
        @BindView(R.id.orderCost)
        TextView orderCost;
        @BindView(R.id.orderStatus)
        TextView orderStatus;


        public MyViewHolder(View view)
        {
            super(view);

            ButterKnife.bind(this,view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position)
    {

        // This fires whenever the last row is bound, including rebinds after scrolling. With 10
        // orders, binding position 9 calls onBottomReached(9).
        if (position==gdList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        // This is final so the click listener below can capture the order shown in this row.
        final OrderListModel dList = gdList.get(position);

        holder.textViewSL.setText(String.valueOf(position+1));
        holder.orderDate.setText(dList.getDate());
        holder.orderCost.setText(dList.getCost());
        holder.orderStatus.setText(dList.getStatus());

        // Each bind replaces the row's click listener, so a recycled row opens the order it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, OrderDetailsActivity.class);
                // The details screen receives the order id under the key "orderId".
                intent.putExtra("orderId",dList.getID());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return gdList.size();
    }
}
