/*
 * Models the target a shared file is attached to, with one subclass per kind of entity and a
 * Header entry that has no target. relType maps each target to a RelType or to null.
 * toUploadParams picks an UploadFileInfo factory for each subclass. Unless that factory returns
 * PlainParams, it copies the description, label ids and permission group ids onto the info and
 * wraps it in UploadInfoParams.
 */
package de.velnenia.scaffolding.app.ui.share.viewmodel

import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.PermissionGroup
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.network.UploadFileInfo

/**
 * This class encapsulates the information at which entity the file should be uploaded
 */
sealed class SelectedShareViewTypeInfo {
    class Project(val id: Long) : SelectedShareViewTypeInfo()
    class WorkingOrder(val ktr: Long, val aanr: Long) : SelectedShareViewTypeInfo() {
        /**
         * Splits the id on "-" and takes the first piece as ktr and the last as aanr, so "12-345"
         * gives ktr 12 and aanr 345. An id with no dash puts the same number in both, and a
         * non-numeric piece throws NumberFormatException.
         */
        constructor(id: String) : this(id.split("-").first().toLong(), id.split("-").last().toLong())
    }
    class Feedback(val id: Long) : SelectedShareViewTypeInfo()
    class Scaffold(val projectId: Long, val scaffoldId: Long) : SelectedShareViewTypeInfo()
    class Employee(val pnr: Long) : SelectedShareViewTypeInfo()
    class Resource(val rnr: Long) : SelectedShareViewTypeInfo()
    class QuotationRequest(val id: Int) : SelectedShareViewTypeInfo()
    class Invoice(val id: Long) : SelectedShareViewTypeInfo()
    class Customer(val knr: Long) : SelectedShareViewTypeInfo()
    class Chatroom(val chat: ChatRoomEntry) : SelectedShareViewTypeInfo()
    /**
     * Header is a singleton with no target, so both members below return null for it.
     */
    object Header : SelectedShareViewTypeInfo()

    /**
     * Feedback, Scaffold, Invoice and Header have no RelType and yield null.
     */
    val relType: RelType?
        get() = when (this) {
            is Project -> RelType.Project
            is WorkingOrder -> RelType.WorkingOrder
            is Feedback -> null
            is Scaffold -> null
            is Employee -> RelType.Employee
            is Resource -> RelType.Resource
            is QuotationRequest -> RelType.QuotationRequest
            is Invoice -> null
            is Customer -> RelType.Customer
            is Chatroom -> RelType.ChatRoom
            /**
             * Header is an object, so this branch matches it by equality instead of with an is
             * check.
             */
            Header -> null
        }

    /**
     * Constructs an upload params directly
     * @param description The description for this upload
     * @param labels labels which should be attached to the upload if it is info based
     * @param permissionGroups groups which have access to the upload if it is info based
     */
    fun toUploadParams(
        description: String,
        labels: List<LabelEntry>,
        permissionGroups: List<PermissionGroup>
    ): FileApi.UploadParams? {
        // This when covers every sealed subclass without an else, so a new subclass needs a branch
        // here and in relType. The let step below runs only on a non-null result, so Header
        // returns null.
        return when (this) {

            is Header -> null

            is Project -> UploadFileInfo.getForRelKeys(RelKeys.forProject(id))
            is WorkingOrder -> UploadFileInfo.getForRelKeys(RelKeys.forWorkingOrder(ktr, aanr))
            is Feedback -> UploadFileInfo.getForFeedback()
            is Scaffold -> UploadFileInfo.getForRelKeys(RelKeys.forScaffold(projectId, scaffoldId))
            is Employee -> UploadFileInfo.getForRelKeys(RelKeys.forEmployee(pnr))
            is Resource -> UploadFileInfo.getForRelKeys(RelKeys.forResource(rnr))
            is QuotationRequest -> UploadFileInfo.getForRelKeys(RelKeys.forRequest(id))
            is Invoice -> UploadFileInfo.getForRelKeys(RelKeys.forInvoice(id), category = "invoice")
            is Customer -> UploadFileInfo.getForRelKeys(RelKeys.forCustomer(knr))
            is Chatroom -> UploadFileInfo.getForChatRooms(chat.id)
        }?.let {
            // PlainParams comes back unchanged, so the description, labels and permission groups
            // are not applied to it.
            if (it is FileApi.UploadParams.PlainParams) {
                it
            } else {
                // The cast assumes that every result that is not PlainParams is an UploadFileInfo;
                // any other type throws ClassCastException.
                val info = it as UploadFileInfo
                // copy keeps the other fields of info and replaces only these three. Labels and
                // groups are reduced to their ids, so empty lists give empty id lists.
                FileApi.UploadParams.UploadInfoParams(
                    info.copy(
                        description = description,
                        labels = labels.map(LabelEntry::labelId),
                        permissionGroupIds = permissionGroups.map(PermissionGroup::id)
                    )
                )
            }
        }
    }
}
