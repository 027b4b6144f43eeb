/*
 * Plain JUnit tests, without Robolectric, for the splitter from PurchaseEventLogger.create and for
 * two sign-in relays: a PurchaseEventLogger built with a handler and callbacks, and an
 * AuthResultForwarder over gg. The fake handler stores each call's seven arguments in calls. The
 * callbacks store failures, statuses and messages in got, so each test reads the outcome from
 * these two lists in order.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.di;
import com.google.android.gms.internal.firebase_auth_api.gg;
import com.google.android.gms.internal.firebase_auth_api.kh;
import com.google.android.gms.internal.firebase_auth_api.mi;
import com.google.android.gms.internal.firebase_auth_api.s_2;
import com.google.android.gms.internal.firebase_auth_api.sh;
import com.google.android.gms.internal.firebase_auth_api.xf;
import com.google.android.gms.internal.firebase_auth_api.zg;

import credential.PhoneCredential;
import signin.SignInHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SignInTest {
    private final List<Object[]> calls = new ArrayList<>();
    private final List<Object> got = new ArrayList<>();
    private final SignInHandler handler = (t, a, p, v, b, c, cb) -> calls.add(new Object[] {t, a, p, v, b, c, cb});
    /**
     * The first lambda records a status paired with its credential; the second records only the
     * message it is given.
     */
    private final zg callbacks = new zg((s, c) -> got.add(new Object[] {s, c}), (m, e, args) -> got.add(m)) {
        @Override
        public void a(xf failure) {
            got.add(failure);
        }

        @Override
        public void b(Status status) {
            got.add(status);
        }
    };
    /**
     * d ignores results, and a records only the error string.
     */
    private final sh callback = new sh() {
        @Override
        public void d(kh result) {
        }

        @Override
        public void a(String error) {
            got.add(error);
        }
    };

    private void assertToken(Object token, String a, String b, long c) {
        mi t = (mi) token;
        // A token matches when its a, b and c fields hold the expected values and d is Bearer.
        assertEquals(Arrays.asList(a, b, c, "Bearer"), Arrays.asList(t.a, t.b, t.c, t.d));
    }

    @Test
    public void splitsOnDotsAndDashesKeepingEmptyParts() {
        assertEquals(Arrays.asList("1", "2", "3"), PurchaseEventLogger.create().splitToList("1.2-3"));
        // Two dots in a row give an empty middle part instead of being merged.
        assertEquals(Arrays.asList("a", "", "b"), PurchaseEventLogger.create().splitToList("a..b"));
    }

    @Test
    public void splitListIsUnmodifiableAndNullThrows() {
        PurchaseEventLogger splitter = PurchaseEventLogger.create();
        assertThrows(UnsupportedOperationException.class, () -> splitter.splitToList("1.2").clear());
        assertThrows(NullPointerException.class, () -> splitter.splitToList(null));
    }

    @Test
    public void loggerPassesBearerTokenToHandler() {
        PurchaseEventLogger logger = new PurchaseEventLogger(handler, callbacks);
        di response = new di();
        response.d = "d";
        response.e = "e";
        response.f = "f";
        response.g = 7L;
        logger.d(response);
        Object[] call = calls.get(0);
        // The token takes e as a and d as b, the reverse of the response's order, with g as c.
        assertToken(call[0], "e", "d", 7L);
        // The other six arguments are two nulls, f in the fourth slot, a null, the callbacks, and
        // the logger itself as the callback.
        assertEquals(Arrays.asList(null, null, "f", null, callbacks, logger), Arrays.asList(call).subList(1, 7));
    }

    @Test
    public void loggerReportsFailuresToCallbacks() {
        PurchaseEventLogger logger = new PurchaseEventLogger(handler, callbacks);
        di response = new di();
        response.i = "i";
        response.h = "h";
        logger.d(response);
        xf failure = (xf) got.get(0);
        // A response with i and h set becomes a failure holding i then h, and the handler is never
        // called.
        assertEquals(Arrays.asList("i", "h"), Arrays.asList(failure.a, failure.b));
        assertTrue(calls.isEmpty());
        logger.a("SOME_ERROR");
        // An error string becomes a Status whose message is that string.
        assertEquals("SOME_ERROR", ((Status) got.get(1)).message);
    }

    @Test
    public void forwarderPassesBearerTokenToHandler() {
        s_2 response = new s_2();
        response.d = "d";
        response.e = "e";
        response.f = 7L;
        response.g = "g";
        new AuthResultForwarder(new gg(callbacks, handler), callback).d(response);
        Object[] call = calls.get(0);
        assertToken(call[0], "e", "d", 7L);
        // Unlike the logger, the forwarder passes phone as the provider and hands on the given sh
        // callback.
        assertEquals(Arrays.asList(null, "phone", "g", null, callbacks, callback), Arrays.asList(call).subList(1, 7));
    }

    @Test
    public void forwarderReportsFailures() {
        s_2 response = new s_2();
        response.h = "h";
        response.i = "i";
        new AuthResultForwarder(new gg(callbacks, handler), callback).d(response);
        Object[] sent = (Object[]) got.get(0);
        PhoneCredential credential = (PhoneCredential) sent[1];
        // The failure reaches the callbacks as a Status with code 17025, paired with a
        // PhoneCredential that holds i as phone number and h as temporary proof.
        assertEquals(17025, ((Status) sent[0]).code);
        assertEquals(Arrays.asList("i", "h"), Arrays.asList(credential.phoneNumber, credential.temporaryProof));
        assertTrue(calls.isEmpty());

        // These callbacks throw RemoteException when a failure is sent, to check that the
        // forwarder catches it and logs a message instead.
        zg failing = new zg((s, c) -> {
            throw new RemoteException();
        }, (m, e, args) -> got.add(m));
        new AuthResultForwarder(new gg(failing, handler), callback).d(response);
        assertEquals("RemoteException when sending failure result.", got.get(1));

        new AuthResultForwarder(new gg(callbacks, handler), callback).a("x");
        // An error string passed to a goes straight to the sh callback.
        assertEquals("x", got.get(2));
    }
}
