/*
 * Robolectric tests of TableAdapter on a 3 x 3 grid: where an anchor arrow sits in a cell's left
 * area, that the last column is reported 24 dp wider than set, and that the gable lines a cell
 * draws after a column resize match those of an adapter built with that width. Each test writes
 * sizes into the items, creates the adapter, and then binds a real holder in a FrameLayout to
 * inspect its views or drawing.
 */
package de.veltanex.matrix.table

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import anchor.AnchorInfo
import anchor.AnchorType
import anchor.FilterSelection
import app.databinding.TableCellBinding
import app.editor.action.AnchorKey
import app.editor.action.EditorState
import app.editor.action.Orientation
import app.editor.action.RowColumn
import gable.Gable
import gable.GableType
import item.Item
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TableAdapterTest {

    // 3 x 3 grid: adapter row 0 holds the column headers, column 0 the row headers, the rest cells.
    private val grid = EditorState.Grid(3, 3, Orientation.Left)
    private val items = (0 until grid.cellCount).map { Item.cell(it, grid) }

    private fun adapter(zoom: Float = 1f) = TableAdapter(
        items, grid, false, 0, 0, zoom,
        { _, _, _ -> }, { _, _ -> }, { _, _ -> }, { _, _ -> }, { _, _, _, _ -> }, {}, {},
    )

    @Test
    fun anchorArrowSitsAtItsHeightOnTheLeftBorder() {
        (items[grid.indexOf(1, 0)] as Item.RowItem).height = 200
        val adapter = adapter()
        // The selection sits at 50 within a reach of 200, which equals row 1's height, and is
        // keyed to the left border of cell (1, 1), the cell bound below.
        val anchor = FilterSelection(50, AnchorType(1L, "hook"), true)
        adapter.setAnchor(AnchorKey(RowColumn(1, 1), CellAnchor.Left), AnchorInfo(listOf(anchor), 200))

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateItemViewHolder(parent)
        adapter.onBindViewHolder(holder, 1, 1)

        val leftArea = TableCellBinding.bind(holder.itemView).leftArea
        assertEquals(1, leftArea.childCount)
        // 50 of a 200 high row is a quarter up from the bottom
        val params = leftArea.getChildAt(0).layoutParams as ConstraintLayout.LayoutParams
        // ConstraintLayout puts bias 0 at the top and 1 at the bottom, so 1 - 50 / 200 = 0.75; the
        // delta absorbs float rounding.
        assertEquals(0.75f, params.verticalBias, 0.0001f)
    }

    @Test
    fun lastColumnIsDrawnWider() {
        (items[grid.indexOf(0, 1)] as Item.ColumnItem).width = 300
        (items[grid.indexOf(0, 2)] as Item.ColumnItem).width = 300
        val adapter = adapter()
        // getColumnWidth answers in pixels, so the expected values scale dp by the density and
        // truncate with toInt. Column 2 is the last column of the 3-column grid, so it expects 300
        // + 24 = 324.
        val density = android.content.res.Resources.getSystem().displayMetrics.density
        assertEquals((300 * density).toInt(), adapter.getColumnWidth(1))
        assertEquals((324 * density).toInt(), adapter.getColumnWidth(2))
    }

    /** The gable line segments the cell at [row], [column] draws onto a 100 x 100 overlay. */
    private fun drawnLines(adapter: TableAdapter, row: Int, column: Int): List<List<Float>> {
        val holder = adapter.onCreateItemViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        adapter.onBindViewHolder(holder, row, column)
        val overlay = holder.itemView.findViewWithTag<View>("ViewGablePoints")
        // Views in an unattached FrameLayout are never laid out, so the overlay gets its 100 x 100
        // bounds by hand before it draws.
        overlay.layout(0, 0, 100, 100)
        val lines = mutableListOf<List<Float>>()
        // Only drawLine is recorded, as start and stop coordinates in call order. Other drawing
        // still goes to the bitmap and is not checked.
        overlay.draw(object : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                lines += listOf(startX, startY, stopX, stopY)
            }
        })
        return lines
    }

    @Test
    fun gableLineFollowsAResizedColumn() {
        for (i in 1..2) {
            (items[grid.indexOf(0, i)] as Item.ColumnItem).width = 100
            (items[grid.indexOf(i, 0)] as Item.RowItem).height = 100
        }
        val type = GableType(1, "Gable", "G")
        val resized = adapter()
        resized.setGables(mapOf(RowColumn(1, 1) to Gable(50, 50, type), RowColumn(2, 2) to Gable(50, 50, type)))
        // The result is discarded. This draw happens at the old width, so the later comparison
        // only passes if the adapter follows the resize after having drawn once.
        drawnLines(resized, 1, 1)
        resized.setColumnWidth(RowColumn(0, 1), 200)

        // a table built with the new width draws the same line
        val fresh = adapter()
        fresh.setGables(mapOf(RowColumn(1, 1) to Gable(50, 50, type), RowColumn(2, 2) to Gable(50, 50, type)))
        assertEquals(drawnLines(fresh, 1, 1), drawnLines(resized, 1, 1))
    }
}
