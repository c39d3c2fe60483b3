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

class FlutterPDPViewModel(
    val useCase: ProductDetailUseCase,
    val storeSelectionUseCase: StoreSelectionUseCase,
    endpoint: ApiEndpoint,
    val apiParams: ApiParams,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseViewModel(useCase), androidx.lifecycle.DefaultLifecycleObserver {

    val viewStateSubject: dt.a_2<ProductDetailState.Detail> = dt.a_2.N()
    val storeDisposables = hs.a_2(0)
    val stockDisposables = hs.a_2(0)
    val reviewDisposables = hs.a_2(0)

    var selectedStore = storeSelectionUseCase.selectedStore()
    val selectedStoreRelay: dt.b_2<Store> = dt.b_2()
    val productCodeRelay: dt.b_2<String> = dt.b_2()
    val progressRelay: dt.b_2<Boolean> = dt.b_2()
    val messageRelay: dt.b_2<String> = dt.b_2()

    override fun onStart(owner: LifecycleOwner) {
        // Runs the use case's initialization each time this lifecycle callback fires, so the use
        // case must tolerate repeated calls.
        useCase.initialize()
    }

    /**
     * All three disposable groups are released before the base class cleanup, so no store, stock
     * or review subscription outlives the view model.
     */
    override fun onCleared() {
        storeDisposables.c()
        stockDisposables.c()
        reviewDisposables.c()
        super.onCleared()
    }
}
