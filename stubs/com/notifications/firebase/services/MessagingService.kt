// Stand-in for the push messaging service library class MessagingService: a service with no
// server behind it; Companion.initialize() only records that the app started messaging.
package com.notifications.firebase.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @Volatile
        var isInitialized: Boolean = false
            private set

        fun initialize() {
            isInitialized = true
        }
    }
}
