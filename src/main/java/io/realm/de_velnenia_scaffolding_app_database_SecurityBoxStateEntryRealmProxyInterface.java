/*
 * Declares thirteen accessor pairs for SecurityBoxStateEntry: six int properties including id and
 * boxId, four Strings including timestamp and value, and three booleans, active, executed and
 * synced.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * boxId has the int type of SecurityBoxEntry's id, while employeePnr here is an int although
     * SecurityBoxEntry's creatorPnr is a long.
     */
    public int realmGet$boxId();
    public void realmSet$boxId(int value);
    public String realmGet$origin();
    public void realmSet$origin(String value);
    public String realmGet$targetType();
    public void realmSet$targetType(String value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$employeePnr();
    public void realmSet$employeePnr(int value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public int realmGet$requestId();
    public void realmSet$requestId(int value);
    public int realmGet$partner();
    public void realmSet$partner(int value);
    public boolean realmGet$executed();
    public void realmSet$executed(boolean value);
    public boolean realmGet$synced();
    public void realmSet$synced(boolean value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
