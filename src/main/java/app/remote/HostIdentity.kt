package app.remote

import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec

// ECDSA-verifies P-256 (secp256r1) signatures and formats public key fingerprints using only the JDK.
object HostIdentity {

    // The P-256 curve parameters, resolved once.
    val curveKey: ECParameterSpec by lazy {
        AlgorithmParameters
            .getInstance("EC")
            .apply { init(ECGenParameterSpec("secp256r1")) }
            .getParameterSpec(ECParameterSpec::class.java)
    }

    // Formats a 65-byte uncompressed P-256 public key (X9.63 04||X||Y) as the first 16 bytes of its
    // SHA-256 in uppercase hex, with a space after every two bytes.
    @JvmStatic
    fun fingerprint(publicKeyX963: ByteArray): String {
        // Anything other than 65 bytes starting with 0x04 throws, including compressed 33-byte
        // keys and raw 64-byte X||Y.
        val pub =
            if (publicKeyX963.size == 65 && (publicKeyX963[0].toInt() and 0xFF) == 0x04) publicKeyX963 else null
                ?: throw IllegalArgumentException("hostIdentityKey must be a 65-byte uncompressed X9.63 P-256 public key")
        val head = MessageDigest.getInstance("SHA-256").digest(pub).copyOfRange(0, 16)
        // 16 digest bytes give 32 hex digits plus 7 spaces, so 39 chars.
        val builder = StringBuilder(39)
        for (i in head.indices) {
            // The space goes before bytes 2, 4 … 14, giving eight groups of four hex digits, e.g.
            // "AB12 CD34 …".
            if (i > 0 && i % 2 == 0) {
                builder.append(' ')
            }
            val b = head[i].toInt() and 0xFF
            builder.append("0123456789ABCDEF"[b ushr 4])
            builder.append("0123456789ABCDEF"[b and 0xF])
        }
        return builder.toString()
    }

    // ECDSA-verifies an IEEE-P1363 signature (r||s, 64 bytes) over msg against an uncompressed
    // X9.63 P-256 public key. false for any malformed key or signature, or a failed verification.
    @JvmStatic
    fun verifySignature(
        publicKeyX963: ByteArray,
        msg: ByteArray,
        signatureP1363: ByteArray,
    ): Boolean {
        val pub =
            if (publicKeyX963.size != 65 || (publicKeyX963[0].toInt() and 0xFF) != 0x04) null else {
                val qx = BigInteger(1, publicKeyX963.copyOfRange(1, 33))
                val qy = BigInteger(1, publicKeyX963.copyOfRange(33, 65))
                val p = CryptoParams.fieldPrime
                // A coordinate at or above the field prime is rejected rather than reduced.
                if (qx.takeIf { it < p } == null || qy.takeIf { it < p } == null) null else {
                    // Checks y² = x³ + (p−3)·x + constantC mod p; p−3 is the curve's a = −3 kept
                    // non-negative.
                    val onCurve =
                        (qy * qy).mod(p) ==
                            (((qx * qx).mod(p) * qx).mod(p) + CryptoParams.fieldPrimeMinusThree * qx + CryptoParams.constantC).mod(p)
                    // A KeyFactory failure yields null, so the method returns false instead of
                    // throwing.
                    if (!onCurve) null else try {
                            KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(ECPoint(qx, qy), curveKey)) as? ECPublicKey
                        } catch (e: Exception) {
                            null
                        }
                }
            }
        if (pub == null) return false

        val derSig =
            if (signatureP1363.size != 64) null else {
                val rBytes = signatureP1363.copyOfRange(0, 32)
                val sBytes = signatureP1363.copyOfRange(32, 64)
                val r = BigInteger(1, rBytes)
                val s = BigInteger(1, sBytes)
                // ECDSA requires r and s in [1, n−1]; zero or out-of-range values are rejected
                // before encoding.
                if (r.signum() <= 0 || r >= CryptoParams.orderN || s.signum() <= 0 || s >= CryptoParams.orderN) null else {
                    val rDer = rBytes.toDerInteger()
                    val sDer = sBytes.toDerInteger()
                    val body = rDer + sDer
                    // Each INTEGER is at most 2 + 33 = 35 bytes, so the body is at most 70 (< 128)
                    // and fits a one-byte length.
                    byteArrayOf(0x30, body.size.toByte()) + body
                }
            }
        if (derSig == null) return false

        // Verification exceptions become false, like a mismatched signature.
        return try {
            Signature
                .getInstance("SHA256withECDSA")
                .apply {
                    initVerify(pub)
                    update(msg)
                }.verify(derSig)
        } catch (e: Exception) {
            false
        }
    }

    // toDerInteger encodes unsigned big-endian bytes as an ASN.1 DER INTEGER: strips leading zeros (keeping
    // at least one byte) and prepends a 0x00 sign byte when the top bit is set, so it parses as positive.
    fun ByteArray.toDerInteger(): ByteArray {
        // An all-zero input becomes the single byte 0x00, since DER INTEGER needs one content
        // byte.
        val b = dropWhile { it.toInt() == 0 }.let { if (it.isEmpty()) byteArrayOf(0) else it.toByteArray() }
        val pad = (b[0].toInt() and 0x80) != 0
        // E.g. 32 bytes starting 0x80 gives length 33.
        val len = b.size + if (pad) 1 else 0
        return (byteArrayOf(0x02, len.toByte()) + (if (pad) byteArrayOf(0) else byteArrayOf()) + b)
    }
}
