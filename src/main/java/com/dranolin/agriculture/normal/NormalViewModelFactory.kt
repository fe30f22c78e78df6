/*
 * Builds NormalViewModel instances bound to the given Application for ViewModelProvider, and
 * rejects any requested class that NormalViewModel cannot be assigned to.
 */
package com.dranolin.agriculture.normal

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NormalViewModelFactory(private val app: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NormalViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return NormalViewModel(this.app) as T
    }
}
