/*
 * Builds a fixed set of 61 Realm model classes once, when the class is initialized, and keeps it
 * in a private static field. The class carries the @RealmModule annotation and extends
 * RealmProxyMediator from Realm's internal package. A static block fills a local HashSet with one
 * add call per class. It then publishes only an unmodifiable view of that set, so the contents
 * cannot change after initialization. Classes from several of the app's packages share this one
 * set, including three from UI packages rather than the database packages.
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
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Model classes registered with this module.
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The argument 61 is only the initial capacity, and it equals the number of add calls
        // below. It is not a limit: if another class is added, the set still accepts it and the
        // table grows as needed.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(61);
        // The order of the add calls has no effect, because a HashSet keeps no insertion order.
        // Adding a class that is already present leaves a single entry, so a repeated line would
        // not raise the count above the number of distinct classes.
        modelClasses.add(OversizesPositionEntry.class);
        modelClasses.add(OversizesHeadEntry.class);
        // TimeEventEntry comes from a UI model package, as do the two Oversizes classes above it.
        // A class belongs to this set only if it has its own add call here, whatever package it
        // lives in.
        modelClasses.add(TimeEventEntry.class);
        modelClasses.add(SecurityBoxStateEntry.class);
        modelClasses.add(ScaffoldEntry.class);
        modelClasses.add(MeasurementEntry.class);
        modelClasses.add(QuotationRequestEntry.class);
        modelClasses.add(ScoreboardDetailEntry.class);
        modelClasses.add(SecurityBoxEntry.class);
        modelClasses.add(WorkingOrderFilterEntry.class);
        // The four invoices-package classes sit together here, but their position in the block
        // means nothing to the set. Each still needs its own add call to be included.
        modelClasses.add(PositionEntry.class);
        modelClasses.add(InvoiceEntry.class);
        modelClasses.add(TaxEntry.class);
        modelClasses.add(InvoiceMediaEntry.class);
        modelClasses.add(FeedbackCommentEntry.class);
        modelClasses.add(DeliveryNoteEntry.class);
        modelClasses.add(LabelEntry.class);
        modelClasses.add(OAuthToken.class);
        modelClasses.add(VehicleInfoEntry.class);
        modelClasses.add(VehicleStateEntry.class);
        modelClasses.add(QuotationRequestFileEntry.class);
        modelClasses.add(FeedbackIssueEntry.class);
        modelClasses.add(ProjectQrCodeEntry.class);
        modelClasses.add(ChatRoomEntry.class);
        modelClasses.add(TimeTrackEvent.class);
        modelClasses.add(SecurityAdviceEntry.class);
        modelClasses.add(ChatRoomMemberEntry.class);
        modelClasses.add(ProfilePictureEntry.class);
        modelClasses.add(WorkingOrderFileEntry.class);
        modelClasses.add(ScoreboardListEntry.class);
        modelClasses.add(CommentEntry.class);
        modelClasses.add(ClassificationInfoEntry.class);
        modelClasses.add(PhotoEntry.class);
        modelClasses.add(ResourceEntry.class);
        modelClasses.add(WOColorIndicatorEntry.class);
        modelClasses.add(EmployeeEntry.class);
        modelClasses.add(TaskEntry.class);
        modelClasses.add(TeamEntry.class);
        modelClasses.add(ContactEventEntry.class);
        modelClasses.add(LiveTickerEntry.class);
        modelClasses.add(WorkingOrderEntry.class);
        modelClasses.add(ParticipantEntry.class);
        modelClasses.add(QrCodeEntry.class);
        modelClasses.add(PermissionGroup.class);
        // Each documentation class is added on its own line. Adding DynamicDocumentationEntry does
        // not bring in the schema, template or print-option classes, so removing any one of these
        // lines drops only that class from the set.
        modelClasses.add(DocumentEntry.class);
        modelClasses.add(DynamicDocumentationEntry.class);
        modelClasses.add(DynamicDocumentationSchemaEntry.class);
        modelClasses.add(PrintOptionEntry.class);
        modelClasses.add(DynamicDocumentationTemplateEntry.class);
        modelClasses.add(PrincipalEntry.class);
        modelClasses.add(ContactPersonEntry.class);
        modelClasses.add(PartnerRelationEntry.class);
        modelClasses.add(BusinessUnitEntry.class);
        modelClasses.add(ProjectEntry.class);
        modelClasses.add(CustomerEntry.class);
        // DefaultDocumentChild, DefaultDocument and WorkflowAutomation come from the
        // workflowautomation package. Like every class in this block, each of them appears exactly
        // once.
        modelClasses.add(DefaultDocumentChild.class);
        modelClasses.add(DefaultDocument.class);
        modelClasses.add(WorkflowAutomation.class);
        modelClasses.add(PhotoRankingEntry.class);
        modelClasses.add(PerformanceIndicatorEntry.class);
        modelClasses.add(TeamResourceEntry.class);
        // Collections.unmodifiableSet makes any add or remove through MODEL_CLASSES throw
        // UnsupportedOperationException. The local modelClasses reference never leaves this block,
        // so nothing can modify the backing set afterwards, and the contents stay at the 61
        // classes added above.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

}
