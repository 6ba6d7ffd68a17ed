/*
 * Lets a list item supply the view id that bounds its title's end.
 */
package com.taldaro.components.list

import androidx.annotation.IdRes

interface TitleEndConstraintProvider {

    @IdRes
    fun getTitleEndConstraintResourceId(): Int

}
