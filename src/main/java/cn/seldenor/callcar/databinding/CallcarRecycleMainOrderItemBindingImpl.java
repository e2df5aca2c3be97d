/*
 * Keeps one order pool row in step with a CallCarOrderPoolsViewModel.CallCarOrderItem. The item
 * and seven of its observables each own a bit in dirtyFlags; a change sets that bit and asks for a
 * rebind. executeBindings takes and clears the bits, re-reads the observables whose masks match,
 * registers them under slots 0 to 6, and updates the audio icon, the call icon's visibility and
 * three text views. Play audio, status and count feed one adapter call, so a change in any of them
 * refreshes all three together. A click on collectIcon reaches the current item through
 * _internalCallbackOnClick.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.seldenor.callcar.R;
import cn.seldenor.callcar.viewmodel.CallCarOrderPoolsViewModel;
import cn.seldenor.lpublic.config.BindingAdapterKt;

import app.binding.ids.BR;
import cn.seldenor.callcar.generated.callback.OnClickListener;

/**
 * Binds one order pool row. It feeds seven observables of the CallCarOrderItem to the audio icon,
 * the call icon's visibility and three texts; only collectIcon gets a click listener.
 */
public class CallcarRecycleMainOrderItemBindingImpl extends CallcarRecycleMainOrderItemBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings collects only views of this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Three views with no binding expression are placed by id: the background into slot 7, the tel
     * icon into 8 and the more icon into 9.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.view_call_car_rec_main_order_item_bg, 7);
        viewIdToIndex.put(R.id.iv_call_car_rec_main_order_tel, 8);
        // Slot 9 becomes moreIcon and slot 8 becomes telIcon in the base constructor; neither gets
        // a listener in this binding.
        viewIdToIndex.put(R.id.iv_call_car_rec_main_order_more, 9);
    }


    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // one bit per observed field (0x1-0x40), the item variable (0x80) and the listeners (0x100)
    public long dirtyFlags = -1L;

    /**
     * 10 is the bindings array size, one entry per slot from 0 to 9.
     */
    public CallcarRecycleMainOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
    }

    public CallcarRecycleMainOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching ids 0 to 6 in onFieldChange. The casts
        // follow the base constructor's order, so callIcon is slot 2 and collectIcon is slot 6.
        super(bindingComponent, root, 7
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[7]
        );
        // Clears the tags on the bound views once they are located; setRootTag then tags the root
        // with this binding.
        this.audioIcon.setTag(null);
        this.callIcon.setTag(null);
        this.collectIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voiceTimeView.setTag(null);
        this.mobileView.setTag(null);
        this.orderTimeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // The collectIcon listener, numbered 1, is made just above so this first full bind can
        // attach it. This call also replaces the -1 the flags start with.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any bits already set; the full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask in executeBindings, so this bit alone forces a full rebind
            // plus the collectIcon listener.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings.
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
     * Only BR.orderPoolItem is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.orderPoolItem == variableId) {
            setOrderPoolItem((CallCarOrderPoolsViewModel.CallCarOrderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is in every field mask, so a new or null item makes executeBindings re-read all
     * seven observables and move the registrations off the old item's.
     */
    @Override
    public void setOrderPoolItem(@Nullable CallCarOrderPoolsViewModel.CallCarOrderItem OrderPoolItem) {
        this.mOrderPoolItem = OrderPoolItem;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.orderPoolItem);
        super.requestRebind();
    }

    /**
     * The slots differ from the history row: 0 create time, 1 play audio, 2 voice time, 3 mobile
     * visibility, 4 status round, 5 count round, 6 mobile text, each matching one
     * updateRegistration call. A true result makes the base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderCreateTimeChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onPlayAudioChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onVoiceTimeChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onMobileVisibilityChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onStatusChanged((ObservableInt) object, fieldId);
            case 5:
                return onCountChanged((ObservableInt) object, fieldId);
            case 6:
                return onMobileTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler marks its bit only for a BR._all change and returns false otherwise, so other
     * field ids cause no rebind.
     */
    private boolean onOrderCreateTimeChanged(ObservableField<String> OrderCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayAudioChanged(ObservableBoolean PlayAudio, int fieldId) {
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

    private boolean onMobileVisibilityChanged(ObservableBoolean MobileVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 lies in mask 0x1b2, so a status change also re-reads play audio and count and
     * repeats the setPlayAudioWithRound call.
     */
    private boolean onStatusChanged(ObservableInt StatusRound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 also sits in mask 0x1b2, so a count change triggers the same three reads and the
     * same adapter call.
     */
    private boolean onCountChanged(ObservableInt CountRound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onMobileTextChanged(ObservableField<String> MobileText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so changes during the bind set new bits for
     * a later pass. Example: a count change gives 0x20; masks 0x1ff and 0x1b2 match, so the three
     * audio inputs are read and setPlayAudioWithRound runs, while the text and visibility blocks
     * are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallCarOrderPoolsViewModel.CallCarOrderItem orderPoolItem = this.mOrderPoolItem;
        int orderPoolItemStatusRoundGet = 0;
        int orderPoolItemCountRoundGet = 0;
        boolean orderPoolItemMobileVisibilityGet = false;
        int orderPoolItemMobileVisibilityGetViewVISIBLEViewGONE = 0;
        boolean orderPoolItemIsPlayAudioGet = false;
        java.lang.String orderPoolItemOrderCreateTimeTextGet = null;
        ObservableField<String> orderPoolItemOrderCreateTimeText = null;
        ObservableField<String> orderPoolItemVoiceTimeText = null;
        ObservableInt orderPoolItemStatusRound = null;
        ObservableBoolean orderPoolItemMobileVisibility = null;
        java.lang.String orderPoolItemMobileTextGet = null;
        ObservableBoolean orderPoolItemIsPlayAudio = null;
        ObservableInt orderPoolItemCountRound = null;
        ObservableField<String> orderPoolItemMobileText = null;
        java.lang.String orderPoolItemVoiceTimeTextGet = null;

        // 0x1ff covers all nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the create-time bit 0x1 plus the item and full-bind bits.
            if ((dirtyFlags & 0x181L) != 0) {

                if (orderPoolItem != null) {
                    // read orderPoolItem.getOrderCreateTimeText()
                    orderPoolItemOrderCreateTimeText = orderPoolItem.getOrderCreateTimeText();
                }
                updateRegistration(0, orderPoolItemOrderCreateTimeText);


                if (orderPoolItemOrderCreateTimeText != null) {
                    // read orderPoolItem.getOrderCreateTimeText().get()
                    orderPoolItemOrderCreateTimeTextGet = orderPoolItemOrderCreateTimeText.get();
                }
            }
            // 0x1b2 joins bits 0x2, 0x10 and 0x20 with the item and full-bind bits, because all
            // three values go into one adapter call.
            if ((dirtyFlags & 0x1b2L) != 0) {

                if (orderPoolItem != null) {
                    // read orderPoolItem.getStatusRound()
                    orderPoolItemStatusRound = orderPoolItem.getStatusRound();
                    // read orderPoolItem.isPlayAudio()
                    orderPoolItemIsPlayAudio = orderPoolItem.isPlayAudio();
                    // read orderPoolItem.getCountRound()
                    orderPoolItemCountRound = orderPoolItem.getCountRound();
                }
                // Registers even null values, which drops observers left on the previous item's
                // observables.
                updateRegistration(1, orderPoolItemIsPlayAudio);
                updateRegistration(4, orderPoolItemStatusRound);
                updateRegistration(5, orderPoolItemCountRound);


                if (orderPoolItemIsPlayAudio != null) {
                    // read orderPoolItem.isPlayAudio().get()
                    orderPoolItemIsPlayAudioGet = orderPoolItemIsPlayAudio.get();
                }
                // A null item or observable leaves the ints at 0 and the boolean at false, and the
                // adapter then receives those values.
                if (orderPoolItemStatusRound != null) {
                    // read orderPoolItem.getStatusRound().get()
                    orderPoolItemStatusRoundGet = orderPoolItemStatusRound.get();
                }
                if (orderPoolItemCountRound != null) {
                    // read orderPoolItem.getCountRound().get()
                    orderPoolItemCountRoundGet = orderPoolItemCountRound.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (orderPoolItem != null) {
                    // read orderPoolItem.getVoiceTimeText()
                    orderPoolItemVoiceTimeText = orderPoolItem.getVoiceTimeText();
                }
                updateRegistration(2, orderPoolItemVoiceTimeText);


                if (orderPoolItemVoiceTimeText != null) {
                    // read orderPoolItem.getVoiceTimeText().get()
                    orderPoolItemVoiceTimeTextGet = orderPoolItemVoiceTimeText.get();
                }
            }
            // If the item or its observable is null, the value stays false, which maps to
            // View.GONE and hides callIcon.
            if ((dirtyFlags & 0x188L) != 0) {

                if (orderPoolItem != null) {
                    // read orderPoolItem.getMobileVisibility()
                    orderPoolItemMobileVisibility = orderPoolItem.getMobileVisibility();
                }
                updateRegistration(3, orderPoolItemMobileVisibility);


                if (orderPoolItemMobileVisibility != null) {
                    // read orderPoolItem.getMobileVisibility().get()
                    orderPoolItemMobileVisibilityGet = orderPoolItemMobileVisibility.get();
                }


                if (orderPoolItemMobileVisibilityGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }


                // read orderPoolItem.getMobileVisibility().get() ? View.VISIBLE : View.GONE
                orderPoolItemMobileVisibilityGetViewVISIBLEViewGONE = ((orderPoolItemMobileVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c0 is the mobile text bit 0x40 plus the item and full-bind bits.
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (orderPoolItem != null) {
                    // read orderPoolItem.getMobileText()
                    orderPoolItemMobileText = orderPoolItem.getMobileText();
                }
                updateRegistration(6, orderPoolItemMobileText);


                if (orderPoolItemMobileText != null) {
                    // read orderPoolItem.getMobileText().get()
                    orderPoolItemMobileTextGet = orderPoolItemMobileText.get();
                }
            }
        }
        // The arguments go in as play flag, count, then status, all taken from the reads above.
        if ((dirtyFlags & 0x1b2L) != 0) {

            BindingAdapterKt.setPlayAudioWithRound(this.audioIcon, orderPoolItemIsPlayAudioGet, orderPoolItemCountRoundGet, orderPoolItemStatusRoundGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.callIcon.setVisibility(orderPoolItemMobileVisibilityGetViewVISIBLEViewGONE);
        }
        // The listener does not depend on the item, so it is set only on a full bind.
        if ((dirtyFlags & 0x100L) != 0) {

            this.collectIcon.setOnClickListener(mCallback3);
        }
        // A null text from a missing item or observable is passed to setText as it is.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.voiceTimeView, orderPoolItemVoiceTimeTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.mobileView, orderPoolItemMobileTextGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.orderTimeView, orderPoolItemOrderCreateTimeTextGet);
        }
    }

    // callbacks
    @Nullable
    public final View.OnClickListener mCallback3;

    /**
     * Only one callback exists, so the number is not checked and the item always gets 1. The item
     * is read at click time; with none set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumInvoke, View callbackArg_0) {
        // localize variables for thread safety
        // orderPoolItem
        CallCarOrderPoolsViewModel.CallCarOrderItem orderPoolItem = this.mOrderPoolItem;
        // orderPoolItem != null
        boolean orderPoolItemJavaLangObjectNull = false;


        orderPoolItemJavaLangObjectNull = (orderPoolItem) != (null);
        if (orderPoolItemJavaLangObjectNull) {


            orderPoolItem.onClickView(1);
        }
    }
}
