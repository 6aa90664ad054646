package com.android.base.callback

/**
 * Hands one value back to the caller.
 */
fun interface BackCallback<T> {
    fun back(t: T)
}
