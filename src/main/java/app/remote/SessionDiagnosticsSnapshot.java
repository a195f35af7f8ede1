/*
 * Immutable value holding one set of stream diagnostics: codec and color settings, decoder, frame
 * rates, bitrate, loss and error-correction counters, viewer count, transport path, and P50, P90
 * and P99 figures for several pipeline stages. The full constructor fills all 33 stored values
 * plus three aliases; the short one fills most of them with fixed defaults chosen by a bit mask.
 * summary turns three fields into a short display label. equals, hashCode and toString all cover
 * the 33 constructor fields in the same fixed order.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

/**
 * Every field is public and final, so a snapshot never changes; a new reading needs a new
 * instance.
 */
public final class SessionDiagnosticsSnapshot {
    /**
     * codec, colorMode and dynamicRange feed summary, which uppercases the codec and matches the
     * other two ignoring case.
     */
    public final String codec;
    public final String colorMode;
    public final String dynamicRange;
    public final boolean usingSoftwareDecoder;
    public final String decoderName;
    public final int targetFps;
    public final double resolutionScale;
    public final double fps;
    public final double bitrateMbps;
    public final double lossPercent;
    public final boolean hostFecEnabled;
    public final long fecRecovered;
    public final long nackRetransmits;
    /**
     * The short constructor starts this at 1, not 0.
     */
    public final int activeViewerCount;
    public final String transportPath;
    /**
     * P50, P90 and P99 come in threes for encode, assembly, decode, render, RTT and e2e; the short
     * constructor sets all eighteen to 0.0.
     */
    public final double encodeP50;
    public final double encodeP90;
    public final double encodeP99;
    public final double assemblyP50;
    public final double assemblyP90;
    public final double assemblyP99;
    public final double decodeP50;
    public final double decodeP90;
    public final double decodeP99;
    public final double renderP50;
    public final double renderP90;
    public final double renderP99;
    public final double rttP50;
    public final double rttP90;
    public final double rttP99;
    public final double e2eP50;
    public final double e2eP90;
    public final double e2eP99;
    // The settings sheet's names: pixel format, HDR format and the measured RTT.
    public final String pixelFormat;
    public final String hdrFormat;
    public final double measuredRttMs;

    /**
     * Null-checks the five strings first. Numbers and booleans are stored as given, with no range
     * checks, so negative counts or NaN values pass through.
     */
    public SessionDiagnosticsSnapshot(String codec, String colorMode, String dynamicRange, boolean usingSoftwareDecoder, String decoderName, int targetFps, double resolutionScale, double fps, double bitrateMbps, double lossPercent, boolean hostFecEnabled, long fecRecovered, long nackRetransmits, int activeViewerCount, String transportPath, double encodeP50, double encodeP90, double encodeP99, double assemblyP50, double assemblyP90, double assemblyP99, double decodeP50, double decodeP90, double decodeP99, double renderP50, double renderP90, double renderP99, double rttP50, double rttP90, double rttP99, double e2eP50, double e2eP90, double e2eP99) {
        Intrinsics.checkNotNullParameter(codec, "codec");
        Intrinsics.checkNotNullParameter(colorMode, "colorMode");
        Intrinsics.checkNotNullParameter(dynamicRange, "dynamicRange");
        Intrinsics.checkNotNullParameter(decoderName, "decoderName");
        Intrinsics.checkNotNullParameter(transportPath, "transportPath");
        this.codec = codec;
        this.colorMode = colorMode;
        this.dynamicRange = dynamicRange;
        this.usingSoftwareDecoder = usingSoftwareDecoder;
        this.decoderName = decoderName;
        this.targetFps = targetFps;
        this.resolutionScale = resolutionScale;
        this.fps = fps;
        this.bitrateMbps = bitrateMbps;
        this.lossPercent = lossPercent;
        this.hostFecEnabled = hostFecEnabled;
        this.fecRecovered = fecRecovered;
        this.nackRetransmits = nackRetransmits;
        this.activeViewerCount = activeViewerCount;
        this.transportPath = transportPath;
        this.encodeP50 = encodeP50;
        this.encodeP90 = encodeP90;
        this.encodeP99 = encodeP99;
        this.assemblyP50 = assemblyP50;
        this.assemblyP90 = assemblyP90;
        this.assemblyP99 = assemblyP99;
        this.decodeP50 = decodeP50;
        this.decodeP90 = decodeP90;
        this.decodeP99 = decodeP99;
        this.renderP50 = renderP50;
        this.renderP90 = renderP90;
        this.renderP99 = renderP99;
        this.rttP50 = rttP50;
        this.rttP90 = rttP90;
        this.rttP99 = rttP99;
        this.e2eP50 = e2eP50;
        this.e2eP90 = e2eP90;
        this.e2eP99 = e2eP99;
        // The aliases copy values already stored, so they always agree with colorMode,
        // dynamicRange and rttP50 and need no part in equals, hashCode or toString.
        this.pixelFormat = colorMode;
        this.hdrFormat = dynamicRange;
        this.measuredRttMs = rttP50;
    }

