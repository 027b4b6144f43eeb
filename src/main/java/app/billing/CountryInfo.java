package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountryInfo {
    public final String countryCode;

    /**
     * Throws JSONException on malformed input. A missing countryCode gives an empty string.
     */
    public CountryInfo(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        this.countryCode = jSONObject.optString("countryCode");
    }
}
