package io.lorrerel.common;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import json.JsonKey;
import request.RequestPayload;

/**
 * JSON request payload. isValid checks only the entry under nameKey.
 */
public class CharacterInfo implements RequestPayload {
    @JsonKey("body")
    private JsonObject body = new JsonObject();

    static String projectIdKey = "project_id";
    static String userIdKey = "user_id";
    public static String nameKey = "name";

    public void put(String key, String value) {
        body.v(key, value);
    }

    /**
     * Logs the body and returns false when the nameKey check fails.
     */
    Boolean isValid() {
        if (!body.y(nameKey) || TextUtils.isEmpty(body.x(nameKey).p())) {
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
