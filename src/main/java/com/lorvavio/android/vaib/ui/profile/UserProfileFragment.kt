/*
 * Binds the user's profile page to UserProfileViewModel and turns its clicks into view model calls
 * or into other screens. Data binding shows most values, and referralEnabled is pushed into the
 * binding by hand. Referral actions come from the view model as one-off events, which this
 * fragment carries out on the clipboard or through a share chooser. Each resume reloads the page's
 * data.
 */
package com.lorvavio.android.vaib.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation.intentFor
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.NoActivityParams
import com.lorvavio.android.vaib.databinding.PageUserProfileBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.ui.home.notification.NotificationSettingsFragment
import com.lorvavio.android.vaib.ui.home.BaseHomeNavFragment
import com.lorvavio.android.vaib.ui.home.LikedFeedArgs
import com.lorvavio.android.vaib.ui.home.LikedFeedGridFragment
import debug.preference.DebugPreferenceActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The user's own page, a tab of the home shell: profile, balances, referral, settings and logout. */
class UserProfileFragment : BaseHomeNavFragment<PageUserProfileBinding>(PageUserProfileBinding::inflate) {

    private val viewModel: UserProfileViewModel by viewModel()

    override fun eventPageKind() = EventPageKind.UserProfile

    override fun initView(savedInstanceState: Bundle?) {
        // Without a lifecycle owner the binding would not observe the view model's LiveData, and
        // the shown values would stay as first bound.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        viewModel.referralEnabled.observe(viewLifecycleOwner) { binding.setReferralEnabled(it) }
        val context = requireContext()
        // The context is read once here and captured by every click listener below.
        binding.editIcon.setOnClickListener { startActivity(context.intentFor(EditNameActivity::class, NoActivityParams)) }
        binding.logoImage.setOnClickListener { startActivity(context.intentFor(EditProfileAvatarActivity::class, NoActivityParams)) }
        // On click the switch has already toggled, so isChecked is the new value the user chose.
        binding.profileSwitch.setOnClickListener { viewModel.setPushEnabled(binding.profileSwitch.isChecked) }
        binding.notificationRow.setOnClickListener { startActivity(NotificationSettingsFragment.createIntent(context, NoNavArgs)) }
        binding.logoutRow.setOnClickListener { viewModel.logout() }
        // These rows are looked up by id from the root rather than through binding fields.
        binding.root.findViewById<View>(R.id.followed_row).setOnClickListener { startActivity(FollowedInfListFragment.createIntent(context, NoNavArgs)) }
        binding.root.findViewById<View>(R.id.liked_row).setOnClickListener { startActivity(LikedFeedGridFragment.createIntent(context, LikedFeedArgs())) }
        // Flags 0 asks only for the basic package info, which holds versionName.
        binding.versionValue.text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // The long press opens the debug settings only where isOffered allows it; otherwise the
        // version text has no long-click listener.
        if (DebugPreferenceActivity.isOffered(context)) {
            binding.versionText.setOnLongClickListener { startActivity(DebugPreferenceActivity.createIntent(context)); true }
        }
        // Collection runs only while the view is at least STARTED. The view model's flow keeps no
        // replay, so an action emitted while the view is stopped is not delivered.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.referralActionFlow.collect { onReferralAction(it) }
            }
        }
    }

    /**
     * Refreshing on every resume picks up changes made on the screens opened from here, such as a
     * new name or avatar.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    private fun onReferralAction(action: UserProfileViewModel.ReferralAction) {
        val context = requireContext()
        when (action) {
            is UserProfileViewModel.ReferralAction.CopyCode -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label comes from a string resource; the copied text is the code alone.
                clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.referral_code), action.code))
            }
            is UserProfileViewModel.ReferralAction.ShareLink -> {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.link)
                // The chooser lets the user pick the app that receives the link as plain text.
                startActivity(Intent.createChooser(send, getString(R.string.share_referral_link)))
            }
        }
    }
}
