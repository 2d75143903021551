/*
 * Checks that a click-track event reports the CLICK_TRACK type and returns its URL.
 */
package io.liftoff.liftoffads

import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test

class AdClickTrackEventTest {
    @Test
    fun carriesTypeAndUrl() {
        val url = URL("https://example.com/click")
        val event: AdEvent = AdClickTrackEvent(url)
        assertEquals(AdEvent.AdEventType.CLICK_TRACK, event.type)
        // Declared as AdEvent, so reading url needs the cast.
        assertEquals(url, (event as AdClickTrackEvent).url)
    }
}
