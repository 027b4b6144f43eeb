/*
 * Has only one abstract method, so tests supply it as a lambda; SignInTest records the seven
 * arguments to check the token and the callbacks passed on.
 */
package signin;

import com.google.android.gms.internal.firebase_auth_api.mi;
import com.google.android.gms.internal.firebase_auth_api.sh;
import com.google.android.gms.internal.firebase_auth_api.zg;

/** The next stage of sign-in, handed in by the library's caller. */
public interface SignInHandler {
    void completeSignIn(mi token, Object second, String provider, String fourth, Object fifth, zg callbacks,
            sh callback);
}
