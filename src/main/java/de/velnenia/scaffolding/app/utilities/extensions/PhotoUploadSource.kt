/*
 * Names where an uploaded photo comes from; only the chat room case carries data, its relation
 * keys.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.database.documentation.RelKeys

sealed class PhotoUploadSource {

    object ProjectWorkingOrder : PhotoUploadSource()

    data class ChatRoom(val relKeys: RelKeys) : PhotoUploadSource()

    object QuotationRequest : PhotoUploadSource()

}
