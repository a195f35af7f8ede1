/*
 * Runs a one-step coroutine body that saves a byte array as a file in the controller's upload
 * staging folder and then starts an upload of that file. create copies the captured controller,
 * name, bytes and MIME type into a fresh instance. invoke builds that instance and runs
 * invokeSuspend at once, so the write and the upload start happen in a single call.
 */
package com.quarivan.android.ui;

import java.io.File;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SaveBytesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Content written to disk as it is.
     */
    public final byte[] $bytes;

    public final SessionController $controller;

    /**
     * MIME type passed to startUpload unchanged.
     */
    public final String $mimeType;

    /**
     * Original name. It is sanitized for the on-disk file but given to startUpload unmodified.
     */
    public final String $name;

    public SaveBytesCoroutine(SessionController sessionController, String name, byte[] bytes, String mimeType, Continuation continuation) {
        super(2, continuation);
        this.$controller = sessionController;
        this.$name = name;
        this.$bytes = bytes;
        this.$mimeType = mimeType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBytesCoroutine(this.$controller, this.$name, this.$bytes, this.$mimeType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for each call, so runs never share a continuation.
        return ((SaveBytesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Writes the bytes to a uniquely named file in the cache folder and registers it for transfer
    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SessionController controller = this.$controller;
        // Creates the folder if needed. The boolean result is ignored, since it is also false when
        // the folder already exists.
        controller.getUploadStagingDir().mkdirs();
        File cacheDir = controller.getUploadStagingDir();
        // A random UUID prefix keeps two saves with the same name from writing to the same file.
        UUID randomUUID = UUID.randomUUID();
        String str = this.$name;
        String sanitizedName = app.common.ResultKt.sanitizeFileName(str);
        StringBuilder sb = new StringBuilder();
        sb.append(randomUUID);
        sb.append("_");
        sb.append(sanitizedName);
        // For a name of "a b.png" the file is named as a UUID, then "_", then the sanitized form
        // of "a b.png".
        File target = new File(cacheDir, sb.toString());
        // Replaces any existing file. An I/O failure propagates out of the coroutine before the
        // upload starts.
        kotlin.io.FilesKt.writeBytes(target, this.$bytes);
        // Receives the staged file plus the unsanitized name, so the name given to the upload can
        // differ from the name on disk.
        controller.fileTransfers.startUpload(target, str, this.$mimeType, true);
        return Unit.INSTANCE;
    }
}
