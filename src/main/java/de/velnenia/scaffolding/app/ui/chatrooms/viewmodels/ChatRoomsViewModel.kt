/*
 * Lists the chat rooms for the relKeys given at construction. Each refresh posts a RefreshTrigger,
 * and switchMap swaps chatRoomsList over to a new repository LiveData for it. Construction asks
 * for a network fetch first. Creating a private room triggers a refresh that does not ask for the
 * network.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.utilities.Resource
import kotlinx.coroutines.launch

class ChatRoomsViewModel(private val relKeys: RelKeys, private val repo: ChatRoomsRepository) : ViewModel() {

    private val refreshTrigger = MutableLiveData<RefreshTrigger>()

    fun refresh(fromNetwork: Boolean = false) {
        // postValue can be called from any thread, and several posts before the main thread runs
        // keep only the last.
        refreshTrigger.postValue(RefreshTrigger(fromNetwork))
    }

    val chatRoomsList: LiveData<Resource<List<ChatRoomEntry>>> = refreshTrigger.switchMap {
        fetchChatRooms(it)
    }

    /**
     * Runs after refreshTrigger and chatRoomsList are set up, because initializers run in
     * declaration order.
     */
    init {
        refresh(true)
    }

    private fun fetchChatRooms(trigger: RefreshTrigger): LiveData<Resource<List<ChatRoomEntry>>> {
        return repo.fetchAllFor(relKeys, trigger.fromNetwork, viewModelScope)
    }

    fun createPrivateChatRoomWithEmployee(employee: EmployeeEntry) = viewModelScope.launch {
        // A private room holds the current user and the chosen employee, and is named after that
        // employee.
        val members = listOf(Prefs.pnr, employee.pnr)
        val name = employee.displayName

        repo.createChatRoom(name, members, relKeys)
        // The create result is ignored, and the refresh uses fromNetwork = false.
        refresh()
    }

}
