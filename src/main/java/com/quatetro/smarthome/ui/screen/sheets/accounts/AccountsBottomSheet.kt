/*
 * Shows the user's accounts in a bottom sheet driven by AccountsViewModel. onCreate injects the
 * adapter, then onStart wires everything up. It points the add button at the login launcher,
 * routes the adapter's callback to the view model's account switch, and subscribes to state and
 * events. Each state sets the progress dialog and replaces the list contents. An event either
 * reopens login for a given email or shows an error toast, and both close the sheet. onStop hides
 * the progress dialog.
 */
package com.quatetro.smarthome.ui.screen.sheets.accounts

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.models.user.UserAccount
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet
import com.quatetro.smarthome.ui.screen.sheets.accounts.list.AccountsListAdapter
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import javax.inject.Inject

class AccountsBottomSheet(context: Context) : MvvmBottomSheet<AccountsViewModel>(context) {

    @Inject
    lateinit var adapter: AccountsListAdapter

    /**
     * Nullable, so every use goes through a safe call.
     */
    private val progressDialog by progressDialog()

    var onSelectListener: ((String) -> Unit)? = null

    override fun provideViewModelClass(): Class<AccountsViewModel> = AccountsViewModel::class.java

    /**
     * Resolves to the container around bottomSheetLayout; the non-null assertion throws if the
     * inflated layout lacks that view.
     */
    override val parent: View get() {
        return findViewById<LinearLayout>(R.id.bottomSheetLayout)!!.parent as View
    }

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.bottom_sheet_accounts
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = context.applicationContext as QuatetroApp
        // Injection has to finish here, before onStart reads the lateinit adapter, or that access
        // throws.
        app.appComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        findViewById<ImageView>(R.id.ivAdd)!!.apply {
            setOnClickListener {
                Launcher.launchLoginNew(this@AccountsBottomSheet.context)
            }
        }
        val view = findViewById<RecyclerView>(R.id.rvSheetItems)!!
        // Set before the adapter is attached, so an account chosen in the list goes to the view
        // model's switch.
        adapter.callback = {
            viewModel.onSwitchAccount(it)
        }
        view.adapter = adapter

        observeLiveDataNullSafety(viewModel.stateLiveData) { state -> renderState(state) }

        viewModel.eventsObservable.subscribe { event ->
            when (event) {
                is AccountsViewModel.Event.OpenLoginScreenEvent -> {
                    dismiss()
                    Launcher.launchLoginNew(context,event.email)
                }
                is AccountsViewModel.Event.SomethingWentWrong -> {
                    Toast.makeText(context, R.string.common_error_something_went_wrong, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the dialog when the sheet stops, so it is not left showing after the sheet.
        progressDialog?.show(false)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle)!!.setText(R.string.accountslist_accounts)
    }

    /**
     * Applies each state in full: the loading flag drives the dialog and the whole user list is
     * swapped in.
     */
    private fun renderState(state: AccountsViewModel.State) {
        progressDialog?.show(state.loading)
        adapter.swapData(state.users)
    }

    fun updateItems(users: List<UserAccount>) {
        // Pushes a list straight into the adapter, outside the view model's state stream.
        adapter.setItems(users)
    }
}
