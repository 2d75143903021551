/*
 * Advances the main looper in virtual time and checks the running callback count after each step.
 */
package io.liftoff.liftoffads.interstitials

import android.os.Looper
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PausableTimerTest {
    private var calls = 0

    /**
     * Calls accumulates, so expected is a running total.
     */
    private fun idle(ms: Long, expected: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, MILLISECONDS)
        assertEquals(expected, calls)
    }

    @Test
    fun countdownFiresRepeatsAndCancels() {
        val once = PausableTimer(1000, false) { calls++ }
        // Firing before start runs nothing; the count stays 0.
        once.fire()
        once.start()
        idle(999, 0)
        idle(1, 1)
        idle(5000, 1)
        once.start()
        // Only one run follows, not one each from fire and countdown.
        once.fire()
        idle(5000, 2)
        val repeating = PausableTimer(1000, true) { calls++ }
        repeating.start()
        idle(3000, 5)
        // Fire adds one run now and the next tick still comes: 5 to 7.
        repeating.fire()
        idle(1000, 7)
        repeating.cancel()
        idle(5000, 7)
    }

    @Test
    fun pauseKeepsRemainderAndResumeRunsIt() {
        val timer = PausableTimer(5000, true) { calls++ }
        timer.start()
        idle(1000, 0)
        timer.resume()
        idle(1000, 0)
        timer.pause()
        assertEquals(2000, timer.elapsedMilliseconds)
        // Firing while paused runs nothing; resuming from 2000 ms, the callback runs at 5000
        // elapsed.
        timer.fire()
        idle(10000, 0)
        timer.resume()
        idle(2999, 0)
        assertEquals(4999, timer.elapsedMilliseconds)
        idle(1, 1)
        idle(4999, 1)
        idle(1, 2)
    }
}
