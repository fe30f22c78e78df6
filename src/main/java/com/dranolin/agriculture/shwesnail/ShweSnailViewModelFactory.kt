/*
 * Builds ShweSnailViewModel with the stored Application for ViewModelProvider; a request for any
 * other class throws IllegalArgumentException.
 */
package com.dranolin.agriculture.shwesnail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShweSnailViewModelFactory(private val app : Application) :ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ShweSnailViewModel::class.java)) {
                // The unchecked cast holds because the class check above has passed.
                return ShweSnailViewModel(app) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
