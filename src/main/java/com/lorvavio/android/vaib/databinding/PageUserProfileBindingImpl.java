/*
 * Binds the user profile page to a UserProfileViewModel and a referralEnabled flag. The views are
 * located once through the include and id tables, and executeBindings then copies LiveData values
 * into text views, the switch, and the included balance, pill and top-bar bindings. Each change is
 * recorded as a bit in mDirtyFlags: the two setters and the per-field handlers set a bit and a
 * rebind is requested, and executeBindings takes and clears the bits and updates only the views
 * whose mask matches. Clicks on the two pills come back through _internalCallbackOnClick and are
 * forwarded to the view model. LiveData changes reach the page only once a lifecycle owner is set,
 * and setLifecycleOwner also passes that owner to every included binding.
 */
package com.lorvavio.android.vaib.databinding;

import app.extension.MenuHelper;

import callback.Callback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.http.model.UserProfile;
import com.lorvavio.android.vaib.ui.profile.UserProfileViewModel;
import com.lorvavio.android.vaib.widget.VaibDataBindingAdapterKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements Callback.Listener through _internalCallbackOnClick, which handles the two Callback
 * objects the constructor creates with this binding as their listener.
 */
public class PageUserProfileBindingImpl extends PageUserProfileBinding implements Callback.Listener {

