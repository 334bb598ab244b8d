// Stand-in for the vendor player SDK's com.vimeo.player.ott.api.OttApiService, written from the
// app's ApiServicesV2 and Preferences.
package com.vimeo.player.ott.api

/**
 * The Retrofit service the SDK's client talks to the OTT API through; the app's ApiServicesV2
 * extends it with every call it makes.
 */
interface OttApiService
