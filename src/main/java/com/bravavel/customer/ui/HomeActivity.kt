package com.bravavel.customer.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bravavel.customer.R
import com.bravavel.module_imui.notification.NotificationUtils

/**
 * The home screen: hosts HomeFragment and shows IM notifications while it exists.
 */
class HomeActivity : AppCompatActivity() {
    private lateinit var notificationUtils: NotificationUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.home_container, HomeFragment())
                .commit()
        }
        notificationUtils = NotificationUtils.buildNotification(
            applicationContext,
            getString(R.string.app_name),
            R.mipmap.ic_launcher,
            null
        )
        notificationUtils.initNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationUtils.destroyNotification()
    }
}
