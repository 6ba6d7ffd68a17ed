package com.taldaro.components.list

import c.b0_2

/**
 * Gives the id of the view that the list item's title end is constrained to.
 */
interface TitleEndConstraintProvider {

    @b0_2
    fun getTitleEndConstraintResourceId(): Int

}
