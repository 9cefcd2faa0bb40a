/*
 * Keeps a phone/email login form in step with a LoginViewModel in both directions. executeBindings
 * reads five LiveData values from the view model (secondaryText, tab, primaryText, enabled,
 * message) and pushes them into the two inputs, the button, the label, the cards and the tab
 * labels. Two InverseBindingListener fields copy typed text back into primaryText and
 * secondaryText. Which parts run is decided by mDirtyFlags: onFieldChange sets one bit per
 * LiveData, setViewModel sets 0x20, and invalidateAll sets 0x40, which covers every branch.
 * Setters and change callbacks only mark bits and request a rebind, and the views change when
 * executeBindings later consumes those bits.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.lorvavio.android.vaib.BR;

public class FragmentLoginPhoneEmailBindingImpl extends FragmentLoginPhoneEmailBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to a slot in the bindings array, so these four views land in
        // slots 10 to 13. mapBindings fills the lower slots from the layout itself.
        sViewsWithIds.put(2131362390, 10);
        sViewsWithIds.put(2131362860, 11);
        sViewsWithIds.put(2131362306, 12);
        sViewsWithIds.put(2131362826, 13);
    }
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView phoneTabLabel;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView emailTabLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText phoneInput;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText emailInput;
    // writes the phone input's text back into viewModel.primaryText
    private InverseBindingListener primaryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once setTextWatcher has attached this listener in
            // executeBindings. It reads the field's current text as a String.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            com.lorvavio.android.vaib.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.primaryText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrimaryText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a view model whose primaryText is null, the typed text is not
            // stored anywhere and the field keeps what was typed.
            if (viewModelJavaLangObjectNull) {


                viewModelPrimaryText = viewModel.getPrimaryText();

                if (viewModelPrimaryText != null) {
                    // read viewModel.primaryText.setValue(callbackArg_0)
                    viewModelPrimaryText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // writes the email input's text back into viewModel.secondaryText
    private InverseBindingListener secondaryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as primaryTextListener, but for emailInput. The view model is read at call
            // time, so a replaced view model receives later edits.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorvavio.android.vaib.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.secondaryText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model or null secondaryText drops the edit silently.
            if (viewModelJavaLangObjectNull) {


                viewModelSecondaryText = viewModel.getSecondaryText();

                if (viewModelSecondaryText != null) {
                    // read viewModel.secondaryText.setValue(callbackArg_0)
                    viewModelSecondaryText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentLoginPhoneEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 14 slots (0 to 13), covering slots 0 to 9 used below plus
        // the four id-mapped entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPhoneEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching localFieldId 0 to 4 in
        // onFieldChange and updateLiveDataRegistration. The view arguments must follow the
        // superclass parameter order, not the slot numbers.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.button.setTag(null);
        this.cardPrimary.setTag(null);
        this.cardSecondary.setTag(null);
        this.layout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneTabLabel = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.phoneTabLabel.setTag(null);
        this.emailTabLabel = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.emailTabLabel.setTag(null);
        this.phoneInput = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.phoneInput.setTag(null);
        this.emailInput = (androidx.appcompat.widget.AppCompatEditText) bindings[8];
        this.emailInput.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with the full-invalidate bit, so the first executeBindings fills every view and
        // installs both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask tested in executeBindings, and it is the only bit that
                // installs the text watchers. Assigning rather than OR-ing is enough, because 0x40
                // already implies every narrower bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock every writer of mDirtyFlags uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 76 is accepted, the same id announced by notifyPropertyChanged in setViewModel.
        // Any other id returns false and changes nothing.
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
            // 0x20 is part of masks 0x61, 0x62, 0x64, 0x68 and 0x70, so a new view model re-reads
            // and re-registers all five LiveData values. It does not reinstall the text watchers,
            // which read mViewModel when they fire.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the view model variable changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is secondaryText, 1 tab,
        // 2 primaryText, 3 enabled and 4 message. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondaryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTab((androidx.lifecycle.LiveData<com.lorvavio.android.vaib.ui.login.LoginViewModel.LoginTab>) object, fieldId);
            case 2 :
                return onChangeViewModelPrimaryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryText, int fieldId) {
        // Only a whole-value change (BR._all) counts. It sets 0x1, which feeds mask 0x61 for
        // emailInput's text, and returns true to report the change as relevant so a rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTab(androidx.lifecycle.LiveData<com.lorvavio.android.vaib.ui.login.LoginViewModel.LoginTab> ViewModelTab, int fieldId) {
        // 0x2 feeds mask 0x62, which recomputes the card colors, label colors and visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrimaryText, int fieldId) {
        // 0x4 feeds mask 0x64, which rewrites phoneInput's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // 0x8 feeds mask 0x68, which updates the button's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // 0x10 feeds mask 0x70, which rewrites labelText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the shared flags and clears them under the lock. A change that arrives while
        // views are being written then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrimaryTextGetValue = null;
        boolean viewModelTabIsPhone = false;
        androidx.lifecycle.LiveData<com.lorvavio.android.vaib.ui.login.LoginViewModel.LoginTab> viewModelTab = null;
        int layoutVisibility = 0;
        int fragmentLoginPhoneEmailTextviewPhoneTabTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrimaryText = null;
        int fragmentLoginPhoneEmailCardSecondaryCardBackgroundColor = 0;
        com.lorvavio.android.vaib.ui.login.LoginViewModel viewModel = mViewModel;
        int emailInputVisibility = 0;
        int fragmentLoginPhoneEmailTextviewEmailTabTextColor = 0;
        java.lang.Boolean viewModelEnabledGetValue = null;
        int fragmentLoginPhoneEmailCardPrimaryCardBackgroundColor = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGetValue = null;
        java.lang.String viewModelSecondaryTextGetValue = null;
        com.lorvavio.android.vaib.ui.login.LoginViewModel.LoginTab viewModelTabGetValue = null;
        boolean viewModelTabIsEmail = false;
        boolean viewModelEnabledGetValueUnboxed = false;
        boolean viewModelJavaLangObjectNull = false;

        // Mask 0x61 means a secondaryText change, a new view model or a full invalidate.
        if ((dirtyFlags & 0x61L) != 0) {



                // read viewModel.secondaryText
                viewModelSecondaryText = null;
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSecondaryText = viewModel.getSecondaryText();
                }
            // Points observer slot 0 at the current LiveData and replaces any earlier one. With no
            // view model it passes null, which leaves the slot observing nothing.
            updateLiveDataRegistration(0, viewModelSecondaryText);


                if (viewModelSecondaryText != null) {
                    // read viewModel.secondaryText.getValue()
                    viewModelSecondaryTextGetValue = viewModelSecondaryText.getValue();
                }
        }
        // Mask 0x62 means a tab change, a new view model or a full invalidate. Colors and
        // visibilities are computed here and written to the views at the end.
        if ((dirtyFlags & 0x62L) != 0) {



                // read viewModel.tab
                viewModelTab = null;
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTab = viewModel.getTab();
                }
            // Slot 1 follows the view model's current tab LiveData.
            updateLiveDataRegistration(1, viewModelTab);


                if (viewModelTab != null) {
                    // read viewModel.tab.getValue()
                    viewModelTabGetValue = viewModelTab.getValue();
                }


                // read viewModel.tab.getValue() == PHONE
                viewModelTabIsPhone = (viewModelTabGetValue) == (com.lorvavio.android.vaib.ui.login.LoginViewModel.LoginTab.PHONE);
                // read viewModel.tab.getValue() == EMAIL
                viewModelTabIsEmail = (viewModelTabGetValue) == (com.lorvavio.android.vaib.ui.login.LoginViewModel.LoginTab.EMAIL);
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelTabIsPhone) {
                        dirtyFlags |= 0x11400L;
                }
                else {
                        dirtyFlags |= 0x8a00L;
                }
            }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelTabIsEmail) {
                        dirtyFlags |= 0x44100L;
                }
                else {
                        dirtyFlags |= 0x22080L;
                }
            }


                // Worked example: a tab value of PHONE makes viewModelTabIsPhone true and
                // viewModelTabIsEmail false. layout becomes VISIBLE, emailInput INVISIBLE,
                // phoneTabLabel takes the first color resource and emailTabLabel the second. A
                // null tab or null view model leaves both checks false, which hides both parts.
                fragmentLoginPhoneEmailTextviewPhoneTabTextColor = ((viewModelTabIsPhone) ? (getColorFromResource(phoneTabLabel, 2131099666)) : (getColorFromResource(phoneTabLabel, 2131099660)));
                // INVISIBLE rather than GONE keeps the hidden part's space in the layout.
                layoutVisibility = ((viewModelTabIsPhone) ? (View.VISIBLE) : (View.INVISIBLE));
                // cardSecondary's color follows the phone check and cardPrimary's follows the
                // email check, each choosing between the same two color resources.
                fragmentLoginPhoneEmailCardSecondaryCardBackgroundColor = ((viewModelTabIsPhone) ? (getColorFromResource(cardSecondary, 2131099649)) : (getColorFromResource(cardSecondary, 2131100452)));
                emailInputVisibility = ((viewModelTabIsEmail) ? (View.VISIBLE) : (View.INVISIBLE));
                fragmentLoginPhoneEmailTextviewEmailTabTextColor = ((viewModelTabIsEmail) ? (getColorFromResource(emailTabLabel, 2131099666)) : (getColorFromResource(emailTabLabel, 2131099660)));
                fragmentLoginPhoneEmailCardPrimaryCardBackgroundColor = ((viewModelTabIsEmail) ? (getColorFromResource(cardPrimary, 2131099649)) : (getColorFromResource(cardPrimary, 2131100452)));
        }
        // Mask 0x64 means a primaryText change, a new view model or a full invalidate. The value
        // is read here and written to phoneInput below.
        if ((dirtyFlags & 0x64L) != 0) {



                // read viewModel.primaryText
                viewModelPrimaryText = null;
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPrimaryText = viewModel.getPrimaryText();
                }
            updateLiveDataRegistration(2, viewModelPrimaryText);


                if (viewModelPrimaryText != null) {
                    // read viewModel.primaryText.getValue()
                    viewModelPrimaryTextGetValue = viewModelPrimaryText.getValue();
                }
        }
        // Mask 0x68 means an enabled change, a new view model or a full invalidate.
        if ((dirtyFlags & 0x68L) != 0) {



                // read viewModel.enabled
                viewModelEnabled = null;
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelEnabled = viewModel.getEnabled();
                }
            updateLiveDataRegistration(3, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }


                // safeUnbox turns a null Boolean into false, so the button stays disabled until
                // enabled holds true.
                viewModelEnabledGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
        }
        // Mask 0x70 means a message change, a new view model or a full invalidate. A null LiveData
        // or null value leaves the message null.
        if ((dirtyFlags & 0x70L) != 0) {



                // read viewModel.message
                viewModelMessage = null;
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelMessage = viewModel.getMessage();
                }
            updateLiveDataRegistration(4, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        // All view writes follow all reads, each gated by the same mask as the block that computed
        // its value. The adapter's setText skips the write when the content already matches, which
        // stops a loop with primaryTextListener.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPrimaryTextGetValue);
        }
        // Runs only on a full invalidate. The before and on-changed callbacks are null, but the
        // inverse listener is still invoked on each text change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, primaryTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondaryTextListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter skips the write when the content already matches, which stops a loop
            // with secondaryTextListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelSecondaryTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Uses the unboxed value, so a missing enabled value yields a disabled button.
            this.button.setEnabled(viewModelEnabledGetValueUnboxed);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null message clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelMessageGetValue);
        }
        // Applies the tab-derived values together, so the cards, labels and visibilities always
        // reflect the same tab reading.
        if ((dirtyFlags & 0x62L) != 0) {

            this.cardPrimary.setCardBackgroundColor(fragmentLoginPhoneEmailCardPrimaryCardBackgroundColor);
            this.cardSecondary.setCardBackgroundColor(fragmentLoginPhoneEmailCardSecondaryCardBackgroundColor);
            this.layout.setVisibility(layoutVisibility);
            this.phoneTabLabel.setTextColor(fragmentLoginPhoneEmailTextviewPhoneTabTextColor);
            this.emailTabLabel.setTextColor(fragmentLoginPhoneEmailTextviewEmailTabTextColor);
            this.emailInput.setVisibility(emailInputVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
