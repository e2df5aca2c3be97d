/*
 * Resolves the order module's layouts to their binding classes in two steps. The resource id is
 * first turned into a small local id, then the root view's tag is checked before the matching Impl
 * is built. getLayoutId runs the reverse lookup from tag to resource id, and convertBrIdToString
 * names this module's BR ids. Layouts this mapper does not know yield null or 0.
 * collectDependencies lists the base-adapter and lpublic mappers next to this one.
 */
package cn.seldenor.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.order.databinding.OrderDialogOrderCancleBindingImpl;
import cn.seldenor.order.databinding.OrderDialogSetAddressBindingImpl;
import cn.seldenor.order.databinding.OrderDialogOrderRunningBindingImpl;
import cn.seldenor.order.databinding.OrderDialogReceiveOrderCancleBindingImpl;
import cn.seldenor.order.databinding.OrderDialogSystemPushBindingImpl;

import app.binding.ids.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the order module's dialog layouts (cancel, set address, running order, passenger cancelled, system push) to their binding classes, both by layout resource id and
 * by root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the code
   * treats 0 as an unknown layout.
   */
  public static final int LAYOUT_ORDERDIALOGORDERCANCLE = 1;

  public static final int LAYOUT_ORDERDIALOGSETADDRESS = 2;

  public static final int LAYOUT_ORDERDIALOGORDERRUNNING = 3;

  public static final int LAYOUT_ORDERDIALOGRECEIVEORDERCANCLE = 4;

  public static final int LAYOUT_ORDERDIALOGSYSTEMPUSH = 5;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_order_cancle, LAYOUT_ORDERDIALOGORDERCANCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_set_address, LAYOUT_ORDERDIALOGSETADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_order_running, LAYOUT_ORDERDIALOGORDERRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_receive_order_cancle, LAYOUT_ORDERDIALOGRECEIVEORDERCANCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_system_push, LAYOUT_ORDERDIALOGSYSTEMPUSH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table reads as 0, so the method returns null for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here, before any tag comparison.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ORDERDIALOGORDERCANCLE: {
          // The tag must be exactly the layout name followed by "_0", the same key
          // InnerLayoutIdLookup holds. Any other tag throws IllegalArgumentException naming the
          // tag received.
          if ("layout/order_dialog_order_cancle_0".equals(tag)) {
            return new OrderDialogOrderCancleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_order_cancle is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGSETADDRESS: {
          if ("layout/order_dialog_set_address_0".equals(tag)) {
            return new OrderDialogSetAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_set_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGORDERRUNNING: {
          if ("layout/order_dialog_order_running_0".equals(tag)) {
            return new OrderDialogOrderRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_order_running is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGRECEIVEORDERCANCLE: {
          if ("layout/order_dialog_receive_order_cancle_0".equals(tag)) {
            return new OrderDialogReceiveOrderCancleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_receive_order_cancle is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGSYSTEMPUSH: {
          if ("layout/order_dialog_system_push_0".equals(tag)) {
            return new OrderDialogSystemPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_system_push is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For several root views only the first view's tag is checked. It throws if that tag is
    // missing; otherwise, known layout or not, the method returns null.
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
    // A null tag maps to 0 without touching the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag also maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // A BR id missing from InnerBrLookup yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapter mapper and the lpublic module's mapper are listed as dependencies; the
    // capacity of 2 matches the two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Only the _all and viewModel BR ids are named by this module.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" tags checked in getDataBinder, each mapped back to its
     * layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/order_dialog_order_cancle_0", R.layout.order_dialog_order_cancle);
      sKeys.put("layout/order_dialog_set_address_0", R.layout.order_dialog_set_address);
      sKeys.put("layout/order_dialog_order_running_0", R.layout.order_dialog_order_running);
      sKeys.put("layout/order_dialog_receive_order_cancle_0", R.layout.order_dialog_receive_order_cancle);
      sKeys.put("layout/order_dialog_system_push_0", R.layout.order_dialog_system_push);
    }
  }
}
