/*
 * Binds a day tab from two plain strings. Each setter stores its value, marks its own dirty bit
 * and schedules a pass. executeBindings then writes both strings to their views. The strings are
 * not observable, so the tab changes only through the setters or an invalidate.
 */
package cn.seldenor.intercitybus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;

/**
 * Binds a day tab: the date over the weekday.
 */
public class IntercityTabitemBindingImpl extends IntercityTabitemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    /**
     * Bits: 0x1 is the date, 0x2 the weekday and 0x8 a full invalidate; all bits are set until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityTabitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the date view and the weekday view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IntercityTabitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.weekText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x8 because 0x1 and 0x2 belong to the two variables.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Checks each of the two ids in turn; an unknown id returns false, and a value that is not
        // a String fails at the cast.
        if (BR.itemDate == variableId) {
            setItemDate((String) variable);
            return true;
        }
        if (BR.itemWeek == variableId) {
            setItemWeek((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemDate(@Nullable String itemDate) {
        this.mItemDate = itemDate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemDate);
        super.requestRebind();
    }

    @Override
    public void setItemWeek(@Nullable String itemWeek) {
        this.mItemWeek = itemWeek;
        synchronized (this) {
            // Example: setting both strings after construction gives 0x8 | 0x1 | 0x2 = 0xB, and
            // one pass writes both views and clears the flags to 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemWeek);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        String itemDate = mItemDate;
        String itemWeek = mItemWeek;
        // Both views are rewritten on every pass even if only one setter ran; a null string shows
        // as empty text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekText, itemWeek);
    }
}
