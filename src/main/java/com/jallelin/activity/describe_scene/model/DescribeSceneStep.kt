/*
 * Steps of the describe-scene activity; next moves through them in declared order and wraps from
 * the last step back to the first.
 */
package com.jallelin.activity.describe_scene.model

enum class DescribeSceneStep {
    DESCRIBE_IMAGE,
    RELATED_QUESTION,
    REPEAT_SENTENCE;

    fun next(): DescribeSceneStep {
        return when (this) {
            DESCRIBE_IMAGE -> RELATED_QUESTION
            RELATED_QUESTION -> REPEAT_SENTENCE
            REPEAT_SENTENCE -> DESCRIBE_IMAGE
        }
    }
}
