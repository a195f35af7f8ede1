/*
 * Serves app icons as Bitmaps keyed by app ID. It checks an in-memory map first, then a PNG file
 * under the cache directory whose name is derived from the ID, and passes the file bytes through
 * the decoder function set up at construction. Successful decodes are kept in the memory map. IDs
 * whose file is missing are recorded in a synchronized set, so later lookups return null without
 * touching the disk. The concurrent map and synchronized sets let getBitmap be called from several
 * threads.
 */
package app.crypto;

import android.graphics.Bitmap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

import format.StringFormatter;

import java.io.File;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AppIconCache {
    public final File cacheDir;
    public final Function1 decoder;
    public final ConcurrentHashMap memory;
    public final Set absentIds;
    public final Set pendingIds;
    public final MutableStateFlow revisionState;
    public final MutableStateFlow<Integer> revision;

    public AppIconCache(File cacheDir) {
        ActionCallback decoderFn = new ActionCallback(0);
        this.cacheDir = cacheDir;
        this.decoder = decoderFn;
        this.memory = new ConcurrentHashMap();
        this.absentIds = Collections.synchronizedSet(new HashSet());
        this.pendingIds = Collections.synchronizedSet(new HashSet());
        this.revisionState = StateFlowKt.MutableStateFlow(0);
        this.revision = revisionState;
        // Creates the directory when it is absent, so the paths built by pngFile have a parent; an
        // existing directory is left as it is.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public final Bitmap getBitmap(String appID) {
        if (StringsKt.isBlank(appID)) {
            return null;
        }
        Bitmap cached = (Bitmap) this.memory.get(appID);
        if (cached != null) {
            return cached;
        }
        // An ID is added here only when its file was missing, and no code in this class removes
        // it. A file written later for that ID is therefore not picked up by this instance.
        if (this.absentIds.contains(appID)) {
            return null;
        }
        File pngFile = pngFile(appID);
        if (!pngFile.isFile()) {
            this.absentIds.add(appID);
            return null;
        }
        // A read failure returns null without marking the ID absent, so the next call tries the
        // disk again.
        Object emptyLoaded;
        try {
            emptyLoaded = FilesKt.readBytes(pngFile);
        } catch (Throwable e) {
            emptyLoaded = ResultKt.createFailure(e);
        }
        byte[] data = (byte[]) (emptyLoaded instanceof Result.Failure ? null : emptyLoaded);
        if (data == null) {
            return null;
        }
        Object emptyLoaded2;
        try {
            emptyLoaded2 = (Bitmap) this.decoder.invoke(data);
        } catch (Throwable e) {
            emptyLoaded2 = ResultKt.createFailure(e);
        }
        // A decoder exception or a null result also returns null, and nothing is cached for that
        // ID.
        Bitmap decoded = (Bitmap) (emptyLoaded2 instanceof Result.Failure ? null : emptyLoaded2);
        if (decoded == null) {
            return null;
        }
        this.memory.put(appID, decoded);
        return decoded;
    }

    public final MutableStateFlow getRevision() {
        return this.revision;
    }

    /**
     * Encodes the UTF-8 bytes of the ID as URL-safe Base64 without padding, so the name holds only
     * letters, digits, '-' and '_' and never a path separator. For example "ab" becomes YWI.png.
     */
    public final File pngFile(String appID) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        byte[] bytes = appID.getBytes(Charsets.UTF_8);
        String encoded = encoder.encodeToString(bytes);
        return new File(cacheDir, StringFormatter.concat(encoded, ".png"));
    }

    /**
     * Loads an icon the memory map doesn't hold yet (the honeycomb atlas builder's name for getBitmap).
     */
    public final Bitmap loadIcon(String appID) {
        return getBitmap(appID);
    }
}
