/*
 * Role name strings, declared top-level and exposed to Java through the RoleKt class.
 */
@file:JvmName("RoleKt")

package com.jallelin.annotation

const val ROLE_LAURA = "LAURA"

const val ROLE_USER = "USER"

const val ROLE_SYSTEM = "SYSTEM"
