/*
 * Builds WeedViewModel with the Application it was given, so that ViewModelProvider can create a
 * ViewModel whose constructor takes an argument.
 */
package com.dranolin.agriculture.weed

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// To pass Application object to ViewModel class
class WeedViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only WeedViewModel or one of its supertypes passes this check, so the unchecked cast
        // below holds.
        if (!modelClass.isAssignableFrom(WeedViewModel::class.java)) {

            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return WeedViewModel(app) as T
    }
}
