/*
 * Builds a SubCategoryViewModel with the given Application for ViewModelProvider, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.dranolin.agriculture.subcategory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SubCategoryViewModelFactory(private val app: Application): ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(SubCategoryViewModel::class.java)) {
            // The unchecked cast holds because the check above confirmed that T accepts
            // SubCategoryViewModel.
            return SubCategoryViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
