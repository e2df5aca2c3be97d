/*
 * Resolves this module's 36 data-binding layouts in both directions for the Android data binding
 * library. getDataBinder turns an R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one exact string that
 * layout expects and builds the matching BindingImpl. getLayoutId maps such a tag string back to
 * its R.layout id through InnerLayoutIdLookup, convertBrIdToString names binding-variable ids from
 * InnerBrLookup, and collectDependencies returns three further mappers. All tables are static,
 * filled once when the class loads and only read after that.
 */
package com.bellano.module_person;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellano.module_person.databinding.DialogDeleteTipBindingImpl;
import com.bellano.module_person.databinding.DialogUpdateBindingImpl;
import com.bellano.module_person.databinding.PersonActivityFragmentBindingImpl;
import com.bellano.module_person.databinding.PersonDialogServicetypeBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCarAuditBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCenterUpdatephoneOneBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCertificationBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCertificationGuideBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentCertificationOneBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentClauseBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentEvaluateBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentFeedbackBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentInfoBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentMainBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentOrderDerectionBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentOrderListBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentRecommBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentRecommendBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentServicepointsBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentSettingBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentSettingUpdatepasswordBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentWalletBindingImpl;
import com.bellano.module_person.databinding.PersonFragmentWithdrawListBindingImpl;
import com.bellano.module_person.databinding.PersonItemActivityDescriptionBindingImpl;
import com.bellano.module_person.databinding.PersonItemCarBindingImpl;
import com.bellano.module_person.databinding.PersonItemMainBindingImpl;
import com.bellano.module_person.databinding.PersonItemRecommendBindingImpl;
import com.bellano.module_person.databinding.PersonLayoutMainTitleBindingImpl;
import com.bellano.module_person.databinding.PersonOrderGuideBindingImpl;
import com.bellano.module_person.databinding.PersonalCarListBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentBillingDetailsBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentCityNewBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentRechargeBindingImpl;
import com.bellano.module_person.databinding.PersonalFragmentWithdrawBindingImpl;
import com.bellano.module_person.databinding.PersonalItemRechargeBindingImpl;
import com.bellano.module_person.databinding.PersonalWithdrawmanagerFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers only for the 36 layouts listed here; a null from getDataBinder or a 0 from
 * getLayoutId means the layout or tag is not one of them. Adding a layout means keeping four
 * places in step: a new LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * single-view getDataBinder switch, and its tag in InnerLayoutIdLookup. Without the case, a known
 * layout falls through to null; without the tag, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 36 with no gaps and no repeats. None may be 0, because
   * SparseIntArray.get returns 0 for an id it does not hold and getDataBinder reads any value
   * above 0 as a hit, so a constant of 0 would make its layout look unknown. Two layouts sharing a
   * number would both land in the same switch case, whose tag check would then reject one of them.
   */
  public static final int LAYOUT_DIALOGDELETETIP = 1;

  public static final int LAYOUT_DIALOGUPDATE = 2;

  public static final int LAYOUT_PERSONACTIVITYFRAGMENT = 3;

  public static final int LAYOUT_PERSONDIALOGSERVICETYPE = 4;

  public static final int LAYOUT_PERSONFRAGMENTCARAUDIT = 5;

  public static final int LAYOUT_PERSONFRAGMENTCENTERUPDATEPHONEONE = 6;

  public static final int LAYOUT_PERSONFRAGMENTCERTIFICATION = 7;

  public static final int LAYOUT_PERSONFRAGMENTCERTIFICATIONGUIDE = 8;

  public static final int LAYOUT_PERSONFRAGMENTCERTIFICATIONONE = 9;

  public static final int LAYOUT_PERSONFRAGMENTCLAUSE = 10;

  public static final int LAYOUT_PERSONFRAGMENTEVALUATE = 11;

  public static final int LAYOUT_PERSONFRAGMENTFEEDBACK = 12;

  public static final int LAYOUT_PERSONFRAGMENTINFO = 13;

  public static final int LAYOUT_PERSONFRAGMENTMAIN = 14;

  public static final int LAYOUT_PERSONFRAGMENTORDERDERECTION = 15;

  public static final int LAYOUT_PERSONFRAGMENTORDERLIST = 16;

  public static final int LAYOUT_PERSONFRAGMENTRECOMM = 17;

  public static final int LAYOUT_PERSONFRAGMENTRECOMMEND = 18;

  public static final int LAYOUT_PERSONFRAGMENTSERVICEPOINTS = 19;

  public static final int LAYOUT_PERSONFRAGMENTSETTING = 20;

  public static final int LAYOUT_PERSONFRAGMENTSETTINGUPDATEPASSWORD = 21;

  public static final int LAYOUT_PERSONFRAGMENTWALLET = 22;

  public static final int LAYOUT_PERSONFRAGMENTWITHDRAWLIST = 23;

  public static final int LAYOUT_PERSONITEMACTIVITYDESCRIPTION = 24;

  public static final int LAYOUT_PERSONITEMCAR = 25;

  public static final int LAYOUT_PERSONITEMMAIN = 26;

  public static final int LAYOUT_PERSONITEMRECOMMEND = 27;

  public static final int LAYOUT_PERSONLAYOUTMAINTITLE = 28;

  public static final int LAYOUT_PERSONORDERGUIDE = 29;

  public static final int LAYOUT_PERSONALCARLIST = 30;

  public static final int LAYOUT_PERSONALFRAGMENTBILLINGDETAILS = 31;

  public static final int LAYOUT_PERSONALFRAGMENTCITYNEW = 32;

  public static final int LAYOUT_PERSONALFRAGMENTRECHARGE = 33;

  public static final int LAYOUT_PERSONALFRAGMENTWITHDRAW = 34;

  public static final int LAYOUT_PERSONALITEMRECHARGE = 35;

  public static final int LAYOUT_PERSONALWITHDRAWMANAGERFRAGMENT = 36;

  /**
   * Keyed by R.layout resource id, with the local number as the value, and sized for its 36
   * entries. It lets the switch in getDataBinder branch on the fixed constants above rather than
   * on resource ids.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put pairs one layout resource with its local number, and that pair must agree with the
    // tag checked in the switch case for that number. For example, R.layout.person_fragment_wallet
    // goes to 22, and case 22 accepts only "layout/person_fragment_wallet_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_tip, LAYOUT_DIALOGDELETETIP);
    // The constant and binding class for this entry are named DIALOGUPDATE and
    // DialogUpdateBindingImpl, while the layout is person_dialog_update, so a search by layout
    // name finds the tag and the resource but not the constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_activity_fragment, LAYOUT_PERSONACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_dialog_servicetype, LAYOUT_PERSONDIALOGSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_car_audit, LAYOUT_PERSONFRAGMENTCARAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_center_updatephone_one, LAYOUT_PERSONFRAGMENTCENTERUPDATEPHONEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_certification, LAYOUT_PERSONFRAGMENTCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_certification_guide, LAYOUT_PERSONFRAGMENTCERTIFICATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_certification_one, LAYOUT_PERSONFRAGMENTCERTIFICATIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_clause, LAYOUT_PERSONFRAGMENTCLAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_evaluate, LAYOUT_PERSONFRAGMENTEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_feedback, LAYOUT_PERSONFRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_info, LAYOUT_PERSONFRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_main, LAYOUT_PERSONFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_order_derection, LAYOUT_PERSONFRAGMENTORDERDERECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_order_list, LAYOUT_PERSONFRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_recomm, LAYOUT_PERSONFRAGMENTRECOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_recommend, LAYOUT_PERSONFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_servicepoints, LAYOUT_PERSONFRAGMENTSERVICEPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_setting, LAYOUT_PERSONFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_setting_updatepassword, LAYOUT_PERSONFRAGMENTSETTINGUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_wallet, LAYOUT_PERSONFRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_fragment_withdraw_list, LAYOUT_PERSONFRAGMENTWITHDRAWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_activity_description, LAYOUT_PERSONITEMACTIVITYDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_car, LAYOUT_PERSONITEMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_main, LAYOUT_PERSONITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_item_recommend, LAYOUT_PERSONITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_layout_main_title, LAYOUT_PERSONLAYOUTMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_order_guide, LAYOUT_PERSONORDERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_car_list, LAYOUT_PERSONALCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_billing_details, LAYOUT_PERSONALFRAGMENTBILLINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_city_new, LAYOUT_PERSONALFRAGMENTCITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_recharge, LAYOUT_PERSONALFRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment_withdraw, LAYOUT_PERSONALFRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_item_recharge, LAYOUT_PERSONALITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_withdrawmanager_fragment, LAYOUT_PERSONALWITHDRAWMANAGERFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. Every call builds new mapper instances
    // rather than returning shared ones, and the list keeps them in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the data binding library's own mapper for its base adapters; the other
    // two come from packages outside this module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.seldenor.lbaidu.DataBinderMapperImpl());
    result.add(new cn.seldenor.lpublic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a single root view. Example: layoutId R.layout.person_fragment_wallet
   * looks up as 22, the view's tag must then equal "layout/person_fragment_wallet_0", and the
   * result is a new PersonFragmentWalletBindingImpl for component and view. A layout id this
   * module does not know returns null before the view is touched. A known id with a null tag
   * throws RuntimeException, and a known id with any other tag throws IllegalArgumentException
   * naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table comes back as 0, the SparseIntArray default, which
    // fails the test on the next line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong here, so for any other layout the view
      // may lack a tag, or even be null, without this method throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here with a plain RuntimeException, which is distinct from the
        // IllegalArgumentException thrown below for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through to the next. A local number
      // with no case leaves the switch and reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDELETETIP: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply fails the match and reaches the throw instead of causing a
          // ClassCastException. Every case below follows this same pattern.
          if ("layout/dialog_delete_tip_0".equals(tag)) {
            return new DialogDeleteTipBindingImpl(component, view);
          }
          // Reached when the id matched but the tag did not; the message carries the received tag
          // so the mismatch shows up in the exception text.
          throw new IllegalArgumentException("The tag for dialog_delete_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/person_dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONACTIVITYFRAGMENT: {
          if ("layout/person_activity_fragment_0".equals(tag)) {
            return new PersonActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONDIALOGSERVICETYPE: {
          if ("layout/person_dialog_servicetype_0".equals(tag)) {
            return new PersonDialogServicetypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_dialog_servicetype is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCARAUDIT: {
          if ("layout/person_fragment_car_audit_0".equals(tag)) {
            return new PersonFragmentCarAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_car_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCENTERUPDATEPHONEONE: {
          if ("layout/person_fragment_center_updatephone_one_0".equals(tag)) {
            return new PersonFragmentCenterUpdatephoneOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_center_updatephone_one is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCERTIFICATION: {
          if ("layout/person_fragment_certification_0".equals(tag)) {
            return new PersonFragmentCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCERTIFICATIONGUIDE: {
          if ("layout/person_fragment_certification_guide_0".equals(tag)) {
            return new PersonFragmentCertificationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_certification_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCERTIFICATIONONE: {
          if ("layout/person_fragment_certification_one_0".equals(tag)) {
            return new PersonFragmentCertificationOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_certification_one is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTCLAUSE: {
          if ("layout/person_fragment_clause_0".equals(tag)) {
            return new PersonFragmentClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTEVALUATE: {
          if ("layout/person_fragment_evaluate_0".equals(tag)) {
            return new PersonFragmentEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTFEEDBACK: {
          if ("layout/person_fragment_feedback_0".equals(tag)) {
            return new PersonFragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTINFO: {
          if ("layout/person_fragment_info_0".equals(tag)) {
            return new PersonFragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTMAIN: {
          if ("layout/person_fragment_main_0".equals(tag)) {
            return new PersonFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTORDERDERECTION: {
          if ("layout/person_fragment_order_derection_0".equals(tag)) {
            return new PersonFragmentOrderDerectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_order_derection is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTORDERLIST: {
          if ("layout/person_fragment_order_list_0".equals(tag)) {
            return new PersonFragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTRECOMM: {
          if ("layout/person_fragment_recomm_0".equals(tag)) {
            return new PersonFragmentRecommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_recomm is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTRECOMMEND: {
          if ("layout/person_fragment_recommend_0".equals(tag)) {
            return new PersonFragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTSERVICEPOINTS: {
          if ("layout/person_fragment_servicepoints_0".equals(tag)) {
            return new PersonFragmentServicepointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_servicepoints is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTSETTING: {
          if ("layout/person_fragment_setting_0".equals(tag)) {
            return new PersonFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTSETTINGUPDATEPASSWORD: {
          if ("layout/person_fragment_setting_updatepassword_0".equals(tag)) {
            return new PersonFragmentSettingUpdatepasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_setting_updatepassword is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTWALLET: {
          if ("layout/person_fragment_wallet_0".equals(tag)) {
            return new PersonFragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONFRAGMENTWITHDRAWLIST: {
          if ("layout/person_fragment_withdraw_list_0".equals(tag)) {
            return new PersonFragmentWithdrawListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_fragment_withdraw_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMACTIVITYDESCRIPTION: {
          if ("layout/person_item_activity_description_0".equals(tag)) {
            return new PersonItemActivityDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_activity_description is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMCAR: {
          if ("layout/person_item_car_0".equals(tag)) {
            return new PersonItemCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_car is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMMAIN: {
          if ("layout/person_item_main_0".equals(tag)) {
            return new PersonItemMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONITEMRECOMMEND: {
          if ("layout/person_item_recommend_0".equals(tag)) {
            return new PersonItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONLAYOUTMAINTITLE: {
          if ("layout/person_layout_main_title_0".equals(tag)) {
            return new PersonLayoutMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_layout_main_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONORDERGUIDE: {
          if ("layout/person_order_guide_0".equals(tag)) {
            return new PersonOrderGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_order_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALCARLIST: {
          if ("layout/personal_car_list_0".equals(tag)) {
            return new PersonalCarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_car_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTBILLINGDETAILS: {
          if ("layout/personal_fragment_billing_details_0".equals(tag)) {
            return new PersonalFragmentBillingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_billing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTCITYNEW: {
          if ("layout/personal_fragment_city_new_0".equals(tag)) {
            return new PersonalFragmentCityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_city_new is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTRECHARGE: {
          if ("layout/personal_fragment_recharge_0".equals(tag)) {
            return new PersonalFragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENTWITHDRAW: {
          if ("layout/personal_fragment_withdraw_0".equals(tag)) {
            return new PersonalFragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALITEMRECHARGE: {
          if ("layout/personal_item_recharge_0".equals(tag)) {
            return new PersonalItemRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_item_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALWITHDRAWMANAGERFRAGMENT: {
          if ("layout/personal_withdrawmanager_fragment_0".equals(tag)) {
            return new PersonalWithdrawmanagerFragmentBindingImpl(component, view);
          }
          // This is the last case, for number 36; any larger local number would have no case and
          // would fall out of the switch to return null.
          throw new IllegalArgumentException("The tag for personal_withdrawmanager_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside INTERNAL_LAYOUT_ID_LOOKUP, or for a mapped number that
    // has no case in the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as a tag the map does not hold.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder. The key is the full tag string, e.g.
    // "layout/person_dialog_update_0", and the value is R.layout.person_dialog_update. A tag that is not in the
    // map gives 0, the same miss value used for layout ids elsewhere.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer, which would throw NullPointerException, so an
    // unknown tag yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold. Ids 0 to 25 and BR.viewModel give a name, and any
    // other id gives null to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Multi-view variant. It returns null when views is null or empty, and otherwise reads only
   * views[0]'s tag, throwing RuntimeException if that tag is null for a known layout id. The
   * switch holds no cases, so every call that gets past the tag check still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the id is not one of this module's layouts,
    // and then no view's tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; views[1] onward are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Supplies the table behind convertBrIdToString. Its single static map is filled when the class
   * loads and is only read afterwards.
   */
  public static class InnerBrLookup {
    /**
     * Keyed by binding-variable id, with each name exactly as written in the layouts. Id 0 is
     * "_all", the rest run from 1 to 25 without gaps, and viewModel has its id in the app's BR.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // SparseArray.put replaces any earlier value stored under the same key, so if two puts share
      // an id, the later name wins.
      sKeys.put(0, "_all");
      sKeys.put(1, "bd_vm_hot");
      sKeys.put(2, "baidu_vm_address");
      sKeys.put(3, "top");
      sKeys.put(4, "baidu_vm_main");
      sKeys.put(5, "item_baidu_vm_address");
      sKeys.put(6, "baidu_vm_map");
      sKeys.put(7, "activity_activity_center_item_bean");
      sKeys.put(8, "item_order_entity");
      sKeys.put(9, "item_withdraw_entity");
      sKeys.put(10, "callCarItemBean");
      sKeys.put(11, "item_payment_entity");
      sKeys.put(12, "item_orderprice_entity");
      sKeys.put(13, "item_record_entity");
      sKeys.put(14, "item_recharege_entity");
      sKeys.put(15, "model_withdraw");
      sKeys.put(16, "share_entity");
      sKeys.put(17, "vm_order_guide");
      sKeys.put(18, "car_entity");
      sKeys.put(19, "vm_cannot_receive_code");
      sKeys.put(20, "model");
      sKeys.put(21, "vm_update");
      sKeys.put(22, "main");
      sKeys.put(23, "share_description_entity");
      sKeys.put(24, "person_vm_servicetype");
      sKeys.put(25, "vm_recommend");
      // The id for viewModel comes from app.binding.ids.BR rather than a literal, so its number is
      // fixed in that class. If it ever equalled one of 0 to 25, this put, being last, would
      // replace that name. Capacity 27 covers the 26 literal ids plus this one.
      sKeys.put(app.binding.ids.BR.viewModel, "viewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder, read by getLayoutId. Its 36 keys are the same tag
   * strings tested in the switch cases, each mapped to the layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP turns into the matching local number. A round trip from tag to
   * R.layout id to local number therefore lands on the case that accepts that tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 36 up to 64 buckets with a resize threshold of 48, so
     * all 36 puts fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Keys follow the pattern "layout/" plus the layout name plus "_0", and must match the
      // switch literals character for character, since lookup uses exact String equality. A key
      // with a typo would make getLayoutId return 0 for that layout while getDataBinder still
      // accepted the correct tag.
      sKeys.put("layout/dialog_delete_tip_0", R.layout.dialog_delete_tip);
      sKeys.put("layout/person_dialog_update_0", R.layout.person_dialog_update);
      sKeys.put("layout/person_activity_fragment_0", R.layout.person_activity_fragment);
      sKeys.put("layout/person_dialog_servicetype_0", R.layout.person_dialog_servicetype);
      sKeys.put("layout/person_fragment_car_audit_0", R.layout.person_fragment_car_audit);
      sKeys.put("layout/person_fragment_center_updatephone_one_0", R.layout.person_fragment_center_updatephone_one);
      sKeys.put("layout/person_fragment_certification_0", R.layout.person_fragment_certification);
      sKeys.put("layout/person_fragment_certification_guide_0", R.layout.person_fragment_certification_guide);
      sKeys.put("layout/person_fragment_certification_one_0", R.layout.person_fragment_certification_one);
      sKeys.put("layout/person_fragment_clause_0", R.layout.person_fragment_clause);
      sKeys.put("layout/person_fragment_evaluate_0", R.layout.person_fragment_evaluate);
      sKeys.put("layout/person_fragment_feedback_0", R.layout.person_fragment_feedback);
      sKeys.put("layout/person_fragment_info_0", R.layout.person_fragment_info);
      sKeys.put("layout/person_fragment_main_0", R.layout.person_fragment_main);
      sKeys.put("layout/person_fragment_order_derection_0", R.layout.person_fragment_order_derection);
      sKeys.put("layout/person_fragment_order_list_0", R.layout.person_fragment_order_list);
      sKeys.put("layout/person_fragment_recomm_0", R.layout.person_fragment_recomm);
      sKeys.put("layout/person_fragment_recommend_0", R.layout.person_fragment_recommend);
      sKeys.put("layout/person_fragment_servicepoints_0", R.layout.person_fragment_servicepoints);
      sKeys.put("layout/person_fragment_setting_0", R.layout.person_fragment_setting);
      sKeys.put("layout/person_fragment_setting_updatepassword_0", R.layout.person_fragment_setting_updatepassword);
      sKeys.put("layout/person_fragment_wallet_0", R.layout.person_fragment_wallet);
      sKeys.put("layout/person_fragment_withdraw_list_0", R.layout.person_fragment_withdraw_list);
      sKeys.put("layout/person_item_activity_description_0", R.layout.person_item_activity_description);
      sKeys.put("layout/person_item_car_0", R.layout.person_item_car);
      sKeys.put("layout/person_item_main_0", R.layout.person_item_main);
      sKeys.put("layout/person_item_recommend_0", R.layout.person_item_recommend);
      sKeys.put("layout/person_layout_main_title_0", R.layout.person_layout_main_title);
      sKeys.put("layout/person_order_guide_0", R.layout.person_order_guide);
      sKeys.put("layout/personal_car_list_0", R.layout.personal_car_list);
      sKeys.put("layout/personal_fragment_billing_details_0", R.layout.personal_fragment_billing_details);
      sKeys.put("layout/personal_fragment_city_new_0", R.layout.personal_fragment_city_new);
      sKeys.put("layout/personal_fragment_recharge_0", R.layout.personal_fragment_recharge);
      sKeys.put("layout/personal_fragment_withdraw_0", R.layout.personal_fragment_withdraw);
      sKeys.put("layout/personal_item_recharge_0", R.layout.personal_item_recharge);
      sKeys.put("layout/personal_withdrawmanager_fragment_0", R.layout.personal_withdrawmanager_fragment);
    }
  }
}
