/*
 * Abstract binding for one call-car history order row. A subclass looks up the six row views and
 * passes them to the constructor, which keeps them in public final fields so adapters can reach
 * the audio icon, the four texts and the background directly. Setting the order bean and writing
 * it into those views is left to the subclass through setOrderBean.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.data.entry.data.person.CallCarHistoryOrderBean;

/**
 * Holds the views of public_callcar_recycle_main_order_item and its bindable CallCarHistoryOrderBean.
 */
public abstract class PublicCallcarRecycleMainOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView audioIcon;
    @NonNull
    public final TextView voiceTimeText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView orderCreateTimeText;
    @NonNull
    public final TextView orderStatusText;
    @NonNull
    public final View bgView;
    /**
     * The order most recently passed to setOrderBean; null until one is set.
     */
    @Bindable
    public CallCarHistoryOrderBean mOrderBean;

    /**
     * The root view and binding component go to ViewDataBinding, and the remaining arguments are
     * the row's views in the order their fields are declared.
     */
    public PublicCallcarRecycleMainOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView audioIcon
            , TextView voiceTimeText
            , TextView mobileText
            , TextView orderCreateTimeText
            , TextView orderStatusText
            , View bgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioIcon = audioIcon;
        this.voiceTimeText = voiceTimeText;
        this.mobileText = mobileText;
        this.orderCreateTimeText = orderCreateTimeText;
        this.orderStatusText = orderStatusText;
        this.bgView = bgView;
    }

    public abstract void setOrderBean(@Nullable CallCarHistoryOrderBean OrderBean);
}
