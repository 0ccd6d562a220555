/*
 * Declares a getter and setter for each of PhotoRankingEntry's eight fields, seven int and one
 * String displayName; the proxy class overrides methods with these signatures to read and write
 * the table's columns.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxyInterface {
    public int realmGet$rank();
    public void realmSet$rank(int value);
    public int realmGet$employeeNo();
    public void realmSet$employeeNo(int value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public int realmGet$photoCount();
    public void realmSet$photoCount(int value);
    public int realmGet$likeCount();
    public void realmSet$likeCount(int value);
    public int realmGet$measurementCount();
    public void realmSet$measurementCount(int value);
    public int realmGet$total();
    public void realmSet$total(int value);
    public int realmGet$prizeMoney();
    public void realmSet$prizeMoney(int value);
}
