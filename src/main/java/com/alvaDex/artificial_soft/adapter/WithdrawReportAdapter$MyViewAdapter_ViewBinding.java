/*
 * Binds the six TextViews of a withdraw-report row holder to views found by id under the row's
 * root. It also releases them when unbind is called. All lookups happen in the constructor. After
 * one unbind, the binding is spent and a second call throws.
 */
package com.alvaDex.artificial_soft.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvaDex.artificial_soft.R;

public class WithdrawReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private WithdrawReportAdapter.MyViewAdapter target;

  @UiThread
  public WithdrawReportAdapter$MyViewAdapter_ViewBinding(WithdrawReportAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so the row
    // layout must contain all six ids.
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_ID, "field 'textViewID'", TextView.class);
    target.textViewReqAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdraw_ReqAmount, "field 'textViewReqAmount'", TextView.class);
    target.textViewCharge = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Charge, "field 'textViewCharge'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Status, "field 'textViewStatus'", TextView.class);
    target.textViewWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_WithdrawAmo, "field 'textViewWithdrawAmount'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Date, "field 'textViewDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawReportAdapter.MyViewAdapter target = this.target;
    // Clearing the target first makes a repeated unbind fail here rather than touch the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.textViewID = null;
    target.textViewReqAmount = null;
    target.textViewCharge = null;
    target.textViewStatus = null;
    target.textViewWithdrawAmount = null;
    target.textViewDate = null;
  }
}
