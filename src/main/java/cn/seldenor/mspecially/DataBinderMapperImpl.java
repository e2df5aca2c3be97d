/*
 * Resolves bindings for this module's six layouts by turning a layout resource id into a local id
 * from 1 to 6 and checking the root view's tag before building the binding. Layout ids it does not
 * know return null, so the data-binding runtime can try the mappers listed in collectDependencies.
 * The two inner lookups serve the reverse directions: from a tag to a layout id, and from a BR id
 * to its variable name.
 */
package cn.seldenor.mspecially;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mspecially.databinding.SpeciallyActivityOrderDetailBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyFragmentMainBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyFragmentMainItemOrderBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyFragmentMainItemOrderRunningBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyItemPushImageBgBindingImpl;
import cn.seldenor.mspecially.databinding.SpeciallyItemPushPromptBgBindingImpl;

import app.binding.ids.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the special-car module's layouts (the order hall, its rows and the order detail) to their binding classes, both by layout resource id and by root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as "not this module's layout".
   */
  public static final int LAYOUT_SPECIALLYACTIVITYORDERDETAIL = 1;

  public static final int LAYOUT_SPECIALLYFRAGMENTMAIN = 2;

  public static final int LAYOUT_SPECIALLYFRAGMENTMAINITEMORDER = 3;

  public static final int LAYOUT_SPECIALLYFRAGMENTMAINITEMORDERRUNNING = 4;

  public static final int LAYOUT_SPECIALLYITEMPUSHIMAGEBG = 5;

  public static final int LAYOUT_SPECIALLYITEMPUSHPROMPTBG = 6;

  /**
   * Maps each layout resource id to its local id; filled once in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specially_activity_order_detail, LAYOUT_SPECIALLYACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specially_fragment_main, LAYOUT_SPECIALLYFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specially_fragment_main_item_order, LAYOUT_SPECIALLYFRAGMENTMAINITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specially_fragment_main_item_order_running, LAYOUT_SPECIALLYFRAGMENTMAINITEMORDERRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specially_item_push_image_bg, LAYOUT_SPECIALLYITEMPUSHIMAGEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.specially_item_push_prompt_bg, LAYOUT_SPECIALLYITEMPUSHPROMPTBG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every bound root is expected to carry the "layout/<name>_0" tag; an untagged root is an
      // error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SPECIALLYACTIVITYORDERDETAIL: {
          if ("layout/specially_activity_order_detail_0".equals(tag)) {
            return new SpeciallyActivityOrderDetailBindingImpl(component, view);
          }
          // A known layout whose root carries another tag throws instead of returning null, so the
          // view is not passed on to another mapper.
          throw new IllegalArgumentException("The tag for specially_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLYFRAGMENTMAIN: {
          if ("layout/specially_fragment_main_0".equals(tag)) {
            return new SpeciallyFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLYFRAGMENTMAINITEMORDER: {
          if ("layout/specially_fragment_main_item_order_0".equals(tag)) {
            return new SpeciallyFragmentMainItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_fragment_main_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLYFRAGMENTMAINITEMORDERRUNNING: {
          if ("layout/specially_fragment_main_item_order_running_0".equals(tag)) {
            return new SpeciallyFragmentMainItemOrderRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_fragment_main_item_order_running is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLYITEMPUSHIMAGEBG: {
          if ("layout/specially_item_push_image_bg_0".equals(tag)) {
            return new SpeciallyItemPushImageBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_item_push_image_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALLYITEMPUSHPROMPTBG: {
          if ("layout/specially_item_push_prompt_bg_0".equals(tag)) {
            return new SpeciallyItemPushPromptBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for specially_item_push_prompt_bg is invalid. Received: " + tag);
        }
      }
    }
    // Not one of this module's layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null view array binds nothing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag is checked. No binding is built from several root views for any of these
    // layouts, so the method ends with null.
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
    // A null tag, like an unknown one, gives layout id 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a BR id this module does not name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters, lpublic and order mappers, so layouts from those modules also
    // resolve when this mapper is used.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new cn.seldenor.order.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the BR variables the six layouts use, keyed by BR id, for convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.nullItem, "nullItem");
      sKeys.put(BR.orderBean, "orderBean");
      sKeys.put(BR.orderRuningBean, "orderRuningBean");
      sKeys.put(BR.promptItem, "promptItem");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Root tag to layout resource id, for getLayoutId; its keys match the tags getDataBinder
   * accepts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/specially_activity_order_detail_0", R.layout.specially_activity_order_detail);
      sKeys.put("layout/specially_fragment_main_0", R.layout.specially_fragment_main);
      sKeys.put("layout/specially_fragment_main_item_order_0", R.layout.specially_fragment_main_item_order);
      sKeys.put("layout/specially_fragment_main_item_order_running_0", R.layout.specially_fragment_main_item_order_running);
      sKeys.put("layout/specially_item_push_image_bg_0", R.layout.specially_item_push_image_bg);
      sKeys.put("layout/specially_item_push_prompt_bg_0", R.layout.specially_item_push_prompt_bg);
    }
  }
}
