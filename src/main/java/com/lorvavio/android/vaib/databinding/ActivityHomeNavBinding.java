/*
 * Declares the typed view fields and the static bind and inflate entry points for the
 * activity_home_nav layout. Each factory uses the data binding component it is given, or the
 * default one. It delegates to ViewDataBinding with that layout id and casts the returned binding
 * to this type. Applying a view model is left to subclasses through the abstract setViewModel.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lorvavio.android.vaib.R;
import com.lorvavio.android.vaib.ui.home.HomeNavViewModel;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityHomeNavBinding extends ViewDataBinding {
    @NonNull
    public final BottomAppBar bottomAppBar;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final BottomNavigationView navigationView;
    /**
     * Bindable so that a change to the model can be announced through the binding's property
     * notifications.
     */
    @Bindable
    protected HomeNavViewModel mViewModel;
    @NonNull
    public final ViewHomeHeaderBinding homeMainHeader;
    @NonNull
    public final ViewZoomAreaBinding zoomArea;

    /**
     * Parameter order differs from field order, and the header binding is stored as
     * homeMainHeader. numBindings goes straight to ViewDataBinding as the count of observable
     * slots.
     */
    protected ActivityHomeNavBinding(Object component, View view, int numBindings,
                                     ViewZoomAreaBinding zoomArea, BottomAppBar bottomAppBar,
                                     BottomNavigationView navigationView, ViewHomeHeaderBinding header,
                                     FragmentContainerView fragmentContainer) {
        super(component, view, numBindings);
        this.zoomArea = zoomArea;
        this.bottomAppBar = bottomAppBar;
        this.navigationView = navigationView;
        this.homeMainHeader = header;
        this.fragmentContainer = fragmentContainer;
    }

    @Deprecated
    public static ActivityHomeNavBinding bindLegacy(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from activity_home_nav, using the caller's
        // component.
        return (ActivityHomeNavBinding) ViewDataBinding
                .bind(component, view, R.layout.activity_home_nav);
    }

    public static ActivityHomeNavBinding bind(@NonNull View view) {
        // Same as bindLegacy, but with the default component.
        return bindLegacy(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeNavBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object component) {
        // root supplies the parent for layout parameters and, when attachToParent is true, also
        // receives the inflated view.
        return (ActivityHomeNavBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_home_nav, root, attachToParent,
                        component);
    }

    @Deprecated
    @NonNull
    public static ActivityHomeNavBinding inflateLegacy(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityHomeNavBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_home_nav, null, false, component);
    }

    @NonNull
    public static ActivityHomeNavBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToParent) {
        // Same as inflateWithParent, but with the default component.
        return inflateWithParent(inflater, root, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateLegacy, but with the default component.
        return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable HomeNavViewModel ViewModel);
}
