/*
 * Declares getter and setter pairs for seven fields: id, type, _nameDE and _nameEN as String, and
 * _valuesDE, _valuesEN and logic as RealmList<String>. They follow the same realmGet$ and
 * realmSet$ naming as the color indicator interface.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$_nameDE();
    public void realmSet$_nameDE(String value);
    public String realmGet$_nameEN();
    public void realmSet$_nameEN(String value);
    public RealmList<String> realmGet$_valuesDE();
    public void realmSet$_valuesDE(RealmList<String> value);
    public RealmList<String> realmGet$_valuesEN();
    public void realmSet$_valuesEN(RealmList<String> value);
    public RealmList<String> realmGet$logic();
    public void realmSet$logic(RealmList<String> value);
}
