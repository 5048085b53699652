/*
 * Holds five purchase-related strings and converts them to and from a "#p&"-delimited string and
 * JSON. The string constructor splits on the delimiter and assigns parts by position, and
 * serialize joins them back in the same order. Getters turn null into "", so joined strings and
 * JSON never contain "null". JSON output carries four of the fields; extra travels only in the
 * delimited string.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import org.json.JSONObject;

public class PurchaseExtraData  {
    private String uniqueId;
    private String serverId;
    private String playerId;
    private String etc;
    private String extra;

    public PurchaseExtraData(String shared) {
        // With null or empty input every field stays null, and the getters then yield "".
        if(TextUtils.isEmpty(shared)) {
            LorreRelLog.e("sharedData is empty!");
            return;
        }

        try {
            // The delimiter has no regex metacharacters, so it splits literally: "u1#p&s2" gives
            // uniqueId "u1" and serverId "s2". Trailing empty parts are dropped, so "u1#p&#p&"
            // yields one part.
            String[] splited = shared.split("#p&");

            // Parts past the fifth are ignored, and fields with no part stay null.
            for (int i = 0; i < splited.length; i++) {
                switch (i) {
                    case 0:
                        uniqueId = splited[0];
                        break;
                    case 1:
                        serverId = splited[1];
                        break;
                    case 2:
                        playerId = splited[2];
                        break;
                    case 3:
                        etc = splited[3];
                        break;
                    case 4:
                        extra = splited[4];
                        break;
                }
            }
            LorreRelLog.d("detached data - "
                    +uniqueId+", "
                    +serverId+", "
                    +playerId+", "
                    +etc+", "
                    +extra
            );
        } catch (Exception e) {
            LorreRelLog.e("LorreRelPurchaseExtraBuilder constructor error! -" + shared, e);
        }
    }
    /**
     * extra stays null here until setExtra is called.
     */
    public PurchaseExtraData(String uniqueId, String serverId, String playerId, String etc) {
        this.uniqueId = uniqueId;
        this.serverId = serverId;
        this.playerId = playerId;
        this.etc = etc;
    }

    /**
     * Writes into the caller's object and returns that same object; extra is not included.
     */
    public JSONObject fillJson(JSONObject json) {
        try {
            json.put("unique_id", getUniqueId());
            json.put("server_id", getServerId());
            json.put("player_id", getPlayerId());
            json.put("etc", getEtc());
        } catch (Exception e) {
            LorreRelLog.e("toJSONString error!", e );
        }

        return json;
    }
    public String serialize() {
        // When only uniqueId is set, the bare id is returned with no delimiters. Otherwise all
        // five are joined, so uniqueId "u1" with playerId "p3" gives "u1#p&#p&p3#p&#p&".
        if(!TextUtils.isEmpty(getUniqueId())
                && TextUtils.isEmpty(getServerId())
                && TextUtils.isEmpty(getPlayerId())
                && TextUtils.isEmpty(getEtc())) {
            return getUniqueId();
        }

        String ret = "";
        try {
            ret = TextUtils.join("#p&", new String[] { getUniqueId(), getServerId(), getPlayerId(), getEtc(), getExtra()});
        } catch (Exception e) {
            LorreRelLog.e("join exception", e);
            // Builds the same text as the join, with getters supplying "" for null fields.
            ret = getUniqueId() + "#p&" + getServerId() + "#p&" + getPlayerId() + "#p&" + getEtc() + "#p&" + getExtra();
        }
        return ret;
    }




    public String getEtc() {
        return (etc == null ) ? "" : etc;
    }

    public String getPlayerId() {
        return (playerId == null) ? "" : playerId;
    }

    public String getServerId() {
        return (serverId == null) ? "" : serverId;
    }

    public String getUniqueId() {
        return (uniqueId == null) ? "" : uniqueId;
    }

    public String getExtra() {
        return (extra == null) ? "" : extra;
    }

    public PurchaseExtraData setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Builds a fresh object with the same four keys as fillJson and returns its text.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("unique_id", getUniqueId());
            json.put("server_id", getServerId());
            json.put("player_id", getPlayerId());
            json.put("etc", getEtc());
        } catch (Exception e) {
            LorreRelLog.e("toJSONString error!", e );
        }

        return json.toString();
    }
}
