/*
 * Chainable setters for the toggle row model, each returning the builder; the callback receives
 * the row's item and option.
 */
package app.ui.models;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.model.UserSettingItemData;
import com.lorvavio.android.vaib.http.model.UserSettingOptionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface NotificationSettingsItemToggleModelBuilder {
  NotificationSettingsItemToggleModelBuilder ids(@Nullable Number... ids);

  NotificationSettingsItemToggleModelBuilder setSelected(Boolean isSelected);

  NotificationSettingsItemToggleModelBuilder setOptionData(UserSettingOptionData optionData);

  NotificationSettingsItemToggleModelBuilder setItemData(UserSettingItemData itemData);

  /**
   * The callback returns Kotlin Unit, so a Java lambda passed here must return Unit.INSTANCE.
   */
  NotificationSettingsItemToggleModelBuilder setOptionClicked(
      Function2<UserSettingItemData, UserSettingOptionData, Unit> optionClicked);
}
