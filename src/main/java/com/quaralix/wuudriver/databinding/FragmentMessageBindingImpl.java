/*
 * Tracks whether the message page's root needs a rebind with one dirty flag, read and written
 * under the binding's own lock. Construction maps and tags the root, then invalidates so a first
 * pass is queued. That pass only resets the flag, because no variable or observable field feeds
 * the layout.
 */
package com.quaralix.wuudriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binds fragment_message, a message list page: the root only, with no variable. */
public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    /**
     * Null, as the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 asks mapBindings for a single-slot array holding just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings[0] is the root view itself, cast to the FrameLayout the layout declares.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, which is how a later bind() on the same view
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the pass it schedules clears the flag under the same
        // lock.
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
        // Returns false for every id, so any attempt to set a variable reports it as unknown to
        // this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set; invalidateAll in the constructor narrows it to bit 0, the only
     * one used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
