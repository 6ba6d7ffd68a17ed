/*
 * Turns Firebase data messages into app actions: the payload map is wrapped in a JSONObject,
 * notification_type selects how an FcmMessage is built, and the message's type then selects the
 * action. A type of 0 or 5 posts a notification; 7, 8 and 9 wipe the session and, in the
 * foreground, close any running book view and request the login screen over the event bus. Missing
 * keys or unknown resource keys end handling in the catch blocks.
 */
package com.fenvalio.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.orc.R
import com.taldaro.viewer.AbsBookActivity
import android.content.res.Resources
import org.json.JSONException
import org.json.JSONObject
import session.SessionCleaner

class FcmService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a data payload, such as notification-only ones, are ignored.
        if (remoteMessage.data.isEmpty())
            return

        try {
            val json = JSONObject(remoteMessage.data)

            // Data values arrive as strings; getInt parses a numeric string like "5", and a
            // missing or non-numeric value throws JSONException.
            val notificationType = json.getInt("notification_type")

            val fcmMessage: FcmMessage = when (notificationType) {
                /**
                 * 0. 책 완료
                 */
                0 -> {
                    var bookTitle = json.getString("body_loc_args")
                    bookTitle = Regex("\\\\u0027").replace(bookTitle, "\\'") // Single quotation mark ("'")

                    FcmMessage(resources.getString(R.string.notifi_text_complete_title),
                            resources.getString(R.string.notifi_text_complete, bookTitle),
                            coverImg = json.optString("cover_img", ""))
                }

                /**
                 * 2. 콘텐츠 변경
                 */
                2 -> FcmMessage(resources.getString(R.string.notifi_text_contents_changed_title),
                        resources.getString(R.string.notifi_text_contents_changed))

                /**
                 * 4. 리딤코드 변경
                 */
                4 -> {
                    val link = json.getString("link")

                    FcmMessage(resources.getString(R.string.notifi_text_redeem_changed_title),
                            resources.getString(R.string.notifi_text_redeem_changed),
                            link = link)
                }

                /**
                 * 5. 메달 획득
                 */
                5 -> {
                    // Title and body are string resource keys sent by the server
                    val titleKey = json.getString("title_loc_key")
                    val bodyKey = json.getString("body_loc_key")
                    val packageName = applicationContext.packageName
                    // The key must name an existing string resource. An unknown key gives id 0,
                    // and getString then throws Resources.NotFoundException, which is
                    // caught below, and the message is dropped.
                    val title = resources.getString(resources.getIdentifier(titleKey, "string", packageName))
                    val message = resources.getString(resources.getIdentifier(bodyKey, "string", packageName))

                    // Absent optional fields fall back to 0 for medal type and level and to an
                    // empty cover string.
                    val medalType = json.optInt("medal_type", 0)
                    val medalLevel = json.optInt("level")
                    val coverImg = json.optString("cover_img", "")

                    FcmMessage(title = title,
                            msg = message,
                            medalType = medalType,
                            level = medalLevel,
                            coverImg = coverImg)
                }

                /**
                 * Default
                 */
                else -> FcmMessage("", "", notificationType)
            }

            // The action depends on the built message's type, so the branch above that built it
            // decides what runs.
            when (fcmMessage.type) {
                0, 5 -> NotificationHelper.showNotification(this, fcmMessage)
                7, 8, 9 -> {
                    // The session is wiped first, whether or not the app is visible; the steps
                    // below run only in the foreground.
                    SessionCleaner.logoutAndWipe(this)

                    if (NotificationHelper.isAppInForeground(this)) {
                        if (AbsBookActivity.isRunning()) {
                            AbsBookActivity.finishRunning()
                        }

                        EventBusHolder.post(SessionCleaner.LogoutOptions(launchLogin = true))
                    }
                }
                else -> {}
            }
        } catch (e: JSONException) {
            // Both handlers only log, so a malformed or unmatched message is dropped; other
            // exceptions are not caught here.
            e.printStackTrace()
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }
}
