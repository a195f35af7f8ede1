/*
 * Holds shared constants as static fields filled once at class load, plus one helper that formats
 * a code for display. The class is abstract and has only static members, so it is used without
 * instances.
 */
package app.remote;

import kotlin.text.StringsKt;
import java.math.BigInteger;

// NIST P-256 curve parameters and protocol message headers.
public abstract class CryptoParams {
    public static final BigInteger fieldPrime = new BigInteger("ffffffff00000001000000000000000000000000ffffffffffffffffffffffff", 16);
    public static final BigInteger fieldPrimeMinusThree;
    public static final BigInteger constantC;
    public static final BigInteger orderN;
    public static final byte[] handshakeLabelOne;
    public static final byte[] handshakeLabelTwo;

    static {
        // Derived instead of written out, so it always stays exactly three below fieldPrime.
        BigInteger subtract = fieldPrime.subtract(BigInteger.valueOf(3L));
        fieldPrimeMinusThree = subtract;
        constantC = new BigInteger("5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b", 16);
        orderN = new BigInteger("ffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551", 16);
        // Both labels are twelve-byte arrays shared by every reader of this class.
        handshakeLabelOne = new byte[]{3, 65, 85, 84, 72, 0, 0, 0, 0, 0, 0, 1};
        handshakeLabelTwo = new byte[]{3, 82, 69, 74, 0, 0, 0, 0, 0, 0, 0, 1};
    }

    // Groups a nine-digit code as "xxx-xxx-xxx"; anything else is returned trimmed.
    public static String formatNumericCode(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            // ':' is the character right after '9', so only ASCII digits are kept and all other
            // characters are dropped.
            if ('0' <= ch && ch < ':') {
                builder.append(ch);
            }
        }
        String digits = builder.toString();
        // For example, "123 456 789" gives the digits "123456789" and returns "123-456-789".
        // "12345" takes the else branch and comes back trimmed, with any separators intact.
        if (digits.length() == 9) {
            String substring = digits.substring(0, 3);
            String substring2 = digits.substring(3, 6);
            String substring3 = digits.substring(6, 9);
            StringBuilder sb = new StringBuilder();
            return sb.append(substring).append("-").append(substring2).append("-").append(substring3).toString();
        } else {
            return StringsKt.trim(input).toString();
        }
    }
}
