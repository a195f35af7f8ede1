/*
 * Adapts three-argument Kotlin callbacks with one class. The tag picks the behaviour, and the
 * captured object is the context. Tag 0 asks a VideoCapabilities whether a width, height and frame
 * rate are supported. Tag 1 caches wallpaper bytes through MainActivity. Tag 2 hands an error to a
 * captured Function1. Every other tag cancels a captured CancellationSignal.
 */
package app.audio;

import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;
import com.quarivan.android.ui.ConnectParams;
import com.quarivan.android.ui.MainActivity;
import kotlin.jvm.functions.Function3;

import android.os.CancellationSignal;

import kotlin.ResultKt;

import android.media.MediaCodecInfo;


public final class FunctionAdapter implements Function3 {
    public final int tag;
    public final Object captured;

    public FunctionAdapter(Object captured, int tag) {
        this.tag = tag;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object result;
        switch (this.tag) {
            case 0:
                MediaCodecInfo.VideoCapabilities capabilities = (MediaCodecInfo.VideoCapabilities) this.captured;
                int width = (Integer) p1;
                int height = (Integer) p2;
                double fps = (Double) p3;
                Object capabilitiesResult;
                try {
                    // A throw from the query is turned into a Failure and then read as false, so
                    // the capability check itself never propagates an exception.
                    capabilitiesResult = capabilities.areSizeAndRateSupported(width, height, fps);
                } catch (Throwable e) {
                    capabilitiesResult = ResultKt.createFailure(e);
                }
                result = (Boolean) (capabilitiesResult instanceof Failure ? Boolean.FALSE : capabilitiesResult);
                break;
            case 1:
                byte[] bytes = (byte[]) p1;
                String contentType = (String) p2;
                ConnectParams params = (ConnectParams) p3;
                result = com.quarivan.android.ui.MainActivity.cacheWallpaper((MainActivity) this.captured, bytes, contentType, params);
                break;
            case 2:
                Throwable error = (Throwable) p1;
                // The casts run even for arguments that are not used, so here and in the default
                // case p3 must be a CoroutineContext or null.
                CoroutineContext continuation = (CoroutineContext) p3;
                ((Function1) this.captured).invoke(error);
                result = Unit.INSTANCE;
                break;
            // Any tag other than 0, 1 and 2 lands here.
            default:
                Throwable throwable = (Throwable) p1;
                Unit unit = (Unit) p2;
                CoroutineContext context = (CoroutineContext) p3;
                ((CancellationSignal) this.captured).cancel();
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
