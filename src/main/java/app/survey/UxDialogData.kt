package app.survey

import json.FcmPayload
import json.JsonArray

data class UxDialogData(val answers: List<UxData>, val note: String) {

    /**
     * Answers are nested as an array of question/answer objects, with the free-text note kept
     * beside them.
     */
    fun toJson(): FcmPayload {
        return FcmPayload()
            .put("answers", JsonArray(answers.map(UxData::toJson)))
            .put("note", note)
    }
}
