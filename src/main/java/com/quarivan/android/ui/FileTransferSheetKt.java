/*
 * Renders the file-transfer bottom sheet and its per-transfer pieces as Jetpack Compose functions
 * written against the raw Composer API. FileTransferSheet takes the transfer list, a reachability
 * flag and the user callbacks, and works out whether any transfer has finished. It then passes all
 * of it to ModalBottomSheet_dYc4hso inside one content lambda. FileTransferQueueCard draws one
 * transfer and FileTransferActionRow draws one tappable row; the public show, restart and render
 * wrappers at the end are how other code reaches them. Each composable builds a dirty mask from
 * its parameters, skips when nothing changed, otherwise opens, fills and closes layout nodes in
 * strict nesting order, and finally registers a restart lambda built from its own arguments.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quarivan.android.net.FileTransferItem;

import app.crypto.UiCallback;
import format.ByteFormat;
import app.hosts.TransferDirection;
import app.hosts.TransferStatus;

import java.io.File;
import java.util.List;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * Has no fields and no instance members; all shared state lives in the composer passed to each
 * call and in the static icon fields it fills.
 */
public abstract class FileTransferSheetKt {
    /**
     * Builds the sheet from the transfers and callbacks. Every object parameter is checked with
     * Intrinsics.checkNotNullParameter first, so a null argument fails before any composition work
     * starts. The one derived value is hasFinished. The callbacks are not called here; they are
     * only captured by the content lambda for the sheet body.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void FileTransferSheet(final List<FileTransferItem> transfers, final boolean remoteReachable, final Function0 onPickPhotos, final Function0 onPickFiles, final Function0 onOpenRemoteDownloads, final Function1 onCancelTransfer, final Function0 onClearCompleted, final Function1 onRevealRemoteTransfer, final Function1 onOpenLocalFile, final Function0 onDismiss, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(transfers, "transfers");
        Intrinsics.checkNotNullParameter(onPickPhotos, "onPickPhotos");
        Intrinsics.checkNotNullParameter(onPickFiles, "onPickFiles");
        Intrinsics.checkNotNullParameter(onOpenRemoteDownloads, "onOpenRemoteDownloads");
        Intrinsics.checkNotNullParameter(onCancelTransfer, "onCancelTransfer");
        Intrinsics.checkNotNullParameter(onClearCompleted, "onClearCompleted");
        Intrinsics.checkNotNullParameter(onRevealRemoteTransfer, "onRevealRemoteTransfer");
        Intrinsics.checkNotNullParameter(onOpenLocalFile, "onOpenLocalFile");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // The restart group opened here must be closed by endRestartGroup at the bottom on both
        // the skip path and the compose path, or the composer's group stack goes out of balance.
        Composer startRestartGroup = composer.startRestartGroup(-391167247);
        int dirty;
        // Each parameter owns a three-bit slot in changed and dirty, starting with transfers at
        // bits 0 to 2 and then moving up three bits per parameter. When the caller left the slot
        // at zero, the composer is asked; 4 in the slot means "changed" and 2 means "same". A
        // nonzero slot from the caller is trusted as is.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(transfers) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // remoteReachable is a primitive, so it is compared with changed(boolean) rather than
        // changedInstance, which compares object identity.
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(remoteReachable) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onPickPhotos) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(onPickFiles) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onOpenRemoteDownloads) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onCancelTransfer) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onClearCompleted) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onRevealRemoteTransfer) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(onOpenLocalFile) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= startRestartGroup.changedInstance(onDismiss) ? 536870912 : 268435456;
        }
        // 306783378 is the value 2 placed in each of the ten slots, and the mask 306783379 adds
        // bit 0. The check therefore passes only when every parameter reported "same", bit 0 is
        // clear and the composer allows skipping. A single changed callback puts 4 in its slot and
        // forces a full recompose.
        if ((306783379 & dirty) == 306783378 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active, and each traceEventStart is matched
                // by the traceEventEnd after the sheet call.
                ComposerKt.traceEventStart(-391167247, dirty, -1, "com.quarivan.android.ui.FileTransferSheet (FileTransferSheet.kt:76)");
            }
            // Passing true as the first argument skips the partially expanded state, so the sheet
            // moves straight between hidden and fully expanded. The state is remembered in this
            // group across recompositions.
            SheetState rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, startRestartGroup, 6, 2);
            // true when at least one transfer is no longer active
            boolean hasFinished = false;
            // The scan stops at the first transfer whose status is not active. An empty list
            // leaves hasFinished false. For example, with [active, completed, active] the loop
            // stops at index 1 and sets it to true.
            if (!transfers.isEmpty()) {
                for (FileTransferItem fileTransferItem : transfers) {
                    if (!fileTransferItem.getStatus().isActive()) {
                        hasFinished = true;
                        break;
                    }
                }
            }
            // Colors come from the shared UiColors values, so the sheet follows the same palette
            // as the cards and rows.
            long containerColor = UiColors.sheetBackground;
            long contentColor = UiColors.textPrimary;
            // The same radius is passed twice, followed by 0 and 12, to H.e_2.b to build the shape
            // argument of the sheet call.
            float cornerRadius = 28;
            // The content lambda captures every callback plus hasFinished and remoteReachable, so
            // any change to them reaches the body through this one lambda. In the flags argument,
            // (dirty >> 27) & 14 moves onDismiss's slot down to bits 1 to 3 because onDismiss is
            // the first argument of this call; 805306368 is ORed in on top of that.
            T.C1.ModalBottomSheet_dYc4hso(onDismiss, null, rememberModalBottomSheetState, 0.0f, H.e_2.b(cornerRadius, cornerRadius, 0.0f, 12), containerColor, contentColor, 0.0f, 0L, ComposableSingletons4.dragHandle, null, null, ComposableLambdaKt.rememberComposableLambda(-1839394098, true, new FileTransferSheetContent2(remoteReachable, onPickPhotos, onPickFiles, onOpenRemoteDownloads, onDismiss, transfers, onCancelTransfer, onRevealRemoteTransfer, onOpenLocalFile, hasFinished, onClearCompleted), startRestartGroup, 54), startRestartGroup, ((dirty >> 27) & 14) | 805306368, 384, 3466);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in this scope can trigger a recomposition;
        // otherwise the lambda registered here recomposes with the original changed value, not the
        // computed dirty mask.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FileTransferSheetLambda(transfers, remoteReachable, onPickPhotos, onPickFiles, onOpenRemoteDownloads, onCancelTransfer, onClearCompleted, onRevealRemoteTransfer, onOpenLocalFile, onDismiss, changed));
        }
    }

    /**
     * Draws one full-width row with an icon and a single label, handing onClick and enabled to the
     * row's modifier. enabled also picks the icon tint and the text color, so a disabled row looks
     * muted while still showing its label.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void FileTransferActionRow(final ImageVector icon, final String label, final boolean enabled, final Function0 onClick, Composer composer, final int changed) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(-149544212);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(enabled) ? 256 : 128;
        }
        // flags continues from dirty once the first three slots are filled; from here on both skip
        // and child flag arguments read flags.
        int flags = dirty;
        if ((changed & 3072) == 0) {
            flags |= startRestartGroup.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the "same" bit in each of the four slots, and the mask 1171
        // adds bit 0. The row is recomposed unless all four parameters are unchanged, bit 0 is
        // clear and the composer is skipping.
        if ((flags & 1171) != 1170 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-149544212, flags, -1, "com.quarivan.android.ui.FileTransferActionRow (FileTransferSheet.kt:247)");
            }
            Modifier.Companion baseModifier = Modifier.Companion;
            // The full-width modifier is built first and onClick, enabled and the value 6 are
            // added on top through androidx.compose.foundation.a_2.f; the padding step below wraps
            // that result.
            Modifier clickableModifier = androidx.compose.foundation.a_2.f(SizeKt.fillMaxWidth(baseModifier, 1.0f), enabled, null, onClick, 6);
            float padding = 14;
            Modifier rowModifier = androidx.compose.foundation.layout.b_2.l(clickableModifier, padding, padding);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Children are laid out horizontally with 12 dp spacing and centered on the vertical
            // axis.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(12), verticalAlignment, startRestartGroup, 54);
            // The key hash, local map and materialized modifier are read before the node opens,
            // because they belong to the position where the node is about to be emitted.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a layout node requires an applier; invalidApplier is called when none is
            // attached.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition the node is created from ComposeUiNode's constructor; on later
            // passes the existing node is reused. Either way it stays open until the endNode after
            // the label.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl_2(rowComposer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(rowComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // E.q_2.u is called with the hash and its setter only when the node is new or the
            // remembered hash differs from the current one, which avoids repeating work on every
            // recomposition.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), compositeKeyHash)) {
                E.q_2.u(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(rowComposer, materialize, ComposeUiNode.Companion.getSetModifier());
            // Enabled rows use the accent tint and disabled rows the muted icon color; the label
            // below follows the same split between textPrimary and textSecondary.
            long iconTint = enabled ? UiColors.accent : UiColors.iconMuted;
            // flags & 14 forwards the icon parameter's slot unchanged because icon is also the
            // first argument of the Icon call; 432 fills the next slots with fixed bits.
            T.B0_2.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.c_2.m(baseModifier, 22), iconTint, startRestartGroup, (flags & 14) | 432, 0);
            long fontSize = TextUnitKt.getSp(15);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            long textColor = enabled ? UiColors.textPrimary : UiColors.textSecondary;
            // (flags >> 3) & 14 moves the label's slot from bits 4 to 6 down to bits 1 to 3, since
            // label is the first argument of the text call.
            T.i3.Text__4IGK_g(label, B.f0_2.a(1.0f), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, startRestartGroup, ((flags >> 3) & 14) | 199680, 3120, 120784);
            // Closes the row node opened above; the icon and text emitted in between become its
            // children.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the original changed flags along with the four arguments.
            endRestartGroup.updateScope(new ComposeLambdaDispatcher(icon, label, enabled, onClick, changed));
        }
    }

    /**
     * Draws one transfer as a card column with three parts. The header row holds a direction icon,
     * the name, an optional resume badge, and either a cancel control or a status text. A progress
     * bar follows. The footer row shows byte counts and percent, plus a folder button for finished
     * uploads or an open/share button for finished downloads whose file still exists. revealHidden
     * only suppresses the folder button.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void FileTransferQueueCard(final FileTransferItem fileTransferItem, final boolean revealHidden, final Function0 onCancel, final Function0 onReveal, final Function1 onOpenLocalFile, Composer composer, final int changed) {
        boolean isUpload;
        Composer startRestartGroup = composer.startRestartGroup(-1932029195);
        // Unlike the sheet, dirty starts from changed and each unchecked slot is ORed in. The
        // result is the same, with a caller-supplied slot kept as is.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= startRestartGroup.changed(fileTransferItem) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(revealHidden) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onCancel) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(onReveal) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onOpenLocalFile) ? 16384 : 8192;
        }
        // 9362 is 2 in each of the five slots. The card is skipped only when the item,
        // revealHidden and the three callbacks all report "same", bit 0 is clear and the composer
        // allows skipping.
        if ((dirty & 9363) != 9362 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1932029195, dirty, -1, "com.quarivan.android.ui.FileTransferQueueCard (FileTransferSheet.kt:281)");
            }
            // Any direction other than UPLOAD is treated as a download here and in every
            // direction-dependent choice below.
            if (fileTransferItem.getDirection() == TransferDirection.UPLOAD) {
                isUpload = true;
            } else {
                isUpload = false;
            }
            // Progress is treated as a fraction. For example, 0.456 becomes 45.6, rounds to 46 and
            // stays 46. A value of 1.2 gives 120, which is clamped to 100, and any negative value
            // gives 0. roundToInt throws for NaN, so a NaN progress fails here.
            int percent = RangesKt.coerceIn(MathKt.roundToInt(fileTransferItem.getProgress() * 100.0f), 0, 100);
            // The bar color is keyed on the status ordinal. Ordinal 2 uses accent, ordinals 3 and
            // 4 use danger, and every other status uses accent for uploads or accentSecondary for
            // downloads. Reordering the TransferStatus constants changes these colors.
            int ordinal = fileTransferItem.getStatus().ordinal();
            long progressColor;
            if (ordinal == 2) {
                progressColor = UiColors.accent;
            } else if (ordinal != 3 && ordinal != 4) {
                progressColor = isUpload ? UiColors.accent : UiColors.accentSecondary;
            } else {
                progressColor = UiColors.danger;
            }
            Modifier.Companion baseModifier = Modifier.Companion;
            // The card is full width with a brand card style of radius 16, then padded by 14 and
            // 12.
            Modifier cardBase = BrandKt.brandCard(SizeKt.fillMaxWidth(baseModifier, 1.0f), 16);
            float smallSize = 12;
            Modifier cardModifier = androidx.compose.foundation.layout.b_2.l(cardBase, 14, smallSize);
            float spacing = 8;
            // The column stacks the header, progress bar and footer with 8 dp spacing, aligned to
            // the start edge.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(B.j_2.h(spacing), Alignment.Companion.getStart(), startRestartGroup, 6);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            // The column's setters are fetched once into locals and reused for every nested node
            // in this card, so all nodes share the same factory and setters.
            Composer columnComposer = Updater.constructor_impl(startRestartGroup);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, columnMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), compositeKeyHash)) {
                E.q_2.u(compositeKeyHash, columnComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, materialize, setModifier);
            Modifier headerModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The header row and the footer row both use 8 dp spacing and vertical centering.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(spacing), verticalAlignment, startRestartGroup, 54);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(startRestartGroup, headerModifier);
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            // Unlike the column, the measure policy and local map for this row go through s.Z_2.d.
            // The composer it returns is the one used for the key-hash check and the modifier
            // update.
            Composer headerComposer = s.Z_2.d(startRestartGroup, rowMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (headerComposer.getInserting() || !Intrinsics.areEqual(headerComposer.rememberedValue(), compositeKeyHash2)) {
                E.q_2.u(compositeKeyHash2, headerComposer, compositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(headerComposer, materialize2, setModifier);
            ImageVector directionIcon;
            // Each icon is built at most once: the static field is read first, and only when it is
            // null is the vector built and stored back. Later cards and recompositions reuse the
            // cached value.
            if (isUpload) {
                directionIcon = P0.e_2.b;
                if (directionIcon == null) {
                    j0.d_2 imageVectorBuilder = new j0.d_2("Rounded.ArrowCircleUp", false);
                    int defaultFillType = j0.H_2.a;
                    d0.Z_2 solidColor = new d0.Z_2(d0.w_2.b);
                    X1.y_2 path = E.q_2.g(12.0f, 20.0f);
                    path.f(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                    path.m(3.59f, -8.0f, 8.0f, -8.0f);
                    path.m(8.0f, 3.59f, 8.0f, 8.0f);
                    path.l(16.41f, 20.0f, 12.0f, 20.0f);
                    path.k(12.0f, 22.0f);
                    path.f(5.52f, 0.0f, 10.0f, -4.48f, 10.0f, -10.0f);
                    path.f(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f);
                    path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.e(2.0f, 17.52f, 6.48f, 22.0f, 12.0f, 22.0f);
                    path.i(12.0f, 22.0f);
                    path.d();
                    path.k(11.0f, 12.0f);
                    path.j(0.0f, 3.0f);
                    path.f(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path.h(0.0f);
                    path.f(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.j(0.0f, -3.0f);
                    path.h(1.79f);
                    path.f(0.45f, 0.0f, 0.67f, -0.54f, 0.35f, -0.85f);
                    path.j(-2.79f, -2.79f);
                    path.f(-0.2f, -0.2f, -0.51f, -0.2f, -0.71f, 0.0f);
                    path.j(-2.79f, 2.79f);
                    path.e(8.54f, 11.46f, 8.76f, 12.0f, 9.21f, 12.0f);
                    path.g(11.0f);
                    path.d();
                    j0.d_2.a(imageVectorBuilder, path.d, solidColor);
                    directionIcon = imageVectorBuilder.b();
                    P0.e_2.b = directionIcon;
                }
            } else {
                directionIcon = P0.b_2.c;
                if (directionIcon == null) {
                    j0.d_2 imageVectorBuilder2 = new j0.d_2("Rounded.ArrowCircleDown", false);
                    int defaultFillType = j0.H_2.a;
                    d0.Z_2 solidColor2 = new d0.Z_2(d0.w_2.b);
                    X1.y_2 path2 = E.q_2.g(12.0f, 4.0f);
                    path2.f(4.41f, 0.0f, 8.0f, 3.59f, 8.0f, 8.0f);
                    path2.m(-3.59f, 8.0f, -8.0f, 8.0f);
                    path2.m(-8.0f, -3.59f, -8.0f, -8.0f);
                    path2.l(7.59f, 4.0f, 12.0f, 4.0f);
                    path2.k(12.0f, 2.0f);
                    path2.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path2.f(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f);
                    path2.f(5.52f, 0.0f, 10.0f, -4.48f, 10.0f, -10.0f);
                    path2.e(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f);
                    path2.i(12.0f, 2.0f);
                    path2.d();
                    path2.k(13.0f, 12.0f);
                    path2.j(0.0f, -3.0f);
                    path2.f(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    path2.h(0.0f);
                    path2.f(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path2.j(0.0f, 3.0f);
                    path2.g(9.21f);
                    path2.f(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
                    path2.j(2.79f, 2.79f);
                    path2.f(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f);
                    path2.j(2.79f, -2.79f);
                    path2.f(0.31f, -0.31f, 0.09f, -0.85f, -0.35f, -0.85f);
                    path2.g(13.0f);
                    path2.d();
                    j0.d_2.a(imageVectorBuilder2, path2.d, solidColor2);
                    directionIcon = imageVectorBuilder2.b();
                    P0.b_2.c = directionIcon;
                }
            }
            // The content description and tint both follow the direction, so the two icons differ
            // in color as well as shape.
            String contentDescription = isUpload ? "\u4e0a\u4f20" : "\u4e0b\u8f7d";
            long directionTint = isUpload ? UiColors.accent : UiColors.accentSecondary;
            T.B0_2.Icon_ww6aTOc(directionIcon, contentDescription, androidx.compose.foundation.layout.c_2.m(baseModifier, 20), directionTint, startRestartGroup, 384, 0);
            String displayName = fileTransferItem.getDisplayName();
            long nameSize = TextUnitKt.getSp(14.5d);
            FontWeight mediumWeight = FontWeight.Companion.getMedium();
            long textPrimary = UiColors.textPrimary;
            // The name uses textPrimary at 14.5 sp with medium weight; the same text function and
            // flag values are used for the action row label.
            T.i3.Text__4IGK_g(displayName, B.f0_2.a(1.0f), textPrimary, nameSize, null, mediumWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, startRestartGroup, 199680, 3120, 120784);
            // The replace group wraps both outcomes of the resume check, so the slot layout stays
            // the same whether or not the badge shows.
            startRestartGroup.startReplaceGroup(-998300751);
            long resumedFromOffset = fileTransferItem.getResumedFromOffset();
            Shape backgroundShape = RectangleShapeKt.getRectangleShape();
            // The badge appears only for a positive resume offset; zero or a negative value emits
            // nothing inside the group.
            if (resumedFromOffset > 0L) {
                // The badge background is a fixed color at 0.22 alpha inside a circle clip, padded
                // by 6 and 2.
                Modifier badgeModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.b(ClipKt.clip(baseModifier, RoundedCornerShapeKt.getCircleShape()), d0.w_2.c(0.22f, ColorKt.Color(4278238420L)), backgroundShape), 6, 2);
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int compositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
                CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier materialize3 = ComposedModifierKt.materializeModifier(startRestartGroup, badgeModifier);
                if (startRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(nodeFactory);
                } else {
                    startRestartGroup.useNode();
                }
                Composer badgeComposer = s.Z_2.d(startRestartGroup, boxMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
                if (badgeComposer.getInserting() || !Intrinsics.areEqual(badgeComposer.rememberedValue(), compositeKeyHash3)) {
                    E.q_2.u(compositeKeyHash3, badgeComposer, compositeKeyHash3, setCompositeKeyHash);
                }
                Updater.set_impl_2(badgeComposer, materialize3, setModifier);
                long badgeSize = TextUnitKt.getSp(10);
                FontWeight boldWeight = FontWeight.Companion.getSemiBold();
                T.i3.Text__4IGK_g("\u7eed\u4f20", null, ColorKt.Color(4283289825L), badgeSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 200070, 0, 131026);
                startRestartGroup.endNode();
            }
            startRestartGroup.endReplaceGroup();
            // Active transfers get a cancel control and inactive ones a status text. Each branch
            // has its own replace group key so that switching between them replaces the content
            // instead of mismatching slots.
            if (fileTransferItem.getStatus().isActive()) {
                startRestartGroup.startReplaceGroup(-881948606);
                long cancelSize = TextUnitKt.getSp(12.5d);
                FontWeight boldWeight = FontWeight.Companion.getSemiBold();
                long dangerColor = UiColors.danger;
                // onCancel goes into the modifier chain of the cancel text, over a 0.14-alpha
                // danger background inside a circle clip.
                Modifier cancelModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(ClipKt.clip(baseModifier, RoundedCornerShapeKt.getCircleShape()), d0.w_2.c(0.14f, dangerColor), backgroundShape), false, null, onCancel, 7), 10, 4);
                startRestartGroup.startReplaceGroup(-998265688);
                // (dirty & 14) == 4 means the caller or composer reported this item as changed. In
                // that case, or when nothing is remembered yet, a new semantics callback for this
                // item replaces the cached one.
                int itemChanged = (dirty & 14) != 4 ? 0 : 1;
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (itemChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new UiCallback(fileTransferItem, 4);
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                Function1 cancelSemantics = (Function1) rememberedValue;
                startRestartGroup.endReplaceGroup();
                T.i3.Text__4IGK_g("\u53d6\u6d88", SemanticsModifierKt.semantics(cancelModifier, false, cancelSemantics), dangerColor, cancelSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 199686, 0, 131024);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-881366364);
                // COMPLETED shows a fixed text. Any other inactive status shows the error message,
                // and when that is null it falls back to the status label, so the text itself is
                // never null.
                String statusText = fileTransferItem.getStatus() == TransferStatus.COMPLETED ? "\u5df2\u5b8c\u6210" : fileTransferItem.getErrorMessage();
                if (statusText == null) {
                    statusText = fileTransferItem.getStatus().label;
                }
                long statusSize = TextUnitKt.getSp(12);
                // Completed transfers use the accent color and every other inactive status uses
                // danger, whether or not there is an error message.
                T.i3.Text__4IGK_g(statusText, null, fileTransferItem.getStatus() == TransferStatus.COMPLETED ? UiColors.accent : UiColors.danger, statusSize, null, mediumWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, startRestartGroup, 199680, 3120, 120786);
                startRestartGroup.endReplaceGroup();
            }
            // Closes the header row; the column node stays open for the progress bar and footer.
            startRestartGroup.endNode();
            startRestartGroup.startReplaceGroup(-1023752182);
            // The progress provider is remembered under the same item-changed rule as the cancel
            // semantics, so the lambda is rebuilt only when the item changes.
            int itemChanged = (dirty & 14) != 4 ? 0 : 1;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (itemChanged != 0 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new MultiActionLambda(fileTransferItem, 1);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            Function0 progressProvider = (Function0) rememberedValue2;
            startRestartGroup.endReplaceGroup();
            Modifier progressWidth = SizeKt.fillMaxWidth(baseModifier, 1.0f);
            float smallSpacing = 4;
            // The bar is full width, 4 dp tall and clipped to a circle shape. The progress color
            // chosen earlier is passed along with surfaceMuted as the track color.
            Modifier progressHeight = androidx.compose.foundation.layout.c_2.h(progressWidth, smallSpacing);
            RoundedCornerShape roundedShape = RoundedCornerShapeKt.getCircleShape();
            Modifier progressModifier = ClipKt.clip(progressHeight, roundedShape);
            long trackColor = UiColors.surfaceMuted;
            // Used only in the callbackChanged expression below.
            boolean alwaysTrue = true;
            T.u2.LinearProgressIndicator_GJbTh5U(progressProvider, progressModifier, progressColor, trackColor, 0, 0.0f, null, startRestartGroup, 0, 112);
            Modifier footerModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f);
            MeasurePolicy footerMeasurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(spacing), verticalAlignment, startRestartGroup, 54);
            int compositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap4 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize4 = ComposedModifierKt.materializeModifier(startRestartGroup, footerModifier);
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer footerComposer = s.Z_2.d(startRestartGroup, footerMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap4, setLocalMap);
            if (footerComposer.getInserting() || !Intrinsics.areEqual(footerComposer.rememberedValue(), compositeKeyHash4)) {
                E.q_2.u(compositeKeyHash4, footerComposer, compositeKeyHash4, setCompositeKeyHash);
            }
            Updater.set_impl_2(footerComposer, materialize4, setModifier);
            // The speed suffix appears only while TRANSFERRING with a positive speed. Any other
            // status, or a speed of zero, gives an empty suffix.
            String speedText = (fileTransferItem.getStatus() == TransferStatus.TRANSFERRING && fileTransferItem.getSpeedBytesPerSec() > 0L) ? s.Z_2.f(" \u00b7 ", ByteFormat.formatSpeed(fileTransferItem.getSpeedBytesPerSec())) : "";
            String transferredText = ByteFormat.formatBytes(fileTransferItem.getTransferredBytes());
            String totalText = ByteFormat.formatBytes(fileTransferItem.getTotalBytes());
            // The builder holds transferred bytes, " / ", total bytes, " · " and the percent; it
            // is passed to E.q_2.p together with "%" and the speed suffix. For a 46 percent
            // transfer the builder ends in " · 46".
            String details = E.q_2.p(new StringBuilder().append(transferredText).append(" / ").append(totalText).append(" \u00b7 ").append(percent), "%", speedText);
            FontFamily detailFontFamily = UiColors.detailFontFamily();
            long detailSize = TextUnitKt.getSp(11.5d);
            // The details use the secondary text color at 11.5 sp and the font family from
            // UiColors.detailFontFamily.
            T.i3.Text__4IGK_g(details, null, UiColors.textSecondary, detailSize, null, null, detailFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 3072, 0, 130994);
            SpacerKt.Spacer(B.f0_2.a(1.0f), startRestartGroup, 0);
            TransferStatus status = fileTransferItem.getStatus();
            TransferStatus completed = TransferStatus.COMPLETED;
            // The folder button needs all three conditions: COMPLETED, an upload, and revealHidden
            // false. A completed upload with revealHidden true falls through to the empty final
            // group.
            if (status == completed && isUpload && !revealHidden) {
                startRestartGroup.startReplaceGroup(-879720357);
                Modifier clipped = ClipKt.clip(baseModifier, roundedShape);
                long accentColor = UiColors.accent;
                // onReveal goes into this chain after a 0.15-alpha accent fill and a 0.8 border at
                // 0.45 alpha, then padding of 10 and 4.
                Modifier revealModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(W0.l_2.h(androidx.compose.foundation.a_2.b(clipped, d0.w_2.c(0.15f, accentColor), backgroundShape), (float) 0.8d, d0.w_2.c(0.45f, accentColor), roundedShape), false, null, onReveal, 7), 10, smallSpacing);
                MeasurePolicy revealMeasurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(smallSpacing), verticalAlignment, startRestartGroup, 54);
                int compositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
                CompositionLocalMap currentCompositionLocalMap5 = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier materialize5 = ComposedModifierKt.materializeModifier(startRestartGroup, revealModifier);
                if (startRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(nodeFactory);
                } else {
                    startRestartGroup.useNode();
                }
                Composer revealComposer = s.Z_2.d(startRestartGroup, revealMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap5, setLocalMap);
                if (revealComposer.getInserting() || !Intrinsics.areEqual(revealComposer.rememberedValue(), compositeKeyHash5)) {
                    E.q_2.u(compositeKeyHash5, revealComposer, compositeKeyHash5, setCompositeKeyHash);
                }
                Updater.set_impl_2(revealComposer, materialize5, setModifier);
                ImageVector folderIcon = P0.e_2.i;
                if (folderIcon == null) {
                    j0.d_2 imageVectorBuilder3 = new j0.d_2("Rounded.Folder", false);
                    int defaultFillType = j0.H_2.a;
                    d0.Z_2 solidColor3 = new d0.Z_2(d0.w_2.b);
                    X1.y_2 path3 = E.q_2.g(10.59f, 4.59f);
                    path3.e(10.21f, 4.21f, 9.7f, 4.0f, 9.17f, 4.0f);
                    path3.g(4.0f);
                    path3.f(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                    path3.i(2.0f, 18.0f);
                    path3.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path3.h(16.0f);
                    path3.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path3.n(8.0f);
                    path3.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path3.h(-8.0f);
                    path3.j(-1.41f, -1.41f);
                    path3.d();
                    j0.d_2.a(imageVectorBuilder3, path3.d, solidColor3);
                    folderIcon = imageVectorBuilder3.b();
                    P0.e_2.i = folderIcon;
                }
                T.B0_2.Icon_ww6aTOc(folderIcon, null, androidx.compose.foundation.layout.c_2.m(baseModifier, smallSize), accentColor, startRestartGroup, 432, 0);
                T.i3.Text__4IGK_g("\u6253\u5f00\u6240\u5728\u76ee\u5f55", null, accentColor, TextUnitKt.getSp(11), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 199686, 0, 131026);
                startRestartGroup.endNode();
                startRestartGroup.endReplaceGroup();
            } else if (fileTransferItem.getStatus() == completed && !isUpload) {
                startRestartGroup.startReplaceGroup(-878588578);
                String savedPath = fileTransferItem.getSavedPath();
                // The file check touches the file system on every recomposition of this card. A
                // null path, a missing file or a directory shows no button, but the surrounding
                // replace group is still emitted.
                if (savedPath != null && new File(savedPath).isFile()) {
                    Modifier bordered = W0.l_2.h(androidx.compose.foundation.a_2.b(ClipKt.clip(baseModifier, roundedShape), trackColor, backgroundShape), (float) 0.8d, UiColors.outline, roundedShape);
                    startRestartGroup.startReplaceGroup(-998161518);
                    // (dirty & 57344) == 16384 means onOpenLocalFile was reported as changed.
                    // Either that or a new savedPath rebuilds the remembered callback, so it never
                    // keeps an old path or an old handler.
                    boolean callbackChanged = ((dirty & 57344) != 16384 ? false : alwaysTrue) | startRestartGroup.changed(savedPath);
                    Object rememberedValue3 = startRestartGroup.rememberedValue();
                    if (callbackChanged || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // The remembered callback pairs onOpenLocalFile with this exact path and
                        // is what the button's modifier receives.
                        rememberedValue3 = new ActionCallback(5, (Object) onOpenLocalFile, (Object) savedPath);
                        startRestartGroup.updateRememberedValue(rememberedValue3);
                    }
                    Function0 onOpen = (Function0) rememberedValue3;
                    startRestartGroup.endReplaceGroup();
                    Modifier openModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.f(bordered, false, null, onOpen, 7), 10, smallSpacing);
                    MeasurePolicy openMeasurePolicy = RowKt.rowMeasurePolicy(B.j_2.h(smallSpacing), verticalAlignment, startRestartGroup, 54);
                    int compositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
                    CompositionLocalMap currentCompositionLocalMap6 = startRestartGroup.getCurrentCompositionLocalMap();
                    Modifier materialize6 = ComposedModifierKt.materializeModifier(startRestartGroup, openModifier);
                    if (startRestartGroup.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    startRestartGroup.startReusableNode();
                    if (startRestartGroup.getInserting()) {
                        startRestartGroup.createNode(nodeFactory);
                    } else {
                        startRestartGroup.useNode();
                    }
                    Composer openComposer = s.Z_2.d(startRestartGroup, openMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap6, setLocalMap);
                    if (openComposer.getInserting() || !Intrinsics.areEqual(openComposer.rememberedValue(), compositeKeyHash6)) {
                        E.q_2.u(compositeKeyHash6, openComposer, compositeKeyHash6, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(openComposer, materialize6, setModifier);
                    ImageVector shareIcon = P0.h_2.s;
                    if (shareIcon == null) {
                        j0.d_2 imageVectorBuilder4 = new j0.d_2("Rounded.Share", false);
                        int defaultFillType = j0.H_2.a;
                        d0.Z_2 solidColor4 = new d0.Z_2(d0.w_2.b);
                        X1.y_2 path4 = E.q_2.g(18.0f, 16.08f);
                        path4.f(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        path4.i(8.91f, 12.7f);
                        path4.f(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        path4.m(-0.04f, -0.47f, -0.09f, -0.7f);
                        path4.j(7.05f, -4.11f);
                        path4.f(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        path4.f(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        path4.m(-1.34f, -3.0f, -3.0f, -3.0f);
                        path4.m(-3.0f, 1.34f, -3.0f, 3.0f);
                        path4.f(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        path4.i(8.04f, 9.81f);
                        path4.e(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        path4.f(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path4.m(1.34f, 3.0f, 3.0f, 3.0f);
                        path4.f(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        path4.j(7.12f, 4.16f);
                        path4.f(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        path4.f(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        path4.m(2.92f, -1.31f, 2.92f, -2.92f);
                        path4.m(-1.31f, -2.92f, -2.92f, -2.92f);
                        path4.d();
                        j0.d_2.a(imageVectorBuilder4, path4.d, solidColor4);
                        shareIcon = imageVectorBuilder4.b();
                        P0.h_2.s = shareIcon;
                    }
                    T.B0_2.Icon_ww6aTOc(shareIcon, null, androidx.compose.foundation.layout.c_2.m(baseModifier, smallSize), textPrimary, startRestartGroup, 432, 0);
                    T.i3.Text__4IGK_g("\u6253\u5f00 / \u5206\u4eab", null, textPrimary, TextUnitKt.getSp(11), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 199686, 0, 131026);
                    startRestartGroup.endNode();
                }
                // Closes the download group whether or not the button was emitted.
                startRestartGroup.endReplaceGroup();
            } else {
                // The empty group keeps the same slot shape for cards that show neither button.
                startRestartGroup.startReplaceGroup(-877377718);
                startRestartGroup.endReplaceGroup();
            }
            // These two endNode calls close the footer row and then the card column, matching the
            // order in which they were opened.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the item, the flag and all three callbacks so the card can
            // recompose on its own.
            endRestartGroup.updateScope(new FileTransferLambda(fileTransferItem, revealHidden, onCancel, onReveal, onOpenLocalFile, changed));
        }
    }

    /**
     * Sets bit 0 of changed before passing it through RecomposeScopeImplKt.updateChangedFlags. Bit
     * 0 is excluded from the skip check's expected value, so when it is set the row cannot skip.
     */
    public static void restartFileTransferActionRow(ImageVector icon, String label, boolean enabled, Function0 onClick, Composer composer, int changed) {
        FileTransferActionRow(icon, label, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    }

    /**
     * Passing 48 fills the label's slot, so only the label's check is skipped. The icon, enabled
     * and onClick are still compared by the composer.
     */
    public static final void showFileTransferActionRow(ImageVector icon, String label, boolean enabled, Function0 onClick, Composer composer) {
        FileTransferActionRow(icon, label, enabled, onClick, composer, 48);
    }

    /**
     * Same bit-0 handling as restartFileTransferActionRow, applied to the card.
     */
    public static void restartFileTransferQueueCard(FileTransferItem fileTransferItem, boolean revealHidden, Function0 onCancel, Function0 onReveal, Function1 onOpenLocalFile, Composer composer, int changed) {
        FileTransferQueueCard(fileTransferItem, revealHidden, onCancel, onReveal, onOpenLocalFile, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    }

    /**
     * Passes 0, so all five card parameters are compared by the composer.
     */
    public static final void showFileTransferQueueCard(FileTransferItem fileTransferItem, boolean revealHidden, Function0 onCancel, Function0 onReveal, Function1 onOpenLocalFile, Composer composer) {
        FileTransferQueueCard(fileTransferItem, revealHidden, onCancel, onReveal, onOpenLocalFile, composer, 0);
    }

    // The row and card under the names the sheet's lambdas call.
    public static final void SheetActionRow(ImageVector icon, String label, boolean enabled, Function0 onClick, Composer composer) {
        // Goes through showFileTransferActionRow, so the label's slot is fixed at 48 for calls
        // made under this name.
        showFileTransferActionRow(icon, label, enabled, onClick, composer);
    }

    /**
     * Forwards the caller's changed flags to the restart path, which sets bit 0 before
     * recomposing.
     */
    public static void renderActionRow(ImageVector icon, String label, boolean enabled, Function0 onClick, Composer composer, int changed) {
        restartFileTransferActionRow(icon, label, enabled, onClick, composer, changed);
    }

    /**
     * Forwards to restartFileTransferQueueCard with the caller's flags, so the card goes through
     * the same bit-0 handling.
     */
    public static void renderQueueCard(FileTransferItem fileTransferItem, boolean revealHidden, Function0 onCancel, Function0 onReveal, Function1 onOpenLocalFile, Composer composer, int changed) {
        restartFileTransferQueueCard(fileTransferItem, revealHidden, onCancel, onReveal, onOpenLocalFile, composer, changed);
    }
}
