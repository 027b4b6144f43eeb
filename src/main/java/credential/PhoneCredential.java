/*
 * Immutable holder of seven values, set once in constructor order. SignInTest shows the failure
 * path filling phoneNumber and temporaryProof from a response's i and h fields.
 */
package credential;

public final class PhoneCredential {
    public final String first;
    public final String second;
    public final boolean firstFlag;
    public final String phoneNumber;
    public final boolean secondFlag;
    public final String temporaryProof;
    public final String last;

    public PhoneCredential(String first, String second, boolean firstFlag, String phoneNumber, boolean secondFlag,
            String temporaryProof, String last) {
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.phoneNumber = phoneNumber;
        this.secondFlag = secondFlag;
        this.temporaryProof = temporaryProof;
        this.last = last;
    }
}
