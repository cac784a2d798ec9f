/*
 * Shows a searchable list of brands for a device category and, when one is picked, opens the
 * device control screen with the chosen brand id. The launch intent carries RedAtomArgs, which
 * onCreate reads to set up the device delegate and to pass the category and device ids to the view
 * model. Each State the view model emits redraws the list, the no-result label and a blocking
 * loading dialog, while error events show a snackbar. The toolbar search button switches between a
 * titled toolbar and a visible search field, and each change of the search text is sent to the
 * view model.
 */
package com.quatetro.smarthome.ui.screen.redatom.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.ui.screen.redatom.RedAtomArgs
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.addTextChangedListener
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.isVisible
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_select_brand.*

class SelectBrandActivity : AbsMvvmActivity<SelectBrandViewModel>() {

    @Inject lateinit var deviceDelegate: DeviceDelegate
    private val adapter by lazy { BrandAdapter() }
    // Non-null only while a loading state is being shown; it is cleared when a state arrives with
    // loading false.
    private var loadingDialog: AppCompatDialog? = null
    // Holds the last snackbar shown so that showMessage can skip new messages while it is still
    // visible.
    private var snackBar: Snackbar? = null

    companion object {
        private const val RED_ATOM_ARGS = "RED_ATOM_ARGS"

        fun getLaunchIntent(context: Context, redAtomArgs: RedAtomArgs): Intent {
            return Intent(context, SelectBrandActivity::class.java).apply {
                putExtra(RED_ATOM_ARGS, redAtomArgs)
            }
        }

        /**
         * Reads the extra from the intent again on every call, so it returns null when the
         * activity was started without RedAtomArgs.
         */
        private fun SelectBrandActivity.getArgs() = intent?.getParcelableExtra<RedAtomArgs>(RED_ATOM_ARGS)
    }

    override fun provideViewModelClass(): Class<SelectBrandViewModel> = SelectBrandViewModel::class.java
    override fun provideLayoutResId(): Int = R.layout.activity_select_brand
    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate is only set up when the args and their deviceId are present.
        getArgs()?.deviceId?.let {
            deviceDelegate.setup(this, it)
        }
        // Runs before the list is wired up, and throws if the args lack a categoryId or deviceId,
        // so a bad launch intent fails here.
        observeViewModel()
        initToolbar()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.clickListener = {
            selectLayout(it.id)
        }
    }

    private fun selectLayout(brandId: String) {
        // Nothing happens without args; otherwise the same args are forwarded with only brandId
        // replaced.
        getArgs()?.let {
            hideKeyboard()
            Launcher.DeviceDetails.openControl(this, it.copy(brandId = brandId))
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.redatom_select_brand)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        etSearch.addTextChangedListener {
            viewModel.search(it)
        }
        // Whether etSearch is visible decides the mode: visible means close search and restore the
        // title, hidden means open search with an empty title.
        btnSearch.setOnClickListener {
            if (etSearch.isVisible()) {
                supportActionBar?.title = getString(R.string.redatom_select_brand)
                etSearch.gone()
                btnSearch.setImageResource(R.drawable.ic_search)
                etSearch.setText("")
                // Passing null clears the search, so renderState falls back to the full brand
                // list.
                viewModel.search(null)
                hideKeyboard()
            } else {
                supportActionBar?.title = ""
                btnSearch.setImageResource(R.drawable.ic_close)
                etSearch.visible()
                viewModel.search(null)
                openKeyboard()
            }
        }
    }

    private fun openKeyboard() {
        etSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED toggles the soft keyboard after etSearch has taken focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
    }

    private fun observeViewModel() {
        // getArgs is called twice, and a missing categoryId is reported before a missing deviceId.
        viewModel.initParams(getArgs()?.categoryId ?: throw IllegalStateException("categoryId must be not null"), getArgs()?.deviceId ?: throw IllegalStateException("deviceId must be not null"))
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        viewModel.eventsObservable
            .subscribe(::handleEvents)
            .disposeOnDestroy()
    }

    private fun handleEvents(event: SelectBrandViewModel.Event) {
        if (event is SelectBrandViewModel.Event.SomethingWentWrong) {
            showMessage(R.string.common_error_something_went_wrong)
        }
    }

    private fun renderState(state: SelectBrandViewModel.State) {
        // A null searchResult means no search is active, so all brands are shown and the no-result
        // label stays hidden.
        if (state.searchResult == null) {
            tvNoResult.gone()
            adapter.updateItems(state.brands)
        } else {
            adapter.updateItems(state.searchResult)
            // The label depends on whether the result list is empty, e.g. zero matches gives
            // setGone(false) and an empty list.
            tvNoResult.setGone(state.searchResult.isNotEmpty())
        }
        // Checked after the list update so that a loading state hides the no-result label set just
        // above.
        if (state.loading) {
            showLoadingDialog()
            tvNoResult.gone()
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun showLoadingDialog() {
        // Prevents a second dialog from stacking when several loading states arrive in a row.
        if (loadingDialog?.isShowing == true) return
        val dialog = AppCompatDialog(this, R.style.FullScreenDialogStyleDim)
        dialog.setContentView(R.layout.dialog_loading)
        // The dialog_loading layout must contain pvLoginProgress, or the !! throws.
        dialog.findViewById<QuatetroProgressView>(R.id.pvLoginProgress)!!.runLoadingAnimation()
        // Consume the back key so the loading dialog can't be dismissed
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        loadingDialog = dialog
        dialog.show()
    }

    private fun showMessage(errorMessage: Int) {
        // While a snackbar is visible, further error messages are dropped rather than queued.
        if (snackBar?.isShown == true) return
        val snackbar = Snackbar.make(root, errorMessage, Snackbar.LENGTH_SHORT)
        // Each of the four sides gets an 8 dp margin, converted to pixels by dpToPx.
        val layoutParams = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = 8.dpToPx()
        layoutParams.marginEnd = 8.dpToPx()
        layoutParams.bottomMargin = 8.dpToPx()
        layoutParams.topMargin = 8.dpToPx()
        snackbar.view.setBackgroundResource(R.drawable.snackbar_background)
        snackbar.show()
        snackBar = snackbar
    }
}
