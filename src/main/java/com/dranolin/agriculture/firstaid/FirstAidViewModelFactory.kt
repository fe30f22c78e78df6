/*
 * Supplies ViewModelProvider with FirstAidViewModel instances built from the stored Application.
 * Requests for any unrelated class throw IllegalArgumentException.
 */
package com.dranolin.agriculture.firstaid

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FirstAidViewModelFactory (private val app: Application) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of FirstAidViewModel, so the unchecked cast
        // returns it as that type.
        if (modelClass.isAssignableFrom(FirstAidViewModel::class.java)) {
            return FirstAidViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
