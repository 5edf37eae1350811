package com.alvaDex.artificial_soft.fragments;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class IncomeBalanceFragment extends Fragment {
    ImageView imageViewCompanyLogo;
    TextView textViewCompanyName;
    TextView textViewDate;
    RecyclerView recyclerViewAccountBalance;
    RecyclerView recyclerViewIncomeBalace;
    RecyclerView recyclerViewExpenseBalace;
}
