/*
 * Passes label reads straight to the DAO, and sync refreshes local storage with labels fetched
 * from the API.
 */
package de.velnenia.scaffolding.app.features.label

import androidx.lifecycle.LiveData
import de.velnenia.scaffolding.app.database.documentation.RelType
import de.velnenia.scaffolding.app.database.labels.LabelEntry

class LabelRepository(
    private val dao: LabelDao,
    private val api: LabelApi
) {

    suspend fun getAll(baseType: RelType, relatableType: RelType?): List<LabelEntry> =
        dao.getAllAwait(baseType, relatableType)

    fun getAllLive(
        baseType: RelType,
        relatableType: RelType?
    ): LiveData<List<LabelEntry>> = dao.getAllLive(baseType, relatableType)

    suspend fun getById(labelId: Long): LabelEntry? = dao.getById(labelId)

    suspend fun sync() {
        val response = api.fetchLabels()
        val bodyOrNull = response.bodyOrNull

        // When bodyOrNull is null, insert returns early, so stored labels stay unchanged.
        dao.insert(bodyOrNull)
    }
}
