/*
 * Base type for the level-selection dialog layout, which holds no views by id and no variable. The
 * static factories inflate or bind R.layout.dialog_selectlevel through ViewDataBinding, which
 * creates the concrete subclass. Callers reach the views through the binding's getRoot().
 */
package com.quaralix.wuudriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaralix.wuudriver.R;

/** Binding of dialog_selectlevel, the car level chooser; its screen is not in this app, so the layout is its root only. */
public abstract class DialogSelectlevelBinding extends ViewDataBinding {

  /**
   * There are no id fields to pass on; the subclass passes 0 observable fields.
   */
  protected DialogSelectlevelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root is used only for
    // layout parameters.
    return ViewDataBinding.<DialogSelectlevelBinding>inflateInternal(inflater, R.layout.dialog_selectlevel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectlevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogSelectlevelBinding>inflateInternal(inflater, R.layout.dialog_selectlevel, null, false, component);
  }

  public static DialogSelectlevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectlevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast holds because the
    // layout id selects this type.
    return (DialogSelectlevelBinding)bind(component, view, R.layout.dialog_selectlevel);
  }
}
