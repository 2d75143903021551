/*
 * Ad event of type CLICK_TRACK carrying a module-internal URL.
 */
package io.liftoff.liftoffads

import java.net.URL

class AdClickTrackEvent internal constructor(internal val url: URL) : AdEvent(AdEvent.AdEventType.CLICK_TRACK)
