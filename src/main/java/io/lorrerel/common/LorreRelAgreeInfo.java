/*
 * Holds a user's consent flags (general, push, night), a GDPR status with its list of items, and
 * an email-verified value, and converts them to and from a JSON string. toJSONString writes the
 * list as one comma-joined string and leaves out a status of -1. The String constructor splits
 * that string on commas and maps a missing status back to -1, so the two form a round trip. Of the
 * two field-based constructors, one sets the GDPR values with an empty emailVerified, and the
 * other sets emailVerified with status -1 and a null list.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelAgreeInfo {
    private boolean agree;
    private boolean agreePush;
    private boolean agreeNight;
    /**
     * A status of -1 is never written to JSON; the JSON constructor and the emailVerified
     * constructor both fall back to -1 when they have no status.
     */
    private int agreeGDPRStatus;    // -1: not applied
    /**
     * Null means no GDPR items, and toJSONString then omits the key; each entry becomes one part
     * of a comma-joined string, e.g. ["a","b"] is written as "a,b".
     */
    private List<String> agreeGDPR;

    private String emailVerified;

    public LorreRelAgreeInfo(boolean agree, boolean agreePush, boolean agreeNight, int agreeGDPRStatus, List<String> agreeGDPR) {
        this.agree = agree;
        this.agreePush = agreePush;
        this.agreeNight = agreeNight;
        this.agreeGDPRStatus = agreeGDPRStatus;
        this.agreeGDPR = agreeGDPR;
        this.emailVerified = "";
    }

    /**
     * Only keys whose string form is non-empty are read. An absent agreeGDPRStatus becomes -1 (not
     * applied), as toJSONString leaves it out; any other absent key leaves the Java default (false,
     * null), so emailVerified stays null here rather than the empty string the other constructors
     * set.
     */
    public LorreRelAgreeInfo(String json) throws JSONException {
        JSONObject jo = new JSONObject(json);

        if (!TextUtils.isEmpty(jo.optString("agree"))) {
            this.agree = jo.optBoolean("agree");
        }
        if (!TextUtils.isEmpty(jo.optString("agreePush"))) {
            this.agreePush = jo.optBoolean("agreePush");
        }
        if (!TextUtils.isEmpty(jo.optString("agreeNight"))) {
            this.agreeNight = jo.optBoolean("agreeNight");
        }
        if (!TextUtils.isEmpty(jo.optString("agreeGDPRStatus"))) {
            // optInt also falls back to -1 when the value is present but not numeric, matching the
            // absent case.
            this.agreeGDPRStatus = jo.optInt("agreeGDPRStatus", -1);
        } else {
            this.agreeGDPRStatus = -1;
        }
        if (!TextUtils.isEmpty(jo.optString("agreeGDPR"))) {
            // Splitting rebuilds the list written by toJSONString: "a,b" gives ["a","b"]. An empty
            // list is written as an empty string, which the check above treats as absent, so it
            // comes back as null.
            String[] agreeGDPRs = jo.optString("agreeGDPR").split(",");
            // Copied into an ArrayList so the list can grow or shrink, which the fixed-size
            // Arrays.asList view does not allow.
            this.agreeGDPR = new ArrayList<String>(Arrays.asList(agreeGDPRs));
        }
        if (!TextUtils.isEmpty(jo.optString("emailVerified"))) {
            this.emailVerified = jo.optString("emailVerified", "");
        }
    }

    public LorreRelAgreeInfo(boolean agree, boolean agreePush, boolean agreeNight, String emailVerified) {
        this.agree = agree;
        this.agreePush = agreePush;
        this.agreeNight = agreeNight;
        this.emailVerified = emailVerified;
        this.agreeGDPRStatus = -1;
        this.agreeGDPR = null;
    }

    public List<String> getAgreeGDPR() {
        return agreeGDPR;
    }

    public int getAgreeGDPRStatus() {
        return agreeGDPRStatus;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public boolean isAgree() {
        return agree;
    }

    public boolean isAgreeNight() {
        return agreeNight;
    }

    public boolean isAgreePush() {
        return agreePush;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public void setAgreeGDPR(List<String> agreeGDPR) {
        this.agreeGDPR = agreeGDPR;
    }

    public void setAgreeGDPRStatus(int agreeGDPRStatus) {
        this.agreeGDPRStatus = agreeGDPRStatus;
    }

    public void setAgreeNight(boolean agreeNight) {
        this.agreeNight = agreeNight;
    }

    public void setAgreePush(boolean agreePush) {
        this.agreePush = agreePush;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String toJSONString() {
        JSONObject json = new JSONObject();

        try {
            json.put("agree", this.agree);
            json.put("agreePush", this.agreePush);
            json.put("agreeNight", this.agreeNight);
            if (this.agreeGDPRStatus != -1) {
                json.put("agreeGDPRStatus", this.agreeGDPRStatus);
            }
            if (this.agreeGDPR != null) {
                json.put("agreeGDPR", TextUtils.join(",", this.agreeGDPR));
            }
            // On Android's JSONObject a null value removes the key instead of writing one, so a
            // null emailVerified leaves the key out of the output.
            json.put("emailVerified", this.emailVerified);
        } catch (JSONException e) {
            // The failure is only logged, and the object as filled so far is still returned.
            LorreRelLog.e("LorreRelAgreeInfo toJSONString fail!", e);
        }

        return json.toString();
    }

    @Override
    public String toString() {
        return "LorreRelAgreeInfo{" +
                "agree=" + agree +
                ", agreePush=" + agreePush +
                ", agreeNight=" + agreeNight +
                ", agreeGDPRStatus=" + agreeGDPRStatus +
                ", agreeGDPR=" + agreeGDPR +
                ", emailVerified=" + emailVerified +
                '}';
    }
}
