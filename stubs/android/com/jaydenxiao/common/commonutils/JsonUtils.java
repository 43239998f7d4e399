// Stand-in for the jaydenxiao common library's JsonUtils (not served by any registry): one value of a JSON object.
package com.jaydenxiao.common.commonutils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /** The value under key as JSON text (objects and arrays as JSON), "" when absent. */
    public static String getValue(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }
}
