/*
 * Holds a file-private constant naming the publisher's privacy policy address.
 */
package com.fenvalio.auth

private const val OUP_PRIVACY_POLICY_URL = "https://publisher.example/privacy"
