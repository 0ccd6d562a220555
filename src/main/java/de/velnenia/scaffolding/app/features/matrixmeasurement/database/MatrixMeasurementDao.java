/*
 * Persists matrix measurements locally. A matrix, its cells, markers, anchors and building points
 * are written through overloads of insert chosen by argument type, and are read back by String id
 * as MatrixWithCells. Measurements carry a pending flag, which updatePendingStateById sets and
 * deleteAllPending acts on, and updateId moves a measurement from one id to another. Catalogues of
 * available anchors, building points and parts are stored and listed separately.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.database;

import de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchor;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPoint;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Anchor;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.BuildingPoint;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Cell;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.Marker;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixMeasurement;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix.MatrixWithCells;
import de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MatrixMeasurementDao {
   Object deleteById(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

   Object deleteAllPending(@NotNull Continuation<? super Unit> continuation);

   /**
    * Unlike the other inserts, this overload completes with a String through its Continuation.
    */
   Object insert(@NotNull MatrixWithCells matrixWithCells, @NotNull Continuation<? super String> continuation);

   Object insert(@NotNull MatrixMeasurement matrix, @NotNull Continuation<? super Unit> continuation);

   /**
    * Cell insertion completes with a list of Long values; it is the only insert here that yields
    * numbers.
    */
   Object insert(@NotNull Cell[] cells, @NotNull Continuation<? super List<Long>> continuation);

   Object insert(@NotNull Marker[] markers, @NotNull Continuation<? super Unit> continuation);

   Object updatePendingStateById(@NotNull String id, boolean pending, @NotNull Continuation<? super Unit> continuation);

   /**
    * Argument order matters: oldId is the current value and newId is its replacement.
    */
   Object updateId(@NotNull String oldId, @NotNull String newId, @NotNull Continuation<? super Unit> continuation);

   /**
    * The Continuation receives the matrix joined with its cells as one MatrixWithCells.
    */
   Object getById(@NotNull String id, @NotNull Continuation<? super MatrixWithCells> continuation);

   Object insert(@NotNull MatrixMeasurementAvailableAnchor[] anchors, @NotNull Continuation<? super Unit> continuation);

   /**
    * Takes no filter parameter; the building-point and part catalogue reads below work the same
    * way.
    */
   Object getAvailableAnchors(@NotNull Continuation<? super List<de.velnenia.scaffolding.app.features.matrixmeasurement.model.anchors.MatrixMeasurementAvailableAnchor>> continuation);

   Object insert(@NotNull MatrixMeasurementAvailableBuildingPoint[] buildingPoints, @NotNull Continuation<? super Unit> continuation);

   Object getAvailableBuildingPoints(@NotNull Continuation<? super List<de.velnenia.scaffolding.app.features.matrixmeasurement.model.buildingpoints.MatrixMeasurementAvailableBuildingPoint>> continuation);

   Object insert(@NotNull MatrixMeasurementAvailablePart[] parts, @NotNull Continuation<? super Unit> continuation);

   Object insert(@NotNull Anchor[] anchors, @NotNull Continuation<? super Unit> continuation);

   Object getAvailableParts(@NotNull Continuation<? super List<de.velnenia.scaffolding.app.features.matrixmeasurement.model.parts.MatrixMeasurementAvailablePart>> continuation);

   Object insert(@NotNull BuildingPoint[] buildingPoints, @NotNull Continuation<? super Unit> continuation);
}