    // Bits set in defaults select the default value for the matching argument.
    public SessionDiagnosticsSnapshot(int targetFps, int defaults, String codec, String colorMode, String dynamicRange, String transportPath) {
        // Bit 1 picks codec "H265", bit 2 colorMode "yuv420", bit 4 dynamicRange "sdr", bit 32
        // targetFps 60, and bit 16384 the fixed transport label; a clear bit uses the argument.
        // Every other field gets a constant: no software decoder, empty decoder name, scale 1.0,
        // one viewer and zeros elsewhere. Example: defaults = 37 (1 + 4 + 32) with colorMode
        // "yuv444" gives codec "H265", colorMode "yuv444", dynamicRange "sdr", 60 fps and
        // transportPath from the argument. A null argument whose bit is clear fails the primary
        // constructor's null check.
        this((defaults & 1) != 0 ? "H265" : codec, (defaults & 2) != 0 ? "yuv420" : colorMode, (defaults & 4) != 0 ? "sdr" : dynamicRange, false, "", (defaults & 32) != 0 ? 60 : targetFps, 1.0d, 0.0d, 0.0d, 0.0d, false, 0L, 0L, 1, (defaults & 16384) != 0 ? "\u76f4\u8fde UDP" : transportPath, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
    }

    /**
     * Builds a label such as "H264 · 4:4:4 · SDR" from codec "h264", colorMode "YUV444" and
     * dynamicRange "sdr".
     */
    public final String summary() {
        // Locale.US keeps uppercasing independent of the device locale, where rules such as the
        // Turkish dotted i would change letters.
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String upperCase = this.codec.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // A blank codec, including the empty string, shows as "AUTO".
        if (StringsKt.isBlank(upperCase)) {
            upperCase = "AUTO";
        }
        String str = this.colorMode;
        // Only "yuv444", in any case, maps to 4:4:4; every other value, including unknown ones,
        // shows 4:2:0.
        String str2 = StringsKt.equals(str, "yuv444", true) ? "4:4:4" : "4:2:0";
        String str3 = this.dynamicRange;
        // Likewise, only "hdr10" ignoring case shows HDR10; anything else is labelled SDR.
        return upperCase + " \u00b7 " + str2 + " \u00b7 " + (StringsKt.equals(str3, "hdr10", true) ? "HDR10" : "SDR");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDiagnosticsSnapshot)) {
            return false;
        }
        SessionDiagnosticsSnapshot sessionDiagnosticsSnapshot = (SessionDiagnosticsSnapshot) obj;
        // Doubles are compared with Double.compare, so two NaN values count as equal and 0.0
        // differs from -0.0, matching Double.equals rather than ==.
        return Intrinsics.areEqual(this.codec, sessionDiagnosticsSnapshot.codec) && Intrinsics.areEqual(this.colorMode, sessionDiagnosticsSnapshot.colorMode) && Intrinsics.areEqual(this.dynamicRange, sessionDiagnosticsSnapshot.dynamicRange) && this.usingSoftwareDecoder == sessionDiagnosticsSnapshot.usingSoftwareDecoder && Intrinsics.areEqual(this.decoderName, sessionDiagnosticsSnapshot.decoderName) && this.targetFps == sessionDiagnosticsSnapshot.targetFps && Double.compare(this.resolutionScale, sessionDiagnosticsSnapshot.resolutionScale) == 0 && Double.compare(this.fps, sessionDiagnosticsSnapshot.fps) == 0 && Double.compare(this.bitrateMbps, sessionDiagnosticsSnapshot.bitrateMbps) == 0 && Double.compare(this.lossPercent, sessionDiagnosticsSnapshot.lossPercent) == 0 && this.hostFecEnabled == sessionDiagnosticsSnapshot.hostFecEnabled && this.fecRecovered == sessionDiagnosticsSnapshot.fecRecovered && this.nackRetransmits == sessionDiagnosticsSnapshot.nackRetransmits && this.activeViewerCount == sessionDiagnosticsSnapshot.activeViewerCount && Intrinsics.areEqual(this.transportPath, sessionDiagnosticsSnapshot.transportPath) && Double.compare(this.encodeP50, sessionDiagnosticsSnapshot.encodeP50) == 0 && Double.compare(this.encodeP90, sessionDiagnosticsSnapshot.encodeP90) == 0 && Double.compare(this.encodeP99, sessionDiagnosticsSnapshot.encodeP99) == 0 && Double.compare(this.assemblyP50, sessionDiagnosticsSnapshot.assemblyP50) == 0 && Double.compare(this.assemblyP90, sessionDiagnosticsSnapshot.assemblyP90) == 0 && Double.compare(this.assemblyP99, sessionDiagnosticsSnapshot.assemblyP99) == 0 && Double.compare(this.decodeP50, sessionDiagnosticsSnapshot.decodeP50) == 0 && Double.compare(this.decodeP90, sessionDiagnosticsSnapshot.decodeP90) == 0 && Double.compare(this.decodeP99, sessionDiagnosticsSnapshot.decodeP99) == 0 && Double.compare(this.renderP50, sessionDiagnosticsSnapshot.renderP50) == 0 && Double.compare(this.renderP90, sessionDiagnosticsSnapshot.renderP90) == 0 && Double.compare(this.renderP99, sessionDiagnosticsSnapshot.renderP99) == 0 && Double.compare(this.rttP50, sessionDiagnosticsSnapshot.rttP50) == 0 && Double.compare(this.rttP90, sessionDiagnosticsSnapshot.rttP90) == 0 && Double.compare(this.rttP99, sessionDiagnosticsSnapshot.rttP99) == 0 && Double.compare(this.e2eP50, sessionDiagnosticsSnapshot.e2eP50) == 0 && Double.compare(this.e2eP90, sessionDiagnosticsSnapshot.e2eP90) == 0 && Double.compare(this.e2eP99, sessionDiagnosticsSnapshot.e2eP99) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is chained in three stages, with each helper call given the running value, one
        // field and 31. prefixHash covers codec through decoderName, countersHash adds targetFps
        // through nackRetransmits, and latencyHash adds activeViewerCount, transportPath and every
        // percentile except e2eP99. Fields enter in constructor order; keep this chain in step
        // with equals when adding a field.
        int prefixHash = E.q_2.e(s.Z_2.b(E.q_2.e(E.q_2.e(this.codec.hashCode() * 31, this.colorMode, 31), this.dynamicRange, 31), 31, this.usingSoftwareDecoder), this.decoderName, 31);
        int countersHash = hashing.HashUtils.mixLong(hashing.HashUtils.mixLong(s.Z_2.b(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(hashing.HashUtil.mixInt(this.targetFps, prefixHash, 31), 31, this.resolutionScale), 31, this.fps), 31, this.bitrateMbps), 31, this.lossPercent), 31, this.hostFecEnabled), 31, this.fecRecovered), 31, this.nackRetransmits);
        int latencyHash = E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.d(E.q_2.e(hashing.HashUtil.mixInt(this.activeViewerCount, countersHash, 31), this.transportPath, 31), 31, this.encodeP50), 31, this.encodeP90), 31, this.encodeP99), 31, this.assemblyP50), 31, this.assemblyP90), 31, this.assemblyP99), 31, this.decodeP50), 31, this.decodeP90), 31, this.decodeP99), 31, this.renderP50), 31, this.renderP90), 31, this.renderP99), 31, this.rttP50), 31, this.rttP90), 31, this.rttP99), 31, this.e2eP50), 31, this.e2eP90);
        // The last field joins by adding its Double.hashCode to the chained value.
        return Double.hashCode(this.e2eP99) + latencyHash;
    }

    /**
     * Lists the 33 constructor fields as name=value pairs in declaration order inside
     * SessionDiagnosticsSnapshot(...). pixelFormat, hdrFormat and measuredRttMs are left out,
     * since they repeat colorMode, dynamicRange and rttP50.
     */
    @Override
    public final String toString() {
        // Primitive fields are read into locals before building; StringBuilder prints booleans as
        // true or false and doubles in Java's default form, such as 60.0.
        boolean usingSoftwareDecoder = this.usingSoftwareDecoder;
        int targetFps = this.targetFps;
        double resolutionScale = this.resolutionScale;
        double fps = this.fps;
        double bitrateMbps = this.bitrateMbps;
        double lossPercent = this.lossPercent;
        boolean hostFecEnabled = this.hostFecEnabled;
        long fecRecovered = this.fecRecovered;
        long nackRetransmits = this.nackRetransmits;
        int activeViewerCount = this.activeViewerCount;
        double encodeP50 = this.encodeP50;
        double encodeP90 = this.encodeP90;
        double encodeP99 = this.encodeP99;
        double assemblyP50 = this.assemblyP50;
        double assemblyP90 = this.assemblyP90;
        double assemblyP99 = this.assemblyP99;
        double decodeP50 = this.decodeP50;
        double decodeP90 = this.decodeP90;
        double decodeP99 = this.decodeP99;
        double renderP50 = this.renderP50;
        double renderP90 = this.renderP90;
        double renderP99 = this.renderP99;
        double rttP50 = this.rttP50;
        double rttP90 = this.rttP90;
        double rttP99 = this.rttP99;
        double e2eP50 = this.e2eP50;
        double e2eP90 = this.e2eP90;
        double e2eP99 = this.e2eP99;
        StringBuilder sb = new StringBuilder("SessionDiagnosticsSnapshot(codec=");
        sb.append(this.codec);
        sb.append(", colorMode=");
        sb.append(this.colorMode);
        sb.append(", dynamicRange=");
        sb.append(this.dynamicRange);
        sb.append(", usingSoftwareDecoder=");
        sb.append(usingSoftwareDecoder);
        sb.append(", decoderName=");
        sb.append(this.decoderName);
        sb.append(", targetFps=");
        sb.append(targetFps);
        sb.append(", resolutionScale=");
        sb.append(resolutionScale);
        sb.append(", fps=");
        sb.append(fps);
        sb.append(", bitrateMbps=");
        sb.append(bitrateMbps);
        sb.append(", lossPercent=");
        sb.append(lossPercent);
        sb.append(", hostFecEnabled=");
        sb.append(hostFecEnabled);
        sb.append(", fecRecovered=");
        sb.append(fecRecovered);
        sb.append(", nackRetransmits=");
        sb.append(nackRetransmits);
        sb.append(", activeViewerCount=");
        sb.append(activeViewerCount);
        sb.append(", transportPath=");
        sb.append(this.transportPath);
        sb.append(", encodeP50=");
        sb.append(encodeP50);
        sb.append(", encodeP90=");
        sb.append(encodeP90);
        sb.append(", encodeP99=");
        sb.append(encodeP99);
        sb.append(", assemblyP50=");
        sb.append(assemblyP50);
        sb.append(", assemblyP90=");
        sb.append(assemblyP90);
        sb.append(", assemblyP99=");
        sb.append(assemblyP99);
        sb.append(", decodeP50=");
        sb.append(decodeP50);
        sb.append(", decodeP90=");
        sb.append(decodeP90);
        sb.append(", decodeP99=");
        sb.append(decodeP99);
        sb.append(", renderP50=");
        sb.append(renderP50);
        sb.append(", renderP90=");
        sb.append(renderP90);
        sb.append(", renderP99=");
        sb.append(renderP99);
        sb.append(", rttP50=");
        sb.append(rttP50);
        sb.append(", rttP90=");
        sb.append(rttP90);
        sb.append(", rttP99=");
        sb.append(rttP99);
        sb.append(", e2eP50=");
        sb.append(e2eP50);
        sb.append(", e2eP90=");
        sb.append(e2eP90);
        sb.append(", e2eP99=");
        sb.append(e2eP99);
        sb.append(")");
        return sb.toString();
    }
}
