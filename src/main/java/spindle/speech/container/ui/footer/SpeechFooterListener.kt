/*
 * Interface for placing a SpeechFooter into a given Activity and later taking it away again.
 */
package spindle.speech.container.ui.footer

import android.app.Activity
import spindle.speech.component.footer.SpeechFooter

interface SpeechFooterListener {
    fun attachFooter(activity : Activity, footer: SpeechFooter)
    fun detachFooter()
}
