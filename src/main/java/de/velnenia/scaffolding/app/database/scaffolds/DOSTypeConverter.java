/*
 * Lets Room store DOSType columns as text: enumToString writes the constant's API string (null
 * stays null) and fromRawString reads it back.
 */
package de.velnenia.scaffolding.app.database.scaffolds;

import androidx.room.TypeConverter;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DOSTypeConverter {
    @TypeConverter
    @Nullable public final String enumToString(@Nullable final DOSType value) {
        String string = null;
        if (value != null) {
            string = value.getApiString();
        }

        return string;
    }

    @TypeConverter
    @NotNull public final DOSType fromRawString(@Nullable final String string) {
        DOSType dosType = null;
        // Matching ignores case, so "articles" yields Article; null or a string matching no
        // constant yields Unknown, so reading never returns null.
        loop: for (DOSType type : DOSType.values()) {
            if (StringsKt.equals(type.getApiString(), string, true)) {
                dosType = type;
                break loop;
            }
        }

        if (dosType == null) {
            dosType = DOSType.Unknown;
        }

        return dosType;
    }
}
