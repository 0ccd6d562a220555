/*
 * Realm model for the free-text safety advice sections of one project; projectWo is the primary
 * key, so each project has at most one entry.
 */
package de.velnenia.scaffolding.app.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SecurityAdviceEntry : RealmObject() {
    @PrimaryKey
    var projectWo = ""
    var constructionSite = ""
    var environment = ""
    var duringWork = ""
    var specialDangers = ""
    var instructions = ""
    var rescue = ""
    var remark = ""
}
