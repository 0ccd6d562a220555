/*
 * Makes an unmanaged copy of a stored Realm object by finding the object's model class and handing
 * the copy to that class's proxy type. The single method reads the class one level above the
 * object's runtime class and compares it with each model class in turn. On a match it calls that
 * proxy's static createDetachedCopy, passing a starting depth of 0 along with the caller's depth
 * limit and cache map. The result is checked against the model class and returned as the caller's
 * generic type. A class with no branch ends in an exception built by the base mediator.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Extends the base mediator and fills in its copy step with a fixed dispatch over 61 model
 * classes. The class declares no fields, so each call depends only on its arguments and can be
 * made in any order.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the copy built by the matched proxy, never null. Precondition: the direct superclass
     * of realmObject's runtime class must be one of the listed model classes, or the final branch
     * throws. maxDepth and cache are passed unchanged to the proxy, so the caller controls how
     * deep the copy goes and which objects are already copied. A caller that copies several
     * objects can share one map across calls. Adding a model class means adding a branch here with
     * the matching proxy type, or copies of that class throw.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Proxy instances subclass the model class, so the superclass is the model class itself
        Class clazz = realmObject.getClass().getSuperclass();
        // Each test uses equals on Class objects, so the match is exact. An instance of a subclass
        // of OversizesPositionEntry would not take this branch; it would take a branch only if its
        // own class were listed. The tests run in order, so a class later in the chain is compared
        // more times before it matches.
        if (clazz.equals(OversizesPositionEntry.class)) {
            // Shape shared by every branch. The argument is cast down to the model type the
            // proxy's static method expects. The depth argument is 0 because realmObject is the
            // root of the copy. clazz.cast checks at runtime that the result is an
            // OversizesPositionEntry, and (E) narrows the Object that the raw Class returns.
            return (E) clazz.cast(de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.createDetachedCopy((OversizesPositionEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OversizesHeadEntry.class)) {
            // OversizesHeadEntry and OversizesPositionEntry are separate classes with separate
            // proxies. Copying one follows its own proxy, and any link to the other is left to
            // that proxy and the shared cache.
            return (E) clazz.cast(de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy.createDetachedCopy((OversizesHeadEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimeEventEntry.class)) {
            // TimeEventEntry sits in a UI package, but the mediator handles it like any other
            // model. Only the Class identity matters here, not where the class is declared.
            return (E) clazz.cast(de_velnenia_scaffolding_app_ui_hoursoverview_model_TimeEventEntryRealmProxy.createDetachedCopy((TimeEventEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SecurityBoxStateEntry.class)) {
            // Example trace: a managed SecurityBoxStateEntry fails the three earlier tests,
            // matches here, and is copied with depth 0 and the caller's maxDepth.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.createDetachedCopy((SecurityBoxStateEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScaffoldEntry.class)) {
            // Classes in sub-packages such as scaffolds follow the same naming rule. The proxy
            // name is the model's fully qualified name with dots replaced by underscores, plus
            // RealmProxy.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy.createDetachedCopy((ScaffoldEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MeasurementEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.createDetachedCopy((MeasurementEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuotationRequestEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy.createDetachedCopy((QuotationRequestEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScoreboardDetailEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ScoreboardDetailEntryRealmProxy.createDetachedCopy((ScoreboardDetailEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SecurityBoxEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy.createDetachedCopy((SecurityBoxEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy.createDetachedCopy((WorkingOrderFilterEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PositionEntry.class)) {
            // PositionEntry here is the invoices class. It differs from OversizesPositionEntry in
            // the first branch because the two Class objects are distinct, so similar simple names
            // never collide.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.createDetachedCopy((PositionEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InvoiceEntry.class)) {
            // InvoiceEntry, TaxEntry and InvoiceMediaEntry each have their own branch. An invoice
            // and the tax or media objects it reaches are copied by separate proxies, with the one
            // cache map passed through.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy.createDetachedCopy((InvoiceEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaxEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_invoices_TaxEntryRealmProxy.createDetachedCopy((TaxEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InvoiceMediaEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.createDetachedCopy((InvoiceMediaEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedbackCommentEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_FeedbackCommentEntryRealmProxy.createDetachedCopy((FeedbackCommentEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryNoteEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy.createDetachedCopy((DeliveryNoteEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LabelEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.createDetachedCopy((LabelEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OAuthToken.class)) {
            // OAuthToken is treated the same as the other models. Its detached copy is a plain
            // object that this method does not link back to the stored one.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_OAuthTokenRealmProxy.createDetachedCopy((OAuthToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleInfoEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.createDetachedCopy((VehicleInfoEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VehicleStateEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy.createDetachedCopy((VehicleStateEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuotationRequestFileEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy.createDetachedCopy((QuotationRequestFileEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedbackIssueEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy.createDetachedCopy((FeedbackIssueEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectQrCodeEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.createDetachedCopy((ProjectQrCodeEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatRoomEntry.class)) {
            // Example trace: a managed ChatRoomEntry has the runtime class
            // de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy, whose superclass is
            // ChatRoomEntry. The 23 earlier tests fail, this one matches, and the copy is cast
            // back to ChatRoomEntry.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy.createDetachedCopy((ChatRoomEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TimeTrackEvent.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy.createDetachedCopy((TimeTrackEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SecurityAdviceEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy.createDetachedCopy((SecurityAdviceEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatRoomMemberEntry.class)) {
            // ChatRoomMemberEntry is separate from ChatRoomEntry. An object of either class must
            // be matched by its own branch, even when one is reached through the other.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.createDetachedCopy((ChatRoomMemberEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfilePictureEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy.createDetachedCopy((ProfilePictureEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkingOrderFileEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy.createDetachedCopy((WorkingOrderFileEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScoreboardListEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy.createDetachedCopy((ScoreboardListEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommentEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_CommentEntryRealmProxy.createDetachedCopy((CommentEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ClassificationInfoEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.createDetachedCopy((ClassificationInfoEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PhotoEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.createDetachedCopy((PhotoEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ResourceEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy.createDetachedCopy((ResourceEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WOColorIndicatorEntry.class)) {
            // Short class names such as WOColorIndicatorEntry are used exactly as declared. The
            // proxy name still follows the package-plus-underscore rule.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy.createDetachedCopy((WOColorIndicatorEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmployeeEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy.createDetachedCopy((EmployeeEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaskEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_TaskEntryRealmProxy.createDetachedCopy((TaskEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TeamEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_TeamEntryRealmProxy.createDetachedCopy((TeamEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContactEventEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy.createDetachedCopy((ContactEventEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LiveTickerEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.createDetachedCopy((LiveTickerEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkingOrderEntry.class)) {
            // WorkingOrderEntry comes well down the chain, so every copy of one first fails the
            // earlier equals tests. The extra cost is one Class comparison per earlier branch.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy.createDetachedCopy((WorkingOrderEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ParticipantEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.createDetachedCopy((ParticipantEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QrCodeEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_QrCodeEntryRealmProxy.createDetachedCopy((QrCodeEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PermissionGroup.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_PermissionGroupRealmProxy.createDetachedCopy((PermissionGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DocumentEntry.class)) {
            // The documentation package contributes five branches, this one and the next four.
            // Each class maps to its own proxy, so a schema, template or print option is never
            // copied through the document's proxy.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.createDetachedCopy((DocumentEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicDocumentationEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.createDetachedCopy((DynamicDocumentationEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy.createDetachedCopy((DynamicDocumentationSchemaEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PrintOptionEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.createDetachedCopy((PrintOptionEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy.createDetachedCopy((DynamicDocumentationTemplateEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PrincipalEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_PrincipalEntryRealmProxy.createDetachedCopy((PrincipalEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContactPersonEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy.createDetachedCopy((ContactPersonEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PartnerRelationEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.createDetachedCopy((PartnerRelationEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BusinessUnitEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_BusinessUnitEntryRealmProxy.createDetachedCopy((BusinessUnitEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectEntry.class)) {
            // Reordering branches does not change which proxy is chosen, because each test is an
            // exact class match. Order only changes how many comparisons run before a match.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy.createDetachedCopy((ProjectEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.createDetachedCopy((CustomerEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DefaultDocumentChild.class)) {
            // DefaultDocumentChild is tested before DefaultDocument. Because equals is exact, this
            // order cannot send one class to the other's proxy.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.createDetachedCopy((DefaultDocumentChild) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DefaultDocument.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy.createDetachedCopy((DefaultDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkflowAutomation.class)) {
            // WorkflowAutomation is the third class from the workflowautomation package. It
            // follows the same depth-0 root copy as the others.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy.createDetachedCopy((WorkflowAutomation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PhotoRankingEntry.class)) {
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy.createDetachedCopy((PhotoRankingEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
            // PerformanceIndicatorEntry is the last class handled by an else-if. Any class not
            // matched so far falls through to the final block.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy.createDetachedCopy((PerformanceIndicatorEntry) realmObject, 0, maxDepth, cache));
        } else {
            // The last known class, TeamResourceEntry, is tested in a negated form so that the
            // unmatched case exits first. Every other class, including null-free but unlisted
            // model types, reaches the throw.
            if (!clazz.equals(TeamResourceEntry.class)) {
                // The base mediator helper builds the exception for the unmatched class, and this
                // line throws it. The method therefore never returns without a copy, and callers
                // get an exception rather than null for an unknown class.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // Reached only when clazz is TeamResourceEntry, so the downcast of realmObject matches
            // its runtime type. The returned copy is checked and cast like every other branch.
            return (E) clazz.cast(de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.createDetachedCopy((TeamResourceEntry) realmObject, 0, maxDepth, cache));
        }
    }

}
