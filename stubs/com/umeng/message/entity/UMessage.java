package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Umeng push SDK (a service that can't be had here): a push message read from
 * its JSON form ({@code body} with title, text, custom, what a tap opens: {@code after_open} and
 * {@code activity}; {@code extra} key-value pairs).
 */
public class UMessage {
    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String custom;
    public String after_open;
    public String activity;
    public Map<String, String> extra = new HashMap<>();
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        this.raw = json;
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            custom = body.optString("custom");
            after_open = body.optString("after_open");
            activity = body.optString("activity");
        }
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
