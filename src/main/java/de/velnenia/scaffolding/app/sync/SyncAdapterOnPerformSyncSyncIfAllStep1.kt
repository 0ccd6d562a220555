package de.velnenia.scaffolding.app.sync

import de.velnenia.scaffolding.app.network.uploadFcmToken
import de.velnenia.scaffolding.app.utilities.analytics.AnalyticsResult

//step 1.0
internal suspend fun syncIfAllStep1(): AnalyticsResult = uploadFcmToken()
