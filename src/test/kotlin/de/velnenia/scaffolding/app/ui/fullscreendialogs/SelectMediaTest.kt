package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry
import de.velnenia.scaffolding.start.StandInSession
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking one of a project's stored photos (select from existing): the photo chosen is the one handed back. */
@RunWith(RobolectricTestRunner::class)
class SelectMediaTest {

    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** The photo checked, scrolled out of sight and back as when looking through the others, is still the one picked. */
    @Test
    fun aCheckedPhotoScrolledAwayIsStillPicked() {
        val ids = (1..60).toList()
        Realm.getDefaultInstance().use { r -> r.executeTransaction { realm -> ids.forEach { id ->
            realm.insertOrUpdate(WorkingOrderFileEntry(id = id, project = 7, mimeType = "image/jpeg", filePath = "file:///photos/$id.jpg",
                creationTime = "2024-03-07T10:15:00Z", uploadTime = "2024-03-07T10:15:00Z").apply { compoundKey = "$id" })
        } } }
        var picked: List<Int>? = null
        val dialog = StandInSession.openDialog(DialogState.SelectImages(ids, selectionLimit = 1)) { picked = (it as SelectMediaData).mediaList.map { f -> f.id } }
        val list = recycler(dialog.window.decorView)!!
        fun box(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.checkboxImage)

        box(1).performClick() // the first photo, below the day's header
        list.scrollToPosition(ids.size) // through to the last photo, and back
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(dialog).clickMenuItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), picked)
    }
}
