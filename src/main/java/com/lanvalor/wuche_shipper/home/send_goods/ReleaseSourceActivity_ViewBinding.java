/*
 * Binds the views of a release-source screen layout into fields of a ReleaseSourceActivity and
 * sends clicks on a fixed set of those views to the activity's single onClick(View) method. The
 * constructor looks up each view by resource id under the given root view, casts it to the field's
 * type and stores it on the target. For each clickable view it also keeps its own reference and
 * installs a DebouncingOnClickListener that forwards the clicked view. unbind() undoes this once:
 * it nulls the target's fields, removes every listener through the references kept here, and
 * clears target so a second call fails.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The type parameter lets the same binding fill the fields of ReleaseSourceActivity or any
 * subclass of it. Implementing ButterKnife's Unbinder gives the holder one call, unbind(), to
 * release everything the constructor set up.
 */
public class ReleaseSourceActivity_ViewBinding<T extends ReleaseSourceActivity> implements Unbinder {
  /**
   * The object whose fields are filled in. It is non-null from construction until unbind()
   * finishes, and a null value is how unbind() detects that bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field below holds a view that got a click listener. unbind() uses these
   * references rather than the target's fields because several clickable views, from ll_layout1
   * onward, have no field on the target at all.
   */
  private View tvRightTextView;

  private View tvCargoUnitView;

  private View tvReasonableLossUnitView;

  private View tvFreightUnitView;

  private View tvCarTypeView;

  private View tvInsuredAmountView;

  private View tvBillingMethodView;

  /**
   * A layout container, not a text view; whole rows are made clickable so a tap anywhere in the
   * row reaches onClick.
   */
  private View llAddressLayoutView;

  private View btnPlaceOrderView;

  private View tvCommentSitView;

  private View llLayoutView;

  private View llReturnAddressLayoutView;

  private View llLayout1View;

  /**
   * Together with llTimeLayout2View, holds the two time-row containers. Their clicks are forwarded
   * but the target gets no field for them; only the inner tv_startTime and tv_endTime text views
   * are bound as fields.
   */
  private View llTimeLayout1View;

  private View llTimeLayout2View;

  private View rlAddRouteView;

  private View llDesignatedDriverView;

  private View llUpstreamCustomerLayoutView;

  private View tvFrequentShipmentsView;

  private View tvAgreementView;

  private View tvOcrView;

  private View llTransportTypeView;

  private View llEnclosureView;

  private View llPicView;

