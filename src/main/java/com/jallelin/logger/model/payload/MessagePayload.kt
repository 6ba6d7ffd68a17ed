package com.jallelin.logger.model.payload

/**
 * Declares a marker interface with no members for message payloads.
 */
interface MessagePayload
