/*
 * Empty final class with no fields, methods or constructors declared.
 */
package de.velnenia.scaffolding.app.activity.createproject;

public final class CreateProjectToken {}
