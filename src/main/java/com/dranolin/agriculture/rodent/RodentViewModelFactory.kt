/*
 * Builds RodentViewModel with the stored Application for ViewModelProvider. Any requested class
 * that is neither RodentViewModel nor one of its supertypes throws IllegalArgumentException.
 */
package com.dranolin.agriculture.rodent

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RodentViewModelFactory (
    private val app: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return if(modelClass.isAssignableFrom(RodentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            RodentViewModel(app) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
