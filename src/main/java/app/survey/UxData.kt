/*
 * Pairs one question with its numeric answer and serializes both as JSON fields.
 */
package app.survey

import org.json.JSONObject

data class UxData(val question: String, val answer: Int) {

    fun toJson(): JSONObject {
        return JSONObject()
            .put("question", question)
            .put("answer", answer)
    }
}
