/*
 * Lets a ViewModelProvider build WebsiteViewModel with the Application it needs.
 */
package com.dranolin.agriculture.website

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WebsiteViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        // Accepts WebsiteViewModel or any supertype of it; every other class gets
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(WebsiteViewModel::class.java)) {
            return WebsiteViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
