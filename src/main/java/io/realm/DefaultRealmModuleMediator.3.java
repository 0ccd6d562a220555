/*
 * Resolves a model class to its column info by testing it against 61 model classes in a fixed
 * if-else chain and handing the given schema info to the matching proxy class's static method.
 * Each branch compares with Class.equals, which for Class objects means the very same class, so
 * the first exact match returns at once and later tests are skipped. The argument goes to
 * RealmProxyMediator.a before the chain, and a class that matches no branch ends in the throw at
 * the bottom. No fields or shared state are kept; each call works only from its two arguments.
 */
package io.realm;

import de.velnenia.scaffolding.app.database.BusinessUnitEntry;
import de.velnenia.scaffolding.app.database.ChatRoomEntry;
import de.velnenia.scaffolding.app.database.ChatRoomMemberEntry;
import de.velnenia.scaffolding.app.database.ClassificationInfoEntry;
import de.velnenia.scaffolding.app.database.CommentEntry;
import de.velnenia.scaffolding.app.database.ContactEventEntry;
import de.velnenia.scaffolding.app.database.ContactPersonEntry;
import de.velnenia.scaffolding.app.database.CustomerEntry;
import de.velnenia.scaffolding.app.database.DeliveryNoteEntry;
import de.velnenia.scaffolding.app.database.EmployeeEntry;
import de.velnenia.scaffolding.app.database.FeedbackCommentEntry;
import de.velnenia.scaffolding.app.database.FeedbackIssueEntry;
import de.velnenia.scaffolding.app.database.LiveTickerEntry;
import de.velnenia.scaffolding.app.database.OAuthToken;
import de.velnenia.scaffolding.app.database.ParticipantEntry;
import de.velnenia.scaffolding.app.database.PartnerRelationEntry;
import de.velnenia.scaffolding.app.database.PerformanceIndicatorEntry;
import de.velnenia.scaffolding.app.database.PermissionGroup;
import de.velnenia.scaffolding.app.database.PhotoEntry;
import de.velnenia.scaffolding.app.database.PhotoRankingEntry;
import de.velnenia.scaffolding.app.database.PrincipalEntry;
import de.velnenia.scaffolding.app.database.ProfilePictureEntry;
import de.velnenia.scaffolding.app.database.ProjectEntry;
import de.velnenia.scaffolding.app.database.ProjectQrCodeEntry;
import de.velnenia.scaffolding.app.database.QrCodeEntry;
import de.velnenia.scaffolding.app.database.QuotationRequestEntry;
import de.velnenia.scaffolding.app.database.QuotationRequestFileEntry;
import de.velnenia.scaffolding.app.database.ResourceEntry;
import de.velnenia.scaffolding.app.database.ScoreboardDetailEntry;
import de.velnenia.scaffolding.app.database.ScoreboardListEntry;
import de.velnenia.scaffolding.app.database.SecurityAdviceEntry;
import de.velnenia.scaffolding.app.database.SecurityBoxEntry;
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry;
import de.velnenia.scaffolding.app.database.TaskEntry;
import de.velnenia.scaffolding.app.database.TeamEntry;
import de.velnenia.scaffolding.app.database.TeamResourceEntry;
import de.velnenia.scaffolding.app.database.TimeTrackEvent;
import de.velnenia.scaffolding.app.database.WorkingOrderEntry;
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry;
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry;
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry;
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry;
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry;
import de.velnenia.scaffolding.app.database.documentation.PrintOptionEntry;
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry;
import de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry;
import de.velnenia.scaffolding.app.database.invoices.PositionEntry;
import de.velnenia.scaffolding.app.database.invoices.TaxEntry;
import de.velnenia.scaffolding.app.database.labels.LabelEntry;
import de.velnenia.scaffolding.app.database.scaffolds.MeasurementEntry;
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry;
import de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry;
import de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry;
import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument;
import de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocumentChild;
import de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomation;
import de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorEntry;
import de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry;
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry;
import de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry;
import de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Realm module mediator that overrides one method of RealmProxyMediator. The model classes it
 * accepts are exactly those named in the chain inside d, so a model class left out of that chain
 * has no route to its column info here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Builds the column info of the given model class from the schema info.
    @Override
    public ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Called with the class before any comparison, so it runs for every input, matched or not.
        // A null clazz would throw NullPointerException at the first equals test below unless this
        // call ends the method first.
        RealmProxyMediator.a(clazz);

        // Branches are tested top to bottom and each one returns, so a class is compared only
        // until its first match. The test is exact equality, so a subclass of a listed model, or
        // any unlisted class, fails every branch and reaches the throw. The order of branches
        // therefore changes only how many tests run, never which branch wins.
        if (clazz.equals(OversizesPositionEntry.class)) {
            // Each proxy's name is the model's package path with dots turned into underscores,
            // then the simple class name and RealmProxy. For example, OversizesPositionEntry in
            // de.velnenia.scaffolding.app.ui.measurements maps to
            // de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.
            // schemaInfo is passed to it unchanged.
            return de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(OversizesHeadEntry.class)) {
            return de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(TimeEventEntry.class)) {
            // TimeEventEntry sits in a ui package rather than the database package, yet it is
            // dispatched the same way. Its proxy exposes h rather than g, so the method to call
            // differs per proxy and must be taken from that proxy when a branch is added.
            return de_velnenia_scaffolding_app_ui_hoursoverview_model_TimeEventEntryRealmProxy.h(schemaInfo);
        } else if (clazz.equals(SecurityBoxStateEntry.class)) {
            return de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ScaffoldEntry.class)) {
            // ScaffoldEntry's proxy is reached through j. The letter comes from that proxy class
            // as it stands, so a neighbouring branch cannot serve as a template for it.
            return de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy.j(schemaInfo);
        } else if (clazz.equals(MeasurementEntry.class)) {
            return de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(QuotationRequestEntry.class)) {
            return de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ScoreboardDetailEntry.class)) {
            return de_velnenia_scaffolding_app_database_ScoreboardDetailEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(SecurityBoxEntry.class)) {
            return de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
            return de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(PositionEntry.class)) {
            return de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(InvoiceEntry.class)) {
            // InvoiceEntry uses i, while PositionEntry, TaxEntry and InvoiceMediaEntry in the same
            // invoices package use g. This shows the method name follows the proxy, not the
            // package.
            return de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy.i(schemaInfo);
        } else if (clazz.equals(TaxEntry.class)) {
            return de_velnenia_scaffolding_app_database_invoices_TaxEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(InvoiceMediaEntry.class)) {
            return de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(FeedbackCommentEntry.class)) {
            return de_velnenia_scaffolding_app_database_FeedbackCommentEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(DeliveryNoteEntry.class)) {
            return de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(LabelEntry.class)) {
            return de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(OAuthToken.class)) {
            return de_velnenia_scaffolding_app_database_OAuthTokenRealmProxy.g(schemaInfo);
        } else if (clazz.equals(VehicleInfoEntry.class)) {
            return de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(VehicleStateEntry.class)) {
            // VehicleStateEntry's proxy is called through h, while VehicleInfoEntry's, one branch
            // above, uses g.
            return de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy.h(schemaInfo);
        } else if (clazz.equals(QuotationRequestFileEntry.class)) {
            return de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(FeedbackIssueEntry.class)) {
            return de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ProjectQrCodeEntry.class)) {
            return de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ChatRoomEntry.class)) {
            return de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(TimeTrackEvent.class)) {
            // TimeTrackEvent is a different class from TimeEventEntry near the top of the chain.
            // The two share no branch and resolve to separate proxies.
            return de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy.h(schemaInfo);
        } else if (clazz.equals(SecurityAdviceEntry.class)) {
            return de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ChatRoomMemberEntry.class)) {
            return de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ProfilePictureEntry.class)) {
            return de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy.h(schemaInfo);
        } else if (clazz.equals(WorkingOrderFileEntry.class)) {
            return de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy.h(schemaInfo);
        } else if (clazz.equals(ScoreboardListEntry.class)) {
            return de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(CommentEntry.class)) {
            return de_velnenia_scaffolding_app_database_CommentEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ClassificationInfoEntry.class)) {
            return de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(PhotoEntry.class)) {
            return de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ResourceEntry.class)) {
            return de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(WOColorIndicatorEntry.class)) {
            return de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(EmployeeEntry.class)) {
            return de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(TaskEntry.class)) {
            return de_velnenia_scaffolding_app_database_TaskEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(TeamEntry.class)) {
            // Worked trace: for TeamEntry.class the tests from OversizesPositionEntry through
            // TaskEntry fail, 37 in all, and the 38th succeeds. It returns the result of l on
            // TeamEntry's proxy, called with the same schemaInfo.
            return de_velnenia_scaffolding_app_database_TeamEntryRealmProxy.l(schemaInfo);
        } else if (clazz.equals(ContactEventEntry.class)) {
            // ContactEventEntry's proxy is called through n, and no other branch here uses that
            // letter.
            return de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy.n(schemaInfo);
        } else if (clazz.equals(LiveTickerEntry.class)) {
            return de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.i(schemaInfo);
        } else if (clazz.equals(WorkingOrderEntry.class)) {
            return de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy.j(schemaInfo);
        } else if (clazz.equals(ParticipantEntry.class)) {
            return de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(QrCodeEntry.class)) {
            return de_velnenia_scaffolding_app_database_QrCodeEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(PermissionGroup.class)) {
            return de_velnenia_scaffolding_app_database_PermissionGroupRealmProxy.g(schemaInfo);
        } else if (clazz.equals(DocumentEntry.class)) {
            // The documentation models live in their own package, so their proxies carry the
            // documentation segment, as in
            // de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.
            return de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(DynamicDocumentationEntry.class)) {
            return de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.h(schemaInfo);
        } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
            return de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(PrintOptionEntry.class)) {
            return de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
            return de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(PrincipalEntry.class)) {
            return de_velnenia_scaffolding_app_database_PrincipalEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ContactPersonEntry.class)) {
            return de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(PartnerRelationEntry.class)) {
            return de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(BusinessUnitEntry.class)) {
            return de_velnenia_scaffolding_app_database_BusinessUnitEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(ProjectEntry.class)) {
            return de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy.j(schemaInfo);
        } else if (clazz.equals(CustomerEntry.class)) {
            return de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(DefaultDocumentChild.class)) {
            return de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.g(schemaInfo);
        } else if (clazz.equals(DefaultDocument.class)) {
            return de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy.g(schemaInfo);
        } else if (clazz.equals(WorkflowAutomation.class)) {
            return de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy.g(schemaInfo);
        } else if (clazz.equals(PhotoRankingEntry.class)) {
            return de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
            return de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy.g(schemaInfo);
        } else if (clazz.equals(TeamResourceEntry.class)) {
            // TeamResourceEntry is the 61st and last branch, so it takes the most comparisons. A
            // new model class needs its own branch added to this chain, or it falls through to the
            // throw below.
            return de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.g(schemaInfo);
        }
        // Reached only when none of the 61 tests matched. i builds the exception from clazz, and
        // since the statement is a throw, i must return a Throwable. Nothing is returned for an
        // unknown class.
        throw RealmProxyMediator.i(clazz);
    }

}
