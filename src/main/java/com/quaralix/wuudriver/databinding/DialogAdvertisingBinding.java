/*
 * Base type that callers use for the pop-up ad layout. The static inflate and bind factories load
 * R.layout.dialog_advertising through ViewDataBinding, which creates the concrete subclass. The
 * caller then hands a PopAd to setVmPopAd. The PopAd is held in mVmPopAd, written by the subclass
 * setter and read by getVmPopAd and by the subclass when it fills the texts.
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

import cn.seldenor.lpublic.data.entry.data.main.PopAd;
import com.quaralix.wuudriver.R;

/** Holds the close button of dialog_advertising, a pop-up ad, and its variable vm_pop_ad. */
public abstract class DialogAdvertisingBinding extends ViewDataBinding {
  /**
   * Exposed so the screen can attach its own close handler; the binding sets no listener on it.
   */
  @NonNull
  public final TextView tvAdClose;

  /**
   * Null until setVmPopAd runs; while it is null the bound texts are set to null.
   */
  @Bindable
  protected PopAd mVmPopAd;

  /**
   * The subclass passes the view it found through the tv_ad_close id; _localFieldCount is 0
   * because no observable field is watched.
   */
  protected DialogAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdClose = tvAdClose;
  }

  /**
   * The subclass implementation stores the ad, marks it dirty and schedules a rebind, so the texts
   * change on the next binding pass.
   */
  public abstract void setVmPopAd(@Nullable PopAd vm_pop_ad);

  @Nullable
  public PopAd getVmPopAd() {
    return mVmPopAd;
  }

  @NonNull
  public static DialogAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding of its root; with attachToRoot false, root is
    // used only for layout parameters.
    return ViewDataBinding.<DialogAdvertisingBinding>inflateInternal(inflater, R.layout.dialog_advertising, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogAdvertisingBinding>inflateInternal(inflater, R.layout.dialog_advertising, null, false, component);
  }

  public static DialogAdvertisingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdvertisingBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast holds because the
    // layout id selects this type.
    return (DialogAdvertisingBinding)bind(component, view, R.layout.dialog_advertising);
  }
}
