/*
 * Robolectric tests for the billing helpers, checked through ShadowLog. They cover payload
 * building, the logger that wraps each payload with a context, the purchases-update task and the
 * country code parser. Built payloads are compared through their f maps, and sent payloads through
 * the strings logged under the BillingLogger tag.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.Message;
import com.google.android.gms.internal.play_billing.j4_2;
import com.google.android.gms.internal.play_billing.w3_2;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BillingLogTest {
    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /**
     * Collects the messages logged under one tag, in order, so that whole sequences can be
     * compared.
     */
    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void buildsPayloads() {
        w3_2 payload = BillingLogPayloads.buildLogPayload(3, 7, result(5, "late"));
        assertEquals(7, payload.f.get("value"));
        // The result map carries the first argument, 3, as extra alongside the code and message.
        assertEquals(Map.of("code", 5, "message", "late", "extra", 3), ((Message) payload.f.get("result")).f);
        assertEquals(Map.of("value", 4), BillingLogPayloads.buildStatusPayload(4).f);
    }

    @Test
    public void nullResultGivesNoPayload() {
        // A null result gives null and exactly one logged line, with no exception.
        assertNull(BillingLogPayloads.buildLogPayload(3, 7, null));
        assertEquals(List.of("Unable to create logging payload"), logs("BillingLogger"));
    }

    @Test
    public void loggerSendsPayloadsWithContext() {
        j4_2 context = new j4_2();
        j4_2.w(context, 1);
        PurchaseEventLogger logger = new PurchaseEventLogger(RuntimeEnvironment.getApplication(), context);
        w3_2 event = BillingLogPayloads.buildLogPayload(3, 7, result(5, "late"));
        logger.logEvent(event);
        logger.logEventWithCode(event, 9);
        logger.logEvent(event);
        logger.logStatus(BillingLogPayloads.buildStatusPayload(4));
        // Every logged event line ends with the event's string followed by a closing brace.
        String e = "event=" + event + "}";
        // After logEventWithCode with 9, the later event and the status also carry code 9, while
        // the final check shows the passed context still holds 1, so the logger keeps a separate
        // context.
        assertEquals(List.of("q4_2{context=j4_2{code=1}, " + e, "q4_2{context=j4_2{code=9}, " + e,
                "q4_2{context=j4_2{code=9}, " + e, "q4_2{context=j4_2{code=9}, status=z3{value=4}}"),
                logs("BillingLogger"));
        assertEquals(1, context.f.get("code"));
    }

    @Test
    public void loggerDropsNullPayloads() {
        PurchaseEventLogger logger = new PurchaseEventLogger(RuntimeEnvironment.getApplication(), new j4_2());
        logger.logEvent(null);
        logger.logStatus(null);
        // Null payloads are dropped without writing any log line.
        assertEquals(List.of(), logs("BillingLogger"));
    }

    @Test
    public void updateTaskHandsResultToListener() {
        b_2 client = new b_2();
        List<Object> calls = new ArrayList<>();
        // The client's listener records the result and purchase list it receives; the list is
        // expected to be null.
        client.d.b = (r, list) -> calls.addAll(Arrays.asList(r, list));
        BillingResult r = result(0, "ok");
        new PurchasesUpdateTask(client, r).run();
        assertEquals(Arrays.asList(r, null), calls);
    }

    @Test
    public void updateTaskWithoutListenerLogs() {
        new PurchasesUpdateTask(new b_2(), result(0, "ok")).run();
        // With no listener set, the task logs under the BillingClient tag instead of throwing.
        assertEquals(List.of("No valid listener is set in BroadcastManager"), logs("BillingClient"));
    }

    @Test
    public void countryInfoReadsCountryCode() throws JSONException {
        assertEquals("DE", new CountryInfo("{\"countryCode\":\"DE\"}").countryCode);
        // A missing countryCode gives an empty string, not null.
        assertEquals("", new CountryInfo("{}").countryCode);
    }

    @Test(expected = JSONException.class)
    public void countryInfoRejectsMalformedJson() throws JSONException {
        // Unclosed JSON makes the constructor throw JSONException.
        new CountryInfo("{");
    }
}
