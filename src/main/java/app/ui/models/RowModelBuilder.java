package app.ui.models;

import androidx.annotation.Nullable;

/**
 * Chainable builder for a row that shows one title, such as NotificationSettingsCategoryModel.
 */
public interface RowModelBuilder {
  RowModelBuilder setIds(@Nullable Number... ids);

  RowModelBuilder setTitleText(String titleText);
}
