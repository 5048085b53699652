// Stand-in for Google Play Games' achievements client: unlocks and increments are kept in `achievements`
// (id -> achievement), which load() answers with; a test may also put achievements there.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AchievementsClient {
    public static final Map<String, Achievement> achievements = new LinkedHashMap<>();

    private static Achievement get(String id) {
        Achievement achievement = achievements.get(id);
        if (achievement == null) achievements.put(id, achievement = new Achievement(id, id, 0));
        return achievement;
    }

    public void unlock(String id) {
        get(id).state = Achievement.STATE_UNLOCKED;
    }

    public void increment(String id, int numSteps) {
        get(id).currentSteps += numSteps;
    }

    public Task<Intent> getAchievementsIntent() {
        return Task.done(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }

    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        return Task.done(new AnnotatedData<>(new AchievementBuffer(new ArrayList<>(achievements.values()))));
    }
}
