package com.android.base.callback

/**
 * A BackCallback that can be written as a lambda.
 */
fun interface Callback<T> : BackCallback<T>
