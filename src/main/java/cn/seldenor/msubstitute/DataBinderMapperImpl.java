/*
 * Maps the designated-driver module's two layouts, the order screen and the pricing form, to their
 * binding classes. getDataBinder turns a layout resource id into a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding.
 * getLayoutId maps a tag back to a resource id, convertBrIdToString names variable ids, and
 * collectDependencies adds the base adapters' mapper to the lookup chain.
 */
package cn.seldenor.msubstitute;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.msubstitute.databinding.SubstituteActivityOrderDetailBindingImpl;
import cn.seldenor.msubstitute.databinding.SubstituteActivityTaxationFormBindingImpl;

import app.binding.ids.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the designated-driver module's two layouts, the order screen and the pricing form, to their
 * binding classes, both by layout resource id and by root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an unknown key, which the ">
   * 0" checks treat as not owned here.
   */
  public static final int LAYOUT_SUBSTITUTEACTIVITYORDERDETAIL = 1;

  public static final int LAYOUT_SUBSTITUTEACTIVITYTAXATIONFORM = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitute_activity_order_detail, LAYOUT_SUBSTITUTEACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitute_activity_taxation_form, LAYOUT_SUBSTITUTEACTIVITYTAXATIONFORM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag identifies the layout variant, so an untagged root cannot be bound and
      // fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SUBSTITUTEACTIVITYORDERDETAIL: {
          // Only the "_0" variant of each layout is known; any other tag throws rather than
          // building a binding for the wrong views.
          if ("layout/substitute_activity_order_detail_0".equals(tag)) {
            return new SubstituteActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitute_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSTITUTEACTIVITYTAXATIONFORM: {
          if ("layout/substitute_activity_taxation_form_0".equals(tag)) {
            return new SubstituteActivityTaxationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitute_activity_taxation_form is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Neither layout is handled as a multi-root layout here, so after the tag check this method
    // returns null for both.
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
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map, like a null tag, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in the table return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters' mapper is listed as a dependency so its layouts and ids are looked up
    // too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Names for the three variable ids this module uses, keyed by their BR values.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vm, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are root tags and values are resource ids, the reverse of the switch in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/substitute_activity_order_detail_0", R.layout.substitute_activity_order_detail);
      sKeys.put("layout/substitute_activity_taxation_form_0", R.layout.substitute_activity_taxation_form);
    }
  }
}
