/*
 * Handles Firebase Cloud Messaging callbacks. A new token is registered with the backend together
 * with the advertising id. Each incoming message is mapped by its "action" data field to an
 * Action. Transaction messages are also broadcast locally, and any recognised action that has a
 * channel shows a notification whose tap opens a screen chosen from ids in the payload. One shared
 * counter supplies both the notification id and the PendingIntent request code, and unread-message
 * pushes first fetch the conversation and refresh auth data.
 */
package com.lanvinix.android.data.fcm

import android.app.PendingIntent
import android.content.Intent
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.LocalBroadcastManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanvinix.android.App
import com.lanvinix.android.extention.clearToLong
import com.lanvinix.android.extention.createNotification
import com.lanvinix.android.extention.createNotificationChannel
import com.lanvinix.android.screens.apply.details.ApplyDetailActivity
import com.lanvinix.android.screens.apply.details.RentedDetailActivity
import com.lanvinix.android.screens.main.MainActivity
import com.lanvinix.android.screens.main.MainNavItem
import com.lanvinix.android.screens.messages.chat.ChatActivity
import com.lanvinix.android.screens.wallet.main.WalletActivity
import java.util.concurrent.atomic.AtomicInteger

class FcmService : FirebaseMessagingService() {

    private val app: App by lazy { application as App }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        if (token == null) return

        // getAdvertisingIdInfo is a blocking call that must not run on the main thread.
        val deviceId = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
        val authRepository = app.applicationComponent.authRepository()
        authRepository.registerDeviceForFCM(deviceId, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)

        // A null message, a missing "action" key or an unmatched value all resolve to UNKNOWN.
        val action = Action.fromString(remoteMessage?.data?.get("action"))

        // The broadcast happens whether or not a notification is shown; in-app receivers get the
        // transaction value under the TRANSACTION_UUID extra.
        if (action == Action.TRANSACTION_DATA) {
            val txn = remoteMessage?.data?.get(TRANSACTION)
            val intent = Intent("com.lanvinix.android.action.transaction")
            intent.putExtra("com.lanvinix.android.extras.TRANSACTION_UUID", txn)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }

