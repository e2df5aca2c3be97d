/*
 * Fills the pop-up ad's two text views from a PopAd. setVmPopAd stores the ad, sets dirty bit 0x1
 * and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, then writes the title and content when either bit is set. The flags are shared
 * between the setters and the binding pass, and they are guarded by the binding's own monitor.
 */
package com.quaralix.wuudriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;
import com.quaralix.wuudriver.R;

/** Binds dialog_advertising to vm_pop_ad: the ad's title and text. */
public class DialogAdvertisingBindingImpl extends DialogAdvertisingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by id rather than by binding tag; the static block fills it before any
     * instance is built.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    static {
        // Slot 3 of the bindings array, after the three tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.tv_ad_close, 3);
    }

    public DialogAdvertisingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the title and content views, and the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogAdvertisingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the close button, goes to the base class field; 0 observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "bind everything"; executeBindings tests 0x3, so this alone is
                // enough to write both texts.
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
        // Only vm_pop_ad is accepted; the cast throws if a different type is passed under that id.
        if (BR.vm_pop_ad == variableId) {
            setVmPopAd((cn.seldenor.lpublic.data.entry.data.main.PopAd) variable);
        }
        else {
            // Reports that this binding has no such variable, so the caller can try another
            // binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmPopAd(@Nullable cn.seldenor.lpublic.data.entry.data.main.PopAd VmPopAd) {
        this.mVmPopAd = VmPopAd;
        synchronized(this) {
            // Bit 0x1 records that the ad changed; it is ORed so a pending 0x2 from invalidateAll
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that vm_pop_ad changed, and then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm_pop_ad);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means a setter that runs during the
            // pass sets a fresh bit and causes another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        cn.seldenor.lpublic.data.entry.data.main.PopAd vmPopAd = mVmPopAd;
        java.lang.String vmPopAdTitle = null;
        java.lang.String vmPopAdContent = null;

        // Example: after setVmPopAd the flags are 0x1, and 0x1 & 0x3 = 0x1, so both texts are
        // rewritten; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null ad leaves both strings null, so the views are cleared instead of keeping old
            // text.
            if (vmPopAd != null) {
                vmPopAdTitle = vmPopAd.getTitle();
                vmPopAdContent = vmPopAd.getContent();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPopAdTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPopAdContent);
        }
    }
    /**
     * Set to all ones here, but the constructor's invalidateAll replaces it with 0x2 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
