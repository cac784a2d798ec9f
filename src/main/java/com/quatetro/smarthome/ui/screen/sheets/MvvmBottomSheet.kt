/*
 * Base for bottom sheets that own a view model and act as their own LifecycleOwner, so LiveData
 * can be observed against them. onCreate injects dependencies, builds the view model, marks the
 * lifecycle created and only then runs the base onCreate, so a subclass that calls super.onCreate
 * first can use viewModel and imageLoader. onStop drives the lifecycle to destroyed, clears saved
 * subscriptions and clears the view model.
 */
package com.quatetro.smarthome.ui.screen.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.common.mvvm.BaseViewModel
import com.quatetro.smarthome.core.imageloader.ImageLoader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class MvvmBottomSheet<VM : BaseViewModel>(context: Context) : BaseBottomSheet(context), LifecycleOwner {

    abstract fun provideViewModelClass(): Class<VM>

    lateinit var viewModel: VM
        protected set

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLifecycle(): Lifecycle = lifecycleRegistry
    @Inject lateinit var imageLoader: ImageLoader

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    private val compositeDisposable = CompositeDisposable()

    /**
     * The non-null assertion throws if the layout has no bottomSheetLayout view.
     */
    override val parent: View get() = (findViewById<LinearLayout>(R.id.bottomSheetLayout)!!.parent as View)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast is unchecked because the generic type argument is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        (context.applicationContext as QuatetroApp).appComponent.inject(this as MvvmBottomSheet<BaseViewModel>)
        // The view model is built straight from the factory, not through a ViewModelStore, so
        // nothing clears it automatically. onStop calls onCleared by hand.
        viewModel = viewModelFactory.create(provideViewModelClass())
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Moving to DESTROYED right after STOP makes LiveData drop every observer registered with
        // this owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        compositeDisposable.clear()
        viewModel.onCleared()
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * This is a member extension, so only code inside this class or its subclasses can call it.
     */
    fun Disposable.save() {
        compositeDisposable.add(this)
    }

    override val layoutId: Int get() = R.layout.bottom_sheet_main_menu2
}
