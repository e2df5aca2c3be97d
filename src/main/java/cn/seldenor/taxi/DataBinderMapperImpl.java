/*
 * Resolves this module's only binding. A layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP
 * to a local number, and the root view's tag must then match exactly before
 * TaxiActivityOrderDetailBindingImpl is built. getLayoutId works in the other direction, from tag
 * to resource id, and convertBrIdToString names the two variable ids. Other layouts are left to
 * the three mappers returned by collectDependencies.
 */
package cn.seldenor.taxi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.taxi.databinding.TaxiActivityOrderDetailBindingImpl;

import app.binding.ids.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the taxi module's one layout, taxi_activity_order_detail, to its binding class, both by layout
 * resource id and by root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_TAXIACTIVITYORDERDETAIL = 1;

  /**
   * Maps a resource id to a local number. SparseIntArray.get returns 0 for an absent key, so
   * callers treat any value above 0 as found.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_activity_order_detail, LAYOUT_TAXIACTIVITYORDERDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose root carries no tag cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TAXIACTIVITYORDERDETAIL: {
          // Only this exact tag is accepted; any other tag on this layout throws rather than
          // returning null.
          if ("layout/taxi_activity_order_detail_0".equals(tag)) {
            return new TaxiActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taxi_activity_order_detail is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids outside this module give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checks the first view's tag but builds nothing, so this form returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the base adapters mapper and the mappers of the two modules this one uses.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/taxi_activity_order_detail_0", R.layout.taxi_activity_order_detail);
    }
  }
}
