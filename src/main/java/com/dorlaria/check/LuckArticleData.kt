package com.dorlaria.check

/**
 * The luck articles as JSON arrays of objects with title, desc and imgUrl. StoneRepository gives
 * each entry a local icon by position, so each array holds at most ten.
 */
object LuckArticleData {

    const val articlesFirst = """[
{"title":"今日好运","desc":"早起一杯温水，给自己一个微笑，好运从清晨开始。","imgUrl":""},
{"title":"转角遇到好运","desc":"换一条路上班，留心身边的小事，惊喜常在不经意间出现。","imgUrl":""},
{"title":"好运来自整理","desc":"收拾书桌和房间，把不用的东西清出去，给新的机会留出位置。","imgUrl":""},
{"title":"善意带来好运","desc":"帮别人一个小忙，真诚地说一句谢谢，好人缘就是好运气。","imgUrl":""},
{"title":"坚持的好运","desc":"每天进步一点点，把小目标写下来，时间会给你答案。","imgUrl":""},
{"title":"睡个好觉","desc":"早点放下手机，安稳入睡，精神饱满的人更容易抓住机会。","imgUrl":""}
]"""

    const val articlesSecond = """[
{"title":"春日好运签","desc":"万物生长，适合开始新计划。","imgUrl":""},
{"title":"夏日好运签","desc":"心怀热情，大胆表达自己。","imgUrl":""},
{"title":"秋日好运签","desc":"收获在望，记得感谢身边的人。","imgUrl":""},
{"title":"冬日好运签","desc":"静心蓄力，好运正在路上。","imgUrl":""}
]"""
}
