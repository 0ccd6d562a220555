/*
 * Builds the two pages of a chat room form for a ViewPager. Page 0 shows a scrollable member list
 * backed by a TeamComposeAdapter, which reports selected member ids through the constructor
 * callback. Page 1 shows a single-line room name field inflated from a layout. Both pages are
 * built in code with Anko, and each page view also serves as its own key object. A room name set
 * before page 1 exists is held in pendingRoomName and applied when the page is built, while
 * updateEmployees and filterEmployees forward data to the member adapter.
 */
package de.velnenia.scaffolding.app.ui.chatrooms.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter


import com.google.android.material.textfield.TextInputLayout
import com.rengwuxian.materialedittext.MaterialEditText

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.toEmployees
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.network.Team
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.adapters.list.TeamComposeAdapter
import de.velnenia.scaffolding.app.utilities.extensions.setText
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import de.velnenia.scaffolding.app.utilities.view.onTextChanged

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ChatRoomFormPagerAdapter(val act: MainActivity, onSelectedMembers: (List<Long>) -> Unit) :
    PagerAdapter() {
    private lateinit var membersRecyclerView: RecyclerView
    /**
     * Created at construction so updateEmployees and filterEmployees work before page 0 exists; it
     * starts with an empty team and listOf(Prefs.pnr) as its first argument.
     */
    var membersAdapter =
        TeamComposeAdapter(listOf(Prefs.pnr), Team(available = emptyList()), selectionListener = onSelectedMembers)

    private var pendingRoomName: String? = null
    /**
     * Assigned only when page 1 is built, so calling refreshNameError earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomNameInput: TextInputLayout

    override fun getCount() = 2

    /**
     * Holds because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    /**
     * Only positions 0 and 1 exist, matching getCount; any other position throws.
     */
    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> R.string.chat_room_page_members
        1 -> R.string.chat_room_page_info
        else -> throw Exception()
    }.string()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        when (position) {
            0 -> createMembersPage(container)
            1 -> createInfoPage(container)
            else -> throw Exception()
        }

    private fun createMembersPage(container: ViewGroup): View = container.verticalLayout {
        backgroundResource = R.color.white
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

        membersRecyclerView = createScrollbarRecyclerView(act)
        membersRecyclerView.adapter = membersAdapter
    }

    private fun createInfoPage(container: ViewGroup): View = container.verticalLayout {
        backgroundResource = R.color.white
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

        // Inflates with attachToRoot false so that ankoView adds the view to this layout and
        // lparams can size it.
        ankoView({ ctx ->
            (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_edittext_regular, this, false) as TextInputLayout
        }, 0) {
            roomNameInput = this
            hint = R.string.createChatRoomNameHint.string()

            (editText!! as MaterialEditText).setSingleLine(true)

            // The error is refreshed on every edit, so clearing the field shows the required
            // message straight away.
            onTextChanged {
                refreshNameError(it)
            }

            // Apply a name that was set before this page was created
            pendingRoomName?.let {
                setText(it)
                // Cleared after use so that only the most recent early name is kept and it is
                // applied at most once.
                pendingRoomName = null
            }
        }.lparams {
            topMargin = dip(16)
            horizontalMargin = dip(24)
            width = matchParent
        }
    }

    fun refreshNameError(name: String) {
        // For example, "" sets the nameRequired message, and "Team" sets null, which removes the
        // error.
        roomNameInput.error = if (name.isEmpty()) {
            R.string.nameRequired.string()
        } else {
            null
        }
    }

    fun setRoomName(name: String) {
        // Before page 1 is built, the name is buffered and the info page picks it up later.
        if (this::roomNameInput.isInitialized) {
            roomNameInput.setText(name)
        } else {
            pendingRoomName = name
        }
    }

    fun updateEmployees(employees: List<EmployeeEntry>?) {
        // A null list becomes an empty team rather than leaving the adapter unchanged.
        val employeesTeam = Team(available = employees?.toEmployees() ?: emptyList())
        membersAdapter.addItems(employeesTeam)
    }

    fun filterEmployees(query: String) {
        membersAdapter.filterItems(query)
    }
}
