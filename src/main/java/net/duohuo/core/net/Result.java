/*
 * Wraps a parsed reply and reads its fields; error builds the same shape for a request that never
 * got one.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * A forum server reply: {"success":true|false, "msg":..., "list":[...], ...}.
 */
public class Result {

    private final JSONObject json;

    public Result(JSONObject json) {
        this.json = json;
    }

    public static Result error(String msg) {
        JSONObject json = new JSONObject();
        json.put("success", false);
        json.put("msg", msg);
        return new Result(json);
    }

    public boolean success() {
        // A missing or null success counts as false.
        return json.getBooleanValue("success");
    }

    public Object get(String key) {
        return json.get(key);
    }

    public JSONArray getList() {
        // Null when the reply has no list.
        return json.getJSONArray("list");
    }
}
