/*
 * Maps Android layout resource ids and root-view tags to the binding classes for 40 layouts, as an
 * implementation of the data binding library's DataBinderMapper. getDataBinder first turns a
 * layout resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * switches on that number, checks the root view's tag against the one expected string and
 * constructs the matching binding. getLayoutId goes the other way, from a tag string to a layout
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * binding-variable id into its name through InnerBrLookup. All three tables are static, filled
 * once in static initializers and only read afterwards, so each layout's constant, lookup entry,
 * switch case and tag entry must be kept in step by hand.
 */
package com.lanvinix.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvinix.android.databinding.ActivityApplyAgentBindingImpl;
import com.lanvinix.android.databinding.ActivityApplyDetailBindingImpl;
import com.lanvinix.android.databinding.ActivityPropertyApplyListBindingImpl;
import com.lanvinix.android.databinding.AppbarCollapsingBindingImpl;
import com.lanvinix.android.databinding.AppbarDefaultBindingImpl;
import com.lanvinix.android.databinding.FragmentApplyInfoBindingImpl;
import com.lanvinix.android.databinding.FragmentApplyOfferBindingImpl;
import com.lanvinix.android.databinding.FragmentApplySubmitedBindingImpl;
import com.lanvinix.android.databinding.FragmentFacebookConfirmBindingImpl;
import com.lanvinix.android.databinding.FragmentMaintenanceBindingImpl;
import com.lanvinix.android.databinding.FragmentPasswordRecoveryBindingImpl;
import com.lanvinix.android.databinding.FragmentProfileBindingImpl;
import com.lanvinix.android.databinding.FragmentSearchCityBindingImpl;
import com.lanvinix.android.databinding.FragmentSearchSuggestionBindingImpl;
import com.lanvinix.android.databinding.FragmentSignInBindingImpl;
import com.lanvinix.android.databinding.FragmentSignUpBindingImpl;
import com.lanvinix.android.databinding.FragmentStepVerifyIdBindingImpl;
import com.lanvinix.android.databinding.ToolbarCollapsingBindingImpl;
import com.lanvinix.android.databinding.ViewApplyBetBindingImpl;
import com.lanvinix.android.databinding.ViewApplyComplementedContainerBindingImpl;
import com.lanvinix.android.databinding.ViewApplyDetailDeclainedBindingImpl;
import com.lanvinix.android.databinding.ViewApplyDetailNewOfferBindingImpl;
import com.lanvinix.android.databinding.ViewApplyDetailPetBindingImpl;
import com.lanvinix.android.databinding.ViewApplyDocumentContainerBindingImpl;
import com.lanvinix.android.databinding.ViewApplyDocumentFileBindingImpl;
import com.lanvinix.android.databinding.ViewApplyEmploymentInfoBindingImpl;
import com.lanvinix.android.databinding.ViewApplyMoveInBindingImpl;
import com.lanvinix.android.databinding.ViewApplyNewOfferPriceBindingImpl;
import com.lanvinix.android.databinding.ViewApplyNotesAddBindingImpl;
import com.lanvinix.android.databinding.ViewApplyPetItemBindingImpl;
import com.lanvinix.android.databinding.ViewApplyReferenceItemBindingImpl;
import com.lanvinix.android.databinding.ViewApplyRentalHistoryItemBindingImpl;
import com.lanvinix.android.databinding.ViewApplyRoommateItemBindingImpl;
import com.lanvinix.android.databinding.ViewApplyTermSpinnerBindingImpl;
import com.lanvinix.android.databinding.ViewApplyToggledContainerBindingImpl;
import com.lanvinix.android.databinding.ViewCompetitorItemBindingImpl;
import com.lanvinix.android.databinding.ViewDemandStateBindingImpl;
import com.lanvinix.android.databinding.ViewLabeledEditTextBindingImpl;
import com.lanvinix.android.databinding.ViewLoadingTextViewBindingImpl;
import com.lanvinix.android.databinding.ViewVerifyPhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances give identical answers from the shared
 * static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up here, because every table this class reads is static and built by class
   * initialization.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Internal layout numbers run from 1 to 40 with no gaps, and none is 0. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "not one of these layouts". A new
   * layout needs a fresh positive number here, a put in the static block below, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPLYAGENT = 1;
  private static final int LAYOUT_ACTIVITYAPPLYDETAIL = 2;
  private static final int LAYOUT_ACTIVITYPROPERTYAPPLYLIST = 3;
  private static final int LAYOUT_APPBARCOLLAPSING = 4;
  private static final int LAYOUT_APPBARDEFAULT = 5;
  private static final int LAYOUT_FRAGMENTAPPLYINFO = 6;
  private static final int LAYOUT_FRAGMENTAPPLYOFFER = 7;
  private static final int LAYOUT_FRAGMENTAPPLYSUBMITED = 8;
  private static final int LAYOUT_FRAGMENTFACEBOOKCONFIRM = 9;
  private static final int LAYOUT_FRAGMENTMAINTENANCE = 10;
  private static final int LAYOUT_FRAGMENTPASSWORDRECOVERY = 11;
  private static final int LAYOUT_FRAGMENTPROFILE = 12;
  private static final int LAYOUT_FRAGMENTSEARCHCITY = 13;
  private static final int LAYOUT_FRAGMENTSEARCHSUGGESTION = 14;
  private static final int LAYOUT_FRAGMENTSIGNIN = 15;
  private static final int LAYOUT_FRAGMENTSIGNUP = 16;
  private static final int LAYOUT_FRAGMENTSTEPVERIFYID = 17;
  private static final int LAYOUT_TOOLBARCOLLAPSING = 18;
  private static final int LAYOUT_VIEWAPPLYBET = 19;
  private static final int LAYOUT_VIEWAPPLYCOMPLEMENTEDCONTAINER = 20;
  private static final int LAYOUT_VIEWAPPLYDETAILDECLAINED = 21;
  private static final int LAYOUT_VIEWAPPLYDETAILNEWOFFER = 22;
  private static final int LAYOUT_VIEWAPPLYDETAILPET = 23;
  private static final int LAYOUT_VIEWAPPLYDOCUMENTCONTAINER = 24;
  private static final int LAYOUT_VIEWAPPLYDOCUMENTFILE = 25;
  private static final int LAYOUT_VIEWAPPLYEMPLOYMENTINFO = 26;
  private static final int LAYOUT_VIEWAPPLYMOVEIN = 27;
  private static final int LAYOUT_VIEWAPPLYNEWOFFERPRICE = 28;
  private static final int LAYOUT_VIEWAPPLYNOTESADD = 29;
  private static final int LAYOUT_VIEWAPPLYPETITEM = 30;
  private static final int LAYOUT_VIEWAPPLYREFERENCEITEM = 31;
  private static final int LAYOUT_VIEWAPPLYRENTALHISTORYITEM = 32;
  private static final int LAYOUT_VIEWAPPLYROOMMATEITEM = 33;
  private static final int LAYOUT_VIEWAPPLYTERMSPINNER = 34;
  private static final int LAYOUT_VIEWAPPLYTOGGLEDCONTAINER = 35;
  private static final int LAYOUT_VIEWCOMPETITORITEM = 36;
  private static final int LAYOUT_VIEWDEMANDSTATE = 37;
  private static final int LAYOUT_VIEWLABELEDEDITTEXT = 38;
  private static final int LAYOUT_VIEWLOADINGTEXTVIEW = 39;
  private static final int LAYOUT_VIEWVERIFYPHONE = 40;
  /**
   * Maps R.layout resource ids to the dense internal numbers above. The initial capacity of 40
   * equals the number of entries, so the array is not grown while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);
  static {
    // Each put pairs one resource id with its internal number. A layout left out here is never
    // matched by getDataBinder even if a case exists for it, because the lookup yields 0 and the
    // method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.activity_apply_agent, LAYOUT_ACTIVITYAPPLYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.activity_apply_detail, LAYOUT_ACTIVITYAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.activity_property_apply_list, LAYOUT_ACTIVITYPROPERTYAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.appbar_collapsing, LAYOUT_APPBARCOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.appbar_default, LAYOUT_APPBARDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_apply_info, LAYOUT_FRAGMENTAPPLYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_apply_offer, LAYOUT_FRAGMENTAPPLYOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_apply_submited, LAYOUT_FRAGMENTAPPLYSUBMITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_facebook_confirm, LAYOUT_FRAGMENTFACEBOOKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_maintenance, LAYOUT_FRAGMENTMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_password_recovery, LAYOUT_FRAGMENTPASSWORDRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_search_city, LAYOUT_FRAGMENTSEARCHCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_search_suggestion, LAYOUT_FRAGMENTSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.fragment_step_verify_id, LAYOUT_FRAGMENTSTEPVERIFYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.toolbar_collapsing, LAYOUT_TOOLBARCOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_bet, LAYOUT_VIEWAPPLYBET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_complemented_container, LAYOUT_VIEWAPPLYCOMPLEMENTEDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_detail_declained, LAYOUT_VIEWAPPLYDETAILDECLAINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_detail_new_offer, LAYOUT_VIEWAPPLYDETAILNEWOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_detail_pet, LAYOUT_VIEWAPPLYDETAILPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_document_container, LAYOUT_VIEWAPPLYDOCUMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_document_file, LAYOUT_VIEWAPPLYDOCUMENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_employment_info, LAYOUT_VIEWAPPLYEMPLOYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_move_in, LAYOUT_VIEWAPPLYMOVEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_new_offer_price, LAYOUT_VIEWAPPLYNEWOFFERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_notes_add, LAYOUT_VIEWAPPLYNOTESADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_pet_item, LAYOUT_VIEWAPPLYPETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_reference_item, LAYOUT_VIEWAPPLYREFERENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_rental_history_item, LAYOUT_VIEWAPPLYRENTALHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_roommate_item, LAYOUT_VIEWAPPLYROOMMATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_term_spinner, LAYOUT_VIEWAPPLYTERMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_apply_toggled_container, LAYOUT_VIEWAPPLYTOGGLEDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_competitor_item, LAYOUT_VIEWCOMPETITORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_demand_state, LAYOUT_VIEWDEMANDSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_labeled_edit_text, LAYOUT_VIEWLABELEDEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_loading_text_view, LAYOUT_VIEWLOADINGTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvinix.android.R.layout.view_verify_phone, LAYOUT_VIEWVERIFYPHONE);
  }

  /**
   * Builds the binding for a single inflated root view: resource id to internal number, a null-tag
   * check, then a switch that accepts exactly one tag string per layout. For example, layoutId
   * R.layout.fragment_profile gives 12, and a view tagged "layout/fragment_profile_0" yields a new
   * FragmentProfileBindingImpl. The same view tagged "layout/fragment_sign_in_0" throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0, so unknown layouts fall straight through to
    // the final return null without the view being read at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper reach the tag check. From here on view must be non-null,
    // because getTag is called on it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected for every known layout before the switch. That lets each case
      // compare against tag without a null check of its own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, and none breaks out, so a known layout
      // never reaches the trailing return null.
      switch(localizedLayoutId) {
        // The comparison is written as literal.equals(tag). A tag that is not a String, or a
        // String with any other text, fails the test and reaches the throw below.
        case  LAYOUT_ACTIVITYAPPLYAGENT: {
          if ("layout/activity_apply_agent_0".equals(tag)) {
            return new ActivityApplyAgentBindingImpl(component, view);
          }
          // The message names the expected layout and includes the tag actually found. That is the
          // quickest clue when a view inflated from one layout is passed with the id of another.
          throw new IllegalArgumentException("The tag for activity_apply_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYDETAIL: {
          if ("layout/activity_apply_detail_0".equals(tag)) {
            return new ActivityApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYAPPLYLIST: {
          if ("layout/activity_property_apply_list_0".equals(tag)) {
            return new ActivityPropertyApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_apply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARCOLLAPSING: {
          if ("layout/appbar_collapsing_0".equals(tag)) {
            return new AppbarCollapsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar_collapsing is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARDEFAULT: {
          if ("layout/appbar_default_0".equals(tag)) {
            return new AppbarDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYINFO: {
          if ("layout/fragment_apply_info_0".equals(tag)) {
            return new FragmentApplyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYOFFER: {
          if ("layout/fragment_apply_offer_0".equals(tag)) {
            return new FragmentApplyOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYSUBMITED: {
          if ("layout/fragment_apply_submited_0".equals(tag)) {
            return new FragmentApplySubmitedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_submited is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACEBOOKCONFIRM: {
          if ("layout/fragment_facebook_confirm_0".equals(tag)) {
            return new FragmentFacebookConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facebook_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTENANCE: {
          if ("layout/fragment_maintenance_0".equals(tag)) {
            return new FragmentMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDRECOVERY: {
          if ("layout/fragment_password_recovery_0".equals(tag)) {
            return new FragmentPasswordRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCITY: {
          if ("layout/fragment_search_city_0".equals(tag)) {
            return new FragmentSearchCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSUGGESTION: {
          if ("layout/fragment_search_suggestion_0".equals(tag)) {
            return new FragmentSearchSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPVERIFYID: {
          if ("layout/fragment_step_verify_id_0".equals(tag)) {
            return new FragmentStepVerifyIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step_verify_id is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCOLLAPSING: {
          if ("layout/toolbar_collapsing_0".equals(tag)) {
            return new ToolbarCollapsingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_collapsing is invalid. Received: " + tag);
        }
        // Case labels reuse the named constants, so a constant's value can change without touching
        // the switch, provided INTERNAL_LAYOUT_ID_LOOKUP is filled from the same constant.
        case  LAYOUT_VIEWAPPLYBET: {
          if ("layout/view_apply_bet_0".equals(tag)) {
            return new ViewApplyBetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_bet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYCOMPLEMENTEDCONTAINER: {
          if ("layout/view_apply_complemented_container_0".equals(tag)) {
            return new ViewApplyComplementedContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_complemented_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYDETAILDECLAINED: {
          if ("layout/view_apply_detail_declained_0".equals(tag)) {
            return new ViewApplyDetailDeclainedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_detail_declained is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYDETAILNEWOFFER: {
          if ("layout/view_apply_detail_new_offer_0".equals(tag)) {
            return new ViewApplyDetailNewOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_detail_new_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYDETAILPET: {
          if ("layout/view_apply_detail_pet_0".equals(tag)) {
            return new ViewApplyDetailPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_detail_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYDOCUMENTCONTAINER: {
          if ("layout/view_apply_document_container_0".equals(tag)) {
            return new ViewApplyDocumentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_document_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYDOCUMENTFILE: {
          if ("layout/view_apply_document_file_0".equals(tag)) {
            return new ViewApplyDocumentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_document_file is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYEMPLOYMENTINFO: {
          if ("layout/view_apply_employment_info_0".equals(tag)) {
            return new ViewApplyEmploymentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_employment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYMOVEIN: {
          if ("layout/view_apply_move_in_0".equals(tag)) {
            return new ViewApplyMoveInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_move_in is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYNEWOFFERPRICE: {
          if ("layout/view_apply_new_offer_price_0".equals(tag)) {
            return new ViewApplyNewOfferPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_new_offer_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYNOTESADD: {
          if ("layout/view_apply_notes_add_0".equals(tag)) {
            return new ViewApplyNotesAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_notes_add is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYPETITEM: {
          if ("layout/view_apply_pet_item_0".equals(tag)) {
            return new ViewApplyPetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_pet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYREFERENCEITEM: {
          if ("layout/view_apply_reference_item_0".equals(tag)) {
            return new ViewApplyReferenceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_reference_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYRENTALHISTORYITEM: {
          if ("layout/view_apply_rental_history_item_0".equals(tag)) {
            return new ViewApplyRentalHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_rental_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYROOMMATEITEM: {
          if ("layout/view_apply_roommate_item_0".equals(tag)) {
            return new ViewApplyRoommateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_roommate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYTERMSPINNER: {
          if ("layout/view_apply_term_spinner_0".equals(tag)) {
            return new ViewApplyTermSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_term_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPLYTOGGLEDCONTAINER: {
          if ("layout/view_apply_toggled_container_0".equals(tag)) {
            return new ViewApplyToggledContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_apply_toggled_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPETITORITEM: {
          if ("layout/view_competitor_item_0".equals(tag)) {
            return new ViewCompetitorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_competitor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEMANDSTATE: {
          if ("layout/view_demand_state_0".equals(tag)) {
            return new ViewDemandStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_demand_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELEDEDITTEXT: {
          if ("layout/view_labeled_edit_text_0".equals(tag)) {
            return new ViewLabeledEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_labeled_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADINGTEXTVIEW: {
          if ("layout/view_loading_text_view_0".equals(tag)) {
            return new ViewLoadingTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading_text_view is invalid. Received: " + tag);
        }
        // Last of the 40 cases. The tag strings in these cases must match the keys in
        // InnerLayoutIdLookup exactly, or getLayoutId and getDataBinder will disagree about which
        // layout a tagged view came from.
        case  LAYOUT_VIEWVERIFYPHONE: {
          if ("layout/view_verify_phone_0".equals(tag)) {
            return new ViewVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_verify_phone is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known layout
    // either returns or throws above. A null result means this mapper built no binding for the id.
    return null;
  }

  /**
   * Multi-view form of getDataBinder, which reads only the first view's tag. The shown switch has
   * no case for any layout, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view form: an unknown id gives 0 and skips
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For any known layout, a null tag on views[0] throws RuntimeException. The tags of the
      // later views are never read.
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
   * Reverse lookup from a root view's tag string to its R.layout id, through InnerLayoutIdLookup.
   * It shares no table with getDataBinder, which goes from id to internal number instead. Example:
   * "layout/view_demand_state_0" gives R.layout.view_demand_state, while
   * "layout/view_demand_state_1" or any other unlisted text gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value as an unknown tag, and does not trigger
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 40-entry
    // map is therefore built on the first call with a non-null tag, not when this mapper is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null. 0 can stand for "no such tag" because 0 is never
    // a valid Android resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into the variable's name through InnerBrLookup. SparseArray.get
   * returns null for a missing key, so ids outside 0 to 68, such as 69 or -1, give null, while 20
   * gives "model" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the nested table is built on the first call to this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on. The list always has exactly one entry, a fresh
   * instance of the data binding library's baseAdapters mapper, created anew on each call rather
   * than cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables. Keys run from 0 to 68 with no gaps, and no name
   * repeats.
   */
  private static class InnerBrLookup {
    /**
     * Filled once in the static block below; in this class only convertBrIdToString reads it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(70);

    static {
      // The names follow no alphabetical order. A variable's id must be looked up here, not
      // inferred from the position of its name in a sorted list.
      sKeys.put(0, "_all");
      sKeys.put(1, "reason");
      sKeys.put(2, "onClick");
      sKeys.put(3, "showNextRentOffer");
      sKeys.put(4, "highestOffer");
      sKeys.put(5, "listener");
      sKeys.put(6, "editTextListener");
      sKeys.put(7, "type");
      sKeys.put(8, "archiveApplyTotalCount");
      sKeys.put(9, "complementedContainerType");
      sKeys.put(10, "required");
      sKeys.put(11, "activeApplyTotalCount");
      sKeys.put(12, "navigation");
      sKeys.put(13, "activeLoading");
      sKeys.put(14, "price");
      sKeys.put(15, "showArchiveApply");
      sKeys.put(16, "demandState");
      sKeys.put(17, "inputType");
      sKeys.put(18, "maxChars");
      sKeys.put(19, "isEnabledListener");
      sKeys.put(20, "model");
      sKeys.put(21, "text");
      sKeys.put(22, "securityPriceColor");
      sKeys.put(23, "lastNameValue");
      sKeys.put(24, "localFile");
      sKeys.put(25, "nextOfferPrice");
      sKeys.put(26, "priceColor");
      sKeys.put(27, "emailValue");
      sKeys.put(28, "addressText");
      sKeys.put(29, "weight");
      sKeys.put(30, "securityHighestPrice");
      sKeys.put(31, "showHighestOffer");
      sKeys.put(32, "addAnotherText");
      sKeys.put(33, "phoneCountryCode");
      sKeys.put(34, "datePickerHelper");
      sKeys.put(35, "hint");
      sKeys.put(36, "activeApplyCurrentCount");
      sKeys.put(37, "askingPriceText");
      sKeys.put(38, "viewModel");
      sKeys.put(39, "position");
      sKeys.put(40, "spinnerSource");
      sKeys.put(41, "archiveApplyCurrentCount");
      sKeys.put(42, "innerLayout");
      sKeys.put(43, "inProgress");
      sKeys.put(44, "verifyPhoneViewModel");
      sKeys.put(45, "description");
      sKeys.put(46, "rentPriceColor");
      sKeys.put(47, "title");
      sKeys.put(48, "offerViewModel");
      sKeys.put(49, "showNextDepositOffer");
      sKeys.put(50, "archiveLoading");
      sKeys.put(51, "onNextClickListener");
      sKeys.put(52, "facebookViewModel");
      sKeys.put(53, "competitor");
      sKeys.put(54, "isInErrorState");
      sKeys.put(55, "lifecycleOwner");
      sKeys.put(56, "currency");
      sKeys.put(57, "securityPrice");
      sKeys.put(58, "rentPrice");
      sKeys.put(59, "petDepositText");
      sKeys.put(60, "containerType");
      sKeys.put(61, "editTextValue");
      sKeys.put(62, "firstNameValue");
      sKeys.put(63, "errorMessage");
      sKeys.put(64, "signInViewModel");
      sKeys.put(65, "holder");
      sKeys.put(66, "showActiveApply");
      sKeys.put(67, "warningValue");
      sKeys.put(68, "signUpViewModel");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId, with 40 keys, one for each internal layout
   * number. Each key is the exact tag string that getDataBinder's switch accepts for the same
   * layout, so the two must be edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 40 rounds the HashMap table up to 64 slots, with a threshold of 48 under
     * the default 0.75 load factor. The 40 puts below therefore cause no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Passing the
      // result of getLayoutId(tag) to getDataBinder along with a view carrying that tag reaches
      // the case that accepts it and builds its binding.
      sKeys.put("layout/activity_apply_agent_0", com.lanvinix.android.R.layout.activity_apply_agent);
      sKeys.put("layout/activity_apply_detail_0", com.lanvinix.android.R.layout.activity_apply_detail);
      sKeys.put("layout/activity_property_apply_list_0", com.lanvinix.android.R.layout.activity_property_apply_list);
      sKeys.put("layout/appbar_collapsing_0", com.lanvinix.android.R.layout.appbar_collapsing);
      sKeys.put("layout/appbar_default_0", com.lanvinix.android.R.layout.appbar_default);
      sKeys.put("layout/fragment_apply_info_0", com.lanvinix.android.R.layout.fragment_apply_info);
      sKeys.put("layout/fragment_apply_offer_0", com.lanvinix.android.R.layout.fragment_apply_offer);
      sKeys.put("layout/fragment_apply_submited_0", com.lanvinix.android.R.layout.fragment_apply_submited);
      sKeys.put("layout/fragment_facebook_confirm_0", com.lanvinix.android.R.layout.fragment_facebook_confirm);
      sKeys.put("layout/fragment_maintenance_0", com.lanvinix.android.R.layout.fragment_maintenance);
      sKeys.put("layout/fragment_password_recovery_0", com.lanvinix.android.R.layout.fragment_password_recovery);
      sKeys.put("layout/fragment_profile_0", com.lanvinix.android.R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_city_0", com.lanvinix.android.R.layout.fragment_search_city);
      sKeys.put("layout/fragment_search_suggestion_0", com.lanvinix.android.R.layout.fragment_search_suggestion);
      sKeys.put("layout/fragment_sign_in_0", com.lanvinix.android.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", com.lanvinix.android.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_step_verify_id_0", com.lanvinix.android.R.layout.fragment_step_verify_id);
      sKeys.put("layout/toolbar_collapsing_0", com.lanvinix.android.R.layout.toolbar_collapsing);
      sKeys.put("layout/view_apply_bet_0", com.lanvinix.android.R.layout.view_apply_bet);
      sKeys.put("layout/view_apply_complemented_container_0", com.lanvinix.android.R.layout.view_apply_complemented_container);
      sKeys.put("layout/view_apply_detail_declained_0", com.lanvinix.android.R.layout.view_apply_detail_declained);
      sKeys.put("layout/view_apply_detail_new_offer_0", com.lanvinix.android.R.layout.view_apply_detail_new_offer);
      sKeys.put("layout/view_apply_detail_pet_0", com.lanvinix.android.R.layout.view_apply_detail_pet);
      sKeys.put("layout/view_apply_document_container_0", com.lanvinix.android.R.layout.view_apply_document_container);
      sKeys.put("layout/view_apply_document_file_0", com.lanvinix.android.R.layout.view_apply_document_file);
      sKeys.put("layout/view_apply_employment_info_0", com.lanvinix.android.R.layout.view_apply_employment_info);
      sKeys.put("layout/view_apply_move_in_0", com.lanvinix.android.R.layout.view_apply_move_in);
      sKeys.put("layout/view_apply_new_offer_price_0", com.lanvinix.android.R.layout.view_apply_new_offer_price);
      sKeys.put("layout/view_apply_notes_add_0", com.lanvinix.android.R.layout.view_apply_notes_add);
      sKeys.put("layout/view_apply_pet_item_0", com.lanvinix.android.R.layout.view_apply_pet_item);
      sKeys.put("layout/view_apply_reference_item_0", com.lanvinix.android.R.layout.view_apply_reference_item);
      sKeys.put("layout/view_apply_rental_history_item_0", com.lanvinix.android.R.layout.view_apply_rental_history_item);
      sKeys.put("layout/view_apply_roommate_item_0", com.lanvinix.android.R.layout.view_apply_roommate_item);
      sKeys.put("layout/view_apply_term_spinner_0", com.lanvinix.android.R.layout.view_apply_term_spinner);
      sKeys.put("layout/view_apply_toggled_container_0", com.lanvinix.android.R.layout.view_apply_toggled_container);
      sKeys.put("layout/view_competitor_item_0", com.lanvinix.android.R.layout.view_competitor_item);
      sKeys.put("layout/view_demand_state_0", com.lanvinix.android.R.layout.view_demand_state);
      sKeys.put("layout/view_labeled_edit_text_0", com.lanvinix.android.R.layout.view_labeled_edit_text);
      sKeys.put("layout/view_loading_text_view_0", com.lanvinix.android.R.layout.view_loading_text_view);
      // Last entry. A layout added elsewhere without a line here still binds through
      // getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/view_verify_phone_0", com.lanvinix.android.R.layout.view_verify_phone);
    }
  }
}
