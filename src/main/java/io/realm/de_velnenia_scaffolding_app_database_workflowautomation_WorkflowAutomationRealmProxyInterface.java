/*
 * Accessor contract for WorkflowAutomation's id, _trigger, finishRelatedWo and
 * createDefaultDocuments; createDetachedCopy copies values through it into unmanaged objects.
 */
package io.realm;

public interface de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$_trigger();
    public void realmSet$_trigger(String value);
    public RealmList<String> realmGet$createDefaultDocuments();
    public void realmSet$createDefaultDocuments(RealmList<String> value);
    public boolean realmGet$finishRelatedWo();
    public void realmSet$finishRelatedWo(boolean value);
}
