/*
 * Enumerates directory-of-services kinds, pairing each constant with a fixed API string and
 * mapping it to a user-facing label; DOSTypeConverter relies on getApiString to store and parse
 * values.
 */
package de.velnenia.scaffolding.app.database.scaffolds;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.extensions.NumbersExKt;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum DOSType {
    Unknown(""), Article("ARTICLES"), WorkEffort("WORK_EFFORTS"), PerformanceRecord("PERFORMANCE_RECORD");
    @NotNull private final String apiString;

    DOSType(String apiString) {
        this.apiString = apiString;
    }

    @NotNull public final String getApiString() {
        return apiString;
    }

    /**
     * Each constant maps to a string resource, Unknown to the platform's generic unknown-name
     * resource; the default branch throws only if a constant is added without a case here.
     */
    @NotNull public final String toDisplayString() {
        final int id;
        switch (this) {
            case Unknown:
                id = android.R.string.unknownName;
                break;
            case Article:
                id = R.string.dosTypeArticle;
                break;
            case WorkEffort:
                id = R.string.dosTypeWorkEffort;
                break;
            case PerformanceRecord:
                id = R.string.dosTypePerformanceRecord;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return NumbersExKt.string(id);
    }
}
