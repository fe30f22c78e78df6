/*
 * Builds InsectViewModel with the Application for ViewModelProvider, and any other requested class
 * throws IllegalArgumentException.
 */
package com.dranolin.agriculture.insect

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InsectViewModelFactory(private val app: Application)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of InsectViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(InsectViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InsectViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
