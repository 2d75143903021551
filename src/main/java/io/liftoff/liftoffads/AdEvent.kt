package io.liftoff.liftoffads

/**
 * An ad event; its type tells the receiver what kind of event it is.
 */
open class AdEvent(val type: AdEventType) {
    /**
     * CLICK_TRACK is the only type; AdClickTrackEvent reports it.
     */
    enum class AdEventType { CLICK_TRACK }
}
