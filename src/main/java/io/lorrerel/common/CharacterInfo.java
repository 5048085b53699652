/*
 * Collects string key-value pairs in a Gson JsonObject serialized under "body"; toString returns
 * that object's JSON, and isValid requires a non-empty name entry.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import logging.Event;

public class CharacterInfo implements Event {
    @SerializedName("body")
    private JsonObject body = new JsonObject();

    static String projectIdKey = "project_id";
    static String userIdKey = "user_id";
    public static String nameKey = "name";

    public void put(String key, String value) {
        body.addProperty(key, value);
    }

    Boolean isValid() {
        // The has and isJsonNull checks run first, so a missing or JSON null name returns false
        // instead of throwing; an empty name also fails.
        if (!body.has(nameKey) || body.get(nameKey).isJsonNull() || TextUtils.isEmpty(body.get(nameKey).getAsString())) {
            LorreRelLog.w("name is empty! data is invalid. - " + body.toString());
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
