/*
 * Hands a Realm model object to a static method on the generated proxy class for its exact model
 * type, and returns the long that method gives back. The single method q first works out the
 * runtime class to test against. It then walks an if/else chain of exact Class.equals comparisons,
 * casts the object to the matched model type, and forwards the realm and cache map unchanged. The
 * mediator keeps no state of its own; anything carried between calls lives in the cache map the
 * caller supplies. A class that matches no branch ends in the exception built by
 * RealmProxyMediator.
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
 * The classes this mediator can dispatch are exactly those with an equals branch in q. Adding a
 * model therefore means adding its import, a new branch, and a call to the matching proxy's static
 * method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Routes a model to the static method of its proxy class; a proxy instance resolves to its model class.
    @Override
    public long q(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // For a plain ScaffoldEntry the runtime class is used as it is. For a proxy whose class
        // extends ScaffoldEntry, getSuperclass yields ScaffoldEntry.class, so both reach the same
        // branch. Only one level is climbed, so a proxy class must extend its model class
        // directly, or it matches nothing. A null object fails here with a NullPointerException
        // from getClass, because instanceof is false for null.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals rather than isAssignableFrom. A plain, non-proxy subclass of a
        // listed model therefore matches no branch and falls through to the final exception. Each
        // cast repeats the class just tested, so it cannot throw ClassCastException; a proxy is an
        // instance of its superclass and casts the same way. Branches are tried top to bottom, so
        // a class near the end pays for every comparison above it.
        if (clazz.equals(OversizesPositionEntry.class)) {
            // The realm and cache are passed on unchanged. q itself neither reads nor writes the
            // map, so its contents between calls depend on the proxy methods and on the caller.
            return de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.l(realm, (OversizesPositionEntry) object, cache);
        } else if (clazz.equals(OversizesHeadEntry.class)) {
            return de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy.l(realm, (OversizesHeadEntry) object, cache);
        } else if (clazz.equals(TimeEventEntry.class)) {
            // The static method name differs by proxy: n here, l in the two branches above. A new
            // branch must call the name its own proxy declares rather than copying a neighbouring
            // line.
            return de_velnenia_scaffolding_app_ui_hoursoverview_model_TimeEventEntryRealmProxy.n(realm, (TimeEventEntry) object, cache);
        } else if (clazz.equals(SecurityBoxStateEntry.class)) {
            return de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.l(realm, (SecurityBoxStateEntry) object, cache);
        } else if (clazz.equals(ScaffoldEntry.class)) {
            // The long returned by r goes straight back to q's caller, with no check or adjustment
            // in between.
            return de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy.r(realm, (ScaffoldEntry) object, cache);
        } else if (clazz.equals(MeasurementEntry.class)) {
            // MeasurementEntry and ScaffoldEntry share the scaffolds package, yet their proxies
            // are called through different methods, l versus r. The package gives no hint about
            // which name applies.
            return de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.l(realm, (MeasurementEntry) object, cache);
        } else if (clazz.equals(QuotationRequestEntry.class)) {
            return de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy.l(realm, (QuotationRequestEntry) object, cache);
        } else if (clazz.equals(ScoreboardDetailEntry.class)) {
            return de_velnenia_scaffolding_app_database_ScoreboardDetailEntryRealmProxy.l(realm, (ScoreboardDetailEntry) object, cache);
        } else if (clazz.equals(SecurityBoxEntry.class)) {
            return de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy.l(realm, (SecurityBoxEntry) object, cache);
        } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
            // Every branch follows one naming pattern for proxy classes: the model's package and
            // simple name joined with underscores, followed by RealmProxy. For
            // WorkingOrderFilterEntry in database.workingorderfilter, that gives the class name
            // used on this line.
            return de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy.l(realm, (WorkingOrderFilterEntry) object, cache);
        } else if (clazz.equals(PositionEntry.class)) {
            // Because every test is an exact match on a distinct class, the order of the branches
            // affects only how many comparisons run, not which branch is chosen, as long as each
            // class appears once.
            return de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.l(realm, (PositionEntry) object, cache);
        } else if (clazz.equals(InvoiceEntry.class)) {
            // InvoiceEntry is reached through o while its invoice neighbours use l. The choice is
            // per proxy class, not per package.
            return de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy.o(realm, (InvoiceEntry) object, cache);
        } else if (clazz.equals(TaxEntry.class)) {
            return de_velnenia_scaffolding_app_database_invoices_TaxEntryRealmProxy.l(realm, (TaxEntry) object, cache);
        } else if (clazz.equals(InvoiceMediaEntry.class)) {
            return de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.l(realm, (InvoiceMediaEntry) object, cache);
        } else if (clazz.equals(FeedbackCommentEntry.class)) {
            return de_velnenia_scaffolding_app_database_FeedbackCommentEntryRealmProxy.l(realm, (FeedbackCommentEntry) object, cache);
        } else if (clazz.equals(DeliveryNoteEntry.class)) {
            return de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy.l(realm, (DeliveryNoteEntry) object, cache);
        } else if (clazz.equals(LabelEntry.class)) {
            return de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.l(realm, (LabelEntry) object, cache);
        } else if (clazz.equals(OAuthToken.class)) {
            // Model classes without the Entry suffix, such as OAuthToken, follow the same proxy
            // naming pattern, built from the simple name exactly as it stands.
            return de_velnenia_scaffolding_app_database_OAuthTokenRealmProxy.l(realm, (OAuthToken) object, cache);
        } else if (clazz.equals(VehicleInfoEntry.class)) {
            return de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.l(realm, (VehicleInfoEntry) object, cache);
        } else if (clazz.equals(VehicleStateEntry.class)) {
            // Even within the vehicles package the names differ: VehicleStateEntry uses n while
            // VehicleInfoEntry just above uses l.
            return de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy.n(realm, (VehicleStateEntry) object, cache);
        } else if (clazz.equals(QuotationRequestFileEntry.class)) {
            return de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy.l(realm, (QuotationRequestFileEntry) object, cache);
        } else if (clazz.equals(FeedbackIssueEntry.class)) {
            return de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy.l(realm, (FeedbackIssueEntry) object, cache);
        } else if (clazz.equals(ProjectQrCodeEntry.class)) {
            return de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.l(realm, (ProjectQrCodeEntry) object, cache);
        } else if (clazz.equals(ChatRoomEntry.class)) {
            return de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy.l(realm, (ChatRoomEntry) object, cache);
        } else if (clazz.equals(TimeTrackEvent.class)) {
            // TimeTrackEvent and TimeEventEntry are separate classes in different packages, each
            // with its own branch. Each cast targets its own type, so an object of one is never
            // routed through the other's proxy.
            return de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy.n(realm, (TimeTrackEvent) object, cache);
        } else if (clazz.equals(SecurityAdviceEntry.class)) {
            return de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy.l(realm, (SecurityAdviceEntry) object, cache);
        } else if (clazz.equals(ChatRoomMemberEntry.class)) {
            return de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.l(realm, (ChatRoomMemberEntry) object, cache);
        } else if (clazz.equals(ProfilePictureEntry.class)) {
            return de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy.n(realm, (ProfilePictureEntry) object, cache);
        } else if (clazz.equals(WorkingOrderFileEntry.class)) {
            // WorkingOrderFileEntry uses n while WorkingOrderEntry further down uses r. Related
            // model names do not share proxy entry points.
            return de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy.n(realm, (WorkingOrderFileEntry) object, cache);
        } else if (clazz.equals(ScoreboardListEntry.class)) {
            return de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy.l(realm, (ScoreboardListEntry) object, cache);
        } else if (clazz.equals(CommentEntry.class)) {
            return de_velnenia_scaffolding_app_database_CommentEntryRealmProxy.l(realm, (CommentEntry) object, cache);
        } else if (clazz.equals(ClassificationInfoEntry.class)) {
            return de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.l(realm, (ClassificationInfoEntry) object, cache);
        } else if (clazz.equals(PhotoEntry.class)) {
            return de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.l(realm, (PhotoEntry) object, cache);
        } else if (clazz.equals(ResourceEntry.class)) {
            return de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy.l(realm, (ResourceEntry) object, cache);
        } else if (clazz.equals(WOColorIndicatorEntry.class)) {
            return de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy.l(realm, (WOColorIndicatorEntry) object, cache);
        } else if (clazz.equals(EmployeeEntry.class)) {
            return de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy.l(realm, (EmployeeEntry) object, cache);
        } else if (clazz.equals(TaskEntry.class)) {
            return de_velnenia_scaffolding_app_database_TaskEntryRealmProxy.l(realm, (TaskEntry) object, cache);
        } else if (clazz.equals(TeamEntry.class)) {
            // The compiler checks that TeamEntry's proxy declares a static t accepting (Realm,
            // TeamEntry, Map) and returning something assignable to long. A name the proxy does
            // not declare with that signature fails the build rather than misrouting at runtime.
            return de_velnenia_scaffolding_app_database_TeamEntryRealmProxy.t(realm, (TeamEntry) object, cache);
        } else if (clazz.equals(ContactEventEntry.class)) {
            // ContactEventEntry is the only branch here calling u, which again shows the method
            // letter must be read from each proxy, not assumed.
            return de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy.u(realm, (ContactEventEntry) object, cache);
        } else if (clazz.equals(LiveTickerEntry.class)) {
            return de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.o(realm, (LiveTickerEntry) object, cache);
        } else if (clazz.equals(WorkingOrderEntry.class)) {
            // WorkingOrderEntry goes through r, the same name used for ScaffoldEntry and
            // ProjectEntry, but each call resolves to the static method of its own proxy class.
            return de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy.r(realm, (WorkingOrderEntry) object, cache);
        } else if (clazz.equals(ParticipantEntry.class)) {
            return de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.l(realm, (ParticipantEntry) object, cache);
        } else if (clazz.equals(QrCodeEntry.class)) {
            return de_velnenia_scaffolding_app_database_QrCodeEntryRealmProxy.l(realm, (QrCodeEntry) object, cache);
        } else if (clazz.equals(PermissionGroup.class)) {
            return de_velnenia_scaffolding_app_database_PermissionGroupRealmProxy.l(realm, (PermissionGroup) object, cache);
        } else if (clazz.equals(DocumentEntry.class)) {
            return de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.l(realm, (DocumentEntry) object, cache);
        } else if (clazz.equals(DynamicDocumentationEntry.class)) {
            // Within the documentation package only DynamicDocumentationEntry uses n; its schema,
            // template, document and print option siblings use l.
            return de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.n(realm, (DynamicDocumentationEntry) object, cache);
        } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
            return de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy.l(realm, (DynamicDocumentationSchemaEntry) object, cache);
        } else if (clazz.equals(PrintOptionEntry.class)) {
            return de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.l(realm, (PrintOptionEntry) object, cache);
        } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
            return de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy.l(realm, (DynamicDocumentationTemplateEntry) object, cache);
        } else if (clazz.equals(PrincipalEntry.class)) {
            return de_velnenia_scaffolding_app_database_PrincipalEntryRealmProxy.l(realm, (PrincipalEntry) object, cache);
        } else if (clazz.equals(ContactPersonEntry.class)) {
            return de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy.l(realm, (ContactPersonEntry) object, cache);
        } else if (clazz.equals(PartnerRelationEntry.class)) {
            return de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.l(realm, (PartnerRelationEntry) object, cache);
        } else if (clazz.equals(BusinessUnitEntry.class)) {
            return de_velnenia_scaffolding_app_database_BusinessUnitEntryRealmProxy.l(realm, (BusinessUnitEntry) object, cache);
        } else if (clazz.equals(ProjectEntry.class)) {
            // ProjectEntry and ProjectQrCodeEntry are distinct classes with separate branches. The
            // exact equals test keeps one from being taken for the other despite the shared name
            // prefix.
            return de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy.r(realm, (ProjectEntry) object, cache);
        } else if (clazz.equals(CustomerEntry.class)) {
            return de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.l(realm, (CustomerEntry) object, cache);
        } else if (clazz.equals(DefaultDocumentChild.class)) {
            // DefaultDocumentChild is tested before DefaultDocument. With exact matching on
            // distinct classes, swapping these two branches would not change routing.
            return de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.l(realm, (DefaultDocumentChild) object, cache);
        } else if (clazz.equals(DefaultDocument.class)) {
            return de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy.l(realm, (DefaultDocument) object, cache);
        } else if (clazz.equals(WorkflowAutomation.class)) {
            return de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy.l(realm, (WorkflowAutomation) object, cache);
        } else if (clazz.equals(PhotoRankingEntry.class)) {
            return de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy.l(realm, (PhotoRankingEntry) object, cache);
        } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
            return de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy.l(realm, (PerformanceIndicatorEntry) object, cache);
        } else if (clazz.equals(TeamResourceEntry.class)) {
            // TeamResourceEntry is the last listed model. A further model should be added as
            // another else-if above the final else so the exception stays the only fallback.
            return de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.l(realm, (TeamResourceEntry) object, cache);
        } else {
            // This branch is reached for any class without a branch, such as a model not listed
            // here or a plain subclass of a listed model. The helper returns the exception and
            // this line throws it, so q never returns a value for an unlisted class.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
