/*
 * Koin module with one shared TaskRepository over a TaskDaoRealm whose realm comes from the
 * container.
 */
package de.velnenia.scaffolding.app.features.task

import org.koin.dsl.module

object Task {
    val module = module {
        single { TaskRepository(TaskDaoRealm(get())) }
    }
}
