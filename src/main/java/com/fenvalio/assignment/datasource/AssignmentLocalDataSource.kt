/*
 * Caches the assignment list as JSON in a private app file named by ASSIGNMENT_KEY and reads it
 * back, doing all file work on the IO dispatcher. Loading parses the file as an array of
 * Assignment and turns it into a list. Storing first passes the same file name to
 * InternalFileWriter.touchFile, then serializes the list with Gson and writes it.
 */
package com.fenvalio.assignment.datasource

import android.content.Context
import org.apache.commons.io.IOUtils
import com.google.gson.Gson
import com.fenvalio.model.assignment.Assignment
import app.coreutils.InternalFileWriter
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssignmentLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : AssignmentDataSource {

    override suspend fun loadAssignments(): List<Assignment>? {
       return getAssignment(context)
    }

    companion object {

        private const val ASSIGNMENT_KEY = "assignment"

        private suspend fun getAssignment(context: Context): List<Assignment> =
            withContext(Dispatchers.IO) {
                try {
                    // The use block closes the input stream whether parsing succeeds or throws.
                    context.openFileInput(ASSIGNMENT_KEY).use { assignments ->
                    Gson().fromJson(
                        IOUtils.toString(assignments),
                        Array<Assignment>::class.java
                    ).toList()
                    }
                } catch (e: Throwable) {
                    // A missing file or malformed JSON yields an empty list, so this source never
                    // returns null despite the nullable signature.
                    emptyList()
                }

            }

        fun deleteAssignmentsFile(context: Context) {
            InternalFileWriter.touchFile(context, ASSIGNMENT_KEY)
        }
    }

    suspend fun storeAssignments(
        assignments: List<Assignment>
    ) = withContext(Dispatchers.IO) {
        // withContext waits for this launched child, so storeAssignments returns only after the
        // write finishes.
        launch {
            deleteAssignmentsFile(context)
            val gsonSerializedString = Gson().toJson(assignments)
            // MODE_PRIVATE without the append flag truncates any existing file, so the new JSON
            // replaces the previous list.
            val stream = context.openFileOutput(ASSIGNMENT_KEY, Context.MODE_PRIVATE)
            stream.write(gsonSerializedString.toByteArray())
            stream.close()
        }

    }
}
