/*
 * One function object does two jobs, picked by kind. Kind 0 casts its argument to a
 * FileTransferItem and returns a copy restarted at an offset. Any other kind draws a cluster of
 * seven equal dots onto the DrawScope passed in and returns Unit.
 */
package app.hosts

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.quarivan.android.net.FileTransferItem
import kotlin.math.cos
import kotlin.math.sin

class SpinnerIcon(val kind: Int, val color: Long) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kind 0 returns a new item; every other kind draws and returns Unit, so the caller must
        // pass the argument type that matches kind.
        if (kind == 0) {
            val item = value as FileTransferItem
            // transferredBytes and resumedFromOffset both get color, so progress begins at the resume
            // offset rather than zero.
            return item.copy(
                transferredBytes = color,
                status = TransferStatus.TRANSFERRING,
                resumedFromOffset = color,
            )
        }

        val scope = value as DrawScope
        val center = Offset(scope.size.width * 0.5f, scope.size.height * 0.5f)
        // Sizes follow the shorter side. On a 100 × 100 canvas each dot has radius 13.5 and the
        // ring radius is 34. Neighbouring ring dots are then 34 apart, which leaves a 7 px gap
        // between 27 px dots, the same gap as between the centre dot and each ring dot.
        val dotRadius = scope.size.minDimension * 0.135f
        val orbitRadius = scope.size.minDimension * 0.34f
        // In this branch color is read as Compose's packed ULong colour value, while kind 0 uses
        // the same field as a byte offset.
        val drawColor = Color(color.toULong())
        scope.drawCircle(
            color = drawColor,
            radius = dotRadius,
            center = center,
        )
        // Six dots spaced 60 degrees apart around the center dot.
        repeat(6) { index ->
            val angle = Math.toRadians((index * 60).toDouble())
            // Angle 0 points right, and because y grows downward, increasing angles go clockwise.
            val x = center.x + (orbitRadius * cos(angle)).toFloat()
            val y = center.y + (orbitRadius * sin(angle)).toFloat()
            scope.drawCircle(
                color = drawColor,
                radius = dotRadius,
                center = Offset(x, y),
            )
        }
        return Unit
    }

}
