/*
 * Supplies the inflate and bind entry points for R.layout.fragment_message_item_image_bg and
 * returns its binding. The short overloads add DataBindingUtil.getDefaultComponent() and defer to
 * the deprecated overloads that take a component. Those pass this layout id to the library's
 * inflateInternal or bind. The object returned is the concrete binding created for the layout.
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

/** Binding of fragment_message_item_image_bg, a message row with an image; its screen is not in this app, so the layout is its root only. */
public abstract class FragmentMessageItemImageBgBinding extends ViewDataBinding {

  /**
   * The count comes from the concrete binding, which passes 0 for this layout.
   */
  protected FragmentMessageItemImageBgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMessageItemImageBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageItemImageBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type; the library builds the concrete binding for this
    // layout id.
    return ViewDataBinding.<FragmentMessageItemImageBgBinding>inflateInternal(inflater, R.layout.fragment_message_item_image_bg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageItemImageBgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageItemImageBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes attachToRoot false because there is no root to attach to.
    return ViewDataBinding.<FragmentMessageItemImageBgBinding>inflateInternal(inflater, R.layout.fragment_message_item_image_bg, null, false, component);
  }

  public static FragmentMessageItemImageBgBinding bind(@NonNull View view) {
    // Needs view to be the root inflated from this layout; other views do not map to this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageItemImageBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding to this layout's type.
    return (FragmentMessageItemImageBgBinding)bind(component, view, R.layout.fragment_message_item_image_bg);
  }
}
