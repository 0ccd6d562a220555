/*
 * Checks Room DAOs of AppDatabase under Robolectric. The first case goes through getDatabase, and
 * the others each build a fresh in-memory database and close it at the end. Entity statuses are
 * checked for filtering by relation type and for their order. Update notes are read back as a head
 * with its children and then cleared from both tables. A matrix measurement is stored with its
 * cells and markers, and they must follow when the matrix id is changed.
 */
package de.velnenia.scaffolding.app.database

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesChild
import de.velnenia.scaffolding.app.database.updatenotes.UpdateNotesHead
import de.velnenia.scaffolding.app.features.entitystatus.model.EntityStatus
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Cell
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.CellWithAccessories
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Marker
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new, empty in-memory database, so the cases using it share no data.
     */
    private fun inMemory() = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @Test
    fun getDatabaseReadsBackWhatADaoWrote() = runBlocking {
        // Unlike the other cases, this one uses the database getDatabase returns, not an in-memory
        // one.
        val dao = AppDatabase.getDatabase(context).entityStatusDao()
        val open = EntityStatus("s1", RelType.WorkingOrder, "OPEN", "Open", "#00ff00", 1)
        val done = EntityStatus("s2", RelType.WorkingOrder, "DONE", "Done", "#ff0000", 0)
        // s3 has another relation type, so getAllFor must leave it out.
        dao.insert(open, done, EntityStatus("s3", RelType.Project, "X", "X", "#000000", 0))

        val stored = dao.getAllFor(RelType.WorkingOrder)

        // Done, with last value 0, comes before open, with 1, so the order follows that value
        // rather than the insertion order.
        assertEquals(listOf("s2", "s1"), stored.map { it.id })
        assertEquals(RelType.WorkingOrder, stored[1].relType)
        assertEquals("Open", stored[1].displayText)
    }

    @Test
    fun updateNotesComeBackWithTheirChildrenAndDeleteAllEmptiesBothTables() = runBlocking {
        val db = inMemory()
        val dao = db.updateNotesDao()
        dao.insertHead(UpdateNotesHead("h1", "Release", 5))
        // The child's last value, h1, ties it to the head, which is how it comes back under that
        // head.
        dao.insertChildren(listOf(UpdateNotesChild("c1", "New", "text", "", "<p/>", "h1")))

        val notes = dao.getAll().single()
        assertEquals("Release", notes.head.title)
        assertEquals(listOf("c1"), notes.notes.map { it.id })

        dao.deleteAll()
        assertTrue(dao.getAll().isEmpty())
        db.close()
    }

    @Test
    fun matrixIsStoredWithCellsAndMarkersAndFollowsAnIdChange() = runBlocking {
        val db = inMemory()
        val dao = db.matrixMeasurementDao()
        val matrix = MatrixMeasurement("local", MatrixMeasurement.Orientation.Left, 1, 1)
        val cell = Cell(index = 0, displayIndex = 0, heightInCentimeters = 200, widthInCentimeters = 300, isMounted = true)
        val marker = Marker(attachedTo = MatrixMeasurement.Orientation.TopBorder, value = 7, isDisabled = false)
        dao.insert(MatrixWithCells(matrix, listOf(CellWithAccessories(cell, listOf(marker), emptyList(), emptyList()))))

        // Only the matrix id is changed here, and the assertions below check that the cells moved
        // along with it.
        dao.updateId("local", "server")

        assertNull(dao.getById("local"))
        val stored = dao.getById("server")
        val storedCell = stored.cells.single()
        assertEquals("server", storedCell.cell.matrixId)
        assertEquals(MatrixMeasurement.Orientation.TopBorder, storedCell.markers.single().attachedTo)
        // The marker's cellId must equal the generated id of its stored cell, so the link survived
        // the insert.
        assertEquals(storedCell.cell.id, storedCell.markers.single().cellId)
        db.close()
    }
}
