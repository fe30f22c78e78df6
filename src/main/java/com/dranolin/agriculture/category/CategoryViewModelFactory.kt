/*
 * Lets a ViewModelProvider build CategoryViewModel, whose constructor needs the Application;
 * requesting any other class throws IllegalArgumentException.
 */
package com.dranolin.agriculture.category

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CategoryViewModelFactory(private val app: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CategoryViewModel::class.java)) {
            return CategoryViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
