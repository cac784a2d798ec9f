/*
 * Hosts one fragment whose class, optional arguments and optional toolbar title and subtitle
 * arrive as intent extras built by prepareIntent. onCreate reads those extras and shows or hides
 * the toolbar. It creates the fragment only on a fresh start; after recreation it looks up the
 * fragment that the fragment manager restored into the container. A weak reference to that
 * fragment lets onResume replace the action bar title with one the fragment supplies through
 * TitleProvider.
 */
package com.quatetro.smarthome.ui.screen.shared

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.TitleProvider
import com.quatetro.smarthome.common.mvvm.StubViewModel
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class SingleFragmentActivity : BaseBellMvvmActivity<StubViewModel>() {

    companion object {

        private const val KEY_FRAGMENT_CLASS = "fragment_class"
        private const val KEY_FRAGMENT_EXTRAS = "fragment_extras"
        private const val KEY_TITLE_TEXT = "title_text"
        private const val KEY_SUB_TITLE_TEXT = "sub_title_text"

        /**
         * The fragment Class travels as a Serializable extra. Title and subtitle are put only when
         * non-null, so an absent key reads back as null in onCreate.
         */
        fun prepareIntent(
            context: Context,
            fragmentClass: Class<out Fragment>,
            extras: Bundle?,
            titleText: String? = null,
            subTitleText: String? = null
        ): Intent {
            val intent = Intent(context, SingleFragmentActivity::class.java)
            intent.putExtra(KEY_FRAGMENT_CLASS, fragmentClass)
            titleText?.let { intent.putExtra(KEY_TITLE_TEXT, titleText) }
            subTitleText?.let { intent.putExtra(KEY_SUB_TITLE_TEXT, subTitleText) }

            if (extras != null)
                intent.putExtra(KEY_FRAGMENT_EXTRAS, extras)
            return intent
        }
    }

    private var title: String? = null
    private var subTitle: String? = null
    private lateinit var fragmentClass: Class<out Fragment>
    private var arguments: Bundle? = null
    /**
     * Held weakly; when it is null or cleared, onResume leaves the title as onCreate set it.
     */
    private var weakFragment: WeakReference<Fragment>? = null
    private val compositeDisposable = CompositeDisposable()

    override fun provideViewModelClass() = StubViewModel::class.java

    override fun provideLayoutResId() = R.layout.activity_single_fragment

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = intent.getStringExtra(KEY_TITLE_TEXT)
        subTitle = intent.getStringExtra(KEY_SUB_TITLE_TEXT)
        // Requires the extra put by prepareIntent; without it, null is cast to a non-null type and
        // this line throws.
        fragmentClass = intent.getSerializableExtra(KEY_FRAGMENT_CLASS) as Class<out Fragment>
        arguments = intent.getBundleExtra(KEY_FRAGMENT_EXTRAS)

        setTitle(title, subTitle)
        // On recreation the fragment manager has already restored the previous fragment into the
        // container, so adding a new one here would stack a duplicate.
        if (savedInstanceState == null)
            displayFragment(fragmentClass, arguments)
        else
            supportFragmentManager.findFragmentById(R.id.container)?.let { weakFragment = WeakReference(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()

        // Only a fragment implementing TitleProvider with a non-null title changes the title, and
        // it does so on every resume, overriding the intent's title.
        val title = (weakFragment?.get() as? TitleProvider)?.title
        title?.let {
            supportActionBar?.title = it
        }
    }

    private fun setTitle(title: String?, subTitle: String?) {
        // The toolbar is hidden only when both texts are absent; if just one is given, the other
        // is shown as an empty string.
        if (title == null && subTitle == null)
            (findViewById<Toolbar>(R.id.toolbar)).gone()
        else {
            (findViewById<Toolbar>(R.id.toolbar)).visible()
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = title ?: ""
            supportActionBar?.subtitle = subTitle ?: ""
        }
    }

    private fun displayFragment(fragmentClass: Class<out Fragment>, arguments: Bundle?) {
        // newInstance needs a public no-argument constructor. Arguments are attached only when
        // given; otherwise the fragment keeps whatever its constructor set.
        val fragment = fragmentClass.newInstance()
        if (arguments != null)
            fragment.arguments = arguments
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        weakFragment = WeakReference(fragment)
    }
}
