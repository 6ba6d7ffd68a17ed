package com.fenvalio.rest

import com.google.gson.reflect.TypeToken

/**
 * Gson type token of a response class, for reading stored or error bodies of that type.
 */
open class ResponseType<T> : TypeToken<T>()
