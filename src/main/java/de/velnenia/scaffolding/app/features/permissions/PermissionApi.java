/*
 * Declares an empty interface that the permission API singleton implements.
 */
package de.velnenia.scaffolding.app.features.permissions;

public interface PermissionApi {
}
