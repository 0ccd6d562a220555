/*
 * Feeds a grid of items to an adaptive table layout. Row 0 of the grid holds column header items,
 * column 0 holds row header items, and every other position is bound as a cell when its item is a
 * CellItem. Header sizes are stored in raw units and converted to pixels with the zoom factor. The
 * same raw units place each cell in a table-wide space whose y axis grows upward from the bottom
 * row. Cells carrying a gable are chained by sort order into line segments; each cell clips these
 * to its own rectangle and its view holder draws them as an overlay. The public setters change the
 * shared items in place, mark the cached lines dirty when geometry changes, and trigger rebinds
 * through the adapter's notify calls.
 */
package de.veltanex.matrix.table

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.minus
import androidx.core.graphics.toRectF
import androidx.core.view.updateLayoutParams
import anchor.AnchorInfo
import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter
import app.databinding.ImageBinding
import app.databinding.LabelBinding
import app.databinding.TableCellBinding
import app.editor.action.AnchorKey
import app.editor.action.CellPositionKey
import app.editor.action.EditorState
import app.editor.action.MarkerKey
import app.editor.action.Orientation
import app.editor.action.RowColumn
import gable.Gable
import kotlin.math.roundToInt
import kotlin.math.sign
import marker.view.CellDecoration
import marker.view.Decoration
import marker.view.Markers
import item.Item
import model.positions
import de.velnenia.scaffolding.R
import com.cleveroad.adaptivetablelayout.ViewHolderImpl as TableViewHolder
import app.extensions.TiledDrawable
import utils.addPoint
import utils.applyOffset
import de.velnenia.scaffolding.app.utilities.extensions.dp
import utils.formatValue
import de.velnenia.scaffolding.app.utilities.extensions.hide
import utils.resolveColor
import utils.setActive
import utils.setBorderEnabled
import utils.setVisible

/**
 * The setters read and change the items list in place, so the caller's Item objects change with
 * it. state maps grid positions to indices in that list. rowScaleBase and columnScaleBase only
 * feed the corner label. The callbacks receive the grid row and column of the bound position, not
 * the numbers shown in the headers.
 */
