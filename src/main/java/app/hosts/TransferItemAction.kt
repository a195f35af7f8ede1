/*
 * A function object with two modes, chosen by kind. Kind 0 updates a FileTransferItem from a
 * shared byte counter, and only turns it into TRANSFERRING while its status reports active. Any
 * other kind treats its argument as a DrawScope and strokes one of eleven line glyphs, picked by
 * the ordinal of the enum held in value. All glyphs are scaled to the canvas and drawn in a single
 * colour. Both modes answer through invoke's Any? result, which is Unit after drawing.
 */
package app.hosts

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.quarivan.android.net.FileTransferItem
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * value is a Ref.LongRef for kind 0 and an Enum for every other kind; any other type makes the
 * casts below throw ClassCastException.
 */
class TransferItemAction(
    val value: Serializable,
    val color: Long,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The parameter named value shadows the property of the same name, so the property is only
     * reached as this.value.
     */
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            // With kind 0, value must be a Ref.LongRef. Its element is read at invoke time, so the
            // latest count written to the shared ref is used. color carries the speed in B/s here,
            // not a colour.
            val item = value as FileTransferItem
            // Finished or otherwise inactive items come back as the same instance, so a late
            // counter update cannot flip them back to TRANSFERRING.
            return if (item.status.isActive()) {
                item.copy(
                    transferredBytes = (this.value as Ref.LongRef).element,
                    status = TransferStatus.TRANSFERRING,
                    speedBytesPerSec = color,
                )
            } else {
                item
            }
        }

        // From here on, the argument must be a DrawScope, and every coordinate below is a fraction
        // of its width or height.
        val scope = value as DrawScope
        val width = scope.size.width
        val height = scope.size.height
        // The stroke is the larger of 1.1 dp and 8.2% of the width. At density 2, a 24 px icon
        // gets 2.2 px (24 × 0.082 ≈ 1.97), while a 48 px icon gets about 3.94 px.
        val stroke = maxOf(
            with(scope) { 1.1f.dp.toPx() },
            width * 0.082f,
        )
        val strokeStyle = Stroke(
            width = stroke,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round,
        )
        // The Long is read as Compose's packed ULong colour value, not as an ARGB Int.
        val drawColor = Color(color.toULong())
        // Each key's glyph is drawn in fractions of the canvas size, chosen by the key's ordinal.
        when ((this.value as Enum<*>).ordinal) {
            // Draws a horizontal shaft from 16% to 68% of the width, a right-pointing open chevron
            // with its tip at 70%, and a vertical bar at 82%.
            0 -> {
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.16f, height * 0.5f),
                    end = Offset(width * 0.68f, height * 0.5f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
                // The chevron is left unclosed, so the Stroke style draws two arms meeting in a
                // round join at the tip, with round caps on the free ends.
                val arrow = Path()
                arrow.moveTo(width * 0.5f, height * 0.3f)
                arrow.lineTo(width * 0.7f, height * 0.5f)
                arrow.lineTo(width * 0.5f, height * 0.7f)
                scope.drawPath(
                    path = arrow,
                    color = drawColor,
                    style = strokeStyle,
                )
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.82f, height * 0.26f),
                    end = Offset(width * 0.82f, height * 0.74f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
            }

            // Strokes one upward open chevron with its apex at 34% of the height and its feet at
            // roofBottom; nothing else is drawn in this branch.
            1 -> {
                val roofBottom = height * 0.62f
                val house = Path()
                house.moveTo(width * 0.24f, roofBottom)
                house.lineTo(width * 0.5f, height * 0.34f)
                house.lineTo(width * 0.76f, roofBottom)
                scope.drawPath(
                    path = house,
                    color = drawColor,
                    style = strokeStyle,
                )
            }

            // Two separate strokes. The first runs along 30% height, drops diagonally to 72%
            // height and runs on to 84% of the width. The second is a short top line from 56% to
            // 84% of the width.
            2 -> {
                val recentTop = height * 0.3f
                val leftTab = Path()
                leftTab.moveTo(width * 0.16f, recentTop)
                leftTab.lineTo(width * 0.36f, recentTop)
                leftTab.lineTo(width * 0.62f, height * 0.72f)
                leftTab.lineTo(width * 0.84f, height * 0.72f)
                val rightTab = Path()
                rightTab.moveTo(width * 0.56f, recentTop)
                rightTab.lineTo(width * 0.84f, recentTop)
                scope.drawPath(
                    path = leftTab,
                    color = drawColor,
                    style = strokeStyle,
                )
                scope.drawPath(
                    path = rightTab,
                    color = drawColor,
                    style = strokeStyle,
                )
            }

            // Draws a square outline from 35.5% to 64.5% of the canvas, plus four ring outlines,
            // one beyond each corner on the diagonal.
            3 -> {
                val left = width * 0.355f
                val right = width * 0.645f
                val top = height * 0.355f
                val bottom = height * 0.645f
                // On a 100 px square canvas each ring is centred 14.5 px beyond both adjacent
                // sides (at 21, 21 for the top-left one) with radius 14.5, so it just touches the
                // lines that extend those sides. The vertical offsets also use the width, so this
                // holds exactly only when width equals height.
                val inset = width * 0.145f
                scope.drawLine(drawColor, Offset(left, top), Offset(right, top), stroke, StrokeCap.Round)
                scope.drawLine(drawColor, Offset(left, bottom), Offset(right, bottom), stroke, StrokeCap.Round)
                scope.drawLine(drawColor, Offset(left, top), Offset(left, bottom), stroke, StrokeCap.Round)
                scope.drawLine(drawColor, Offset(right, top), Offset(right, bottom), stroke, StrokeCap.Round)
                scope.drawCircle(color = drawColor, radius = inset, center = Offset(left - inset, top - inset), style = strokeStyle)
                scope.drawCircle(color = drawColor, radius = inset, center = Offset(right + inset, top - inset), style = strokeStyle)
                scope.drawCircle(color = drawColor, radius = inset, center = Offset(left - inset, bottom + inset), style = strokeStyle)
                scope.drawCircle(color = drawColor, radius = inset, center = Offset(right + inset, bottom + inset), style = strokeStyle)
            }

            // A closed up-arrow outline: the tip is at 16% height, the shoulders span 16% to 84%
            // at 52% height, and a shaft 30% wide reaches down to 82%.
            4 -> {
                val arrow = Path()
                arrow.moveTo(width * 0.5f, height * 0.16f)
                arrow.lineTo(width * 0.84f, height * 0.52f)
                arrow.lineTo(width * 0.65f, height * 0.52f)
                arrow.lineTo(width * 0.65f, height * 0.82f)
                arrow.lineTo(width * 0.35f, height * 0.82f)
                arrow.lineTo(width * 0.35f, height * 0.52f)
                arrow.lineTo(width * 0.16f, height * 0.52f)
                // close() joins the last point back to the tip, so the round join applies there
                // too instead of two separate caps.
                arrow.close()
                scope.drawPath(
                    path = arrow,
                    color = drawColor,
                    style = strokeStyle,
                )
            }
            // A closed five-sided outline: a rectangle from 34% to 88% of the width whose left
            // side comes to a point at 12%, with an X drawn inside its right part.
            5 -> {
                val playTop = height * 0.22f
                val playLeft = width * 0.34f
                val playRight = width * 0.88f
                val playBottom = height * 0.78f
                val play = Path()
                play.moveTo(playLeft, playTop)
                play.lineTo(playRight, playTop)
                play.lineTo(playRight, playBottom)
                play.lineTo(playLeft, playBottom)
                play.lineTo(width * 0.12f, height * 0.5f)
                play.close()
                scope.drawPath(
                    path = play,
                    color = drawColor,
                    style = strokeStyle,
                )
                // The two diagonals of the X span 48% to 72% in x and 38% to 62% in y, a box 24%
                // wide centred at (60%, 50%).
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.48f, height * 0.38f),
                    end = Offset(width * 0.72f, height * 0.62f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.72f, height * 0.38f),
                    end = Offset(width * 0.48f, height * 0.62f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
            }
            // The mirror image of the ordinal 5 glyph: the point is on the right at 88%, the flat
            // side is at 12%, and the X sits between 28% and 52% of the width.
            6 -> {
                val speaker = Path()
                speaker.moveTo(width * 0.12f, height * 0.22f)
                speaker.lineTo(width * 0.66f, height * 0.22f)
                speaker.lineTo(width * 0.88f, height * 0.5f)
                speaker.lineTo(width * 0.66f, height * 0.78f)
                speaker.lineTo(width * 0.12f, height * 0.78f)
                speaker.close()
                scope.drawPath(
                    path = speaker,
                    color = drawColor,
                    style = strokeStyle,
                )
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.28f, height * 0.38f),
                    end = Offset(width * 0.52f, height * 0.62f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.52f, height * 0.38f),
                    end = Offset(width * 0.28f, height * 0.62f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
            }
            // Ordinals 7 to 10 draw the same arrow pointing left, up, down and right. Each shaft
            // stops 2% short of the chevron tip, so its round cap ends inside the tip. Here the
            // shaft runs from 80% to 22% and the tip is at 20%.
            7 -> {
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.8f, height * 0.5f),
                    end = Offset(width * 0.22f, height * 0.5f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
                val rewind = Path()
                rewind.moveTo(width * 0.44f, height * 0.26f)
                rewind.lineTo(width * 0.2f, height * 0.5f)
                rewind.lineTo(width * 0.44f, height * 0.74f)
                scope.drawPath(
                    path = rewind,
                    color = drawColor,
                    style = strokeStyle,
                )
            }
            // Up arrow: the vertical shaft runs from 80% up to 22% of the height, and the chevron
            // tip is at 20%.
            8 -> {
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.5f, height * 0.8f),
                    end = Offset(width * 0.5f, height * 0.22f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
                val arrow = Path()
                arrow.moveTo(width * 0.26f, height * 0.44f)
                arrow.lineTo(width * 0.5f, height * 0.2f)
                arrow.lineTo(width * 0.74f, height * 0.44f)
                scope.drawPath(
                    path = arrow,
                    color = drawColor,
                    style = strokeStyle,
                )
            }
            // Down arrow: the shaft runs from 20% to 78% of the height, and the chevron tip is at
            // 80%.
            9 -> {
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.5f, height * 0.2f),
                    end = Offset(width * 0.5f, height * 0.78f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
                val arrow = Path()
                arrow.moveTo(width * 0.26f, height * 0.56f)
                arrow.lineTo(width * 0.5f, height * 0.8f)
                arrow.lineTo(width * 0.74f, height * 0.56f)
                scope.drawPath(
                    path = arrow,
                    color = drawColor,
                    style = strokeStyle,
                )
            }
            // Right arrow: the shaft runs from 20% to 78% of the width, and the chevron tip is at
            // 80%.
            10 -> {
                scope.drawLine(
                    color = drawColor,
                    start = Offset(width * 0.2f, height * 0.5f),
                    end = Offset(width * 0.78f, height * 0.5f),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
                val forward = Path()
                forward.moveTo(width * 0.56f, height * 0.26f)
                forward.lineTo(width * 0.8f, height * 0.5f)
                forward.lineTo(width * 0.56f, height * 0.74f)
                scope.drawPath(
                    path = forward,
                    color = drawColor,
                    style = strokeStyle,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Reached only for ordinals 0 to 10; any other ordinal throws NoWhenBranchMatchedException
        // from the else branch above.
        return Unit
    }

}
