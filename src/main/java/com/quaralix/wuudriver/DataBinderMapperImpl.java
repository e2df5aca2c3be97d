/*
 * Resolves the data-binding classes for this module's layouts under the androidx DataBinderMapper
 * contract. A layout resource id is first turned into a local constant from 1 to 21 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then compares the root view's tag with the expected
 * "layout/<name>_0" string and constructs the matching binding class over that view. getLayoutId
 * runs the other way, from such a tag back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric bindable id into its name through InnerBrLookup. All three
 * tables are static, filled once by static initializers and only read by the methods here, while
 * collectDependencies lists the mappers of the other modules and libraries this one builds on.
 */
package com.quaralix.wuudriver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralix.wuudriver.databinding.ActivityAdvertisingBindingImpl;
import com.quaralix.wuudriver.databinding.ActivityMainBindingImpl;
import com.quaralix.wuudriver.databinding.ActivityMessageBindingImpl;
import com.quaralix.wuudriver.databinding.ActivityMessageCenterItemBindingImpl;
import com.quaralix.wuudriver.databinding.ActivityModeSettingBindingImpl;
import com.quaralix.wuudriver.databinding.ActivityQcodeBindingImpl;
import com.quaralix.wuudriver.databinding.ActivitySplashBindingImpl;
import com.quaralix.wuudriver.databinding.DialogAdvertisingBindingImpl;
import com.quaralix.wuudriver.databinding.DialogCheckUpdateBindingImpl;
import com.quaralix.wuudriver.databinding.DialogSelectlevelBindingImpl;
import com.quaralix.wuudriver.databinding.DialogServiceTypeBindingImpl;
import com.quaralix.wuudriver.databinding.DialogTheGuideToOrderBindingImpl;
import com.quaralix.wuudriver.databinding.DialogUpdateBindingImpl;
import com.quaralix.wuudriver.databinding.FragmentMessageBindingImpl;
import com.quaralix.wuudriver.databinding.FragmentMessageItemBindingImpl;
import com.quaralix.wuudriver.databinding.FragmentMessageItemImageBgBindingImpl;
import com.quaralix.wuudriver.databinding.FragmentMessageItemSpeciallyOrderRunningBindingImpl;
import com.quaralix.wuudriver.databinding.FragmentMessageMainBindingImpl;
import com.quaralix.wuudriver.databinding.FragmentPattertGrabItemBindingImpl;
import com.quaralix.wuudriver.databinding.LayoutTopBindingImpl;
import com.quaralix.wuudriver.databinding.LevelActivityItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers the same way, and all lookups go through the
 * static tables declared in this class. A miss is reported as null or 0 rather than an exception.
 * A registered layout whose root view carries a missing or wrong tag throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 21 with no gaps and no repeats. Zero is left unused
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as
   * a layout not registered here.
   */
  public static final int LAYOUT_ACTIVITYADVERTISING = 1;

  public static final int LAYOUT_ACTIVITYMAIN = 2;

  public static final int LAYOUT_ACTIVITYMESSAGE = 3;

  public static final int LAYOUT_ACTIVITYMESSAGECENTERITEM = 4;

  public static final int LAYOUT_ACTIVITYMODESETTING = 5;

  public static final int LAYOUT_ACTIVITYQCODE = 6;

  public static final int LAYOUT_ACTIVITYSPLASH = 7;

  public static final int LAYOUT_DIALOGADVERTISING = 8;

  public static final int LAYOUT_DIALOGCHECKUPDATE = 9;

  public static final int LAYOUT_DIALOGSELECTLEVEL = 10;

  public static final int LAYOUT_DIALOGSERVICETYPE = 11;

  public static final int LAYOUT_DIALOGTHEGUIDETOORDER = 12;

  public static final int LAYOUT_DIALOGUPDATE = 13;

  public static final int LAYOUT_FRAGMENTMESSAGE = 14;

  public static final int LAYOUT_FRAGMENTMESSAGEITEM = 15;

  public static final int LAYOUT_FRAGMENTMESSAGEITEMIMAGEBG = 16;

  public static final int LAYOUT_FRAGMENTMESSAGEITEMSPECIALLYORDERRUNNING = 17;

  public static final int LAYOUT_FRAGMENTMESSAGEMAIN = 18;

  public static final int LAYOUT_FRAGMENTPATTERTGRABITEM = 19;

  public static final int LAYOUT_LAYOUTTOP = 20;

  /**
   * Largest local constant; the count of 21 also sizes INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.
   */
  public static final int LAYOUT_LEVELACTIVITYITEM = 21;

  /**
   * Keys are R.layout resource ids and values are the local constants above, so the switch in
   * getDataBinder can use those constants as its case labels. The table is filled once by the
   * static block that follows.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Adding a layout takes matching edits in this class: a new constant, an entry in this block,
    // a case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without the entry or the
    // case, getDataBinder returns null for that layout; without the tag entry, getLayoutId returns
    // 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertising, LAYOUT_ACTIVITYADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center_item, LAYOUT_ACTIVITYMESSAGECENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mode_setting, LAYOUT_ACTIVITYMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qcode, LAYOUT_ACTIVITYQCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advertising, LAYOUT_DIALOGADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_update, LAYOUT_DIALOGCHECKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selectlevel, LAYOUT_DIALOGSELECTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_type, LAYOUT_DIALOGSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_the_guide_to_order, LAYOUT_DIALOGTHEGUIDETOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item, LAYOUT_FRAGMENTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item_image_bg, LAYOUT_FRAGMENTMESSAGEITEMIMAGEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item_specially_order_running, LAYOUT_FRAGMENTMESSAGEITEMSPECIALLYORDERRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_main, LAYOUT_FRAGMENTMESSAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pattert_grab_item, LAYOUT_FRAGMENTPATTERTGRABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top, LAYOUT_LAYOUTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_activity_item, LAYOUT_LEVELACTIVITYITEM);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is narrowed to a local constant
   * and the view's tag is required. The case for that constant accepts only its own tag string
   * before calling the binding's constructor with the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_update maps to 13, LAYOUT_DIALOGUPDATE, while an id that was never
    // put into the table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any id not registered above yields 0, skips the tag checks entirely and ends at the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a registered layout a null tag is treated as an error, not a miss, so a
      // RuntimeException is thrown instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on its string literal, so a tag that is not a String with exactly
      // this text is rejected, for example one ending in _1 instead of _0.
      switch(localizedLayoutId) {
        // Example: the tag "layout/activity_advertising_0" yields a new
        // ActivityAdvertisingBindingImpl, and any other tag falls to the IllegalArgumentException,
        // whose message quotes the tag received.
        case  LAYOUT_ACTIVITYADVERTISING: {
          if ("layout/activity_advertising_0".equals(tag)) {
            // A new binding is created on every call, because this class keeps no cache of
            // bindings.
            return new ActivityAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertising is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTERITEM: {
          if ("layout/activity_message_center_item_0".equals(tag)) {
            return new ActivityMessageCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODESETTING: {
          if ("layout/activity_mode_setting_0".equals(tag)) {
            return new ActivityModeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mode_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQCODE: {
          if ("layout/activity_qcode_0".equals(tag)) {
            return new ActivityQcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADVERTISING: {
          if ("layout/dialog_advertising_0".equals(tag)) {
            return new DialogAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_advertising is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKUPDATE: {
          if ("layout/dialog_check_update_0".equals(tag)) {
            return new DialogCheckUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLEVEL: {
          if ("layout/dialog_selectlevel_0".equals(tag)) {
            return new DialogSelectlevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selectlevel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERVICETYPE: {
          if ("layout/dialog_service_type_0".equals(tag)) {
            return new DialogServiceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHEGUIDETOORDER: {
          if ("layout/dialog_the_guide_to_order_0".equals(tag)) {
            return new DialogTheGuideToOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_the_guide_to_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEM: {
          if ("layout/fragment_message_item_0".equals(tag)) {
            return new FragmentMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEMIMAGEBG: {
          if ("layout/fragment_message_item_image_bg_0".equals(tag)) {
            return new FragmentMessageItemImageBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item_image_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEMSPECIALLYORDERRUNNING: {
          if ("layout/fragment_message_item_specially_order_running_0".equals(tag)) {
            return new FragmentMessageItemSpeciallyOrderRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item_specially_order_running is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEMAIN: {
          if ("layout/fragment_message_main_0".equals(tag)) {
            return new FragmentMessageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATTERTGRABITEM: {
          if ("layout/fragment_pattert_grab_item_0".equals(tag)) {
            return new FragmentPattertGrabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pattert_grab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOP: {
          if ("layout/layout_top_0".equals(tag)) {
            return new LayoutTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top is invalid. Received: " + tag);
        }
        // A registered constant with no matching case would leave the switch and reach the null
        // return below without any tag check.
        case  LAYOUT_LEVELACTIVITYITEM: {
          if ("layout/level_activity_item_0".equals(tag)) {
            return new LevelActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for level_activity_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not one of the 21 resource ids registered in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout whose content arrives as several root views. Only views[0] is inspected
   * for a tag, and the remaining views are not read here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same narrowing as the single-view overload: unregistered ids give 0 and go straight to the
    // null return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A registered layout whose first view has no tag throws, matching the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so a registered layout with a tagged first view also ends at
      // the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/dialog_update_0" gives
   * R.layout.dialog_update, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 13.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys runs InnerLayoutIdLookup's static initializer on first use. An unknown tag
    // gets null from HashMap.get, and the next line turns that into 0 rather than letting
    // auto-unboxing throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered in InnerBrLookup for localId: for example, 113 yields "vm_message"
   * and 6 yields "top".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 126 give null. The first
    // call here also fills InnerBrLookup through its static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding sixteen mappers, which matches the initial capacity of
   * 16. Each entry is a fresh instance, so callers share no mapper objects between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // Entries are ordered alphabetically by full package name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.apublic.cert.DataBinderMapperImpl());
    result.add(new cn.seldenor.callcar.DataBinderMapperImpl());
    result.add(new cn.seldenor.common.DataBinderMapperImpl());
    result.add(new cn.seldenor.intercitybus.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    result.add(new cn.seldenor.mcert.DataBinderMapperImpl());
    result.add(new cn.seldenor.mlogin.DataBinderMapperImpl());
    result.add(new cn.seldenor.mspecially.DataBinderMapperImpl());
    result.add(new cn.seldenor.msubstitute.DataBinderMapperImpl());
    result.add(new cn.seldenor.order.DataBinderMapperImpl());
    result.add(new cn.seldenor.substitute.cert.DataBinderMapperImpl());
    result.add(new cn.seldenor.taxi.DataBinderMapperImpl());
    result.add(new cn.seldenor.taxi.cert.DataBinderMapperImpl());
    result.add(new com.bellano.module_person.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps numeric bindable property ids to their names, with keys 0 through 126 and no gaps. Being
   * a separate nested class, it is filled only when convertBrIdToString first reads sKeys.
   */
  public static class InnerBrLookup {
    /**
     * An initial capacity of 128 leaves room for all 127 keys without the array growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(128);

    static {
      // Id 0 is reserved as "_all", the name used when every property of a binding is notified at
      // once.
      sKeys.put(0, "_all");
      sKeys.put(1, "cert_dialog_license_plate_item_city_bean");
      sKeys.put(2, "cert_vm_traffic_pay");
      sKeys.put(3, "cert_activity_brand_item_bean");
      sKeys.put(4, "cert_vm_color");
      sKeys.put(5, "cert_vm_reauth_detail");
      sKeys.put(6, "top");
      sKeys.put(7, "model");
      sKeys.put(8, "cert_activity_brand_item_letter_bean");
      sKeys.put(9, "cert_vm_reauth");
      sKeys.put(10, "cert_fragment_servicetype_item_bean");
      sKeys.put(11, "cert_vm_auth_two");
      sKeys.put(12, "cert_vm_city");
      sKeys.put(13, "cert_vm_main");
      sKeys.put(14, "cert_dialog_license_plate_bean");
      sKeys.put(15, "cert_vm_auth_three");
      sKeys.put(16, "cert_vm_bool");
      sKeys.put(17, "cert_vm_license_plate");
      sKeys.put(18, "cert_vm_auth_four");
      sKeys.put(19, "cert_vm_brand");
      sKeys.put(20, "cert_vm_model");
      sKeys.put(21, "cert_fragment_traffic_operations_item_traffic_bean");
      sKeys.put(22, "cert_activity_model_item_bean");
      sKeys.put(23, "cert_vm_seats");
      sKeys.put(24, "cert_vm_traffic_operations");
      sKeys.put(25, "cert_vm_auth_one");
      sKeys.put(26, "cert_vm_time_picker");
      sKeys.put(27, "orderHistoryItemVm");
      sKeys.put(28, "viewModel");
      sKeys.put(29, "callcarMainVM");
      sKeys.put(30, "callcarOrderHistoryVM");
      sKeys.put(31, "orderPoolItemVm");
      sKeys.put(32, "DialogMoreVM");
      sKeys.put(33, "calendar_vm");
      sKeys.put(34, "intercity_order_details_vm");
      sKeys.put(35, "intercity_order_task_vm_bean");
      sKeys.put(36, "intercity_vm_driver_pay_tip");
      sKeys.put(37, "intercity_vm_order_detail");
      sKeys.put(38, "intercity_main_fragment_vm_order_item_bean");
      sKeys.put(39, "intercity_vm_time_picker");
      sKeys.put(40, "inter_city_bus_vm_main");
      sKeys.put(41, "intercity_route_item_bean");
      sKeys.put(42, "intercity_shift_order_item_bean");
      sKeys.put(43, "itemDate");
      sKeys.put(44, "task_vm");
      sKeys.put(45, "intercity_vm_route_list");
      sKeys.put(46, "itemWeek");
      sKeys.put(47, "intercity_vm_shift_list");
      sKeys.put(48, "bd_vm_hot");
      sKeys.put(49, "baidu_vm_address");
      sKeys.put(50, "baidu_vm_main");
      sKeys.put(51, "item_baidu_vm_address");
      sKeys.put(52, "baidu_vm_map");
      sKeys.put(53, "activity_activity_center_item_bean");
      sKeys.put(54, "item_order_entity");
      sKeys.put(55, "item_withdraw_entity");
      sKeys.put(56, "callCarItemBean");
      sKeys.put(57, "item_payment_entity");
      sKeys.put(58, "item_orderprice_entity");
      sKeys.put(59, "item_record_entity");
      sKeys.put(60, "cert_activity_city_item_hot_item_bean");
      sKeys.put(61, "cert_activity_city_item_hot_bean");
      sKeys.put(62, "cert_activity_city_item_current_bean");
      sKeys.put(63, "cert_activity_city_item_bean");
      sKeys.put(64, "cert_vm_auth");
      sKeys.put(65, "login_vm_password");
      sKeys.put(66, "login_vm_password_set");
      sKeys.put(67, "vm_user_agreement");
      sKeys.put(68, "login_vm_image_auth");
      sKeys.put(69, "login_vm_auth_code");
      sKeys.put(70, "login_vm_main");
      sKeys.put(71, "specially_vm_order_detail");
      sKeys.put(72, "specially_fragment_main_item_order_running_bean");
      sKeys.put(73, "specially_item_push_prompt_bg");
      sKeys.put(74, "specially_fragment_main_item_order_bean");
      sKeys.put(75, "specially_vm_main");
      sKeys.put(76, "specially_item_push_image_bg");
      sKeys.put(77, "substitute_fragment_main_item_order_bean");
      sKeys.put(78, "substitute_item_push_prompt_bg");
      sKeys.put(79, "substitute_vm_main");
      sKeys.put(80, "substitute_vm_taxation_form");
      sKeys.put(81, "substitute_vm_order_detail");
      sKeys.put(82, "substitute_item_push_image_bg");
      sKeys.put(83, "substitute_fragment_main_item_order_running_bean");
      sKeys.put(84, "order_vm_pool");
      sKeys.put(85, "order_vm_order_cancle_reason");
      sKeys.put(86, "order_vm_evaluation");
      sKeys.put(87, "order_fragment_main_item_order_bean");
      sKeys.put(88, "specially_vm_order_cancle");
      sKeys.put(89, "order_vm_confirm_bill");
      sKeys.put(90, "order_vm_evaluation_detail");
      sKeys.put(91, "specially_vm_prompt_booking_form");
      sKeys.put(92, "order_vm_bill_detail");
      sKeys.put(93, "order_vm_pop_pool");
      sKeys.put(94, "order_activity_evaluation_detail_item");
      sKeys.put(95, "order_activity_order_cancle_reason_item_bean");
      sKeys.put(96, "specially_vm_order_running");
      sKeys.put(97, "order_activity_evaluation_item_bean");
      sKeys.put(98, "order_vm_order_push");
      sKeys.put(99, "order_vm_set_address");
      sKeys.put(100, "item_recharege_entity");
      sKeys.put(101, "model_withdraw");
      sKeys.put(102, "share_entity");
      sKeys.put(103, "vm_order_guide");
      sKeys.put(104, "car_entity");
      sKeys.put(105, "vm_cannot_receive_code");
      sKeys.put(106, "vm_update");
      sKeys.put(107, "main");
      sKeys.put(108, "share_description_entity");
      sKeys.put(109, "person_vm_servicetype");
      sKeys.put(110, "vm_recommend");
      sKeys.put(111, "fragment_message_item_bean");
      sKeys.put(112, "vm_check_update");
      sKeys.put(113, "vm_message");
      sKeys.put(114, "level_activity_item_bean");
      sKeys.put(115, "fragment_message_item_image_bg_bean");
      sKeys.put(116, "item_grandaddies_entity");
      sKeys.put(117, "vm_service_type");
      sKeys.put(118, "vm_main");
      sKeys.put(119, "activity_message_center_item_bean");
      sKeys.put(120, "vm_model_setting");
      sKeys.put(121, "vm_pop_ad");
      sKeys.put(122, "vm_level");
      sKeys.put(123, "fragment_message_item_specially_order_running_bean");
      sKeys.put(124, "vm_main_message");
      sKeys.put(125, "vm_guide_to_order");
      sKeys.put(126, "vm_splash");
    }
  }

  /**
   * Maps each root tag string to its layout resource id, the reverse of the checks in
   * getDataBinder. Its 21 keys must match the case strings there character for character, or
   * getLayoutId returns 0 for a tag that getDataBinder accepts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Tags take the form "layout/<layout name>_0", and the keys cover the same 21 layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_advertising_0", R.layout.activity_advertising);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_message_center_item_0", R.layout.activity_message_center_item);
      sKeys.put("layout/activity_mode_setting_0", R.layout.activity_mode_setting);
      sKeys.put("layout/activity_qcode_0", R.layout.activity_qcode);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_advertising_0", R.layout.dialog_advertising);
      sKeys.put("layout/dialog_check_update_0", R.layout.dialog_check_update);
      sKeys.put("layout/dialog_selectlevel_0", R.layout.dialog_selectlevel);
      sKeys.put("layout/dialog_service_type_0", R.layout.dialog_service_type);
      sKeys.put("layout/dialog_the_guide_to_order_0", R.layout.dialog_the_guide_to_order);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_item_0", R.layout.fragment_message_item);
      sKeys.put("layout/fragment_message_item_image_bg_0", R.layout.fragment_message_item_image_bg);
      sKeys.put("layout/fragment_message_item_specially_order_running_0", R.layout.fragment_message_item_specially_order_running);
      sKeys.put("layout/fragment_message_main_0", R.layout.fragment_message_main);
      sKeys.put("layout/fragment_pattert_grab_item_0", R.layout.fragment_pattert_grab_item);
      sKeys.put("layout/layout_top_0", R.layout.layout_top);
      sKeys.put("layout/level_activity_item_0", R.layout.level_activity_item);
    }
  }
}
