/*
 * Builds data-binding objects for the seven callcar layouts and supplies the lookup tables the
 * binding library asks for. getDataBinder turns a global R.layout id into a local constant 1 to 7
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the single tag
 * string accepted for that layout and constructs the matching binding class. getLayoutId runs the
 * reverse path, from tag string to R.layout id, through InnerLayoutIdLookup. convertBrIdToString
 * turns a numeric binding variable id into its name through InnerBrLookup. Static initializers
 * fill every table once, when the class loads.
 */
package cn.seldenor.callcar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.callcar.databinding.CallcarDialogMoreOperationBindingImpl;
import cn.seldenor.callcar.databinding.CallcarFragmentMainBindingImpl;
import cn.seldenor.callcar.databinding.CallcarFragmentOrdersHistoryBindingImpl;
import cn.seldenor.callcar.databinding.CallcarFragmentOrdersPoolBindingImpl;
import cn.seldenor.callcar.databinding.CallcarRecycleItemNullBeanBindingImpl;
import cn.seldenor.callcar.databinding.CallcarRecycleMainOrderHistoryItemBindingImpl;
import cn.seldenor.callcar.databinding.CallcarRecycleMainOrderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get yields 0 for an absent key, so a result
   * of 0 can only mean that the layout does not belong to this mapper.
   */
  public static final int LAYOUT_CALLCARDIALOGMOREOPERATION = 1;

  public static final int LAYOUT_CALLCARFRAGMENTMAIN = 2;

  public static final int LAYOUT_CALLCARFRAGMENTORDERSHISTORY = 3;

  public static final int LAYOUT_CALLCARFRAGMENTORDERSPOOL = 4;

  public static final int LAYOUT_CALLCARRECYCLEITEMNULLBEAN = 5;

  public static final int LAYOUT_CALLCARRECYCLEMAINORDERHISTORYITEM = 6;

  public static final int LAYOUT_CALLCARRECYCLEMAINORDERITEM = 7;

  /**
   * Keys are R.layout ids and values are the local constants above; the initial capacity of 7
   * matches the seven entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.callcar_dialog_more_operation, LAYOUT_CALLCARDIALOGMOREOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.callcar_fragment_main, LAYOUT_CALLCARFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.callcar_fragment_orders_history, LAYOUT_CALLCARFRAGMENTORDERSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.callcar_fragment_orders_pool, LAYOUT_CALLCARFRAGMENTORDERSPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.callcar_recycle_item_null_bean, LAYOUT_CALLCARRECYCLEITEMNULLBEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.callcar_recycle_main_order_history_item, LAYOUT_CALLCARRECYCLEMAINORDERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.callcar_recycle_main_order_item, LAYOUT_CALLCARRECYCLEMAINORDERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the table looks up as 0, so the check below fails and the
    // method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag is an error rather than a null result, because the layout id has already
      // shown that this mapper owns the view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag. For example, R.layout.callcar_fragment_main maps to 2,
      // and a tag of layout/callcar_fragment_main_0 then yields a CallcarFragmentMainBindingImpl;
      // any other tag throws IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  LAYOUT_CALLCARDIALOGMOREOPERATION: {
          if ("layout/callcar_dialog_more_operation_0".equals(tag)) {
            return new CallcarDialogMoreOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for callcar_dialog_more_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLCARFRAGMENTMAIN: {
          if ("layout/callcar_fragment_main_0".equals(tag)) {
            return new CallcarFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for callcar_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLCARFRAGMENTORDERSHISTORY: {
          if ("layout/callcar_fragment_orders_history_0".equals(tag)) {
            return new CallcarFragmentOrdersHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for callcar_fragment_orders_history is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLCARFRAGMENTORDERSPOOL: {
          if ("layout/callcar_fragment_orders_pool_0".equals(tag)) {
            return new CallcarFragmentOrdersPoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for callcar_fragment_orders_pool is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLCARRECYCLEITEMNULLBEAN: {
          if ("layout/callcar_recycle_item_null_bean_0".equals(tag)) {
            return new CallcarRecycleItemNullBeanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for callcar_recycle_item_null_bean is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLCARRECYCLEMAINORDERHISTORYITEM: {
          if ("layout/callcar_recycle_main_order_history_item_0".equals(tag)) {
            return new CallcarRecycleMainOrderHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for callcar_recycle_main_order_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLCARRECYCLEMAINORDERITEM: {
          if ("layout/callcar_recycle_main_order_item_0".equals(tag)) {
            return new CallcarRecycleMainOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for callcar_recycle_main_order_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, since every case for the constants 1 to 7
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked, and a missing tag throws; every
    // path past that check returns null.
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
    // Both null tags and tags absent from InnerLayoutIdLookup give 0; for example,
    // layout/callcar_recycle_main_order_item_0 gives R.layout.callcar_recycle_main_order_item.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so 36 or a negative id gives null,
    // while 0 gives _all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new instances of the mappers from five other packages;
    // the initial capacity of 5 matches those entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new cn.seldenor.order.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids 0 to 35 to their variable names; id 0 is _all, the id that stands
   * for every property at once.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "bd_vm_hot");
      sKeys.put(3, "baidu_vm_address");
      sKeys.put(4, "top");
      sKeys.put(5, "baidu_vm_main");
      sKeys.put(6, "item_baidu_vm_address");
      sKeys.put(7, "baidu_vm_map");
      sKeys.put(8, "activity_activity_center_item_bean");
      sKeys.put(9, "item_order_entity");
      sKeys.put(10, "item_withdraw_entity");
      sKeys.put(11, "callCarItemBean");
      sKeys.put(12, "item_payment_entity");
      sKeys.put(13, "item_orderprice_entity");
      sKeys.put(14, "item_record_entity");
      sKeys.put(15, "order_vm_pool");
      sKeys.put(16, "order_vm_order_cancle_reason");
      sKeys.put(17, "order_vm_evaluation");
      sKeys.put(18, "order_fragment_main_item_order_bean");
      sKeys.put(19, "specially_vm_order_cancle");
      sKeys.put(20, "order_vm_confirm_bill");
      sKeys.put(21, "order_vm_evaluation_detail");
      sKeys.put(22, "specially_vm_prompt_booking_form");
      sKeys.put(23, "order_vm_bill_detail");
      sKeys.put(24, "order_vm_pop_pool");
      sKeys.put(25, "order_activity_evaluation_detail_item");
      sKeys.put(26, "order_activity_order_cancle_reason_item_bean");
      sKeys.put(27, "specially_vm_order_running");
      sKeys.put(28, "order_activity_evaluation_item_bean");
      sKeys.put(29, "order_vm_order_push");
      sKeys.put(30, "order_vm_set_address");
      sKeys.put(31, "orderHistoryItemVm");
      sKeys.put(32, "callcarMainVM");
      sKeys.put(33, "callcarOrderHistoryVM");
      sKeys.put(34, "orderPoolItemVm");
      sKeys.put(35, "DialogMoreVM");
    }
  }

  /**
   * Mirrors the tags checked in getDataBinder: each key is the exact tag string accepted there,
   * and each value is the R.layout id that getLayoutId returns for it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/callcar_dialog_more_operation_0", R.layout.callcar_dialog_more_operation);
      sKeys.put("layout/callcar_fragment_main_0", R.layout.callcar_fragment_main);
      sKeys.put("layout/callcar_fragment_orders_history_0", R.layout.callcar_fragment_orders_history);
      sKeys.put("layout/callcar_fragment_orders_pool_0", R.layout.callcar_fragment_orders_pool);
      sKeys.put("layout/callcar_recycle_item_null_bean_0", R.layout.callcar_recycle_item_null_bean);
      sKeys.put("layout/callcar_recycle_main_order_history_item_0", R.layout.callcar_recycle_main_order_history_item);
      sKeys.put("layout/callcar_recycle_main_order_item_0", R.layout.callcar_recycle_main_order_item);
    }
  }
}
