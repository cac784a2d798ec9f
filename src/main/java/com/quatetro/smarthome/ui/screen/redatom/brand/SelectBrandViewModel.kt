/*
 * Loads the brands for one category and device, sorts them by name into State, and narrows them
 * with a name search. initParams must run first because it puts the initial State with loading
 * set, and search, handleBrands and handleError only copy an existing state. Before that call they
 * do nothing. Both result handlers clear loading, and an error also posts SomethingWentWrong.
 */
package com.quatetro.smarthome.ui.screen.redatom.brand

import com.quatetro.domain.usecase.redatom.Brand
import com.quatetro.domain.usecase.redatom.RedAtomBrandsUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import java.util.Locale
import javax.inject.Inject

class SelectBrandViewModel @Inject constructor(
    private val getBrands: RedAtomBrandsUseCase
) : StatefulViewModel<SelectBrandViewModel.State, SelectBrandViewModel.Event>() {

    /**
     * searchResult null means no search is active, while an empty list means nothing matched.
     */
    data class State(
        val categoryId: String,
        val loading: Boolean = false,
        val brands: List<Brand> = emptyList(),
        val searchResult: List<Brand>? = null
    )

    sealed class Event {
        object SomethingWentWrong: Event()
    }

    fun initParams(categoryId: String, deviceId: String) {
        putState(State(categoryId, loading = true))
        getBrands(categoryId, deviceId)
    }

    fun search(text: String?) {
        if (text != null) {
            currentState?.let {
                val searchResult = it.brands.filter {
                    // Both sides are lowercased with Locale.US, so the match ignores case and the
                    // device locale; e.g. "sa" matches "Samsung", and an empty text keeps every
                    // brand.
                    it.name.toLowerCase(Locale.US).contains(text.toLowerCase(Locale.US))
                }
                putState(it.copy(searchResult = searchResult))
            }
        } else {
            currentState?.let {
                putState(it.copy(searchResult = null))
            }
        }
    }

    /**
     * sortedBy uses plain String order, so uppercase names sort before lowercase ones, e.g. "LG"
     * before "acme".
     */
    private fun getBrands(categoryId: String, deviceId: String) {
        (getBrands.execute(categoryId, deviceId)
                .map { brands ->
                    brands.sortedBy { it.name }
                }
                .subscribeOnIoObserveOnMain()
                .subscribe(this::handleBrands, this::handleError)).addToClearedDisposable()
    }

    private fun handleBrands(brands: List<Brand>) {
        currentState?.let {
            putState(it.copy(loading = false, brands = brands))
        }
    }

    private fun handleError(error: Throwable) {
        postEvent(Event.SomethingWentWrong)
        currentState?.let {
            putState(it.copy(loading = false))
        }
        defaultHandleException(error)
    }
}
