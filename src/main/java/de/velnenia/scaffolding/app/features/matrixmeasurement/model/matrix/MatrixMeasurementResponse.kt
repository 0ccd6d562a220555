/*
 * Converts matrix measurements between the API response, the MatrixWithCells model and the
 * editor's set of EditorState entries. The editor grid has an extra row 0 and column 0 for heights
 * and widths. So model sizes are the editor sizes minus one, and the two directions subtract and
 * add that one. The orientation helpers translate between MatrixMeasurement.Orientation and the
 * editor's Orientation, CellAnchor and Decoration, and throw for values that have no counterpart.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import de.velnenia.scaffolding.app.database.Mapper
import com.squareup.moshi.JsonClass
import anchor.AnchorInfo
import anchor.AnchorType
import anchor.FilterSelection
import de.veltanex.matrix.table.CellAnchor
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart
import de.velnenia.scaffolding.app.utilities.extensions.toMutableCopy
import app.editor.action.AnchorKey
import app.editor.action.CellPositionKey
import app.editor.action.EditorState
import app.editor.action.MarkerKey
import app.editor.action.Orientation
import app.editor.action.RowColumn
import gable.Gable
import gable.GableType
import java.util.UUID
import marker.view.Decoration
import marker.MarkerDecorationType
import marker.view.Marker2
import marker.view.Markers
import matrix.measurement.MatrixMeasurementOutput

@JsonClass(generateAdapter = true)
data class MatrixMeasurementResponse(
    val id: String,
    val rows: Int,
    val columns: Int,
    val horizontalPosition: String,
    val cells: List<MatrixMeasurementCell>,
) : Mapper<MatrixWithCells> {

    /**
     * An unknown horizontalPosition falls back to Left. Every cell is mapped with this response's
     * id.
     */
    override fun mapped(): MatrixWithCells {
        val orientation = MatrixMeasurement.Orientation.fromApi(horizontalPosition) ?: MatrixMeasurement.Orientation.Left
        val matrix = MatrixMeasurement(
            id = id,
            orientation = orientation,
            rows = rows,
            columns = columns,
            false,
        )

        return MatrixWithCells(
            matrix = matrix,
            cells = cells.map { it.mapped(id) },
        )
    }
}

/**
 * Grid, Markers, Anchors, Points, RowHeights and ColumnWidths must all be present, because first()
 * throws otherwise. EditHistory and DisabledKeys are optional, and the last one of each is used. A
 * null id is replaced by a random UUID.
 */
fun MatrixMeasurementOutput.mapped(id: String?): MatrixWithCells {
  val grid = states.filterIsInstance<EditorState.Grid>().first()
  val cellHistory = states.filterIsInstance<EditorState.EditHistory>().lastOrNull()
  val markers = states.filterIsInstance<EditorState.Markers>().first()
  val anchors = states.filterIsInstance<EditorState.Anchors>().first()
  val points = states.filterIsInstance<EditorState.Points>().first()
  val disabledKeys = states.filterIsInstance<EditorState.DisabledKeys>().lastOrNull()
  val rowHeights = states.filterIsInstance<EditorState.RowHeights>().first()
  val colWidths = states.filterIsInstance<EditorState.ColumnWidths>().first()

  // All later steps read this edited grid: the cell count, row and column lookup, orientation and
  // size.
  val latestGrid = grid.applyEdits(cellHistory)
  val disabledIndices = disabledKeys?.keys ?: emptyList()

  val cells = (0 until latestGrid.cellCount).mapNotNull { index ->
    val displayIndex = indexToDisplayIndex[index] ?: return@mapNotNull null
    val originIndex = indexToOriginIndex[index] ?: displayIndex
    // With a 4 by 5 editor grid, only rows 1 to 3 and columns 1 to 4 yield cells, which matches
    // the 3 by 4 size reported below.
    val (row, col) = latestGrid.toRowColumn(index)
    // Row 0 and column 0 only carry the heights and widths
    if (row == 0 || col == 0)
      return@mapNotNull null

    val rowColumn = RowColumn(row, col)

    // Every marker in a group at this cell becomes one Marker. All of them get isDisabled from the
    // inverse of the group's isEnabled flag.
    val markersForCell = markers.markers.filterKeys { it.rowColumn == rowColumn }.flatMap { (posKey, markers) ->
      markers.markers.map { marker ->
        Marker(
          attachedTo = posKey.position.fromMarkerPosition(),
          value = marker.id,
          isDisabled = !markers.isEnabled
        )
      }
    }

    // Anchor positions must be one of the four sides, because fromBorderPosition throws otherwise.
    // isDisabled comes from the group's mounted flag, and checked comes from each entry.
    val anchorsForCell =
      anchors.anchors.filterKeys { it.rowColumn == rowColumn }.flatMap { (posKey, anchor) ->
        anchor.anchors.map { entry ->
          Anchor(
            attachedTo = posKey.position.fromBorderPosition(),
            type = entry.anchorType.type,
            heightInCentimeters = entry.heightInCentimeters,
            isDisabled = !anchor.mounted,
            isChecked = entry.checked
          )
        }
      }

    // Points are keyed by row and column alone, so each cell yields at most one BuildingPoint.
    val pointsForCell =
      points.points.filterKeys { it == rowColumn }.map { (_, gable) ->
        BuildingPoint(
          type = gable.type.id,
          heightInCentimeters = gable.heightValue,
          widthInCentimeters = gable.widthValue,
          connectionOrder = gable.sortOrder
        )
      }

    // Only a NoBorder key for this cell makes it unmounted. Keys for its borders do not count.
    val disabled = disabledIndices.contains(CellPositionKey(rowColumn, Decoration.NoBorder))

    // Height comes from column 0 of this row, and width comes from row 0 of this column. A missing
    // entry gives 0.
    val cell = Cell(
      index = index,
      displayIndex = displayIndex,
      originIndex = originIndex,
      heightInCentimeters = rowHeights.heights[RowColumn(row, 0)] ?: 0,
      widthInCentimeters = colWidths.widths[RowColumn(0, col)] ?: 0,
      isMounted = !disabled
    )

    return@mapNotNull CellWithAccessories(
      cell = cell,
      markers = markersForCell,
      anchors = anchorsForCell,
      buildingPoints = pointsForCell
    )
  }
  return MatrixWithCells(
    MatrixMeasurement(
      id = id ?: UUID.randomUUID().toString(),
      orientation = latestGrid.orientation.fromMatrixOrientation(),
      rows = latestGrid.rows - 1,
      columns = latestGrid.columns - 1
    ),
    cells
  )
}

