package io.lorrerel.channel;

import android.app.Activity;

/**
 * Play Games features on top of the login channel: achievements and leaderboards.
 */
public interface LorreRelChannelGPGInterface extends LorreRelChannelInterface {

    void doAchievement(Activity activity);
    void doAchievementIncrement(Activity activity, String achievementId, int steps);
    void doAchievementUnlock(Activity activity, String achievementId);
    void doLeaderboard(Activity activity);
    void doLeaderboardSubmitScore(Activity activity, String leaderboardId, int score);
    void doLoadAchievements(Activity activity, LorreRelChannelListener listener);
}
