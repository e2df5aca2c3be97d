/*
 * Base type for the guide dialog layout. The static factories inflate or bind
 * R.layout.dialog_the_guide_to_order through ViewDataBinding, which creates the concrete subclass.
 * The one field gives the screen direct access to the confirm button.
 */
package com.quaralix.wuudriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaralix.wuudriver.R;

/** Holds the confirm button of dialog_the_guide_to_order, the first-time guide before going on duty. */
public abstract class DialogTheGuideToOrderBinding extends ViewDataBinding {
  /**
   * The binding attaches no listener here; the screen must set its own click handler.
   */
  @NonNull
  public final TextView tvGuideConfirm;

  /**
   * The subclass passes the view it found through the tv_guide_confirm id, and 0 observable
   * fields.
   */
  protected DialogTheGuideToOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGuideConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGuideConfirm = tvGuideConfirm;
  }

  @NonNull
  public static DialogTheGuideToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTheGuideToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root is used only for
    // layout parameters.
    return ViewDataBinding.<DialogTheGuideToOrderBinding>inflateInternal(inflater, R.layout.dialog_the_guide_to_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTheGuideToOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTheGuideToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogTheGuideToOrderBinding>inflateInternal(inflater, R.layout.dialog_the_guide_to_order, null, false, component);
  }

  public static DialogTheGuideToOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTheGuideToOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast holds because the
    // layout id selects this type.
    return (DialogTheGuideToOrderBinding)bind(component, view, R.layout.dialog_the_guide_to_order);
  }
}
