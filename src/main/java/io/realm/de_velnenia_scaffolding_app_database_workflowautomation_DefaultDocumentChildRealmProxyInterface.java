/*
 * Getter and setter pairs for a DefaultDocumentChild record: string id, title and type, a boolean
 * required flag, and a RealmList of reportedValues strings.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<String> realmGet$reportedValues();
    public void realmSet$reportedValues(RealmList<String> value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
}
