/*
 * Parses a JSON string and keeps its countryCode. Malformed JSON throws JSONException, while a
 * missing key does not throw.
 */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountryInfo {
    public final String countryCode;

    public CountryInfo(String json) throws JSONException {
        this.countryCode = new JSONObject(json).optString("countryCode");
    }
}
