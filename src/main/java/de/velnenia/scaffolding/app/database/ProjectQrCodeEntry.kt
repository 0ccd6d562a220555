/*
 * Realm model for a code attached to a project, stored under a string primary key and filled from
 * a server JSON object. The code type is kept as its raw string and is only resolved to the enum
 * when read.
 */
package de.velnenia.scaffolding.app.database

import de.velnenia.scaffolding.app.utilities.getCurrentYear

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.json.JSONObject

open class ProjectQrCodeEntry(
    @PrimaryKey var id: String = "",
    var projectNo: String = "",
    var codeTypeRaw: String = Type.QR.value,
    var codeValue: String = "",
    var projectYear: Int = getCurrentYear()
) : RealmObject() {
    val codeType: Type? get(){
        // Returns null for any raw value the enum does not list; for example "QR" gives Type.QR
        // while "qr" gives null.
        return Type.values().find { it.value == codeTypeRaw }
    }

    enum class Type(val value:String){
        QR("QR")
    }

    companion object{
        fun fromJson(jsonObject: JSONObject): ProjectQrCodeEntry {
                val entry = ProjectQrCodeEntry()
                entry.projectNo = jsonObject.getString("projectNo")
                entry.id = jsonObject.getString("id")
                entry.codeTypeRaw = jsonObject.getString("codeType")
                entry.codeValue = jsonObject.getString("codeValue")
                entry.projectYear = jsonObject.getInt("projectFiscalYear")
            return entry
        }
    }


}
