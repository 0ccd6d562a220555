/*
 * Maps a fixed set of model classes to string names and tests whether a class falls in a second,
 * shorter set, as two overrides of Realm's RealmProxyMediator. The method n runs the base class
 * check, then walks a chain of exact equality tests against the imported model classes and returns
 * the matching class's simple name, throwing the exception built by getMissingProxyClassException
 * when nothing matches. The method p tests assignability against its own list, so it also accepts
 * subclasses and answers false instead of throwing for classes it does not list. The two methods
 * share no state, neither calls the other, and they can be called in any order.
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

/**
 * The class has no access modifier, so only code in the io.realm package can name it directly; it
 * declares no fields, so nothing carries over between calls.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Receives a class object, not an instance, and compares it only against class literals, so
     * the result depends on the type alone.
     */
    @Override
    public String n(Class<? extends RealmModel> clazz) {
        // The base check runs before any comparison, so whatever it rejects never reaches the
        // chain; a class it accepts but that is not listed below still ends at the throw at the
        // bottom.
        checkClass(clazz);

        // Class equality is exact, so a subclass of OversizesPositionEntry matches no branch and
        // falls through to the exception. Branches run top to bottom and the first match returns,
        // so TeamResourceEntry, the last one, is reached only after sixty failed comparisons.
        if (clazz.equals(OversizesPositionEntry.class)) {
            // Each returned string is the class's simple name with no package prefix, e.g. the
            // ui.measurements class OversizesPositionEntry yields "OversizesPositionEntry".
            // Renaming a model class does not change this literal, so the two can drift apart
            // unless both are edited.
            return "OversizesPositionEntry";
        } else if (clazz.equals(OversizesHeadEntry.class)) {
            return "OversizesHeadEntry";
        } else if (clazz.equals(TimeEventEntry.class)) {
            return "TimeEventEntry";
        } else if (clazz.equals(SecurityBoxStateEntry.class)) {
            return "SecurityBoxStateEntry";
        } else if (clazz.equals(ScaffoldEntry.class)) {
            return "ScaffoldEntry";
        } else if (clazz.equals(MeasurementEntry.class)) {
            return "MeasurementEntry";
        } else if (clazz.equals(QuotationRequestEntry.class)) {
            return "QuotationRequestEntry";
        } else if (clazz.equals(ScoreboardDetailEntry.class)) {
            return "ScoreboardDetailEntry";
        } else if (clazz.equals(SecurityBoxEntry.class)) {
            return "SecurityBoxEntry";
        } else if (clazz.equals(WorkingOrderFilterEntry.class)) {
            return "WorkingOrderFilterEntry";
        } else if (clazz.equals(PositionEntry.class)) {
            return "PositionEntry";
        } else if (clazz.equals(InvoiceEntry.class)) {
            return "InvoiceEntry";
        } else if (clazz.equals(TaxEntry.class)) {
            return "TaxEntry";
        } else if (clazz.equals(InvoiceMediaEntry.class)) {
            return "InvoiceMediaEntry";
        } else if (clazz.equals(FeedbackCommentEntry.class)) {
            return "FeedbackCommentEntry";
        } else if (clazz.equals(DeliveryNoteEntry.class)) {
            return "DeliveryNoteEntry";
        } else if (clazz.equals(LabelEntry.class)) {
            return "LabelEntry";
        } else if (clazz.equals(OAuthToken.class)) {
            return "OAuthToken";
        } else if (clazz.equals(VehicleInfoEntry.class)) {
            return "VehicleInfoEntry";
        } else if (clazz.equals(VehicleStateEntry.class)) {
            return "VehicleStateEntry";
        } else if (clazz.equals(QuotationRequestFileEntry.class)) {
            return "QuotationRequestFileEntry";
        } else if (clazz.equals(FeedbackIssueEntry.class)) {
            return "FeedbackIssueEntry";
        } else if (clazz.equals(ProjectQrCodeEntry.class)) {
            return "ProjectQrCodeEntry";
        } else if (clazz.equals(ChatRoomEntry.class)) {
            return "ChatRoomEntry";
        } else if (clazz.equals(TimeTrackEvent.class)) {
            return "TimeTrackEvent";
        } else if (clazz.equals(SecurityAdviceEntry.class)) {
            return "SecurityAdviceEntry";
        } else if (clazz.equals(ChatRoomMemberEntry.class)) {
            return "ChatRoomMemberEntry";
        } else if (clazz.equals(ProfilePictureEntry.class)) {
            return "ProfilePictureEntry";
        } else if (clazz.equals(WorkingOrderFileEntry.class)) {
            return "WorkingOrderFileEntry";
        } else if (clazz.equals(ScoreboardListEntry.class)) {
            return "ScoreboardListEntry";
        } else if (clazz.equals(CommentEntry.class)) {
            return "CommentEntry";
        } else if (clazz.equals(ClassificationInfoEntry.class)) {
            return "ClassificationInfoEntry";
        } else if (clazz.equals(PhotoEntry.class)) {
            return "PhotoEntry";
        } else if (clazz.equals(ResourceEntry.class)) {
            return "ResourceEntry";
        } else if (clazz.equals(WOColorIndicatorEntry.class)) {
            return "WOColorIndicatorEntry";
        } else if (clazz.equals(EmployeeEntry.class)) {
            return "EmployeeEntry";
        } else if (clazz.equals(TaskEntry.class)) {
            return "TaskEntry";
        } else if (clazz.equals(TeamEntry.class)) {
            return "TeamEntry";
        } else if (clazz.equals(ContactEventEntry.class)) {
            return "ContactEventEntry";
        } else if (clazz.equals(LiveTickerEntry.class)) {
            return "LiveTickerEntry";
        } else if (clazz.equals(WorkingOrderEntry.class)) {
            return "WorkingOrderEntry";
        } else if (clazz.equals(ParticipantEntry.class)) {
            return "ParticipantEntry";
        } else if (clazz.equals(QrCodeEntry.class)) {
            return "QrCodeEntry";
        } else if (clazz.equals(PermissionGroup.class)) {
            return "PermissionGroup";
        } else if (clazz.equals(DocumentEntry.class)) {
            return "DocumentEntry";
        } else if (clazz.equals(DynamicDocumentationEntry.class)) {
            return "DynamicDocumentationEntry";
        } else if (clazz.equals(DynamicDocumentationSchemaEntry.class)) {
            return "DynamicDocumentationSchemaEntry";
        } else if (clazz.equals(PrintOptionEntry.class)) {
            return "PrintOptionEntry";
        } else if (clazz.equals(DynamicDocumentationTemplateEntry.class)) {
            return "DynamicDocumentationTemplateEntry";
        } else if (clazz.equals(PrincipalEntry.class)) {
            return "PrincipalEntry";
        } else if (clazz.equals(ContactPersonEntry.class)) {
            return "ContactPersonEntry";
        } else if (clazz.equals(PartnerRelationEntry.class)) {
            return "PartnerRelationEntry";
        } else if (clazz.equals(BusinessUnitEntry.class)) {
            return "BusinessUnitEntry";
        } else if (clazz.equals(ProjectEntry.class)) {
            return "ProjectEntry";
        } else if (clazz.equals(CustomerEntry.class)) {
            return "CustomerEntry";
        } else if (clazz.equals(DefaultDocumentChild.class)) {
            return "DefaultDocumentChild";
        } else if (clazz.equals(DefaultDocument.class)) {
            return "DefaultDocument";
        } else if (clazz.equals(WorkflowAutomation.class)) {
            return "WorkflowAutomation";
        } else if (clazz.equals(PhotoRankingEntry.class)) {
            return "PhotoRankingEntry";
        } else if (clazz.equals(PerformanceIndicatorEntry.class)) {
            return "PerformanceIndicatorEntry";
        } else if (clazz.equals(TeamResourceEntry.class)) {
            return "TeamResourceEntry";
        } else {
            // Reached for any class not listed above by exact equality, including subclasses of
            // listed models. The helper's exception is thrown here, not returned, so n never
            // returns null: every branch either returns a non-null literal or throws.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike n, this method does not call checkClass and never throws for an unlisted class; it
     * only answers true or false. A null argument is passed straight to isAssignableFrom, which
     * throws NullPointerException on null.
     */
    @Override
    public boolean p(Class<? extends RealmModel> clazz) {
        // isAssignableFrom is true when clazz is the listed class or any subtype of it, so a
        // subclass of ScaffoldEntry gives true here though n would throw for it. The chain of ||
        // stops at the first true. Fifteen classes that n names are absent here, among them
        // OAuthToken, TimeTrackEvent, CommentEntry and QrCodeEntry, so p returns false for them;
        // adding a model to one method does not add it to the other.
        return OversizesPositionEntry.class.isAssignableFrom(clazz)
                || OversizesHeadEntry.class.isAssignableFrom(clazz)
                || TimeEventEntry.class.isAssignableFrom(clazz)
                || ScaffoldEntry.class.isAssignableFrom(clazz)
                || MeasurementEntry.class.isAssignableFrom(clazz)
                || QuotationRequestEntry.class.isAssignableFrom(clazz)
                || SecurityBoxEntry.class.isAssignableFrom(clazz)
                || WorkingOrderFilterEntry.class.isAssignableFrom(clazz)
                || InvoiceEntry.class.isAssignableFrom(clazz)
                || TaxEntry.class.isAssignableFrom(clazz)
                || DeliveryNoteEntry.class.isAssignableFrom(clazz)
                || LabelEntry.class.isAssignableFrom(clazz)
                || VehicleStateEntry.class.isAssignableFrom(clazz)
                || FeedbackIssueEntry.class.isAssignableFrom(clazz)
                || ProjectQrCodeEntry.class.isAssignableFrom(clazz)
                || ChatRoomEntry.class.isAssignableFrom(clazz)
                || SecurityAdviceEntry.class.isAssignableFrom(clazz)
                || ChatRoomMemberEntry.class.isAssignableFrom(clazz)
                || ProfilePictureEntry.class.isAssignableFrom(clazz)
                || WorkingOrderFileEntry.class.isAssignableFrom(clazz)
                || ClassificationInfoEntry.class.isAssignableFrom(clazz)
                || PhotoEntry.class.isAssignableFrom(clazz)
                || ResourceEntry.class.isAssignableFrom(clazz)
                || WOColorIndicatorEntry.class.isAssignableFrom(clazz)
                || EmployeeEntry.class.isAssignableFrom(clazz)
                || TaskEntry.class.isAssignableFrom(clazz)
                || TeamEntry.class.isAssignableFrom(clazz)
                || ContactEventEntry.class.isAssignableFrom(clazz)
                || LiveTickerEntry.class.isAssignableFrom(clazz)
                || WorkingOrderEntry.class.isAssignableFrom(clazz)
                || ParticipantEntry.class.isAssignableFrom(clazz)
                || PermissionGroup.class.isAssignableFrom(clazz)
                || DocumentEntry.class.isAssignableFrom(clazz)
                || DynamicDocumentationEntry.class.isAssignableFrom(clazz)
                || DynamicDocumentationSchemaEntry.class.isAssignableFrom(clazz)
                || PrintOptionEntry.class.isAssignableFrom(clazz)
                || DynamicDocumentationTemplateEntry.class.isAssignableFrom(clazz)
                || ContactPersonEntry.class.isAssignableFrom(clazz)
                || PartnerRelationEntry.class.isAssignableFrom(clazz)
                || BusinessUnitEntry.class.isAssignableFrom(clazz)
                || ProjectEntry.class.isAssignableFrom(clazz)
                || CustomerEntry.class.isAssignableFrom(clazz)
                || DefaultDocumentChild.class.isAssignableFrom(clazz)
                || DefaultDocument.class.isAssignableFrom(clazz)
                || WorkflowAutomation.class.isAssignableFrom(clazz)
                || TeamResourceEntry.class.isAssignableFrom(clazz);
    }
}
