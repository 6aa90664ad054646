package com.cyrilia.hyytl.common.legal.stat

import android.util.Log

/**
 * Stand-in for an analytics service, which this app has none of: each event goes to the log.
 */
object EventTracker {
    const val TAG = "EventTracker"

    fun onEvent(page: String, event: String) {
        Log.i(TAG, "$page: $event")
    }
}
