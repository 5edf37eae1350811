package com.alvaDex.artificial_soft.fragments;

import androidx.fragment.app.Fragment;

public class WithdrawReportFragment extends Fragment {
}
