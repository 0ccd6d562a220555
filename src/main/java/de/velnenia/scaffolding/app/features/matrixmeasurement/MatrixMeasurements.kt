/*
 * Declares a Koin module that provides the matrix measurement DAO from the shared AppDatabase, the
 * Fuel-backed API object and a repository built from them.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement

import de.velnenia.scaffolding.app.database.AppDatabase
import de.velnenia.scaffolding.app.features.matrixmeasurement.api.MatrixMeasurementApi
import de.velnenia.scaffolding.app.features.matrixmeasurement.api.MatrixMeasurementApiFuel
import de.velnenia.scaffolding.app.features.matrixmeasurement.database.MatrixMeasurementDao
import org.koin.dsl.module

object MatrixMeasurements {

    val module = module {

        // AppDatabase must come from another loaded module, since this one does not declare it.
        single<MatrixMeasurementDao> { get<AppDatabase>().matrixMeasurementDao() }
        single<MatrixMeasurementApi> { MatrixMeasurementApiFuel }

        single {
            // Koin resolves each get() by the constructor's parameter type.
            MatrixMeasurementRepository(
                get(),
                get()
            )
        }
    }
}
