package de.velnenia.scaffolding.app.network

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJson
import de.velnenia.scaffolding.app.database.ProfilePictureEntry
import de.velnenia.scaffolding.app.features.files.FileApi
import de.velnenia.scaffolding.app.features.files.FilesRepository
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.sync.SyncAdapter
import de.velnenia.scaffolding.app.utilities.FileUtils
import de.velnenia.scaffolding.app.utilities.awaitJson
import de.velnenia.scaffolding.app.utilities.body
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.sync
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAllAwait
import de.velnenia.scaffolding.app.utilities.extensions.insertOrUpdateAwait
import de.velnenia.scaffolding.app.utilities.extensions.toArrayWithJsonObjects
import io.realm.Realm
import io.realm.kotlin.where
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private suspend fun fetchLatestProfilePicture(pnr: Long): ProfilePictureEntry? {
    val (_, response, result) = Fuel.get("user/$pnr/files").awaitJson()

    if (response.isSuccessful && result is Result.Success) {
        // Picks the newest entry by comparing upld_time as strings. This is only chronological if
        // the backend's timestamp format sorts lexically.
        return result.value
            .toArrayWithJsonObjects()
            .filter { it.getString("file_cat") == "profile_picture" }
            .maxByOrNull { it.getString("upld_time") }
            ?.let { ProfilePictureEntry.pictureFromJson(it, pnr) }
    }

    // A failed request also yields null, so callers cannot tell it apart from a user without a
    // profile picture.
    return null
}

private suspend fun postUnsyncedPictures(repository: FilesRepository, realm: Realm) {
    // Only entries with synced == false are uploaded; entries already confirmed by the backend are
    // left alone.
    val pictures = realm.where<ProfilePictureEntry>().equalTo("synced", false).awaitAll()

    pictures.forEach {
        // post every unsynced picture to the backend
        val response = uploadProfilePicture(it, repository)

        // set the fid and path that the backend provided us with when the profile picture
        // succesfully got posted
        if (response is ProfilePictureResponse.Success) {
            // Only a successful upload reaches this point. Failed entries keep synced == false and
            // are retried on the next call to syncProfilePictures.
            it.fid = response.fid
            it.path = Uri.parse(response.path)

            it.synced = true
        }
    }

    // Writes back every queried entry, including the ones whose upload failed and which are
    // therefore unchanged.
    pictures.insertOrUpdateAllAwait(realm)
}

/**
 * Uploads the picture to the backend and returns the fid and path it was
 * assigned there, or [ProfilePictureResponse.Failure].
 */
private suspend fun uploadProfilePicture(
        pictureEntry: ProfilePictureEntry,
        repository: FilesRepository
): ProfilePictureResponse {

    // create the parameters from the picture.
    val params = FileApi.UploadParams.PlainParams(pictureEntry.toMultipartParams())
    val path = FileApi.profilePicturePath(pictureEntry.pnr)

    // upload the profile picture now
    val response = repository.uploadFileAwait(pictureEntry.path, params, path)

    // Any ApiResponse.Error, or a success without a body, maps to Failure. In both cases the local
    // file is not deleted.
    return when (response) {
        is ApiResponse.Success -> {

            response.body?.let {
                // delete local file to free storage
                FileUtils.deleteIfDeleteSettingIsEnabled(pictureEntry.path)

                // after successfully uploading the picture,
                // return the newly assigned fid and path
                val fid = it.getLong("fid")
                // The backend path replaces the local path, so the entry points at the server copy
                // afterwards.
                val path = it.getString("file_path")

                ProfilePictureResponse.Success(fid, path)
            } ?: ProfilePictureResponse.Failure
        }

        is ApiResponse.Error -> {
            ProfilePictureResponse.Failure
        }
    }
}

suspend fun deleteProfilePicture(profilePictureEntry: ProfilePictureEntry): Boolean {
    // delete picture in backend
    val body = jsonObject("fid" to profilePictureEntry.fid.toJson())
    val (_, response, result) = Fuel.post("files/delete").body(body).awaitJson()

    if (response.isSuccessful && result is Result.Success) {
        // Realm's executeTransactionAsync needs a looper thread, so the instance is opened on
        // Main.
        withContext(Dispatchers.Main) {
            // delete locally
            Realm.getDefaultInstance().use { realm ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    realm.executeTransactionAsync(
                            Realm.Transaction { localRealm ->
                                localRealm
                                        .where<ProfilePictureEntry>()
                                        .equalTo("pnr", profilePictureEntry.pnr)
                                        .equalTo("fid", profilePictureEntry.fid)
                                        .findAll()
                                        .deleteAllFromRealm()
                            },
                            Realm.Transaction.OnSuccess { continuation.resume(Unit) },
                            Realm.Transaction.OnError { continuation.resumeWithException(it) }
                    )
                }
            }
        }

        // The local rows are removed whenever the request succeeds. The returned value only
        // reports whether the response array was non-empty.
        return result.value.toArrayWithJsonObjects().isNotEmpty()
    }

    return false
}

suspend fun persistPictureAndSync(pictureEntry: ProfilePictureEntry, activity: Activity) {
    // The entry is stored before sync is triggered, so the sync pass can find it as unsynced and
    // upload it.
    pictureEntry.insertOrUpdateAwait()
    activity.sync(SyncAdapter.SyncType.OwnProfilePicture)
}

/**
 * Synchronize the profile pictures of the users given by [pnrs]
 */
suspend fun syncProfilePictures(
        context: Context,
        repository: FilesRepository,
        vararg pnrs: Long
) {
    // Everything below uses one Realm instance, which needs the looper of the Main thread for its
    // async transactions.
    withContext(Dispatchers.Main) {

        // use closes the instance only after every awaited write in the loop has finished.
        Realm.getDefaultInstance().use { realm ->
            // send left over profile pictures that may have not been synced
            postUnsyncedPictures(repository, realm)

            // Users are processed one after another. Each fetch and write completes before the
            // next pnr starts.
            pnrs.forEach { pnr ->
                // get users' profile picture from backend
                val pictureEntry = fetchLatestProfilePicture(pnr)

                if (pictureEntry == null) {
                    // The user did not provide a picture. Delete the old one if available...
                    suspendCancellableCoroutine<Unit> { cont ->
                        realm.executeTransactionAsync(
                                Realm.Transaction {
                                    // Removes every synced picture of this pnr, not just the one
                                    // with a particular fid. Pictures awaiting upload are kept.
                                    it.where<ProfilePictureEntry>()
                                            .equalTo("pnr", pnr)
                                            .equalTo("synced", true)
                                            .findAll()
                                            .deleteAllFromRealm()
                                },
                                Realm.Transaction.OnSuccess { cont.resume(Unit) },
                                Realm.Transaction.OnError { cont.resumeWithException(it) }
                        )
                    }
                } else {
                    // otherwise, just override it
                    pictureEntry.insertOrUpdateAwait(realm)
                }
            }

            // Observers are notified once, after all users have been processed, rather than once
            // per user.
            context.notifyChange(Contract.ProfilePictureUri)
        }
    }
}
