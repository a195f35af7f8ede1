/*
 * Loads images stored as .jpg files in one cache directory, trying up to two keys that
 * RuntimeHelpers.cacheKey derives from a cache key and from an app ID. The concurrent memory map
 * keeps the raw file bytes rather than decoded bitmaps, so each loadBitmap call decodes afresh
 * with BitmapFactory. The file-name helpers, the directory, the generation counter and the
 * revision flow are also exposed under second names.
 */
package app.crypto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

import format.StringFormatter;

import runtime.RuntimeHelpers;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class BitmapDiskCache {
    public final File cacheDir;
    public final ConcurrentHashMap memory;
    public final AtomicLong generation;
    public final MutableStateFlow revisionState;
    public final MutableStateFlow revision;

    public BitmapDiskCache(File cacheDir) {
        this.cacheDir = cacheDir;
        this.memory = new ConcurrentHashMap();
        this.generation = new AtomicLong(0L);
        this.revisionState = StateFlowKt.MutableStateFlow(0L);
        this.revision = revisionState;
        // mkdirs is called unconditionally; it does nothing when the directory already exists.
        cacheDir.mkdirs();
    }

    public final File sha256File(String cacheKey) {
        return new File(cacheDir, StringFormatter.concat(cacheKey, ".sha256"));
    }

    public final File jpgFile(String cacheKey) {
        return new File(cacheDir, StringFormatter.concat(cacheKey, ".jpg"));
    }

    public final Bitmap loadBitmap(String cacheKey, String appID) {
        byte[] data = null;
        // The key derived from cacheKey is tried before the one derived from appID. Null keys are
        // dropped, and a key that appears twice is tried only once.
        Iterator<String> it = CollectionsKt.distinct(ArraysKt.filterNotNull(new String[]{RuntimeHelpers.cacheKey(cacheKey, null), RuntimeHelpers.cacheKey(null, appID)})).iterator();
        while (true) {
            if (!it.hasNext()) break;
            String key = it.next();
            byte[] cached = (byte[]) this.memory.get(key);
            if (cached != null) {
                data = cached;
                break;
            }
            File file = jpgFile(key);
            if (!file.isFile()) continue;
            Object emptyLoaded;
            try {
                emptyLoaded = FilesKt.readBytes(file);
            } catch (Throwable e) {
                emptyLoaded = ResultKt.createFailure(e);
            }
            // An unreadable or zero-length file is skipped and the next key is tried, so an empty
            // file never hides the other key. Only non-empty bytes are stored in the memory map.
            byte[] bytes = emptyLoaded instanceof Result.Failure ? null : (byte[]) emptyLoaded;
            if (bytes != null && bytes.length != 0) {
                this.memory.put(key, bytes);
                data = bytes;
                break;
            }
        }
        if (data == null) {
            return null;
        }
        byte[] data2 = data;
        Object emptyLoaded2;
        try {
            // BitmapFactory returns null for bytes it cannot decode, and that null is returned to
            // the caller; a thrown error is turned into null as well.
            emptyLoaded2 = BitmapFactory.decodeByteArray(data, 0, data2.length);
        } catch (Throwable e) {
            emptyLoaded2 = ResultKt.createFailure(e);
        }
        return emptyLoaded2 instanceof Result.Failure ? null : (Bitmap) emptyLoaded2;
    }

    public final MutableStateFlow getRevision() {
        return this.revision;
    }

    // MainActivity's names for the files, the folder, the version counter and its flow.
    public final File hashFile(String cacheKey) { return sha256File(cacheKey); }
    public final File imageFile(String cacheKey) { return jpgFile(cacheKey); }
    public final File getDir() { return this.cacheDir; }
    public final AtomicLong getVersion() { return this.generation; }
    public final MutableStateFlow getVersionFlow() { return this.revision; }
}
