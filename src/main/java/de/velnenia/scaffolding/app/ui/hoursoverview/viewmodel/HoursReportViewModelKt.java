/*
 * Declares a public final class with no members.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.viewmodel;

public final class HoursReportViewModelKt {}
