/*
 * Maps layout resource ids and root view tags to view binding classes for nineteen layouts. A call
 * to getDataBinder turns the resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and then builds the matching *BindingImpl. getLayoutId runs the
 * other way, from a tag string back to the resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding ids through InnerBrLookup, and collectDependencies hands over
 * one further mapper for layouts this class does not know. The two lookup tables and the switch
 * must list the same layouts, or lookups and binding disagree.
 */
package com.brasator.attendance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.databinding.ActivityAddExpensesBindingImpl;
import com.brasator.attendance.databinding.ActivityDistributorDispatchReportBindingImpl;
import com.brasator.attendance.databinding.ActivityForgotPasswordBindingImpl;
import com.brasator.attendance.databinding.ActivityLoginBindingImpl;
import com.brasator.attendance.databinding.ActivityRetailDistributorReportActivtyBindingImpl;
import com.brasator.attendance.databinding.ActivityRetailerReportBindingImpl;
import com.brasator.attendance.databinding.DistributorDispatchReportListItemBindingImpl;
import com.brasator.attendance.databinding.DistributorDispatchRetailerListItemBindingImpl;
import com.brasator.attendance.databinding.FragmentAttendanceDetailsBindingImpl;
import com.brasator.attendance.databinding.FragmentAttendanceSummaryBindingImpl;
import com.brasator.attendance.databinding.FragmentAttendanceWorkHourBindingImpl;
import com.brasator.attendance.databinding.FragmentCreateReportBindingImpl;
import com.brasator.attendance.databinding.FragmentExpenseManagementBindingImpl;
import com.brasator.attendance.databinding.FragmentLeaveRequestBindingImpl;
import com.brasator.attendance.databinding.FragmentMerchandiseReportBindingImpl;
import com.brasator.attendance.databinding.FragmentMyProfileBindingImpl;
import com.brasator.attendance.databinding.FragmentOrderVisitReportBindingImpl;
import com.brasator.attendance.databinding.FragmentViewAttendanceBindingImpl;
import com.brasator.attendance.databinding.RetailerProductsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lookup tables are static and filled once when a class is initialised, so one instance or
 * many share the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run densely from 1 to 19 and 0 is never used, because SparseIntArray.get returns
   * 0 for an absent key and getDataBinder reads 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYADDEXPENSES = 1;

  private static final int LAYOUT_ACTIVITYDISTRIBUTORDISPATCHREPORT = 2;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYRETAILDISTRIBUTORREPORTACTIVTY = 5;

  private static final int LAYOUT_ACTIVITYRETAILERREPORT = 6;

  private static final int LAYOUT_DISTRIBUTORDISPATCHREPORTLISTITEM = 7;

  private static final int LAYOUT_DISTRIBUTORDISPATCHRETAILERLISTITEM = 8;

  private static final int LAYOUT_FRAGMENTATTENDANCEDETAILS = 9;

  private static final int LAYOUT_FRAGMENTATTENDANCESUMMARY = 10;

  private static final int LAYOUT_FRAGMENTATTENDANCEWORKHOUR = 11;

  private static final int LAYOUT_FRAGMENTCREATEREPORT = 12;

  private static final int LAYOUT_FRAGMENTEXPENSEMANAGEMENT = 13;

  private static final int LAYOUT_FRAGMENTLEAVEREQUEST = 14;

  private static final int LAYOUT_FRAGMENTMERCHANDISEREPORT = 15;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 16;

  private static final int LAYOUT_FRAGMENTORDERVISITREPORT = 17;

  private static final int LAYOUT_FRAGMENTVIEWATTENDANCE = 18;

  private static final int LAYOUT_RETAILERPRODUCTSLISTITEM = 19;

  /**
   * Keyed by R.layout resource id, valued by the local ids above; the initial capacity of 19
   * equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs a layout resource with its local id; adding a layout means adding a line
    // here, a case in the switch and an entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_expenses, LAYOUT_ACTIVITYADDEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distributor_dispatch_report, LAYOUT_ACTIVITYDISTRIBUTORDISPATCHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retail_distributor_report_activty, LAYOUT_ACTIVITYRETAILDISTRIBUTORREPORTACTIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retailer_report, LAYOUT_ACTIVITYRETAILERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distributor_dispatch_report_list_item, LAYOUT_DISTRIBUTORDISPATCHREPORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distributor_dispatch_retailer_list_item, LAYOUT_DISTRIBUTORDISPATCHRETAILERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance_details, LAYOUT_FRAGMENTATTENDANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance_summary, LAYOUT_FRAGMENTATTENDANCESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance_work_hour, LAYOUT_FRAGMENTATTENDANCEWORKHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_report, LAYOUT_FRAGMENTCREATEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expense_management, LAYOUT_FRAGMENTEXPENSEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_request, LAYOUT_FRAGMENTLEAVEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchandise_report, LAYOUT_FRAGMENTMERCHANDISEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_visit_report, LAYOUT_FRAGMENTORDERVISITREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_attendance, LAYOUT_FRAGMENTVIEWATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.retailer_products_list_item, LAYOUT_RETAILERPRODUCTSLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and reaches the final return
    // null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tag on its root view; a null tag throws before any binding is
      // built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/<name>_0" for its own layout, and throws
      // IllegalArgumentException with the received tag for anything else, so a view inflated from
      // a different layout file fails loudly here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEXPENSES: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // goes to the throw instead of causing a NullPointerException or a cast error.
          if ("layout/activity_add_expenses_0".equals(tag)) {
            return new ActivityAddExpensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_expenses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTRIBUTORDISPATCHREPORT: {
          if ("layout/activity_distributor_dispatch_report_0".equals(tag)) {
            return new ActivityDistributorDispatchReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distributor_dispatch_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILDISTRIBUTORREPORTACTIVTY: {
          if ("layout/activity_retail_distributor_report_activty_0".equals(tag)) {
            return new ActivityRetailDistributorReportActivtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_distributor_report_activty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILERREPORT: {
          if ("layout/activity_retailer_report_0".equals(tag)) {
            return new ActivityRetailerReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retailer_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DISTRIBUTORDISPATCHREPORTLISTITEM: {
          if ("layout/distributor_dispatch_report_list_item_0".equals(tag)) {
            return new DistributorDispatchReportListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distributor_dispatch_report_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISTRIBUTORDISPATCHRETAILERLISTITEM: {
          if ("layout/distributor_dispatch_retailer_list_item_0".equals(tag)) {
            return new DistributorDispatchRetailerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distributor_dispatch_retailer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENDANCEDETAILS: {
          if ("layout/fragment_attendance_details_0".equals(tag)) {
            return new FragmentAttendanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENDANCESUMMARY: {
          if ("layout/fragment_attendance_summary_0".equals(tag)) {
            return new FragmentAttendanceSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENDANCEWORKHOUR: {
          if ("layout/fragment_attendance_work_hour_0".equals(tag)) {
            return new FragmentAttendanceWorkHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance_work_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEREPORT: {
          if ("layout/fragment_create_report_0".equals(tag)) {
            return new FragmentCreateReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPENSEMANAGEMENT: {
          if ("layout/fragment_expense_management_0".equals(tag)) {
            return new FragmentExpenseManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expense_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAVEREQUEST: {
          if ("layout/fragment_leave_request_0".equals(tag)) {
            return new FragmentLeaveRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANDISEREPORT: {
          if ("layout/fragment_merchandise_report_0".equals(tag)) {
            return new FragmentMerchandiseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchandise_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERVISITREPORT: {
          if ("layout/fragment_order_visit_report_0".equals(tag)) {
            return new FragmentOrderVisitReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_visit_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWATTENDANCE: {
          if ("layout/fragment_view_attendance_0".equals(tag)) {
            return new FragmentViewAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_RETAILERPRODUCTSLISTITEM: {
          if ("layout/retailer_products_list_item_0".equals(tag)) {
            return new RetailerProductsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for retailer_products_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case of the
    // switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: a known layout whose first view is untagged throws,
      // and in every other case this method returns null, because no layout here is handled in
      // this multi-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the tag scheme: for example "layout/activity_login_0" gives
    // R.layout.activity_login, while null or any tag not in the table gives 0.
    if (tag == null) {
      return 0;
    }
    // The unboxing on the next line is guarded, since HashMap.get returns null for an absent key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all"; any other id gives null, as SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One other mapper is returned, from the data binding library's base adapters, so that layouts
    // absent from these tables can still be looked up there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the binding-id names; Java initialises it only when convertBrIdToString
   * first reads sKeys, and its capacity of 2 holds the one entry put below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested holder for the tag-to-layout map, built on the first getLayoutId call with a non-null
   * tag; its keys must be the same strings the switch in getDataBinder accepts, and its values the
   * same resource ids as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_add_expenses_0", R.layout.activity_add_expenses);
      sKeys.put("layout/activity_distributor_dispatch_report_0", R.layout.activity_distributor_dispatch_report);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_retail_distributor_report_activty_0", R.layout.activity_retail_distributor_report_activty);
      sKeys.put("layout/activity_retailer_report_0", R.layout.activity_retailer_report);
      sKeys.put("layout/distributor_dispatch_report_list_item_0", R.layout.distributor_dispatch_report_list_item);
      sKeys.put("layout/distributor_dispatch_retailer_list_item_0", R.layout.distributor_dispatch_retailer_list_item);
      sKeys.put("layout/fragment_attendance_details_0", R.layout.fragment_attendance_details);
      sKeys.put("layout/fragment_attendance_summary_0", R.layout.fragment_attendance_summary);
      sKeys.put("layout/fragment_attendance_work_hour_0", R.layout.fragment_attendance_work_hour);
      sKeys.put("layout/fragment_create_report_0", R.layout.fragment_create_report);
      sKeys.put("layout/fragment_expense_management_0", R.layout.fragment_expense_management);
      sKeys.put("layout/fragment_leave_request_0", R.layout.fragment_leave_request);
      sKeys.put("layout/fragment_merchandise_report_0", R.layout.fragment_merchandise_report);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_order_visit_report_0", R.layout.fragment_order_visit_report);
      sKeys.put("layout/fragment_view_attendance_0", R.layout.fragment_view_attendance);
      sKeys.put("layout/retailer_products_list_item_0", R.layout.retailer_products_list_item);
    }
  }
}