private fun Orientation.fromMatrixOrientation(): MatrixMeasurement.Orientation {
  return when (this) {
    Orientation.Left -> MatrixMeasurement.Orientation.Left
    Orientation.Right -> MatrixMeasurement.Orientation.Right
  }
}

/**
 * Any CellAnchor other than the four sides throws, which aborts the whole mapping.
 */
private fun CellAnchor.fromBorderPosition(): MatrixMeasurement.Orientation {
  return when (this) {
    CellAnchor.Left -> MatrixMeasurement.Orientation.LeftBorder
    CellAnchor.Right -> MatrixMeasurement.Orientation.RightBorder
    CellAnchor.Bottom -> MatrixMeasurement.Orientation.BottomBorder
    CellAnchor.Top -> MatrixMeasurement.Orientation.TopBorder
    else -> throw IllegalArgumentException("Cannot convert $this to MatrixMeasurement.Orientation")
  }
}

/**
 * A border marker is translated through its CellAnchor. NoBorder means the marker sits on the cell
 * itself.
 */
private fun Decoration.fromMarkerPosition(): MatrixMeasurement.Orientation {
  return when (this) {
    is Decoration.Border -> position.fromBorderPosition()
    Decoration.NoBorder -> MatrixMeasurement.Orientation.Cell
  }
}

/**
 * Rebuilds the editor states from the model, the reverse of MatrixMeasurementOutput.mapped.
 * Markers are looked up by id in availableMarkers, and ids not found there are dropped. The model
 * keeps only type ids, so anchor and gable type names are left empty. No EditHistory state is
 * produced.
 */
