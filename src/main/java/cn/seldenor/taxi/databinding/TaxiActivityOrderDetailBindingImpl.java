/*
 * Keeps the taxi order card in step with TaxiOrderDetailViewModel through dirty bits. Each of the
 * thirteen observables owns one bit from 0 to 12, bit 13 marks a new view model and bit 14 a full
 * rebind. onFieldChange and setViewModel set bits and requestRebind schedules executeBindings.
 * executeBindings takes and clears the bits under the lock, then redraws only the sections whose
 * own bit, or the model or full bit, is set, and registers each observable again as it goes. Taps
 * on five views call onClick on whatever model is set when the tap happens.
 */
package cn.seldenor.taxi.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ids.BR;
import cn.seldenor.lpublic.config.BindingAdapterKt;
import cn.seldenor.taxi.R;
import cn.seldenor.taxi.viewmodel.TaxiOrderDetailViewModel;

/**
 * Binds the taxi order card to its view model: guidance and remaining texts, passenger, appointment
 * tip, addresses and their colour, price, the address panel's height, and the slider of the order's
 * stage (0 arrive, 1 board, 2 end, 3 none). The layout's five taps go to the view model's onClick.
 */
public class TaxiActivityOrderDetailBindingImpl extends TaxiActivityOrderDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id at binding slots 18 to 21; slots 0 to 17 are found
        // through their tags.
        sViewsWithIds.put(R.id.nav_container, 18);
        sViewsWithIds.put(R.id.seekbar_start, 19);
        sViewsWithIds.put(R.id.seekbar_go_on, 20);
        sViewsWithIds.put(R.id.seekbar_end, 21);
    }

    /**
     * The observables watched in executeBindings, numbered 0 to 12.
     */
    private static final long FIELD_COUNT = 13;
    /**
     * 1 << 13 = 8192.
     */
    private static final long FLAG_VIEW_MODEL = 1L << FIELD_COUNT;
    /**
     * 1 << 14 = 16384; invalidateAll sets it.
     */
    private static final long FLAG_ALL = 1L << (FIELD_COUNT + 1);

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView turnIconView;
    @NonNull
    private final TextView guideInfoView;
    @NonNull
    private final TextView remainInfoView;
    @NonNull
    private final TextView pickupTitleView;
    @NonNull
    private final TextView appointmentTipView;
    @NonNull
    private final ImageView mapIconView;
    @NonNull
    private final TextView originAddressView;
    @NonNull
    private final TextView destinationAddressView;
    @NonNull
    private final View stageStartView;
    @NonNull
    private final View stageGoOnView;
    @NonNull
    private final View stageEndView;

    public TaxiActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 22 slots: 0 to 17 for tagged views and 18 to 21 for views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private TaxiActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's fields take slot 7 for llAddress, 10 for tvPrice and 18 to 21 for the
        // container and sliders.
        super(bindingComponent, root, (int) FIELD_COUNT
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[18]
            , (SeekBar) bindings[21]
            , (SeekBar) bindings[20]
            , (SeekBar) bindings[19]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.turnIconView = (ImageView) bindings[1];
        this.guideInfoView = (TextView) bindings[2];
        this.remainInfoView = (TextView) bindings[3];
        this.pickupTitleView = (TextView) bindings[4];
        this.appointmentTipView = (TextView) bindings[5];
        this.mapIconView = (ImageView) bindings[6];
        this.originAddressView = (TextView) bindings[8];
        this.destinationAddressView = (TextView) bindings[9];
        this.stageStartView = (View) bindings[11];
        this.stageGoOnView = (View) bindings[12];
        this.stageEndView = (View) bindings[13];
        // Slots 14 to 17 and the map icon send codes 1, 2, 3, 5 and 6.
        click((View) bindings[14], 1);
        click((View) bindings[15], 2);
        click((View) bindings[16], 3);
        click((View) bindings[17], 5);
        click(this.mapIconView, 6);
        // Tags used for lookup are cleared after mapping, and setRootTag then ties the root to
        // this binding.
        for (int i = 1; i <= 17; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private void click(View view, final int code) {
        view.setOnClickListener(v -> {
            // The model is read at tap time, so a tap while no model is set does nothing.
            TaxiOrderDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onClick(code);
            }
        });
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full bit is set, and dirty treats it as marking every section.
                mDirtyFlags = FLAG_ALL;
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
        if (BR.viewModel == variableId) {
            setViewModel((TaxiOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaxiOrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= FLAG_VIEW_MODEL;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField and ObservableInt report changes as BR._all, so only those notifications
        // mark a field.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // A change in priceText, field 12, sets bit 4096.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private boolean dirty(long dirtyFlags, int localFieldId, androidx.databinding.Observable observable) {
        // A section runs when its own bit, the model bit or the full bit is set; flags of 8192
        // therefore redraw all 13 sections.
        if ((dirtyFlags & ((1L << localFieldId) | FLAG_VIEW_MODEL | FLAG_ALL)) == 0) {
            return false;
        }
        // Re-registers the slot with the current observable, so a swapped model's fields are the
        // ones listened to.
        updateRegistration(localFieldId, observable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change that arrives during this
            // pass marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaxiOrderDetailViewModel viewModel = mViewModel;
        boolean hasViewModel = viewModel != null;

        ObservableInt orderStage = hasViewModel ? viewModel.getOrderStage() : null;
        if (dirty(dirtyFlags, 0, orderStage)) {
            // No model gives -1, which hides all three stage views; stage 3 also hides all three.
            int stage = orderStage != null ? orderStage.get() : -1;
            this.stageStartView.setVisibility(stage == 0 ? View.VISIBLE : View.GONE);
            this.stageGoOnView.setVisibility(stage == 1 ? View.VISIBLE : View.GONE);
            this.stageEndView.setVisibility(stage == 2 ? View.VISIBLE : View.GONE);
        }
        ObservableField<Bitmap> turnIcon = hasViewModel ? viewModel.getTurnIcon() : null;
        if (dirty(dirtyFlags, 1, turnIcon)) {
            this.turnIconView.setImageBitmap(turnIcon != null ? turnIcon.get() : null);
        }
        ObservableField<CharSequence> guideInfo = hasViewModel ? viewModel.getGuideInfo() : null;
        if (dirty(dirtyFlags, 2, guideInfo)) {
            TextViewBindingAdapter.setText(this.guideInfoView, guideInfo != null ? guideInfo.get() : null);
        }
        ObservableField<CharSequence> remainInfo = hasViewModel ? viewModel.getRemainInfo() : null;
        if (dirty(dirtyFlags, 3, remainInfo)) {
            TextViewBindingAdapter.setText(this.remainInfoView, remainInfo != null ? remainInfo.get() : null);
        }
        ObservableField<String> pickupTitle = hasViewModel ? viewModel.getPickupTitle() : null;
        if (dirty(dirtyFlags, 4, pickupTitle)) {
            TextViewBindingAdapter.setText(this.pickupTitleView, pickupTitle != null ? pickupTitle.get() : null);
        }
        ObservableInt appointment = hasViewModel ? viewModel.getAppointment() : null;
        if (dirty(dirtyFlags, 5, appointment)) {
            // The tip is shown only when the value is 1.
            boolean isAppointment = appointment != null && appointment.get() == 1;
            this.appointmentTipView.setVisibility(isAppointment ? View.VISIBLE : View.GONE);
        }
        ObservableField<CharSequence> appointmentTip = hasViewModel ? viewModel.getAppointmentTip() : null;
        if (dirty(dirtyFlags, 6, appointmentTip)) {
            TextViewBindingAdapter.setText(this.appointmentTipView, appointmentTip != null ? appointmentTip.get() : null);
        }
        ObservableField<Bitmap> mapIcon = hasViewModel ? viewModel.getMapIcon() : null;
        if (dirty(dirtyFlags, 7, mapIcon)) {
            this.mapIconView.setImageBitmap(mapIcon != null ? mapIcon.get() : null);
        }
        ObservableInt iconSize = hasViewModel ? viewModel.getIconSize() : null;
        if (dirty(dirtyFlags, 8, iconSize)) {
            // 0 or no model gives WRAP_CONTENT; a value of 240 sets a height of 240 pixels.
            int height = iconSize != null ? iconSize.get() : 0;
            ViewGroup.LayoutParams params = this.llAddress.getLayoutParams();
            // If the panel has no layout params yet, its height is left unchanged.
            if (params != null) {
                params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
                this.llAddress.setLayoutParams(params);
            }
        }
        ObservableField<String> originAddress = hasViewModel ? viewModel.getOriginAddress() : null;
        if (dirty(dirtyFlags, 9, originAddress)) {
            TextViewBindingAdapter.setText(this.originAddressView, originAddress != null ? originAddress.get() : null);
        }
        ObservableField<String> destinationAddress = hasViewModel ? viewModel.getDestinationAddress() : null;
        if (dirty(dirtyFlags, 10, destinationAddress)) {
            TextViewBindingAdapter.setText(this.destinationAddressView, destinationAddress != null ? destinationAddress.get() : null);
        }
        ObservableInt addressColor = hasViewModel ? viewModel.getAddressColor() : null;
        if (dirty(dirtyFlags, 11, addressColor)) {
            // With no model, colour 0 is passed.
            BindingAdapterKt.setStatusTextColor(this.destinationAddressView, addressColor != null ? addressColor.get() : 0);
        }
        ObservableField<String> priceText = hasViewModel ? viewModel.getPriceText() : null;
        if (dirty(dirtyFlags, 12, priceText)) {
            TextViewBindingAdapter.setText(this.tvPrice, priceText != null ? priceText.get() : null);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with the full
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
