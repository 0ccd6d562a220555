package de.velnenia.scaffolding.app.ui.hoursoverview.view;

import de.velnenia.scaffolding.app.prefs.Prefs;

import org.jetbrains.annotations.NotNull;

public final class HoursReportFilterKt {
    @NotNull
    private static final HoursReportFilterData defaultHoursReportFilter;

    static {
        // Pnr is read here when the class loads; the getter reads the current pnr on each call.
        defaultHoursReportFilter = new HoursReportFilterData(null, null, false, Prefs.Companion.getPnr(), false);
    }

    @NotNull
    public static final HoursReportFilterData getDefaultHoursReportFilter() {
        return new HoursReportFilterData(null, null, false, Prefs.Companion.getPnr(), false);
    }
}