@JvmName("matrixToStates")
fun MatrixWithCells.matrixToStates(availableMarkers: Set<Marker2>): Set<EditorState> {
  // The grid is one row and one column larger than the model. An orientation other than Left or
  // Right throws here.
  val editorState = EditorState.Grid(
    rows = matrix.rows + 1,
    columns = matrix.columns + 1,
    orientation = matrix.orientation.toMatrixOrientation()
  )

  // Each unmounted cell becomes a NoBorder key, which is the form the reverse mapping checks.
  val disabledEdits = cells.filter { !it.cell.isMounted }.map { cellWithAccessories ->
    val rowColumn = cellWithAccessories.rowColumn(editorState)
    return@map CellPositionKey(rowColumn, Decoration.NoBorder)
  }.toMutableList()

  // Each cell writes its height to column 0 of its row, so when several cells share a row the last
  // one wins. Widths below work the same way in row 0.
  val heights = cells.associate { cellWithAccessories ->
    val rowColumn = cellWithAccessories.rowColumn(editorState)
    return@associate RowColumn(
      row = rowColumn.row,
      column = 0
    ) to cellWithAccessories.cell.heightInCentimeters
  }.toMutableCopy()

  val widths = cells.associate { cellWithAccessories ->
    val rowColumn = cellWithAccessories.rowColumn(editorState)
    return@associate RowColumn(
      row = 0,
      column = rowColumn.column
    ) to cellWithAccessories.cell.widthInCentimeters
  }.toMutableCopy()

  // Markers at the same position share one Markers entry. Its isEnabled comes from the cell's
  // isMounted, not from each marker's isDisabled.
  val markers = cells.filter { it.markers.isNotEmpty() }.flatMap { cellWithAccessories ->
    cellWithAccessories.markers.groupBy { marker ->
      return@groupBy MarkerKey(
        rowColumn = cellWithAccessories.rowColumn(editorState),
        position = marker.attachedTo.toMarkerPosition()
      )
    }.map { entry ->
      val markerTypes: List<Marker2> =
        entry.value.mapNotNull { marker ->
          return@mapNotNull availableMarkers.find { it.id == marker.value }
        }

      return@map entry.key to Markers(
        markers = markerTypes,
        isEnabled = cellWithAccessories.cell.isMounted
      )
    }
  }.toMap().toMutableCopy()

  // Anchors are grouped by border, and an anchor on Cell throws in toBorderPosition. AnchorInfo
  // takes its height and mounted flag from the cell, not from the anchor.
  val anchors = cells.filter { it.anchors.isNotEmpty() }.flatMap { cellWithAccessories ->
    cellWithAccessories.anchors.groupBy { anchor ->
      return@groupBy AnchorKey(
        rowColumn = cellWithAccessories.rowColumn(editorState),
        position = anchor.attachedTo.toBorderPosition()
      )
    }.map { entry ->
      val anchors = entry.value.map { anchor ->
        FilterSelection(
          anchor.heightInCentimeters,
          checked = anchor.isChecked,
          anchorType = AnchorType(
            type = anchor.type,
            name = ""
          )
        )
      }
      val anchorInfo = AnchorInfo(
        anchors = anchors,
        height = cellWithAccessories.cell.heightInCentimeters,
        mounted = cellWithAccessories.cell.isMounted
      )
      return@map entry.key to anchorInfo
    }
  }.toMap().toMutableCopy()

  // Only the first building point of each cell is kept, because Points holds one Gable per row and
  // column.
  val points = cells.filter { it.buildingPoints.isNotEmpty() }.associate { cellWithAccessories ->
    val point = cellWithAccessories.buildingPoints.first()
    return@associate cellWithAccessories.rowColumn(editorState) to Gable(
      height = point.heightInCentimeters,
      width = point.widthInCentimeters,
      type = GableType(
        id = point.type,
        name = "",
        abbreviation = ""
      ),
      sortOrder = point.connectionOrder
    )
  }.toMutableCopy()


  return setOf(
    EditorState.Idle,
    editorState,
    EditorState.DisabledKeys(disabledEdits),
    EditorState.RowHeights(heights),
    EditorState.ColumnWidths(widths),
    EditorState.Markers(markers),
    EditorState.Anchors(anchors),
    EditorState.Points(points)
  )
}


/**
 * Only Left and Right have a grid orientation. The border values and Cell throw.
 */
private fun MatrixMeasurement.Orientation.toMatrixOrientation(): Orientation {
  return when (this) {
    MatrixMeasurement.Orientation.Left -> Orientation.Left
    MatrixMeasurement.Orientation.Right -> Orientation.Right
    else -> throw IllegalArgumentException("Cannot convert $this to a MatrixOrientation")
  }
}

fun MatrixMeasurement.Orientation.toMarkerPosition(): Decoration {
  return when (this) {
    MatrixMeasurement.Orientation.Cell -> Decoration.NoBorder
    MatrixMeasurement.Orientation.BottomBorder -> CellAnchor.Bottom.toAnchor()
    MatrixMeasurement.Orientation.LeftBorder -> CellAnchor.Left.toAnchor()
    MatrixMeasurement.Orientation.RightBorder -> CellAnchor.Right.toAnchor()
    MatrixMeasurement.Orientation.TopBorder -> CellAnchor.Top.toAnchor()
    else -> throw IllegalArgumentException("Cannot convert $this to a MarkerPosition")
  }
}

/**
 * Cell, Left and Right throw here, so anchors must be attached to a side.
 */
fun MatrixMeasurement.Orientation.toBorderPosition(): CellAnchor {
  return when (this) {
    MatrixMeasurement.Orientation.BottomBorder -> CellAnchor.Bottom
    MatrixMeasurement.Orientation.LeftBorder -> CellAnchor.Left
    MatrixMeasurement.Orientation.RightBorder -> CellAnchor.Right
    MatrixMeasurement.Orientation.TopBorder -> CellAnchor.Top
    else -> throw IllegalArgumentException("Cannot convert $this to a BorderPosition")
  }
}

fun MatrixMeasurementAvailablePart.DecorationType.toDecorationType(): MarkerDecorationType {
  return when (this) {
    MatrixMeasurementAvailablePart.DecorationType.Dots -> MarkerDecorationType.Dots
    MatrixMeasurementAvailablePart.DecorationType.Mesh -> MarkerDecorationType.Mesh
    MatrixMeasurementAvailablePart.DecorationType.Crosses -> MarkerDecorationType.Crosses
  }
}
