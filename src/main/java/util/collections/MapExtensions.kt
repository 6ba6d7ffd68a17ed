package util.collections

import android.os.Build

// HashMap.getOrDefault is only available from API 24.
fun <K, V> HashMap<K, V>.getOrDefaultCompat(key: K, defaultValue: V) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        getOrDefault(key, defaultValue)
    } else {
        // Unlike getOrDefault, a key stored with a null value also yields defaultValue here.
        this[key] ?: defaultValue
    }

// HashMap.putIfAbsent is only available from API 24.
fun <K, V> HashMap<K, V>.putIfAbsentCompat(key: K, value: V) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        putIfAbsent(key, value)
    } else {
        // A key mapped to null counts as absent, as with putIfAbsent.
        if (this[key] == null) {
            this[key] = value
        }
    }
}
