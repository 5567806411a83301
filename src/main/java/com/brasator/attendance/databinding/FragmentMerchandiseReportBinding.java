package com.brasator.attendance.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout fragment_merchandise_report, which has no views with ids.
 */
public abstract class FragmentMerchandiseReportBinding extends ViewDataBinding {
  /**
   * No view fields: only the root exists, so only the base arguments are passed on.
   */
  protected FragmentMerchandiseReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
