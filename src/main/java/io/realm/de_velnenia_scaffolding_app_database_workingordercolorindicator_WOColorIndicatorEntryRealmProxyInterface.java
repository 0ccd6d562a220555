/*
 * Declares the getter and setter pairs for id, sortOrder, colorCode and logic. The proxy class in
 * io.realm overrides methods with exactly these signatures.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public String realmGet$colorCode();
    public void realmSet$colorCode(String value);
    public RealmList<String> realmGet$logic();
    public void realmSet$logic(RealmList<String> value);
}
