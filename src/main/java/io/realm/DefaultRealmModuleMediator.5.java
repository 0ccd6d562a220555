/*
 * Maps the app's persistent model classes to and from the Realm schema for the io.realm runtime,
 * through a mediator that overrides three RealmProxyMediator hooks. One lookup turns a bare simple
 * class name such as "TaskEntry" into its Class object by a chain of exact string comparisons.
 * Another builds a new map from each of the same 61 classes to the expected object schema supplied
 * by that class's companion proxy. A third hands out one static set of model classes. The only
 * state kept between calls is that static set; the lookup and the map build depend on nothing but
 * their input and the proxy classes.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Static and final, so the reference is assigned once and one set object is shared by every
     * instance of the mediator and every call to getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    // Resolves a model class from its simple class name.
    @Override
    public Class<? extends RealmModel> g(String className) {
        // The inherited checkClassName runs before any comparison, so it sees every input,
        // including names that later match nothing and fall through to the exception at the end of
        // the chain.
        checkClassName(className);

        // Matching uses String.equals on the bare simple name, so it is exact and case-sensitive.
        // "TaskEntry" resolves, but "taskentry" or the qualified
        // "de.velnenia.scaffolding.app.database.TaskEntry" match no branch and reach the
        // exception. All 61 names are distinct, so branch order changes only how many comparisons
        // run: one for OversizesPositionEntry, 61 for TeamResourceEntry.
        if (className.equals("OversizesPositionEntry")) {
            // The class literal returned here lives in a ui package rather than the database
            // package. Lookup ignores packages entirely, so only the simple name has to be unique
            // across all branches.
            return de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry.class;
        } else if (className.equals("OversizesHeadEntry")) {
            return de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry.class;
        } else if (className.equals("TimeEventEntry")) {
            return de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry.class;
        } else if (className.equals("SecurityBoxStateEntry")) {
            return de.velnenia.scaffolding.app.database.SecurityBoxStateEntry.class;
        } else if (className.equals("ScaffoldEntry")) {
            return de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry.class;
        } else if (className.equals("MeasurementEntry")) {
            return de.velnenia.scaffolding.app.database.scaffolds.MeasurementEntry.class;
        } else if (className.equals("QuotationRequestEntry")) {
            return de.velnenia.scaffolding.app.database.QuotationRequestEntry.class;
        } else if (className.equals("ScoreboardDetailEntry")) {
            return de.velnenia.scaffolding.app.database.ScoreboardDetailEntry.class;
        } else if (className.equals("SecurityBoxEntry")) {
            return de.velnenia.scaffolding.app.database.SecurityBoxEntry.class;
        } else if (className.equals("WorkingOrderFilterEntry")) {
            return de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class;
        } else if (className.equals("PositionEntry")) {
            return de.velnenia.scaffolding.app.database.invoices.PositionEntry.class;
        } else if (className.equals("InvoiceEntry")) {
            return de.velnenia.scaffolding.app.database.invoices.InvoiceEntry.class;
        } else if (className.equals("TaxEntry")) {
            return de.velnenia.scaffolding.app.database.invoices.TaxEntry.class;
        } else if (className.equals("InvoiceMediaEntry")) {
            return de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry.class;
        } else if (className.equals("FeedbackCommentEntry")) {
            return de.velnenia.scaffolding.app.database.FeedbackCommentEntry.class;
        } else if (className.equals("DeliveryNoteEntry")) {
            return de.velnenia.scaffolding.app.database.DeliveryNoteEntry.class;
        } else if (className.equals("LabelEntry")) {
            return de.velnenia.scaffolding.app.database.labels.LabelEntry.class;
        } else if (className.equals("OAuthToken")) {
            return de.velnenia.scaffolding.app.database.OAuthToken.class;
        } else if (className.equals("VehicleInfoEntry")) {
            return de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry.class;
        } else if (className.equals("VehicleStateEntry")) {
            return de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry.class;
        } else if (className.equals("QuotationRequestFileEntry")) {
            return de.velnenia.scaffolding.app.database.QuotationRequestFileEntry.class;
        } else if (className.equals("FeedbackIssueEntry")) {
            return de.velnenia.scaffolding.app.database.FeedbackIssueEntry.class;
        } else if (className.equals("ProjectQrCodeEntry")) {
            return de.velnenia.scaffolding.app.database.ProjectQrCodeEntry.class;
        } else if (className.equals("ChatRoomEntry")) {
            return de.velnenia.scaffolding.app.database.ChatRoomEntry.class;
        } else if (className.equals("TimeTrackEvent")) {
            return de.velnenia.scaffolding.app.database.TimeTrackEvent.class;
        } else if (className.equals("SecurityAdviceEntry")) {
            return de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class;
        } else if (className.equals("ChatRoomMemberEntry")) {
            return de.velnenia.scaffolding.app.database.ChatRoomMemberEntry.class;
        } else if (className.equals("ProfilePictureEntry")) {
            return de.velnenia.scaffolding.app.database.ProfilePictureEntry.class;
        } else if (className.equals("WorkingOrderFileEntry")) {
            return de.velnenia.scaffolding.app.database.WorkingOrderFileEntry.class;
        } else if (className.equals("ScoreboardListEntry")) {
            return de.velnenia.scaffolding.app.database.ScoreboardListEntry.class;
        } else if (className.equals("CommentEntry")) {
            return de.velnenia.scaffolding.app.database.CommentEntry.class;
        } else if (className.equals("ClassificationInfoEntry")) {
            return de.velnenia.scaffolding.app.database.ClassificationInfoEntry.class;
        } else if (className.equals("PhotoEntry")) {
            return de.velnenia.scaffolding.app.database.PhotoEntry.class;
        } else if (className.equals("ResourceEntry")) {
            return de.velnenia.scaffolding.app.database.ResourceEntry.class;
        } else if (className.equals("WOColorIndicatorEntry")) {
            return de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorEntry.class;
        } else if (className.equals("EmployeeEntry")) {
            return de.velnenia.scaffolding.app.database.EmployeeEntry.class;
        } else if (className.equals("TaskEntry")) {
            return de.velnenia.scaffolding.app.database.TaskEntry.class;
        } else if (className.equals("TeamEntry")) {
            return de.velnenia.scaffolding.app.database.TeamEntry.class;
        } else if (className.equals("ContactEventEntry")) {
            return de.velnenia.scaffolding.app.database.ContactEventEntry.class;
        } else if (className.equals("LiveTickerEntry")) {
            return de.velnenia.scaffolding.app.database.LiveTickerEntry.class;
        } else if (className.equals("WorkingOrderEntry")) {
            return de.velnenia.scaffolding.app.database.WorkingOrderEntry.class;
        } else if (className.equals("ParticipantEntry")) {
            return de.velnenia.scaffolding.app.database.ParticipantEntry.class;
        } else if (className.equals("QrCodeEntry")) {
            return de.velnenia.scaffolding.app.database.QrCodeEntry.class;
        } else if (className.equals("PermissionGroup")) {
            return de.velnenia.scaffolding.app.database.PermissionGroup.class;
        } else if (className.equals("DocumentEntry")) {
            return de.velnenia.scaffolding.app.database.documentation.DocumentEntry.class;
        } else if (className.equals("DynamicDocumentationEntry")) {
            return de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry.class;
        } else if (className.equals("DynamicDocumentationSchemaEntry")) {
            return de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry.class;
        } else if (className.equals("PrintOptionEntry")) {
            return de.velnenia.scaffolding.app.database.documentation.PrintOptionEntry.class;
        } else if (className.equals("DynamicDocumentationTemplateEntry")) {
            return de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class;
        } else if (className.equals("PrincipalEntry")) {
            return de.velnenia.scaffolding.app.database.PrincipalEntry.class;
        } else if (className.equals("ContactPersonEntry")) {
            return de.velnenia.scaffolding.app.database.ContactPersonEntry.class;
        } else if (className.equals("PartnerRelationEntry")) {
            return de.velnenia.scaffolding.app.database.PartnerRelationEntry.class;
        } else if (className.equals("BusinessUnitEntry")) {
            return de.velnenia.scaffolding.app.database.BusinessUnitEntry.class;
        } else if (className.equals("ProjectEntry")) {
            return de.velnenia.scaffolding.app.database.ProjectEntry.class;
        } else if (className.equals("CustomerEntry")) {
            return de.velnenia.scaffolding.app.database.CustomerEntry.class;
        } else if (className.equals("DefaultDocumentChild")) {
            return de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocumentChild.class;
        } else if (className.equals("DefaultDocument")) {
            return de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument.class;
        } else if (className.equals("WorkflowAutomation")) {
            return de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomation.class;
        } else if (className.equals("PhotoRankingEntry")) {
            return de.velnenia.scaffolding.app.database.PhotoRankingEntry.class;
        } else if (className.equals("PerformanceIndicatorEntry")) {
            return de.velnenia.scaffolding.app.database.PerformanceIndicatorEntry.class;
        } else if (className.equals("TeamResourceEntry")) {
            return de.velnenia.scaffolding.app.database.TeamResourceEntry.class;
        } else {
            // Every unmatched name ends here, and the method throws the exception built by the
            // inherited getMissingProxyClassException instead of returning. As a result, a caller
            // either receives one of the 61 class literals above or an exception, never a null
            // class.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * A new HashMap is built on each call, so one caller's changes to its map do not reach later
     * callers. Keys are the model Class objects. Because HashMap does not keep insertion order,
     * iterating the result will not follow the order of the put calls below.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity argument, 61, equals the number of put calls that follow and the
        // number of classes the name lookup above can return.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(61);
        // Each value comes from a static method on the proxy class whose name is the model's fully
        // qualified name with dots replaced by underscores plus RealmProxy. For example,
        // de.velnenia.scaffolding.app.database.TaskEntry pairs with
        // de_velnenia_scaffolding_app_database_TaskEntryRealmProxy. All keys are distinct classes,
        // so no put overwrites an earlier one and the finished map holds 61 entries.
        infoMap.put(de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry.class, de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry.class, de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry.class, de_velnenia_scaffolding_app_ui_hoursoverview_model_TimeEventEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.SecurityBoxStateEntry.class, de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry.class, de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.scaffolds.MeasurementEntry.class, de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.QuotationRequestEntry.class, de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ScoreboardDetailEntry.class, de_velnenia_scaffolding_app_database_ScoreboardDetailEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.SecurityBoxEntry.class, de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class, de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.invoices.PositionEntry.class, de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.invoices.InvoiceEntry.class, de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.invoices.TaxEntry.class, de_velnenia_scaffolding_app_database_invoices_TaxEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry.class, de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.FeedbackCommentEntry.class, de_velnenia_scaffolding_app_database_FeedbackCommentEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.DeliveryNoteEntry.class, de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.labels.LabelEntry.class, de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.OAuthToken.class, de_velnenia_scaffolding_app_database_OAuthTokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry.class, de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry.class, de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.QuotationRequestFileEntry.class, de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.FeedbackIssueEntry.class, de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ProjectQrCodeEntry.class, de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ChatRoomEntry.class, de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.TimeTrackEvent.class, de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class, de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ChatRoomMemberEntry.class, de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ProfilePictureEntry.class, de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.WorkingOrderFileEntry.class, de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ScoreboardListEntry.class, de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.CommentEntry.class, de_velnenia_scaffolding_app_database_CommentEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ClassificationInfoEntry.class, de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.PhotoEntry.class, de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ResourceEntry.class, de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorEntry.class, de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.EmployeeEntry.class, de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.TaskEntry.class, de_velnenia_scaffolding_app_database_TaskEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.TeamEntry.class, de_velnenia_scaffolding_app_database_TeamEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ContactEventEntry.class, de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.LiveTickerEntry.class, de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.WorkingOrderEntry.class, de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ParticipantEntry.class, de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.QrCodeEntry.class, de_velnenia_scaffolding_app_database_QrCodeEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.PermissionGroup.class, de_velnenia_scaffolding_app_database_PermissionGroupRealmProxy.getExpectedObjectSchemaInfo());
        // The four documentation classes appear here in the same order as in the name lookup.
        // Across the whole method, the put order mirrors that chain one for one.
        infoMap.put(de.velnenia.scaffolding.app.database.documentation.DocumentEntry.class, de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry.class, de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry.class, de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.documentation.PrintOptionEntry.class, de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class, de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.PrincipalEntry.class, de_velnenia_scaffolding_app_database_PrincipalEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ContactPersonEntry.class, de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.PartnerRelationEntry.class, de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.BusinessUnitEntry.class, de_velnenia_scaffolding_app_database_BusinessUnitEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.ProjectEntry.class, de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.CustomerEntry.class, de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.getExpectedObjectSchemaInfo());
        // A model class added to the name chain but not put here would resolve by name yet have no
        // expected schema in this map. One put here without a matching branch would have a schema
        // but fail name lookup with the exception.
        infoMap.put(de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocumentChild.class, de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument.class, de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomation.class, de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.PhotoRankingEntry.class, de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.PerformanceIndicatorEntry.class, de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.velnenia.scaffolding.app.database.TeamResourceEntry.class, de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.getExpectedObjectSchemaInfo());
        // The map goes back as a plain HashMap with no read-only wrapper. Any entry a caller adds
        // or removes affects only the map from that call.
        return infoMap;
    }

    /**
     * Unlike the schema map, no collection is built here. Each call returns the same static field.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The field itself is returned, not a copy, so every caller holds a reference to one
        // shared object. If that set accepts changes, a change made through one caller's reference
        // would be seen by every later caller.
        return MODEL_CLASSES;
    }

}
