/*
 * Builds IPMViewModel instances for a ViewModelProvider and hands each one the Application given
 * here. Any other requested class is rejected with IllegalArgumentException.
 */
package com.dranolin.agriculture.ipm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IPMViewModelFactory(private val app: Application) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IPMViewModel::class.java)) {
            return IPMViewModel(app) as T

        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
