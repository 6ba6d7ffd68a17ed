package com.fenvezo.util

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.LinkedList
import java.util.Queue

/**
 * Queue序列化工具类
 */
object QueueSerializer {

    /**
     * Used as a regex in split; values containing three newlines come back as several items.
     */
    private const val DEFAULT_SEPARATOR = "\n\n\n"

    /**
     * List反序列化
     * 将serialized解析为字符串Queue
     * @param serialized 序列化的字符串
     */
    @JvmStatic
    fun deserialize(serialized: String): Queue<String> =
        split(serialized, DEFAULT_SEPARATOR)

    /**
     * 字符串分裂为Queue
     * @param serialized 分裂的字符串
     * @param separator 分裂的分隔符（按正则表达式匹配）
     */
    @JvmStatic
    fun split(serialized: String, separator: String): Queue<String> =
        if (serialized.isEmpty()) LinkedList()
        else LinkedList(listOf(*Regex(separator).split(serialized, 0).toTypedArray()))

    /**
     * List序列化
     * 将Queue列表集合序列化
     * @param list Queue列表集合
     */
    @JvmStatic
    fun serialize(list: Queue<String>): String =
        join(list, DEFAULT_SEPARATOR)

    /**
     * list字符串连接
     * @param list Queue列表集合
     * @param separator 连接的分隔符
     */
    @JvmStatic
    fun join(list: Queue<String>, separator: String): String =
        list.foldIndexed(StringBuilder()) { index, accumulator, value ->
            if (index > 0) accumulator.append(separator)
            // The separator is added before every item but the first, so ["a","b"] gives
            // "a\n\n\nb" and deserialize returns both.
            accumulator.append(value)
        }.toString()

    /**
     * list集合转json字符串
     */
    @JvmStatic
    fun toJson(items: List<*>?): String? {
        // The element type is unknown, so each item is written by its runtime class; a null list
        // gives "null".
        val gson = GsonBuilder().create()
        return gson.toJson(
            items,
            object : TypeToken<List<*>?>()
            {}.type
        )
    }
}