    /**
     * Lists, for each parent slot, the layouts included inside it and the slots where their
     * bindings are stored.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array (17 to 56), so mapBindings can place
     * these views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slots 0, 1 and 9 are kept as fields because they are also the parents of the included
     * layouts described in sIncludes.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView9;
    /**
     * Click listeners for the two pills; the ids they are built with (1 and 2) select the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback38;
    /**
     * Holds one bit per pending change. Bits 0x1 to 0x800 stand for local fields 0 to 11, 0x1000
     * for referralEnabled, 0x2000 for the view model and 0x4000 for a full rebind. The field
     * starts with every bit set, but the constructor's invalidateAll replaces that with 0x4000. It
     * is only read or written while holding the lock on this binding.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 includes the top app bar in slot 12, slot 1 includes two balance views in slots
        // 15 and 16, and slot 9 includes two referral pills in slots 13 and 14; the size 57 equals
        // the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        sIncludes.setIncludes(0, new String[]{"view_top_app_bar"}, new int[]{12}, new int[]{R.layout.view_top_app_bar});
        sIncludes.setIncludes(1, new String[]{"view_user_balance", "view_user_balance"}, new int[]{15, 16}, new int[]{R.layout.view_user_balance, R.layout.view_user_balance});
        sIncludes.setIncludes(9, new String[]{"view_pill_referral", "view_pill_referral"}, new int[]{13, 14}, new int[]{R.layout.view_pill_referral, R.layout.view_pill_referral});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kyc_sub_btn, 17);
        sViewsWithIds.put(R.id.btnDob, 18);
        sViewsWithIds.put(R.id.tvMembershipLabel, 19);
        sViewsWithIds.put(R.id.card_membership_status, 20);
        sViewsWithIds.put(R.id.btnEmail, 21);
        sViewsWithIds.put(R.id.btnDisplayName, 22);
        sViewsWithIds.put(R.id.tvBalanceLabel, 23);
        sViewsWithIds.put(R.id.row_balance, 24);
        sViewsWithIds.put(R.id.tvChainLabel, 25);
        sViewsWithIds.put(R.id.row_chain, 26);
        sViewsWithIds.put(R.id.tvMembershipStatusLabel, 27);
        sViewsWithIds.put(R.id.card_dob, 28);
        sViewsWithIds.put(R.id.btndEdit, 29);
        sViewsWithIds.put(R.id.row_language, 30);
        sViewsWithIds.put(R.id.btndReturn, 31);
        sViewsWithIds.put(R.id.row_security, 32);
        sViewsWithIds.put(R.id.rv_empty, 33);
        sViewsWithIds.put(R.id.rv_recommendations, 34);
        sViewsWithIds.put(R.id.card_email, 35);
        sViewsWithIds.put(R.id.btn_copy_email, 36);
        sViewsWithIds.put(R.id.row_membership_status, 37);
        sViewsWithIds.put(R.id.btnopy, 38);
        sViewsWithIds.put(R.id.tvMembershipDOBLabel, 39);
        sViewsWithIds.put(R.id.tvMembershipDOBValue, 40);
        sViewsWithIds.put(R.id.text_security, 41);
        sViewsWithIds.put(R.id.text_recommend_title, 42);
        sViewsWithIds.put(R.id.text_balance_tilte, 43);
        sViewsWithIds.put(R.id.tvTitleUserInformation, 44);
        sViewsWithIds.put(R.id.constraintTopInfo, 45);
        sViewsWithIds.put(R.id.cv_avarr, 46);
        sViewsWithIds.put(R.id.constraintTopInfo1, 47);
        sViewsWithIds.put(R.id.tvMembershipName, 48);
        sViewsWithIds.put(R.id.tv_kyc_label, 49);
        sViewsWithIds.put(R.id.membershipRow, 50);
        sViewsWithIds.put(R.id.verified_icon, 51);
        sViewsWithIds.put(R.id.tv_text_membership_status, 52);
        sViewsWithIds.put(R.id.labelLanguage, 53);
        sViewsWithIds.put(R.id.text_user_profile_title, 54);
        sViewsWithIds.put(R.id.line1, 55);
        sViewsWithIds.put(R.id.textViewFooterDisclaimer, 56);
    }

    public PageUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 57-slot array, indexed as in sIncludes
        // and sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private PageUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local observable fields, matching localFieldIds 0 to 11 in
        // onFieldChange. Every other argument is cast from a fixed slot, so the slot numbers in
        // the tables must agree with the superclass field order.
        super(bindingComponent, root, 12
                , (com.lorvavio.android.vaib.databinding.ViewPillReferralBinding) bindings[13], (com.lorvavio.android.vaib.databinding.ViewPillReferralBinding) bindings[14], (MaterialButton) bindings[18], (MaterialButton) bindings[21], (AppCompatImageView) bindings[36],
                (AppCompatImageView) bindings[29], (AppCompatImageView) bindings[31], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[2], (MaterialTextView) bindings[43], (MaterialTextView) bindings[28],
                (MaterialTextView) bindings[35], (MaterialTextView) bindings[53], (MaterialTextView) bindings[20], (MaterialTextView) bindings[39], (MaterialTextView) bindings[40], (MaterialTextView) bindings[47],
                (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[49], (LinearLayoutCompat) bindings[44], (LinearLayoutCompat) bindings[48], (LinearLayoutCompat) bindings[45], (LinearLayoutCompat) bindings[50],
                (MaterialCardView) bindings[37], (ConstraintLayout) bindings[34], (NestedScrollView) bindings[17], (SwitchMaterial) bindings[11], (ViewTopAppBarBinding) bindings[12], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[54], (AppCompatTextView) bindings[51], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[52], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[32],
                (AppCompatTextView) bindings[55], (MaterialTextView) bindings[38], (AppCompatTextView) bindings[56], (MaterialTextView) bindings[3], (AppCompatTextView) bindings[23], (com.lorvavio.android.vaib.databinding.ViewUserBalanceBinding) bindings[16],
                (com.lorvavio.android.vaib.databinding.ViewUserBalanceBinding) bindings[15], (View) bindings[19], (View) bindings[27], (View) bindings[41], (View) bindings[42], (View) bindings[46],
                (View) bindings[33]);
        // Tags on the bound views are cleared once mapBindings has placed them.
        this.logoImage.setTag(null);
        this.textRowTokens.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.profileSwitch.setTag(null);
        this.textUserProfileMail.setTag(null);
        this.textUserProfileName.setTag(null);
        this.textUserProfileStatus.setTag(null);
        this.userProfileMembership.setTag(null);
        this.userProfileSecurity.setTag(null);
        this.userProfileTitle.setTag(null);
        // Makes this binding the container of each included binding. This is why executeBindings,
        // hasPendingBindings, invalidateAll and setLifecycleOwner each forward to all five of
        // them.
        setContainedBinding(this.viewPillRefCode);
        setContainedBinding(this.viewPillReferral);
        setContainedBinding(this.viewTopNav);
        setContainedBinding(this.vwBalance);
        setContainedBinding(this.vwBalanceTokens2);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Ids 2 and 1 here are the sourceId values that _internalCallbackOnClick switches on.
        this.mCallback38 = new Callback(this, 2);
        this.mCallback37 = new Callback(this, 1);
        // Requests a full rebind right away, so every view is filled once even before either
        // variable is set.
        invalidateAll();
    }

    /**
     * Reached from onFieldChange for local field 0. Only fieldId 0, a change of the whole object,
     * marks bit 0x1 and returns true so a rebind is requested; any other fieldId returns false and
     * changes nothing. No branch in executeBindings tests 0x1, so the pass it triggers only reruns
     * the included bindings at its end.
     */
    private boolean onReferralPillFirstChanged(com.lorvavio.android.vaib.databinding.ViewPillReferralBinding ViewPillReferralBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 9 with bit 0x200, which no executeBindings mask tests either.
     */
    private boolean onReferralPillSecondChanged(com.lorvavio.android.vaib.databinding.ViewPillReferralBinding ViewPillReferralBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 11 with bit 0x800.
     */
    private boolean onTopAppBarChanged(ViewTopAppBarBinding ViewTopAppBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 6 with bit 0x40.
     */
    private boolean onUserBalanceSecondChanged(com.lorvavio.android.vaib.databinding.ViewUserBalanceBinding ViewUserBalanceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 1 with bit 0x2.
     */
    private boolean onUserBalanceFirstChanged(com.lorvavio.android.vaib.databinding.ViewUserBalanceBinding ViewUserBalanceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4 for local field 2, which executeBindings registers to viewModel.getBalance().
     * The bit matches only the 0x6004 branch, so only the vwBalance amount is re-read and set.
     */
    private boolean onReferralCodeChanged(@Nullable LiveData<String> R, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 for local field 4, registered to getTokenBalance(); it rebinds only the
     * vwBalanceTokens2 amount.
     */
    private boolean onSecondaryTextChanged(@Nullable LiveData<String> R, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 for local field 7, registered to getRowTokensVisible(); it rebinds only the
     * visibility of textRowTokens.
     */
    private boolean onToggleChanged(@Nullable LiveData<Boolean> R, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 for local field 3, registered to getSwitchChecked(); it rebinds only profileSwitch.
     */
    private boolean onSwitchChanged(@Nullable LiveData<Boolean> R, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 for local field 8, registered to getRefCodeText(); it rebinds only the
     * viewPillRefCode text.
     */
    private boolean onCurrencyChanged(@Nullable LiveData<String> R, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 for local field 5, registered to getReferralText(); it rebinds only the
     * viewPillReferral text.
     */
    private boolean onTitleChanged(@Nullable LiveData<String> R, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 for local field 10, registered to getUserProfile(); it rebinds the profile image
     * and all six profile text views together.
     */
    private boolean onUserProfileChanged(@Nullable LiveData<UserProfile> R, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mViewModel at click time, so a view model set after the listeners were attached is
     * still reached. A click that arrives while no view model is set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                UserProfileViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRefCodeClick();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                UserProfileViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReferralClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works from one consistent pair.
        java.lang.Boolean referralEnabled = mReferralEnabled;
        com.lorvavio.android.vaib.ui.profile.UserProfileViewModel viewModel = mViewModel;
        boolean referralDisabled = false;
        java.lang.String balanceValue = null;
        boolean switchChecked = false;
        java.lang.String tokenBalanceValue = null;
        java.lang.String referralText = null;
        boolean rowTokensVisible = false;
        java.lang.String refCodeText = null;
        java.lang.String phoneNumber = null;
        java.lang.String displayUsername = null;
        java.lang.String profileImageUrl = null;
        java.lang.String displayDob = null;
        java.lang.String email = null;
        java.lang.String displayFirstName = null;
        java.lang.String displayLastName = null;
        boolean phoneMissing = false;
        boolean emailMissing = false;
        java.lang.String emailText = null;
        java.lang.String phoneText = null;

        // 0x5000 combines referralEnabled and the full rebind. safeUnbox turns null into false, so
        // a referralEnabled of null or false gives referralDisabled true, and the top bar image is
        // hidden.
        if ((dirtyFlags & 0x5000L) != 0L) {
            referralDisabled = !ViewDataBinding.safeUnbox(referralEnabled);
        }
        // 0x65bc combines the view model bit, the full-rebind bit and every LiveData bit. Each
        // inner mask pairs 0x6000 with a single LiveData bit, so only a changed source is re-read.
        // For example, a balance update leaves only 0x4 set, so only the 0x6004 branch runs.
        if ((dirtyFlags & 0x65bcL) != 0L) {
            if ((dirtyFlags & 0x6004L) != 0L) {
                // With no view model, null is registered, which clears slot 2, and balanceValue
                // stays null.
                LiveData<String> balanceLiveData = viewModel != null ? viewModel.getBalance() : null;
                // Re-registering on each pass keeps slot 2 pointed at whatever LiveData the
                // current view model returns, so its changes come back as onFieldChange with local
                // field 2.
                updateLiveDataRegistration(2, balanceLiveData);
                if (balanceLiveData != null) {
                    balanceValue = balanceLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                LiveData<Boolean> switchLiveData = viewModel != null ? viewModel.getSwitchChecked() : null;
                updateLiveDataRegistration(3, switchLiveData);
                // A missing LiveData or a null value unboxes to false, which leaves the switch
                // unchecked.
                switchChecked = ViewDataBinding.safeUnbox(switchLiveData != null ? switchLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                LiveData<String> tokenBalanceLiveData = viewModel != null ? viewModel.getTokenBalance() : null;
                updateLiveDataRegistration(4, tokenBalanceLiveData);
                if (tokenBalanceLiveData != null) {
                    tokenBalanceValue = tokenBalanceLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                LiveData<String> referralTextLiveData = viewModel != null ? viewModel.getReferralText() : null;
                updateLiveDataRegistration(5, referralTextLiveData);
                if (referralTextLiveData != null) {
                    referralText = referralTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                LiveData<Boolean> rowTokensLiveData = viewModel != null ? viewModel.getRowTokensVisible() : null;
                updateLiveDataRegistration(7, rowTokensLiveData);
                // A null value here hides textRowTokens.
                rowTokensVisible = ViewDataBinding.safeUnbox(rowTokensLiveData != null ? rowTokensLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                LiveData<String> refCodeLiveData = viewModel != null ? viewModel.getRefCodeText() : null;
                updateLiveDataRegistration(8, refCodeLiveData);
                if (refCodeLiveData != null) {
                    refCodeText = refCodeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                LiveData<UserProfile> userProfileLiveData = viewModel != null ? viewModel.getUserProfile() : null;
                updateLiveDataRegistration(10, userProfileLiveData);
                UserProfile userProfile = userProfileLiveData != null ? userProfileLiveData.getValue() : null;
                // With no profile every field stays null. Below, email and phone then fall back to
                // the placeholder, while the other texts and the image URL are set to null.
                if (userProfile != null) {
                    phoneNumber = userProfile.getPhoneNumber();
                    displayUsername = userProfile.getDisplayUsername();
                    profileImageUrl = userProfile.getProfileImageUrl();
                    displayDob = userProfile.getDisplayDob();
                    email = userProfile.getEmail();
                    displayFirstName = userProfile.getDisplayFirstName();
                    displayLastName = userProfile.getDisplayLastName();
                }
                phoneMissing = phoneNumber == null;
                emailMissing = email == null;
                if ((dirtyFlags & 0x6400L) != 0L) {
                    dirtyFlags |= phoneMissing ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x6400L) != 0L) {
                    dirtyFlags |= emailMissing ? 0x10000L : 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            // Missing e-mail or phone number falls back to a placeholder text
            emailText = emailMissing ? this.textUserProfileName.getResources().getString(2132018158) : email;
            phoneText = phoneMissing ? this.userProfileSecurity.getResources().getString(2132018158) : phoneNumber;
        }
        // Runs only on a full rebind. The listeners, icons, titles, labels and fixed texts of the
        // included bindings are set here once rather than on every data change.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.viewPillRefCode.getRoot().setOnClickListener(mCallback37);
            this.viewPillRefCode.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231134));
            this.viewPillReferral.getRoot().setOnClickListener(mCallback38);
            this.viewPillReferral.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231256));
            this.viewTopNav.setIconEnabled(java.lang.Boolean.TRUE);
            this.viewTopNav.setDividerVisible(java.lang.Boolean.FALSE);
            this.viewTopNav.setTitle(getRoot().getResources().getString(2132018165));
            this.vwBalance.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), 2131231132));
            this.vwBalance.setSecondaryAmount("");
            this.vwBalance.setLabel(getRoot().getResources().getString(2132018148));
            this.vwBalanceTokens2.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), 2131231311));
            this.vwBalanceTokens2.setSecondaryAmount(getRoot().getResources().getString(2132017275));
            this.vwBalanceTokens2.setLabel(getRoot().getResources().getString(2132018152));
        }
        // The pill texts may be null when the view model or its value is missing.
        if ((dirtyFlags & 0x6100L) != 0L) {
            this.viewPillRefCode.setText(refCodeText);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.viewPillReferral.setText(referralText);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            // The profile image URL goes to the project's loadRoundedImage adapter together with a
            // drawable resource; a null URL is passed on unchanged.
            VaibDataBindingAdapterKt.loadRoundedImage(this.logoImage, profileImageUrl, 100, AppCompatResources.getDrawable(this.logoImage.getContext(), 2131231291));
            // These texts come from the snapshot taken above; emailText and phoneText already hold
            // the placeholder when their value is missing.
            TextViewBindingAdapter.setText(this.textUserProfileMail, displayDob);
            TextViewBindingAdapter.setText(this.textUserProfileName, emailText);
            TextViewBindingAdapter.setText(this.textUserProfileStatus, displayFirstName);
            TextViewBindingAdapter.setText(this.userProfileMembership, displayLastName);
            TextViewBindingAdapter.setText(this.userProfileSecurity, phoneText);
            TextViewBindingAdapter.setText(this.userProfileTitle, displayUsername);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            MenuHelper.setVisible(this.textRowTokens, rowTokensVisible);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.profileSwitch, switchChecked);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            // Runs when referralEnabled changes or on a full rebind, but not when only the view
            // model changes.
            this.viewTopNav.setImageHidden(referralDisabled);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.vwBalance.setAmount(balanceValue);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.vwBalanceTokens2.setAmount(tokenBalanceValue);
        }
        // Runs the included bindings after their variables were set above, so they show the new
        // values in this same pass.
        executeBindingsOn(viewTopNav);
        executeBindingsOn(viewPillRefCode);
        executeBindingsOn(viewPillReferral);
        executeBindingsOn(vwBalanceTokens2);
        executeBindingsOn(vwBalance);
    }

    /**
     * Sets bit 0x1000 and reports id 62, then schedules a pass that touches only the top bar image
     * visibility.
     */
    @Override
    public void setReferralEnabled(@Nullable java.lang.Boolean ReferralEnabled) {
        this.mReferralEnabled = ReferralEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 makes the next pass re-read and re-register every LiveData of the new view model,
     * without repeating the 0x4000 setup. A null view model clears all registrations, and the data
     * views are then bound from null values.
     */
    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.profile.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Returns true while this binding or any of its five included bindings still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTopNav.hasPendingBindings()) {
            return true;
        }
        if (viewPillRefCode.hasPendingBindings()) {
            return true;
        }
        if (viewPillReferral.hasPendingBindings()) {
            return true;
        }
        if (vwBalanceTokens2.hasPendingBindings()) {
            return true;
        }
        if (vwBalance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x4000 rather than combining it with existing bits, because that bit alone satisfies
     * every mask in executeBindings. The included bindings are invalidated as well before a pass
     * is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        viewTopNav.invalidateAll();
        viewPillRefCode.invalidateAll();
        viewPillReferral.invalidateAll();
        vwBalanceTokens2.invalidateAll();
        vwBalance.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches by the local field number, the same slot numbers passed to
     * updateLiveDataRegistration. A true result asks for a rebind, and an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onReferralPillFirstChanged((com.lorvavio.android.vaib.databinding.ViewPillReferralBinding) object, fieldId);
            case 1:
                return onUserBalanceFirstChanged((com.lorvavio.android.vaib.databinding.ViewUserBalanceBinding) object, fieldId);
            case 2:
                return onReferralCodeChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onSwitchChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onSecondaryTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5:
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6:
                return onUserBalanceSecondChanged((com.lorvavio.android.vaib.databinding.ViewUserBalanceBinding) object, fieldId);
            case 7:
                return onToggleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onCurrencyChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9:
                return onReferralPillSecondChanged((com.lorvavio.android.vaib.databinding.ViewPillReferralBinding) object, fieldId);
            case 10:
                return onUserProfileChanged((androidx.lifecycle.LiveData<com.lorvavio.android.vaib.http.model.UserProfile>) object, fieldId);
            case 11:
                return onTopAppBarChanged((ViewTopAppBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * The lifecycle owner is forwarded to each included binding so that their own LiveData is
     * observed as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopNav.setLifecycleOwner(lifecycleOwner);
        viewPillRefCode.setLifecycleOwner(lifecycleOwner);
        viewPillReferral.setLifecycleOwner(lifecycleOwner);
        vwBalanceTokens2.setLifecycleOwner(lifecycleOwner);
        vwBalance.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 62 and 74 are the same ids the two setters report. Any other id returns false, which tells
     * the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setReferralEnabled((java.lang.Boolean) variable);
        } else if (74 == variableId) {
            setViewModel((com.lorvavio.android.vaib.ui.profile.UserProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
