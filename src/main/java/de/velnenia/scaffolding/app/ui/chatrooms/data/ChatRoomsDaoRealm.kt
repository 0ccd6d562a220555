/*
 * Reads and writes chat rooms in Realm as the ChatRoomsDao. Each method starts from the nullable
 * realm, so a null realm gives null, an empty result or no work rather than an error. Suspending
 * methods switch to the main dispatcher before querying; the live variants return LiveData. Both
 * relation-key lookups share buildQuery.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.data

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.chatrooms.ui.ChatWrapper
import de.velnenia.scaffolding.app.utilities.extensions.awaitAll
import de.velnenia.scaffolding.app.utilities.extensions.awaitFirst
import de.velnenia.scaffolding.app.utilities.extensions.copyFromRealmOrNull
import de.velnenia.scaffolding.app.utilities.extensions.deleteAwait
import de.velnenia.scaffolding.app.utilities.extensions.findAllLiveData
import de.velnenia.scaffolding.app.utilities.extensions.toRealmList
import de.velnenia.scaffolding.app.utilities.extensions.transactAwait
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.emptyLiveData

class ChatRoomsDaoRealm(val realm : Realm?) : ChatRoomsDao {
    override fun fetchAll(): LiveData<List<ChatRoomEntry>> {
        return realm?.where<ChatRoomEntry>().findAllLiveData()
    }

    /**
     * Returns true when no room with this id is stored, and also when realm is null, so callers
     * then fetch the room.
     */
    override suspend fun needsToDownloadAwait(id: Long): Boolean = withContext(Dispatchers.Main) {
        realm?.where<ChatRoomEntry>()?.equalTo("id", id)?.awaitFirst() == null
    }

    override fun fetchRoomById(id: Long): ChatRoomEntry? {
        // Runs on the caller's thread and returns what copyFromRealmOrNull yields instead of the
        // query result itself.
        return realm?.where<ChatRoomEntry>()?.equalTo("id", id)?.findFirst()?.copyFromRealmOrNull()
    }

    override suspend fun fetchRoomByIdAwait(id: Long): ChatRoomEntry? = withContext(Dispatchers.Main){
        realm?.where<ChatRoomEntry>()?.equalTo("id", id)?.awaitFirst()
    }

    override suspend fun remove(ids: LongArray) {
        // A null realm yields Unit, so the removal is then skipped.
        return realm?.deleteAwait {
            it.where<ChatRoomEntry>()
                .oneOf("id", ids.toTypedArray())
        } ?: Unit
    }

    override fun fetchAllForLive(keys: RelKeys): LiveData<List<ChatRoomEntry>> {
        return buildQuery(keys)?.findAllLiveData() ?: emptyLiveData()
    }

    override suspend fun fetchAllForAwait(keys: RelKeys) = withContext(Dispatchers.Main) {
        // Gives an empty list when realm is null.
        buildQuery(keys)?.awaitAll() ?: emptyList()
    }

    override suspend fun insert(entries: Array<out ChatRoomEntry>) = withContext(Dispatchers.Main) {
        realm?.transactAwait {
            // insertOrUpdate overwrites stored rooms that share a primary key with an entry.
            it.insertOrUpdate(entries.toList())
        }
    }

    override suspend fun deleteFromChatRoom(entry: ChatRoomEntry, list: List<ChatWrapper>) = withContext(Dispatchers.Main) {
        // Removes every comment equal to a wrapped entry in memory, then writes the whole room
        // back.
        entry.comments = (entry.comments - list.map { it.entry }).toRealmList()

        realm?.transactAwait {
            it.insertOrUpdate(entry)
        }
    }

    private fun buildQuery(keys: RelKeys): RealmQuery<ChatRoomEntry>? {
        return realm?.where<ChatRoomEntry>()?.run {
            // Private chats match only on the current user's member id and ignore the keys.
            // Otherwise all three fields must match, with keys compared as strings, e.g. relKey1 5
            // matches "5".
            if (keys.isPrivateChat) equalTo("currentMembers.employeeId", Prefs.pnr)
            else equalTo("relType", keys.relType.rawType)
                ?.equalTo("relKey", keys.relKey1.toString())
                ?.equalTo("relKey2", keys.relKey2?.toString())
        }
    }
}
