/*
 * Shows the user's medals in two lists, attendance above reading, taken from what MedalViewModel
 * loads. onCreate starts collecting the view model's medal flow before it asks for a load. The
 * flow starts at null, which is filtered out, so the spinner stays up until a loaded list arrives.
 * Each list then gets a fresh MedalAdapter, and a list's title is hidden when it has no medal.
 */
package com.fenvalio.medal

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.view.AppBar
import com.taldaro.orc.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * My medals: attendance medals and reading medals, each list under its title.
 */
@AndroidEntryPoint
class MedalActivity : Hilt_MedalActivity() {

    private val viewModel: MedalViewModel by viewModels()

    override val screenName: String = "My_Medal"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medal)
        requireViewById<AppBar>(R.id.appBar).setOnCloseListener { finish() }
        val attendanceList = requireViewById<RecyclerView>(R.id.firstRecyclerView)
        val readingList = requireViewById<RecyclerView>(R.id.secondRecyclerView)
        attendanceList.layoutManager = LinearLayoutManager(this)
        readingList.layoutManager = LinearLayoutManager(this)

        spinner.show()
        lifecycleScope.launch {
            // Each non-null value rebuilds both adapters. After recreation the view model already
            // holds a list, so the spinner closes at once with that list, and the new load()
            // replaces it later.
            viewModel.medals().filterNotNull().collect { medals ->
                spinner.dismiss()
                val attendance = MedalViewModel.ofType(medals, MedalViewModel.TYPE_ATTENDANCE)
                val reading = MedalViewModel.ofType(medals, MedalViewModel.TYPE_READING)
                attendanceList.adapter = MedalAdapter(attendance)
                readingList.adapter = MedalAdapter(reading)
                requireViewById<TextView>(R.id.firstTextView).visibility = if (attendance.isEmpty()) View.GONE else View.VISIBLE
                requireViewById<TextView>(R.id.secondTextView).visibility = if (reading.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        viewModel.load()
    }
}
