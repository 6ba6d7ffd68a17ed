/*
 * Supplies an AuthService on each invoke by calling create on RestClient.instance(context), usable
 * wherever a () -> AuthService is expected.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvalio.rest.AuthService
import com.fenvalio.rest.RestClient

internal class ApiServiceProvider3(private val context: Context):Function0<AuthService> {
    override fun invoke(): AuthService {
        return RestClient.instance(context).create(AuthService::class.java)
    }
}
