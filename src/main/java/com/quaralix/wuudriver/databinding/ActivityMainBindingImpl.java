/*
 * Keeps the home screen in step with a MainViewModel. Setting vm_main, or a change in any of its
 * eight observables, sets a bit in mDirtyFlags and asks for a rebind; executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. Bits 0 to 7 belong to
 * registration slots 0 to 7, bit 8 (0x100) to the view model itself and bit 9 (0x200) to a full
 * refresh. Each refresh mask joins one observable bit with both of those. Clicks return through
 * _internalCallbackOnClick, which reads the view model only at click time.
 */
package com.quaralix.wuudriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;
import com.quaralix.wuudriver.R;
import com.quaralix.wuudriver.generated.callback.OnClickListener;

/**
 * Binds activity_main to vm_main: the title, today's four stats, the not-certified hint
 * (notCertified 1), the sweep button (sweepVisibility not 0), the go-online icon (carIconRes), and
 * the clicks of the home buttons (onClickView 1..7) and of the go-online button
 * (checkDrivingStatus).
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slots 0 and 2 to 7 hold views kept only by this class: this root and the six home buttons
     * below it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each of these six buttons is wired to one of mCallback1 to mCallback6 on a full refresh.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Nine listeners, fixed for the life of the binding, each carrying its id 1 to 9 back to
     * _internalCallbackOnClick, so they stay valid when vm_main is replaced.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    static {
        // Views that have an id but no binding expression get fixed slots 16 and 17.
        sViewsWithIds.put(R.id.tv_main_service_type, 16);
        sViewsWithIds.put(R.id.tv_main_drive, 17);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching bits 0 to 7 and the range checked in
        // onFieldChange; the parent's views come from slots 1 and 8 to 17.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // The tags served only to locate the views while mapping, so each is reset to null.
        this.ivMainDrive.setTag(null);
        this.llMainDrive.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvMainNotCertified.setTag(null);
        this.tvMainOnlineHours.setTag(null);
        this.tvMainOrderCount.setTag(null);
        this.tvMainServicePoint.setTag(null);
        this.tvMainSweep.setTag(null);
        this.tvMainTitle.setTag(null);
        this.tvMainTodayBilling.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // Created before invalidateAll, so the first refresh, which carries bit 0x200, attaches
        // them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (BR.vm_main == variableId) {
            setVmMain((com.quaralix.wuudriver.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmMain(@Nullable com.quaralix.wuudriver.viewmodel.MainViewModel VmMain) {
        this.mVmMain = VmMain;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm_main);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaralix.wuudriver.viewmodel.MainViewModel vmMain = mVmMain;

        // 0x301 = full refresh 0x200 | new view model 0x100 | title slot 0x1; the blocks below use
        // 0x2 to 0x80 the same way.
        if ((dirtyFlags & 0x301L) != 0) {
            ObservableField<java.lang.String> vmMainTitleText = null;
            java.lang.String vmMainTitleTextGet = null;
            if (vmMain != null) {
                vmMainTitleText = vmMain.titleText();
            }
            // Registering slot 0 ties the current title observable to onFieldChange; with no view
            // model the observable is null and the title becomes null.
            updateRegistration(0, vmMainTitleText);
            if (vmMainTitleText != null) {
                vmMainTitleTextGet = vmMainTitleText.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainTitle, vmMainTitleTextGet);
        }
        // Online hours, order count, service point and billing follow the title pattern in slots 1
        // to 4.
        if ((dirtyFlags & 0x302L) != 0) {
            ObservableField<java.lang.CharSequence> vmMainOnlineHoursText = vmMain != null ? vmMain.getOnlineHoursText() : null;
            updateRegistration(1, vmMainOnlineHoursText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainOnlineHours, vmMainOnlineHoursText != null ? vmMainOnlineHoursText.get() : null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ObservableField<java.lang.CharSequence> vmMainOrderCountText = vmMain != null ? vmMain.getOrderCountText() : null;
            updateRegistration(2, vmMainOrderCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainOrderCount, vmMainOrderCountText != null ? vmMainOrderCountText.get() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ObservableField<java.lang.CharSequence> vmMainServicePointText = vmMain != null ? vmMain.getServicePointText() : null;
            updateRegistration(3, vmMainServicePointText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainServicePoint, vmMainServicePointText != null ? vmMainServicePointText.get() : null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ObservableField<java.lang.CharSequence> vmMainTodayBillingText = vmMain != null ? vmMain.getTodayBillingText() : null;
            updateRegistration(4, vmMainTodayBillingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainTodayBilling, vmMainTodayBillingText != null ? vmMainTodayBillingText.get() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ObservableInt vmMainNotCertified = vmMain != null ? vmMain.getNotCertified() : null;
            updateRegistration(5, vmMainNotCertified);
            // Visible only for exactly 1; 0, 2 or a missing observable give GONE.
            boolean notCertified = vmMainNotCertified != null && vmMainNotCertified.get() == 1;
            this.tvMainNotCertified.setVisibility(notCertified ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ObservableField<java.lang.Integer> vmMainSweepVisibility = vmMain != null ? vmMain.getSweepVisibility() : null;
            updateRegistration(6, vmMainSweepVisibility);
            // Any non-null, non-zero value, e.g. 3, shows the sweep button; null or 0 hides it.
            java.lang.Integer sweep = vmMainSweepVisibility != null ? vmMainSweepVisibility.get() : null;
            this.tvMainSweep.setVisibility(sweep != null && sweep != 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ObservableInt vmMainCarIconRes = vmMain != null ? vmMain.getCarIconRes() : null;
            updateRegistration(7, vmMainCarIconRes);
            // Without an observable the icon is left as it was rather than cleared.
            if (vmMainCarIconRes != null) {
                this.ivMainDrive.setImageResource(vmMainCarIconRes.get());
            }
        }
        // Runs only on a full refresh, since the listeners are final and look up mVmMain when
        // clicked.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            // The not-certified hint gets its own id 7, which is mapped to action 5 on click.
            this.tvMainNotCertified.setOnClickListener(mCallback7);
            this.tvMainSweep.setOnClickListener(mCallback8);
            this.llMainDrive.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.quaralix.wuudriver.viewmodel.MainViewModel vmMain = mVmMain;
        if (vmMain == null) {
            return;
        }
        switch(sourceId) {
            // Ids 1 to 6, the six home buttons, pass their own id straight to onClickView.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                vmMain.onClickView(sourceId);
                break;
            // Id 7 (the hint) maps to 5, the same action as the sixth... fifth button's id 5, and
            // id 8 (sweep button) maps to 7.
            case 7:
                vmMain.onClickView(5);
                break;
            case 8:
                vmMain.onClickView(7);
                break;
            // Id 9 is the go-online row; an id outside 1 to 9 matches no case and does nothing.
            case 9:
                vmMain.checkDrivingStatus();
                break;
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 0x200 before any refresh;
     * every access holds this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
