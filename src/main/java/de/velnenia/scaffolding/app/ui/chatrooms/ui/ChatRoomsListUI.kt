/*
 * Shows a pull-to-refresh list of the chat rooms for one relation, given by relKeys, and keeps it
 * in step with ChatRoomsViewModel. The view model's chatRoomsList LiveData feeds handleResource,
 * which records the loading state, dismisses any snackbar, submits rows to the adapter and sets
 * the spinner or a snackbar by status. A refresh starts on swipe, on a change to Contract.ChatUri
 * while resumed and not loading, on an OK result from the create or detail screen, and on resuming
 * after a pause. The FAB either picks an employee for a private chat or opens the create screen.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import android.app.Activity
import de.velnenia.scaffolding.app.utilities.RequestCodes
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.ChatRoomEntry
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.toSearchableItem
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.god.bindViewModel
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.ui.chatrooms.viewmodels.ChatRoomsViewModel
import de.velnenia.scaffolding.app.ui.dialogs.SearchableTextDialog
import de.velnenia.scaffolding.app.utilities.ContentObserver_
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.Resource
import de.velnenia.scaffolding.app.utilities.createSnackbar
import de.velnenia.scaffolding.app.utilities.extensions.quantityString
import de.velnenia.scaffolding.app.utilities.extensions.registerObserver
import de.velnenia.scaffolding.app.utilities.extensions.setDividerDecoration
import de.velnenia.scaffolding.app.utilities.extensions.showIf
import de.velnenia.scaffolding.app.utilities.extensions.unregisterObserver
import de.velnenia.scaffolding.app.utilities.view.setToolbarTitle
import de.velnenia.scaffolding.databinding.ChatRoomListBinding
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.parameter.parametersOf
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import timber.log.Timber

class ChatRoomsListUI(private val relKeys: RelKeys) : UI() {

    private lateinit var binding: ChatRoomListBinding
    private val adapter by lazy { ChatRoomAdapter(::onChatClicked) }
    private var snackbar: Snackbar? = null
    private val viewModel: ChatRoomsViewModel by bindViewModel { parametersOf(relKeys) }
    /**
     * Change notifications are ignored while the last emitted Resource was LOADING, so a burst of
     * changes during a load does not start extra refreshes.
     */
    private val chatObserver by lazy { ContentObserver_ {
        if(isNotLoading()) { viewModel.refresh() }
    } }
    /**
     * Mirrors whether the latest Resource was LOADING; only handleResource writes it.
     */
    private var loading = false
    /**
     * Starts true so the first onResume registers the observer without refreshing; onPause clears
     * it so a later resume reloads the list.
     */
    private var resumed = true

    private fun onChatClicked(entry: ChatRoomEntry) {
        // The subtitle is pluralised by member count, so a room with 3 current members gets the
        // plural form for 3.
        val details = quantityString(R.plurals.chatRoomDetailSubtitle, entry.currentMembers.count())
        ChatRoomDetailUI.start(act, entry.id, entry.name, details, relKeys)
    }

    private fun showError(message: String?) {
        Timber.tag(ChatRoomsListUI::class.java.simpleName).e("Error while downloading ChatRooms: $message")
        binding.refreshLayout.isRefreshing = false
        // Kept in a field so the next emission in handleResource can dismiss it.
        snackbar = act.createSnackbar(R.string.networkErrorTryAgain, Duration.Long)
    }

    private fun onFabClicked(fab: View) {
        when(relKeys.relType) {
            RelType.PrivateChatRoom -> {
                // select employee to create chatRoom with
                act.lifecycleScope.launch {
                    // The Realm instance is opened on the main dispatcher and closed by use once
                    // the active employees have been fetched.
                    val employees = withContext(Dispatchers.Main) {
                        Realm.getDefaultInstance().use { realm ->
                            EmployeeEntry.fetchActiveEmployeesAwait(realm)
                        }
                    }
                    // The current user, matched by Prefs.pnr, is filtered out of the choices; the
                    // chosen item goes straight to the view model to create the private room.
                    SearchableTextDialog(
                        act,
                        R.string.privateChatRoomTitle,
                        items = employees.filter { it.pnr != Prefs.pnr }.toSearchableItem(),
                        onSelected = viewModel::createPrivateChatRoomWithEmployee
                    )
                }
            }
            else ->
                ChatRoomCreateUI.start(act, relKeys)
        }
    }

    private fun showLoading() {
        binding.refreshLayout.isRefreshing = true
    }

    private fun showNoInternet() {
        binding.refreshLayout.isRefreshing = false
        // Indefinite, so the notice stays until the next Resource emission dismisses it.
        snackbar = act.createSnackbar(R.string.noInternetConnection, Duration.Indefinite)
    }

    private fun onRefresh() {
        // Only the swipe gesture passes true; the observer, activity results and resume call
        // refresh with no argument.
        viewModel.refresh(true)
    }

    private fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
    }

    private fun isNotLoading() = !loading

    override fun createView(ui: AnkoContext<MainActivity>): View {
        // binding is lateinit, so the other methods that use it may only run after this inflation.
        binding = ChatRoomListBinding.inflate(LayoutInflater.from(act))
        ui.setToolbarTitle(R.string.chatRoomListTitle)
        AnkoInternals.addView(ui, binding.root)
        // fab
        with(binding.fab) {
            // The FAB is shown only when the user holds the chatroom_create permission.
            showIf(can(Permission.chatroom_create))
            setOnClickListener { onFabClicked(it) }
        }

        // recyclerview
        with(binding.recyclerView) {
            adapter = this@ChatRoomsListUI.adapter
            setDividerDecoration(act)
        }

        // refreshPanel
        with(binding.refreshLayout) {
            setOnRefreshListener(this@ChatRoomsListUI::onRefresh)
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the create or detail screens reloads; other request codes or a
        // cancelled result leave the list as it is.
        if(listOf(RequestCodes.ChatRoomCreate, RequestCodes.ChatRoomDetail).contains(requestCode) && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistered while paused so ChatUri changes are not acted on in the background;
        // onResume registers it again.
        act.unregisterObserver(chatObserver)
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        act.registerObserver(Contract.ChatUri, chatObserver)
        if(!resumed) {
            viewModel.refresh()
        }
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        // The activity is the lifecycle owner, so updates stop when it is no longer active.
        viewModel.chatRoomsList.observe(act) { handleResource(this, it)}
    }

    companion object {
        /**
         * The order matters: loading is set before anything else, so the content observer sees the
         * new state, and the old snackbar is dismissed before a new one can be created.
         */
        private fun handleResource(ui: ChatRoomsListUI, res: Resource<List<ChatRoomEntry>>) {
            ui.loading = res.status == Resource.Status.LOADING
            ui.snackbar?.dismiss()
            // The list is submitted for every status, so data carried by a LOADING or ERROR
            // resource is still shown.
            ui.adapter.submitList(ChatRoomWrapper.fromChatRooms(res.data))
            when(res.status) {
                Resource.Status.LOADING -> { ui.showLoading() }
                Resource.Status.ERROR -> { ui.showError(res.message) }
                Resource.Status.SUCCESS -> { ui.hideLoading() }
                Resource.Status.NO_INTERNET -> { ui.showNoInternet() }
                else -> { }
            }
        }
    }
}
