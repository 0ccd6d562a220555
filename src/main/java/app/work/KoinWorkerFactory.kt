/*
 * Lets WorkManager build its workers from Koin definitions.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class KoinWorkerFactory : WorkerFactory(), KoinComponent {

    // Workers are resolved from the root scope, qualified by their class name
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // WorkerParameters go in as a Koin parameter, so a definition can take it as a constructor
        // argument, and appContext is not passed on.
        return getKoin().get(ListenableWorker::class, named(workerClassName)) { parametersOf(workerParameters) }
    }

}
