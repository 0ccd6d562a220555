/*
 * Two parallel lookups map each of 61 model classes, imported from the app's database and UI
 * packages, to per-class answers for a RealmProxyMediator: u gives a fixed boolean and v a new
 * proxy instance. v runs proxy construction between two calls on an object context read from
 * BaseRealm. The first call gets the realm, row, column info, default-value flag and excluded
 * field names, and the second call sits in a finally block. Both methods walk the same 61 classes
 * in the same order and throw for any other class. Adding a model class therefore means adding its
 * import and a branch to each method, or requests for it reach the throw.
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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * The class declares no fields and no constructor of its own, so each call depends only on its
 * arguments and, in v, on the context object read from BaseRealm; nothing declared here needs
 * resetting between calls.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Returns false for every model class of this module; an unknown class throws.
    @Override
    public <E extends RealmModel> boolean u(Class<E> clazz) {
        // Tests use Class.equals, which for Class objects holds only for the very same class, so a
        // subclass of a listed model matches no branch and ends in the throw. A null clazz throws
        // NullPointerException on this first test, before any branch is chosen.
        if (clazz.equals(OversizesPositionEntry.class)) {
            return false;
        } else if (clazz.equals(OversizesHeadEntry.class)) {
            // The chain order here matches the order in v branch for branch; keeping the two in
            // step lets a reader confirm by eye that each class answered here also has a proxy
            // built there.
            return false;
        } else if (clazz.equals(TimeEventEntry.class)) {
            return false;
        } else if (clazz.equals(SecurityBoxStateEntry.class)) {
            return false;
        } else if (clazz.equals(ScaffoldEntry.class)) {
            return false;
        } else if (clazz.equals(MeasurementEntry.class)) {
            return false;
        } else if (clazz.equals(QuotationRequestEntry.class)) {
            return false;
        } else if (clazz.equals(ScoreboardDetailEntry.class)) {
            return false;
        } else if (clazz.equals(SecurityBoxEntry.class)) {
            return false;
        } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
            return false;
        } else if (clazz.equals(PositionEntry.class)) {
            return false;
        } else if (clazz.equals(InvoiceEntry.class)) {
            return false;
        } else if (clazz.equals(TaxEntry.class)) {
            // Worked example: TaxEntry.class fails the twelve tests above, matches on the
            // thirteenth and returns false. A lookup costs as many comparisons as its class's
            // place in the chain, from one for OversizesPositionEntry to 61 for TeamResourceEntry.
            // An unlisted class fails all 61 before the throw.
            return false;
        } else if (clazz.equals(InvoiceMediaEntry.class)) {
            return false;
        } else if (clazz.equals(FeedbackCommentEntry.class)) {
            return false;
        } else if (clazz.equals(DeliveryNoteEntry.class)) {
            return false;
        } else if (clazz.equals(LabelEntry.class)) {
            return false;
        } else if (clazz.equals(OAuthToken.class)) {
            return false;
        } else if (clazz.equals(VehicleInfoEntry.class)) {
            return false;
        } else if (clazz.equals(VehicleStateEntry.class)) {
            return false;
        } else if (clazz.equals(QuotationRequestFileEntry.class)) {
            return false;
        } else if (clazz.equals(FeedbackIssueEntry.class)) {
            return false;
        } else if (clazz.equals(ProjectQrCodeEntry.class)) {
            return false;
        } else if (clazz.equals(ChatRoomEntry.class)) {
            return false;
        } else if (clazz.equals(TimeTrackEvent.class)) {
            return false;
        } else if (clazz.equals(SecurityAdviceEntry.class)) {
            return false;
        } else if (clazz.equals(ChatRoomMemberEntry.class)) {
            return false;
        } else if (clazz.equals(ProfilePictureEntry.class)) {
            return false;
        } else if (clazz.equals(WorkingOrderFileEntry.class)) {
            return false;
        } else if (clazz.equals(ScoreboardListEntry.class)) {
            return false;
        } else if (clazz.equals(CommentEntry.class)) {
            return false;
        } else if (clazz.equals(ClassificationInfoEntry.class)) {
            return false;
        } else if (clazz.equals(PhotoEntry.class)) {
            return false;
        } else if (clazz.equals(ResourceEntry.class)) {
            return false;
        } else if (clazz.equals(WOColorIndicatorEntry.class)) {
            return false;
        } else if (clazz.equals(EmployeeEntry.class)) {
            return false;
        } else if (clazz.equals(TaskEntry.class)) {
            return false;
        } else if (clazz.equals(TeamEntry.class)) {
            return false;
        } else if (clazz.equals(ContactEventEntry.class)) {
            return false;
        } else if (clazz.equals(LiveTickerEntry.class)) {
            // WorkingOrderEntry, WorkingOrderFileEntry and WorkingOrderFilterEntry are distinct
            // classes tested separately; a shared name prefix has no effect on matching.
            return false;
        } else if (clazz.equals(WorkingOrderEntry.class)) {
            return false;
        } else if (clazz.equals(ParticipantEntry.class)) {
            return false;
        } else if (clazz.equals(QrCodeEntry.class)) {
            return false;
        } else if (clazz.equals(PermissionGroup.class)) {
            // PermissionGroup and OAuthToken are listed although their names lack the Entry
            // ending; membership depends only on the explicit test, not on any naming pattern.
            return false;
        } else if (clazz.equals(DocumentEntry.class)) {
            return false;
        } else if (clazz.equals(DynamicDocumentationEntry.class)) {
            return false;
        } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
            return false;
        } else if (clazz.equals(PrintOptionEntry.class)) {
            return false;
        } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
            return false;
        } else if (clazz.equals(PrincipalEntry.class)) {
            return false;
        } else if (clazz.equals(ContactPersonEntry.class)) {
            return false;
        } else if (clazz.equals(PartnerRelationEntry.class)) {
            return false;
        } else if (clazz.equals(BusinessUnitEntry.class)) {
            return false;
        } else if (clazz.equals(ProjectEntry.class)) {
            return false;
        } else if (clazz.equals(CustomerEntry.class)) {
            return false;
        } else if (clazz.equals(DefaultDocumentChild.class)) {
            // DefaultDocumentChild is tested before DefaultDocument, but with exact matching the
            // order cannot make one test catch the other class; reordering only shifts how many
            // comparisons each lookup takes.
            return false;
        } else if (clazz.equals(DefaultDocument.class)) {
            return false;
        } else if (clazz.equals(WorkflowAutomation.class)) {
            return false;
        } else if (clazz.equals(PhotoRankingEntry.class)) {
            return false;
        } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
            return false;
        } else if (clazz.equals(TeamResourceEntry.class)) {
            // Last listed class; anything still unmatched after this test has failed all 61
            // comparisons.
            return false;
        } else {
            // The value from RealmProxyMediator.i(clazz) must be a Throwable for throw to compile.
            // Throwing rather than returning a default means an unregistered class cannot be
            // mistaken for one that answers false.
            throw RealmProxyMediator.i(clazz);
        }
    }

    // Creates the proxy object for the given model class inside the current object context.
    @Override
    public <E extends RealmModel> E v(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try so the same reference is in scope in the finally block. If this
        // line itself throws, the try has not started and the finally call does not run.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        try {
            // Placed inside the try so the finally call runs even if this call throws. baseRealm
            // arrives as Object and is cast to BaseRealm here, so an argument of another type
            // throws ClassCastException, and the finally call still follows. The remaining
            // arguments are passed on as received; this method reads none of them itself.
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs for every requested class, listed or not, after the context call and before any
            // class test, so a class that ends in the throw still passes through it; nothing is
            // done with a result here.
            RealmProxyMediator.a(clazz);

            // Matching is exact, as in u, over the same 61 classes in the same order, so a class
            // answered by u also gets a proxy here, and a subclass of a listed class reaches the
            // throw.
            if (clazz.equals(OversizesPositionEntry.class)) {
                // clazz.cast checks the new proxy against the requested class at run time. If a
                // branch paired a class with the wrong proxy, the call would fail with a
                // ClassCastException instead of returning a mistyped object. Each proxy's name is
                // the model class's full package and name with dots replaced by underscores, plus
                // "RealmProxy". For example,
                // de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry gives
                // de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.
                return clazz.cast(new de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy());
            } else if (clazz.equals(OversizesHeadEntry.class)) {
                // The return value is complete before the finally block runs: the proxy is
                // constructed and cast first, then objectContext.a() runs, then the method
                // returns. Each proxy constructor therefore runs after the context call and before
                // the finally call.
                return clazz.cast(new de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy());
            } else if (clazz.equals(TimeEventEntry.class)) {
                // TimeEventEntry lives in the ui.hoursoverview.model package, so its proxy name
                // carries that path rather than the database one. Moving a model class to another
                // package changes which proxy class must be named in its branch.
                return clazz.cast(new de_velnenia_scaffolding_app_ui_hoursoverview_model_TimeEventEntryRealmProxy());
            } else if (clazz.equals(SecurityBoxStateEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy());
            } else if (clazz.equals(ScaffoldEntry.class)) {
                // Subpackages add segments: database.scaffolds.ScaffoldEntry gives a name
                // containing _database_scaffolds_. Two model classes with the same simple name in
                // different packages would therefore need different proxies and separate branches.
                return clazz.cast(new de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy());
            } else if (clazz.equals(MeasurementEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy());
            } else if (clazz.equals(QuotationRequestEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy());
            } else if (clazz.equals(ScoreboardDetailEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ScoreboardDetailEntryRealmProxy());
            } else if (clazz.equals(SecurityBoxEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy());
            } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy());
            } else if (clazz.equals(PositionEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy());
            } else if (clazz.equals(InvoiceEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy());
            } else if (clazz.equals(TaxEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_invoices_TaxEntryRealmProxy());
            } else if (clazz.equals(InvoiceMediaEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy());
            } else if (clazz.equals(FeedbackCommentEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_FeedbackCommentEntryRealmProxy());
            } else if (clazz.equals(DeliveryNoteEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy());
            } else if (clazz.equals(LabelEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy());
            } else if (clazz.equals(OAuthToken.class)) {
                // The suffix is appended to the model name exactly as written, so OAuthToken
                // yields OAuthTokenRealmProxy; no Entry ending is added.
                return clazz.cast(new de_velnenia_scaffolding_app_database_OAuthTokenRealmProxy());
            } else if (clazz.equals(VehicleInfoEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy());
            } else if (clazz.equals(VehicleStateEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy());
            } else if (clazz.equals(QuotationRequestFileEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy());
            } else if (clazz.equals(FeedbackIssueEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy());
            } else if (clazz.equals(ProjectQrCodeEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy());
            } else if (clazz.equals(ChatRoomEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy());
            } else if (clazz.equals(TimeTrackEvent.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy());
            } else if (clazz.equals(SecurityAdviceEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy());
            } else if (clazz.equals(ChatRoomMemberEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy());
            } else if (clazz.equals(ProfilePictureEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy());
            } else if (clazz.equals(WorkingOrderFileEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy());
            } else if (clazz.equals(ScoreboardListEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy());
            } else if (clazz.equals(CommentEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_CommentEntryRealmProxy());
            } else if (clazz.equals(ClassificationInfoEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy());
            } else if (clazz.equals(PhotoEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy());
            } else if (clazz.equals(ResourceEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy());
            } else if (clazz.equals(WOColorIndicatorEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy());
            } else if (clazz.equals(EmployeeEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy());
            } else if (clazz.equals(TaskEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_TaskEntryRealmProxy());
            } else if (clazz.equals(TeamEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_TeamEntryRealmProxy());
            } else if (clazz.equals(ContactEventEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy());
            } else if (clazz.equals(LiveTickerEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy());
            } else if (clazz.equals(WorkingOrderEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy());
            } else if (clazz.equals(ParticipantEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy());
            } else if (clazz.equals(QrCodeEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_QrCodeEntryRealmProxy());
            } else if (clazz.equals(PermissionGroup.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_PermissionGroupRealmProxy());
            } else if (clazz.equals(DocumentEntry.class)) {
                // The five documentation classes share the _database_documentation_ segment.
                // DynamicDocumentationEntry, DynamicDocumentationSchemaEntry and
                // DynamicDocumentationTemplateEntry are separate classes, each with its own test
                // and proxy.
                return clazz.cast(new de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy());
            } else if (clazz.equals(DynamicDocumentationEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy());
            } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy());
            } else if (clazz.equals(PrintOptionEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy());
            } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy());
            } else if (clazz.equals(PrincipalEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_PrincipalEntryRealmProxy());
            } else if (clazz.equals(ContactPersonEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy());
            } else if (clazz.equals(PartnerRelationEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy());
            } else if (clazz.equals(BusinessUnitEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_BusinessUnitEntryRealmProxy());
            } else if (clazz.equals(ProjectEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy());
            } else if (clazz.equals(CustomerEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy());
            } else if (clazz.equals(DefaultDocumentChild.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy());
            } else if (clazz.equals(DefaultDocument.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy());
            } else if (clazz.equals(WorkflowAutomation.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy());
            } else if (clazz.equals(PhotoRankingEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy());
            } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
                return clazz.cast(new de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy());
            } else if (clazz.equals(TeamResourceEntry.class)) {
                // TeamResourceEntry closes the list here as in u. A class added to only one of the
                // two methods would be answered by u but throw here, or the reverse.
                return clazz.cast(new de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy());
            } else {
                // An unlisted class throws from inside the try, so the finally call below still
                // runs before the exception leaves the method, and no proxy is created.
                throw RealmProxyMediator.i(clazz);
            }
        } finally {
            // Runs on every exit from the try: after each return value is built and after the
            // throw for an unlisted class. It also runs after any exception from the context call,
            // the cast of baseRealm, the class check or a proxy constructor. Without finally, any
            // of these failures would skip this call.
            objectContext.a();
        }
    }

}
