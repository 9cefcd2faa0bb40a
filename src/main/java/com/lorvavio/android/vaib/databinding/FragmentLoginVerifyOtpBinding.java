/*
 * Declares the view references and the view model slot for an OTP verification screen, plus static
 * entry points that create or attach a binding for that layout. The overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those call the
 * library's bind or inflateInternal with the layout resource and cast the result. setViewModel is
 * left to the concrete subclass.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.login.LoginViewModel;
import com.fraggjkee.smsconfirmationview.SmsConfirmationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentLoginVerifyOtpBinding extends ViewDataBinding {

    /**
     * Held here for subclasses and set through the abstract setViewModel.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    @NonNull
    public final MaterialTextView countdownText;
    @NonNull
    public final MaterialTextView helpText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final MaterialTextView phoneLabelText;
    @NonNull
    public final SmsConfirmationView otpInput;
    @NonNull
    public final MaterialTextView resendText;
    @NonNull
    public final AppCompatTextView errorText;

    /**
     * Parameters arrive in a different order from the field declarations. Several share the
     * MaterialTextView type, so a subclass that passes views in the wrong position still compiles
     * but wires views to the wrong fields.
     */
    protected FragmentLoginVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            MaterialTextView countdownText, MaterialTextView phoneLabelText,
                                            AppCompatImageView backImage, MaterialTextView helpText, SmsConfirmationView otpInput,
                                            MaterialTextView resendText, MaterialTextView subtitleText, AppCompatTextView errorText) {
        // _localFieldCount tells the base class how many observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownText = countdownText;
        this.helpText = helpText;
        this.subtitleText = subtitleText;
        this.backImage = backImage;
        this.phoneLabelText = phoneLabelText;
        this.otpInput = otpInput;
        this.resendText = resendText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    /**
     * Attaches to a view tree that is already inflated, instead of creating one.
     */
    public static FragmentLoginVerifyOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginVerifyOtpBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginVerifyOtpBinding)bind(component, view, R.layout.fragment_login_verify_otp);
    }

    @NonNull
    public static FragmentLoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLoginVerifyOtpBinding)inflateInternal(inflater, R.layout.fragment_login_verify_otp, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the tree is not attached and no parent layout params are
        // applied.
        return (FragmentLoginVerifyOtpBinding)inflateInternal(inflater, R.layout.fragment_login_verify_otp, null, false, component);
    }
}
