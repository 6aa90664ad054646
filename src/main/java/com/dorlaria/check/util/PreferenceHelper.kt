/*
 * Stores ints in the private check_prefs file; putInt applies asynchronously, yet getInt sees the
 * new value at once.
 */
package com.dorlaria.check.util

import android.content.Context

/**
 * The app's own SharedPreferences.
 */
class PreferenceHelper(context: Context) {
    private val prefs = context.getSharedPreferences("check_prefs", Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
