/*
 * Chainable setters for the option row model, each returning the builder; the callback is given
 * the item and the option.
 */
package app.ui.models;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.model.UserSettingItemData;
import com.lorvavio.android.vaib.http.model.UserSettingOptionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface NotificationSettingsOptionModelBuilder {
  NotificationSettingsOptionModelBuilder ids(@Nullable Number... ids);

  NotificationSettingsOptionModelBuilder setSelected(Boolean isSelected);

  NotificationSettingsOptionModelBuilder setOptionData(UserSettingOptionData optionData);

  NotificationSettingsOptionModelBuilder setItemData(UserSettingItemData itemData);

  /**
   * Takes a Kotlin two-argument function returning Unit, so Java callers must return
   * Unit.INSTANCE.
   */
  NotificationSettingsOptionModelBuilder setOptionClicked(
      Function2<UserSettingItemData, UserSettingOptionData, Unit> optionClicked);
}
