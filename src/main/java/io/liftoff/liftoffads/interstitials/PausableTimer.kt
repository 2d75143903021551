/*
 * Counts down a fixed duration with Android's CountDownTimer, calls onFinish when it ends and
 * restarts if repeats is set. Pausing cancels the countdown and keeps the remaining time in
 * nextDuration, which resume then counts down.
 */
package io.liftoff.liftoffads.interstitials

import android.os.CountDownTimer

internal class PausableTimer(
    private val duration: Long,
    private val repeats: Boolean,
    private val onFinish: () -> Unit
) {
    private var timer: CountDownTimer? = null
    private var isPaused = false
    private var startTimeMillis = 0L
    private var nextDuration: Long = duration

    val elapsedMilliseconds: Long
        get() =
            if (isPaused) {
                duration - nextDuration
            } else {
                // Adds wall time since start to the time earlier segments used; e.g. duration
                // 5000, nextDuration 3000 and 1000 ms since start give 3000.
                duration - nextDuration + System.currentTimeMillis() - startTimeMillis
            }

    private fun createCountdown(duration: Long): CountDownTimer =
        object : CountDownTimer(duration, duration) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                this@PausableTimer.onFinish()
                if (repeats) {
                    // Resets to the full period so the next cycle does not reuse a paused
                    // remainder.
                    nextDuration = this@PausableTimer.duration
                    this@PausableTimer.start()
                } else {
                    this@PausableTimer.cancel()
                }
            }
        }

    fun start() {
        startTimeMillis = System.currentTimeMillis()
        timer = createCountdown(nextDuration)
        timer?.start()
    }

    fun pause() {
        timer?.let {
            nextDuration = duration - elapsedMilliseconds
            isPaused = true
            it.cancel()
            timer = null
        }
    }

    fun resume() {
        // A running timer keeps its countdown instead of getting a second one.
        if (!isPaused) return
        isPaused = false
        start()
    }

    fun cancel() {
        isPaused = false
        timer?.cancel()
        timer = null
    }

    fun fire() {
        if (timer == null || isPaused) return
        onFinish()
        if (!repeats) {
            cancel()
        }
    }
}
