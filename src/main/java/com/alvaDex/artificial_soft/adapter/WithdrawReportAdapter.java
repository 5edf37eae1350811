/*
 * Shows withdraw report entries in a RecyclerView, one row per entry. Each row has six labelled
 * fields: id, requested amount, charge, status, withdrawn amount and date. Binding the last row
 * calls the bottom-reached listener so the caller can fetch further entries. The list passed in is
 * kept by reference and read on each bind and count.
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
import com.alvaDex.artificial_soft.interfaces.OnBottomReachedListener;
import com.alvaDex.artificial_soft.model.WithdrawReportDataListModel;

import java.util.List;

public class WithdrawReportAdapter extends RecyclerView.Adapter<WithdrawReportAdapter.MyViewAdapter>
{
    /**
     * The list is held by reference; whoever appends to it must notify the adapter so getItemCount
     * picks up the new size.
     */
    List<WithdrawReportDataListModel> dataModel;
    Context context;
    /**
     * onBindViewHolder calls this without a null check, so setOnBottomReachedListener must run
     * before the last row is bound.
     */
    OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public WithdrawReportAdapter(List<WithdrawReportDataListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public class MyViewAdapter extends  RecyclerView.ViewHolder
    {
        @BindView(R.id.txt_rowWithdrawReport_ID)
        TextView textViewID;
        @BindView(R.id.txt_rowWithdraw_ReqAmount)
        TextView textViewReqAmount;
        @BindView(R.id.txt_rowWithdrawReport_Charge)
        TextView textViewCharge;
        @BindView(R.id.txt_rowWithdrawReport_Status)
        TextView textViewStatus;
        @BindView(R.id.txt_rowWithdrawReport_WithdrawAmo)
        TextView textViewWithdrawAmount;
        @BindView(R.id.txt_rowWithdrawReport_Date)
        TextView textViewDate;

        public MyViewAdapter(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_withdraw_report,parent,false);

        return new MyViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position)
    {
        // The check is against the current list size, so after more entries are appended, the new
        // last row triggers the listener again. With 20 entries it fires at position 19.
        if (position==dataModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
         WithdrawReportDataListModel model = dataModel.get(position);

        // Each value is joined to a fixed label, for example id 7 shows "ID: 7".
        holder.textViewID.setText("ID: "+model.getId());
        holder.textViewReqAmount.setText("Request: "+model.getRequest());
        holder.textViewCharge.setText("Charge: "+model.getCharge());
        holder.textViewStatus.setText("Status: "+model.getStatus());
        holder.textViewWithdrawAmount.setText("Withdraw: "+model.getWithdraw());
        holder.textViewDate.setText("Date: "+model.getDate());

    }

    @Override
    public int getItemCount()
    {
        // An empty list gives 0 rows, so no bind runs and the bottom-reached listener is never
        // called.
        return dataModel.size();
    }


}
