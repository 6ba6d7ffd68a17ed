/*
 * Shows assignments in a single-column list whose rows come from the view model's filtered flow.
 * The layout binds the view model directly, and each list emission replaces the adapter's rows;
 * the close button ends the screen.
 */
package com.fenvalio.assignment

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvalio.assignment.viewmodel.AssignmentsViewModel
import com.taldaro.orc.R
import com.taldaro.orc.databinding.AssignmentsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The assignment list, with an ongoing and an expired tab. A card opens the assignment's books
 * (AssignmentDetailActivity).
 */
@AndroidEntryPoint
class AssignmentsActivity : Hilt_AssignmentsActivity() {

    /**
     * The lazy binding calls setContentView on first access, which is the lifecycleOwner line in
     * onCreate, so nothing may read binding before onCreate.
     */
    private val binding: AssignmentsBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_assignments) }
    private val viewModel: AssignmentsViewModel by viewModels()
    private val assignmentAdapter = AssignmentAdapter()

    override val screenName = "Assignments"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a lifecycle owner, LiveData bound in the layout would never update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.appBar.setOnCloseListener(this::onCloseButtonClick)

        binding.recyclerView.also { list ->
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = assignmentAdapter
        }

        // Collection runs in lifecycleScope, so it stops when the activity is destroyed but keeps
        // receiving while the screen is stopped.
        lifecycleScope.launch {
            viewModel.filteredAssignments.collect { assignments ->
                assignmentAdapter.setAssignments(assignments)
            }
        }
    }

    /**
     * Takes a View so the method reference fits the app bar's close listener.
     */
    private fun onCloseButtonClick(v: View) = finish()
}
