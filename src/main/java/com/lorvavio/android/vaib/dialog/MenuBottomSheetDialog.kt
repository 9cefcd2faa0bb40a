/*
 * Turns a menu resource into a bottom sheet with one row per visible item. show registers a result
 * listener and passes in the menu id as an argument. createBinding inflates the menu and adds the
 * rows. A tapped row posts its item id under REQUEST_KEY and dismisses the sheet.
 */
package com.lorvavio.android.vaib.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.lorvavio.android.vaib.base.BaseViewBindingBottomSheetFragment
import com.lorvavio.android.vaib.databinding.DialogMenuBottomSheetBinding
import com.lorvavio.android.vaib.databinding.RvItemMenuButtonSheetBinding

/** A menu resource as a bottom sheet: one row per visible item; the chosen item's id goes back. */
class MenuBottomSheetDialog : BaseViewBindingBottomSheetFragment<DialogMenuBottomSheetBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogMenuBottomSheetBinding {
        val binding = DialogMenuBottomSheetBinding.inflate(inflater, container, false)
        val context = requireContext()
        // The PopupMenu, with a detached View as its anchor, is only used to inflate the resource
        // into a Menu object; it is never shown.
        val menu = PopupMenu(context, View(context)).apply { menuInflater.inflate(requireArguments().getInt(KEY_MENU), menu) }.menu
        for (index in 0 until menu.size()) {
            // Hidden items get no row; the rest keep their menu order.
            val item = menu.getItem(index).takeIf { it.isVisible } ?: continue
            // The true argument attaches each row to the binding's root. The root must be a
            // ViewGroup or the cast fails.
            RvItemMenuButtonSheetBinding.inflate(inflater, binding.root as ViewGroup, true).apply {
                icon.setImageDrawable(item.icon)
                // An item without an icon has its icon view hidden rather than left blank.
                icon.isVisible = item.icon != null
                label.text = item.title
                root.setOnClickListener {
                    // The dialog's parentFragmentManager is the manager it was shown on, which is
                    // where show registered the listener.
                    parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_ITEM to item.itemId))
                    dismiss()
                }
            }
        }
        return binding
    }

    companion object {
        private const val REQUEST_KEY = "MenuBottomSheetDialog"
        private const val KEY_MENU = "menu"
        private const val KEY_ITEM = "item"

        fun show(
            fragmentManager: FragmentManager,
            viewLifecycleOwner: LifecycleOwner,
            @MenuRes menuId: Int,
            onItemSelected: (Int) -> Unit,
        ) {
            // One fixed key serves every menu. A newer show on the same manager replaces the
            // earlier listener, and the listener is dropped when viewLifecycleOwner is destroyed.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
                onItemSelected(bundle.getInt(KEY_ITEM))
            }
            MenuBottomSheetDialog().apply { arguments = bundleOf(KEY_MENU to menuId) }.show(fragmentManager, REQUEST_KEY)
        }
    }
}
