/*
 * Builds PestViewModel for ViewModelProvider, passing in the Application its constructor needs;
 * any other requested class gets IllegalArgumentException.
 */
package com.dranolin.agriculture.pest

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PestViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PestViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PestViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
