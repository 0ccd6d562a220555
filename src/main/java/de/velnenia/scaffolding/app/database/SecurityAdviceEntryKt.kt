/*
 * Answers whether a project's stored safety advice has any text filled in. It finds the entry
 * whose key equals the project's ktrAanrRaw value and tests its text sections. The Realm instance
 * is closed before the result is returned.
 */
@file:JvmName("SecurityAdviceEntryKt")

package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull

import io.realm.Realm
import io.realm.kotlin.where

fun hasSecurityAdviceContentForProjectWo(projectWo: ProjectWo): Boolean =
    Realm.getDefaultInstance().use { realm ->
        val securityAdvice = realm.where<SecurityAdviceEntry>()
            .equalTo(SecurityAdviceEntry::projectWo.name, projectWo.ktrAanrRaw)
            .firstOrNull(realm)
        // With no entry the answer is false. Otherwise it is true once any section other than the
        // key holds non-whitespace text; for example, remark = " x" counts, but fields made only
        // of spaces do not.
        return@use securityAdvice?.run {
            constructionSite.isNotBlank()
                    || environment.isNotBlank()
                    || duringWork.isNotBlank()
                    || specialDangers.isNotBlank()
                    || instructions.isNotBlank()
                    || rescue.isNotBlank()
                    || remark.isNotBlank()
        } ?: false
    }
