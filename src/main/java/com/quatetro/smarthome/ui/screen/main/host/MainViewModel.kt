/*
 * Fetches the current user once when the view model is created and hands its UID to the imported
 * setAmplitudeUserId helper. The subscription is added to the view model's cleared disposables.
 */
package com.quatetro.smarthome.ui.screen.main.host

import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.user.User
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.common.mvvm.BaseViewModel
import com.quatetro.smarthome.utils.amplitude.setAmplitudeUserId
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class MainViewModel @Inject constructor(getCurrentUserUseCase: GetCurrentUserUseCase) :
    BaseViewModel() {

    init {
        // firstOrError takes only the first emission, and an empty stream arrives as an error.
        getCurrentUserUseCase.execute()
            .firstOrError()
            .subscribeOnIoObserveOnMain()
            .subscribe(::setAmplitudeUserId)
            .addToClearedDisposable()
    }

    private fun setAmplitudeUserId(user: DataWrapper<User>, error: Throwable?) {
        // The UID is passed on only when there is no error and both data and UID are non-null.
        when {
            error != null -> getSimpleTag()
            else -> user.data?.UID?.let(::setAmplitudeUserId)
        }
    }
}
