/*
 * Declares the image and text views of the empty-list row and its NullDataItem variable. A
 * subclass supplies the views and implements setNullItem. inflate builds the row through the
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
 * Holds the views of specially_item_push_image_bg (the empty list's picture and text) and its NullDataItem.
 */
public abstract class SpeciallyItemPushImageBgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivNull;
    @NonNull
    public final android.widget.TextView tvNull;
    @Bindable
    public cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.NullDataItem mNullItem;

    public SpeciallyItemPushImageBgBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivNull
            , android.widget.TextView tvNull) {
        // The base class uses _localFieldCount to size its observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNull = ivNull;
        this.tvNull = tvNull;
    }

    public abstract void setNullItem(@Nullable cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel.NullDataItem NullItem);

    @NonNull
    public static SpeciallyItemPushImageBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because inflateInternal builds the binding registered for
        // specially_item_push_image_bg.
        return (SpeciallyItemPushImageBgBinding) inflateInternal(inflater, R.layout.specially_item_push_image_bg, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
