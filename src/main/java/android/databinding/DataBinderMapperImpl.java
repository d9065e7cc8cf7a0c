/*
 * Maps compiled layout ids and root-view tag strings to generated binding classes for the Android
 * data binding library, and maps binding-variable ids back to their names. getDataBinder takes a
 * layout id and an inflated root view, checks the view's tag against the one string that layout
 * expects, and constructs the matching binding, or returns null for ids it does not list.
 * getLayoutId runs the other way, turning a tag string into its layout id, with 0 for null or
 * unknown tags, so the tag literals in both methods must stay identical for a lookup in one to
 * succeed in the other. convertBrIdToString reads a fixed name table held in a nested static
 * class. No instance state is kept, so the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.lorrirex.honda.databinding.AboutBinding;
import com.lorrirex.honda.databinding.AccountSafeActivityBinding;
import com.lorrirex.honda.databinding.ActivityAddSchedulingBinding;
import com.lorrirex.honda.databinding.BaseWebViewBinding;
import com.lorrirex.honda.databinding.BindCarBinding;
import com.lorrirex.honda.databinding.ActivityBindcarExplainBinding;
import com.lorrirex.honda.databinding.ActivityBindcarFailBinding;
import com.lorrirex.honda.databinding.ActivityBindcarHasVerifiedBinding;
import com.lorrirex.honda.databinding.ActivityBindcarSuccessBinding;
import com.lorrirex.honda.databinding.CarCheckDetailBinding;
import com.lorrirex.honda.databinding.CarManagerBinding;
import com.lorrirex.honda.databinding.CarNumberBinding;
import com.lorrirex.honda.databinding.CityPickerBinding;
import com.lorrirex.honda.databinding.ContactsListBinding;
import com.lorrirex.honda.databinding.DiyInsuranceBinding;
import com.lorrirex.honda.databinding.EmergencyContactBinding;
import com.lorrirex.honda.databinding.ActivityForgetPwdBinding;
import com.lorrirex.honda.databinding.ActivityHeadPortraitBinding;
import com.lorrirex.honda.databinding.ActivityHomeAndCompanyBinding;
import com.lorrirex.honda.databinding.ActivityInsuranceListBinding;
import com.lorrirex.honda.databinding.ActivityLoginRegisterBinding;
import com.lorrirex.honda.databinding.ActivityMainBinding;
import com.lorrirex.honda.databinding.ActivityMaintainBinding;
import com.lorrirex.honda.databinding.MessageCenterBinding;
import com.lorrirex.honda.databinding.MessageListBinding;
import com.lorrirex.honda.databinding.ActivityModifyEmergencyContactBinding;
import com.lorrirex.honda.databinding.ModifyPhoneBinding;
import com.lorrirex.honda.databinding.ActivityModifyPhoneNextBinding;
import com.lorrirex.honda.databinding.ActivityModifyPwdBinding;
import com.lorrirex.honda.databinding.ActivityModifySecureCodeBinding;
import com.lorrirex.honda.databinding.ActivityMyChargerBinding;
import com.lorrirex.honda.databinding.ActivityMyCollectBinding;
import com.lorrirex.honda.databinding.ActivityNavigationBinding;
import com.lorrirex.honda.databinding.ActivityNoticeTimeBinding;
import com.lorrirex.honda.databinding.PersonalCenterBinding;
import com.lorrirex.honda.databinding.RegisterSuccessBinding;
import com.lorrirex.honda.databinding.ActivityRemoteControlBinding;
import com.lorrirex.honda.databinding.ActivitySafeArriveNoticeBinding;
import com.lorrirex.honda.databinding.ActivitySafeArriveNoticeSettingBinding;
import com.lorrirex.honda.databinding.ActivityScanBinding;
import com.lorrirex.honda.databinding.ActivitySchedulingBinding;
import com.lorrirex.honda.databinding.ActivitySchedulingDetailBinding;
import com.lorrirex.honda.databinding.ActivitySchedulingHistoryBinding;
import com.lorrirex.honda.databinding.ActivitySecurityCodeSettingBinding;
import com.lorrirex.honda.databinding.Select4sStoreBinding;
import com.lorrirex.honda.databinding.SelectAddressBinding;
import com.lorrirex.honda.databinding.SelectCityBinding;
import com.lorrirex.honda.databinding.SelectMapAddressBinding;
import com.lorrirex.honda.databinding.SetNickNameBinding;
import com.lorrirex.honda.databinding.ActivitySettingBinding;
import com.lorrirex.honda.databinding.ActivityStartBinding;
import com.lorrirex.honda.databinding.SupportActivityBinding;
import com.lorrirex.honda.databinding.ActivityTakePhotoBinding;
import com.lorrirex.honda.databinding.ActivityUnVerifyBinding;
import com.lorrirex.honda.databinding.ActivityUnBindCarBinding;
import com.lorrirex.honda.databinding.ActivityUnBindCarSuccessBinding;
import com.lorrirex.honda.databinding.ActivityUnVerifySuccessBinding;
import com.lorrirex.honda.databinding.ActivityUpkeepBinding;
import com.lorrirex.honda.databinding.ActivityVerifyInformationBinding;
import com.lorrirex.honda.databinding.ActivityVinSketchMapBinding;
import com.lorrirex.honda.databinding.DialogAirControlDesBinding;
import com.lorrirex.honda.databinding.DialogFingerprintIdentifyBinding;
import com.lorrirex.honda.databinding.DialogHomeAdBinding;
import com.lorrirex.honda.databinding.DialogSecurityCodeBinding;
import com.lorrirex.honda.databinding.FragmentCarLocationBinding;
import com.lorrirex.honda.databinding.FragmentChargerStationBinding;
import com.lorrirex.honda.databinding.ChargerStationDetailBinding;
import com.lorrirex.honda.databinding.CollectBinding;
import com.lorrirex.honda.databinding.DestinationBinding;
import com.lorrirex.honda.databinding.FenceBinding;
import com.lorrirex.honda.databinding.HomeFragmentBinding;
import com.lorrirex.honda.databinding.LocationBinding;
import com.lorrirex.honda.databinding.LoginFragmentBinding;
import com.lorrirex.honda.databinding.MainLocationFragmentBinding;
import com.lorrirex.honda.databinding.FragmentMineBinding;
import com.lorrirex.honda.databinding.FragmentMyLocationBinding;
import com.lorrirex.honda.databinding.FragmentNavigationBinding;
import com.lorrirex.honda.databinding.FragmentRegisterBinding;
import com.lorrirex.honda.databinding.FragmentSearchBinding;
import com.lorrirex.honda.databinding.FragmentSearchNearbyBinding;
import com.lorrirex.honda.databinding.FragmentServiceBinding;
import com.lorrirex.honda.databinding.FragmentWalkToCarBinding;
import com.lorrirex.honda.databinding.ItemCarCheckDetailBinding;
import com.lorrirex.honda.databinding.ItemCarManagerBinding;
import com.lorrirex.honda.databinding.ItemCarManagerFootBinding;
import com.lorrirex.honda.databinding.ItemContactBinding;
import com.lorrirex.honda.databinding.GetEmergencyContactBinding;
import com.lorrirex.honda.databinding.MessageCenterItemBinding;
import com.lorrirex.honda.databinding.MessageListItemBinding;
import com.lorrirex.honda.databinding.ItemSelect4sStoreBinding;
import com.lorrirex.honda.databinding.ItemSelectCityCurrentCityBinding;
import com.lorrirex.honda.databinding.LayoutMyChargerAlreadyHadBinding;
import com.lorrirex.honda.databinding.MyChargerOrderBinding;
import com.lorrirex.honda.databinding.MyChargerOrderSuccessBinding;
import com.lorrirex.honda.databinding.PrivacyProtectionBinding;
import com.lorrirex.honda.databinding.StartBinding;

/**
 * Concrete DataBinderMapper for this app's layouts. Every method is a lookup over compile-time
 * constants plus one static array, and the class declares no instance fields, so a single instance
 * answers every call the same way no matter how often or in what order it is used.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * Nothing needs initialising because the lookups below use only resource constants, string
   * literals and the static name table in InnerBrLookup.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding object for a layout with a single root view. Each listed id follows the
   * same steps: read the root's tag, throw RuntimeException if it is missing, throw
   * IllegalArgumentException unless it equals exactly "layout/<layout name>_0", then call the
   * binding's constructor with the given component and view. For example, R.layout.activity_main
   * with a view tagged "layout/activity_main_0" yields a new ActivityMainBinding. The same id with
   * a view tagged "layout/activity_main_1" throws, and an id not listed falls through all three
   * switches to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The outer switch holds the activity layouts, some dialog and fragment layouts and the first
    // item layouts. Its default branch opens a second switch, and that one's default opens a
    // third. Resource ids are distinct, so the nesting only splits the cases into groups and never
    // changes which binding an id produces. A new layout can go into any of the three switches; a
    // copy of an id placed in an inner switch as well would never be reached, because the outer
    // match returns first.
    switch(layoutId) {
        // The binding class here is AboutBinding, not a name built from activity_about. Nothing
        // derives the class from the layout name, so this case is the only place where the id and
        // the class are paired.
        case com.lorrirex.honda.R.layout.activity_about: {
          // getTag returns whatever object is set on the root view; the two checks that follow
          // decide whether that object is this layout's expected tag string.
          final Object tag = view.getTag();
          // A null tag is rejected before the string comparison. The comparison alone would also
          // fail on null, but it would report an invalid tag instead of a missing one.
          if(tag == null) {
            // This is a plain RuntimeException, not IllegalArgumentException, so a caller that
            // catches only IllegalArgumentException around this method will not catch the
            // missing-tag case.
            throw new RuntimeException("view must have a tag");
          }
          // The literal is the receiver of equals, so a tag that is not a String (an Integer, say)
          // is simply unequal and reaches the exception below with its toString in the message.
          // Only the suffix _0 is accepted: a root tagged "layout/activity_about_1" is rejected
          // just like a tag from a different layout.
          if(!"layout/activity_about_0".equals(tag)) {
            // The received tag is included in the message, so a mismatch between the layout id
            // passed in and the view actually supplied can be read straight from the stack trace.
            throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          // Reached only after both checks pass, so the constructor always gets a view whose tag
          // matched this layout. The binding component is passed through as given; this method
          // does not check it.
          return new AboutBinding(bindingComponent, view);
        }
        // activity_account_safe pairs with AccountSafeActivityBinding, whose words run in a
        // different order from the layout name. Trace this pairing by layout id, because searching
        // for a class named after the layout will not find it.
        case com.lorrirex.honda.R.layout.activity_account_safe: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_account_safe_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
          }
          return new AccountSafeActivityBinding(bindingComponent, view);
        }
        // activity_add_scheduling is one of four scheduling layouts in this switch;
        // activity_scheduling, activity_scheduling_detail and activity_scheduling_history come
        // later. Each returns its own class, and each case checks its own full tag, so a view from
        // one of them passed with another's id fails the tag check instead of being bound to the
        // wrong class.
        case com.lorrirex.honda.R.layout.activity_add_scheduling: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_add_scheduling_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_add_scheduling is invalid. Received: " + tag);
          }
          return new ActivityAddSchedulingBinding(bindingComponent, view);
        }
        // The tag compared here is built from the layout name, activity_base_webview, not from the
        // class name BaseWebViewBinding. Renaming the class alone leaves this check unchanged.
        case com.lorrirex.honda.R.layout.activity_base_webview: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_base_webview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_base_webview is invalid. Received: " + tag);
          }
          return new BaseWebViewBinding(bindingComponent, view);
        }
        // activity_bindcar is followed by its explain, fail, has_verified and success variants.
        // The tags differ only in their suffix before _0, so the exact equals comparison is what
        // keeps, for example, "layout/activity_bindcar_fail_0" from being accepted for plain
        // activity_bindcar.
        case com.lorrirex.honda.R.layout.activity_bindcar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_bindcar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_bindcar is invalid. Received: " + tag);
          }
          return new BindCarBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_bindcar_explain: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_bindcar_explain_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_bindcar_explain is invalid. Received: " + tag);
          }
          return new ActivityBindcarExplainBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_bindcar_fail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_bindcar_fail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_bindcar_fail is invalid. Received: " + tag);
          }
          return new ActivityBindcarFailBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_bindcar_has_verified: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_bindcar_has_verified_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_bindcar_has_verified is invalid. Received: " + tag);
          }
          return new ActivityBindcarHasVerifiedBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_bindcar_success: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_bindcar_success_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_bindcar_success is invalid. Received: " + tag);
          }
          return new ActivityBindcarSuccessBinding(bindingComponent, view);
        }
        // activity_car_check_detail builds CarCheckDetailBinding. The similarly named
        // item_car_check_detail further down builds ItemCarCheckDetailBinding, and because the ids
        // and tags differ the two never mix.
        case com.lorrirex.honda.R.layout.activity_car_check_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_car_check_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_car_check_detail is invalid. Received: " + tag);
          }
          return new CarCheckDetailBinding(bindingComponent, view);
        }
        // activity_car_manager pairs with CarManagerBinding, while the row layouts
        // item_car_manager and item_car_manager_foot near the end of this switch have separate
        // cases and separate classes.
        case com.lorrirex.honda.R.layout.activity_car_manager: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_car_manager_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_car_manager is invalid. Received: " + tag);
          }
          return new CarManagerBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_car_number: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_car_number_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_car_number is invalid. Received: " + tag);
          }
          return new CarNumberBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_city_picker: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_city_picker_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_city_picker is invalid. Received: " + tag);
          }
          return new CityPickerBinding(bindingComponent, view);
        }
        // activity_contacts_list maps to ContactsListBinding without the Activity prefix. The
        // related row layout item_contact is handled in the second switch and builds
        // ItemContactBinding.
        case com.lorrirex.honda.R.layout.activity_contacts_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_contacts_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_contacts_list is invalid. Received: " + tag);
          }
          return new ContactsListBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_diy_insurance: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_diy_insurance_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_diy_insurance is invalid. Received: " + tag);
          }
          return new DiyInsuranceBinding(bindingComponent, view);
        }
        // activity_emergency_contact builds EmergencyContactBinding. The other two
        // emergency-contact layouts, activity_modify_emergency_contact below and
        // item_get_emergency_contact in the second switch, each carry their own tag string.
        case com.lorrirex.honda.R.layout.activity_emergency_contact: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_emergency_contact_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_emergency_contact is invalid. Received: " + tag);
          }
          return new EmergencyContactBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_forget_pwd: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_forget_pwd_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
          }
          return new ActivityForgetPwdBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_head_portrait: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_head_portrait_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_head_portrait is invalid. Received: " + tag);
          }
          return new ActivityHeadPortraitBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_home_and_company: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_home_and_company_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_home_and_company is invalid. Received: " + tag);
          }
          return new ActivityHomeAndCompanyBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_insurance_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_insurance_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_insurance_list is invalid. Received: " + tag);
          }
          return new ActivityInsuranceListBinding(bindingComponent, view);
        }
        // activity_login_register builds ActivityLoginRegisterBinding, while the login and
        // register fragments have separate cases (fragment_login, fragment_register) with their
        // own tags and classes.
        case com.lorrirex.honda.R.layout.activity_login_register: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_login_register_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
          }
          return new ActivityLoginRegisterBinding(bindingComponent, view);
        }
        // activity_main is a typical case: the view must be tagged "layout/activity_main_0", and
        // on success ActivityMainBinding is constructed from the same two arguments every case
        // passes.
        case com.lorrirex.honda.R.layout.activity_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          return new ActivityMainBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_maintain: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_maintain_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_maintain is invalid. Received: " + tag);
          }
          return new ActivityMaintainBinding(bindingComponent, view);
        }
        // activity_message_center builds MessageCenterBinding, while item_message_center in the
        // second switch builds MessageCenterItemBinding. The class names are close, but the ids
        // and tags differ, so neither case can produce the other's class.
        case com.lorrirex.honda.R.layout.activity_message_center: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_message_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
          }
          return new MessageCenterBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_message_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_message_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
          }
          return new MessageListBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_modify_emergency_contact: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_modify_emergency_contact_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_modify_emergency_contact is invalid. Received: " + tag);
          }
          return new ActivityModifyEmergencyContactBinding(bindingComponent, view);
        }
        // activity_modify_phone maps to ModifyPhoneBinding without the Activity prefix, while the
        // next case, activity_modify_phone_next, keeps the prefix in
        // ActivityModifyPhoneNextBinding. The class names follow no single rule, which is another
        // reason each pairing has to be kept by hand in its own case.
        case com.lorrirex.honda.R.layout.activity_modify_phone: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_modify_phone_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
          }
          return new ModifyPhoneBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_modify_phone_next: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_modify_phone_next_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_modify_phone_next is invalid. Received: " + tag);
          }
          return new ActivityModifyPhoneNextBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_modify_pwd: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_modify_pwd_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
          }
          return new ActivityModifyPwdBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_modify_secure_code: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_modify_secure_code_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_modify_secure_code is invalid. Received: " + tag);
          }
          return new ActivityModifySecureCodeBinding(bindingComponent, view);
        }
        // activity_my_charger is handled in this outer switch, while the three layout_my_charger_
        // layouts sit in the innermost switch. The split changes only where each id is found, not
        // the binding it yields.
        case com.lorrirex.honda.R.layout.activity_my_charger: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_my_charger_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_my_charger is invalid. Received: " + tag);
          }
          return new ActivityMyChargerBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_my_collect: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_my_collect_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
          }
          return new ActivityMyCollectBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_navigation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_navigation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
          }
          return new ActivityNavigationBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_notice_time: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_notice_time_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_notice_time is invalid. Received: " + tag);
          }
          return new ActivityNoticeTimeBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_personal_center: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_personal_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
          }
          return new PersonalCenterBinding(bindingComponent, view);
        }
        // The layout is spelled activity_register_sucess, and both the resource id and the tag
        // literal use that spelling, while the class is RegisterSuccessBinding. Changing the
        // spelling in the id but not in the tag literal, or the reverse, makes every bind of this
        // layout throw IllegalArgumentException.
        case com.lorrirex.honda.R.layout.activity_register_sucess: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_register_sucess_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_register_sucess is invalid. Received: " + tag);
          }
          return new RegisterSuccessBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_remote_control: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_remote_control_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_remote_control is invalid. Received: " + tag);
          }
          return new ActivityRemoteControlBinding(bindingComponent, view);
        }
        // activity_safe_arrive_notice and activity_safe_arrive_notice_setting share a prefix. The
        // second tag contains the first as a leading part, which does no harm because equals
        // compares whole strings, not prefixes.
        case com.lorrirex.honda.R.layout.activity_safe_arrive_notice: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_safe_arrive_notice_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_safe_arrive_notice is invalid. Received: " + tag);
          }
          return new ActivitySafeArriveNoticeBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_safe_arrive_notice_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_safe_arrive_notice_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_safe_arrive_notice_setting is invalid. Received: " + tag);
          }
          return new ActivitySafeArriveNoticeSettingBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_scan: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_scan_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
          }
          return new ActivityScanBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_scheduling: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_scheduling_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_scheduling is invalid. Received: " + tag);
          }
          return new ActivitySchedulingBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_scheduling_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_scheduling_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_scheduling_detail is invalid. Received: " + tag);
          }
          return new ActivitySchedulingDetailBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_scheduling_history: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_scheduling_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_scheduling_history is invalid. Received: " + tag);
          }
          return new ActivitySchedulingHistoryBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_security_code_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_security_code_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_security_code_setting is invalid. Received: " + tag);
          }
          return new ActivitySecurityCodeSettingBinding(bindingComponent, view);
        }
        // activity_select_4s_store builds Select4sStoreBinding, while item_select_4s_store in the
        // second switch builds ItemSelect4sStoreBinding. Note the digit inside the name, which
        // must appear the same way in the id and in the tag.
        case com.lorrirex.honda.R.layout.activity_select_4s_store: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_select_4s_store_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_select_4s_store is invalid. Received: " + tag);
          }
          return new Select4sStoreBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_select_address: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_select_address_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_select_address is invalid. Received: " + tag);
          }
          return new SelectAddressBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_select_city: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_select_city_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
          }
          return new SelectCityBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_select_map_address: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_select_map_address_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_select_map_address is invalid. Received: " + tag);
          }
          return new SelectMapAddressBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_set_nick_name: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_set_nick_name_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_set_nick_name is invalid. Received: " + tag);
          }
          return new SetNickNameBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          return new ActivitySettingBinding(bindingComponent, view);
        }
        // activity_start builds ActivityStartBinding, while layout_start in the innermost switch
        // builds StartBinding. Two layouts with "start" in the name therefore give two different
        // binding types, chosen only by the id passed in.
        case com.lorrirex.honda.R.layout.activity_start: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_start_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
          }
          return new ActivityStartBinding(bindingComponent, view);
        }
        // activity_support pairs with SupportActivityBinding, one of the classes that puts
        // Activity at the end of its name instead of the start.
        case com.lorrirex.honda.R.layout.activity_support: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_support_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
          }
          return new SupportActivityBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_take_photo: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_take_photo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
          }
          return new ActivityTakePhotoBinding(bindingComponent, view);
        }
        // activity_un_verify (with an underscore after un) builds ActivityUnVerifyBinding, while
        // activity_unverify_success below (no underscore) builds ActivityUnVerifySuccessBinding.
        // Each tag copies its own layout's spelling exactly.
        case com.lorrirex.honda.R.layout.activity_un_verify: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_un_verify_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_un_verify is invalid. Received: " + tag);
          }
          return new ActivityUnVerifyBinding(bindingComponent, view);
        }
        // activity_unbindcar pairs with ActivityUnBindCarBinding. The tag uses the lower-case
        // layout name with no underscores inside "unbindcar", so it is not the class name in lower
        // case.
        case com.lorrirex.honda.R.layout.activity_unbindcar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_unbindcar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_unbindcar is invalid. Received: " + tag);
          }
          return new ActivityUnBindCarBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_unbindcar_success: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_unbindcar_success_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_unbindcar_success is invalid. Received: " + tag);
          }
          return new ActivityUnBindCarSuccessBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_unverify_success: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_unverify_success_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_unverify_success is invalid. Received: " + tag);
          }
          return new ActivityUnVerifySuccessBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_upkeep: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_upkeep_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_upkeep is invalid. Received: " + tag);
          }
          return new ActivityUpkeepBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_verify_information: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_verify_information_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_verify_information is invalid. Received: " + tag);
          }
          return new ActivityVerifyInformationBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.activity_vin_sketch_map: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/activity_vin_sketch_map_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_vin_sketch_map is invalid. Received: " + tag);
          }
          return new ActivityVinSketchMapBinding(bindingComponent, view);
        }
        // Two dialog layouts, dialog_fingerprint_identify and dialog_home_ad, are matched here in
        // the outer switch. dialog_air_control_des and dialog_security_code are matched only in
        // the innermost switch, after two default branches, which affects where they are found but
        // not the result.
        case com.lorrirex.honda.R.layout.dialog_fingerprint_identify: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/dialog_fingerprint_identify_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fingerprint_identify is invalid. Received: " + tag);
          }
          return new DialogFingerprintIdentifyBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.dialog_home_ad: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/dialog_home_ad_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_home_ad is invalid. Received: " + tag);
          }
          return new DialogHomeAdBinding(bindingComponent, view);
        }
        // The layout is named fragment_car_locatin while the class is FragmentCarLocationBinding.
        // The tag must use the layout's spelling, "layout/fragment_car_locatin_0"; a tag written
        // to match the class name would be rejected.
        case com.lorrirex.honda.R.layout.fragment_car_locatin: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_car_locatin_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_car_locatin is invalid. Received: " + tag);
          }
          return new FragmentCarLocationBinding(bindingComponent, view);
        }
        // fragment_charger_station builds FragmentChargerStationBinding, and
        // fragment_charger_station_detail next builds ChargerStationDetailBinding without the
        // Fragment prefix. The two tags differ only by the _detail part before the _0 suffix.
        case com.lorrirex.honda.R.layout.fragment_charger_station: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_charger_station_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_charger_station is invalid. Received: " + tag);
          }
          return new FragmentChargerStationBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_charger_station_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_charger_station_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_charger_station_detail is invalid. Received: " + tag);
          }
          return new ChargerStationDetailBinding(bindingComponent, view);
        }
        // fragment_collect builds CollectBinding, while activity_my_collect earlier builds
        // ActivityMyCollectBinding. The names overlap but the ids, tags and classes are all
        // distinct.
        case com.lorrirex.honda.R.layout.fragment_collect: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_collect_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
          }
          return new CollectBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_destination: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_destination_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_destination is invalid. Received: " + tag);
          }
          return new DestinationBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_fence: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_fence_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_fence is invalid. Received: " + tag);
          }
          return new FenceBinding(bindingComponent, view);
        }
        // fragment_home maps to HomeFragmentBinding, with Fragment at the end of the class name.
        case com.lorrirex.honda.R.layout.fragment_home: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          return new HomeFragmentBinding(bindingComponent, view);
        }
        // Three location fragments are listed: fragment_location builds LocationBinding,
        // fragment_main_location builds MainLocationFragmentBinding and fragment_my_location
        // builds FragmentMyLocationBinding. Each naming pattern differs, so none of these classes
        // can be predicted from its layout name.
        case com.lorrirex.honda.R.layout.fragment_location: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_location_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
          }
          return new LocationBinding(bindingComponent, view);
        }
        // fragment_login builds LoginFragmentBinding, while fragment_register a few cases below
        // builds FragmentRegisterBinding. Like the other pairings, these are fixed only by the
        // case that returns them.
        case com.lorrirex.honda.R.layout.fragment_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          return new LoginFragmentBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_main_location: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_main_location_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_main_location is invalid. Received: " + tag);
          }
          return new MainLocationFragmentBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_mine: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_mine_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          return new FragmentMineBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_my_location: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_my_location_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_my_location is invalid. Received: " + tag);
          }
          return new FragmentMyLocationBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_navigation: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_navigation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
          }
          return new FragmentNavigationBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_register: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_register_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
          }
          return new FragmentRegisterBinding(bindingComponent, view);
        }
        // fragment_search and fragment_search_nearby have separate tags, and exact comparison
        // keeps a "layout/fragment_search_nearby_0" view from passing the fragment_search check.
        case com.lorrirex.honda.R.layout.fragment_search: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_search_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          return new FragmentSearchBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_search_nearby: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_search_nearby_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_search_nearby is invalid. Received: " + tag);
          }
          return new FragmentSearchNearbyBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_service: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_service_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
          }
          return new FragmentServiceBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.fragment_walk_to_car: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/fragment_walk_to_car_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_walk_to_car is invalid. Received: " + tag);
          }
          return new FragmentWalkToCarBinding(bindingComponent, view);
        }
        // The item_ layouts begin in this outer switch with the car check and car manager rows and
        // continue in the second switch with the contact, message, store and city rows.
        case com.lorrirex.honda.R.layout.item_car_check_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_car_check_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_car_check_detail is invalid. Received: " + tag);
          }
          return new ItemCarCheckDetailBinding(bindingComponent, view);
        }
        case com.lorrirex.honda.R.layout.item_car_manager: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_car_manager_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_car_manager is invalid. Received: " + tag);
          }
          return new ItemCarManagerBinding(bindingComponent, view);
        }
        // item_car_manager_foot builds ItemCarManagerFootBinding. Its tag differs from
        // item_car_manager's only by "_foot", and the whole-string comparison keeps the two apart.
        case com.lorrirex.honda.R.layout.item_car_manager_foot: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(!"layout/item_car_manager_foot_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_car_manager_foot is invalid. Received: " + tag);
          }
          return new ItemCarManagerFootBinding(bindingComponent, view);
        }
        // Reached for any id that matched none of the cases above, including ids that no case
        // lists at all; those continue through the next two switches and end at the null return.
        default: {
          // The same layoutId is switched on again. Nothing about the value has changed, so only
          // ids missing from the outer switch can match here.
          switch(layoutId) {
            // item_contact builds ItemContactBinding with the same missing-tag and wrong-tag
            // checks as the outer cases; the deeper nesting does not loosen them.
            case com.lorrirex.honda.R.layout.item_contact: {
              final Object tag = view.getTag();
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
              if(!"layout/item_contact_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
              }
              return new ItemContactBinding(bindingComponent, view);
            }
            // item_get_emergency_contact builds GetEmergencyContactBinding, dropping the Item
            // prefix from the layout name. Its tag keeps the full layout name,
            // "layout/item_get_emergency_contact_0".
            case com.lorrirex.honda.R.layout.item_get_emergency_contact: {
              final Object tag = view.getTag();
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
              if(!"layout/item_get_emergency_contact_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_get_emergency_contact is invalid. Received: " + tag);
              }
              return new GetEmergencyContactBinding(bindingComponent, view);
            }
            // item_message_center builds MessageCenterItemBinding, with Item moved to the end of
            // the class name.
            case com.lorrirex.honda.R.layout.item_message_center: {
              final Object tag = view.getTag();
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
              if(!"layout/item_message_center_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
              }
              return new MessageCenterItemBinding(bindingComponent, view);
            }
            // item_message_list builds MessageListItemBinding. It mirrors the item_message_center
            // case just above in both naming pattern and checks.
            case com.lorrirex.honda.R.layout.item_message_list: {
              final Object tag = view.getTag();
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
              if(!"layout/item_message_list_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
              }
              return new MessageListItemBinding(bindingComponent, view);
            }
            case com.lorrirex.honda.R.layout.item_select_4s_store: {
              final Object tag = view.getTag();
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
              if(!"layout/item_select_4s_store_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_select_4s_store is invalid. Received: " + tag);
              }
              return new ItemSelect4sStoreBinding(bindingComponent, view);
            }
            // item_select_city_current_city builds ItemSelectCityCurrentCityBinding; it is the
            // last case of the second switch, and any id still unmatched moves on to the third.
            case com.lorrirex.honda.R.layout.item_select_city_current_city: {
              final Object tag = view.getTag();
              if(tag == null) {
                throw new RuntimeException("view must have a tag");
              }
              if(!"layout/item_select_city_current_city_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_select_city_current_city is invalid. Received: " + tag);
              }
              return new ItemSelectCityCurrentCityBinding(bindingComponent, view);
            }
            // Reached only when the id matched nothing in the first two switches.
            default: {
              // Third and innermost switch on the same id. It has no default branch, so an id
              // missing here leaves all three switches and reaches the final null return.
              switch(layoutId) {
                // layout_my_charger_already_had builds LayoutMyChargerAlreadyHadBinding, the one
                // class here that keeps the layout_ prefix; the next two layout_my_charger_ cases
                // drop it.
                case com.lorrirex.honda.R.layout.layout_my_charger_already_had: {
                  final Object tag = view.getTag();
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  if(!"layout/layout_my_charger_already_had_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_my_charger_already_had is invalid. Received: " + tag);
                  }
                  return new LayoutMyChargerAlreadyHadBinding(bindingComponent, view);
                }
                // layout_my_charger_order builds MyChargerOrderBinding, and
                // layout_my_charger_order_success next builds MyChargerOrderSuccessBinding. The
                // second tag starts with the first tag's text minus the _0, but whole-string
                // equals keeps them apart.
                case com.lorrirex.honda.R.layout.layout_my_charger_order: {
                  final Object tag = view.getTag();
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  if(!"layout/layout_my_charger_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_my_charger_order is invalid. Received: " + tag);
                  }
                  return new MyChargerOrderBinding(bindingComponent, view);
                }
                case com.lorrirex.honda.R.layout.layout_my_charger_order_success: {
                  final Object tag = view.getTag();
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  if(!"layout/layout_my_charger_order_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_my_charger_order_success is invalid. Received: " + tag);
                  }
                  return new MyChargerOrderSuccessBinding(bindingComponent, view);
                }
                // layout_privacy_protection builds PrivacyProtectionBinding, dropping the layout_
                // prefix from the class name.
                case com.lorrirex.honda.R.layout.layout_privacy_protection: {
                  final Object tag = view.getTag();
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  if(!"layout/layout_privacy_protection_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_privacy_protection is invalid. Received: " + tag);
                  }
                  return new PrivacyProtectionBinding(bindingComponent, view);
                }
                // layout_start builds StartBinding. A view tagged "layout/activity_start_0" passed
                // with this id fails the check here even though both layouts concern start.
                case com.lorrirex.honda.R.layout.layout_start: {
                  final Object tag = view.getTag();
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  if(!"layout/layout_start_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_start is invalid. Received: " + tag);
                  }
                  return new StartBinding(bindingComponent, view);
                }
                // dialog_air_control_des builds DialogAirControlDesBinding. It is matched only
                // after the outer and second switches both miss, unlike the two dialog layouts
                // handled in the outer switch.
                case com.lorrirex.honda.R.layout.dialog_air_control_des: {
                  final Object tag = view.getTag();
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  if(!"layout/dialog_air_control_des_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_air_control_des is invalid. Received: " + tag);
                  }
                  return new DialogAirControlDesBinding(bindingComponent, view);
                }
                // dialog_security_code builds DialogSecurityCodeBinding and is the last case of
                // all three switches.
                case com.lorrirex.honda.R.layout.dialog_security_code: {
                  final Object tag = view.getTag();
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                  if(!"layout/dialog_security_code_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_security_code is invalid. Received: " + tag);
                  }
                  return new DialogSecurityCodeBinding(bindingComponent, view);
                }
              }
            }
          }
        }
      }
    // Reached for any layout id not listed in the three switches, including 0. Every listed case
    // either returns a binding or throws, so a listed id never gets here; null tells the caller
    // this mapper has no single-root binding for the id.
    return null;
  }

  /**
   * Overload for a layout given as several root views. No layout is mapped here for that form, so
   * it returns null for every id and every views argument, including a null array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: turns a root tag such as "layout/activity_main_0"
   * into R.layout.activity_main. 0 means no match, both for a null tag and for any unlisted
   * string. Android resource ids are never 0, so the result cannot be mistaken for a real layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a String calls hashCode on it and would throw NullPointerException for null, so
    // null is screened out first and given the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The cases are in no particular order; a String switch dispatches by hash and then equals, so
    // reordering them has no effect. Matching is exact and case-sensitive:
    // "Layout/activity_main_0", or "layout/activity_main_0" with a trailing space, returns 0.
    switch(tag) {
      // Each literal here must equal the one checked for the same layout in getDataBinder. If the
      // two drift apart, a tag resolved here leads to an IllegalArgumentException there, and a tag
      // accepted there may resolve to 0 here.
      case "layout/activity_my_charger_0":
        return com.lorrirex.honda.R.layout.activity_my_charger;
      case "layout/activity_forget_pwd_0":
        return com.lorrirex.honda.R.layout.activity_forget_pwd;
      case "layout/item_car_check_detail_0":
        return com.lorrirex.honda.R.layout.item_car_check_detail;
      // Uses the same activity_register_sucess spelling as the tag check in getDataBinder, so the
      // round trip from tag to id to binding stays consistent.
      case "layout/activity_register_sucess_0":
        return com.lorrirex.honda.R.layout.activity_register_sucess;
      case "layout/activity_bindcar_explain_0":
        return com.lorrirex.honda.R.layout.activity_bindcar_explain;
      case "layout/layout_privacy_protection_0":
        return com.lorrirex.honda.R.layout.layout_privacy_protection;
      case "layout/activity_modify_secure_code_0":
        return com.lorrirex.honda.R.layout.activity_modify_secure_code;
      case "layout/fragment_destination_0":
        return com.lorrirex.honda.R.layout.fragment_destination;
      case "layout/activity_my_collect_0":
        return com.lorrirex.honda.R.layout.activity_my_collect;
      // "layout/activity_about_0" resolves to R.layout.activity_about, the id whose case in
      // getDataBinder builds AboutBinding; the class name plays no part in either direction of the
      // lookup.
      case "layout/activity_about_0":
        return com.lorrirex.honda.R.layout.activity_about;
      case "layout/activity_message_list_0":
        return com.lorrirex.honda.R.layout.activity_message_list;
      case "layout/fragment_search_nearby_0":
        return com.lorrirex.honda.R.layout.fragment_search_nearby;
      case "layout/activity_un_verify_0":
        return com.lorrirex.honda.R.layout.activity_un_verify;
      case "layout/activity_car_number_0":
        return com.lorrirex.honda.R.layout.activity_car_number;
      case "layout/activity_account_safe_0":
        return com.lorrirex.honda.R.layout.activity_account_safe;
      case "layout/activity_navigation_0":
        return com.lorrirex.honda.R.layout.activity_navigation;
      case "layout/fragment_search_0":
        return com.lorrirex.honda.R.layout.fragment_search;
      case "layout/fragment_location_0":
        return com.lorrirex.honda.R.layout.fragment_location;
      case "layout/activity_select_address_0":
        return com.lorrirex.honda.R.layout.activity_select_address;
      case "layout/fragment_service_0":
        return com.lorrirex.honda.R.layout.fragment_service;
      case "layout/dialog_fingerprint_identify_0":
        return com.lorrirex.honda.R.layout.dialog_fingerprint_identify;
      case "layout/activity_setting_0":
        return com.lorrirex.honda.R.layout.activity_setting;
      case "layout/activity_select_4s_store_0":
        return com.lorrirex.honda.R.layout.activity_select_4s_store;
      case "layout/activity_bindcar_success_0":
        return com.lorrirex.honda.R.layout.activity_bindcar_success;
      case "layout/item_message_list_0":
        return com.lorrirex.honda.R.layout.item_message_list;
      case "layout/fragment_home_0":
        return com.lorrirex.honda.R.layout.fragment_home;
      case "layout/activity_add_scheduling_0":
        return com.lorrirex.honda.R.layout.activity_add_scheduling;
      case "layout/fragment_navigation_0":
        return com.lorrirex.honda.R.layout.fragment_navigation;
      case "layout/activity_take_photo_0":
        return com.lorrirex.honda.R.layout.activity_take_photo;
      case "layout/dialog_security_code_0":
        return com.lorrirex.honda.R.layout.dialog_security_code;
      case "layout/fragment_login_0":
        return com.lorrirex.honda.R.layout.fragment_login;
      case "layout/fragment_mine_0":
        return com.lorrirex.honda.R.layout.fragment_mine;
      case "layout/item_contact_0":
        return com.lorrirex.honda.R.layout.item_contact;
      // dialog_air_control_des is found here in one step, even though getDataBinder reaches its
      // case only through two default branches; the nesting there has no counterpart in this
      // method.
      case "layout/dialog_air_control_des_0":
        return com.lorrirex.honda.R.layout.dialog_air_control_des;
      case "layout/activity_scheduling_history_0":
        return com.lorrirex.honda.R.layout.activity_scheduling_history;
      case "layout/fragment_register_0":
        return com.lorrirex.honda.R.layout.fragment_register;
      case "layout/activity_unbindcar_0":
        return com.lorrirex.honda.R.layout.activity_unbindcar;
      case "layout/layout_my_charger_already_had_0":
        return com.lorrirex.honda.R.layout.layout_my_charger_already_had;
      case "layout/activity_security_code_setting_0":
        return com.lorrirex.honda.R.layout.activity_security_code_setting;
      case "layout/fragment_walk_to_car_0":
        return com.lorrirex.honda.R.layout.fragment_walk_to_car;
      case "layout/fragment_main_location_0":
        return com.lorrirex.honda.R.layout.fragment_main_location;
      // "layout/layout_start_0" and "layout/activity_start_0" (further down) resolve to two
      // different ids, matching the two separate cases that build StartBinding and
      // ActivityStartBinding.
      case "layout/layout_start_0":
        return com.lorrirex.honda.R.layout.layout_start;
      case "layout/activity_modify_phone_0":
        return com.lorrirex.honda.R.layout.activity_modify_phone;
      case "layout/activity_personal_center_0":
        return com.lorrirex.honda.R.layout.activity_personal_center;
      case "layout/activity_bindcar_has_verified_0":
        return com.lorrirex.honda.R.layout.activity_bindcar_has_verified;
      case "layout/activity_modify_emergency_contact_0":
        return com.lorrirex.honda.R.layout.activity_modify_emergency_contact;
      case "layout/item_car_manager_foot_0":
        return com.lorrirex.honda.R.layout.item_car_manager_foot;
      case "layout/activity_modify_pwd_0":
        return com.lorrirex.honda.R.layout.activity_modify_pwd;
      case "layout/item_message_center_0":
        return com.lorrirex.honda.R.layout.item_message_center;
      case "layout/activity_home_and_company_0":
        return com.lorrirex.honda.R.layout.activity_home_and_company;
      case "layout/activity_base_webview_0":
        return com.lorrirex.honda.R.layout.activity_base_webview;
      case "layout/activity_head_portrait_0":
        return com.lorrirex.honda.R.layout.activity_head_portrait;
      case "layout/layout_my_charger_order_0":
        return com.lorrirex.honda.R.layout.layout_my_charger_order;
      case "layout/dialog_home_ad_0":
        return com.lorrirex.honda.R.layout.dialog_home_ad;
      // For example, getLayoutId("layout/activity_main_0") returns R.layout.activity_main, and
      // getDataBinder called with that id and the same tagged view then passes its check and
      // builds ActivityMainBinding.
      case "layout/activity_main_0":
        return com.lorrirex.honda.R.layout.activity_main;
      case "layout/activity_bindcar_0":
        return com.lorrirex.honda.R.layout.activity_bindcar;
      case "layout/activity_scheduling_0":
        return com.lorrirex.honda.R.layout.activity_scheduling;
      case "layout/activity_login_register_0":
        return com.lorrirex.honda.R.layout.activity_login_register;
      case "layout/fragment_collect_0":
        return com.lorrirex.honda.R.layout.fragment_collect;
      case "layout/fragment_charger_station_detail_0":
        return com.lorrirex.honda.R.layout.fragment_charger_station_detail;
      case "layout/activity_vin_sketch_map_0":
        return com.lorrirex.honda.R.layout.activity_vin_sketch_map;
      case "layout/activity_scan_0":
        return com.lorrirex.honda.R.layout.activity_scan;
      case "layout/item_select_4s_store_0":
        return com.lorrirex.honda.R.layout.item_select_4s_store;
      case "layout/activity_car_manager_0":
        return com.lorrirex.honda.R.layout.activity_car_manager;
      case "layout/activity_verify_information_0":
        return com.lorrirex.honda.R.layout.activity_verify_information;
      case "layout/item_get_emergency_contact_0":
        return com.lorrirex.honda.R.layout.item_get_emergency_contact;
      case "layout/activity_select_map_address_0":
        return com.lorrirex.honda.R.layout.activity_select_map_address;
      case "layout/activity_upkeep_0":
        return com.lorrirex.honda.R.layout.activity_upkeep;
      case "layout/fragment_charger_station_0":
        return com.lorrirex.honda.R.layout.fragment_charger_station;
      case "layout/activity_modify_phone_next_0":
        return com.lorrirex.honda.R.layout.activity_modify_phone_next;
      case "layout/activity_safe_arrive_notice_0":
        return com.lorrirex.honda.R.layout.activity_safe_arrive_notice;
      case "layout/activity_emergency_contact_0":
        return com.lorrirex.honda.R.layout.activity_emergency_contact;
      case "layout/activity_maintain_0":
        return com.lorrirex.honda.R.layout.activity_maintain;
      case "layout/activity_select_city_0":
        return com.lorrirex.honda.R.layout.activity_select_city;
      case "layout/activity_scheduling_detail_0":
        return com.lorrirex.honda.R.layout.activity_scheduling_detail;
      case "layout/activity_insurance_list_0":
        return com.lorrirex.honda.R.layout.activity_insurance_list;
      case "layout/activity_message_center_0":
        return com.lorrirex.honda.R.layout.activity_message_center;
      case "layout/fragment_my_location_0":
        return com.lorrirex.honda.R.layout.fragment_my_location;
      case "layout/activity_support_0":
        return com.lorrirex.honda.R.layout.activity_support;
      case "layout/activity_city_picker_0":
        return com.lorrirex.honda.R.layout.activity_city_picker;
      case "layout/activity_diy_insurance_0":
        return com.lorrirex.honda.R.layout.activity_diy_insurance;
      case "layout/activity_car_check_detail_0":
        return com.lorrirex.honda.R.layout.activity_car_check_detail;
      // Uses the layout spelling fragment_car_locatin, matching the tag check in getDataBinder
      // rather than the class name FragmentCarLocationBinding.
      case "layout/fragment_car_locatin_0":
        return com.lorrirex.honda.R.layout.fragment_car_locatin;
      case "layout/item_car_manager_0":
        return com.lorrirex.honda.R.layout.item_car_manager;
      case "layout/activity_unverify_success_0":
        return com.lorrirex.honda.R.layout.activity_unverify_success;
      case "layout/activity_set_nick_name_0":
        return com.lorrirex.honda.R.layout.activity_set_nick_name;
      case "layout/activity_notice_time_0":
        return com.lorrirex.honda.R.layout.activity_notice_time;
      case "layout/activity_safe_arrive_notice_setting_0":
        return com.lorrirex.honda.R.layout.activity_safe_arrive_notice_setting;
      case "layout/activity_bindcar_fail_0":
        return com.lorrirex.honda.R.layout.activity_bindcar_fail;
      case "layout/activity_contacts_list_0":
        return com.lorrirex.honda.R.layout.activity_contacts_list;
      case "layout/activity_start_0":
        return com.lorrirex.honda.R.layout.activity_start;
      case "layout/layout_my_charger_order_success_0":
        return com.lorrirex.honda.R.layout.layout_my_charger_order_success;
      case "layout/activity_remote_control_0":
        return com.lorrirex.honda.R.layout.activity_remote_control;
      case "layout/fragment_fence_0":
        return com.lorrirex.honda.R.layout.fragment_fence;
      case "layout/item_select_city_current_city_0":
        return com.lorrirex.honda.R.layout.item_select_city_current_city;
      case "layout/activity_unbindcar_success_0":
        return com.lorrirex.honda.R.layout.activity_unbindcar_success;
      // Unknown tags end up here, including tags for listed layouts with a suffix other than _0,
      // such as "layout/activity_main_1"; they reach the 0 return below.
      default:
        break;
    }
    // Shared not-found result for every unmatched non-null tag, the same value returned for null
    // above.
    return 0;
  }

  /**
   * Returns the name of a binding-variable id from InnerBrLookup.sKeys. Both bounds are checked,
   * so negative ids and ids at or past the array length give null instead of
   * ArrayIndexOutOfBoundsException. With the current table, 0 gives "_all", 5 gives "model", 9
   * gives "viewModel", and 10 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Starts as null so that an out-of-range id falls through to the return without a separate
    // branch.
    String tmpVal = null;
    // The lower bound is tested first, so a negative id short-circuits without touching sKeys. The
    // upper bound reads the array's own length, so adding names widens the accepted range with no
    // change here.
    if(localId >=0 && localId < InnerBrLookup.sKeys.length) {
      // Direct index: the id is the position in the array, so the result depends entirely on the
      // order of the entries below.
      tmpVal = InnerBrLookup.sKeys[localId];
    }
    // Either the stored name or null; callers get null for any id outside 0 up to sKeys.length
    // minus 1.
    return tmpVal;
  }

  // Binding variable names, indexed by their BR id.
  private static class InnerBrLookup {
    /**
     * "_all" sits at index 0 and the other names follow in alphabetical order, giving ten entries
     * at indexes 0 to 9. Because position is the id, inserting a name in the middle shifts every
     * later index, so the table and the ids it is read with must change together. The array is
     * built when InnerBrLookup is first initialised, which happens on the first
     * convertBrIdToString call with a non-negative id.
     */
    static String[] sKeys = new String[]{"_all"
      ,"bean"
      ,"contactListItemBean"
      ,"getEmergencyContactModel"
      ,"itemViewModel"
      ,"model"
      ,"name"
      ,"number"
      ,"sortLetters"
      ,"viewModel"};
  }
}
