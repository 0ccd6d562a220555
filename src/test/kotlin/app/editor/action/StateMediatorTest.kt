/*
 * Drives StateMediator through Actions and checks the state it ends in, plus EditorState.Points on
 * its own. A mediator either starts from null or from a given set of states, and currentState
 * reflects the last action applied. The column test checks that removing a column is recorded in
 * the edit history and that gable points keyed to the right of it move one column left.
 */
package app.editor.action

import gable.Gable
import gable.GableType
import marker.view.Decoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StateMediatorTest {

    @Test
    fun createSelectAndStepBack() {
        // Starts with no initial states; CreateMatrix alone must produce the grid.
        val mediator = StateMediator(null)
        // The dialog reports width then height; the grid gets height rows and width columns.
        mediator.applyAction(Action.CreateMatrix(3, 2, Orientation.Left))
        assertEquals(EditorState.Grid(2, 3, Orientation.Left), mediator.currentState)

        val key = CellPositionKey(RowColumn(1, 1), Decoration.NoBorder)
        mediator.applyAction(Action.ToggleFields(mapOf(key to true)))
        // getTableKeys returns only the keys toggled on, here the single one.
        assertEquals(listOf(key), mediator.getTableKeys())

        mediator.applyAction(Action.Dismiss)
        assertTrue(mediator.currentState is EditorState.Grid)
    }

    @Test
    fun gablePointIsStoredUnderItsCellAndNullRemovesIt() {
        val points = EditorState.Points()
        val cell = RowColumn(1, 2)
        val gable = Gable(300, 200, GableType(1, "Gable", "G"))

        points.reduce(Action.SelectGablePoint(cell, gable))
        assertEquals(mapOf(cell to gable), points.points)

        // A null gable removes the cell's entry instead of storing null.
        points.reduce(Action.SelectGablePoint(cell, null))
        assertTrue(points.points.isEmpty())
    }

    @Test
    fun deletingAColumnKeepsTheGablePointsOfTheOtherColumns() {
        val kept = Gable(300, 200, GableType(1, "Gable", "G"))
        val dropped = Gable(250, 150, GableType(1, "Gable", "G"))
        val points = EditorState.Points(mutableMapOf(RowColumn(1, 1) to dropped, RowColumn(1, 2) to kept))
        // Grid, history and points are handed in together, so the same Points instance is updated
        // in place and can be checked afterwards.
        val mediator = StateMediator(setOf(EditorState.Grid(2, 3, Orientation.Left), EditorState.EditHistory(), points))

        // The editor's delete button on column 1 of a table whose last column is 2.
        val action = Action.Spacing.Padding.SplitPadding(1, 2)
        assertTrue(mediator.canApply(action))
        mediator.applyAction(action)

        // After the action, the current state is the edit history, holding one column removal for
        // column 1.
        assertEquals(listOf(EditorState.EditHistory.Edit.RemoveEdit.Column(1)), (mediator.currentState as EditorState.EditHistory).history)
        // The point at column 1 is dropped, and the one at column 2 moves to column 1.
        assertEquals(mapOf(RowColumn(1, 1) to kept), points.points)
    }
}
