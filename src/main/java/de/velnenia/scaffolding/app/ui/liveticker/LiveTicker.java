package de.velnenia.scaffolding.app.ui.liveticker;

import de.velnenia.scaffolding.app.god.MainActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

/**
 * Contract for a feed screen that keeps its query date, optional jump range, filter and download
 * flag for the caller to read and change.
 */
public interface LiveTicker {
    int getEmptyResponseCounter();

    @NotNull LiveTickerAdapter getFeedAdapter();

    @NotNull LiveTickerFilterData getFilterData();

    /**
     * Null means no jump range end is set; callers must handle the null case.
     */
    @Nullable DateTime getJumpEndDate();

    @Nullable DateTime getJumpStartDate();

    @NotNull LiveTickerViews getLiveTickerViews();

    @NotNull DateTime getQueryDate();

    @NotNull MainActivity get_act();

    /**
     * Paired with setDownloadingFeed so a caller can check the flag before it starts another
     * download.
     */
    boolean isDownloadingFeed();

    void setDownloadingFeed(boolean isDownloadingFeed);

    /**
     * The counter is an int set directly by the caller; this contract puts no limit on its range.
     */
    void setEmptyResponseCounter(int i);

    void setFilterData(@NotNull LiveTickerFilterData liveTickerFilterData);

    void setJumpEndDate(@Nullable DateTime dateTime);

    void setJumpStartDate(@Nullable DateTime dateTime);

    void setLiveTickerViews(@NotNull LiveTickerViews liveTickerViews);

    void setQueryDate(@NotNull DateTime dateTime);

    void updateToolbarSubtitle();

}
