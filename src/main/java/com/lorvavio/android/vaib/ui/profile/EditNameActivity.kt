/*
 * Binds `EditNameViewModel` to the layout and shows its loading flag in the title bar. Saving runs
 * in the activity's scope and finishes the activity only if the save succeeds. On failure the page
 * stays open, and the view model's hint carries the server's message.
 */
package com.lorvavio.android.vaib.ui.profile

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.base.NoActivityParams
import com.lorvavio.android.vaib.databinding.ActivityEditNameBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Edits the user's name, email and bio (ActivityEditNameBinding); saving returns to the profile. */
class EditNameActivity : BaseXmlActivity<ActivityEditNameBinding, NoActivityParams>(
    ActivityEditNameBinding::inflate, NoActivityParams::class
) {
    private val viewModel: EditNameViewModel by viewModel()

    override val pageKind get() = EventPageKind.UserSetting

    override fun initView(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.loading.observe(this) { binding.titleLayout.setLoading(it) }
        binding.saveText.setOnClickListener {
            // When `save` returns false, the page stays open with what the user typed.
            lifecycleScope.launch { if (viewModel.save()) finish() }
        }
    }
}
