/*
 * Supplies one shared permission API instance, and its private constructor stops other instances
 * being made.
 */
package de.velnenia.scaffolding.app.features.permissions;

import org.jetbrains.annotations.NotNull;

public final class PermissionApiFuel implements PermissionApi {

  @NotNull
  public static final PermissionApiFuel INSTANCE = new PermissionApiFuel();

  private PermissionApiFuel() {
  }
}
