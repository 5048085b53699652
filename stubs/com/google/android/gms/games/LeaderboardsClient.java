// Stand-in for Google Play Games' leaderboards client: submitted scores are kept in `scores` (board id -> best score).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    public static final Map<String, Long> scores = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Task.done(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"));
    }
}
