/*
 * Serves feedback issues from a local store that is refreshed from a remote API.
 * fetchFeedbackIssues emits loading, then the cached rows, then either the rows re-read after
 * saving the remote list or the error message. sync saves the remote list the same way but emits
 * nothing.
 */
package de.velnenia.scaffolding.app.features.feedback

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.FeedbackIssueEntry
import de.velnenia.scaffolding.app.rest.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.dsl.module

class FeedbackRepository(
	private val dao: FeedbackDao,
	private val api: FeedbackApi
) {

	private suspend fun insertAll(issues:List<FeedbackIssueEntry>) {
		dao.insert(issues.toTypedArray())
	}

	fun fetchAll() : LiveData<List<FeedbackIssueEntry>> = dao.queryAllLive()

	fun fetchFeedbackIssues(): Flow<Resource<List<FeedbackIssueEntry>>> = flow {
			emit(Resource.Loading)
			// Cached rows are emitted before the network call, so collectors get data even when
			// the request then fails.
			emit(Resource.Success.FromCache(dao.queryAll()))
			when (val remoteData = api.fetchAll()) {
				is ApiResponse.Success -> {
					insertAll(remoteData.body)
					emit(Resource.Success.FromNetwork(dao.queryAll()))
				}
				is ApiResponse.Error -> emit(Resource.Failure(remoteData.message))
			}
	}

	suspend fun postImageToExistingIssue(fileNames: List<String>, feedbackId: Long): ApiResponse<Boolean> {
		return api.postImageToExistingIssue(fileNames, feedbackId)
	}

	suspend fun sync() {
		when (val remoteData = api.fetchAll()) {
			is ApiResponse.Success -> {
				// On an error response the store is left unchanged and the caller is not told.
				insertAll(remoteData.body)
			}
			else -> {}
		}
	}

	companion object {
		val module = module {
			single {
				FeedbackRepository(
					FeedbackDaoRealm(get()),
					FeedbackApiFuel)
			}
		}
	}
}
