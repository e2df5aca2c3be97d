/*
 * Keeps one order history row in step with a CallCarOrderHistoryViewModel.OrderItem. Setting the
 * item, or a change in one of its four observables, sets a bit in dirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, re-reads only the observables whose
 * masks match, re-registers them under slots 0 to 3, and pushes the values to the audio icon and
 * three text views. Clicks on callIcon and moreIcon come back through _internalCallbackOnClick and
 * go to whatever item is set at click time. Every read and write of dirtyFlags happens under the
 * binding's own monitor.
 */
package cn.seldenor.callcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.callcar.R;
import cn.seldenor.callcar.viewmodel.CallCarOrderHistoryViewModel;
import cn.seldenor.lpublic.config.BindingAdapterKt;

import app.binding.ids.BR;
import cn.seldenor.callcar.generated.callback.OnClickListener;

/**
 * Binds one order history row. It feeds four observables of the OrderItem to the audio icon and
 * three texts, and sends clicks on callIcon and moreIcon back to the item.
 */
public class CallcarRecycleMainOrderHistoryItemBindingImpl extends CallcarRecycleMainOrderHistoryItemBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings collects only views of this layout itself.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Lists the two views that carry no binding expression, so mapBindings can place them by id
     * into slots 7 and 8 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Slot 7 ends up as the base class's last view argument and slot 8 as its second.
        viewIdToIndex.put(R.id.view_call_car_rec_main_order_item_bg, 7);
        viewIdToIndex.put(R.id.iv_call_car_rec_main_order_audio_red_round, 8);
    }


    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // one bit per observed field (0x1-0x8), the item variable (0x10) and the listeners (0x20)
    public long dirtyFlags = -1L;

    /**
     * 9 is the bindings array size, one entry for each slot from 0 to 8 that the next constructor
     * reads.
     */
    public CallcarRecycleMainOrderHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }

    /**
     * The 4 is the number of observable slots, matching the ids 0 to 3 that executeBindings
     * registers and onFieldChange switches on. The casts must follow the base constructor's
     * parameter order.
     */
    public CallcarRecycleMainOrderHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[7]
        );
        // Clears the tags on the bound views once mapBindings has located them; setRootTag below
        // then tags the root with this binding.
        this.audioIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.callIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voiceTimeView.setTag(null);
        this.mobileView.setTag(null);
        this.orderTimeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, since the first executeBindings attaches
        // them to the icons.
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x20 appears in every mask checked in executeBindings, so
     * this bit alone redoes every read, view update and listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit waits for executeBindings, which clears them all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.orderItem is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.orderItem == variableId) {
            setOrderItem((CallCarOrderHistoryViewModel.OrderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in the masks of all four observables, so a new item, or null, makes
     * executeBindings re-read each one and move the registrations off the old item's observables.
     */
    @Override
    public void setOrderItem(@Nullable CallCarOrderHistoryViewModel.OrderItem OrderItem) {
        this.orderItem = OrderItem;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.orderItem);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 play audio, 1 create time, 2 voice
     * time, 3 mobile text. A true result makes the base class request a rebind; unknown slots
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlayAudioChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onOrderCreateTimeChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onVoiceTimeChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onMobileTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with BR._all marks bit 0x1; any other field id is ignored and returns
     * false, so no rebind follows. The three handlers below follow the same rule for their own
     * bits.
     */
    private boolean onPlayAudioChanged(ObservableBoolean PlayAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onOrderCreateTimeChanged(ObservableField<String> OrderCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onVoiceTimeChanged(ObservableField<String> VoiceTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onMobileTextChanged(ObservableField<String> MobileText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears dirtyFlags in one locked step, so a change that arrives during the bind
     * sets new bits for a later pass instead of being lost. Example: after only the voice time
     * changes, the flags are 0x4, so just the 0x34 block runs and only voiceTimeView is set. After
     * setOrderItem the flags are 0x10, and all four blocks run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallCarOrderHistoryViewModel.OrderItem orderItem = this.orderItem;
        boolean orderItemIsPlayAudioGet = false;
        String orderItemOrderCreateTimeTextGet = null;
        ObservableField<String> orderItemVoiceTimeText = null;
        java.lang.String orderItemVoiceTimeTextGet = null;
        ObservableField<String> orderItemMobileText = null;
        java.lang.String orderItemMobileTextGet = null;
        ObservableField<String> orderItemOrderCreateTimeText = null;
        ObservableBoolean orderItemIsPlayAudio = null;

        // 0x3f covers all six bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (orderItem != null) {
                    // read orderItem.isPlayAudio()
                    orderItemIsPlayAudio = orderItem.isPlayAudio();
                }
                // Registration runs even with a null value, which drops the observer from the
                // previous item's observable; with a value it starts observing that one under slot
                // 0.
                updateRegistration(0, orderItemIsPlayAudio);


                // With a null item or observable the defaults stay, so the icon gets false and the
                // text views below get null.
                if (orderItemIsPlayAudio != null) {
                    // read orderItem.isPlayAudio().get()
                    orderItemIsPlayAudioGet = orderItemIsPlayAudio.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (orderItem != null) {
                    // read orderItem.getOrderCreateTimeText()
                    orderItemOrderCreateTimeText = orderItem.getOrderCreateTimeText();
                }
                updateRegistration(1, orderItemOrderCreateTimeText);


                if (orderItemOrderCreateTimeText != null) {
                    // read orderItem.getOrderCreateTimeText().get()
                    orderItemOrderCreateTimeTextGet = orderItemOrderCreateTimeText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (orderItem != null) {
                    // read orderItem.getVoiceTimeText()
                    orderItemVoiceTimeText = orderItem.getVoiceTimeText();
                }
                updateRegistration(2, orderItemVoiceTimeText);


                if (orderItemVoiceTimeText != null) {
                    // read orderItem.getVoiceTimeText().get()
                    orderItemVoiceTimeTextGet = orderItemVoiceTimeText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (orderItem != null) {
                    // read orderItem.getMobileText()
                    orderItemMobileText = orderItem.getMobileText();
                }
                updateRegistration(3, orderItemMobileText);


                if (orderItemMobileText != null) {
                    // read orderItem.getMobileText().get()
                    orderItemMobileTextGet = orderItemMobileText.get();
                }
            }
        }
        // 0x31 is bit 0x1 plus the item and full-bind bits, the same mask that guarded the read
        // above.
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapterKt.setPlayAudio(this.audioIcon, orderItemIsPlayAudioGet);
        }
        // Listeners are attached only on a full bind, since they do not depend on the item.
        if ((dirtyFlags & 0x20L) != 0) {

            this.callIcon.setOnClickListener(mCallback1);
            this.moreIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.voiceTimeView, orderItemVoiceTimeTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mobileView, orderItemMobileTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.orderTimeView, orderItemOrderCreateTimeTextGet);
        }
    }

    // callbacks
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Sends callIcon clicks in with number 1; mCallback2 does the same for moreIcon with number 2.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Both numbers share one path. The item is read when the click happens, so the click goes to
     * the item set most recently; with no item set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumInvoke, View callbackArg_0) {
        switch (_internalCallbackNumInvoke) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // orderItem
                CallCarOrderHistoryViewModel.OrderItem orderItem = this.orderItem;
                // orderItem != null
                boolean orderItemJavaLangObjectNull = false;


                orderItemJavaLangObjectNull = (orderItem) != (null);
                if (orderItemJavaLangObjectNull) {


                    // The callback number is passed through, so the item can tell callIcon (1)
                    // from moreIcon (2).
                    orderItem.onClickView(_internalCallbackNumInvoke);
                }
                break;
            }
        }
    }
}
