/*
 * Turns an inflated row layout of this module into its binding object, and back. getDataBinder
 * maps the layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 4.
 * It then checks the root view's tag against the expected "layout/<name>_0" string before building
 * that layout's binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names the bindable variable ids, and
 * collectDependencies lists the base-adapters mapper alongside this one.
 */
package cn.seldenor.lpublic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.databinding.PersonaItemPaymentSelectBindingImpl;
import cn.seldenor.lpublic.databinding.PersonaItemWithdrawBindingImpl;
import cn.seldenor.lpublic.databinding.PublicCallcarRecycleMainOrderItemBindingImpl;
import cn.seldenor.lpublic.databinding.SpeciallyBilldetailItemBindingImpl;

import app.binding.ids.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the lpublic module's four row layouts to their binding classes, both by layout resource id
 * and by root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means "not one of this module's layouts".
   */
  public static final int LAYOUT_PERSONAITEMPAYMENTSELECT = 1;

  public static final int LAYOUT_PUBLICCALLCARRECYCLEMAINORDERITEM = 2;

  public static final int LAYOUT_SPECIALLYBILLDETAILITEM = 3;

  public static final int LAYOUT_PERSONAITEMWITHDRAW = 4;

  /**
   * Keyed by R.layout id; each value is one of the four local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.persona_item_payment_select, LAYOUT_PERSONAITEMPAYMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_callcar_recycle_main_order_item, LAYOUT_PUBLICCALLCARRECYCLEMAINORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specially_billdetail_item, LAYOUT_SPECIALLYBILLDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.persona_item_withdraw, LAYOUT_PERSONAITEMWITHDRAW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.specially_billdetail_item gives 3. A layout from another module gives
    // 0, skips the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its tag; a view without one throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PERSONAITEMPAYMENTSELECT: {
          // Only the exact "_0" tag is accepted; any other tag throws IllegalArgumentException
          // naming the tag it received.
          if ("layout/persona_item_payment_select_0".equals(tag)) {
            return new PersonaItemPaymentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for persona_item_payment_select is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCALLCARRECYCLEMAINORDERITEM: {
          if ("layout/public_callcar_recycle_main_order_item_0".equals(tag)) {
            return new PublicCallcarRecycleMainOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_callcar_recycle_main_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLYBILLDETAILITEM: {
          if ("layout/specially_billdetail_item_0".equals(tag)) {
            return new SpeciallyBilldetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_billdetail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONAITEMWITHDRAW: {
          if ("layout/persona_item_withdraw_0".equals(tag)) {
            return new PersonaItemWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for persona_item_withdraw is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, the only effect is throwing when the first view has no tag; otherwise
    // every path returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, since HashMap.get returns null for a missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside the five put below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is the single dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keyed by the ids in BR; these names are the variables the four row layouts bind.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.orderBean, "orderBean");
      sKeys.put(BR.paymentSelect, "paymentSelect");
      sKeys.put(BR.priceDetail, "priceDetail");
      sKeys.put(BR.item_withdraw_entity, "item_withdraw_entity");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must match the tag strings checked in getDataBinder exactly; renaming one means
     * changing both places.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/persona_item_payment_select_0", R.layout.persona_item_payment_select);
      sKeys.put("layout/public_callcar_recycle_main_order_item_0", R.layout.public_callcar_recycle_main_order_item);
      sKeys.put("layout/specially_billdetail_item_0", R.layout.specially_billdetail_item);
      sKeys.put("layout/persona_item_withdraw_0", R.layout.persona_item_withdraw);
    }
  }
}
