/*
 * Holds the actions that wait for runtime permission answers in one shared instance. The request
 * methods find the missing permissions and call onGranted at once when none is missing. Otherwise
 * they register the missing ones on the action, keep the action and ask the system for them.
 * notifyPermissionsChange then gives each answer to the waiting actions and drops those that are
 * done. Every public method is synchronized on the instance, so the list of actions is never
 * changed by two threads at once.
 */
package de.velnenia.scaffolding.app.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shared entry point for runtime permissions. Requests are answered through a
 * PermissionsResultAction; the screens forward their onRequestPermissionsResult here through
 * notifyPermissionsChange.
 */
public final class PermissionsManager {

	/**
	 * Every request uses the same code; answers are matched to actions by permission name.
	 */
	private static final int REQUEST_CODE = 1;

	/**
	 * Created on the first getInstance call.
	 */
	private static PermissionsManager instance;

	/**
	 * An action stays here until its onResult returns true.
	 */
	private final List<PermissionsResultAction> pendingActions = new ArrayList<>();

	private PermissionsManager() {
	}

	public static synchronized PermissionsManager getInstance() {
		if (instance == null) {
			instance = new PermissionsManager();
		}
		return instance;
	}

	public synchronized boolean hasPermission(Context context, String permission) {
		// A null context gives false, so every permission counts as missing.
		return context != null
				&& ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public synchronized boolean hasAllPermissions(Context context, String[] permissions) {
		// An empty array gives true.
		for (String permission : permissions) {
			if (!hasPermission(context, permission)) {
				return false;
			}
		}
		return true;
	}

	public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
			PermissionsResultAction action) {
		// The action is registered before the system dialog is requested.
		String[] missing = collectMissing(activity, permissions, action);
		if (missing.length > 0) {
			ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE);
		}
	}

	public synchronized void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions,
			PermissionsResultAction action) {
		// getActivity may be null; then every permission counts as missing and all of them are
		// requested.
		String[] missing = collectMissing(fragment.getActivity(), permissions, action);
		if (missing.length > 0) {
			fragment.requestPermissions(missing, REQUEST_CODE);
		}
	}

	/**
	 * Hands each answered permission to the waiting actions; an action that has called back is
	 * dropped.
	 */
	public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
		// Only pairs present in both arrays are used; extra entries are ignored.
		int size = Math.min(permissions.length, results.length);
		Iterator<PermissionsResultAction> iterator = pendingActions.iterator();
		while (iterator.hasNext()) {
			PermissionsResultAction action = iterator.next();
			// Each action reads the answers in order and stops at the first one that finishes it.
			// For example, an action waiting on A and B with answers A granted and B denied gets
			// onDenied(B) and is removed. If A is denied, onDenied(A) runs and B is never passed
			// to it.
			for (int i = 0; i < size; i++) {
				Permissions result = results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED;
				if (action.onResult(permissions[i], result)) {
					iterator.remove();
					break;
				}
			}
		}
	}

	/**
	 * With a null action only the missing permissions are returned and nothing is registered.
	 */
	private String[] collectMissing(Context context, String[] permissions, PermissionsResultAction action) {
		List<String> missing = new ArrayList<>();
		for (String permission : permissions) {
			if (!hasPermission(context, permission)) {
				missing.add(permission);
			}
		}
		if (action != null) {
			if (missing.isEmpty()) {
				action.onGranted();
			} else {
				action.registerPermissions(missing.toArray(new String[0]));
				pendingActions.add(action);
			}
		}
		// Empty when everything is granted; the callers then skip the system request.
		return missing.toArray(new String[0]);
	}
}
