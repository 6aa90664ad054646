/*
 * Turns JSON article arrays from LuckArticleData into Stone lists, pairing each entry with a
 * bundled drawable chosen by its index. loadStones picks the array by type, and loadBannerStones
 * always reads the second array. Both go through parseStones, which builds a new list on every
 * call, so callers may mutate the result freely.
 */
package com.dorlaria.check

import android.content.Context
import org.json.JSONArray

/**
 * Stone 数据仓库
 */
object StoneRepository {

    /**
     * 解析类型为 1 时按位置使用的本地图片 ids
     */
    private val stoneIconIds: List<Int> = mutableListOf(
        R.drawable.bg16, R.drawable.bg17, R.drawable.bg27, R.drawable.bg38, R.drawable.bg41,
        R.drawable.bg42, R.drawable.bg43, R.drawable.bg44, R.drawable.bg45, R.drawable.bg46
    )

    /**
     * 其他解析类型按位置使用的本地图片 ids
     */
    private val bannerIconIds: List<Int> = mutableListOf(
        R.drawable.bg37, R.drawable.bg39, R.drawable.bg20, R.drawable.bg21, R.drawable.bg22,
        R.drawable.bg23, R.drawable.bg24, R.drawable.bg25, R.drawable.bg26, R.drawable.bg28
    )

    /**
     * 本地静态数组的 ICON的ids
     */
    val iconIds: List<Int> = mutableListOf(
        R.drawable.bg32, R.drawable.bg35, R.drawable.bg40, R.drawable.bg36, R.drawable.bg30,
        R.drawable.bg31, R.drawable.bg33, R.drawable.bg34, R.drawable.bg37, R.drawable.bg39
    )

    fun loadStones(type: Int): List<Stone> {

        val stoneStr =
            if (type == 1) LuckArticleData.articlesFirst else LuckArticleData.articlesSecond

        // The parse type here is always 1, so stoneIconIds supplies the drawables whichever array
        // the type selected.
        return parseStones(0, stoneStr, 1)
    }

    fun loadBannerStones(context: Context): MutableList<Stone> {
        // context is not read; parse type 2 draws icons from bannerIconIds.
        return parseStones(0, LuckArticleData.articlesSecond, 2)
    }

    /**
     * 解析 Stone 列表
     *
     * @param startIndex 解析json开始index索引
     * @param stonesJson Stone 列表的 json 字符串
     * @return stones Stone List
     */
    private fun parseStones(startIndex: Int, stonesJson: String, type: Int): MutableList<Stone> {
        val stones = mutableListOf<Stone>()
        // Malformed JSON makes the JSONArray constructor throw JSONException.
        val jsonArray = JSONArray(stonesJson)
        var size = jsonArray.length()
        // An empty array skips the loop and returns an empty list.
        if (size > 0) {
            var index = 0
            do {
                // startIndex shifts the read index. With startIndex 0 every entry is read, e.g. size 3
                // reads indices 0, 1, 2.
                val stoneJson = jsonArray.getJSONObject(index+startIndex)
                // optString returns an empty string for a missing key, so absent fields never give
                // null.
                val title = stoneJson.optString("title")
                val desc = stoneJson.optString("desc")
                val imgUrl = stoneJson.optString("imgUrl")
                /**
                 * 按类型从对应图标列表取本地图片，越界时为 0
                 */
                val drawable: Int = if (type == 1) {

                    // Each icon list has ten entries, so for a twelve-entry array indices 10 and
                    // 11 get 0 and the adapter falls back to imgUrl.
                    stoneIconIds.getOrNull(index) ?: 0
                }else{

                    bannerIconIds.getOrNull(index) ?: 0
                }

                stones.add(Stone(index, title, desc, drawable, imgUrl, "",-1,-1))

                // Leaves the loop after index size - 1 has been added.
                if (index + 1 >= size) break
                index++
            } while (true)
        }
        return stones
    }
}
