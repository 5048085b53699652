/*
 * Collects achievements one by one as JSON objects in a single array and renders the whole array
 * as one string.
 */
package io.lorrerel.channel.google.playgame;

import io.lorrerel.common.LorreRelLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The achievements loaded from Play Games, sent to Unity as a JSON array.
 */
public class LorreRelAchievementInfo {
    private JSONArray achievements = new JSONArray();

    public void add(String id, String name, boolean unlocked, int currentSteps) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("unlocked", unlocked);
            jsonObject.put("currentSteps", currentSteps);
            // The object is appended only after all four fields are set; if a put throws, the
            // entry is logged and left out.
            achievements.put(jsonObject);
        } catch (JSONException e) {
            LorreRelLog.e("achievementinfo add fail!", e);
        }
    }

    public String toJSONString() {
        return achievements.toString();
    }
}
