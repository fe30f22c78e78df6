/*
 * Lets ViewModelProvider build PesticideViewModel instances using the stored Application.
 */
package com.dranolin.agriculture.pesticide

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Creates a PesticideViewModel with the Application passed to its constructor.
    class PesticideViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PesticideViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PesticideViewModel(app) as T
        }
        // Any other requested ViewModel class fails here, because this factory builds only
        // PesticideViewModel or its supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
