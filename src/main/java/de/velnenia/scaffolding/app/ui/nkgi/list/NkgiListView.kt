/*
 * Builds the working-order list screen: a vertical layout that holds a single RecyclerView.
 * instantiate runs the Anko block, which creates the RecyclerView through createRecyclerView and
 * stores it in a notNull delegate. It then pairs the returned layout with that RecyclerView.
 * listAdapter casts the adapter back to NkgiWOAdapter and is null if another adapter type is set.
 */
package de.velnenia.scaffolding.app.ui.nkgi.list

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.utilities.extensions.registerAutoBottomScroller
import de.velnenia.scaffolding.app.utilities.view.createScrollbarRecyclerView
import kotlin.properties.Delegates
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.verticalLayout

class NkgiListView (val container: LinearLayout, val list: RecyclerView) {

    // region Public

    val listAdapter get() = list.adapter as? NkgiWOAdapter

    // endregion

    companion object {

        private fun createRecyclerView(layout: _LinearLayout,
                                       onClicked: (String) -> Unit) : RecyclerView {
            val rv = layout.createScrollbarRecyclerView(layout.context)
            rv.layoutManager = LinearLayoutManager(layout.context).apply {
                // Reverse layout shows adapter position 0 at the bottom of the list.
                reverseLayout = true
                stackFromEnd = true
            }

            rv.adapter = NkgiWOAdapter(onClicked)
            rv.setHasFixedSize(true)
            rv.registerAutoBottomScroller()

            return rv
        }

        fun instantiate(ui: AnkoContext<MainActivity>, onClick: (String) -> Unit): NkgiListView {
            // The delegate throws if read before it is assigned; the verticalLayout block runs
            // before let, so rv is set by then.
            var rv by Delegates.notNull<RecyclerView>()
            return ui.verticalLayout {
                rv = createRecyclerView(this, onClick)
            }.let {
                NkgiListView(it, rv)
            }
        }
    }
}
