/*
 * Supplies an AuthService on demand: each invoke asks RestClient.instance(context) to create one,
 * so it suits lazy initializers.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.AuthService

class ApiServiceLazyD(private val context: Context) : () -> AuthService {
    override fun invoke(): AuthService {
        return RestClient.instance(context).create(AuthService::class.java)
    }
}
