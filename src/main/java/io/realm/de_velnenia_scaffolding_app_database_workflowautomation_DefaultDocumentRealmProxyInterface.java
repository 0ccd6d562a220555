/*
 * Getter and setter pairs for a DefaultDocument record: a long schemaId, string id, title and
 * type, a boolean required flag, and a RealmList of DefaultDocumentChild entries held in children.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocumentChild;

public interface de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxyInterface {
    public long realmGet$schemaId();
    public void realmSet$schemaId(long value);
    public RealmList<DefaultDocumentChild> realmGet$children();
    public void realmSet$children(RealmList<DefaultDocumentChild> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public boolean realmGet$required();
    public void realmSet$required(boolean value);
}
