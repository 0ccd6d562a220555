/*
 * Routes a batch of Realm model objects for one Realm to static methods of each model's generated
 * proxy class. The method t takes the class of the first element, using the superclass when that
 * element is a RealmObjectProxy. It runs one if-chain of exact class comparisons and calls the
 * matching proxy with that first element alone. If more elements remain, a second chain with the
 * same class order passes the partly consumed iterator to another static method of the same proxy.
 * Both calls share one HashMap from model instance to Long, created fresh for each call. A class
 * that matches no branch raises the mediator's missing-proxy exception.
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

import java.util.Collection;
import java.util.Iterator;

/**
 * Both dispatch chains compare against exactly the 61 model classes imported above, each of which
 * appears once per chain. The exception thrown for an unmatched class comes from the static
 * getMissingProxyClassException of the Realm base class RealmProxyMediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Gets its work done only through side effects: nothing is returned, and every element reaches
     * a proxy method through one of two calls. An empty collection allocates the cache and returns
     * without touching any proxy. A null collection fails at objects.iterator() with
     * NullPointerException. Only the first element's class is ever inspected, so it decides the
     * route for the whole batch.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void t(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages. The next() call below consumes the first element, so
        // the remainder call starts at the second element and never sees the first again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The same map instance is passed to the first-element call and to the remainder call, so
        // anything put in it while handling the first element is still present for the rest. Its
        // initial capacity is the collection size. For example, 500 objects give HashMap a table
        // of 512 buckets, which the default 0.75 load factor lets hold 384 entries before it
        // resizes.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // Guards the empty case, since iterator.next() on an empty collection would throw
        // NoSuchElementException. A null first element passes this check but then fails at
        // first.getClass() with NullPointerException, because instanceof is false for null and the
        // else branch calls getClass on it.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel first = iterator.next();
            // A proxy instance's model class is its superclass
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (first instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) first.getClass().getSuperclass()
                    : (Class<RealmModel>) first.getClass();

            // Uses exact equals rather than isAssignableFrom. A plain instance of a subclass of a
            // listed model, not a proxy, therefore matches no branch and ends at the exception.
            // For example, a managed TaskEntry proxy yields TaskEntry through getSuperclass and
            // matches the TaskEntry branch. The cast there succeeds because the proxy extends
            // TaskEntry.
            if (clazz.equals(OversizesPositionEntry.class)) {
                // Each branch passes three things: the realm, the first element cast to the class
                // just matched, and the shared cache. Most proxies are called with o here and r in
                // the second chain, but the method names differ for some proxies. Any new model
                // branch has to use the pair of names belonging to its own proxy in both chains.
                de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.o(realm, (OversizesPositionEntry) first, cache);
            } else if (clazz.equals(OversizesHeadEntry.class)) {
                de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy.o(realm, (OversizesHeadEntry) first, cache);
            } else if (clazz.equals(TimeEventEntry.class)) {
                // TimeEventEntry is the only model here taken from the ui hoursoverview model
                // package. Its proxy is called with r for the first element and t in the second
                // chain, unlike the o and r pair used by most branches.
                de_velnenia_scaffolding_app_ui_hoursoverview_model_TimeEventEntryRealmProxy.r(realm, (TimeEventEntry) first, cache);
            } else if (clazz.equals(SecurityBoxStateEntry.class)) {
                de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.o(realm, (SecurityBoxStateEntry) first, cache);
            } else if (clazz.equals(ScaffoldEntry.class)) {
                // ScaffoldEntry's proxy takes the first element through u and the remaining
                // iterator through v in the second chain.
                de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy.u(realm, (ScaffoldEntry) first, cache);
            } else if (clazz.equals(MeasurementEntry.class)) {
                // MeasurementEntry sits in the scaffolds package next to ScaffoldEntry, but its
                // proxy uses the usual o and r pair.
                de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.o(realm, (MeasurementEntry) first, cache);
            } else if (clazz.equals(QuotationRequestEntry.class)) {
                de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy.o(realm, (QuotationRequestEntry) first, cache);
            } else if (clazz.equals(ScoreboardDetailEntry.class)) {
                de_velnenia_scaffolding_app_database_ScoreboardDetailEntryRealmProxy.o(realm, (ScoreboardDetailEntry) first, cache);
            } else if (clazz.equals(SecurityBoxEntry.class)) {
                de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy.o(realm, (SecurityBoxEntry) first, cache);
            } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
                de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy.o(realm, (WorkingOrderFilterEntry) first, cache);
            } else if (clazz.equals(PositionEntry.class)) {
                de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.o(realm, (PositionEntry) first, cache);
            } else if (clazz.equals(InvoiceEntry.class)) {
                // InvoiceEntry is the only invoices model whose proxy is called with t here and u
                // in the second chain. PositionEntry, TaxEntry and InvoiceMediaEntry all use o and
                // r.
                de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy.t(realm, (InvoiceEntry) first, cache);
            } else if (clazz.equals(TaxEntry.class)) {
                de_velnenia_scaffolding_app_database_invoices_TaxEntryRealmProxy.o(realm, (TaxEntry) first, cache);
            } else if (clazz.equals(InvoiceMediaEntry.class)) {
                de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.o(realm, (InvoiceMediaEntry) first, cache);
            } else if (clazz.equals(FeedbackCommentEntry.class)) {
                de_velnenia_scaffolding_app_database_FeedbackCommentEntryRealmProxy.o(realm, (FeedbackCommentEntry) first, cache);
            } else if (clazz.equals(DeliveryNoteEntry.class)) {
                de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy.o(realm, (DeliveryNoteEntry) first, cache);
            } else if (clazz.equals(LabelEntry.class)) {
                de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.o(realm, (LabelEntry) first, cache);
            } else if (clazz.equals(OAuthToken.class)) {
                // OAuthToken is routed like any other model. The element is cast to OAuthToken and
                // handed to its proxy together with the same cache as the rest of the batch.
                de_velnenia_scaffolding_app_database_OAuthTokenRealmProxy.o(realm, (OAuthToken) first, cache);
            } else if (clazz.equals(VehicleInfoEntry.class)) {
                de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.o(realm, (VehicleInfoEntry) first, cache);
            } else if (clazz.equals(VehicleStateEntry.class)) {
                // VehicleStateEntry's proxy uses r and t, while its neighbour VehicleInfoEntry
                // uses o and r. The vehicles package therefore mixes both naming pairs.
                de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy.r(realm, (VehicleStateEntry) first, cache);
            } else if (clazz.equals(QuotationRequestFileEntry.class)) {
                de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy.o(realm, (QuotationRequestFileEntry) first, cache);
            } else if (clazz.equals(FeedbackIssueEntry.class)) {
                de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy.o(realm, (FeedbackIssueEntry) first, cache);
            } else if (clazz.equals(ProjectQrCodeEntry.class)) {
                de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.o(realm, (ProjectQrCodeEntry) first, cache);
            } else if (clazz.equals(ChatRoomEntry.class)) {
                de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy.o(realm, (ChatRoomEntry) first, cache);
            } else if (clazz.equals(TimeTrackEvent.class)) {
                // TimeTrackEvent's proxy is called with r for the first element and t for the
                // remaining iterator.
                de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy.r(realm, (TimeTrackEvent) first, cache);
            } else if (clazz.equals(SecurityAdviceEntry.class)) {
                de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy.o(realm, (SecurityAdviceEntry) first, cache);
            } else if (clazz.equals(ChatRoomMemberEntry.class)) {
                de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.o(realm, (ChatRoomMemberEntry) first, cache);
            } else if (clazz.equals(ProfilePictureEntry.class)) {
                // ProfilePictureEntry follows the r and t pair, as does WorkingOrderFileEntry in
                // the next branch.
                de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy.r(realm, (ProfilePictureEntry) first, cache);
            } else if (clazz.equals(WorkingOrderFileEntry.class)) {
                de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy.r(realm, (WorkingOrderFileEntry) first, cache);
            } else if (clazz.equals(ScoreboardListEntry.class)) {
                de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy.o(realm, (ScoreboardListEntry) first, cache);
            } else if (clazz.equals(CommentEntry.class)) {
                de_velnenia_scaffolding_app_database_CommentEntryRealmProxy.o(realm, (CommentEntry) first, cache);
            } else if (clazz.equals(ClassificationInfoEntry.class)) {
                de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.o(realm, (ClassificationInfoEntry) first, cache);
            } else if (clazz.equals(PhotoEntry.class)) {
                de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.o(realm, (PhotoEntry) first, cache);
            } else if (clazz.equals(ResourceEntry.class)) {
                de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy.o(realm, (ResourceEntry) first, cache);
            } else if (clazz.equals(WOColorIndicatorEntry.class)) {
                de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy.o(realm, (WOColorIndicatorEntry) first, cache);
            } else if (clazz.equals(EmployeeEntry.class)) {
                de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy.o(realm, (EmployeeEntry) first, cache);
            } else if (clazz.equals(TaskEntry.class)) {
                de_velnenia_scaffolding_app_database_TaskEntryRealmProxy.o(realm, (TaskEntry) first, cache);
            } else if (clazz.equals(TeamEntry.class)) {
                // TeamEntry's proxy takes the first element through v and the rest through w.
                // TeamResourceEntry, matched last in the chain, uses o and r instead.
                de_velnenia_scaffolding_app_database_TeamEntryRealmProxy.v(realm, (TeamEntry) first, cache);
            } else if (clazz.equals(ContactEventEntry.class)) {
                // ContactEventEntry's proxy is called with w for the first element and x in the
                // second chain. No other branch uses this pair.
                de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy.w(realm, (ContactEventEntry) first, cache);
            } else if (clazz.equals(LiveTickerEntry.class)) {
                // LiveTickerEntry uses t and u, the same pair as InvoiceEntry.
                de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.t(realm, (LiveTickerEntry) first, cache);
            } else if (clazz.equals(WorkingOrderEntry.class)) {
                // WorkingOrderEntry's proxy takes u and v, the same pair as ScaffoldEntry and
                // ProjectEntry.
                de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy.u(realm, (WorkingOrderEntry) first, cache);
            } else if (clazz.equals(ParticipantEntry.class)) {
                de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.o(realm, (ParticipantEntry) first, cache);
            } else if (clazz.equals(QrCodeEntry.class)) {
                de_velnenia_scaffolding_app_database_QrCodeEntryRealmProxy.o(realm, (QrCodeEntry) first, cache);
            } else if (clazz.equals(PermissionGroup.class)) {
                de_velnenia_scaffolding_app_database_PermissionGroupRealmProxy.o(realm, (PermissionGroup) first, cache);
            } else if (clazz.equals(DocumentEntry.class)) {
                de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.o(realm, (DocumentEntry) first, cache);
            } else if (clazz.equals(DynamicDocumentationEntry.class)) {
                // DynamicDocumentationEntry is the only documentation model called with r and t.
                // The schema, template, print option and document models all use o and r.
                de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.r(realm, (DynamicDocumentationEntry) first, cache);
            } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
                de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy.o(realm, (DynamicDocumentationSchemaEntry) first, cache);
            } else if (clazz.equals(PrintOptionEntry.class)) {
                de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.o(realm, (PrintOptionEntry) first, cache);
            } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
                de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy.o(realm, (DynamicDocumentationTemplateEntry) first, cache);
            } else if (clazz.equals(PrincipalEntry.class)) {
                de_velnenia_scaffolding_app_database_PrincipalEntryRealmProxy.o(realm, (PrincipalEntry) first, cache);
            } else if (clazz.equals(ContactPersonEntry.class)) {
                de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy.o(realm, (ContactPersonEntry) first, cache);
            } else if (clazz.equals(PartnerRelationEntry.class)) {
                de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.o(realm, (PartnerRelationEntry) first, cache);
            } else if (clazz.equals(BusinessUnitEntry.class)) {
                de_velnenia_scaffolding_app_database_BusinessUnitEntryRealmProxy.o(realm, (BusinessUnitEntry) first, cache);
            } else if (clazz.equals(ProjectEntry.class)) {
                // ProjectEntry uses u for the first element and v for the rest.
                // ProjectQrCodeEntry, matched earlier, uses o and r.
                de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy.u(realm, (ProjectEntry) first, cache);
            } else if (clazz.equals(CustomerEntry.class)) {
                de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.o(realm, (CustomerEntry) first, cache);
            } else if (clazz.equals(DefaultDocumentChild.class)) {
                // DefaultDocumentChild is compared before DefaultDocument. Because every test is
                // exact equality, this order decides only how many comparisons run, not which
                // branch wins.
                de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.o(realm, (DefaultDocumentChild) first, cache);
            } else if (clazz.equals(DefaultDocument.class)) {
                de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy.o(realm, (DefaultDocument) first, cache);
            } else if (clazz.equals(WorkflowAutomation.class)) {
                de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy.o(realm, (WorkflowAutomation) first, cache);
            } else if (clazz.equals(PhotoRankingEntry.class)) {
                de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy.o(realm, (PhotoRankingEntry) first, cache);
            } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
                de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy.o(realm, (PerformanceIndicatorEntry) first, cache);
            } else if (clazz.equals(TeamResourceEntry.class)) {
                // Last model in the chain. A class reaching this point has already failed 60
                // equality tests, so the chain length grows linearly with the number of models.
                de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.o(realm, (TeamResourceEntry) first, cache);
            } else {
                // Reached when the first element's class is none of the 61 models, for example an
                // object of a RealmModel class outside this module. The exception is thrown before
                // the iterator is handed on, so the remaining elements go to no proxy.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection. For a single TaskEntry, only
            // TaskEntryRealmProxy.o runs. For three TaskEntry objects, the iterator now sits on
            // the second element, and the remainder method receives it with the second and third
            // still unread.
            if (iterator.hasNext()) {
                // Routes again on the first element's class, keeping the same order as the first
                // chain. Later elements are not checked here, so all remaining items go to the
                // proxy chosen by the first element, and each is cast only inside that proxy
                // method.
                if (clazz.equals(OversizesPositionEntry.class)) {
                    // From here on, each branch passes the iterator instead of a single element,
                    // along with the cache that the first-element call has already used.
                    de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(OversizesHeadEntry.class)) {
                    de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(TimeEventEntry.class)) {
                    // The second half of TimeEventEntry's r and t pair.
                    de_velnenia_scaffolding_app_ui_hoursoverview_model_TimeEventEntryRealmProxy.t(realm, iterator, cache);
                } else if (clazz.equals(SecurityBoxStateEntry.class)) {
                    de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ScaffoldEntry.class)) {
                    // The second half of ScaffoldEntry's u and v pair.
                    de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy.v(realm, iterator, cache);
                } else if (clazz.equals(MeasurementEntry.class)) {
                    de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(QuotationRequestEntry.class)) {
                    de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ScoreboardDetailEntry.class)) {
                    de_velnenia_scaffolding_app_database_ScoreboardDetailEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(SecurityBoxEntry.class)) {
                    de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
                    de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(PositionEntry.class)) {
                    de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(InvoiceEntry.class)) {
                    // The second half of InvoiceEntry's t and u pair.
                    de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy.u(realm, iterator, cache);
                } else if (clazz.equals(TaxEntry.class)) {
                    de_velnenia_scaffolding_app_database_invoices_TaxEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(InvoiceMediaEntry.class)) {
                    de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(FeedbackCommentEntry.class)) {
                    de_velnenia_scaffolding_app_database_FeedbackCommentEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(DeliveryNoteEntry.class)) {
                    de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(LabelEntry.class)) {
                    de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(OAuthToken.class)) {
                    de_velnenia_scaffolding_app_database_OAuthTokenRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(VehicleInfoEntry.class)) {
                    de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(VehicleStateEntry.class)) {
                    // The second half of VehicleStateEntry's r and t pair.
                    de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy.t(realm, iterator, cache);
                } else if (clazz.equals(QuotationRequestFileEntry.class)) {
                    de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(FeedbackIssueEntry.class)) {
                    de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ProjectQrCodeEntry.class)) {
                    de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ChatRoomEntry.class)) {
                    de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(TimeTrackEvent.class)) {
                    // The second half of TimeTrackEvent's r and t pair.
                    de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy.t(realm, iterator, cache);
                } else if (clazz.equals(SecurityAdviceEntry.class)) {
                    de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ChatRoomMemberEntry.class)) {
                    de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ProfilePictureEntry.class)) {
                    // The second half of the r and t pair for ProfilePictureEntry, and likewise
                    // for WorkingOrderFileEntry in the next branch.
                    de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy.t(realm, iterator, cache);
                } else if (clazz.equals(WorkingOrderFileEntry.class)) {
                    de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy.t(realm, iterator, cache);
                } else if (clazz.equals(ScoreboardListEntry.class)) {
                    de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(CommentEntry.class)) {
                    de_velnenia_scaffolding_app_database_CommentEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ClassificationInfoEntry.class)) {
                    de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(PhotoEntry.class)) {
                    de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ResourceEntry.class)) {
                    de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(WOColorIndicatorEntry.class)) {
                    de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(EmployeeEntry.class)) {
                    de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(TaskEntry.class)) {
                    de_velnenia_scaffolding_app_database_TaskEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(TeamEntry.class)) {
                    // The second half of TeamEntry's v and w pair.
                    de_velnenia_scaffolding_app_database_TeamEntryRealmProxy.w(realm, iterator, cache);
                } else if (clazz.equals(ContactEventEntry.class)) {
                    // The second half of ContactEventEntry's w and x pair.
                    de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy.x(realm, iterator, cache);
                } else if (clazz.equals(LiveTickerEntry.class)) {
                    // The second half of LiveTickerEntry's t and u pair, followed by the second
                    // half of WorkingOrderEntry's u and v pair.
                    de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.u(realm, iterator, cache);
                } else if (clazz.equals(WorkingOrderEntry.class)) {
                    de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy.v(realm, iterator, cache);
                } else if (clazz.equals(ParticipantEntry.class)) {
                    de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(QrCodeEntry.class)) {
                    de_velnenia_scaffolding_app_database_QrCodeEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(PermissionGroup.class)) {
                    de_velnenia_scaffolding_app_database_PermissionGroupRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(DocumentEntry.class)) {
                    de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(DynamicDocumentationEntry.class)) {
                    // The second half of DynamicDocumentationEntry's r and t pair.
                    de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.t(realm, iterator, cache);
                } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
                    de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(PrintOptionEntry.class)) {
                    de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
                    de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(PrincipalEntry.class)) {
                    de_velnenia_scaffolding_app_database_PrincipalEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ContactPersonEntry.class)) {
                    de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(PartnerRelationEntry.class)) {
                    de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(BusinessUnitEntry.class)) {
                    de_velnenia_scaffolding_app_database_BusinessUnitEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(ProjectEntry.class)) {
                    // The second half of ProjectEntry's u and v pair.
                    de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy.v(realm, iterator, cache);
                } else if (clazz.equals(CustomerEntry.class)) {
                    de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(DefaultDocumentChild.class)) {
                    de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(DefaultDocument.class)) {
                    de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(WorkflowAutomation.class)) {
                    de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(PhotoRankingEntry.class)) {
                    de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
                    de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(TeamResourceEntry.class)) {
                    de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.r(realm, iterator, cache);
                } else {
                    // Uses the same exception and the same class as the fallback in the first
                    // chain. The list of classes here matches the first chain entry for entry.
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
