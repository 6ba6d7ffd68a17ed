/*
 * StringDef over the three role constants declared in RoleKt.
 */
package com.jallelin.annotation

import androidx.annotation.StringDef

@StringDef(ROLE_LAURA, ROLE_USER, ROLE_SYSTEM)
annotation class Role
