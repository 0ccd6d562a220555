/*
 * Holds three String constants in a singleton with a private constructor. The value of each
 * constant equals its own field name, and they are grouped in an hours region.
 */
package de.velnenia.scaffolding.app.utilities;

import org.jetbrains.annotations.NotNull;

public final class Sync {

    public static final Sync INSTANCE = new Sync();
    private Sync(){
        //singleton
    }

    //region Hours
    public static final @NotNull String HoursEmployee = "HoursEmployee";
    public static final @NotNull String HoursMonth = "HoursMonth";
    public static final @NotNull String HoursYear = "HoursYear";
    //endregion
}
