package com.fenvalio.model.books.cache

import android.content.Context
import com.fenvalio.model.books.Book
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException

/**
 * The user's book list as last loaded, kept as JSON in the app's files so the shelf, search and
 * drawer can show it without a server round trip. The local download record (Book.item) is not
 * kept: it is read again from the database.
 */
object BookCache {

    private const val FILE_NAME = "book_cache.json"

    private val gson = GsonBuilder()
        .setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean =
                f.declaringClass == Book::class.java && f.name == "item"

            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        })
        .create()

    private val listType = object : TypeToken<ArrayList<Book>>() {}.type

    private var books: List<Book>? = null

    private fun file(context: Context) = File(context.applicationContext.filesDir, FILE_NAME)

    /** The cached books; an empty list when nothing was cached or the file cannot be read. */
    @JvmStatic
    @Synchronized
    fun get(context: Context): List<Book> {
        books?.let { return it }
        val file = file(context)
        val loaded: List<Book> = if (file.exists()) {
            try {
                gson.fromJson<ArrayList<Book>>(file.readText(), listType) ?: emptyList()
            } catch (e: IOException) {
                emptyList()
            } catch (e: JsonParseException) {
                emptyList()
            }
        } else {
            emptyList()
        }
        books = loaded
        return loaded
    }

    @JvmStatic
    @Synchronized
    fun put(context: Context, books: List<Book>) {
        this.books = ArrayList(books)
        file(context).writeText(gson.toJson(books, listType))
    }

    @JvmStatic
    @Synchronized
    fun clear(context: Context) {
        books = null
        file(context).delete()
    }
}
