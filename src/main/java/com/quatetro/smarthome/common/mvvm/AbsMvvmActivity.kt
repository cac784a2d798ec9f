/*
 * Binds one view model to an activity through ViewModelProviders, using the factory that
 * BaseActivity injected. The view model lives in the activity's store, so a recreated activity
 * gets the same instance back.
 */
package com.quatetro.smarthome.common.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.quatetro.smarthome.common.BaseActivity

/**
 * An activity with one view model of the class provideViewModelClass names, made by the injected
 * factory once BaseActivity.onCreate has injected it.
 */
abstract class AbsMvvmActivity<VM : ViewModel> : BaseActivity() {

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
        protected set

    abstract fun provideViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(provideViewModelClass())
    }

    /**
     * Where a view model's stream errors end: handled as any other error of this screen.
     */
    protected fun onViewModelError(throwable: Throwable) {
        defaultHandleException(throwable)
    }
}
