/*
 * Declares the pushed-orders prompt row, which has no views of its own to expose, and its
 * PromptItem variable. A subclass implements setPromptItem, and inflate builds the row through the
 * default binding component.
 */
package cn.seldenor.mspecially.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.mspecially.R;

/**
 * Holds specially_item_push_prompt_bg (the pushed-orders prompt, all static) and its PromptItem.
 */
public abstract class SpeciallyItemPushPromptBgBinding extends ViewDataBinding {
    @Bindable
    public cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.PromptItem mPromptItem;

    public SpeciallyItemPushPromptBgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the root and the observable-slot count are passed up, as no child views are bound.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPromptItem(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.PromptItem PromptItem);

    @NonNull
    public static SpeciallyItemPushPromptBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because inflateInternal builds the binding registered for
        // specially_item_push_prompt_bg.
        return (SpeciallyItemPushPromptBgBinding) inflateInternal(inflater, R.layout.specially_item_push_prompt_bg, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
