/*
 * Declares accessor pairs for SecurityBoxEntry: an int id, a long creatorPnr, four String
 * properties including creationDate, and two list properties.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry;

public interface de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$creationDate();
    public void realmSet$creationDate(String value);
    public long realmGet$creatorPnr();
    public void realmSet$creatorPnr(long value);
    public String realmGet$qrCodes();
    public void realmSet$qrCodes(String value);
    /**
     * The import serves only activeStates and log, both RealmList<SecurityBoxStateEntry>; their
     * setters take a whole RealmList, not single entries.
     */
    public RealmList<SecurityBoxStateEntry> realmGet$activeStates();
    public void realmSet$activeStates(RealmList<SecurityBoxStateEntry> value);
    public RealmList<SecurityBoxStateEntry> realmGet$log();
    public void realmSet$log(RealmList<SecurityBoxStateEntry> value);
}