        val channelType = action.channelType
        // UNKNOWN carries a null channel, so unrecognised actions never produce a notification.
        if (action != Action.UNKNOWN && channelType != null) {
            createNotification(action, channelType, remoteMessage?.data)
        }
    }

    private fun createNotification(action: Action, channelType: NotificationChannelType, data: Map<String, String>?) {
        applicationContext.createNotificationChannel(channelType)

        // Using the same id as the notification id and the request code keeps notifications from
        // replacing each other. It also gives each one a distinct PendingIntent rather than one
        // that reuses an earlier notification's extras.
        val requestId = idGenerator.incrementAndGet()
        // Runs synchronously, so the data work for this action is started before the notification
        // is built.
        processNotification(action, data)
        val pendingIntent = getPendingIntent(action, data, requestId)
        val title = data?.get(TITLE_KEY)
        val description = data?.get(DESCRIPTION_KEY)
        val notification = applicationContext.createNotification(
                channelType,
                title,
                description,
                pendingIntent,
                true
        )

        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.notify(requestId, notification)
    }

    /**
     * Returns null when the action has no target screen or its required id is missing or parses to
     * 0, and then the notification has no tap action. Detail screens get a MainActivity intent for
     * a given tab in the PARENT_INTENT extra.
     */
    private fun getPendingIntent(action: Action, data: Map<String, String>?, requestId: Int): PendingIntent? {
        var intent: Intent? = null
        var parentIntent: Intent? = null

        when (action) {
            Action.MESSAGE_UNREAD -> {
                // A result of 0L is treated as "no id", so no intent is built and the method
                // returns null.
                val conversationId = data?.get(CONVERSATION_ID_KEY).clearToLong()
                if (conversationId != 0L) {
                    parentIntent = MainActivity.createIntentWithCleanTopAndTask(applicationContext, MainNavItem.ITEM_MESSAGES)
                    intent = ChatActivity.createIntent(applicationContext, null, conversationId)
                }
            }
            // These actions open the main screen directly on the properties tab, with no parent
            // intent.
            Action.ROOMMATE_APPLIED, Action.ROOMMATE_REQUEST -> {
                intent = MainActivity.createIntentWithCleanTopAndTask(applicationContext, MainNavItem.ITEM_PROPERTIES)
            }
            Action.ESIGN, Action.APPLICATION_APPROVED, Action.ESIGN_REMOVED -> {
                val rentalId = data?.get(RENTAL_ID_KEY).clearToLong()
                if (rentalId != 0L) {
                    parentIntent = MainActivity.createIntentWithCleanTopAndTask(applicationContext, MainNavItem.ITEM_PROPERTIES)
                    intent = RentedDetailActivity.createIntent(applicationContext, rentalId)
                }
            }
            Action.OUTBIDED, Action.APPLICATION_DECLINED -> {
                val applyId = data?.get(APPLY_ID_KEY).clearToLong()
                if (applyId != 0L) {
                    parentIntent = MainActivity.createIntentWithCleanTopAndTask(applicationContext, MainNavItem.ITEM_PROPERTIES)
                    intent = ApplyDetailActivity.createIntent(applicationContext, applyId)
                }
            }
            Action.TRANSACTION_DATA -> {
                val transaction = data?.get(TRANSACTION)
                if (transaction != null) {
                    parentIntent = MainActivity.createIntentWithCleanTopAndTask(applicationContext, MainNavItem.ITEM_PROFILE)
                    intent = WalletActivity.createIntent(applicationContext, transaction)
                }
            }
            else -> {}
        }

        if (intent == null) return null

        if (parentIntent != null) {
            intent.putExtra("com.lanvinix.android.extras.PARENT_INTENT", parentIntent)
        }

        // FLAG_ONE_SHOT means this PendingIntent can be sent only once.
        return PendingIntent.getActivity(applicationContext, requestId, intent, PendingIntent.FLAG_ONE_SHOT)
    }

    /**
     * Only MESSAGE_UNREAD does any work here: it requests the conversation and refreshes auth data
     * with false. The conversation id may be 0 when the key is absent.
     */
    private fun processNotification(action: Action, data: Map<String, String>?) {
        when (action) {
            Action.MESSAGE_UNREAD -> {
                val conversationId = data?.get(CONVERSATION_ID_KEY).clearToLong()
                val messagesRepository = app.applicationComponent.messagesRepository()
                messagesRepository.getConversation(conversationId)
                val authRepository = app.applicationComponent.authRepository()
                authRepository.refreshAuthData(false)
            }
            else -> {}
        }
    }

    /**
     * The api strings are compared exactly, including case, with the payload's "action" value.
     * channelType selects the notification channel, and null means no notification.
     */
    @Suppress("unused")
    enum class Action(
        val api: String,
        val channelType: NotificationChannelType?
    ) {
        MESSAGE_UNREAD("messageUnread", NotificationChannelType.NEW_MESSAGES),
        APPLICATION_APPROVED("applicationApproved", NotificationChannelType.APPLICATION),
        APPLICATION_DECLINED("applicationDeclined", NotificationChannelType.APPLICATION),
        ROOMMATE_APPLIED("roommateApplied", NotificationChannelType.APPLICATION),
        ROOMMATE_REQUEST("roommateRequest", NotificationChannelType.APPLICATION),
        OUTBIDED("outbided", NotificationChannelType.APPLICATION),
        ESIGN("esign", NotificationChannelType.APPLICATION),
        ESIGN_REMOVED("esignRemoved", NotificationChannelType.APPLICATION),
        TRANSACTION_DATA("transaction_data", NotificationChannelType.WALLET),
        UNKNOWN("", null);

        companion object {
            /**
             * Linear scan over all values; the first exact match wins, and null or an unmatched
             * value yields UNKNOWN.
             */
            fun fromString(api: String?): Action {
                values().forEach {
                    if (it.api == api) return it
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Data-payload keys; note that the description is read from "body".
     */
    companion object {
        private const val CONVERSATION_ID_KEY = "conversationId"
        private const val RENTAL_ID_KEY = "rentalId"
        private const val APPLY_ID_KEY = "applyId"
        private const val TITLE_KEY = "title"
        private const val DESCRIPTION_KEY = "body"
        private const val TRANSACTION = "transaction"

        /**
         * A process-wide counter shared by every service instance; it starts at 0, so the first id
         * is 1, and atomic increments keep ids distinct across threads.
         */
        private val idGenerator = AtomicInteger()
    }
}
