/*
 * Opens R.layout.fragment_message_item_specially_order_running for use, either by inflating it or
 * by attaching to a view already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms. Those hand this
 * layout id to inflateInternal or bind. Whatever the path, the caller gets the concrete binding
 * back under this abstract type.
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

/** Binding of fragment_message_item_specially_order_running, a running special-car order row; its screen is not in this app, so the layout is its root only. */
public abstract class FragmentMessageItemSpeciallyOrderRunningBinding extends ViewDataBinding {

  /**
   * The field count passes through unchanged; the concrete class gives 0, so no observable is
   * tracked.
   */
  protected FragmentMessageItemSpeciallyOrderRunningBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMessageItemSpeciallyOrderRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding keeps every inflate path on the one call to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageItemSpeciallyOrderRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent's layout params apply but the view stays
    // detached.
    return ViewDataBinding.<FragmentMessageItemSpeciallyOrderRunningBinding>inflateInternal(inflater, R.layout.fragment_message_item_specially_order_running, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageItemSpeciallyOrderRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageItemSpeciallyOrderRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a free-standing view sized by its own XML only.
    return ViewDataBinding.<FragmentMessageItemSpeciallyOrderRunningBinding>inflateInternal(inflater, R.layout.fragment_message_item_specially_order_running, null, false, component);
  }

  public static FragmentMessageItemSpeciallyOrderRunningBinding bind(@NonNull View view) {
    // The default component is used so the result matches inflate without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageItemSpeciallyOrderRunningBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding of the layout id; the cast gives it this type.
    return (FragmentMessageItemSpeciallyOrderRunningBinding)bind(component, view, R.layout.fragment_message_item_specially_order_running);
  }
}
