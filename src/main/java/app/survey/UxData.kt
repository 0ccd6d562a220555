package app.survey

import json.FcmPayload

data class UxData(val question: String, val answer: Int) {

    /**
     * Serializes a single answer as a question/answer pair.
     */
    fun toJson(): FcmPayload {
        return FcmPayload()
            .put("question", question)
            .put("answer", answer)
    }
}
