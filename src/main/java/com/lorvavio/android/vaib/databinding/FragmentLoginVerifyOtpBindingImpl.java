/*
 * Drives the OTP screen's countdown text from the view model's seconds LiveData. Only
 * countdownText is bound; the other views are located through sViewsWithIds and handed to the
 * superclass. mDirtyFlags uses 0x1 for a seconds change, 0x2 for a new view model and 0x4 for a
 * full invalidate. Any of these (mask 0x7) re-reads seconds, re-registers its observer and
 * rewrites the text. executeBindings chooses between a formatted string holding the remaining
 * seconds and a fixed string.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.BR;

public class FragmentLoginVerifyOtpBindingImpl extends FragmentLoginVerifyOtpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views found by id fill slots 2 to 8, slot 0 is the root and slot 1 is the
        // countdown text.
        sViewsWithIds.put(2131362390, 2);
        sViewsWithIds.put(2131362860, 3);
        sViewsWithIds.put(2131362131, 4);
        sViewsWithIds.put(2131362857, 5);
        sViewsWithIds.put(2131362579, 6);
        sViewsWithIds.put(2131362826, 7);
        sViewsWithIds.put(2131362417, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginVerifyOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginVerifyOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the seconds LiveData at slot 0. Arguments follow the superclass
        // parameter order, so for example bindings[4] becomes phoneLabelText and bindings[3]
        // becomes errorText.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.fraggjkee.smsconfirmationview.SmsConfirmationView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags are cleared only on countdownText and the root, the two views not listed in
        // sViewsWithIds.
        this.countdownText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so the first pass sets the countdown text.
                mDirtyFlags = 0x4L;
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
        if (76 == variableId) {
            setViewModel((com.lorvavio.android.vaib.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also lies inside 0x7, so a new view model re-registers seconds and rewrites the
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeconds((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeconds(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSeconds, int fieldId) {
        // Only a whole-value change counts. Returning true reports it as relevant so a rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so updates arriving mid-pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSeconds = null;
        com.lorvavio.android.vaib.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String formattedSecondsText = null;
        java.lang.Integer viewModelSecondsGetValue = null;
        java.lang.String countdownTextValue = null;
        boolean viewModelSecondsGetValueGreaterThanZero = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.seconds
                viewModelSeconds = null;
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSeconds = viewModel.getSeconds();
                }
            // Points slot 0's observer at the current LiveData, or clears it when there is no view
            // model.
            updateLiveDataRegistration(0, viewModelSeconds);


                if (viewModelSeconds != null) {
                    // read viewModel.seconds.getValue()
                    viewModelSecondsGetValue = viewModelSeconds.getValue();
                }


                // read viewModel.seconds.getValue() > 0
                viewModelSecondsGetValueGreaterThanZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondsGetValue) > 0;
            if((dirtyFlags & 0x7L) != 0) {
                // Bit 0x10 marks the positive branch, so the formatted string is built only when
                // it will be shown.
                if(viewModelSecondsGetValueGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Worked example: seconds = 30 passes 30 as the format argument, and the resulting
            // string becomes the text.
            formattedSecondsText = countdownText.getResources().getString(2132017918, viewModelSecondsGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns null into 0, so a missing value, 0 or a negative count all fall back
            // to the fixed string.
            countdownTextValue = ((viewModelSecondsGetValueGreaterThanZero) ? (formattedSecondsText) : (countdownText.getResources().getString(2132017917)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written on every pass triggered by mask 0x7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, countdownTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
