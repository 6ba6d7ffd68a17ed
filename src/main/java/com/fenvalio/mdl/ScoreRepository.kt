package com.fenvalio.mdl

import android.content.Context
import com.fenvalio.rest.ApiService

/** The study-score store of the coursebook activities, reached through ApiService. */
class ScoreRepository(
    private val context: Context,
    private val service: ApiService,
)
