/*
 * Concrete ResponseType bound to LoginResponse as its type argument.
 */
package com.fenvalio.rest.helper

import com.fenvalio.rest.ResponseType
import com.fenvalio.rest.response.LoginResponse

class LoginResponseHolder() : ResponseType<LoginResponse>()
