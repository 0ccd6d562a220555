/*
 * Declares the realmGet$/realmSet$ accessor pairs for FeedbackIssueEntry's six stored fields, with
 * the same signatures that the proxy class overrides to read and write its Realm row.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public int realmGet$commentCount();
    public void realmSet$commentCount(int value);
    public int realmGet$state();
    public void realmSet$state(int value);
}
