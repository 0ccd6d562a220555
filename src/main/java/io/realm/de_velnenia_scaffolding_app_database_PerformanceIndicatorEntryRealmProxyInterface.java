/*
 * Declares getter and setter pairs for type, tracked, goal, percentage and uids, the same
 * realmGet$ and realmSet$ signatures that the PerformanceIndicatorEntry proxy overrides.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$tracked();
    public void realmSet$tracked(int value);
    public int realmGet$goal();
    public void realmSet$goal(int value);
    public double realmGet$percentage();
    public void realmSet$percentage(double value);
    public String realmGet$uids();
    public void realmSet$uids(String value);
}
