/*
 * Two task content options: TaskName and TaskTitle.
 */
package de.velnenia.scaffolding.app.prefs;

public enum TaskContent {
	TaskName,
	TaskTitle
}
