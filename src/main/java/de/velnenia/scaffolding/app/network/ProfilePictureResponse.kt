package de.velnenia.scaffolding.app.network

sealed class ProfilePictureResponse {
    /**
     * @property path to the profile picture file
     */
    class Success(val fid: Long, val path: String) : ProfilePictureResponse()
    /**
     * Failure carries no detail; callers only learn the upload did not succeed.
     */
    object Failure : ProfilePictureResponse()
}
