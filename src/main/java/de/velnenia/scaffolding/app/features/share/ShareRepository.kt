/*
 * Picks the upload route for a shared file by the kind of target, and sends the same params and
 * progress callback on both routes. On the feedback route a successful upload with a missing or
 * blank markdown field gives a generic error, and the issue is not touched. A failed upload comes
 * back unchanged. Otherwise the result is that of postImageToExistingIssue.
 */
package de.velnenia.scaffolding.app.features.share

import de.velnenia.scaffolding.app.features.feedback.FeedbackRepository
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.share.viewmodel.SelectedShareViewTypeInfo
import de.velnenia.scaffolding.app.utilities.extensions.SharedFile

/**
 * Uploads files shared into the app to the entity the user picked.
 */
class ShareRepository(
    private val filesRepo: FilesRepository,
    private val feedbackRepo: FeedbackRepository
) {
    /**
     * A feedback issue gets the file through the feedback image upload; the markdown the server
     * returns for it is then added to the issue as a comment. Every other target takes the file
     * through the regular file upload.
     */
    suspend fun uploadSharedFile(
        target: SelectedShareViewTypeInfo,
        file: SharedFile,
        params: FileApi.UploadParams,
        onProgress: (FileApi.RequestProgressData) -> Unit
    ): ApiResponse<*> = when (target) {
        is SelectedShareViewTypeInfo.Feedback ->
            when (val upload = filesRepo.uploadFileAwait(file.uri, params, FEEDBACK_IMAGE_PATH, onProgress, file.name)) {
                is ApiResponse.Success -> upload.body?.optString("markdown")?.takeIf { it.isNotBlank() }
                    ?.let { markdown -> feedbackRepo.postImageToExistingIssue(listOf(markdown), target.id) }
                    ?: ApiResponse.error<Unit>()
                is ApiResponse.Error -> upload
            }
        else -> filesRepo.uploadFileAwait(file.uri, params, FileApi.PATH, onProgress, file.name)
    }

    companion object {
        /**
         * Used in place of FileApi.PATH when the target is a feedback issue.
         */
        const val FEEDBACK_IMAGE_PATH = "feedbacks/upload_image"
    }
}
