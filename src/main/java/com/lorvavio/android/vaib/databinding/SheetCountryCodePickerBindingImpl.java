/*
 * Keeps a text field in two-way sync with the inputText LiveData of a CountryCodeViewModel.
 * Setting the view model, or a change to inputText, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then copies and clears the flags under the lock, re-reads inputText and
 * pushes its value into the field; on a full refresh it also attaches a text watcher. Edits typed
 * into the field flow back through mboundView1androidTextAttrChanged, which writes the new string
 * into inputText only when both the view model and the LiveData are non-null.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lorvavio.android.vaib.ui.phone.CountryCodeViewModel;
import com.lorvavio.android.vaib.widget.NcwRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class SheetCountryCodePickerBindingImpl extends SheetCountryCodePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps layout view ids to slots in the bindings array: slots 2, 3 and 4 become the views
        // passed to the superclass, while slots 0 and 1 (the root and the edited field) have no id
        // entry here.
        sViewsWithIds.put(2131362860, 2);
        sViewsWithIds.put(2131361956, 3);
        sViewsWithIds.put(2131362617, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextInputEditText mboundView1;

    public SheetCountryCodePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the edited field and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SheetCountryCodePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is viewModel.inputText, registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[3]
            , (NcwRecyclerView) bindings[4]
            , (MaterialTextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies the text and attaches the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 (0x4) is set, but it falls inside the 0x7 mask in executeBindings,
                // so a full invalidate re-reads inputText and also reinstalls the text watcher.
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
        // 76 is the only variable id accepted; any other id returns false so the caller knows the
        // variable was not applied.
        if (76 == variableId) {
            setViewModel((CountryCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CountryCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) falls inside the 0x7 mask, so the next pass reads inputText from the
            // new view model and moves the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(MutableLiveData<String> ViewModelInputText, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData's value; any other id returns false
        // and marks nothing dirty.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelInputText = null;
        String viewModelInputTextGetValue = null;
        CountryCodeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel.getInputText();
                }
                // Called even with null so that a previous view model's LiveData stops being
                // observed once the view model is cleared.
                updateLiveDataRegistration(0, viewModelInputText);

                // read viewModel.inputText.getValue()
                viewModelInputTextGetValue = (viewModelInputText != null) ? viewModelInputText.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or a null LiveData the field receives null text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelInputTextGetValue);
        }
        // The watcher is attached only on a full invalidate (0x4); setting a new view model alone
        // does not reinstall it.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // Writes the edited text back into viewModel.inputText
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            CountryCodeViewModel viewModel = mViewModel;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel.inputText
            MutableLiveData<String> viewModelInputText = null;
            // viewModel.inputText.setValue((java.lang.String) callbackArg_0)
            boolean viewModelInputTextSetValueCallbackArg0Boolean = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputText.setValue((java.lang.String) callbackArg_0)
            String viewModelInputTextSetValueCallbackArg0 = null;



            // The edit is written back only when both the view model and its inputText exist;
            // otherwise it stays in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInputText = viewModel.getInputText();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {


                    viewModelInputTextSetValueCallbackArg0 = ((String) (callbackArg_0));
                    viewModelInputTextSetValueCallbackArg0Boolean = true;

                }
            }
            if (viewModelInputTextSetValueCallbackArg0Boolean) {
                viewModelInputText.setValue(((String) (viewModelInputTextSetValueCallbackArg0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
