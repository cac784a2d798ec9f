/*
 * Subscribes two UPDATE_LOCAL refreshes to one interactor whose remote call blocks on a latch. The
 * latch opens inside the second subscriber's onSubscribe, and that subscriber requests items only
 * after the first one has its answer. The test passes only if that late subscriber still receives
 * an item within five seconds.
 */
package com.quatetro.data.datasource.datainteractor

import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.common.DataWrapper
import io.reactivex.Flowable
import io.reactivex.FlowableSubscriber
import io.reactivex.Single
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.reactivestreams.Subscription
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The refresh (FetchPolicy.UPDATE_LOCAL) that RefreshLocationsUseCase waits on after each room,
 * location and device change: it must get an answer even when it joins a request that is just
 * ending, or the change (a room deleted after a rename) never completes.
 */
class DataInteractorTest {

    @Test
    fun aRefreshJoiningARequestAsItEndsStillGetsAnAnswer() {
        // Counts remote calls; the count is also the value each call returns.
        val requests = AtomicInteger()
        val release = CountDownLatch(1)
        // Local data never emits and saving does nothing, so every answer must come from the
        // remote call, which blocks until release opens.
        val interactor = DataInteractorBuilder<Int>()
            .getFromRemote { Single.fromCallable { release.await(); requests.incrementAndGet() } }
            .getFromLocal { Flowable.never() }
            .saveToLocal { }
            .build()
        val earlier = LinkedBlockingQueue<DataWrapper<Int>>()
        // The first refresh subscribes first, so its remote call sits waiting on the latch.
        interactor.provideData(FetchPolicy.UPDATE_LOCAL).subscribe { earlier.put(it) }

        val answers = LinkedBlockingQueue<DataWrapper<Int>>()
        interactor.provideData(FetchPolicy.UPDATE_LOCAL).subscribe(object : FlowableSubscriber<DataWrapper<Int>> {
            override fun onSubscribe(subscription: Subscription) {
                // The running request answers while this refresh is being subscribed.
                release.countDown()
                // Waits until the first subscriber has its answer, so the request has ended before
                // this subscriber asks for anything.
                assertNotNull(earlier.poll(5, TimeUnit.SECONDS))
                // Demand is requested only after the request has finished, which is the exact
                // moment the test targets.
                subscription.request(Long.MAX_VALUE)
            }

            override fun onNext(answer: DataWrapper<Int>) = answers.put(answer)
            override fun onError(error: Throwable) = throw error
            override fun onComplete() = Unit
        })

        // A null here means the second refresh received nothing within five seconds.
        assertNotNull(answers.poll(5, TimeUnit.SECONDS))
    }
}
