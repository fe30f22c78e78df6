/*
 * Builds WeedItemViewModel with the stored Application for ViewModelProvider and rejects every
 * other requested class.
 */
package com.dranolin.agriculture.weed.weeditem

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WeedItemViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must be WeedItemViewModel or one of its supertypes, and the cast
        // below is unchecked.
        if (!modelClass.isAssignableFrom(WeedItemViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        } else {
            return WeedItemViewModel(app) as T
        }
    }
}
