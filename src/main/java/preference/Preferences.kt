/*
 * Wraps one SharedPreferences key as a Kotlin property delegate, with one subclass per stored type
 * that supplies the typed get and set. Reading or writing the delegated property goes straight to
 * those.
 */
package preference

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value kept in a SharedPreferences file, read and written as a delegated property. */
abstract class Preference<T>(
    context: Context,
    fileName: String,
    protected val key: String,
    protected val defaultValue: T,
) : ReadWriteProperty<Any?, T> {
    /**
     * Opened once per delegate; delegates built with the same fileName share one file.
     */
    protected val prefs: SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    abstract fun get(): T

    abstract fun set(value: T)

    /**
     * thisRef and property are ignored: the stored key is the one given to the constructor, not
     * the property's name.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
}

class BooleanPreference(context: Context, fileName: String, key: String, defaultValue: Boolean) :
    Preference<Boolean>(context, fileName, key, defaultValue) {
    override fun get(): Boolean = prefs.getBoolean(key, defaultValue)
    /**
     * apply updates the in-memory value at once, so the next get sees it, and writes to disk in
     * the background.
     */
    override fun set(value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}

class IntPreference(context: Context, fileName: String, key: String, defaultValue: Int) :
    Preference<Int>(context, fileName, key, defaultValue) {
    override fun get(): Int = prefs.getInt(key, defaultValue)
    override fun set(value: Int) = prefs.edit().putInt(key, value).apply()
}

class FloatPreference(context: Context, fileName: String, key: String, defaultValue: Float) :
    Preference<Float>(context, fileName, key, defaultValue) {
    override fun get(): Float = prefs.getFloat(key, defaultValue)
    override fun set(value: Float) = prefs.edit().putFloat(key, value).apply()
}
