/*
 * Fills one history-order row from a CallCarHistoryOrderBean: an audio icon, voice time, mobile
 * number, creation time, and order status with its text color. The bean is the only input and
 * nothing inside it is observed. The row therefore changes only when setOrderBean or invalidateAll
 * sets a dirty bit, after which executeBindings rewrites every bound view from the bean's getters.
 */
package cn.seldenor.lpublic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.seldenor.lpublic.R;

import app.binding.ids.BR;

public class PublicCallcarRecycleMainOrderItemBindingImpl extends PublicCallcarRecycleMainOrderItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The background view has an id but no bound value; this map assigns it slot 6 in
        // mapBindings so it reaches the base class as a plain View.
        sViewsWithIds.put(R.id.view_call_car_rec_main_order_item_bg, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PublicCallcarRecycleMainOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0, the background view in slot 6, and the other bound
        // views in between.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PublicCallcarRecycleMainOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never requests
        // a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.audioIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voiceTimeText.setTag(null);
        this.mobileText.setTag(null);
        this.orderCreateTimeText.setTag(null);
        this.orderStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 test in executeBindings, so invalidateAll forces a full
            // rewrite even before any bean is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id yields false and leaves the bean untouched.
        if (BR.orderBean == variableId) {
            setOrderBean((cn.seldenor.lpublic.data.entry.data.person.CallCarHistoryOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderBean(@Nullable cn.seldenor.lpublic.data.entry.data.person.CallCarHistoryOrderBean OrderBean) {
        this.mOrderBean = OrderBean;
        synchronized(this) {
            // Setting a bean, even the same one or null, always marks 0x1 and queues a rebind;
            // nothing compares it with the previous bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a bean set during the bind queues
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderBeanVoiceTimeText = null;
        int orderBeanOrderStatusTextColor = 0;
        java.lang.String orderBeanMobileText = null;
        cn.seldenor.lpublic.data.entry.data.person.CallCarHistoryOrderBean orderBean = mOrderBean;
        java.lang.String orderBeanOrderStatus = null;
        java.lang.String orderBeanOrderCreateTimeText = null;
        boolean orderBeanIsPlayAudio = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value keeps its default: the texts become null, the
                // status color 0, and audio playback false. These defaults are still written to
                // the views.
                if (orderBean != null) {
                    // read orderBean.voiceTimeText
                    orderBeanVoiceTimeText = orderBean.getVoiceTimeText();
                    // read orderBean.orderStatusTextColor
                    orderBeanOrderStatusTextColor = orderBean.getOrderStatusTextColor();
                    // read orderBean.mobileText
                    orderBeanMobileText = orderBean.getMobileText();
                    // read orderBean.orderStatus
                    orderBeanOrderStatus = orderBean.getOrderStatus();
                    // read orderBean.orderCreateTimeText
                    orderBeanOrderCreateTimeText = orderBean.getOrderCreateTimeText();
                    // read orderBean.isPlayAudio
                    orderBeanIsPlayAudio = orderBean.isPlayAudio();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both flags share one mask, so any change rewrites all six view properties; the
            // status color is applied before the status text.
            cn.seldenor.lpublic.config.BindingAdapterKt.setPlayAudio(this.audioIcon, orderBeanIsPlayAudio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceTimeText, orderBeanVoiceTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, orderBeanMobileText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCreateTimeText, orderBeanOrderCreateTimeText);
            cn.seldenor.lpublic.config.BindingAdapterKt.setStatusTextColor(this.orderStatusText, orderBeanOrderStatusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatusText, orderBeanOrderStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderBean
        flag 1 (0x2L): null
    flag mapping end*/
}
