package com.alvaDex.artificial_soft.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvaDex.artificial_soft.R;

/**
 * Fills the four TextView fields of one order row from its view. unbind clears them again.
 */
public class OrderListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.MyViewHolder target;

  @UiThread
  public OrderListAdapter$MyViewHolder_ViewBinding(OrderListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not a TextView.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.orderSL, "field 'textViewSL'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.orderDate, "field 'orderDate'", TextView.class);
    target.orderCost = Utils.findRequiredViewAsType(source, R.id.orderCost, "field 'orderCost'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.MyViewHolder target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding reads as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.orderDate = null;
    target.orderCost = null;
    target.orderStatus = null;
  }
}
