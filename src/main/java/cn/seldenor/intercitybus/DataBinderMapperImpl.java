/*
 * Resolves data binding classes for the intercity module's layouts. A layout resource id is first
 * turned into a local index from 1 to 18 through INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks
 * the root view's tag against the expected "layout/<name>_0" string before building the matching
 * binding. InnerLayoutIdLookup maps those tag strings back to resource ids, and InnerBrLookup maps
 * variable ids to names. collectDependencies returns the mappers of six other modules and
 * libraries, and all tables are static and filled once when the class loads.
 */
package cn.seldenor.intercitybus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.intercitybus.databinding.IntercityActivityNvOrderDetailBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityCalendarLayoutBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityDataNullBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityDialogDriverPayBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityDialogSelectTimeBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityEmptyListLayout2BindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityEmptyListLayout3BindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityEmptyListLayoutBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityMainActivityBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityOrderClaimItemBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityOrderDetailBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityOrderItemBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityRouteItemBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityRouteListActivityBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityShiftListActivityBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityTabitemBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityTaskDetailsRecycleItemBindingImpl;
import cn.seldenor.intercitybus.databinding.IntercityTopTaskHintLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for a layout this mapper does not own. Each constant must stay unique and match one case in
   * the switch below.
   */
  public static final int LAYOUT_ACTIVITYNVORDERDETAIL = 1;

  public static final int LAYOUT_CALENDARLAYOUT = 2;

  public static final int LAYOUT_DATANULL = 3;

  public static final int LAYOUT_DIALOGDRIVERPAY = 4;

  public static final int LAYOUT_DIALOGSELECTTIME = 5;

  public static final int LAYOUT_EMPTYLISTLAYOUT = 6;

  public static final int LAYOUT_EMPTYLISTLAYOUT2 = 7;

  public static final int LAYOUT_EMPTYLISTLAYOUT3 = 8;

  public static final int LAYOUT_MAINACTIVITY = 9;

  public static final int LAYOUT_ORDERCLAIMITEM = 10;

  public static final int LAYOUT_ORDERDETAIL = 11;

  public static final int LAYOUT_ORDERITEM = 12;

  public static final int LAYOUT_ROUTEITEM = 13;

  public static final int LAYOUT_ROUTELISTACTIVITY = 14;

  public static final int LAYOUT_SHIFTLISTACTIVITY = 15;

  public static final int LAYOUT_TABITEM = 16;

  public static final int LAYOUT_TASKDETAILSRECYCLEITEM = 17;

  public static final int LAYOUT_TOPTASKHINTLAYOUT = 18;

  /**
   * The initial capacity of 18 equals the number of layouts put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each resource id gets its own local index. A layout added here also needs a constant, a
    // switch case and an InnerLayoutIdLookup entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_activity_nv_order_detail, LAYOUT_ACTIVITYNVORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_calendar_layout, LAYOUT_CALENDARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_data_null, LAYOUT_DATANULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_dialog_driver_pay, LAYOUT_DIALOGDRIVERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_dialog_select_time, LAYOUT_DIALOGSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_empty_list_layout2, LAYOUT_EMPTYLISTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_empty_list_layout3, LAYOUT_EMPTYLISTLAYOUT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_order_claim_item, LAYOUT_ORDERCLAIMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_order_detail, LAYOUT_ORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_order_item, LAYOUT_ORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_route_item, LAYOUT_ROUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_route_list_activity, LAYOUT_ROUTELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_shift_list_activity, LAYOUT_SHIFTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_tabitem, LAYOUT_TABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_task_details_recycle_item, LAYOUT_TASKDETAILSRECYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intercity_top_task_hint_layout, LAYOUT_TOPTASKHINTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.intercity_order_item yields 12 and reaches the LAYOUT_ORDERITEM case.
    // A layout from another module yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only known layouts require a tag, and an untagged root of one of these layouts fails hard
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only its "_0" tag and throws IllegalArgumentException for any other
      // tag, quoting the tag received. The view's layout is known to be this module's, so no other
      // mapper is given the chance.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNVORDERDETAIL: {
          // equals is called on the literal, so a non-String tag simply fails the match and
          // reaches the throw.
          if ("layout/intercity_activity_nv_order_detail_0".equals(tag)) {
            return new IntercityActivityNvOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_activity_nv_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARLAYOUT: {
          if ("layout/intercity_calendar_layout_0".equals(tag)) {
            return new IntercityCalendarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_calendar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DATANULL: {
          if ("layout/intercity_data_null_0".equals(tag)) {
            return new IntercityDataNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_data_null is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRIVERPAY: {
          if ("layout/intercity_dialog_driver_pay_0".equals(tag)) {
            return new IntercityDialogDriverPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_dialog_driver_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTIME: {
          if ("layout/intercity_dialog_select_time_0".equals(tag)) {
            return new IntercityDialogSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_dialog_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTLAYOUT: {
          if ("layout/intercity_empty_list_layout_0".equals(tag)) {
            return new IntercityEmptyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_empty_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTLAYOUT2: {
          if ("layout/intercity_empty_list_layout2_0".equals(tag)) {
            return new IntercityEmptyListLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_empty_list_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTLAYOUT3: {
          if ("layout/intercity_empty_list_layout3_0".equals(tag)) {
            return new IntercityEmptyListLayout3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_empty_list_layout3 is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/intercity_main_activity_0".equals(tag)) {
            return new IntercityMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERCLAIMITEM: {
          if ("layout/intercity_order_claim_item_0".equals(tag)) {
            return new IntercityOrderClaimItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_order_claim_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAIL: {
          if ("layout/intercity_order_detail_0".equals(tag)) {
            return new IntercityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEM: {
          if ("layout/intercity_order_item_0".equals(tag)) {
            return new IntercityOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEITEM: {
          if ("layout/intercity_route_item_0".equals(tag)) {
            return new IntercityRouteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_route_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTELISTACTIVITY: {
          if ("layout/intercity_route_list_activity_0".equals(tag)) {
            return new IntercityRouteListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_route_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIFTLISTACTIVITY: {
          if ("layout/intercity_shift_list_activity_0".equals(tag)) {
            return new IntercityShiftListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_shift_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEM: {
          if ("layout/intercity_tabitem_0".equals(tag)) {
            return new IntercityTabitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_tabitem is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDETAILSRECYCLEITEM: {
          if ("layout/intercity_task_details_recycle_item_0".equals(tag)) {
            return new IntercityTaskDetailsRecycleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_task_details_recycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPTASKHINTLAYOUT: {
          if ("layout/intercity_top_task_hint_layout_0".equals(tag)) {
            return new IntercityTopTaskHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intercity_top_task_hint_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returning null, rather than throwing, signals that this mapper does not own the layout, so a
    // caller can try the mappers from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. None of this module's layouts has a multi-root case,
      // so a known layout still returns null once its tag is present, and a missing tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so a caller cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/intercity_tabitem_0" returns R.layout.intercity_tabitem. Any string not
    // in the map gives null and then 0, since unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 45 return null. For example, 1 returns "viewModel" and 46 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each call builds new mapper instances. Only modules and libraries listed here are searched
    // for layouts this mapper returns null for.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new cn.seldenor.order.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names across the whole app, including variables of other
   * modules. The ids run from 0 to 45, and 0 is "_all".
   */
  public static class InnerBrLookup {
    /**
     * The capacity is 47 while 46 entries are put, so one slot is spare.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Id 0 is named "_all", and the names from id 1 onward are the declared binding variables.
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
      sKeys.put(31, "calendar_vm");
      sKeys.put(32, "intercity_order_details_vm");
      sKeys.put(33, "intercity_order_task_vm_bean");
      sKeys.put(34, "intercity_vm_driver_pay_tip");
      sKeys.put(35, "intercity_vm_order_detail");
      sKeys.put(36, "intercity_main_fragment_vm_order_item_bean");
      sKeys.put(37, "intercity_vm_time_picker");
      sKeys.put(38, "inter_city_bus_vm_main");
      sKeys.put(39, "intercity_route_item_bean");
      sKeys.put(40, "intercity_shift_order_item_bean");
      sKeys.put(41, "itemDate");
      sKeys.put(42, "task_vm");
      sKeys.put(43, "intercity_vm_route_list");
      sKeys.put(44, "itemWeek");
      sKeys.put(45, "intercity_vm_shift_list");
    }
  }

  /**
   * Reverses the tag check in getDataBinder: the keys are the exact tag strings accepted there,
   * and the values are resource ids.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 18 matches the 18 tags. Unlike INTERNAL_LAYOUT_ID_LOOKUP, the keys are
     * strings, so lookup goes through hashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Every tag ends in "_0", which is the only variant the switch in getDataBinder accepts.
      sKeys.put("layout/intercity_activity_nv_order_detail_0", R.layout.intercity_activity_nv_order_detail);
      sKeys.put("layout/intercity_calendar_layout_0", R.layout.intercity_calendar_layout);
      sKeys.put("layout/intercity_data_null_0", R.layout.intercity_data_null);
      sKeys.put("layout/intercity_dialog_driver_pay_0", R.layout.intercity_dialog_driver_pay);
      sKeys.put("layout/intercity_dialog_select_time_0", R.layout.intercity_dialog_select_time);
      sKeys.put("layout/intercity_empty_list_layout_0", R.layout.intercity_empty_list_layout);
      sKeys.put("layout/intercity_empty_list_layout2_0", R.layout.intercity_empty_list_layout2);
      sKeys.put("layout/intercity_empty_list_layout3_0", R.layout.intercity_empty_list_layout3);
      sKeys.put("layout/intercity_main_activity_0", R.layout.intercity_main_activity);
      sKeys.put("layout/intercity_order_claim_item_0", R.layout.intercity_order_claim_item);
      sKeys.put("layout/intercity_order_detail_0", R.layout.intercity_order_detail);
      sKeys.put("layout/intercity_order_item_0", R.layout.intercity_order_item);
      sKeys.put("layout/intercity_route_item_0", R.layout.intercity_route_item);
      sKeys.put("layout/intercity_route_list_activity_0", R.layout.intercity_route_list_activity);
      sKeys.put("layout/intercity_shift_list_activity_0", R.layout.intercity_shift_list_activity);
      sKeys.put("layout/intercity_tabitem_0", R.layout.intercity_tabitem);
      sKeys.put("layout/intercity_task_details_recycle_item_0", R.layout.intercity_task_details_recycle_item);
      sKeys.put("layout/intercity_top_task_hint_layout_0", R.layout.intercity_top_task_hint_layout);
    }
  }
}
