/*
 * Describes one banner item with its text, drawables and URLs; Serializable allows putting it in
 * Intents.
 */
package com.dorlaria.check

import java.io.Serializable

data class Stone(
    val id: Int,
    val title: String,
    val desc: String,
    val drawable: Int,
    val imgUrl: String,
    val fileUrl: String,
    val drawable1: Int = 0,
    val drawable2: Int? = 0
) : Serializable
