/*
 * Lets the user pick a picture with the system content picker. The picture is decoded off the main
 * thread and placed in the view model's `avatar`, which previews it and enables saving. Until
 * something is picked, the current avatar URL is shown. Saving uploads the picture and closes the
 * activity only on success.
 */
package com.lorvavio.android.vaib.ui.profile

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.base.NoActivityParams
import com.lorvavio.android.vaib.databinding.ActivityEditProfileAvatarBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.widget.loadRoundedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Picks a picture from the gallery for the user's avatar and saves it (ActivityEditProfileAvatarBinding). */
class EditProfileAvatarActivity : BaseXmlActivity<ActivityEditProfileAvatarBinding, NoActivityParams>(
    ActivityEditProfileAvatarBinding::inflate, NoActivityParams::class
) {
    private val viewModel: EditProfileAvatarViewModel by viewModel()

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onPicked(it) }
    }

    override val pageKind get() = EventPageKind.UserSetting

    override fun initView(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.avatarView.loadRoundedImage(viewModel.currentAvatarUrl, null, getDrawable(R.drawable.ic_logo_placeholder))
        // A null value leaves the image that is already shown.
        viewModel.avatar.observe(this) { it?.let(binding.avatarView::setImageBitmap) }
        binding.editIcon.setOnClickListener { pickImage.launch("image/*") }
        binding.avatarView.setOnClickListener { pickImage.launch("image/*") }
        binding.saveText.setOnClickListener {
            lifecycleScope.launch { if (viewModel.save()) finish() }
        }
    }

    private fun onPicked(uri: Uri) {
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // Any of these gives null and leaves the avatar unchanged: `openInputStream`
                // returning null, a stream that `decodeStream` cannot read, or a thrown error
                // (which is logged). `use` closes the stream either way.
                runCatching { contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }
                    .onFailure { AppLog.error(it, "read picked avatar error") }.getOrNull()
            }
            // `lifecycleScope` resumes on the main thread here, so the value is set there.
            bitmap?.let { viewModel.avatar.value = it }
        }
    }
}
