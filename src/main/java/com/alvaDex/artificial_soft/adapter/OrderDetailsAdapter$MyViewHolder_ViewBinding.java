/*
 * Binds the four TextViews of an order-details row holder to views looked up by id under the row's
 * root view, and releases them again. The constructor does every lookup up front. unbind can
 * succeed only once per binding; a second call throws.
 */
package com.alvaDex.artificial_soft.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvaDex.artificial_soft.R;

public class OrderDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.MyViewHolder target;

  @UiThread
  public OrderDetailsAdapter$MyViewHolder_ViewBinding(OrderDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView, so
    // layout ids and field types must stay in step.
    target.textViewSLNo = Utils.findRequiredViewAsType(source, R.id.detailsProductSL, "field 'textViewSLNo'", TextView.class);
    target.detailsProductName = Utils.findRequiredViewAsType(source, R.id.detailsProductName, "field 'detailsProductName'", TextView.class);
    target.detailsProductPrice = Utils.findRequiredViewAsType(source, R.id.detailsProductPrice, "field 'detailsProductPrice'", TextView.class);
    target.detailsProductQty = Utils.findRequiredViewAsType(source, R.id.detailsProductQty, "field 'detailsProductQty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind stops here and throws instead
    // of nulling a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSLNo = null;
    target.detailsProductName = null;
    target.detailsProductPrice = null;
    target.detailsProductQty = null;
  }
}
