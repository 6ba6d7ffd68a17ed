package core.util

/** Значение по умолчанию для настроек */
private const val DEFAULT_PREFERENCE_VALUE = -1
