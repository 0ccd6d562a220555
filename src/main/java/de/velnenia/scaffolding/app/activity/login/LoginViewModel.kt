/*
 * Gives the login screen three suspend calls, each passed straight to one injected repository:
 * fetching a token, reading the current principal's last PNR, and syncing a task-based internal
 * project.
 */
package de.velnenia.scaffolding.app.activity.login

import androidx.lifecycle.ViewModel
import de.velnenia.scaffolding.app.database.PrincipalEntry
import de.velnenia.scaffolding.app.features.oath.OAuthRepository
import de.velnenia.scaffolding.app.features.principal.PrincipalRepo
import de.velnenia.scaffolding.app.features.project.ProjectRepository

class LoginViewModel(
    private val projectRepo: ProjectRepository,
    private val principalRepo: PrincipalRepo,
    private val authRepo: OAuthRepository
): ViewModel() {

    suspend fun fetchToken(username: String, password: String): String? {
        return authRepo.fetchToken(username, password)
    }

    suspend fun getLastPnr(): Long? {
        val principalEntry: PrincipalEntry? = principalRepo.fetchCurrentPrincipal()
        // Null when there is no current principal or when its lastPnr is null.
        return principalEntry?.lastPnr
    }

    suspend fun syncTaskBasedInternalProject(): Boolean? {
        return projectRepo.syncTaskBasedInternalProject()
    }

}
