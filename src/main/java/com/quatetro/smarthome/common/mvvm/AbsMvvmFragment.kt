/*
 * Binds one view model to a fragment or, with sharedViewModel, to its activity, using the factory
 * that BaseFragment injected in onAttach, before onCreate. Both paths look up the same class, so a
 * fragment and its activity share one instance only when the fragment opts in.
 */
package com.quatetro.smarthome.common.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.quatetro.smarthome.common.BaseFragment

/**
 * A fragment with one view model of the class provideViewModelClass names, made by the injected
 * factory in onCreate. With sharedViewModel the view model belongs to the host activity, so the
 * activity and its other fragments share it.
 */
abstract class AbsMvvmFragment<VM : ViewModel> : BaseFragment() {

    lateinit var viewModel: VM
        protected set

    /**
     * Read once in onCreate, so an override must have its value ready by then.
     */
    protected open val sharedViewModel: Boolean = false

    abstract fun provideViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = if (sharedViewModel) {
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(provideViewModelClass())
        } else {
            ViewModelProviders.of(this, viewModelFactory).get(provideViewModelClass())
        }
    }

    /**
     * Where a view model's stream errors end: handled as any other error of this screen.
     */
    protected fun onViewModelError(throwable: Throwable) {
        defaultHandleException(throwable)
    }
}
