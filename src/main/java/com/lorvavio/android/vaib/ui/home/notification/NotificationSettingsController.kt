/*
 * Builds an Epoxy list for a notification settings screen from setting categories and a flag
 * saying whether device notifications are enabled. buildModels may add a permission banner first.
 * Then, for each category, it adds a header and each item's rows, with separators between them. An
 * item with the stop-all key becomes a single toggle, and every other item becomes an optional
 * title plus one row per option. One AtomicInteger, created fresh on each build, hands out
 * sequential ids, so the same input produces the same ids.
 */
package com.lorvavio.android.vaib.ui.home.notification

import com.airbnb.epoxy.SimpleEpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.UserSettingItemData
import com.lorvavio.android.vaib.http.model.UserSettingOptionData
import com.lorvavio.android.vaib.http.model.UserSettingsData
import java.util.concurrent.atomic.AtomicInteger
import app.ui.models.NotificationSettingsCategoryModel
import app.ui.models.NotificationSettingsItemModel
import app.ui.models.NotificationSettingsItemToggleModel
import app.ui.models.NotificationSettingsOptionModel
import app.ui.models.NotificationSettingsPermissionModel

class NotificationSettingsController(
    private val onOptionClicked: (
        itemData: UserSettingItemData,
        optionData: UserSettingOptionData
    ) -> Unit,
    private val onLaunchPermissionClicked: () -> Unit
) : Typed2EpoxyController<List<UserSettingsData>, Boolean>() {

    private fun buildItemModels(
        idSource: AtomicInteger,
        notificationItem: UserSettingItemData
    ) {
        // The title and the separator under it appear only when displayName is non-empty. The
        // separator also needs at least one option to follow.
        notificationItem.displayName.takeIf { it.isNotEmpty() }?.let {
            NotificationSettingsItemModel().apply {
                id(idSource.getAndIncrement())
                setTitleText(it)
            }.addTo(this)

            if (notificationItem.options.isNotEmpty()) {
                SimpleEpoxyModel(R.layout.navarg_none_separator_extra_small)
                    .id(idSource.getAndIncrement().toLong())
                    .addTo(this)
            }
        }

        val selectedOption = notificationItem.selectedValue
        notificationItem.options.forEachIndexed { index, optionData ->
            NotificationSettingsOptionModel().apply {
                id(idSource.getAndIncrement())
                setItemData(notificationItem)
                setOptionData(optionData)
                // Selection matches option values, so the selected option need not be the same
                // instance as the list entry.
                setSelected(optionData.value == selectedOption?.value)
                setOptionClicked(onOptionClicked)
            }.addTo(this)

            // Separators go only between options: three options give two separators.
            if (index < notificationItem.options.size - 1) {
                SimpleEpoxyModel(R.layout.navarg_none_separator_extra_small)
                    .id(idSource.getAndIncrement().toLong())
                    .addTo(this)
            }
        }
    }

    private fun buildStopAllModels(
        idSource: AtomicInteger,
        notificationItem: UserSettingItemData
    ) {
        // A missing selection is treated as "off".
        val selectedOption =
            notificationItem.selectedValue?.value ?: "off"
        // The toggle carries the first option whose value differs from the current one
        val optionData = notificationItem.options
            .find { it.value != selectedOption }
            ?: return

        // Reached only when some option differs from the current value; otherwise this item adds
        // no model at all.
        NotificationSettingsItemToggleModel().apply {
            id(idSource.getAndIncrement())
            setItemData(notificationItem)
            setOptionData(optionData)
            // The toggle shows as on for any value but "off". For example, with options off and on
            // and current value on, it is selected and carries the off option.
            setSelected(selectedOption != "off")
            setOptionClicked(onOptionClicked)
        }.addTo(this)
    }

    override fun buildModels(data: List<UserSettingsData>, isDeviceNotificationEnabled: Boolean) {
        // A new counter on every build, so ids restart at 0 each time.
        val idSource = AtomicInteger()
        // The first id is reserved for the permission banner even when it is not shown
        val permissionModelId = idSource.getAndIncrement()

        // Because the banner's id was taken first, later ids do not shift when this flag changes.
        if (!isDeviceNotificationEnabled) {
            NotificationSettingsPermissionModel()
                .apply {
                    id(permissionModelId)
                    setLaunchPermissionClicked(onLaunchPermissionClicked)
                }
                .addTo(this)
        }

        data.forEach {
            NotificationSettingsCategoryModel()
                .apply {
                    id(idSource.getAndIncrement())
                    setTitleText(it.displayName)
                }
                .addTo(this)

            it.userSettingItems.forEachIndexed { index, userSettingItem ->
                if (userSettingItem.key == "stop-all-notifications") {
                    // An item with this key renders as one toggle instead of option rows.
                    buildStopAllModels(idSource, userSettingItem)
                } else {
                    buildItemModels(idSource, userSettingItem)
                }

                // A small separator goes between items in a category, not after the last item, and
                // none goes between categories.
                if (index < it.userSettingItems.size - 1) {
                    SimpleEpoxyModel(R.layout.navarg_none_separator_small)
                        .id(idSource.getAndIncrement().toLong())
                        .addTo(this)
                }
            }
        }
    }
}