class TableAdapter(
    private val items: List<Item>,
    private var state: EditorState.Grid,
    private val showDetails: Boolean,
    private val rowScaleBase: Int,
    private val columnScaleBase: Int,
    private val zoomFactor: Float,
    private val onItemClicked: (Item.CellItem, Int, Int) -> Unit,
    private val onRowHeaderClicked: (Item.RowItem, Int) -> Unit,
    private val onColumnHeaderClicked: (Item.ColumnItem, Int) -> Unit,
    private val onHorizontalBorderClicked: (Item.CellItem, MarkerKey) -> Unit,
    private val onVerticalBorderClicked: (Item.CellItem, Int, AnchorKey, Int) -> Unit,
    private val onColumnHeaderLongClicked: (Int) -> Unit,
    private val onRowHeaderLongClicked: (Int) -> Unit,
) : LinkedAdaptiveTableAdapter<TableViewHolder>() {

    /**
     * Filtered from the whole item list on every access, so each read costs a full pass and keeps
     * item list order.
     */
    private val columnHeaders: List<Item.ColumnItem>
        get() = items.filterIsInstance<Item.ColumnItem>()

    /**
     * Cached gable polyline. The getter recomputes it only when linesDirty is set, clearing the
     * flag first. Because linesDirty starts false, the list stays empty until a setter marks it
     * dirty. Several setters in a row therefore cost a single recomputation at the next read.
     */
    private var lines: List<Line> = emptyList()
        get() {
            if (linesDirty) {
                linesDirty = false
                field = computeLines(collectGables())
            }

            return field
        }

    /**
     * Set by the setters that change gables or header sizes, since those move the canvas points
     * the lines are built from.
     */
    private var linesDirty: Boolean = false

    override fun getRowCount(): Int = state.rows

    override fun getColumnCount(): Int = state.columns

    private val rowHeaders: List<Item.RowItem>
        get() = items.filterIsInstance<Item.RowItem>()

    /**
     * The highest row index is the bottom row, which the row headers label as 0.
     */
    private val Int.isLastRow: Boolean
        get() = this == getRowCount() - 1

    // The last column is drawn wider, the last row lower
    private fun columnExtraWidth(column: Int): Int = if (isLastColumn(column)) 16 else 0

    /**
     * getRowHeight scales the last row by (200 - 16) / 200. At zoom 1, a raw height of 100 becomes
     * 92 before the dp conversion, while other rows keep 100.
     */
    private fun rowExtraHeight(row: Int): Int = if (row.isLastRow) -16 else 0

    /**
     * getOrNull returns null for any index outside the list, so positions whose index falls out of
     * range read as no item.
     */
    private fun getItem(row: Int, column: Int): Item? {
        return items.getOrNull(state.indexOf(row, column))
    }

    /**
     * The corner shows the total of all row heights and of all column widths, with a null size
     * counted as 0. Nothing is bound if the holder is not a LabelViewHolder.
     */
    override fun onBindLeftTopHeaderViewHolder(viewHolder: TableViewHolder) {
        val rowSum = rowHeaders.sumOf { it.height ?: 0 }
        val colSum = columnHeaders.sumOf { it.width ?: 0 }
        (viewHolder as? LabelViewHolder)?.bindValues(
            rowSum,
            rowScaleBase,
            colSum,
            columnScaleBase,
            showDetails
        )
    }

    /**
     * Converts a raw column width to pixels as width / 200 * zoom * (200 + extra), then passes the
     * result through dp. For width 100 at zoom 1.5 this gives 0.5 * 1.5 * 216 = 162 in the last
     * column and 150 in any other. A missing or non-column item in row 0 gives 0.
     */
    override fun getColumnWidth(column: Int): Int {
        val width = (getItem(0, column) as? Item.ColumnItem)?.width ?: 0
        return (width / 200f * zoomFactor * (columnExtraWidth(column) + 200f)).roundToInt().dp
    }

    /**
     * Same formula for rows. The last row's extra is negative, so that row shrinks. A missing or
     * non-row item at (row, 0) gives height 0.
     */
    override fun getRowHeight(row: Int): Int {
        val height = (getItem(row, 0) as? Item.RowItem)?.height ?: 0
        return (height / 200f * zoomFactor * (rowExtraHeight(row) + 200f)).roundToInt().dp
    }

    override fun onBindHeaderColumnViewHolder(viewHolder: TableViewHolder, position: Int) {
        val item = getItem(0, position) as? Item.ColumnItem ?: return
        // Column numbering depends on orientation. With 5 columns, position 1 shows 1 for Left and
        // 4 for Right.
        val number = when (state.orientation) {
            Orientation.Left -> position
            Orientation.Right -> getColumnCount() - position
        }
        // The header text is the number followed by the bracketed formatted value, or by [?] while
        // the width is null.
        val header = number.toString() + " [${
            when (item.width) {
                null -> "?"
                else -> viewHolder.formatValue(item.value)
            }
        }]"
        (viewHolder as? CellViewHolder)
            ?.bind(
                item,
                header,
                { onColumnHeaderClicked(item, position) },
                { onColumnHeaderLongClicked(position) })
    }

    override fun onBindHeaderRowViewHolder(viewHolder: TableViewHolder, position: Int) {
        val item = getItem(position, 0) as? Item.RowItem ?: return
        // The row header shows ? while the height is null, and the formatted value otherwise.
        val header = when (item.height) {
            null -> "?"
            else -> viewHolder.formatValue(item.value)
        }
        // Rows are numbered from the bottom. With 5 rows, position 4 shows 0 and position 0 shows
        // 4.
        val label = (getRowCount() - position - 1).toString() + " [$header]"
        (viewHolder as? CellViewHolder)
            ?.bind(
                item,
                label,
                { onRowHeaderClicked(item, position) },
                { onRowHeaderLongClicked(position) })
    }

    /**
     * Only CellItem positions are bound. The measurement index shown in the cell comes from the
     * same list index through state.getShiftedIndex.
     */
    override fun onBindViewHolder(viewHolder: TableViewHolder, row: Int, column: Int) {
        val index = state.indexOf(row, column)
        val item = getItem(row, column) as? Item.CellItem ?: return
        val measurementIndex = state.getShiftedIndex(index)
        // The rectangle is in raw units, the same space the lines are computed in.
        val cellRect = getCellRect(row, column)

        // For each line, the cell collects the line's start point, the points where it crosses the
        // cell edges and its end point. The null end of the last line is dropped by mapNotNull.
        // Points from all lines end up in one flat list, and GableViewHolder joins them in this
        // order. Within one line the set keeps a repeated point only once.
        val intersections = lines
            .flatMap {
                setOf(it.p1)
                    .plus(it intersect cellRect)
                    .plus(it.p2)
            }
            // Relative to the bottom-left corner of the cell
            .mapNotNull { it?.minus(PointF(cellRect.left, cellRect.bottom)) }

        (viewHolder as? GableViewHolder)
            ?.bind(
                item,
                row,
                column,
                measurementIndex,
                isLastRow = row.isLastRow,
                isLastColumn = isLastColumn(column),
                intersections,
                columnWidth = getColumnHeaderWidth(column),
                rowHeight = getRawRowHeight(row),
                { onItemClicked(item, row, column) },
                { dispatchBorderClick(it, item, row, column) })
    }

    /**
     * Fixed header sizes, returned without the zoom or dp conversion used for data rows and
     * columns.
     */
    override fun getHeaderColumnHeight(): Int = 150

    override fun getHeaderRowWidth(): Int = 140

    /**
     * Column and row headers share the cell layout with data cells. CellViewHolder therefore
     * resets the parts of that layout it does not use.
     */
    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup): TableViewHolder {
        val binding = TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CellViewHolder(binding)
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup): TableViewHolder {
        val binding = TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CellViewHolder(binding)
    }

    /**
     * Data cells use the same layout through GableViewHolder.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup): TableViewHolder {
        val binding = TableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GableViewHolder(binding)
    }

    override fun onCreateLeftTopHeaderViewHolder(parent: ViewGroup): TableViewHolder {
        val binding = LabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LabelViewHolder(binding)
    }

    /**
     * Pairs each gable-carrying cell with its grid position, converting the list index back with
     * state.toRowColumn. sortedBy is stable, so cells with equal sortOrder keep item list order.
     * That order decides which gables the lines connect.
     */
    private fun collectGables(): List<Pair<RowColumn, Gable>> {
        return items
            .mapIndexedNotNull { index, item ->
                val gable = (item as? Item.CellItem)?.gable ?: return@mapIndexedNotNull null
                val (row, column) = state.toRowColumn(index)
                RowColumn(row, column) to gable
            }
            .sortedBy { it.second.sortOrder }
    }

    /**
     * With gables A, B, C the windows are [A, B], [B, C] and [C]. This gives lines A to B, B to C,
     * and C with no end point. No gables give no lines.
     */
    private fun computeLines(gables: List<Pair<RowColumn, Gable>>): List<Line> {
        // Each gable is connected to the next one, the last one has no end point
        return gables
            .windowed(2, partialWindows = true) { value ->
                Log.i("TableAdapter", "lines: Computing lines for $value")
                // Both endpoints are converted through the current header sizes, which is why the
                // size setters mark the lines dirty.
                val p1 = value.first().toCanvasPoint()
                val p2 = value.getOrNull(1)?.toCanvasPoint()
                Line(p1, p2)
            }
    }

    /**
     * Routes a border tap by side. Left and Right report an anchor key plus the raw row height;
     * Top and Bottom report a border marker key. Any other anchor throws. The listeners bound in
     * GableViewHolder only send Left, Right and Bottom.
     */
    private fun dispatchBorderClick(anchor: CellAnchor, item: Item.CellItem, row: Int, column: Int) {
        val rowColumn = RowColumn(row, column)
        when (anchor) {
            CellAnchor.Left, CellAnchor.Right -> {
                val rawRowHeight = getRawRowHeight(row)
                onVerticalBorderClicked(
                    item,
                    row,
                    AnchorKey(rowColumn, anchor),
                    rawRowHeight
                )
            }

            CellAnchor.Top, CellAnchor.Bottom -> onHorizontalBorderClicked(
                item,
                MarkerKey(
                    rowColumn,
                    Decoration.Border(anchor)
                )
            )

            else -> throw IllegalArgumentException("$anchor not supported")
        }
    }

    /**
     * Places a gable inside its cell in table coordinates. The gable's width and height are
     * divided by the cell's raw size and multiplied back by the rectangle's size, which is that
     * same raw size. They therefore act as offsets from the cell's left and lower edges.
     */
    private fun Pair<RowColumn, Gable>.toCanvasPoint(): PointF {
        val cellRectPx = getCellRect(first.row, first.column)
        val rowHeight = getRawRowHeight(first.row)
        val rowScale = second.height / rowHeight.toFloat()

        val columnWidth = getColumnHeaderWidth(first.column)
        val colWidthScale = second.width / columnWidth.toFloat()

        // Math.abs is needed because getCellRect builds the rectangle with its top above its
        // bottom, so height() is negative. Example: a cell with left 300, lower edge 200, size 100
        // by 50 and a gable of 40 by 10 gives the point (340, 210).
        val x = cellRectPx.left + Math.abs(cellRectPx.width()) * colWidthScale
        val y = cellRectPx.bottom + Math.abs(cellRectPx.height()) * rowScale

        return PointF(x, y)
    }

    /**
     * Builds a cell rectangle in raw units, with y growing upward from the bottom of the table.
     * The lower edge is the sum of the heights of all rows below. The left edge is the sum of the
     * widths of the columns between column 0 and this one.
     */
    private fun getCellRect(rowIndex: Int, columnIndex: Int): RectF {
        val rowHeight = getRawRowHeight(rowIndex)
        val colWidth = getColumnHeaderWidth(columnIndex)

        // Rows with a larger index lie lower, so summing from rowIndex + 1 to the last row gives
        // the height beneath this cell. With 4 rows and heights 30, 40 and 50 in rows 1 to 3, row
        // 1 starts at 40 + 50 = 90.
        val top = (rowIndex + 1 until state.rows).sumOf { row ->
            when (val item = getItem(row, 0)) {
                null -> 0
                else -> (item as? Item.RowItem)?.height ?: 0
            }
        }

        // Column 0 holds the row headers, so the sum starts at 1. For column 3, with widths 60 and
        // 70 in columns 1 and 2, the left edge is 130.
        val left = (1 until columnIndex).sumOf { column ->
            when (val item = getItem(0, column)) {
                null -> 0
                else -> (item as? Item.ColumnItem)?.width ?: 0
            }
        }

        // Rect takes left, top, right, bottom. Passing the upper edge as top and the lower edge as
        // bottom keeps the y-up convention, which is why top is greater than bottom here.
        return Rect(left, top + rowHeight, left + colWidth, top).toRectF()
    }

    /**
     * Stores the markers on the cell and rebinds only that position. An equal value is ignored, so
     * repeated updates cause no redraw. Positions without a CellItem are ignored.
     */
    fun setMarkers(key: MarkerKey, markers: Markers) {
        val (row, column) = key.rowColumn
        val item = getItem(row, column) as? Item.CellItem ?: return

        if (item.markers[key] == markers) return

        item.markers[key] = markers

        notifyItemChanged(row, column)
    }

    /**
     * Adds or removes the position in the cell's borders and rebinds the cell, even when nothing
     * changed.
     */
    private fun updateSelection(key: CellPositionKey, selected: Boolean) {
        val (row, column) = key.rowColumn
        val position = key.position
        val item = getItem(row, column) as? Item.CellItem ?: return
        if (selected) item.borders.add(position)
        else item.borders.remove(position)
        notifyItemChanged(row, column)
    }

    /**
     * Applies the entries in map order, and each entry rebinds its own cell.
     */
    fun setSelections(keys: Map<CellPositionKey, Boolean>) =
        keys.forEach { (key, value) ->
            updateSelection(key, value)
        }

    /**
     * Same pattern as setMarkers, for anchors: equal values are skipped, others are stored and the
     * cell is rebound. Geometry is not touched, so the cached lines stay valid.
     */
    fun setAnchor(key: AnchorKey, anchors: AnchorInfo) {
        val (row, column) = key.rowColumn
        val item = getItem(row, column) as? Item.CellItem ?: return

        if (item.anchors[key] == anchors) return

        item.anchors[key] = anchors
        notifyItemChanged(row, column)
    }

    fun setAnchors(indexToAnchor: Map<AnchorKey, AnchorInfo>) {
        indexToAnchor.forEach { (key, anchor) ->
            setAnchor(key, anchor)
        }
    }

    fun setAllMarkers(indexToMarkers: Map<MarkerKey, Markers>) =
        indexToMarkers.forEach { (index, markers) ->
            setMarkers(index, markers)
        }

    /**
     * With refresh false only the item changes. The caller must then mark the lines dirty and
     * notify, as setGables does once for the whole batch. The full notify is used because a gable
     * change moves lines that cross other cells too.
     */
    fun setGable(rowColumn: RowColumn, gable: Gable?, refresh: Boolean = true) {
        val item = getItem(rowColumn.row, rowColumn.column) as? Item.CellItem ?: return
        if (item.gable == gable) return
        item.gable = gable

        if (refresh) {
            linesDirty = true
            notifyDataSetChanged()
        }
    }

    /**
     * Marks the lines dirty and rebinds everything, even when no gable changed.
     */
    fun setGables(rowToGable: Map<RowColumn, Gable>) {
        rowToGable.forEach { (index, gable) ->
            setGable(index, gable, false)
        }
        linesDirty = true
        notifyDataSetChanged()
    }

    /**
     * Raw width from the header item in row 0, without zoom or dp. It is 0 when the item is
     * missing or not a column item. The gable geometry works in these raw units.
     */
    fun getColumnHeaderWidth(column: Int): Int {
        return (getItem(0, column) as? Item.ColumnItem)?.width ?: 0
    }

    /**
     * Raw height from the header item at (row, 0), with the same rules as getColumnHeaderWidth.
     */
    fun getRawRowHeight(row: Int): Int {
        return (getItem(row, 0) as? Item.RowItem)?.height ?: 0
    }

    /**
     * Only a column header position is affected, and a width equal to the stored one changes
     * nothing. A changed width marks the lines dirty, rebinds the header, optionally position (0,
     * 0), and then the whole table.
     */
    fun setColumnWidth(rowColumn: RowColumn, width: Int, refresh: Boolean = true) {
        val (row, column) = rowColumn
        val item = getItem(row, column) as? Item.ColumnItem ?: return
        if (item.width == null || item.width != width) {
            item.width = width
            linesDirty = true
            notifyItemChanged(row, column)
            if (refresh)
                refreshCells()
            notifyDataSetChanged()
        }
    }

    /**
     * Each changed entry still ends in notifyDataSetChanged inside setColumnWidth. Passing false
     * only suppresses the extra notification of position (0, 0).
     */
    fun setColumnWidths(columnToWidth: Map<RowColumn, Int>) {
        columnToWidth.forEach { (index, value) ->
            setColumnWidth(index, value, false)
        }
    }

    private fun refreshCells() = notifyItemChanged(0, 0)

    /**
     * Same batching as setColumnWidths. Each changed row height still triggers its own full
     * notify.
     */
    fun setRowHeights(rowToHeight: Map<RowColumn, Int>) {
        rowToHeight.forEach { (index, value) ->
            setRowHeight(index, value, false)
        }
    }

    /**
     * Mirror of setColumnWidth for row header items at (row, 0), with the same dirty flag and
     * notification order.
     */
    fun setRowHeight(rowColumn: RowColumn, height: Int, refresh: Boolean = true) {
        val (row, column) = rowColumn
        val item = getItem(row, column) as? Item.RowItem ?: return
        if (item.height == null || item.height != height) {
            item.height = height
            linesDirty = true
            notifyItemChanged(row, column)
            if (refresh) {
                refreshCells()
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Header positions are filtered out by the CellItem cast, so the list holds only cells, from
     * the top row down.
     */
    fun getColumnCells(column: Int): List<Item.CellItem> {
        return (0 until getRowCount()).mapNotNull {
            getItem(it, column) as? Item.CellItem
        }
    }

    /**
     * Same filter along a row, from left to right.
     */
    fun getRowCells(row: Int): List<Item.CellItem> {
        return (0 until getColumnCount()).mapNotNull {
            getItem(row, it) as? Item.CellItem
        }
    }

    /**
     * Returns a map of neighbors for the given cell.
     */
    fun getNeighbors(row: Int, column: Int): Map<CellAnchor, Item?> {
        // Only six neighbors are reported; the top left and bottom right diagonals are not
        // included. Each value is whatever getItem finds there, so it can be a header item or null
        // as well as a cell.
        val top = row - 1
        val bottom = row + 1
        val left = column - 1
        val right = column + 1

        return mapOf(
            CellAnchor.Top to getItem(top, column),
            CellAnchor.Bottom to getItem(bottom, column),
            CellAnchor.Left to getItem(row, left),
            CellAnchor.Right to getItem(row, right),
            CellAnchor.TopRight to getItem(top, right),
            CellAnchor.BottomLeft to getItem(bottom, left)
        )
    }

    /**
     * Finds the intersection points of the line with the edges of the rectangle.
     */
    private infix fun Line.intersect(other: RectF): Set<PointF> {
        // A line without an end point has no segment to clip.
        if (p2 == null) return emptySet()

        // The four edges are built as segments in the same y-up coordinates, with the rectangle's
        // top field as the upper edge.
        val left = Line(
            PointF(other.left, other.bottom),
            PointF(other.left, other.top)
        )

        val right = Line(
            PointF(other.right, other.bottom),
            PointF(other.right, other.top)
        )

        val top = Line(
            PointF(other.left, other.top),
            PointF(other.right, other.top)
        )

        val bottom = Line(
            PointF(other.left, other.bottom),
            PointF(other.right, other.bottom)
        )

        // The crossings with all four edges are gathered through addPoint into one set. A point
        // reached from two edges, such as a corner, is therefore kept once.
        return mutableSetOf<PointF>().apply {
            addPoint(left intersect this@intersect)
            addPoint(right intersect this@intersect)
            addPoint(top intersect this@intersect)
            addPoint(bottom intersect this@intersect)
        }
    }

    /**
     * Finds the intersection point of two line segments, or null if there is none.
     */
    private infix fun Line.intersect(other: Line): PointF? {
        // A missing end point on either side means there is no segment to test.
        if (p2 == null || other.p2 == null) return null

        // s1, s2 and n1 are the coefficients a, b and c of the line a*x + b*y + c = 0 through p1
        // and p2; substituting either point gives 0.
        val s1 = p2.y - p1.y
        val s2 = p1.x - p2.x
        val n1 = p2.x * p1.y - p1.x * p2.y

        // Calculate the distance to this line from the two endpoints of the other line.
        val d3 = s1 * other.p1.x + s2 * other.p1.y + n1
        // Non-zero values of the same sign put both ends of the other segment on one side of this
        // line, so the segments cannot cross. A zero means an endpoint lies on the line, and the
        // test goes on.
        val d4 = s1 * other.p2.x + s2 * other.p2.y + n1

        if (d3 != 0f && d4 != 0f && sign(d3) == sign(d4)) return null

        // The same coefficients, for the other segment.
        val s3 = other.p2.y - other.p1.y
        val s4 = other.p1.x - other.p2.x
        val n2 = other.p2.x * other.p1.y - other.p1.x * other.p2.y

        // Calculate the distance to the other line from the two endpoints of this line.
        val d5 = s3 * p1.x + s4 * p1.y + n2
        val d6 = s3 * p2.x + s4 * p2.y + n2

        // The same one-side test, with the roles of the two segments swapped.
        if (d5 != 0f && d6 != 0f && sign(d5) == sign(d6)) return null

        // Calculate the denominator of the intersect line equation. If the denominator is 0 then the lines are parallel.
        val denominator = s1 * s4 - s3 * s2

        // Parallel and collinear segments both end here without a point.
        if (denominator == 0f) return null

        // Rounding offset of half the denominator
        val k = if (denominator < 0) -denominator / 2 else denominator / 2

        // Solving the two line equations by Cramer's rule gives x = (b1*c2 - b2*c1) / (a1*b2 -
        // a2*b1), and y likewise from the a and c terms. k is added with the sign of the numerator
        // before dividing.
        val numX = s2 * n2 - s4 * n1
        val i = (if (numX < 0) numX - k else numX + k) / denominator
        val numY = s3 * n1 - s1 * n2
        val j = (if (numY < 0) numY - k else numY + k) / denominator

        return PointF(i, j)
    }

    companion object {
        /**
         * One paint is shared by every GableViewHolder overlay. It draws magenta, round-capped
         * strokes for both the lines and the point dots.
         */
        private val gablePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.MAGENTA
            strokeWidth = 10f
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Header holder. It resets the board, the border images and the border sizes to the plain
     * header look, since the layout is shared with data cells.
     */
    class CellViewHolder(private val binding: TableCellBinding) : TableViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            item: Item,
            text: String,
            onClick: (Item) -> Unit,
            onLongClick: (Item) -> Unit
        ) {
            binding.label.text = text
            binding.root.setBackgroundColor(Color.WHITE)
            binding.root.setOnClickListener { onClick(item) }
            // Returning true consumes the long click, so no normal click follows.
            binding.root.setOnLongClickListener { onLongClick(item); true }
            binding.board.hide()
            binding.boardLogo.hide()
            // Resource 0 clears any tiled border drawable left from a cell bind. Together with the
            // 1 px sizes below, this leaves thin grey lines.
            binding.leftBorder.setImageResource(0)
            binding.topBorder.setImageResource(0)
            binding.rightBorder.setImageResource(0)
            binding.bottomBorder.setImageResource(0)
            binding.leftBorder.setBackgroundColor(Color.LTGRAY)
            binding.topBorder.setBackgroundColor(Color.LTGRAY)
            binding.rightBorder.setBackgroundColor(Color.LTGRAY)
            binding.bottomBorder.setBackgroundColor(Color.LTGRAY)
            binding.leftBorder.updateLayoutParams { width = 1 }
            binding.topBorder.updateLayoutParams { height = 1 }
            binding.rightBorder.updateLayoutParams { width = 1 }
            binding.bottomBorder.updateLayoutParams { height = 1 }
        }
    }

    /**
     * Corner holder that shows the summed row heights and column widths.
     */
    class LabelViewHolder(private val binding: LabelBinding) : TableViewHolder(binding.root) {

        /**
         * Formats the value in bold, optionally followed by its base in parentheses.
         */
        private fun labelText(value: Int, base: Int, showDetails: Boolean): SpannedString {
            // The span covers only the value text, so the base in parentheses keeps normal weight.
            // Values are in hundredths: 12345 is passed to formatValue as 123.45.
            val builder = SpannableStringBuilder()

            val valueSpan = StyleSpan(Typeface.BOLD)
            val start = builder.length
            builder.append(formatValue(value / 100f))
            builder.setSpan(valueSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            if (showDetails) {
                builder.append('\n')
                builder.append('(')
                builder.append(formatValue(base / 100f))
                builder.append(')')
            }

            // Returned as an immutable copy of the builder.
            return SpannedString(builder)
        }

        @SuppressLint("SetTextI18n")
        fun bindValues(
            rowSum: Int,
            rowScaleBase: Int,
            colSum: Int,
            colScaleBase: Int,
            showDetails: Boolean
        ) {
            val rowLabel = labelText(rowSum, rowScaleBase, showDetails)
            val colLabel = labelText(colSum, colScaleBase, showDetails)
            binding.rowLabel.text = rowLabel
            binding.columnLabel.text = colLabel
        }

    }

    /**
     * Cell holder. Every bind resets all views, constraints and listeners that depend on the item,
     * because a recycled holder carries them over from its previous position.
     */
    class GableViewHolder(private val binding: TableCellBinding) : TableViewHolder(binding.root) {
        /**
         * Created lazily from the holder's own context and reused for each arrow.
         */
        private val inflater by lazy { LayoutInflater.from(itemView.context) }

        /**
         * One tiled drawable per holder, set on both the left and the right border views.
         */
        private val verticalBorderShader by lazy {
            TiledDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.borderVertical)!!,
                Shader.TileMode.REPEAT
            )
        }

        private val horizontalBorderShader by lazy {
            TiledDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.borderHorizontal)!!,
                Shader.TileMode.REPEAT
            )
        }

        /**
         * Maps a raw length to pixels as value / from * to. For example, 40 units of a 100 unit
         * column shown 250 px wide gives 100 px.
         */
        private fun scale(from: Float, to: Float, value: Float): Float =
            value / from * to

        private fun drawGablePoints(
            points: List<PointF>,
            isLastColumn: Boolean,
            isLastRow: Boolean,
            columnWidth: Int,
            rowHeight: Int
        ) {
            // Removes the overlay from the previous bind by its tag before adding a new one, so
            // recycled holders never stack overlays. With no points, the cell simply has no
            // overlay.
            binding.root.findViewWithTag<View>("ViewGablePoints")?.let(binding.root::removeView)

            if (points.isNotEmpty()) {
                object : View(binding.root.context) {
                    override fun onDraw(canvas: Canvas?) {
                        super.onDraw(canvas)

                        // To adjust the gable drawing to the padded view area, for the last row and column.
                        val measuredWidth = when {
                            // The last column's view includes 16 dp of end padding, which is left
                            // out of the drawing area. The last row's drawing area is taken 16 dp
                            // taller than the view.
                            isLastColumn -> width - 16.dp
                            else -> width
                        }
                        val measuredHeight = when {
                            isLastRow -> height + 16.dp
                            else -> height
                        }

                        // Consecutive points are joined regardless of which line they came from,
                        // in the order onBindViewHolder produced them. windowed(2) drops a lone
                        // trailing point, so a single point gets only its dot.
                        points
                            .windowed(2)
                            .forEach { (p1, p2) ->
                                val fromX = scale(columnWidth * 1.0f, measuredWidth * 1.0f, p1.x)
                                // Example: with rowHeight 50 shown 100 px high, a point at y 10
                                // becomes 20 px and is drawn 100 - 20 = 80 px from the top.
                                val fromY = scale(rowHeight * 1.0f, measuredHeight * 1.0f, p1.y)
                                val toX = scale(columnWidth * 1.0f, measuredWidth * 1.0f, p2.x)
                                val toY = scale(rowHeight * 1.0f, measuredHeight * 1.0f, p2.y)
                                // The canvas y axis points downwards
                                canvas?.drawLine(
                                    fromX,
                                    measuredHeight - fromY,
                                    toX,
                                    measuredHeight - toY,
                                    gablePaint
                                )
                            }

                        // Each point also gets a dot of radius 2 px, drawn over the lines.
                        points.forEach {
                            val centerX = scale(columnWidth * 1.0f, measuredWidth * 1.0f, it.x)
                            val centerY = scale(rowHeight * 1.0f, measuredHeight * 1.0f, it.y)
                            canvas?.drawCircle(centerX, measuredHeight - centerY, 2f, gablePaint)
                        }
                    }
                }.apply {
                    // This tag is what the removal at the start of the method looks for.
                    tag = "ViewGablePoints"
                    id = View.generateViewId()
                    // Matching the parent in both directions spreads the overlay over the whole
                    // cell. Added last, it draws above the other children.
                    binding.root.addView(this, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                }
            }
        }

        /**
         * Flattens the decorations of all marker groups on the cell and drops entries without one.
         * Sorting by layer puts lower layers first, so the LayerDrawable draws them underneath.
         */
        private fun Map<MarkerKey, Markers>.collectMarkers() {
            val markers =
                values
                    .map { it.markers }
                    .map { markers -> markers.mapNotNull { it.decoration } }
                    .flatten()
                    .sortedBy { it.layer }

            binding.root.context.buildMarkerBackground(markers)
        }

        /**
         * Each decoration with a resolvable color becomes a tinted copy of its icon. Entries whose
         * color resolves to null, or whose icon cannot be loaded, are skipped. The content
         * background is replaced every time, with an empty LayerDrawable when nothing is left,
         * which clears the previous cell's fill.
         */
        private fun Context.buildMarkerBackground(decorations: List<CellDecoration>) {
            val layers = ArrayList<Drawable>()

            decorations.forEach {
                val icon = it.type.icon
                val color = it.color.resolveColor()
                if (color != null) {
                    // mutate gives this drawable its own state, so the tint does not carry over to
                    // other uses of the same resource.
                    ContextCompat.getDrawable(this, icon)?.let { drawable ->
                        var colored = drawable.mutate()
                        colored.setTint(color)
                        if (it.type.repeats)
                            // Repeating types are wrapped so they tile across the content.
                            colored = TiledDrawable(colored, Shader.TileMode.REPEAT)
                        layers.add(colored)
                    }
                }
            }

            binding.content.background = LayerDrawable(layers.toTypedArray())
        }

        /**
         * Both arrow areas are emptied first, so each bind shows only the current anchors.
         */
        private fun redrawAnchors(item: Item.CellItem) {
            binding.leftArea.removeAllViews()
            binding.rightArea.removeAllViews()
            drawAnchors(item.anchorsView)
        }

        private fun drawAnchors(anchors: Map<AnchorKey, AnchorInfo>) {
            for ((key, value) in anchors) {
                // positionFor turns each anchor into a location for the given height, and one
                // arrow is placed per location.
                val location = value.anchors.map { it.positionFor(value.height) }
                // Only left and right anchors are drawn; other positions are skipped.
                val target = when (key.position) {
                    CellAnchor.Left -> binding.leftArea
                    CellAnchor.Right -> binding.rightArea
                    else -> continue
                }

                // The offsets depend on the arrow size and spacing dimensions and on the number of
                // arrows.
                val offsets = positions(
                    R.dimen.arrowSize,
                    R.dimen.arrowSpacing,
                    location.size,
                    binding.root.context
                )

                // Place one rotated arrow per selection along the area
                location.forEachIndexed { index, location ->
                    val imageItem = ImageBinding.inflate(inflater)
                    imageItem.root.apply {
                        id = View.generateViewId()
                        rotation = 45f

                        applyOffset(offsets[index])

                        // The view is added before its params are updated, because the inflated
                        // root has no layout params until a parent assigns them.
                        target.addView(imageItem.root)

                        updateLayoutParams<ConstraintLayout.LayoutParams> {
                            height = 28.dp
                            width = 28.dp
                            topToTop = target.id
                            bottomToBottom = target.id
                            startToStart = target.id
                            endToEnd = target.id
                            horizontalBias = 0f
                            // Bias 1 is the bottom of the area. A location of 0 puts the arrow at
                            // the bottom, 1 at the top, and 0.25 a quarter of the way up.
                            verticalBias = 1f - location
                        }
                    }
                }
            }
        }

        /**
         * Binds a data cell. Listeners, visibility, constraints, background, overlay, markers and
         * label are all set on every call, because the holder may come from another cell.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            item: Item.CellItem,
            row: Int,
            column: Int,
            measurementIndex: Int,
            isLastRow: Boolean,
            isLastColumn: Boolean,
            intersections: List<PointF>,
            columnWidth: Int,
            rowHeight: Int,
            onRootClicked: (Item.CellItem) -> Unit,
            onBorderClicked: (CellAnchor) -> Unit
        ) {
            binding.leftBorder.setImageDrawable(verticalBorderShader)
            binding.rightBorder.setImageDrawable(verticalBorderShader)
            binding.bottomBorder.setImageDrawable(horizontalBorderShader)
            binding.content.setOnClickListener { onRootClicked(item) }
            // A tap on the disabled overlay is passed on to the content, so disabled cells still
            // reach onRootClicked.
            binding.disabledView.setOnClickListener { binding.content.callOnClick() }
            binding.leftBorder.setOnClickListener { onBorderClicked(CellAnchor.Left) }
            binding.leftBorder.setOnClickListener { onBorderClicked(CellAnchor.Left) }
            binding.bottomBorder.setOnClickListener { onBorderClicked(CellAnchor.Bottom) }
            binding.rightBorder.setOnClickListener { onBorderClicked(CellAnchor.Right) }
            // Taps on the marker text and on the arrow areas are forwarded to the border they sit
            // on, so they reach dispatchBorderClick with that side.
            binding.markersBorder.setOnClickListener { binding.bottomBorder.callOnClick() }
            binding.leftArea.setOnClickListener { binding.leftBorder.callOnClick() }
            binding.rightArea.setOnClickListener { binding.rightBorder.callOnClick() }

            // Setup of general cell disable state
            binding.disabledView.setVisible(item.isDisabled)

            // There exists only bottom borders (no top)
            binding.topBorder.hide()

            // Only the last column has a right border
            binding.rightBorder.setVisible(isLastColumn)

            // Bottom border and content constraints depend on the last row
            binding.bottomBorder.setBorderEnabled(isLastRow)
            // Both constraints are set on every bind, so a recycled holder never keeps the other
            // case. In the last row the content is anchored to the parent bottom; in other rows it
            // sits above the bottom border.
            binding.content.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomToTop = if (isLastRow) ConstraintLayout.LayoutParams.UNSET else binding.bottomBorder.id
                bottomToBottom = if (isLastRow) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            }

            // Style border overlays
            binding.bottomBorderOverlay.setActive(item.borders.contains(CellAnchor.Bottom.toAnchor()))
            // The overlay and the border view take the same state, from whether the cell's borders
            // contain that side.
            binding.bottomBorder.setActive(item.borders.contains(CellAnchor.Bottom.toAnchor()))

            binding.leftBorderOverlay.setActive(item.borders.contains(CellAnchor.Left.toAnchor()))
            binding.leftBorder.setActive(item.borders.contains(CellAnchor.Left.toAnchor()))

            // Read after the setActive calls above, so it reflects the state they leave.
            binding.cellOverlay.isEnabled =
                binding.bottomBorder.isEnabled || binding.leftBorder.isEnabled

            // Cell markers (cell)
            val rowColumn = RowColumn(row, column)
            // Cell markers use the NoBorder key, while border markers use the bottom border key,
            // matching the text shown on the bottom border.
            val cellKey = MarkerKey(rowColumn, Decoration.NoBorder)
            val borderKey = MarkerKey(rowColumn, CellAnchor.Bottom.toAnchor())
            val cellMarkers = item.markersView[cellKey]
            val borderMarkers = item.markersView[borderKey]

            // With no entry for a key, null is passed for both the visibility and the summary.
            binding.markersCell.setVisible(cellMarkers?.hasMarkers())
            binding.markersCell.text = cellMarkers?.summary()

            // Markers for cell borders
            binding.markersBorder.setVisible(borderMarkers?.hasMarkers())
            binding.markersBorder.text = borderMarkers?.summary()

            // Draw the anchor arrows onto the cell
            redrawAnchors(item)

            val padding = 16.dp
            // Only the end padding changes: 16 dp in the last column and 0 otherwise. Start, top
            // and bottom padding stay as they are.
            binding.disabledView.setPaddingRelative(
                binding.disabledView.paddingStart,
                binding.disabledView.paddingTop,
                when (isLastColumn) {
                    true -> padding
                    else -> 0
                },
                binding.disabledView.paddingBottom
            )
            // Clones the root's current constraints, so applying the set changes only the two end
            // connections made below.
            ConstraintSet().apply {
                clone(binding.root)

                // In the last column an enabled cell's content ends at the right border
                fun adjustContent(isColumn: Boolean) {
                    when {
                        // Enabled cells in the last column stop at the right border. Disabled
                        // cells, and cells in other columns, run to the parent end.
                        isColumn && item.isDisabled.not() -> connect(
                            binding.content.id,
                            ConstraintSet.END,
                            binding.rightBorder.id,
                            ConstraintSet.START
                        )

                        else -> connect(
                            binding.content.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                    }
                }

                adjustContent(isLastColumn)

                fun adjustMarkers(isColumn: Boolean) {
                    when (isColumn) {
                        // The border marker text follows the same rule, without the disabled
                        // check.
                        true -> connect(
                            binding.markersBorder.id,
                            ConstraintSet.END,
                            binding.rightBorder.id,
                            ConstraintSet.START
                        )

                        false -> connect(
                            binding.markersBorder.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                    }
                }

                adjustMarkers(isLastColumn)

                applyTo(binding.root)
            }

            // updateBackground sets the root background, while the marker fill goes to the content
            // background, so the two do not overwrite each other.
            updateBackground(item)
            updateBoardLayout(isLastRow, isLastColumn)
            drawGablePoints(intersections, isLastColumn, isLastRow, columnWidth, rowHeight)

            // Cell fill color
            item.markers.collectMarkers()

            // The label shows the shifted index computed in onBindViewHolder, not the list index.
            binding.label.text = measurementIndex.toString()
        }

        /**
         * The board and its logo are hidden in the last row. Exactly one end constraint is set for
         * the board: the right border's start in the last column, and the parent end otherwise.
         */
        private fun updateBoardLayout(isLastRow: Boolean, isLastColumn: Boolean) {
            binding.board.setVisible(isLastRow.not())
            binding.boardLogo.setVisible(isLastRow.not())

            binding.board.updateLayoutParams<ConstraintLayout.LayoutParams> {
                endToStart = if (isLastColumn) binding.rightBorder.id else ConstraintLayout.LayoutParams.UNSET
                endToEnd = if (isLastColumn) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        /**
         * Only selected cells that are not locked are highlighted. Resource 0 removes any
         * highlight a recycled holder carries.
         */
        private fun updateBackground(item: Item.CellItem) {
            binding.root.setBackgroundResource(
                when {
                    item.isSelected && !item.isLocked -> R.drawable.highlight
                    else -> 0
                }
            )
        }
    }

    /**
     * A line between [p1] and [p2]; [p2] is null for the last point.
     */
    data class Line(
        val p1: PointF,
        val p2: PointF?
    )

    /**
     * Used by both the adapter and its callers to pick out the column that gets extra width and
     * the right border.
     */
    fun isLastColumn(column: Int): Boolean = column == getColumnCount() - 1
}
