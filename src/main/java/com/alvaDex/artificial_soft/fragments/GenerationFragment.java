package com.alvaDex.artificial_soft.fragments;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class GenerationFragment extends Fragment {
    RecyclerView recyclerViewGen;
}
