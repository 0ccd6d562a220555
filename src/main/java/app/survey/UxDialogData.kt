/*
 * Holds the survey answers and a note, serialized with the answers as a JSON array.
 */
package app.survey

import org.json.JSONArray
import org.json.JSONObject

data class UxDialogData(val answers: List<UxData>, val note: String) {

    fun toJson(): JSONObject {
        return JSONObject()
            .put("answers", JSONArray(answers.map(UxData::toJson)))
            .put("note", note)
    }
}