  /**
   * Must run on the UI thread, after the target's layout is inflated so that source contains every
   * id used here. Each lookup is required: if an id is absent or its view has the wrong type,
   * ButterKnife throws an exception whose message uses the quoted description, such as "field
   * 'check_other'", to name the culprit.
   */
  @UiThread
  public ReleaseSourceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.check_other = Utils.findRequiredViewAsType(source, R.id.check_other, "field 'check_other'", CheckBox.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    // Shared temporary that holds each clickable view between its lookup, its cast, its saved
    // reference and its listener installation.
    View view;
    // For a view that is both a field and a click source, the lookup is done once with a
    // description naming both. castView then checks the type on that same instance, so the
    // target's field and the private reference point to one View.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a post to the main thread. A burst of taps on any of these views before
    // that post runs therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped. Every handler forwards to the same target.onClick, so
        // that method has to tell the sources apart, for example by p0's id.
        target.onClick(p0);
      }
    });
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.et_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_cargoNumber, "field 'et_cargoNumber'", EditText.class);
    // Unit selector for the cargo quantity entered in et_cargoNumber just above. It is both read
    // as a field and clickable.
    view = Utils.findRequiredView(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit' and method 'onClick'");
    target.tv_cargoUnit = Utils.castView(view, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
    tvCargoUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_unitPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.et_unitPriceOfGoods, "field 'et_unitPriceOfGoods'", EditText.class);
    target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
    target.et_reasonableLoss = Utils.findRequiredViewAsType(source, R.id.et_reasonableLoss, "field 'et_reasonableLoss'", EditText.class);
    // Loss-unit selector, wired the same way as the cargo unit: bound as a field and forwarded to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit' and method 'onClick'");
    target.tv_reasonableLossUnit = Utils.castView(view, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit'", TextView.class);
    tvReasonableLossUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_freightUnitPrice, "field 'et_freightUnitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_freightUnit, "field 'tv_freightUnit' and method 'onClick'");
    target.tv_freightUnit = Utils.castView(view, R.id.tv_freightUnit, "field 'tv_freightUnit'", TextView.class);
    tvFreightUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_carNumber = Utils.findRequiredViewAsType(source, R.id.et_carNumber, "field 'et_carNumber'", EditText.class);
    // Bound only as a field, with no listener here. Any reaction to this switch changing state has
    // to be attached by the activity itself, and the same holds for sc_switch2, sc_switch3,
    // switch4 and switch5.
    target.sc_switch1 = Utils.findRequiredViewAsType(source, R.id.sc_switch1, "field 'sc_switch1'", SwitchCompat.class);
    target.ll_insured = Utils.findRequiredViewAsType(source, R.id.ll_insured, "field 'll_insured'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tv_carType' and method 'onClick'");
    target.tv_carType = Utils.castView(view, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Insured-amount view, bound and clickable in the same way as the other selectors.
    view = Utils.findRequiredView(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount' and method 'onClick'");
    target.tv_insuredAmount = Utils.castView(view, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
    tvInsuredAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billingMethod, "field 'tv_billingMethod' and method 'onClick'");
    target.tv_billingMethod = Utils.castView(view, R.id.tv_billingMethod, "field 'tv_billingMethod'", TextView.class);
    tvBillingMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sc_switch2 = Utils.findRequiredViewAsType(source, R.id.sc_switch2, "field 'sc_switch2'", SwitchCompat.class);
    target.tv_highestOfferUnit = Utils.findRequiredViewAsType(source, R.id.tv_highestOfferUnit, "field 'tv_highestOfferUnit'", TextView.class);
    // The whole address container is the click target, while the shipper and consignee text views
    // inside it, bound below, are plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.ll_addressLayout, "field 'll_addressLayout' and method 'onClick'");
    target.ll_addressLayout = Utils.castView(view, R.id.ll_addressLayout, "field 'll_addressLayout'", LinearLayout.class);
    llAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipperName, "field 'tv_shipperName'", TextView.class);
    target.tv_shipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipperPhone, "field 'tv_shipperPhone'", TextView.class);
    target.tv_shipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipperAddress, "field 'tv_shipperAddress'", TextView.class);
    target.tv_consigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tv_consigneeName'", TextView.class);
    target.tv_consigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consigneePhone, "field 'tv_consigneePhone'", TextView.class);
    target.tv_consigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'tv_consigneeAddress'", TextView.class);
    target.sc_switch3 = Utils.findRequiredViewAsType(source, R.id.sc_switch3, "field 'sc_switch3'", SwitchCompat.class);
    target.ll_highestOfferLayout = Utils.findRequiredViewAsType(source, R.id.ll_highestOfferLayout, "field 'll_highestOfferLayout'", LinearLayout.class);
    target.et_highestOffer = Utils.findRequiredViewAsType(source, R.id.et_highestOffer, "field 'et_highestOffer'", EditText.class);
    // The field name mCheckBox differs from the id checkbox. The description string carries the
    // field name, so an error message names the Java field, not the layout id.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.tv_designatedDriver = Utils.findRequiredViewAsType(source, R.id.tv_designatedDriver, "field 'tv_designatedDriver'", TextView.class);
    target.tv_upstreamCustomer = Utils.findRequiredViewAsType(source, R.id.tv_upstreamCustomer, "field 'tv_upstreamCustomer'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.et_inFee = Utils.findRequiredViewAsType(source, R.id.et_inFee, "field 'et_inFee'", EditText.class);
    target.et_coalName = Utils.findRequiredViewAsType(source, R.id.et_coalName, "field 'et_coalName'", EditText.class);
    // The place-order button goes through the same debounced onClick as every other clickable
    // here. A fast double tap on it, or a tap on another bound view just before it, therefore
    // yields a single onClick call.
    view = Utils.findRequiredView(source, R.id.btn_placeOrder, "field 'btn_placeOrder' and method 'onClick'");
    target.btn_placeOrder = Utils.castView(view, R.id.btn_placeOrder, "field 'btn_placeOrder'", Button.class);
    btnPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commentSit, "field 'tv_commentSit' and method 'onClick'");
    target.tv_commentSit = Utils.castView(view, R.id.tv_commentSit, "field 'tv_commentSit'", TextView.class);
    tvCommentSitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_addRoute = Utils.findRequiredViewAsType(source, R.id.tv_addRoute, "field 'tv_addRoute'", TextView.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.ll_layout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'll_layout3'", LinearLayout.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    // Clickable container kept both as the target's ll_layout field and as llLayoutView. The
    // neighbouring ll_layout2 and ll_layout3 are fields only.
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'll_layout' and method 'onClick'");
    target.ll_layout = Utils.castView(view, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    llLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
    // switch4 and switch5 are bound from ids sc_switch4 and sc_switch5. The id and the field name
    // differ here too, and renaming either side means updating this line.
    target.switch4 = Utils.findRequiredViewAsType(source, R.id.sc_switch4, "field 'switch4'", SwitchCompat.class);
    target.switch5 = Utils.findRequiredViewAsType(source, R.id.sc_switch5, "field 'switch5'", SwitchCompat.class);
    // The return-trip address row, mirroring ll_addressLayout. Its field is returnAddressLayout,
    // while the id keeps the ll_ prefix.
    view = Utils.findRequiredView(source, R.id.ll_returnAddressLayout, "field 'returnAddressLayout' and method 'onClick'");
    target.returnAddressLayout = Utils.castView(view, R.id.ll_returnAddressLayout, "field 'returnAddressLayout'", LinearLayout.class);
    llReturnAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.returnShipperName = Utils.findRequiredViewAsType(source, R.id.tv_returnShipperName, "field 'returnShipperName'", TextView.class);
    target.returnShipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_returnShipperPhone, "field 'returnShipperPhone'", TextView.class);
    target.returnShipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_returnShipperAddress, "field 'returnShipperAddress'", TextView.class);
    target.returnConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_returnConsigneeName, "field 'returnConsigneeName'", TextView.class);
    target.returnConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_returnConsigneePhone, "field 'returnConsigneePhone'", TextView.class);
    target.returnConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_returnConsigneeAddress, "field 'returnConsigneeAddress'", TextView.class);
    // boxNum is bound from id et_boxNum and is the last view that gets a target field. Everything
    // after this point is click-only.
    target.boxNum = Utils.findRequiredViewAsType(source, R.id.et_boxNum, "field 'boxNum'", EditText.class);
    // From here on, each view is looked up only to attach a listener, and its description says
    // just "method 'onClick'". The target never sees these views as fields, so the private
    // references are the only handles unbind() has to detach them.
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
    llLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timeLayout1, "method 'onClick'");
    llTimeLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timeLayout2, "method 'onClick'");
    llTimeLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-route row is the click target. tv_addRoute, bound earlier as a plain field, is its
    // text and gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_addRoute, "method 'onClick'");
    rlAddRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_designatedDriver, "method 'onClick'");
    llDesignatedDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upstreamCustomerLayout, "method 'onClick'");
    llUpstreamCustomerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frequentShipments, "method 'onClick'");
    tvFrequentShipmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ocr, "method 'onClick'");
    tvOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transportType, "method 'onClick'");
    llTransportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enclosure, "method 'onClick'");
    llEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'onClick'");
    llPicView = view;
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
    // Copied into a local so the null check and all the field clears below use one value of
    // target.
    T target = this.target;
    // this.target is set to null only at the end of this method, so any second call, or a call on
    // an instance whose target was cleared, stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field lets the activity drop its references to the view hierarchy. Any
    // activity code that touches these fields after unbind() will see null.
    target.check_other = null;
    target.mExpandableLayout = null;
    target.tv_right_text = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.tv_goodsName = null;
    target.et_cargoNumber = null;
    target.tv_cargoUnit = null;
    target.et_unitPriceOfGoods = null;
    target.tv_unitPrice = null;
    target.et_reasonableLoss = null;
    target.tv_reasonableLossUnit = null;
    target.et_freightUnitPrice = null;
    target.tv_freightUnit = null;
    target.et_carNumber = null;
    target.sc_switch1 = null;
    target.ll_insured = null;
    target.tv_carType = null;
    target.tv_insuredAmount = null;
    target.tv_billingMethod = null;
    target.sc_switch2 = null;
    target.tv_highestOfferUnit = null;
    target.ll_addressLayout = null;
    target.tv_shipperName = null;
    target.tv_shipperPhone = null;
    target.tv_shipperAddress = null;
    target.tv_consigneeName = null;
    target.tv_consigneePhone = null;
    target.tv_consigneeAddress = null;
    target.sc_switch3 = null;
    target.ll_highestOfferLayout = null;
    target.et_highestOffer = null;
    target.mCheckBox = null;
    target.tv_designatedDriver = null;
    target.tv_upstreamCustomer = null;
    target.tv_distance = null;
    target.et_inFee = null;
    target.et_coalName = null;
    target.btn_placeOrder = null;
    target.tv_commentSit = null;
    target.tv_addRoute = null;
    target.ll_layout2 = null;
    target.ll_layout3 = null;
    target.tv_industry = null;
    target.ll_layout = null;
    target.tv_transportType = null;
    target.switch4 = null;
    target.switch5 = null;
    target.returnAddressLayout = null;
    target.returnShipperName = null;
    target.returnShipperPhone = null;
    target.returnShipperAddress = null;
    target.returnConsigneeName = null;
    target.returnConsigneePhone = null;
    target.returnConsigneeAddress = null;
    target.boxNum = null;

    // Listeners are removed through the references this class kept. Clearing only the target's
    // fields would leave each view's DebouncingOnClickListener in place, and through it the
    // captured target.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvCargoUnitView.setOnClickListener(null);
    tvCargoUnitView = null;
    tvReasonableLossUnitView.setOnClickListener(null);
    tvReasonableLossUnitView = null;
    tvFreightUnitView.setOnClickListener(null);
    tvFreightUnitView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvInsuredAmountView.setOnClickListener(null);
    tvInsuredAmountView = null;
    tvBillingMethodView.setOnClickListener(null);
    tvBillingMethodView = null;
    llAddressLayoutView.setOnClickListener(null);
    llAddressLayoutView = null;
    btnPlaceOrderView.setOnClickListener(null);
    btnPlaceOrderView = null;
    tvCommentSitView.setOnClickListener(null);
    tvCommentSitView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
    llReturnAddressLayoutView.setOnClickListener(null);
    llReturnAddressLayoutView = null;
    // These click-only views have no target field, so the private reference cleared here is the
    // last one this binding holds for each of them.
    llLayout1View.setOnClickListener(null);
    llLayout1View = null;
    llTimeLayout1View.setOnClickListener(null);
    llTimeLayout1View = null;
    llTimeLayout2View.setOnClickListener(null);
    llTimeLayout2View = null;
    rlAddRouteView.setOnClickListener(null);
    rlAddRouteView = null;
    llDesignatedDriverView.setOnClickListener(null);
    llDesignatedDriverView = null;
    llUpstreamCustomerLayoutView.setOnClickListener(null);
    llUpstreamCustomerLayoutView = null;
    tvFrequentShipmentsView.setOnClickListener(null);
    tvFrequentShipmentsView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvOcrView.setOnClickListener(null);
    tvOcrView = null;
    llTransportTypeView.setOnClickListener(null);
    llTransportTypeView = null;
    llEnclosureView.setOnClickListener(null);
    llEnclosureView = null;
    llPicView.setOnClickListener(null);
    llPicView = null;

    // Done last, so target stays usable for the whole teardown; its null value then marks the
    // binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
