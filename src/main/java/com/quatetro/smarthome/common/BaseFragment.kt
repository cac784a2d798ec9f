/*
 * Gives every fragment a shared lifecycle. Injection runs in onAttach, so viewModelFactory is set
 * before any subclass's onCreate, and the layout is then inflated into rootView. Each subscription
 * goes into one of three CompositeDisposables, each cleared in its matching callback. clear
 * disposes what a container holds but leaves it usable, so a fragment that stops and starts again
 * can keep adding to it. A subclass changes how it is injected by overriding initializeInjection.
 */
package com.quatetro.smarthome.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.di.component.AppComponent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.UnknownHostException

import javax.inject.Inject

/**
 * Base for every fragment: inflates provideLayoutResId, injects through the app component when
 * attached, and ties Rx subscriptions to the fragment's stop, view and life.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view inflated from provideLayoutResId, set in onCreateView.
     */
    protected lateinit var rootView: View

    /**
     * Subscriptions started in onStart belong here, because onStop clears this container every
     * time the fragment leaves the screen.
     */
    private val onStopDisposables = CompositeDisposable()
    /**
     * Cleared in onDestroyView, which can come while the fragment itself lives on in the back
     * stack, so view-bound work doesn't outlive its views.
     */
    private val onDestroyViewDisposables = CompositeDisposable()
    private val onDestroyDisposables = CompositeDisposable()

    protected abstract fun provideLayoutResId(): Int

    protected open fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws unless the application class is QuatetroApp.
        initializeInjection((context.applicationContext as QuatetroApp).appComponent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(provideLayoutResId(), container, false)
        return rootView
    }

    override fun onStop() {
        onStopDisposables.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        onDestroyViewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        onDestroyDisposables.clear()
        super.onDestroy()
    }

    protected fun defaultHandleException(t: Throwable) {
        getSimpleTag()
        // As in BaseActivity, only a failed host lookup produces a toast.
        if (t is UnknownHostException) {
            Toast.makeText(context, R.string.common_statuses_no_internet, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The extension form returns the same Disposable, so it can be chained straight after
     * subscribe.
     */
    protected fun Disposable.disposeOnStop(): Disposable {
        onStopDisposables.add(this)
        return this
    }

    protected fun disposeOnStop(disposable: Disposable) {
        onStopDisposables.add(disposable)
    }

    protected fun Disposable.disposeOnDestroyView(): Disposable {
        onDestroyViewDisposables.add(this)
        return this
    }

    protected fun disposeOnDestroyView(disposable: Disposable) {
        onDestroyViewDisposables.add(disposable)
    }

    protected fun Disposable.disposeOnDestroy(): Disposable {
        onDestroyDisposables.add(this)
        return this
    }

    protected fun disposeOnDestroy(disposable: Disposable) {
        onDestroyDisposables.add(disposable)
    }
}
