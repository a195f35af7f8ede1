package com.quarivan.android.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.quarivan.android.net.FileTransferItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * One queue card of the transfer sheet's list: cancel hands on the transfer ID, reveal the item and
 * then closes the sheet; the reveal action is hidden while the computer is out of reach.
 */
public final class FileTransferItemsLambda implements Function4 {
    public final List items;
    public final boolean remoteReachable;
    public final Function1 onCancelTransfer;
    public final Function1 onRevealRemoteTransfer;
    public final Function0 onDismiss;
    public final Function1 onOpenLocalFile;

    public FileTransferItemsLambda(List items, boolean remoteReachable, Function1 onCancelTransfer, Function1 onRevealRemoteTransfer, Function0 onDismiss, Function1 onOpenLocalFile) {
        this.items = items;
        this.remoteReachable = remoteReachable;
        this.onCancelTransfer = onCancelTransfer;
        this.onRevealRemoteTransfer = onRevealRemoteTransfer;
        this.onDismiss = onDismiss;
        this.onOpenLocalFile = onOpenLocalFile;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, changed, -1, "com.quarivan.android.ui.FileTransferSheet.<anonymous> (FileTransferSheet.kt)");
        }
        final FileTransferItem item = (FileTransferItem) this.items.get(index);
        composer.startReplaceGroup(-1023801455);
        boolean changedItem = composer.changed(item) | composer.changed(this.onCancelTransfer) | composer.changed(this.onRevealRemoteTransfer) | composer.changed(this.onDismiss);
        Object cancel = composer.rememberedValue();
        Object reveal;
        if (changedItem || cancel == Composer.Companion.getEmpty()) {
            final Function1 onCancel = this.onCancelTransfer;
            final Function1 onReveal = this.onRevealRemoteTransfer;
            final Function0 dismiss = this.onDismiss;
            cancel = new Function0[]{
                new Function0() {
                    public Object invoke() {
                        onCancel.invoke(item.getTransferID());
                        return Unit.INSTANCE;
                    }
                },
                new Function0() {
                    public Object invoke() {
                        onReveal.invoke(item);
                        dismiss.invoke();
                        return Unit.INSTANCE;
                    }
                }
            };
            composer.updateRememberedValue(cancel);
        }
        Function0[] actions = (Function0[]) cancel;
        composer.endReplaceGroup();
        FileTransferSheetKt.renderQueueCard(item, !this.remoteReachable, actions[0], actions[1], this.onOpenLocalFile, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
