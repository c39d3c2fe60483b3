/*
 * Keeps the reactive state of a product detail screen: a replayed detail state, relays for the
 * selected store, product code, progress and messages, and three disposable groups for store,
 * stock and review subscriptions. When a lifecycle start reaches this observer, the use case is
 * initialized. When the view model is cleared, every group is emptied before the base cleanup
 * runs.
 */
package com.dorritor.ja.catalogue.screen.product

import androidx.lifecycle.LifecycleOwner

import c7.ApiEndpoint

import gk.ProductDetailState


import kn.StoreSelectionUseCase

import n7.ApiParams

import com.quamenix.data.store.entity.Store
import om.ProductDetailUseCase

import sk.BaseViewModel
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable

class FlutterPDPViewModel(
    val useCase: ProductDetailUseCase,
    val storeSelectionUseCase: StoreSelectionUseCase,
    endpoint: ApiEndpoint,
    val apiParams: ApiParams,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseViewModel(useCase), androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * Replays the latest detail state, so a subscriber that attaches late still gets the current
     * screen.
     */
    val viewStateSubject: BehaviorSubject<ProductDetailState.Detail> = BehaviorSubject.create()
    val storeDisposables = CompositeDisposable()
    val stockDisposables = CompositeDisposable()
    val reviewDisposables = CompositeDisposable()

    /**
     * Read once at construction and not refreshed by anything in this class.
     */
    var selectedStore = storeSelectionUseCase.selectedStore()
    val selectedStoreRelay: PublishSubject<Store> = PublishSubject.create()
    val productCodeRelay: PublishSubject<String> = PublishSubject.create()
    val progressRelay: PublishSubject<Boolean> = PublishSubject.create()
    val messageRelay: PublishSubject<String> = PublishSubject.create()

    override fun onStart(owner: LifecycleOwner) {
        useCase.initialize()
    }

    override fun onCleared() {
        // Clearing disposes the active subscriptions but leaves each container usable, so these
        // groups can take new subscriptions afterwards.
        storeDisposables.clear()
        stockDisposables.clear()
        reviewDisposables.clear()
        super.onCleared()
    }
}
