/*
 * Base type that callers use for the service-type chooser. The static inflate and bind factories
 * load R.layout.dialog_service_type through ViewDataBinding, which creates the concrete subclass.
 * The caller then supplies a MainViewModel.ServiceTypeDialog through setVmServiceType. The six row
 * fields are final and set once in the constructor. The dialog object lives in mVmServiceType,
 * where the subclass reads it both to decide which rows are visible and to route clicks.
 */
package com.quaralix.wuudriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaralix.wuudriver.R;
import com.quaralix.wuudriver.viewmodel.MainViewModel;

/**
 * Holds the id-bearing rows of dialog_service_type, the service-type chooser, and its variable
 * vm_service_type. The subclass constructor passes the rows in this parameter order.
 */
public abstract class DialogServiceTypeBinding extends ViewDataBinding {
  /**
   * Shown only when the dialog reports isTypeTen() == 1; the subclass sets its visibility and its
   * click listener.
   */
  @NonNull
  public final TextView tvServiceTypeCallCar;

  @NonNull
  public final TextView tvServiceTypeCityBus;

  @NonNull
  public final TextView tvServiceTypeErrand;

  @NonNull
  public final TextView tvServiceTypeSpecial;

  @NonNull
  public final TextView tvServiceTypeSubstitute;

  @NonNull
  public final TextView tvServiceTypeTaxi;

  /**
   * Null until setVmServiceType runs; while it is null every row and header is hidden and clicks
   * do nothing.
   */
  @Bindable
  protected MainViewModel.ServiceTypeDialog mVmServiceType;

  /**
   * Each row arrives already found by the subclass; _localFieldCount is 0 because no observable
   * field is watched.
   */
  protected DialogServiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvServiceTypeCallCar, TextView tvServiceTypeCityBus, TextView tvServiceTypeErrand,
      TextView tvServiceTypeSpecial, TextView tvServiceTypeSubstitute, TextView tvServiceTypeTaxi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvServiceTypeCallCar = tvServiceTypeCallCar;
    this.tvServiceTypeCityBus = tvServiceTypeCityBus;
    this.tvServiceTypeErrand = tvServiceTypeErrand;
    this.tvServiceTypeSpecial = tvServiceTypeSpecial;
    this.tvServiceTypeSubstitute = tvServiceTypeSubstitute;
    this.tvServiceTypeTaxi = tvServiceTypeTaxi;
  }

  /**
   * The subclass implementation stores the dialog, marks it dirty and schedules a rebind, so
   * visibility is recomputed on the next pass.
   */
  public abstract void setVmServiceType(@Nullable MainViewModel.ServiceTypeDialog vm_service_type);

  @Nullable
  public MainViewModel.ServiceTypeDialog getVmServiceType() {
    return mVmServiceType;
  }

  @NonNull
  public static DialogServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root is used only for
    // layout parameters.
    return ViewDataBinding.<DialogServiceTypeBinding>inflateInternal(inflater, R.layout.dialog_service_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogServiceTypeBinding>inflateInternal(inflater, R.layout.dialog_service_type, null, false, component);
  }

  public static DialogServiceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServiceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast holds because the
    // layout id selects this type.
    return (DialogServiceTypeBinding)bind(component, view, R.layout.dialog_service_type);
  }
}
