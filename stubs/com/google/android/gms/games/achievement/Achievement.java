// Stand-in for Google Play Games' Achievement: id, name, state and current steps.
package com.google.android.gms.games.achievement;

public class Achievement {
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;

    private final String id, name;
    /**
     * This is public and writable here, while Play Games' Achievement is a read-only interface.
     */
    public int state = STATE_REVEALED;
    public int currentSteps;

    public Achievement(String id, String name, int currentSteps) {
        this.id = id;
        this.name = name;
        this.currentSteps = currentSteps;
    }

    public String getAchievementId() { return id; }
    public String getName() { return name; }
    public int getState() { return state; }
    public int getCurrentSteps() { return currentSteps; }
}
