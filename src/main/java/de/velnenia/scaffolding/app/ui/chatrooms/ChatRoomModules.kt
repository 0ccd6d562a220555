/*
 * Registers the chat room Koin definitions: one shared repository built from a Realm DAO (its
 * dependency resolved by the container) and the Fuel API object, a list view model, and a form
 * view model with two injected dependencies.
 */
package de.velnenia.scaffolding.app.ui.chatrooms

import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsApiFuel
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsDaoRealm
import de.velnenia.scaffolding.app.ui.chatrooms.data.ChatRoomsRepository
import de.velnenia.scaffolding.app.ui.chatrooms.viewmodels.ChatRoomFormViewModel
import de.velnenia.scaffolding.app.ui.chatrooms.viewmodels.ChatRoomsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val chatRoomsModule = module {
    single {
        ChatRoomsRepository(ChatRoomsDaoRealm(get()), ChatRoomsApiFuel)
    }

    // Callers must pass the RelKeys as a parameter when requesting this view model; the repository
    // is the shared single above.
    viewModel { (keys: RelKeys) ->
        ChatRoomsViewModel(keys, get())
    }
}

val chatRoomFormModule = module {
    viewModel {
        ChatRoomFormViewModel(get(), get())
    }
}
