/*
 * Backs a form that creates a new chat room or edits an existing one. Setting chatRoomId loads
 * that room into chatRoom and switches a later submit from create to edit. On submit,
 * createOrEditChatRoom sets isLoading to true around the repository call and then posts the result
 * in postResult wrapped in an Event. The employees list comes live from the employee repository.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.features.employee.EmployeeRepository
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.utilities.Event
import de.velnenia.scaffolding.app.utilities.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatRoomFormViewModel(employeeRepo: EmployeeRepository, private val chatRepo: ChatRoomsRepository) : ViewModel() {

    val chatRoomId = MutableLiveData<Long>()
    /**
     * Each new id starts a new liveData block in the ViewModel's context, which emits the fetched
     * room's body or null.
     */
    val chatRoom = chatRoomId.switchMap { liveData(viewModelScope.coroutineContext) { emit(chatRepo.fetchRoomByIdAwait(it).bodyOrNull) } }
    val employees = employeeRepo.fetchAllActiveLive()
    val postResult = MutableLiveData<Event<Result<ChatRoomEntry?>>>()

    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = loading

    private suspend fun createChatRoomRemote(name: String, members: List<Long>, relKeys: RelKeys): Result<ChatRoomEntry?> {
        return chatRepo.createChatRoom(name, members, relKeys)
    }

    private suspend fun editChatRoomRemote(id: Long, relKeys: RelKeys, name: String, members: List<Long>): Result<ChatRoomEntry?> {
        return chatRepo.editChatRoom(id, relKeys, name, members)
    }

    /**
     * Runs on Main because LiveData.value may only be set on the main thread.
     */
    fun createOrEditChatRoom(name: String, members: List<Long>, relKeys: RelKeys) = viewModelScope.launch(Dispatchers.Main) {
        loading.value = true
        // No id gives a create; an id of 42 edits room 42 with the given name, members and
        // relKeys.
        val result = when (val id = chatRoomId.value) {
            null -> createChatRoomRemote(name, members, relKeys)
            else -> editChatRoomRemote(id, relKeys, name, members)
        }
        loading.value = false
        postResult.value = Event(result)
    }

}
