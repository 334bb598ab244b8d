// Stand-in for the vendor player SDK's com.vimeo.player.ott.tls.EnableTls12, written from the app's
// Tls12OkHttpClient.
package com.vimeo.player.ott.tls

import okhttp3.OkHttpClient

/**
 * Turns TLS 1.2 on for clients built on Android versions before 22, where it is off by default.
 */
object EnableTls12 {

    /**
     * The stand-in leaves the builder as it is: OkHttp 4 already offers TLS 1.2 wherever the
     * platform has it.
     */
    fun onPreApi22(builder: OkHttpClient.Builder) {
    }
}
