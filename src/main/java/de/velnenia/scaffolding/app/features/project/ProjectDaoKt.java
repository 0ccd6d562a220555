/*
 * Holds an empty final class in the project package, without members.
 */
package de.velnenia.scaffolding.app.features.project;

public final class ProjectDaoKt {
}
