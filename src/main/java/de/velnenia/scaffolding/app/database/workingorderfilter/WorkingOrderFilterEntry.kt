/*
 * Realm object for a working-order filter that keeps its name and values in both English and
 * German. Its getters return the German fields only when the default locale equals Locale.GERMANY.
 */
package de.velnenia.scaffolding.app.database.workingorderfilter

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Locale

open class WorkingOrderFilterEntry : RealmObject() {
    /**
     * The mapper builds this from the type and both names, so filters sharing all three get one
     * id.
     */
    @PrimaryKey
    var id: String = ""
    var type: String = Type.TEXT.apiString
    var _nameEN: String = ""
    var _nameDE: String = ""
    var _valuesEN: RealmList<String>? = null
    var _valuesDE: RealmList<String>? = null
    var logic: RealmList<String> = RealmList()

    /**
     * An exact match with Locale.GERMANY is needed, so de_AT or plain de falls back to English.
     */
    fun getName(): String = when (Locale.getDefault() == Locale.GERMANY) {
        true -> _nameDE
        else -> _nameEN
    }

    fun getValues(): List<String>? = when (Locale.getDefault() == Locale.GERMANY) {
        true -> _valuesDE
        else -> _valuesEN
    }

    /**
     * Null when the stored string matches no apiString.
     */
    fun getTypeEnum(): Type? = Type.values().find { type == it.apiString }

    enum class Type(val apiString: String) {
        TEXT("TEXT"),
        MULTI_SELECT("MULTI_SELECT"),
        SINGLE_SELECT("SINGLE_SELECT")
    }
}
