package audio

/** Один моно-канал */
private const val CHANNEL_MONO = 1
