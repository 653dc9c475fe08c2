// Stand-in for the HMS games kit's client getters, which no registry serves.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.playerstats.GamePlayerStatisticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Each getter ignores its activity, which the real games kit uses, and returns a new client; only
 * getPlayersClient keeps the account.
 */
public final class Games {
    private Games() {}

    public static AchievementsClient getAchievementsClient(Activity activity, AuthHuaweiId account) {
        return new AchievementsClient();
    }

    public static ArchivesClient getArchiveClient(Activity activity, AuthHuaweiId account) {
        return new ArchivesClient();
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    public static EventsClient getEventsClient(Activity activity, AuthHuaweiId account) {
        return new EventsClient();
    }

    public static GamePlayerStatisticsClient getGamePlayerStatsClient(Activity activity, AuthHuaweiId account) {
        return new GamePlayerStatisticsClient();
    }

    public static GameSummaryClient getGameSummaryClient(Activity activity, AuthHuaweiId account) {
        return new GameSummaryClient();
    }

    public static GamesClient getGamesClient(Activity activity, AuthHuaweiId account) {
        return new GamesClient();
    }

    public static PlayersClient getPlayersClient(Activity activity, AuthHuaweiId account) {
        return new PlayersClient(account);
    }

    public static RankingsClient getRankingsClient(Activity activity, AuthHuaweiId account) {
        return new RankingsClient();
    }
}
