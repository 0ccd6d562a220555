/*
 * Base for one preference migration step. A subclass fixes its from and to versions in the
 * constructor and implements apply, and isApplicable matches only that exact pair.
 */
package de.velnenia.scaffolding.app.prefs.migrations;

public abstract class PrefsMigration {
    private final int fromVersion;
    private final int toVersion;

    public PrefsMigration(int fromVersion, int toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    public abstract void apply();

    /**
     * Both versions must match, so a request for 1 to 3 does not match a 1 to 2 migration.
     */
    public final boolean isApplicable(int fromVersion, int toVersion) {
        return fromVersion == this.fromVersion && toVersion == this.toVersion;
    }
}
