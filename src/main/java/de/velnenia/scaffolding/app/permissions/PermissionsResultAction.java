/*
 * Tracks the permissions one request still waits for, and ends with exactly one call: onGranted or
 * onDenied. PermissionsManager fills the set through registerPermissions and then gives it answers
 * through onResult.
 */
package de.velnenia.scaffolding.app.permissions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Callback for one permission request: onGranted once every asked permission is granted, or
 * onDenied with the first permission that was refused.
 */
public abstract class PermissionsResultAction {

	/**
	 * Filled by registerPermissions; each answer removes its permission.
	 */
	private final Set<String> pendingPermissions = new HashSet<>();

	public abstract void onGranted();

	public abstract void onDenied(String permission);

	/**
	 * Called by PermissionsManager before the system request; duplicates fold into the set.
	 */
	final void registerPermissions(String[] permissions) {
		Collections.addAll(pendingPermissions, permissions);
	}

	/**
	 * Takes the result for one permission; true once this action has called back and is done.
	 */
	final boolean onResult(String permission, Permissions result) {
		// An answer for a permission this action is not waiting for, or a second answer for the
		// same one, is ignored.
		if (!pendingPermissions.remove(permission)) {
			return false;
		}
		if (result == Permissions.GRANTED) {
			// A grant finishes the action only when it was the last permission outstanding.
			if (pendingPermissions.isEmpty()) {
				onGranted();
				return true;
			}
			return false;
		}
		// The first denial finishes the action; answers still outstanding are never reported.
		onDenied(permission);
		return true;
	}
}
