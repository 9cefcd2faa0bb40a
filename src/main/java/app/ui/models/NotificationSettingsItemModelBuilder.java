/*
 * Chainable setters for a settings item row, each returning the builder.
 */
package app.ui.models;

import androidx.annotation.Nullable;

public interface NotificationSettingsItemModelBuilder {
  NotificationSettingsItemModelBuilder ids(@Nullable Number... ids);

  NotificationSettingsItemModelBuilder setTitleText(String titleText);
}
