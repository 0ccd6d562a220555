/*
 * Sends a collection of Realm model objects to the generated proxy class for their model type, one
 * static call per stage. The first element's model class picks the branch. The first element goes
 * to that proxy's single-object method, and the partly consumed iterator then goes to the same
 * proxy's iterator method. One HashMap from model object to Long is created per call and passed to
 * both stages, so whatever the first stage puts in it is visible while the rest are handled. A
 * class matched by neither if/else chain ends in throwing the value i returns for it.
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
import java.util.HashMap;
import java.util.Iterator;

/**
 * Registered as a Realm module, it holds no fields, so each call to r works only with its
 * arguments and the map it creates. Every proxy it reaches is named by the model's package and
 * class name joined with underscores plus RealmProxy. Any new model class needs a branch in both
 * chains below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The whole collection is handled in one pass over a single iterator. Only the first element
     * is inspected here, and the later elements are never class-checked in this method. A
     * collection that mixes model classes is therefore still sent entirely to the first element's
     * proxy. Nothing is returned, so a caller learns of an unsupported class only through the
     * exception thrown inside.
     */
    @Override
    public void r(Realm realm, Collection<? extends RealmModel> objects) {
        // This iterator is shared by both stages. The first stage takes one element with next(),
        // and the second stage receives the same object positioned on the second element, so the
        // first element is never handed on twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The capacity is taken from objects.size(), and an empty collection gives a map of
        // capacity zero, which HashMap accepts. The same map instance reaches the first-object
        // call and the iterator call. Creating a second map for the later elements would hide from
        // them every entry the first call put in. Keys use RealmModel's equals and hashCode.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // On an empty collection this test fails, the method returns without calling any proxy and
        // without throwing, and the map is simply dropped.
        if (iterator.hasNext()) {
            // the first object decides which proxy handles the whole collection
            RealmModel object = iterator.next();
            // A RealmObjectProxy instance is a generated subclass of its model class, so its
            // superclass is the model class. An object of a class that extends WorkingOrderEntry
            // and implements RealmObjectProxy is matched as WorkingOrderEntry, while a plain
            // WorkingOrderEntry matches by its own class. Dropping getSuperclass would send every
            // proxy instance to the throw at the end.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // Matching uses equals on Class objects, not isAssignableFrom. A subclass of a model
            // class that is not a RealmObjectProxy therefore matches no branch and throws.
            // Branches are tried top to bottom, so a class near the end, such as
            // TeamResourceEntry, is compared against every earlier entry first.
            if (clazz.equals(OversizesPositionEntry.class)) {
                // The cast holds because clazz is either the object's own class or its direct
                // superclass, and the test just proved that to be OversizesPositionEntry. Here the
                // single-object method is l, and its iterator counterpart in the second chain is
                // n.
                de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.l(realm, (OversizesPositionEntry) object, cache);
            } else if (clazz.equals(OversizesHeadEntry.class)) {
                de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy.l(realm, (OversizesHeadEntry) object, cache);
            } else if (clazz.equals(TimeEventEntry.class)) {
                // The letters differ from the common pattern: TimeEventEntry's proxy takes the
                // first object through n and the iterator through o. The same letter can mean a
                // different stage in different proxies, so letters must not be copied between
                // branches.
                de_velnenia_scaffolding_app_ui_hoursoverview_model_TimeEventEntryRealmProxy.n(realm, (TimeEventEntry) object, cache);
            } else if (clazz.equals(SecurityBoxStateEntry.class)) {
                de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.l(realm, (SecurityBoxStateEntry) object, cache);
            } else if (clazz.equals(ScaffoldEntry.class)) {
                // ScaffoldEntry's proxy pairs r for the first object with t for the iterator,
                // unlike the l and n pair most branches use.
                de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy.r(realm, (ScaffoldEntry) object, cache);
            } else if (clazz.equals(MeasurementEntry.class)) {
                de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.l(realm, (MeasurementEntry) object, cache);
            } else if (clazz.equals(QuotationRequestEntry.class)) {
                de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy.l(realm, (QuotationRequestEntry) object, cache);
            } else if (clazz.equals(ScoreboardDetailEntry.class)) {
                de_velnenia_scaffolding_app_database_ScoreboardDetailEntryRealmProxy.l(realm, (ScoreboardDetailEntry) object, cache);
            } else if (clazz.equals(SecurityBoxEntry.class)) {
                de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy.l(realm, (SecurityBoxEntry) object, cache);
            } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
                de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy.l(realm, (WorkingOrderFilterEntry) object, cache);
            } else if (clazz.equals(PositionEntry.class)) {
                de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.l(realm, (PositionEntry) object, cache);
            } else if (clazz.equals(InvoiceEntry.class)) {
                // InvoiceEntry pairs o here with r in the iterator chain.
                de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy.o(realm, (InvoiceEntry) object, cache);
            } else if (clazz.equals(TaxEntry.class)) {
                de_velnenia_scaffolding_app_database_invoices_TaxEntryRealmProxy.l(realm, (TaxEntry) object, cache);
            } else if (clazz.equals(InvoiceMediaEntry.class)) {
                de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.l(realm, (InvoiceMediaEntry) object, cache);
            } else if (clazz.equals(FeedbackCommentEntry.class)) {
                de_velnenia_scaffolding_app_database_FeedbackCommentEntryRealmProxy.l(realm, (FeedbackCommentEntry) object, cache);
            } else if (clazz.equals(DeliveryNoteEntry.class)) {
                de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy.l(realm, (DeliveryNoteEntry) object, cache);
            } else if (clazz.equals(LabelEntry.class)) {
                de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.l(realm, (LabelEntry) object, cache);
            } else if (clazz.equals(OAuthToken.class)) {
                de_velnenia_scaffolding_app_database_OAuthTokenRealmProxy.l(realm, (OAuthToken) object, cache);
            } else if (clazz.equals(VehicleInfoEntry.class)) {
                de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.l(realm, (VehicleInfoEntry) object, cache);
            } else if (clazz.equals(VehicleStateEntry.class)) {
                // VehicleStateEntry, like TimeEventEntry, uses n for the first object and o for
                // the iterator.
                de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy.n(realm, (VehicleStateEntry) object, cache);
            } else if (clazz.equals(QuotationRequestFileEntry.class)) {
                de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy.l(realm, (QuotationRequestFileEntry) object, cache);
            } else if (clazz.equals(FeedbackIssueEntry.class)) {
                de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy.l(realm, (FeedbackIssueEntry) object, cache);
            } else if (clazz.equals(ProjectQrCodeEntry.class)) {
                de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.l(realm, (ProjectQrCodeEntry) object, cache);
            } else if (clazz.equals(ChatRoomEntry.class)) {
                de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy.l(realm, (ChatRoomEntry) object, cache);
            } else if (clazz.equals(TimeTrackEvent.class)) {
                // TimeTrackEvent also uses the n and o pair rather than l and n.
                de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy.n(realm, (TimeTrackEvent) object, cache);
            } else if (clazz.equals(SecurityAdviceEntry.class)) {
                de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy.l(realm, (SecurityAdviceEntry) object, cache);
            } else if (clazz.equals(ChatRoomMemberEntry.class)) {
                de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.l(realm, (ChatRoomMemberEntry) object, cache);
            } else if (clazz.equals(ProfilePictureEntry.class)) {
                // ProfilePictureEntry follows the n and o pair as well. WorkingOrderFileEntry, in
                // the next branch, does the same.
                de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy.n(realm, (ProfilePictureEntry) object, cache);
            } else if (clazz.equals(WorkingOrderFileEntry.class)) {
                de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy.n(realm, (WorkingOrderFileEntry) object, cache);
            } else if (clazz.equals(ScoreboardListEntry.class)) {
                de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy.l(realm, (ScoreboardListEntry) object, cache);
            } else if (clazz.equals(CommentEntry.class)) {
                de_velnenia_scaffolding_app_database_CommentEntryRealmProxy.l(realm, (CommentEntry) object, cache);
            } else if (clazz.equals(ClassificationInfoEntry.class)) {
                de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.l(realm, (ClassificationInfoEntry) object, cache);
            } else if (clazz.equals(PhotoEntry.class)) {
                de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.l(realm, (PhotoEntry) object, cache);
            } else if (clazz.equals(ResourceEntry.class)) {
                de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy.l(realm, (ResourceEntry) object, cache);
            } else if (clazz.equals(WOColorIndicatorEntry.class)) {
                de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy.l(realm, (WOColorIndicatorEntry) object, cache);
            } else if (clazz.equals(EmployeeEntry.class)) {
                de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy.l(realm, (EmployeeEntry) object, cache);
            } else if (clazz.equals(TaskEntry.class)) {
                de_velnenia_scaffolding_app_database_TaskEntryRealmProxy.l(realm, (TaskEntry) object, cache);
            } else if (clazz.equals(TeamEntry.class)) {
                // TeamEntry's proxy uses t for the first object and u for the iterator.
                de_velnenia_scaffolding_app_database_TeamEntryRealmProxy.t(realm, (TeamEntry) object, cache);
            } else if (clazz.equals(ContactEventEntry.class)) {
                // ContactEventEntry's proxy uses u for the first object and v for the iterator.
                de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy.u(realm, (ContactEventEntry) object, cache);
            } else if (clazz.equals(LiveTickerEntry.class)) {
                // LiveTickerEntry pairs o with r, like InvoiceEntry.
                de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.o(realm, (LiveTickerEntry) object, cache);
            } else if (clazz.equals(WorkingOrderEntry.class)) {
                // With three WorkingOrderEntry objects, the first one reaches r here together with
                // the empty map. The iterator then still has two elements, so the test below
                // passes and t receives that iterator plus the same map. r is called once and t
                // once, not once per element.
                de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy.r(realm, (WorkingOrderEntry) object, cache);
            } else if (clazz.equals(ParticipantEntry.class)) {
                de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.l(realm, (ParticipantEntry) object, cache);
            } else if (clazz.equals(QrCodeEntry.class)) {
                de_velnenia_scaffolding_app_database_QrCodeEntryRealmProxy.l(realm, (QrCodeEntry) object, cache);
            } else if (clazz.equals(PermissionGroup.class)) {
                de_velnenia_scaffolding_app_database_PermissionGroupRealmProxy.l(realm, (PermissionGroup) object, cache);
            } else if (clazz.equals(DocumentEntry.class)) {
                de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.l(realm, (DocumentEntry) object, cache);
            } else if (clazz.equals(DynamicDocumentationEntry.class)) {
                // DynamicDocumentationEntry uses n for the first object and o for the iterator.
                de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.n(realm, (DynamicDocumentationEntry) object, cache);
            } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
                de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy.l(realm, (DynamicDocumentationSchemaEntry) object, cache);
            } else if (clazz.equals(PrintOptionEntry.class)) {
                de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.l(realm, (PrintOptionEntry) object, cache);
            } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
                de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy.l(realm, (DynamicDocumentationTemplateEntry) object, cache);
            } else if (clazz.equals(PrincipalEntry.class)) {
                de_velnenia_scaffolding_app_database_PrincipalEntryRealmProxy.l(realm, (PrincipalEntry) object, cache);
            } else if (clazz.equals(ContactPersonEntry.class)) {
                de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy.l(realm, (ContactPersonEntry) object, cache);
            } else if (clazz.equals(PartnerRelationEntry.class)) {
                de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.l(realm, (PartnerRelationEntry) object, cache);
            } else if (clazz.equals(BusinessUnitEntry.class)) {
                de_velnenia_scaffolding_app_database_BusinessUnitEntryRealmProxy.l(realm, (BusinessUnitEntry) object, cache);
            } else if (clazz.equals(ProjectEntry.class)) {
                // ProjectEntry's proxy pairs r with t, the same letters ScaffoldEntry and
                // WorkingOrderEntry use.
                de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy.r(realm, (ProjectEntry) object, cache);
            } else if (clazz.equals(CustomerEntry.class)) {
                de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.l(realm, (CustomerEntry) object, cache);
            } else if (clazz.equals(DefaultDocumentChild.class)) {
                de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.l(realm, (DefaultDocumentChild) object, cache);
            } else if (clazz.equals(DefaultDocument.class)) {
                de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy.l(realm, (DefaultDocument) object, cache);
            } else if (clazz.equals(WorkflowAutomation.class)) {
                de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy.l(realm, (WorkflowAutomation) object, cache);
            } else if (clazz.equals(PhotoRankingEntry.class)) {
                de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy.l(realm, (PhotoRankingEntry) object, cache);
            } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
                de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy.l(realm, (PerformanceIndicatorEntry) object, cache);
            } else if (clazz.equals(TeamResourceEntry.class)) {
                // TeamResourceEntry is the last class tried. Reaching the next branch means clazz
                // matched none of the classes listed above.
                de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.l(realm, (TeamResourceEntry) object, cache);
            } else {
                // Whatever i builds from clazz is thrown before any proxy is called, and the
                // second stage is never reached. The iterator has already advanced past the first
                // element, but nothing has been passed to a proxy.
                throw i(clazz);
            }
            // With a single-element collection this fails, and the first call alone handles the
            // collection. The iterator-taking methods below are called only when at least one
            // element is left after the first.
            if (iterator.hasNext()) {
                // This chain lists the same classes in the same order as the one above, and each
                // branch calls the same proxy class with the iterator in place of a single object.
                // The two chains must stay in step: a class added only above would run its
                // first-object call and then throw below for a collection of two or more.
                if (clazz.equals(OversizesPositionEntry.class)) {
                    // The iterator passed here is already positioned on the second element. The
                    // proxy method consumes the rest through it, and the method returns after this
                    // call.
                    de_velnenia_scaffolding_app_ui_measurements_OversizesPositionEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(OversizesHeadEntry.class)) {
                    de_velnenia_scaffolding_app_ui_measurements_OversizesHeadEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(TimeEventEntry.class)) {
                    // This is the o half of TimeEventEntry's n and o pair. Calling n here instead
                    // would pass an iterator to the branch that took a single object above.
                    de_velnenia_scaffolding_app_ui_hoursoverview_model_TimeEventEntryRealmProxy.o(realm, iterator, cache);
                } else if (clazz.equals(SecurityBoxStateEntry.class)) {
                    de_velnenia_scaffolding_app_database_SecurityBoxStateEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ScaffoldEntry.class)) {
                    // This is the t half of ScaffoldEntry's r and t pair.
                    de_velnenia_scaffolding_app_database_scaffolds_ScaffoldEntryRealmProxy.t(realm, iterator, cache);
                } else if (clazz.equals(MeasurementEntry.class)) {
                    de_velnenia_scaffolding_app_database_scaffolds_MeasurementEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(QuotationRequestEntry.class)) {
                    de_velnenia_scaffolding_app_database_QuotationRequestEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ScoreboardDetailEntry.class)) {
                    de_velnenia_scaffolding_app_database_ScoreboardDetailEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(SecurityBoxEntry.class)) {
                    de_velnenia_scaffolding_app_database_SecurityBoxEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
                    de_velnenia_scaffolding_app_database_workingorderfilter_WorkingOrderFilterEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(PositionEntry.class)) {
                    de_velnenia_scaffolding_app_database_invoices_PositionEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(InvoiceEntry.class)) {
                    // InvoiceEntry's iterator method is r, while r was the single-object method
                    // for several other proxies above.
                    de_velnenia_scaffolding_app_database_invoices_InvoiceEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(TaxEntry.class)) {
                    de_velnenia_scaffolding_app_database_invoices_TaxEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(InvoiceMediaEntry.class)) {
                    de_velnenia_scaffolding_app_database_invoices_InvoiceMediaEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(FeedbackCommentEntry.class)) {
                    de_velnenia_scaffolding_app_database_FeedbackCommentEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(DeliveryNoteEntry.class)) {
                    de_velnenia_scaffolding_app_database_DeliveryNoteEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(LabelEntry.class)) {
                    de_velnenia_scaffolding_app_database_labels_LabelEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(OAuthToken.class)) {
                    de_velnenia_scaffolding_app_database_OAuthTokenRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(VehicleInfoEntry.class)) {
                    de_velnenia_scaffolding_app_database_vehicles_VehicleInfoEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(VehicleStateEntry.class)) {
                    // This is the o half of VehicleStateEntry's n and o pair.
                    de_velnenia_scaffolding_app_database_vehicles_VehicleStateEntryRealmProxy.o(realm, iterator, cache);
                } else if (clazz.equals(QuotationRequestFileEntry.class)) {
                    de_velnenia_scaffolding_app_database_QuotationRequestFileEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(FeedbackIssueEntry.class)) {
                    de_velnenia_scaffolding_app_database_FeedbackIssueEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ProjectQrCodeEntry.class)) {
                    de_velnenia_scaffolding_app_database_ProjectQrCodeEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ChatRoomEntry.class)) {
                    de_velnenia_scaffolding_app_database_ChatRoomEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(TimeTrackEvent.class)) {
                    // TimeTrackEvent takes the iterator through o.
                    de_velnenia_scaffolding_app_database_TimeTrackEventRealmProxy.o(realm, iterator, cache);
                } else if (clazz.equals(SecurityAdviceEntry.class)) {
                    de_velnenia_scaffolding_app_database_SecurityAdviceEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ChatRoomMemberEntry.class)) {
                    de_velnenia_scaffolding_app_database_ChatRoomMemberEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ProfilePictureEntry.class)) {
                    // ProfilePictureEntry, and WorkingOrderFileEntry in the next branch, take the
                    // iterator through o.
                    de_velnenia_scaffolding_app_database_ProfilePictureEntryRealmProxy.o(realm, iterator, cache);
                } else if (clazz.equals(WorkingOrderFileEntry.class)) {
                    de_velnenia_scaffolding_app_database_WorkingOrderFileEntryRealmProxy.o(realm, iterator, cache);
                } else if (clazz.equals(ScoreboardListEntry.class)) {
                    de_velnenia_scaffolding_app_database_ScoreboardListEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(CommentEntry.class)) {
                    de_velnenia_scaffolding_app_database_CommentEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ClassificationInfoEntry.class)) {
                    de_velnenia_scaffolding_app_database_ClassificationInfoEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(PhotoEntry.class)) {
                    de_velnenia_scaffolding_app_database_PhotoEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ResourceEntry.class)) {
                    de_velnenia_scaffolding_app_database_ResourceEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(WOColorIndicatorEntry.class)) {
                    de_velnenia_scaffolding_app_database_workingordercolorindicator_WOColorIndicatorEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(EmployeeEntry.class)) {
                    de_velnenia_scaffolding_app_database_EmployeeEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(TaskEntry.class)) {
                    de_velnenia_scaffolding_app_database_TaskEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(TeamEntry.class)) {
                    // This is the u half of TeamEntry's t and u pair.
                    de_velnenia_scaffolding_app_database_TeamEntryRealmProxy.u(realm, iterator, cache);
                } else if (clazz.equals(ContactEventEntry.class)) {
                    // This is the v half of ContactEventEntry's u and v pair.
                    de_velnenia_scaffolding_app_database_ContactEventEntryRealmProxy.v(realm, iterator, cache);
                } else if (clazz.equals(LiveTickerEntry.class)) {
                    // LiveTickerEntry takes the iterator through r, matching its o above.
                    de_velnenia_scaffolding_app_database_LiveTickerEntryRealmProxy.r(realm, iterator, cache);
                } else if (clazz.equals(WorkingOrderEntry.class)) {
                    // This is the t half of WorkingOrderEntry's r and t pair. In the three-element
                    // example above, it receives the second and third objects.
                    de_velnenia_scaffolding_app_database_WorkingOrderEntryRealmProxy.t(realm, iterator, cache);
                } else if (clazz.equals(ParticipantEntry.class)) {
                    de_velnenia_scaffolding_app_database_ParticipantEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(QrCodeEntry.class)) {
                    de_velnenia_scaffolding_app_database_QrCodeEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(PermissionGroup.class)) {
                    de_velnenia_scaffolding_app_database_PermissionGroupRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(DocumentEntry.class)) {
                    de_velnenia_scaffolding_app_database_documentation_DocumentEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(DynamicDocumentationEntry.class)) {
                    // This is the o half of DynamicDocumentationEntry's n and o pair.
                    de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationEntryRealmProxy.o(realm, iterator, cache);
                } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
                    de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationSchemaEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(PrintOptionEntry.class)) {
                    de_velnenia_scaffolding_app_database_documentation_PrintOptionEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
                    de_velnenia_scaffolding_app_database_documentation_DynamicDocumentationTemplateEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(PrincipalEntry.class)) {
                    de_velnenia_scaffolding_app_database_PrincipalEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ContactPersonEntry.class)) {
                    de_velnenia_scaffolding_app_database_ContactPersonEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(PartnerRelationEntry.class)) {
                    de_velnenia_scaffolding_app_database_PartnerRelationEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(BusinessUnitEntry.class)) {
                    de_velnenia_scaffolding_app_database_BusinessUnitEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(ProjectEntry.class)) {
                    // This is the t half of ProjectEntry's r and t pair.
                    de_velnenia_scaffolding_app_database_ProjectEntryRealmProxy.t(realm, iterator, cache);
                } else if (clazz.equals(CustomerEntry.class)) {
                    de_velnenia_scaffolding_app_database_CustomerEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(DefaultDocumentChild.class)) {
                    de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentChildRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(DefaultDocument.class)) {
                    de_velnenia_scaffolding_app_database_workflowautomation_DefaultDocumentRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(WorkflowAutomation.class)) {
                    de_velnenia_scaffolding_app_database_workflowautomation_WorkflowAutomationRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(PhotoRankingEntry.class)) {
                    de_velnenia_scaffolding_app_database_PhotoRankingEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
                    de_velnenia_scaffolding_app_database_PerformanceIndicatorEntryRealmProxy.n(realm, iterator, cache);
                } else if (clazz.equals(TeamResourceEntry.class)) {
                    // This is the last iterator branch, mirroring TeamResourceEntry's l call in
                    // the first chain.
                    de_velnenia_scaffolding_app_database_TeamResourceEntryRealmProxy.n(realm, iterator, cache);
                } else {
                    // Any class missing from the first chain has already thrown there. This throw
                    // can fire only for a class matched above but absent here, and by then that
                    // class's first-object call has already run with the shared map.
                    throw i(clazz);
                }
            }
        }
    }

}
