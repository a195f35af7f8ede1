package app.crypto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import flow.MutableStateFlowImpl;
import flow.StateFlows;

import collections.ByteArrays;
import collections.CollectionUtils;

import format.StringFormatter;

import files.FileIo;

import runtime.RuntimeHelpers;

import core.Failure;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds JPEG bytes, not decoded bitmaps, in memory and on disk, so every load decodes again.
 */
public final class BitmapDiskCache {
    public final File cacheDir;
    public final ConcurrentHashMap memory;
    public final AtomicLong generation;
    public final MutableStateFlowImpl revisionState;
    public final MutableStateFlowImpl revision;

    public BitmapDiskCache(File cacheDir) {
        this.cacheDir = cacheDir;
        this.memory = new ConcurrentHashMap();
        this.generation = new AtomicLong(0L);
        this.revisionState = StateFlows.create(0L);
        this.revision = revisionState;
        cacheDir.mkdirs();
    }

    public final File sha256File(String cacheKey) {
        return new File(cacheDir, StringFormatter.concat(cacheKey, ".sha256"));
    }

    public final File jpgFile(String cacheKey) {
        return new File(cacheDir, StringFormatter.concat(cacheKey, ".jpg"));
    }

    /**
     * Tries the key built from cacheKey first, then the one built from appID, with nulls and
     * duplicates removed. An in-memory hit wins; otherwise the first non-empty readable file is
     * used and kept in memory. Returns null when nothing is found or decoding fails.
     */
    public final Bitmap loadBitmap(String cacheKey, String appID) {
        byte[] data = null;
        Iterator<String> it = CollectionUtils.distinct(ByteArrays.filterNotNull(new String[]{RuntimeHelpers.cacheKey(cacheKey, null), RuntimeHelpers.cacheKey(null, appID)})).iterator();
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
                emptyLoaded = FileIo.readBytes(file);
            } catch (Throwable e) {
                emptyLoaded = RuntimeHelpers.createFailure(e);
            }
            byte[] bytes = emptyLoaded instanceof Failure ? null : (byte[]) emptyLoaded;
            // Empty or unreadable files are skipped and are not cached.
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
            emptyLoaded2 = BitmapFactory.decodeByteArray(data, 0, data2.length);
        } catch (Throwable e) {
            emptyLoaded2 = RuntimeHelpers.createFailure(e);
        }
        return emptyLoaded2 instanceof Failure ? null : (Bitmap) emptyLoaded2;
    }

    public final MutableStateFlowImpl getRevision() {
        return this.revision;
    }
}
