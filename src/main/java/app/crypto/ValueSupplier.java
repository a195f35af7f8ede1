/*
 * Supplies one no-argument value per mode: built-in relay endpoints or secret, a list of usable
 * video decoders, a default relay manifest, secp256r1 curve parameters, 8 random bytes, locale
 * settings, a random UUID string, or one of two font families. This class keeps no cache, so each
 * invoke builds its value again. Checked exceptions from the lookups are rethrown unchanged,
 * without a throws clause.
 */
package app.crypto;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;
import shared.KtHelpers;

import app.audio.CodecConstants;
import app.audio.FunctionAdapter;
import app.remote.AppHelpers;
import app.remote.ProtocolHelpersKt;
import app.remote.VideoDecoderDescriptor;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.quarivan.android.R;
import com.quarivan.android.net.RelayConfig;
import com.quarivan.android.net.RelayManifestClient;

import kotlin.text.StringsKt;

import java.security.AlgorithmParameters;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int mode;

    public ValueSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0:
                    return RelayConfig.INSTANCE.allBuiltInEndpoints();
                case 1:
                    return RelayConfig.INSTANCE.getBuiltInSecret();
                case 2:
                    ArrayList arrayList = new ArrayList();
                    MediaCodecInfo[] codecInfos;
                    try {
                        // Flag 0 is REGULAR_CODECS. If the list cannot be read, the caller gets an
                        // empty list rather than an exception.
                        codecInfos = new MediaCodecList(0).getCodecInfos();
                    } catch (Exception unused) {
                        return EmptyList.INSTANCE;
                    }
                    for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                        if (!mediaCodecInfo.isEncoder()) {
                            Boolean softwareOnly = null;
                            // isSoftwareOnly exists only from API 29. Below that, or if it throws,
                            // null is passed to isSoftwareCodec along with the name.
                            if (Build.VERSION.SDK_INT >= 29) {
                                Object softwareOnlyResult = null;
                                try {
                                    softwareOnlyResult = Boolean.valueOf(mediaCodecInfo.isSoftwareOnly());
                                } catch (Throwable th) {
                                    softwareOnlyResult = ResultKt.createFailure(th);
                                }
                                if (softwareOnlyResult instanceof Failure) {
                                    softwareOnlyResult = null;
                                }
                                softwareOnly = (Boolean) softwareOnlyResult;
                            }
                            String name = mediaCodecInfo.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            boolean isSoftwareCodec = ProtocolHelpersKt.isSoftwareCodec(name, softwareOnly);
                            // Each supported type of a decoder is checked on its own, so one
                            // decoder can yield several descriptors.
                            for (String str : mediaCodecInfo.getSupportedTypes()) {
                                Iterator it = ((Iterable) CodecConstants.codecMimeTypes).iterator();
                                Object obj;
                                do {
                                    if (!it.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = it.next();
                                } while (!StringsKt.equals((String) obj, str, true));
                                String str2 = (String) obj;
                                if (str2 != null) {
                                    MediaCodecInfo.VideoCapabilities videoCapabilities = null;
                                    try {
                                        // Capabilities are looked up with the codec's own type
                                        // string. A throw here, or a type without video
                                        // capabilities, leaves videoCapabilities null and skips
                                        // the type.
                                        MediaCodecInfo.CodecCapabilities capabilitiesForType = mediaCodecInfo.getCapabilitiesForType(str);
                                        Object capabilitiesResult = capabilitiesForType != null ? capabilitiesForType.getVideoCapabilities() : null;
                                        if (capabilitiesResult instanceof Failure) {
                                            capabilitiesResult = null;
                                        }
                                        videoCapabilities = (MediaCodecInfo.VideoCapabilities) capabilitiesResult;
                                    } catch (Throwable th2) {
                                        Object failureResult = ResultKt.createFailure(th2);
                                        if (!(failureResult instanceof Failure)) {
                                            videoCapabilities = (MediaCodecInfo.VideoCapabilities) failureResult;
                                        }
                                    }
                                    if (videoCapabilities != null) {
                                        String name2 = mediaCodecInfo.getName();
                                        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                                        // The descriptor carries the decoder name, the matched
                                        // type from the list, the software flag and an adapter
                                        // around the capabilities.
                                        arrayList.add(new VideoDecoderDescriptor(name2, str2, isSoftwareCodec, new FunctionAdapter(videoCapabilities, 0)));
                                    }
                                }
                            }
                        }
                    }
                    return arrayList;
                case 3:
                    return RelayManifestClient.defaultManifest();
                case 4:
                    AlgorithmParameters algorithmParameters = AlgorithmParameters.getInstance("EC");
                    algorithmParameters.init(new ECGenParameterSpec("secp256r1"));
                    // Resolves the named curve secp256r1 to explicit parameters through the
                    // provider. A missing EC provider throws NoSuchAlgorithmException, which is
                    // rethrown unchanged.
                    return (ECParameterSpec) algorithmParameters.getParameterSpec(ECParameterSpec.class);
                case 5:
                    // Eight bytes (64 bits) from a new SecureRandom on each call.
                    byte[] randomBytes = new byte[8];
                    new SecureRandom().nextBytes(randomBytes);
                    return randomBytes;
                case 6:
                    return AppHelpers.localeSettings();
                case 7:
                    // A random version-4 UUID in its 36-character hyphenated text form.
                    return UUID.randomUUID().toString();
                case 8:
                    // Four entries from one variable font resource. Each sets the declared
                    // FontWeight and the variation weight axis to the same value: 500, 600, 700
                    // and 800.
                    return new FontListFontFamily(ArraysKt.asList(new Font[]{KtHelpers.font(R.font.bricolage_grotesque, FontWeight.Companion.getW500(), new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(500)})), KtHelpers.font(R.font.bricolage_grotesque, FontWeight.Companion.getW600(), new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(600)})), KtHelpers.font(R.font.bricolage_grotesque, FontWeight.Companion.getW700(), new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(700)})), KtHelpers.font(R.font.bricolage_grotesque, FontWeight.Companion.getW800(), new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(800)}))}));
                case 9:
                    // Same layout as mode 8, for the monospace resource, covering weights 400 to
                    // 700 in steps of 100.
                    return new FontListFontFamily(ArraysKt.asList(new Font[]{KtHelpers.font(R.font.geist_mono, FontWeight.Companion.getW400(), new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(400)})), KtHelpers.font(R.font.geist_mono, FontWeight.Companion.getW500(), new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(500)})), KtHelpers.font(R.font.geist_mono, FontWeight.Companion.getW600(), new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(600)})), KtHelpers.font(R.font.geist_mono, FontWeight.Companion.getW700(), new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(700)}))}));
                case 10:
                    // Mode 10 and every unknown mode return Unit, so a bad mode raises no error
                    // and yields only an empty value.
                    return Unit.INSTANCE;
                default:
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever any case threw, checked exceptions included, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
