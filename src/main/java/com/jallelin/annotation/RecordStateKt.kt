/*
 * Recording state ints numbered one to six, reachable from Java as RecordStateKt members.
 */
@file:JvmName("RecordStateKt")

package com.jallelin.annotation

const val RECORDING_READY = 1

const val RECORDING_IN_PROGRESS = 2

const val RECORDING_ANALYZING = 3

const val RECORDING_ANALYZING_COMPLETE = 4

const val RECORDING_FAILED = 5

const val RECORDING_FINISHED = 6
