package touch

import android.view.MotionEvent
import dev.elrevel.armeasurelib.ArMeasureController
import java.util.concurrent.ArrayBlockingQueue

/**
 * Queues the taps on the add button so that the scene's frame update can handle them, one per
 * frame, while the AR frame is current.
 */
class ScreenshotTouchHandler(private val controller: ArMeasureController) {

    private val queuedTaps = ArrayBlockingQueue<MotionEvent>(16)

    /** A released touch counts as one tap; the queue keeps its own copy of the event. */
    fun handle(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            queuedTaps.offer(MotionEvent.obtain(event))
        }
    }

    /** The oldest queued tap, or null when there is none. */
    fun pendingEvent(): MotionEvent? = queuedTaps.poll()
}
