/*
 * Looks up the fragment's RecyclerView in the given root view when constructed and stores it in
 * the fragment's field; unbind clears that field again.
 */
package com.alvaDex.artificial_soft.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvaDex.artificial_soft.R;

public class GenerationFragment_ViewBinding implements Unbinder {
  private GenerationFragment target;

  public GenerationFragment_ViewBinding(GenerationFragment target, View source) {
    this.target = target;

    target.recyclerViewGen = Utils.findRequiredViewAsType(source, R.id.rv_generation, "field 'recyclerViewGen'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationFragment target = this.target;
    // A second unbind throws here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGen = null;
  }
}
