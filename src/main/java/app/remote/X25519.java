/*
 * Curve25519 Diffie-Hellman on BigInteger. scalarMult clamps the scalar, decodes it and a
 * little-endian u-coordinate with decodeScalar, and runs a Montgomery ladder with every product
 * brought into [0, p) by reduce. It then divides x by z and encodes the result as 32 little-endian
 * bytes. sharedSecret adds length checks and throws when every output byte is zero.
 */
package app.remote;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public abstract class X25519 {
    /** Field prime 2^255 - 19. */
    public static final BigInteger prime;
    /** Ladder constant 121665. */
    public static final BigInteger a24;
    /** Base point u = 9, little-endian. */
    public static final byte[] basePoint;
    public static final SecureRandom random;

    static {
        BigInteger p = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19L));
        Intrinsics.checkNotNullExpressionValue(p, "subtract(...)");
        prime = p;
        BigInteger constant = BigInteger.valueOf(121665L);
        Intrinsics.checkNotNullExpressionValue(constant, "valueOf(...)");
        a24 = constant;
        byte[] point = new byte[32];
        point[0] = 9;
        basePoint = point;
        random = new SecureRandom();
    }

    public static final byte[] sharedSecret(             byte[] privateKey,             byte[] peerPublicKey) {
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(peerPublicKey, "peerPublicKey");
        // Both inputs must be exactly 32 bytes here, whereas scalarMult itself pads or truncates
        // other lengths without complaint.
        if (privateKey.length != 32) {
            throw new IllegalArgumentException("X25519 private key must be 32 bytes");
        }
        if (peerPublicKey.length != 32) {
            throw new IllegalArgumentException("X25519 peer public key must be 32 bytes");
        }
        byte[] shared = scalarMult(privateKey, peerPublicKey);
        // ORing every byte makes the loop visit all 32 positions whatever their values. combined
        // stays 0 only if each byte is 0.
        int combined = 0;
        for (int i = 0; i < 32; i++) {
            combined |= shared[i] & 255;
        }
        if (combined == 0) {
            throw new SecurityException("X25519 shared secret is all zeros (low-order peer public key)");
        }
        return shared;
    }


    public static BigInteger decodeScalar(byte[] bytes, boolean maskHighBit) {
        // Arrays.copyOf pads shorter input with zeros and truncates longer input, so exactly 32
        // bytes are always decoded.
        byte[] copy = Arrays.copyOf(bytes, 32);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        if (maskHighBit) {
            copy[31] = (byte) (copy[31] & Byte.MAX_VALUE);
        }
        byte[] reversed = new byte[32];
        // BigInteger expects big-endian bytes, so the little-endian input is reversed, and signum
        // 1 keeps the value non-negative. Example: byte 0 = 9 with the rest 0 decodes to 9.
        for (int i = 0; i < 32; i++) {
            reversed[i] = copy[31 - i];
        }
        return new BigInteger(1, reversed);
    }

    public static BigInteger reduce(BigInteger value) {
        BigInteger result = value.mod(prime);
        if (result.signum() < 0) {
            result = result.add(prime);
            Intrinsics.checkNotNullExpressionValue(result, "add(...)");
        }
        return result;
    }

    public static final byte[] scalarMult(byte[] scalarBytes, byte[] uBytes) {
        Intrinsics.checkNotNullParameter(scalarBytes, "scalarBytes");
        Intrinsics.checkNotNullParameter(uBytes, "uBytes");
        byte[] clamped = Arrays.copyOf(scalarBytes, 32);
        Intrinsics.checkNotNullExpressionValue(clamped, "copyOf(...)");
        // Clamping clears the low three bits of byte 0 (0xFF becomes 0xF8), clears bit 7 of byte
        // 31 and sets bit 6, so bit 254 is always the scalar's top set bit. Example: byte 31 =
        // 0x00 becomes 0x40.
        clamped[0] = (byte) (clamped[0] & 248);
        clamped[31] = (byte) (clamped[31] & Byte.MAX_VALUE);
        clamped[31] = (byte) (clamped[31] | 64);
        BigInteger k = decodeScalar(clamped, false);
        BigInteger u = decodeScalar(uBytes, true);
        BigInteger x2 = BigInteger.ONE;
        BigInteger z2 = BigInteger.ZERO;
        BigInteger x3 = u;
        BigInteger z3 = BigInteger.ONE;
        int swap = 0;
        // In the ladder step (x2, z2) and (x3, z3) form the two projective points; the conditional
        // swap exchanges both pairs together using arithmetic instead of branching on key bits.
        for (int t = 254; t > -1; t--) {
            int bitT = k.shiftRight(t).intValue() & 1;
            // swap holds the previous bit, so XOR with the current bit is 1 only when the two
            // differ, and only then are the pairs exchanged.
            swap ^= bitT;
            BigInteger s = BigInteger.valueOf(swap);
            // With s = 1, dx = x2 - x3 turns x2 into x3 and x3 into x2. With s = 0, dx = 0 and
            // nothing moves.
            BigInteger dx = s.multiply(x2.subtract(x3));
            x2 = x2.subtract(dx);
            x3 = x3.add(dx);
            BigInteger dz = s.multiply(z2.subtract(z3));
            z2 = z2.subtract(dz);
            z3 = z3.add(dz);
            swap = bitT;
            // A, B, C and D and their squares give the doubled point in (x2, z2) and the
            // differential sum in (x3, z3). The differential sum needs the base u.
            BigInteger a = reduce(x2.add(z2));
            BigInteger aa = reduce(a.multiply(a));
            BigInteger b = reduce(x2.subtract(z2));
            BigInteger bb = reduce(b.multiply(b));
            BigInteger e = reduce(aa.subtract(bb));
            BigInteger c = reduce(x3.add(z3));
            BigInteger d = x3.subtract(z3);
            BigInteger da = reduce(reduce(d).multiply(a));
            BigInteger cb = reduce(c.multiply(b));
            BigInteger sum = reduce(da.add(cb));
            BigInteger diff = reduce(da.subtract(cb));
            x3 = reduce(sum.multiply(sum));
            BigInteger diffSquared = diff.multiply(diff);
            z3 = reduce(u.multiply(reduce(diffSquared)));
            x2 = reduce(aa.multiply(bb));
            BigInteger scaled = aa.add(a24.multiply(e));
            z2 = reduce(e.multiply(reduce(scaled)));
        }
        // After the loop, one last conditional swap with the final bit restores the pair order.
        // Only x2 and z2 are needed afterwards.
        BigInteger finalSwap = BigInteger.valueOf(swap);
        BigInteger finalDx = finalSwap.multiply(x2.subtract(x3));
        x2 = x2.subtract(finalDx);
        BigInteger finalDz = finalSwap.multiply(z2.subtract(z3));
        z2 = z2.subtract(finalDz);
        BigInteger mask = BigInteger.valueOf(255L);
        // z2^(p-2) mod p is z2's inverse by Fermat's little theorem, so product is x2 / z2. If z2
        // is 0, the result is 0.
        BigInteger product = x2.multiply(z2.modPow(prime.subtract(BigInteger.TWO), prime));
        Intrinsics.checkNotNullExpressionValue(product, "multiply(...)");
        BigInteger result = reduce(reduce(product));
        byte[] out = new byte[32];
        // Taking the low 8 bits and then shifting right writes the result least-significant byte
        // first.
        for (int i = 0; i < 32; i++) {
            out[i] = (byte) result.and(mask).intValue();
            result = result.shiftRight(8);
        }
        return out;
    }
}
