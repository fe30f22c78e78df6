/*
 * Lets a ViewModelProvider build DiseaseViewModel, which needs the Application passed to its
 * constructor.
 */
package com.dranolin.agriculture.diesease

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DiseaseViewModelFactory(private val app: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches ViewModel itself or any supertype requested; unrelated
        // classes reach the exception.
        if (modelClass.isAssignableFrom(DiseaseViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DiseaseViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
