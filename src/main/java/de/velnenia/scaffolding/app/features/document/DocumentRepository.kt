/*
 * Mediates between a local DAO, a remote document API and the project repository for documents and
 * their documentation schemas. Most reads go straight to the DAO, while the sync methods fetch
 * from the API and reconcile local data with the response. Label and permission updates change the
 * local entry only after the server call succeeds. A Koin module registers one shared instance.
 */
package de.velnenia.scaffolding.app.features.document

import androidx.lifecycle.LiveData

import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.documentation.DocumentEntry
import de.velnenia.scaffolding.app.database.documentation.DynamicDocumentationSchemaEntry
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.features.availableActions.model.ActionEnum
import de.velnenia.scaffolding.app.features.project.ProjectRepository
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.utilities.Result
import de.velnenia.scaffolding.app.utilities.extensions.asRealmList
import de.velnenia.scaffolding.app.utilities.extensions.combinedLiveDataOf

import io.realm.RealmList

import org.koin.dsl.module

class DocumentRepository(
  private val dao: DocumentDao,
  private val api: DocumentApi,
  private val projectRepo: ProjectRepository
) {

  suspend fun delete(token: String, document: DocumentEntry) = dao.delete(token, document)

  /**
   * Each project id is handled on its own: local documents win when non-empty, otherwise the API
   * is asked, and a failed response adds nothing. For example, ids [1, 2] with only project 1
   * cached give project 1's local documents plus project 2's remote ones.
   */
  suspend fun fetchAllSubProjectsDocuments(projectIds: List<Long>?): List<DocumentEntry>? =
    projectIds?.map(RelKeys::forProject)?.flatMap { keys ->
      dao.getDocuments(keys).takeIf { it.isNotEmpty() }
      ?: api.fetchDocuments(keys, false).bodyOrNull
      ?: emptyList()
    }

  suspend fun fetchById(docId: String): DocumentEntry? = dao.getById(docId)

  fun fetchByIdLive(docId: String) = dao.getByIdLive(docId)

  suspend fun fetchDocumentsFor(keys: RelKeys): List<DocumentEntry>? = dao.getDocuments(keys)

  fun fetchLocalDocumentsLiveData(projectKeys: RelKeys, wos: List<String>?): LiveData<List<DocumentEntry>> {
    // Each working order entry holds two ids joined by '-'
    val wosData = wos.orEmpty().map {
      // An entry such as "12-34" becomes [12, 34]; both parts must parse as Long.
      it.split('-').map(String::toLong)
    }.map { workingOrdersIds ->
      dao.getDocumentsLive(RelKeys.forWorkingOrder(workingOrdersIds[0], workingOrdersIds[1]))
    }

    // The project's documents come first, followed by one source per working order.
    return combinedLiveDataOf(dao.getDocumentsLive(projectKeys), *wosData.toTypedArray())
  }

  suspend fun fetchSchemaActions(id: Long): RealmList<String>? = dao.getSchemaById(id)?.availableActions

  suspend fun fetchSchemas(type: RelType): List<DynamicDocumentationSchemaEntry>? = dao.getSchemas(type)

  fun fetchSchemasLive(type: RelType): LiveData<List<DynamicDocumentationSchemaEntry>> = dao.getSchemasLive(type)

  suspend fun fetchUnsynced(): List<DocumentEntry>? = dao.getUnsynced()

  suspend fun fetchUnsyncedForTag(tag: String): List<DocumentEntry>? = dao.getUnsyncedForTag(tag)

  /**
   * Yields null rather than an empty list when the project is missing or has no descendants.
   */
  suspend fun getSubProjectIds(projectId: Long): List<Long>? = projectRepo
    .fetchById(projectId)
    ?.childrenTransitive()
    ?.map(ProjectEntry::id)
    ?.takeIf { it.isNotEmpty() }

  suspend fun insert(document: DocumentEntry) = dao.insert(document)

  suspend fun removeCopyAction(docId: String) {
    val entry = dao.getById(docId)
    // The Elvis only returns when the entry or its action list is null; remove returns a non-null
    // Boolean, so the entry is re-inserted even if COPY was absent.
    entry?.availableActions?.remove(ActionEnum.COPY.name) ?: return
    dao.insert(entry)
  }

  suspend fun syncDocuments(keys: RelKeys, wos: List<String>?) {
    val localDocuments =
      dao.getDocuments(keys).toMutableList().apply {
        wos?.map {
          it.split('-').map(String::toLong)
        }?.forEach {
          addAll(dao.getDocuments(RelKeys.forWorkingOrder(it[0], it[1])))
        }
      }
    // The second argument is true only when working orders were given. A failed fetch leaves local
    // documents untouched.
    api.fetchDocuments(keys, wos != null).bodyOrNull?.let { remoteDocuments ->
      dao.markInactiveDocuments(localDocuments, remoteDocuments)
    }
  }

  suspend fun syncSchemas(type: RelType): Result<List<DynamicDocumentationSchemaEntry>> {
    // On an API error nothing local is changed.
    val schemas = when (val response = api.fetchSchemas(type)) {
      is ApiResponse.Error -> return Result.error(response.message)
      is ApiResponse.Success -> response.body
    }
    val localSchemas = dao.getSchemas(type)
    // Remove local schemas the server no longer returns
    val delta = localSchemas - schemas
    dao.deleteSchemas(delta.map { it.id })
    dao.insertSchemas(*schemas.toTypedArray())
    // Re-reads from the DAO so the result reflects what was actually stored.
    return Result.success(dao.getSchemas(type))
  }

  suspend fun updateLabels(document: DocumentEntry, labelIds: List<Long>): ApiResponse<Boolean> {
    val response = api.updateLabels(document.id, labelIds)
    // The response is returned unchanged in both cases.
    when (response) {
      is ApiResponse.Error -> Unit
      is ApiResponse.Success -> {
        document.labelIds = labelIds.asRealmList()
        dao.insert(document)
      }
    }
    return response
  }

  suspend fun updatePermissions(document: DocumentEntry, groupIds: List<Long>): ApiResponse<Boolean> {
    val response = api.updatePermissions(document.id, groupIds)
    // Same flow as updateLabels, applied to group ids.
    when (response) {
      is ApiResponse.Error -> Unit
      is ApiResponse.Success -> {
        document.groupIds = groupIds.asRealmList()
        dao.insert(document)
      }
    }
    return response
  }

  companion object {
    val module = module {
      // The two get() calls resolve the DAO's dependency and the ProjectRepository from the Koin
      // graph.
      single { DocumentRepository(DocumentDaoRealm(get()), DocumentApiFuel, get()) }
    }
  }
}
