/*
 * Chainable setters for the permission row model, each returning the builder: an id built from
 * numbers and a callback with no arguments.
 */
package app.ui.models;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NotificationSettingsPermissionModelBuilder {
  NotificationSettingsPermissionModelBuilder ids(@Nullable Number... ids);

  NotificationSettingsPermissionModelBuilder setLaunchPermissionClicked(
      Function0<Unit> launchPermissionClicked);
}
