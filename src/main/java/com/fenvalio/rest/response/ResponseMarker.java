/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenvalio.rest.response;

public final class ResponseMarker {}
