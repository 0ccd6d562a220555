/*
 * Holds the concrete preference migrations as static constants, each a PrefsMigration tied to one
 * version step whose apply writes values through Prefs.Companion. Step 1 to 2 sets a delayed sync
 * interval built from BuildConfig.SYNC_INTERVAL_MINUTES. Step 2 to 3 sets both working order sort
 * types to POSITION_DESCENDING.
 */
package de.velnenia.scaffolding.app.prefs.migrations;

import de.velnenia.scaffolding.BuildConfig;
import de.velnenia.scaffolding.app.prefs.Prefs;
import de.velnenia.scaffolding.app.ui.dialogs.SortTypeDialog;

import org.jetbrains.annotations.NotNull;

public final class Migrations {
    @NotNull
    public static final Migrations INSTANCE = new Migrations();

    private Migrations() {
    }

    @NotNull
    public static final PrefsMigration MIGRATION_1_2 = new PrefsMigration(1, 2) {
        @Override
        public void apply() {
            Prefs.Companion.SyncInterval.Delayed defaultSyncInterval = new Prefs.Companion.SyncInterval.Delayed(BuildConfig.SYNC_INTERVAL_MINUTES);
            Prefs.Companion.setSyncInterval(defaultSyncInterval);
        }
    };

	@NotNull
	public static final PrefsMigration MIGRATION_2_3 = new PrefsMigration(2, 3) {
		@Override
		public void apply() {
			// Both sort types get the same value, so the filterable and the plain working order
			// lists start out with the same order.
			Prefs.Companion.setWorkingOrderSortType(SortTypeDialog.SortType.POSITION_DESCENDING);
			Prefs.Companion.setFilterableWorkingOrderSortType(SortTypeDialog.SortType.POSITION_DESCENDING);
		}
	};

    /**
     * The getters return the static fields, so INSTANCE and direct field access give the same
     * objects.
     */
    @NotNull
    public final PrefsMigration getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    @NotNull
    public final PrefsMigration getMIGRATION_2_3() {
        return MIGRATION_2_3;
    }
}
