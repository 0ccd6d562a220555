/*
 * Handles embedded-object updates for this module's model classes by refusing each of them: the
 * update method takes the managed object's superclass as its model class, compares it against 61
 * model classes one at a time, and throws for whichever one matches, so no update call ever
 * returns normally. A class that matches none of them falls through to the base mediator's
 * missing-proxy exception. The transformer method returns a constant and shares no state with the
 * update method. Neither method uses fields or depends on the order of calls.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * The annotation marks the class as a Realm module and takes no arguments. The class has no
 * fields, so every result below comes only from method arguments or constants.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This is a constant answer to the base mediator. It never reads a Realm or any schema, so
     * callers get true whichever model classes are present.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Of all the arguments, only managedObject is read, and only its runtime class decides which
     * exception is thrown. Every branch, including the fallback, ends in a throw, so the managed
     * object is never changed here. A null managedObject fails at getClass with a
     * NullPointerException before any check runs.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Realm's managed objects are instances of proxy subclasses of the model classes, so going
        // one step up the hierarchy yields the model class itself. For example, a managed
        // ScaffoldEntry proxy gives ScaffoldEntry, which matches its own check. An instance of a
        // model class that is not a proxy gives that model's parent class instead, which matches
        // none of the checks and reaches the fallback.
        Class clazz = managedObject.getClass().getSuperclass();

        // The checks use exact class equality, not isAssignableFrom, so a subclass of a listed
        // model, apart from the proxy layer removed above, does not match. The listed classes are
        // all distinct, so at most one branch can apply. Their order only changes how many
        // comparisons run, up to 61 before the fallback.
        if (clazz.equals(de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry.class)) {
            // Each branch passes the fully qualified name of the class it just compared, as a
            // string, so the thrown value is picked by name rather than by Class object. If a
            // model is renamed or moved, its class literal and this string must be changed
            // together.
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.ui.measurements.OversizesHeadEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.SecurityBoxStateEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.SecurityBoxStateEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.scaffolds.MeasurementEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.scaffolds.MeasurementEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.QuotationRequestEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.QuotationRequestEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ScoreboardDetailEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ScoreboardDetailEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.SecurityBoxEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.SecurityBoxEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.workingorderfilter.WorkingOrderFilterEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.invoices.PositionEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.invoices.PositionEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.invoices.InvoiceEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.invoices.InvoiceEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.invoices.TaxEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.invoices.TaxEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.invoices.InvoiceMediaEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.FeedbackCommentEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.FeedbackCommentEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.DeliveryNoteEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.DeliveryNoteEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.labels.LabelEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.labels.LabelEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.OAuthToken.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.OAuthToken");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.vehicles.VehicleInfoEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.vehicles.VehicleStateEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.QuotationRequestFileEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.QuotationRequestFileEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.FeedbackIssueEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.FeedbackIssueEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ProjectQrCodeEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ProjectQrCodeEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ChatRoomEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ChatRoomEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.TimeTrackEvent.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.TimeTrackEvent");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.SecurityAdviceEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.SecurityAdviceEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ChatRoomMemberEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ChatRoomMemberEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ProfilePictureEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ProfilePictureEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.WorkingOrderFileEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.WorkingOrderFileEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ScoreboardListEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ScoreboardListEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.CommentEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.CommentEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ClassificationInfoEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ClassificationInfoEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.PhotoEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.PhotoEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ResourceEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ResourceEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.workingordercolorindicator.WOColorIndicatorEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.EmployeeEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.EmployeeEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.TaskEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.TaskEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.TeamEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.TeamEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ContactEventEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ContactEventEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.LiveTickerEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.LiveTickerEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.WorkingOrderEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.WorkingOrderEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ParticipantEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ParticipantEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.QrCodeEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.QrCodeEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.PermissionGroup.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.PermissionGroup");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.documentation.DocumentEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.documentation.DocumentEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.documentation.PrintOptionEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.documentation.PrintOptionEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationTemplateEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.PrincipalEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.PrincipalEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ContactPersonEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ContactPersonEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.PartnerRelationEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.PartnerRelationEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.BusinessUnitEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.BusinessUnitEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.ProjectEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.ProjectEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.CustomerEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.CustomerEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocumentChild.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocumentChild");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.workflowautomation.DefaultDocument");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomation.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.workflowautomation.WorkflowAutomation");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.PhotoRankingEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.PhotoRankingEntry");
        }
        if (clazz.equals(de.velnenia.scaffolding.app.database.PerformanceIndicatorEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.PerformanceIndicatorEntry");
        }
        // This is the last listed model. A model type added to the module needs its own equality
        // check and name string placed before the fallback. Without them, its objects get the
        // missing-proxy exception instead.
        if (clazz.equals(de.velnenia.scaffolding.app.database.TeamResourceEntry.class)) {
            throw RealmProxyMediator.l("de.velnenia.scaffolding.app.database.TeamResourceEntry");
        }
        // This line is reached only when the superclass equals none of the 61 listed classes, for
        // example an object whose type lies outside this module, or a non-proxy model instance
        // whose parent is not a listed model. Unlike the branches above, it passes the Class
        // object itself rather than a name string.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
}
