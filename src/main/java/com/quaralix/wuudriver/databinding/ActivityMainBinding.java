package com.quaralix.wuudriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaralix.wuudriver.R;
import com.quaralix.wuudriver.viewmodel.MainViewModel;

/**
 * Holds the id-bearing views of activity_main, the driver's home screen, and its view model
 * variable vm_main. The subclass constructor passes the views in this parameter order.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainDrive;

  @NonNull
  public final LinearLayout llMainDrive;

  @NonNull
  public final TextView tvMainDrive;

  @NonNull
  public final TextView tvMainNotCertified;

  @NonNull
  public final TextView tvMainOnlineHours;

  @NonNull
  public final TextView tvMainOrderCount;

  @NonNull
  public final TextView tvMainServicePoint;

  @NonNull
  public final TextView tvMainServiceType;

  @NonNull
  public final TextView tvMainSweep;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvMainTodayBilling;

  @Bindable
  protected MainViewModel mVmMain;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainDrive, LinearLayout llMainDrive, TextView tvMainDrive,
      TextView tvMainNotCertified, TextView tvMainOnlineHours, TextView tvMainOrderCount,
      TextView tvMainServicePoint, TextView tvMainServiceType, TextView tvMainSweep,
      TextView tvMainTitle, TextView tvMainTodayBilling) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainDrive = ivMainDrive;
    this.llMainDrive = llMainDrive;
    this.tvMainDrive = tvMainDrive;
    this.tvMainNotCertified = tvMainNotCertified;
    this.tvMainOnlineHours = tvMainOnlineHours;
    this.tvMainOrderCount = tvMainOrderCount;
    this.tvMainServicePoint = tvMainServicePoint;
    this.tvMainServiceType = tvMainServiceType;
    this.tvMainSweep = tvMainSweep;
    this.tvMainTitle = tvMainTitle;
    this.tvMainTodayBilling = tvMainTodayBilling;
  }

  public abstract void setVmMain(@Nullable MainViewModel vm_main);

  @Nullable
  public MainViewModel getVmMain() {
    return mVmMain;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
