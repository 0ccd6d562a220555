/*
 * Holds the string constants that identify broadcasts, so sending and receiving code share the
 * same values.
 */
package de.velnenia.scaffolding.app.utilities

class BroadcastIntents {
    companion object {
        /**
         * Each value must stay unique, since a duplicate would make two broadcasts
         * indistinguishable; the values are short numeric strings, not action names.
         */
        const val DocumentationUploadSuccess = "1"
        const val SyncStarted = "2"
        const val SyncFinished = "3"
        const val SyncType = "4"
        const val UploadedMultipleEvents = "5"
        const val UploadedSingleEvent = "6"
        const val CheckExceededWorkTime = "7"
        const val StartingPhotoUpload = "8"
        const val FinishedPhotoUpload = "9"
        const val UploadedPhotos = "10"
        const val TokenRefreshFailed = "11"
        const val UploadedPhotoPiece = "12"
        const val PermissionsChanged = "13"
        const val UpdateNotesAvailable = "14"
        const val UpdateDocList = "16"
        const val ProjectDownloadWorkerFinished = "17"
        const val WoDownloadWorkerFinished = "18"
    }
}
