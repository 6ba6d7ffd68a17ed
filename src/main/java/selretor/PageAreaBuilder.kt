/*
 * Turns per-page layout objects into LayerParams whose scale and pivot fit each object's rectangle
 * to the display. buildAreas filters objects through the caller's predicate, and buildArea parses
 * "Rect", then refits the scale to the height left above the note strip.
 */
package selretor

import android.content.Context
import android.util.SparseArray
import com.taldaro.coursebook.R
import app.layer.LayerParams
import lib.xmlparser.LObject

object PageAreaBuilder {

    fun buildAreas(
        context: Context,
        displayWidth: Int,
        displayHeight: Int,
        objectsPerPage: SparseArray<List<LObject>>,
        isValidFocusArea: (it: LObject, pageNumber: Int) -> Boolean,
    ): List<LayerParams> {
        val areas = mutableListOf<LayerParams>()

        val pageCount = objectsPerPage.size()
        // Index order yields ascending page keys; a null page list adds nothing.
        for (index in 0 until pageCount) {
            val pageNumber = objectsPerPage.keyAt(index)
            val objects = objectsPerPage.valueAt(index)
            objects?.forEach {
                if (isValidFocusArea(it, pageNumber)) {
                    areas.add(
                        buildArea(
                            context,
                            pageNumber,
                            displayWidth,
                            displayHeight,
                            it
                        )
                    )
                }
            }
        }
        return areas
    }

    private fun buildArea(
        context: Context,
        pageNumber: Int,
        displayWidth: Int,
        displayHeight: Int,
        data: LObject,
    ): LayerParams {
        val noteHeight = context.resources.getDimension(R.dimen.note_height)

        LayerParams(pageNumber - 1).run {
            // Expects "x,y,width,height"; fewer than four numbers throws, and x and y are clamped
            // to zero.
            val elemRect = data.getValue("Rect").split(",".toRegex()).dropLastWhile { it.isEmpty() }
            val areaRect = elemRect.toTypedArray()

            x = areaRect[0].toInt().coerceAtLeast(0)
            y = areaRect[1].toInt().coerceAtLeast(0)
            width = areaRect[2].toInt()
            height = areaRect[3].toInt()
            // Example: width 540 on a 1080-wide display gives scale 0.5, so height 600 gives
            // pivotY 1200.
            scale = width.toFloat() / displayWidth
            pivotY = (height.toFloat() / this.scale).toInt()
            pivotX = displayWidth

            run {
                val pivotHeight = displayHeight - noteHeight
                // With displayHeight 1000 and noteHeight 100, pivotHeight is 900, below 1200, so
                // scale becomes 600/900 ≈ 0.667 and pivotX 810.
                if (pivotHeight < pivotY) {
                    scale = height.toFloat() / pivotHeight
                    pivotX = (width.toFloat() / this.scale).toInt()
                    pivotY = pivotHeight.toInt()
                }
            }

            // Without an Order value, id keeps whatever LayerParams sets by default.
            if (!data.getValue("Order").isNullOrEmpty()) {
                id = data.getValue("Order").toInt()
            }

            return this
        }
    }
}
