/*
 * Package-private three-state result: granted, denied, or not found.
 */
package de.velnenia.scaffolding.app.permissions;

enum Permissions {
	GRANTED,
	DENIED,
	NOT_FOUND,
}
