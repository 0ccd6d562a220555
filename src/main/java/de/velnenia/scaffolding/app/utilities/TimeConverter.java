/*
 * Formats a count of seconds as hours and minutes with unit abbreviations from string resources.
 * The enum has no constants; it only holds the shared time factors that TimeKt also imports.
 */
package de.velnenia.scaffolding.app.utilities;

import android.content.Context;

import de.velnenia.scaffolding.R;

public enum TimeConverter {;

    public static final int SECONDS_IN_A_MINUTE = 60;
    public static final int MINUTES_IN_A_HOUR = 60;
    public static final int HOURS_IN_A_DAY = 24;

    public static String secondsToString(Context context, int secondsLeft) {
        // Minutes are taken within the hour and hours within the day, so whole days are dropped:
        // 90000 seconds gives 1 hour and 0 minutes.
        final int minutes = (secondsLeft / SECONDS_IN_A_MINUTE) % MINUTES_IN_A_HOUR;
        final int hours = (secondsLeft / (SECONDS_IN_A_MINUTE * MINUTES_IN_A_HOUR)) % HOURS_IN_A_DAY;
        String result = "";

        if(hours >= 1) {
            final String hourAbbreviation = context.getString(R.string.hourAbbreviation);
            result += String.format("%d%s ", hours, hourAbbreviation);
        }

        final String minuteAbbreviation = context.getString(R.string.minuteAbbreviation);
        if(minutes >= 1) {
            result += String.format("%d%s", minutes, minuteAbbreviation);
        } else if(hours < 1) {
            // less than a minute left is shown as one minute
            result = String.format("1%s", minuteAbbreviation);
        }
        // Example: 3725 seconds gives hours 1 and minutes 2, so the hour part, a space, then the
        // minute part. For 3600 seconds, trim removes the trailing space left after the hour part.
        return result.trim();
    }
}
