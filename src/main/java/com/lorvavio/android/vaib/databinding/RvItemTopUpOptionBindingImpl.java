/*
 * Binds one top-up option whose label view is also the layout root. Four setters record their
 * values and set dirty bits. executeBindings then updates the label's lifecycle owner, background,
 * text, enabled state, alpha and click listener according to which bits are set. A tap hands the
 * option's product to the caller's callback. invalidateAll's 0x10 bit is in every mask, forcing a
 * full refresh; the callback's 0x2 bit is in none and is read only at click time.
 */
package com.lorvavio.android.vaib.databinding;

import callback.Callback;

import app.capture.BindingUtilsKt;
import bindings.TopUpOptionStateBindingUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.ui.topup.TopUpOptionState;

import kotlinx.coroutines.CoroutineScope;

public class RvItemTopUpOptionBindingImpl extends RvItemTopUpOptionBinding implements Callback.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No extra ids are needed because the only view, slot 0, is the root itself.
        sViewsWithIds = null;
    }

    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 0x1 is the lifecycle owner, 0x2 the product callback, 0x4 the item scope, 0x8 the option
     * state and 0x10 a full rebind.
     */
    private long dirtyFlags = -1L;

    public RvItemTopUpOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One slot: the root TextView, which becomes labelView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RvItemTopUpOptionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new Callback(this, 1);
        // Called after the listener exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, which is part of the 0x18, 0x11 and 0x14 masks, so the next pass
                // refreshes everything.
                dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setItemLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (10 == variableId) {
            setOnProductSelected((kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.manager.billing.FnfOrder.Type.IapProduct, kotlin.Unit>) variable);
        }
        else if (15 == variableId) {
            setItemState((CoroutineScope) variable);
        }
        else if (57 == variableId) {
            setTopUpOptionState((TopUpOptionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        // Stored in the base class's lifecycleOwner field; bit 0x1 makes the 0x11 block pass the
        // owner to the label.
        this.lifecycleOwner = LifecycleOwner;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setOnProductSelected(@Nullable kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.manager.billing.FnfOrder.Type.IapProduct, kotlin.Unit> OnProductSelected) {
        // Bit 0x2 appears in no mask, so this changes no view; the click handler reads the field
        // when the label is tapped.
        this.onProductSelected = OnProductSelected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setItemState(@Nullable CoroutineScope ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setTopUpOptionState(@Nullable TopUpOptionState TopUpOptionState) {
        // Bit 0x8 recomputes background, label text, enabled flag and alpha together.
        this.topUpOptionState = TopUpOptionState;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a setter that runs mid-pass queued for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        CoroutineScope itemState = this.itemState;
        TopUpOptionState topUpOptionState = this.topUpOptionState;
        float labelViewAndroidAlphaInt00f0x50fToFloat00f1f = 0;
        boolean topUpOptionStateIsEnabledSynchronizedComDefiAndroidVaibUiTopupTopUpOptionStateBindingUtilsIsEnabledTopUpOptionState = false;
        com.lorvavio.android.vaib.utils.OptionBackground topUpOptionStateBackground = null;

        // A disabled state gives isEnabled false, so the label is disabled with alpha 0.5; an
        // enabled one gets 1.0. A null state leaves the flag false and the background and text
        // null, so the label is disabled at alpha 0.5.
        if ((dirtyFlags & 0x18L) != 0) {

                if (topUpOptionState != null) {
                    // read topUpOptionState.isEnabled()
                    topUpOptionStateIsEnabledSynchronizedComDefiAndroidVaibUiTopupTopUpOptionStateBindingUtilsIsEnabledTopUpOptionState = topUpOptionState.isEnabled();
                    // read topUpOptionState.getBackground()
                    topUpOptionStateBackground = topUpOptionState.getBackground();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(topUpOptionStateIsEnabledSynchronizedComDefiAndroidVaibUiTopupTopUpOptionStateBindingUtilsIsEnabledTopUpOptionState) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read topUpOptionState.isEnabled ? 1.0f : 0.5f
                labelViewAndroidAlphaInt00f0x50fToFloat00f1f = ((topUpOptionStateIsEnabledSynchronizedComDefiAndroidVaibUiTopupTopUpOptionStateBindingUtilsIsEnabledTopUpOptionState) ? (1.0f) : (0.5f));
        }

        if ((dirtyFlags & 0x11L) != 0) {
            TopUpOptionStateBindingUtils.bindLifecycleOwner(this.labelView, lifecycleOwner);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TopUpOptionStateBindingUtils.bindOptionBackground(this.labelView, topUpOptionStateBackground);
            this.labelView.setText(topUpOptionState != null ? topUpOptionState.getLabel() : null);
            this.labelView.setEnabled(topUpOptionStateIsEnabledSynchronizedComDefiAndroidVaibUiTopupTopUpOptionStateBindingUtilsIsEnabledTopUpOptionState);
            int androidBuildVERSIONSdkInt = android.os.Build.VERSION.SDK_INT;
            if (androidBuildVERSIONSdkInt >= 11) {
                this.labelView.setAlpha(labelViewAndroidAlphaInt00f0x50fToFloat00f1f);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingUtilsKt.bindOnClick(this.labelView, itemState, null, null, this.clickListener);
        }
    }
    // Handles clicks from the listener created in the constructor.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        kotlin.jvm.functions.Function1<com.lorvavio.android.vaib.manager.billing.FnfOrder.Type.IapProduct, kotlin.Unit> onProductSelected = this.onProductSelected;
        TopUpOptionState topUpOptionState = this.topUpOptionState;

        // A tap with no callback or no state is dropped; sourceId is not checked because only one
        // listener exists.
        if (onProductSelected != null && topUpOptionState != null) {
            onProductSelected.invoke(topUpOptionState.getProduct());
        }
    }
}
