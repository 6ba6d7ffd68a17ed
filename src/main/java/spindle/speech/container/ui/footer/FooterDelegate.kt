/*
 * Binds a page's footer record button to the activity's RecordViewModel: clicks toggle recording,
 * and three coroutines in the activity's lifecycle scope push status, decibel level and progress
 * into the button. Attaching detaches any earlier footer first, so one delegate drives at most one
 * footer. Because those coroutines outlive a fragment's view, each page must call detachFooter
 * when its view goes away.
 */
package spindle.speech.container.ui.footer

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import spindle.speech.component.footer.SpeechFooter
import spindle.speech.container.ui.RecordViewModel

/**
 * Joins a page's footer to the activity's RecordViewModel: the record button starts and stops the
 * recording and shows the recorder's state, level and time until the page detaches it.
 */
class FooterDelegate : SpeechFooterListener {
    private var footer: SpeechFooter? = null
    private var jobs: List<Job> = emptyList()

    override fun attachFooter(activity: Activity, footer: SpeechFooter) {
        detachFooter()
        // The activity must be a ComponentActivity; any other activity makes this cast throw.
        val host = activity as ComponentActivity
        val recordViewModel = ViewModelProvider(host)[RecordViewModel::class.java]
        this.footer = footer
        val button = footer.binding.recordButton
        button.setOnClickListener { recordViewModel.toggle() }
        // Kept so detachFooter can cancel exactly these three collectors.
        jobs = listOf(
            host.lifecycleScope.launch { recordViewModel.status.collect { button.setRecordStatus(it) } },
            host.lifecycleScope.launch { recordViewModel.decibel.collect { button.setRecordDecibel(it) } },
            host.lifecycleScope.launch { recordViewModel.progress.collect { button.setRecordTimer(it) } },
        )
    }

    override fun detachFooter() {
        jobs.forEach { it.cancel() }
        jobs = emptyList()
        // Clearing the listener stops a footer that is still on screen from toggling recording
        // after detach.
        footer?.binding?.recordButton?.setOnClickListener(null)
        footer = null
    }
}
