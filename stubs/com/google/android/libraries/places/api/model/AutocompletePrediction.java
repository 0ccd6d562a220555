// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Places SDK, not served).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String placeId;
    private final String fullText;

    private AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public static AutocompletePrediction newInstance(String placeId, String fullText) {
        return new AutocompletePrediction(placeId, fullText);
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The full text; the style, when given, marks the whole text. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        // The Places SDK styles only the substrings that matched the query, not the whole text.
        if (matchStyle != null) text.setSpan(CharacterStyle.wrap(matchStyle), 0, text.length(), 0);
        return text;
    }
}
