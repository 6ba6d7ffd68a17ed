package com.fenvalio.rest.response

import com.fenvalio.rest.response.dao.Notification

/**
 * Answer to the notification list call: the user's notifications, newest first.
 */
class NotificationResponse(val notifications: List<Notification>?) : BaseResponse()
