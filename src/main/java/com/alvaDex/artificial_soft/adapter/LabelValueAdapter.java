/*
 * Shows a list of string maps as two-part rows, with the "title" entry as the label and the
 * "amount" entry as the value.
 */
package com.alvaDex.artificial_soft.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaDex.artificial_soft.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of a member report (accounts, income, expense, generation): each its title and amount.
 */
public class LabelValueAdapter extends RecyclerView.Adapter<LabelValueAdapter.LabelValueViewHolder> {

    private List<Map<String, String>> rows;

    /**
     * Keeps the caller's list; its rows are read at bind time.
     */
    public LabelValueAdapter(List<Map<String, String>> rows) {
        this.rows = rows;
    }

    @NonNull
    @Override
    public LabelValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_label_value, parent, false);
        return new LabelValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelValueViewHolder holder, int position) {
        // A map without the key gives null, which TextView shows as empty text.
        holder.label.setText(rows.get(position).get("title"));
        holder.value.setText(rows.get(position).get("amount"));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class LabelValueViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        TextView value;

        public LabelValueViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txt_rowLabel);
            value = itemView.findViewById(R.id.txt_rowValue);
        }
    }
}
