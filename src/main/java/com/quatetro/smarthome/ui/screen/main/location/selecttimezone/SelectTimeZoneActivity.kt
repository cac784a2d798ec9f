/*
 * Lists time zones for the user to pick from and returns the choice to the caller as an activity
 * result. The view model is initialised with the device language and publishes a State whose
 * filteredTimeZones fill the adapter, while each edit in the search field goes to filterBy. The
 * toolbar switches between a title mode and a search mode; back and cancel first leave search mode
 * before they close the screen. Tapping a row packs the UITimeZone into a result bundle through
 * getExtras, and callers read it back with getSelectedTimeZone.
 */
package com.quatetro.smarthome.ui.screen.main.location.selecttimezone

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.UITimeZone
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.utils.addTextChangedListener
import com.quatetro.smarthome.utils.hideKeyboard
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.startEdit
import com.quatetro.smarthome.utils.view.isVisible
import com.quatetro.smarthome.utils.view.setGone
import java.util.Locale

class SelectTimeZoneActivity : AbsMvvmActivity<TimeZoneViewModel>() {

  private val adapter = TimeZoneRvAdapter()

  private val progressDialog by progressDialog()

  override fun provideLayoutResId(): Int = R.layout.activity_select_time_zone

  override fun provideViewModelClass(): Class<TimeZoneViewModel> = TimeZoneViewModel::class.java

  override fun initializeInjection(appComponent: AppComponent) {
    appComponent.inject(this)
  }

  @SuppressLint("ConstantLocale")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)

    // Only the language code of the default locale is passed, for example "de" for a German
    // locale.
    val currentLanguage = Locale.getDefault().language
    viewModel.initWith(currentLanguage)

    adapter.onItemClick = ::onClickAdapterItem
    findViewById<RecyclerView>(R.id.list).adapter = adapter

    findViewById<ImageButton>(R.id.ibBack).setOnClickListener { onClickBackButton() }
    findViewById<ImageButton>(R.id.ibSearch).setOnClickListener { setSearchInputVisibility(true) }
    findViewById<ImageButton>(R.id.ibCancelSearch).setOnClickListener { onClickCancelSearch() }
    findViewById<EditText>(R.id.etSearchInput).addTextChangedListener { viewModel.filterBy(it) }
  }

  private fun renderState(state: TimeZoneViewModel.State) {
    adapter.updateItems(state.filteredTimeZones)

    // progressDialog may be null, in which case loading is simply not shown.
    if (state.loading) progressDialog?.show() else progressDialog?.dismiss()
  }

  /**
   * True enters search mode and focuses the input; false restores the title, empties the query and
   * hides the keyboard.
   */
  private fun setSearchInputVisibility(isVisible: Boolean) {
    findViewById<TextView>(R.id.tvTitle).setGone(isVisible)
    findViewById<ImageButton>(R.id.ibSearch).setGone(isVisible)

    findViewById<EditText>(R.id.etSearchInput).setGone(!isVisible)
    findViewById<ImageButton>(R.id.ibCancelSearch).setGone(!isVisible)

    if (isVisible) {
      findViewById<EditText>(R.id.etSearchInput).startEdit()
    } else {
      findViewById<EditText>(R.id.etSearchInput).setText("")
      this.hideKeyboard()
    }
  }

  /**
   * Cancel works in two steps: with text entered it only clears the query, and a second tap on the
   * empty field leaves search mode.
   */
  private fun onClickCancelSearch() {
    if (findViewById<EditText>(R.id.etSearchInput).text.isNotEmpty()) {
      findViewById<EditText>(R.id.etSearchInput).setText("")
    } else {
      setSearchInputVisibility(false)
    }
  }

  private fun onClickBackButton() {
    // A visible title means search mode is off, so back cancels the picker; otherwise back only
    // leaves search mode.
    if (findViewById<TextView>(R.id.tvTitle).isVisible()) {
      setResult(Activity.RESULT_CANCELED)
      finish()
    } else {
      setSearchInputVisibility(false)
    }
  }

  private fun onClickAdapterItem(item: UITimeZone) {
    // The result Intent carries only the bundle from getExtras, keyed by KEY_SELECTED_TZ.
    setResult(Activity.RESULT_OK, Intent().apply { putExtras(getExtras(item)) })
    finish()
  }

  companion object {
    private const val KEY_SELECTED_TZ = "selected_time_zone"

    fun createIntent(context: Context): Intent = Intent(context, SelectTimeZoneActivity::class.java)

    fun getExtras(selectedTimeZone: UITimeZone) = Bundle().apply {
      putParcelable(KEY_SELECTED_TZ, selectedTimeZone)
    }

    fun getSelectedTimeZone(intent: Intent) = intent.extras?.getParcelable<UITimeZone>(KEY_SELECTED_TZ)
  }
}
