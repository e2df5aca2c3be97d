/*
 * Connects the call-car home layout to CallCarMainViewModel's two observable count fields. Every
 * change sets a bit in mDirtyFlags and requests a rebind: 0x1 and 0x2 for the two fields (local
 * field ids 0 and 1), 0x4 for the viewModel variable, and 0x8 for invalidateAll. executeBindings
 * takes and clears the bits under the lock and rewrites only the texts whose mask matches.
 */
package cn.seldenor.callcar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.seldenor.callcar.R;
import cn.seldenor.callcar.viewmodel.CallCarMainViewModel;

import app.binding.ids.BR;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the call-car home page: today's two order counts of the view model go to titleText and
 * hintText; the tabs and the pager are left to the fragment.
 */
public class CallcarFragmentMainBindingImpl extends CallcarFragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views 0 to 2 are found through their binding tags, while these ids place the other five at
     * indexes 3 to 7 of the array the constructor casts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_call_car_main, 3);
        sViewsWithIds.put(R.id.tab_layout_call_car_main, 4);
        sViewsWithIds.put(R.id.tv_call_car_main_action, 5);
        sViewsWithIds.put(R.id.view_call_car_main_divider, 6);
        sViewsWithIds.put(R.id.view_pager_call_car_container, 7);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public CallcarFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, matching the highest index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CallcarFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two ObservableFields registered in
        // executeBindings.
        super(bindingComponent, root, 2
                , (Guideline) bindings[3]
                , (TabLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (ViewPager2) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Runs the first binding with every text pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x8 matches both masks, so the pending bits need not be
            // kept.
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
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller it does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((CallCarMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CallCarMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 matches both masks, so a new view model rewrites both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports changes under BR._all, so notifications with any other field id
        // are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps changes that arrive during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallCarMainViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTodayOrderCounts = null;
        ObservableField<String> viewModelTodayTallOrderCounts = null;
        String viewModelTodayOrderCountsGet = null;
        String viewModelTodayTallOrderCountsGet = null;

        // 0xd is 0x1|0x4|0x8. If only the total field changed, the flags are 0x2; 0x2 & 0xd is 0,
        // so the title is left alone, and 0x2 & 0xe is nonzero, so the hint is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelTodayOrderCounts = viewModel.getTodayOrderCounts();
            }
            // Registering on every pass moves the observer to a replaced field; registering null
            // drops it.
            updateRegistration(0, viewModelTodayOrderCounts);
            if (viewModelTodayOrderCounts != null) {
                viewModelTodayOrderCountsGet = viewModelTodayOrderCounts.get();
            }
            // Runs even when the view model or its value is null, passing null as the format
            // argument.
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(
                    R.string.callCar_today_order_counts, viewModelTodayOrderCountsGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelTodayTallOrderCounts = viewModel.getTodayTallOrderCounts();
            }
            updateRegistration(1, viewModelTodayTallOrderCounts);
            if (viewModelTodayTallOrderCounts != null) {
                viewModelTodayTallOrderCountsGet = viewModelTodayTallOrderCounts.get();
            }
            TextViewBindingAdapter.setText(this.hintText, this.hintText.getResources().getString(
                    R.string.callCar_today_total_order_counts, viewModelTodayTallOrderCountsGet));
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
