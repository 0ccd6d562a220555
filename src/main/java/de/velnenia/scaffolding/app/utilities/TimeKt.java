/*
 * Converts whole counts of minutes, hours, days, weeks, months or years into seconds. Each step
 * multiplies the one below it, with 7 days to a week, 4 weeks to a month and 12 months to a year.
 */
package de.velnenia.scaffolding.app.utilities;

import static de.velnenia.scaffolding.app.utilities.TimeConverter.HOURS_IN_A_DAY;
import static de.velnenia.scaffolding.app.utilities.TimeConverter.MINUTES_IN_A_HOUR;
import static de.velnenia.scaffolding.app.utilities.TimeConverter.SECONDS_IN_A_MINUTE;

public final class TimeKt {

    public static final int minutesInSeconds(int minutes) {
        return minutes * SECONDS_IN_A_MINUTE;
    }

    public static final int hoursInSeconds(int hours) {
        return minutesInSeconds(hours) * MINUTES_IN_A_HOUR;
    }

    public static final int daysInSeconds(int days) {
        return hoursInSeconds(days) * HOURS_IN_A_DAY;
    }

    public static final int weeksInSeconds(int weeks) {
        return daysInSeconds(weeks) * 7;
    }

    public static final int monthsInSeconds(int months) {
        return weeksInSeconds(months) * 4;
    }

    /**
     * A year here is 336 days, which is 29,030,400 seconds. The int result wraps silently from 74
     * years on.
     */
    public static final int yearsInSeconds(int years) {
        return monthsInSeconds(years) * 12;
    }
}
