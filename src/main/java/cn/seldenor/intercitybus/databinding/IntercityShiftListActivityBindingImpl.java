/*
 * Binds the shift hall. The constructor takes ten view slots: three are found by binding tag and
 * six by id. It also wires the day and route texts to the view model. Each pass reads the model's
 * tip text and loading flag, registers both so that their changes schedule another pass, and then
 * shows the tip text and sets its visibility. setViewModel and field changes both end in
 * requestRebind, which runs executeBindings later.
 */
package cn.seldenor.intercitybus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ids.BR;
import cn.seldenor.intercitybus.R;

/**
 * Binds the shift hall: the day button is the view model's click 1, the route button its click 2; the paging tip shows tipText while loading is set.
 */
public class IntercityShiftListActivityBindingImpl extends IntercityShiftListActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 are found by view id; slots 1 to 3 are found by binding tag and have their
        // tags cleared in the constructor.
        sViewsWithIds.put(R.id.shift_list, 4);
        sViewsWithIds.put(R.id.keyword_input, 5);
        sViewsWithIds.put(R.id.search_button, 6);
        sViewsWithIds.put(R.id.type_all, 7);
        sViewsWithIds.put(R.id.type_one_way, 8);
        sViewsWithIds.put(R.id.type_return, 9);
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntercityShiftListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IntercityShiftListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the tip text and slot 1 for the loading flag, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.dayText.setTag(null);
        this.routeText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Each listener reads mViewModel when tapped, so it follows whichever model is set at that
        // moment and does nothing while none is set.
        this.dayText.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel target = mViewModel;
            if (target != null) {
                target.onClick(1);
            }
        });
        this.routeText.setOnClickListener(v -> {
            cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel target = mViewModel;
            if (target != null) {
                target.onClick(2);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks a new view model, 0x2 a changed observable and 0x4 a full invalidate.
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change to either registered observable lands here; returning true makes the base
        // class schedule a rebind, which rereads both fields.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> tip = viewModel != null ? viewModel.getTipText() : null;
        androidx.databinding.ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
        // Registers the current observables and drops any listener on those from a previous model;
        // with a null model both slots end up unregistered.
        updateRegistration(0, tip);
        updateRegistration(1, loading);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, tip != null ? tip.get() : null);
        // Example: with loading true the tip is VISIBLE and shows the current tip text; with
        // loading false, or with no model, the tip is GONE whatever its text.
        this.tipText.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
    }
}
