/*
 * Fills six view fields of an IncomeBalanceFragment from its root view in a single constructor
 * pass, then lets unbind null all of them again. Binding and unbinding are a pair: the constructor
 * must run before unbind, and unbind works only once.
 */
package com.alvaDex.artificial_soft.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvaDex.artificial_soft.R;

public class IncomeBalanceFragment_ViewBinding implements Unbinder {
  private IncomeBalanceFragment target;

  public IncomeBalanceFragment_ViewBinding(IncomeBalanceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that message.
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_IncomeStatusLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_IncomeStatusDate, "field 'textViewDate'", TextView.class);
    target.recyclerViewAccountBalance = Utils.findRequiredViewAsType(source, R.id.rv_accountBlance, "field 'recyclerViewAccountBalance'", RecyclerView.class);
    target.recyclerViewIncomeBalace = Utils.findRequiredViewAsType(source, R.id.rv_incomeBlance, "field 'recyclerViewIncomeBalace'", RecyclerView.class);
    target.recyclerViewExpenseBalace = Utils.findRequiredViewAsType(source, R.id.rv_expenseBlance, "field 'recyclerViewExpenseBalace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind fail at the check above.
    this.target = null;

    // Dropping the view references lets the views be released while the fragment object itself
    // lives on.
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.recyclerViewAccountBalance = null;
    target.recyclerViewIncomeBalace = null;
    target.recyclerViewExpenseBalace = null;
  }
}
