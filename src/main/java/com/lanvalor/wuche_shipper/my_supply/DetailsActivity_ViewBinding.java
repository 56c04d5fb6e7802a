/*
 * Connects the views of a loaded layout to fields of a DetailsActivity and sends taps on six of
 * those views to the activity's onClick, following ButterKnife's Unbinder contract. The
 * constructor finds each view by resource id under the given root, casts it to the field's type
 * and stores it on the target. Views that get a click listener are also kept in private fields
 * here, so unbind can reach them later. unbind undoes the work: it nulls each field the
 * constructor assigned, detaches the six listeners and drops the target, so it runs once per
 * binder, after the constructor.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Generic over T, so the binder can fill DetailsActivity or a subclass of it. The fields are
 * assigned directly, so they must be visible from this package on the activity.
 */
public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null here to tell that it has
   * already run.
   */
  protected T target;

  /**
   * These six fields hold the views that got listeners, apart from the target's fields. cl_loadQR
   * and cl_unloadQR have no target field, and unbind nulls the target's fields before it detaches
   * listeners, so these references are the only way back to the views.
   */
  private View clLoadQRView;

  private View ivUnloadQRView;

  private View clUnloadQRView;

  private View ivLoadQRView;

  private View rlAttachmentImgView;

  private View rlAttachmentPDFView;

  /**
   * Touches views, so it must run on the main thread after the layout holding every id below has
   * been inflated into source.
   */
  @UiThread
  public DetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one looked-up instance is
    // cast, stored and given its listener.
    View view;
    // findRequiredViewAsType looks up and casts in one step and throws if the id is absent or the
    // view has another type; the quoted string only names the field in that error message.
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.tv_shipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipperAddress, "field 'tv_shipperAddress'", TextView.class);
    target.tv_consigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'tv_consigneeAddress'", TextView.class);
    target.tv_shipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipperName, "field 'tv_shipperName'", TextView.class);
    target.tv_shipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipperPhone, "field 'tv_shipperPhone'", TextView.class);
    target.tv_consigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tv_consigneeName'", TextView.class);
    target.tv_consigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consigneePhone, "field 'tv_consigneePhone'", TextView.class);
    target.tv_coalTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coalTypeName, "field 'tv_coalTypeName'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_coalName = Utils.findRequiredViewAsType(source, R.id.tv_coalName, "field 'tv_coalName'", TextView.class);
    target.tv_coalPrice = Utils.findRequiredViewAsType(source, R.id.tv_coalPrice, "field 'tv_coalPrice'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_lastLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastLoadingTime, "field 'tv_lastLoadingTime'", TextView.class);
    target.tv_lastUnloadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastUnloadingTime, "field 'tv_lastUnloadingTime'", TextView.class);
    target.tv_limitWastageAmount = Utils.findRequiredViewAsType(source, R.id.tv_limitWastageAmount, "field 'tv_limitWastageAmount'", TextView.class);
    target.tv_NumberOfCarsRequired = Utils.findRequiredViewAsType(source, R.id.tv_NumberOfCarsRequired, "field 'tv_NumberOfCarsRequired'", TextView.class);
    target.tv_numberOfMissCars = Utils.findRequiredViewAsType(source, R.id.tv_numberOfMissCars, "field 'tv_numberOfMissCars'", TextView.class);
    target.tv_lastWeight = Utils.findRequiredViewAsType(source, R.id.tv_lastWeight, "field 'tv_lastWeight'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_totalPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.tv_totalPriceOfGoods, "field 'tv_totalPriceOfGoods'", TextView.class);
    // Row containers are bound apart from the text views inside them, so the activity can act on a
    // whole row as well as on its value.
    target.rl_insuredAmount = Utils.findRequiredViewAsType(source, R.id.rl_insuredAmount, "field 'rl_insuredAmount'", RelativeLayout.class);
    target.tv_insuredAmount = Utils.findRequiredViewAsType(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
    target.tv_unitPriceIncludingTax = Utils.findRequiredViewAsType(source, R.id.tv_unitPriceIncludingTax, "field 'tv_unitPriceIncludingTax'", TextView.class);
    target.rl_highestPrice = Utils.findRequiredViewAsType(source, R.id.rl_highestPrice, "field 'rl_highestPrice'", RelativeLayout.class);
    target.tv_highestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highestPrice, "field 'tv_highestPrice'", TextView.class);
    target.rl_maximumTaxIncludedPrice = Utils.findRequiredViewAsType(source, R.id.rl_maximumTaxIncludedPrice, "field 'rl_maximumTaxIncludedPrice'", RelativeLayout.class);
    target.tv_maximumTaxIncludedPrice = Utils.findRequiredViewAsType(source, R.id.tv_maximumTaxIncludedPrice, "field 'tv_maximumTaxIncludedPrice'", TextView.class);
    target.tv_allFee = Utils.findRequiredViewAsType(source, R.id.tv_allFee, "field 'tv_allFee'", TextView.class);
    target.tv_taxFee = Utils.findRequiredViewAsType(source, R.id.tv_taxFee, "field 'tv_taxFee'", TextView.class);
    target.tv_taxPayFee = Utils.findRequiredViewAsType(source, R.id.tv_taxPayFee, "field 'tv_taxPayFee'", TextView.class);
    target.tv_pushTargetName = Utils.findRequiredViewAsType(source, R.id.tv_pushTargetName, "field 'tv_pushTargetName'", TextView.class);
    target.tv_pushVehicleUse = Utils.findRequiredViewAsType(source, R.id.tv_pushVehicleUse, "field 'tv_pushVehicleUse'", TextView.class);
    target.tv_billingTypeName = Utils.findRequiredViewAsType(source, R.id.tv_billingTypeName, "field 'tv_billingTypeName'", TextView.class);
    target.rl_upstreamName = Utils.findRequiredViewAsType(source, R.id.rl_upstreamName, "field 'rl_upstreamName'", RelativeLayout.class);
    target.tv_upstreamName = Utils.findRequiredViewAsType(source, R.id.tv_upstreamName, "field 'tv_upstreamName'", TextView.class);
    target.rl_inFee = Utils.findRequiredViewAsType(source, R.id.rl_inFee, "field 'rl_inFee'", RelativeLayout.class);
    target.tv_inFee = Utils.findRequiredViewAsType(source, R.id.tv_inFee, "field 'tv_inFee'", TextView.class);
    target.tv_isOftenOrder = Utils.findRequiredViewAsType(source, R.id.tv_isOftenOrder, "field 'tv_isOftenOrder'", TextView.class);
    target.rl_numberOfMissCars = Utils.findRequiredViewAsType(source, R.id.rl_numberOfMissCars, "field 'rl_numberOfMissCars'", RelativeLayout.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
    target.tv_insuranceFee = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee, "field 'tv_insuranceFee'", TextView.class);
    target.ll_QR = Utils.findRequiredViewAsType(source, R.id.ll_QR, "field 'll_QR'", LinearLayout.class);
    target.el_loadQR = Utils.findRequiredViewAsType(source, R.id.el_loadQR, "field 'el_loadQR'", ExpandableLayout.class);
    target.el_unloadQR = Utils.findRequiredViewAsType(source, R.id.el_unloadQR, "field 'el_unloadQR'", ExpandableLayout.class);
    target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    // Here the lookup is split into findRequiredView and castView because the raw View is also
    // needed for the listener and for unbind. The description names both the field and the method,
    // so an error points at both.
    view = Utils.findRequiredView(source, R.id.iv_loadQR, "field 'iv_loadQR' and method 'onClick'");
    target.iv_loadQR = Utils.castView(view, R.id.iv_loadQR, "field 'iv_loadQR'", ImageView.class);
    ivLoadQRView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just passed on, so
    // a fast double tap reaches onClick once. Each listener here forwards the tapped view, and
    // onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, not this.target, so this listener would still
        // reach the activity after unbind clears the field; unbind removes the listener to stop
        // that.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unloadQR, "field 'iv_unloadQR' and method 'onClick'");
    target.iv_unloadQR = Utils.castView(view, R.id.iv_unloadQR, "field 'iv_unloadQR'", ImageView.class);
    ivUnloadQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the field names differ from the ids (returnLayout is bound to ll_returnLayout),
    // so renaming a layout id means changing the R.id here, not the field.
    target.returnLayout = Utils.findRequiredViewAsType(source, R.id.ll_returnLayout, "field 'returnLayout'", LinearLayout.class);
    target.returnShipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_returnShipperAddress, "field 'returnShipperAddress'", TextView.class);
    target.returnConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_returnConsigneeAddress, "field 'returnConsigneeAddress'", TextView.class);
    target.returnShipperName = Utils.findRequiredViewAsType(source, R.id.tv_returnShipperName, "field 'returnShipperName'", TextView.class);
    target.returnShipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_returnShipperPhone, "field 'returnShipperPhone'", TextView.class);
    target.returnConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_returnConsigneeName, "field 'returnConsigneeName'", TextView.class);
    target.returnConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_returnConsigneePhone, "field 'returnConsigneePhone'", TextView.class);
    target.boxNum = Utils.findRequiredViewAsType(source, R.id.tv_boxNum, "field 'boxNum'", TextView.class);
    target.isInvoice = Utils.findRequiredViewAsType(source, R.id.tv_isInvoice, "field 'isInvoice'", TextView.class);
    // The attachment rows are both a field on the activity and a click target; a tap passes the
    // RelativeLayout itself to onClick.
    view = Utils.findRequiredView(source, R.id.rl_attachmentImg, "field 'attachmentImg' and method 'onClick'");
    target.attachmentImg = Utils.castView(view, R.id.rl_attachmentImg, "field 'attachmentImg'", RelativeLayout.class);
    rlAttachmentImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attachmentPDF, "field 'attachmentPDF' and method 'onClick'");
    target.attachmentPDF = Utils.castView(view, R.id.rl_attachmentPDF, "field 'attachmentPDF'", RelativeLayout.class);
    rlAttachmentPDFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener only, with no target field: the activity sees this view only as the View passed to
    // onClick. Its error description therefore names just the method.
    view = Utils.findRequiredView(source, R.id.cl_loadQR, "method 'onClick'");
    clLoadQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as cl_loadQR above; both views share the one onClick entry point, so their ids are what
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.cl_unloadQR, "method 'onClick'");
    clUnloadQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before the check makes a second call fail at once with
    // IllegalStateException instead of partly clearing state.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the view hierarchy be freed while the activity object may live on;
    // after this, any of these fields reads as null, so activity code running after unbind must
    // not touch them.
    target.tv_carNumber = null;
    target.tv_shipperAddress = null;
    target.tv_consigneeAddress = null;
    target.tv_shipperName = null;
    target.tv_shipperPhone = null;
    target.tv_consigneeName = null;
    target.tv_consigneePhone = null;
    target.tv_coalTypeName = null;
    target.tv_weight = null;
    target.tv_coalName = null;
    target.tv_coalPrice = null;
    target.tv_price = null;
    target.tv_lastLoadingTime = null;
    target.tv_lastUnloadingTime = null;
    target.tv_limitWastageAmount = null;
    target.tv_NumberOfCarsRequired = null;
    target.tv_numberOfMissCars = null;
    target.tv_lastWeight = null;
    target.tv_distance = null;
    target.tv_totalPriceOfGoods = null;
    target.rl_insuredAmount = null;
    target.tv_insuredAmount = null;
    target.tv_unitPriceIncludingTax = null;
    target.rl_highestPrice = null;
    target.tv_highestPrice = null;
    target.rl_maximumTaxIncludedPrice = null;
    target.tv_maximumTaxIncludedPrice = null;
    target.tv_allFee = null;
    target.tv_taxFee = null;
    target.tv_taxPayFee = null;
    target.tv_pushTargetName = null;
    target.tv_pushVehicleUse = null;
    target.tv_billingTypeName = null;
    target.rl_upstreamName = null;
    target.tv_upstreamName = null;
    target.rl_inFee = null;
    target.tv_inFee = null;
    target.tv_isOftenOrder = null;
    target.rl_numberOfMissCars = null;
    target.tv_industry = null;
    target.rl_layout = null;
    target.tv_transportType = null;
    target.tv_insuranceFee = null;
    target.ll_QR = null;
    target.el_loadQR = null;
    target.el_unloadQR = null;
    target.iv_arrow1 = null;
    target.iv_arrow2 = null;
    target.iv_loadQR = null;
    target.iv_unloadQR = null;
    target.returnLayout = null;
    target.returnShipperAddress = null;
    target.returnConsigneeAddress = null;
    target.returnShipperName = null;
    target.returnShipperPhone = null;
    target.returnConsigneeName = null;
    target.returnConsigneePhone = null;
    target.boxNum = null;
    target.isInvoice = null;
    target.attachmentImg = null;
    target.attachmentPDF = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // the anonymous listener, which still holds the activity through the captured constructor
    // parameter.
    ivLoadQRView.setOnClickListener(null);
    ivLoadQRView = null;
    ivUnloadQRView.setOnClickListener(null);
    ivUnloadQRView = null;
    rlAttachmentImgView.setOnClickListener(null);
    rlAttachmentImgView = null;
    rlAttachmentPDFView.setOnClickListener(null);
    rlAttachmentPDFView = null;
    // The two container views are cleared last, in the same way, even though they never had a
    // target field to null.
    clLoadQRView.setOnClickListener(null);
    clLoadQRView = null;
    clUnloadQRView.setOnClickListener(null);
    clUnloadQRView = null;

    // Clearing target last marks the binder as used up, so any later unbind call throws rather
    // than running a second time.
    this.target = null;
  }
}
