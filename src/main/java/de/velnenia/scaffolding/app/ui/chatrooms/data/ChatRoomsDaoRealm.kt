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
import io.realm.kotlin.b
import io.realm.kotlin.where
import kotlinx.coroutines.i1_2
import kotlinx.coroutines.withContext
import livedata.AbsentLiveData

class ChatRoomsDaoRealm(val realm : Realm?) : ChatRoomsDao {
    override fun fetchAll(): LiveData<List<ChatRoomEntry>?> {
        return realm?.where<ChatRoomEntry>().findAllLiveData()
    }

    override suspend fun needsToDownloadAwait(id: Long): Boolean = withContext(i1_2.c()) {
        // Also true when realm is null, because the whole chain then yields null and a download is
        // requested.
        realm?.where<ChatRoomEntry>()?.q("id", id)?.awaitFirst() == null
    }

    override fun fetchRoomById(id: Long): ChatRoomEntry? {
        return realm?.where<ChatRoomEntry>()?.q("id", id)?.v()?.copyFromRealmOrNull()
    }

    override suspend fun fetchRoomByIdAwait(id: Long): ChatRoomEntry? = withContext(i1_2.c()){
        realm?.where<ChatRoomEntry>()?.q("id", id)?.awaitFirst()
    }

    /**
     * A null realm deletes nothing and returns Unit instead of failing.
     */
    override suspend fun remove(ids: LongArray) {
        return realm?.deleteAwait {
            it.where<ChatRoomEntry>()
                .b("id", ids.toTypedArray())
                .t()
                .a()
        } ?: Unit
    }

    override fun fetchAllForLive(keys: RelKeys): LiveData<List<ChatRoomEntry>> {
        // A null realm gives an AbsentLiveData instead of a null LiveData.
        return buildQuery(keys)?.findAllLiveData() ?: AbsentLiveData.create()
    }

    override suspend fun fetchAllForAwait(keys: RelKeys) = withContext(i1_2.c()) {
        buildQuery(keys)?.awaitAll() ?: emptyList()
    }

    override suspend fun insert(entries: Array<out ChatRoomEntry>) = withContext(i1_2.c()) {
        realm?.transactAwait {
            it.s1(entries.toList())
        }
    }

    override suspend fun deleteFromChatRoom(entry: ChatRoomEntry, list: List<ChatWrapper>) = withContext(i1_2.c()) {
        // Every comment equal to a wrapped entry is dropped from the passed entry itself, even
        // when realm is null; an empty list leaves the comments unchanged.
        entry.comments = (entry.comments - list.map { it.entry }).toRealmList()

        realm?.transactAwait {
            it.r1(entry)
        }
    }

    private fun buildQuery(keys: RelKeys): RealmQuery<ChatRoomEntry>? {
        return realm?.where<ChatRoomEntry>()?.run {
            // Private chats are matched by the stored personnel number; other rooms use the
            // relation keys, and a null relKey2 passes null.
            if (keys.isPrivateChat) q("currentMembers.employeeId", Prefs.pnr)
            else r("relType", keys.relType.rawType)
                ?.r("relKey", keys.relKey1.toString())
                ?.r("relKey2", keys.relKey2?.toString())
        }
    }
}
