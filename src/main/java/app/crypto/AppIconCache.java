package app.crypto;

import android.graphics.Bitmap;

import flow.MutableStateFlowImpl;
import flow.StateFlows;

import functions.ValueCallback;

import format.StringFormatter;

import files.FileIo;

import runtime.RuntimeHelpers;

import core.Failure;

import java.io.File;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import text.Charsets;
import text.HostValidator;

/**
 * Decoded icons are kept in memory. Files are PNGs named by the unpadded URL-safe base64 of the
 * app ID.
 */
public final class AppIconCache {
    public final File cacheDir;
    public final ValueCallback decoder;
    public final ConcurrentHashMap memory;
    public final Set absentIds;
    public final Set pendingIds;
    public final MutableStateFlowImpl revisionState;
    public final MutableStateFlowImpl revision;

    public AppIconCache(File cacheDir) {
        ByteDecoder decoderFn = new ByteDecoder(0);
        this.cacheDir = cacheDir;
        this.decoder = decoderFn;
        this.memory = new ConcurrentHashMap();
        this.absentIds = Collections.synchronizedSet(new HashSet());
        this.pendingIds = Collections.synchronizedSet(new HashSet());
        this.revisionState = StateFlows.create(0);
        this.revision = revisionState;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * A blank ID returns null.
     */
    public final Bitmap getBitmap(String appID) {
        if (HostValidator.isBlank(appID)) {
            return null;
        }
        Bitmap cached = (Bitmap) this.memory.get(appID);
        if (cached != null) {
            return cached;
        }
        // Once an ID is in absentIds, calls return null without checking the disk, even if the
        // file appears later.
        if (this.absentIds.contains(appID)) {
            return null;
        }
        File pngFile = pngFile(appID);
        if (!pngFile.isFile()) {
            this.absentIds.add(appID);
            return null;
        }
        Object emptyLoaded;
        try {
            emptyLoaded = FileIo.readBytes(pngFile);
        } catch (Throwable e) {
            emptyLoaded = RuntimeHelpers.createFailure(e);
        }
        byte[] data = (byte[]) (emptyLoaded instanceof Failure ? null : emptyLoaded);
        // Read and decode failures are not added to absentIds, so each later call tries the disk
        // again.
        if (data == null) {
            return null;
        }
        Object emptyLoaded2;
        try {
            emptyLoaded2 = (Bitmap) this.decoder.invoke(data);
        } catch (Throwable e) {
            emptyLoaded2 = RuntimeHelpers.createFailure(e);
        }
        Bitmap decoded = (Bitmap) (emptyLoaded2 instanceof Failure ? null : emptyLoaded2);
        if (decoded == null) {
            return null;
        }
        this.memory.put(appID, decoded);
        return decoded;
    }

    public final MutableStateFlowImpl getRevision() {
        return this.revision;
    }

    /**
     * Encoding keeps '/' and other path characters out of the file name. For example, "ab" gives
     * "YWI.png".
     */
    public final File pngFile(String appID) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        byte[] bytes = appID.getBytes(Charsets.UTF_8);
        String encoded = encoder.encodeToString(bytes);
        return new File(cacheDir, StringFormatter.concat(encoded, ".png"));
    }
}
