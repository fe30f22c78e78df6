package com.jaltefen.user.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectionView {
    /**
     * True when the device has an active network that is connected.
     */
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
