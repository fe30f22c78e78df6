package com.dranolin.agriculture

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import wordpress.stub.WordPressStub

/**
 * The WordPress stand-in, started once per test run on a free port of this machine; api.url points
 * the app at it before ApiServiceBuilder is first used.
 */
object StandIn {
    var server: WordPressStub = WordPressStub.start(0).also { System.setProperty("api.url", it.url()) }
        private set

    /** Runs [block] while the stand-in is down, then starts it again on the same port. */
    fun offline(block: () -> Unit) {
        val port = server.port()
        server.stop()
        try { block() } finally { server = WordPressStub.start(port) }
    }

    /** Runs the main looper until [done] holds (Retrofit and Room answer through it), within 10 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
