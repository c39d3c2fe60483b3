/*
 * Implements a Dagger Factory that turns one injected Provider into a concrete binding picked by
 * an integer id. get() delegates to binding(), whose when maps ids 0 to 28 to private builders and
 * sends every other id to endpoint(). Some builders cast provider.get() to the one type they need
 * and wrap it in a new object, some read a value off the Application, and ids 9 to 21 fetch the
 * value through DoubleCheck.lazy and cast it. Apart from its two fields the factory keeps no
 * state, so each get() calls the provider again; only appUpdateManager() reuses a static
 * component.
 */
package com.quamenix.data.product.entity.local

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import app.account2.LinkageContract
import app.bank.registration.BankSearchViewModel
import basket.BasketDataManager
import app.action2.PathSource
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import deleteaccount.DeleteAccountAction
import app.devices.auth.DevicesRepository
import app.models.OkDialogModel
import api.config.Endpoint
import app.product3.FavoriteDataManager
import java.io.File
import javax.inject.Provider
import app.mapping.MappingSupplier
import app.message.local.MessageDeviceGateway
import onboarding.OnboardingViewModel
import payment.PaymentOptionViewModel
import payment3.PaymentDataManager
import payment3.SessionHolder
import payment3.TokenApiClient
import app.action.AccountPrefs
import app.action.AppSessionStateImpl
import app.action.RegionStore
import app.action.SettingsStore
import app.action.UserSettings
import app.product2.ProductDataSource
import app.response.SchedulerProvider
import app.review3.ReviewSource
import app.response.RequestContext
import app.productsearch.viewmodel.ProductSearchApi
import app.settings.BrandCode
import app.settings.ContextHolder
import app.settings.CountryCode
import app.settings.NetworkMonitor
import app.state.ScreenState
import app.store.StoreRemoteSource
import uri.ContentApi
import uri.UriFetchServiceImpl

class DependencyFactory<T> (
   provider: Provider<Any>,
  id: Int
) : Factory<T> {
   /**
    * Source of every binding's input; the value it yields must match the type that the builder for
    * factoryId casts to, or that cast throws ClassCastException.
    */
   @JvmField val provider: Provider<Any> = provider
   /**
    * Selects the builder in binding(); it is fixed at construction, so one instance always yields
    * the same kind of binding.
    */
   @JvmField val factoryId: Int = id

   /** The binding for factoryId, typed as the provider field it is assigned to. */
   @Suppress("UNCHECKED_CAST")
   override fun get(): T = binding() as T

   private fun binding(): Any {
      // Ids 0 to 28 each map to one builder, with 9 and 10 both going to getAccountDataManager();
      // any other id, negative ones included, falls through to endpoint(). For example, factoryId
      // 27 returns the Application's cacheDir.
      return when (factoryId) {
         0 -> preferencesHolder()
         1 -> sessionHolder()
         2 -> okDialogModel()
         3 -> paymentOptionViewModel()
         4 -> onboardingViewModel()
         5 -> bankSearchViewModel()
         6 -> appUpdateManager()
         7 -> networkMonitor()
         8 -> contextHolder()
         9 -> getAccountDataManager()
         10 -> getAccountDataManager()
         11 -> basketDataManager()
         12 -> pathSource()
         13 -> favoriteDataManager()
         14 -> deleteAccountAction()
         15 -> productDataSource()
         16 -> reviewDataManager()
         17 -> productSearchApi()
         18 -> devicesRepository()
         19 -> mappingSupplier()
         20 -> messageDeviceGateway()
         21 -> storeRemoteSource()
         22 -> appSessionState()
         23 -> uriFetchServiceImpl()
         24 -> settingsStore()
         25 -> schedulerProvider()
         26 -> regionRepository()
         27 -> cacheDir()
         28 -> connectivityManager()
         else -> endpoint()
      }
   }

   private fun endpoint(): Endpoint {
      // The provider must yield a RegionStore here; it is handed to whichever Endpoint subtype is
      // built.
      val ps: RegionStore = provider.get() as RegionStore
      // The state is fixed, so only the first branch is ever taken
      val state: ScreenState = ScreenState.ContentState
      // Every branch passes the same three arguments (default brand code, region store, default
      // country code); only the Endpoint subtype differs.
      return when {
         state == ScreenState.ContentState -> {
            Endpoint.ProductionEnvironment(BrandCode.DEFAULT.code,
               ps,
               CountryCode.DEFAULT.code)
         }
         state == ScreenState.LoadingState -> {
            Endpoint.StagingEnvironment(BrandCode.DEFAULT.code,
               ps,
               CountryCode.DEFAULT.code)
         }
         state == ScreenState.Empty -> {
            Endpoint.CanaryEnvironment(BrandCode.DEFAULT.code,
               ps,
               CountryCode.DEFAULT.code)
         }
         state == ScreenState.ErrorState -> {
            Endpoint.RegionalCanaryEnvironment(BrandCode.DEFAULT.code,
               ps,
               CountryCode.DEFAULT.code)
         }
         else -> {
            Endpoint.LocalEnvironment(BrandCode.DEFAULT.code,
               ps,
               CountryCode.DEFAULT.code)
         }
      }
   }

   private fun preferencesHolder(): PreferencesHolder {
      return PreferencesHolder(provider.get() as SharedPreferences)
   }

   private fun sessionHolder(): SessionHolder {
      return SessionHolder(provider.get() as TokenApiClient)
   }

   /**
    * Ids 2 to 5 all expect a PaymentDataManager from the provider and differ only in the type
    * built around it.
    */
   private fun okDialogModel(): OkDialogModel {
      return OkDialogModel(provider.get() as PaymentDataManager)
   }

   private fun paymentOptionViewModel(): PaymentOptionViewModel {
      return PaymentOptionViewModel(provider.get() as PaymentDataManager)
   }

   private fun onboardingViewModel(): OnboardingViewModel {
      return OnboardingViewModel(provider.get() as PaymentDataManager)
   }

   private fun bankSearchViewModel(): BankSearchViewModel {
      return BankSearchViewModel(provider.get() as PaymentDataManager)
   }

   private fun appUpdateManager(): me.b_2 {
      // The provider must yield the Application itself; it is used only while the cached component
      // is still null.
      val context: Context = provider.get() as Application
      // The shared component is created once and cached in a static field
      val component: j5.d_2 = synchronized(me.d_2::class.java) {
         if (me.d_2.a_5 == null) {
            val builder = i.r_2(22, 0)
            // Falls back to the given context when applicationContext is null.
            val applicationContext: Context = context.applicationContext ?: context
            val module = me.i_2(applicationContext, 0)
            builder.b = module
            me.d_2.a_5 = j5.d_2(module)
         }
         me.d_2.a_5
      }
      // The result is read from component.g on every call and cast twice; a component of another
      // shape throws ClassCastException here.
      return (component.g as se.h0_2).zza() as me.b_2
   }

   private fun networkMonitor(): NetworkMonitor {
      return NetworkMonitor(provider.get() as Application)
   }

   private fun contextHolder(): ContextHolder {
      return ContextHolder((provider.get() as Application).applicationContext)
   }

   fun getAccountDataManager(): LinkageContract<*, *> {
      // DoubleCheck.lazy wraps provider in a Lazy whose get() asks the provider for the value; the
      // result is cast to LinkageContract with its type arguments unchecked.
      return DoubleCheck.lazy(provider).get() as LinkageContract<*, *>
   }

   /**
    * Ids 11 to 21 follow the same pattern, each casting the value to a different type.
    */
   private fun basketDataManager(): BasketDataManager<*> {
      return DoubleCheck.lazy(provider).get() as BasketDataManager<*>
   }

   private fun pathSource(): PathSource<*> {
      return DoubleCheck.lazy(provider).get() as PathSource<*>
   }

   private fun favoriteDataManager(): FavoriteDataManager<*, *> {
      return DoubleCheck.lazy(provider).get() as FavoriteDataManager<*, *>
   }

   private fun deleteAccountAction(): DeleteAccountAction {
      return DoubleCheck.lazy(provider).get() as DeleteAccountAction
   }

   private fun productDataSource(): ProductDataSource<*, *, *, *, *, *, *, *, *, *, *> {
      return DoubleCheck.lazy(provider).get() as ProductDataSource<*, *, *, *, *, *, *, *, *, *, *>
   }

   private fun reviewDataManager(): ReviewSource<*, *> {
      return DoubleCheck.lazy(provider).get() as ReviewSource<*, *>
   }

   private fun productSearchApi(): ProductSearchApi<*, *, *, *> {
      return DoubleCheck.lazy(provider).get() as ProductSearchApi<*, *, *, *>
   }

   private fun devicesRepository(): DevicesRepository {
      return DoubleCheck.lazy(provider).get() as DevicesRepository
   }

   private fun mappingSupplier(): MappingSupplier {
      return DoubleCheck.lazy(provider).get() as MappingSupplier
   }

   private fun messageDeviceGateway(): MessageDeviceGateway {
      return DoubleCheck.lazy(provider).get() as MessageDeviceGateway
   }

   private fun storeRemoteSource(): StoreRemoteSource {
      return DoubleCheck.lazy(provider).get() as StoreRemoteSource
   }

   private fun appSessionState(): AppSessionStateImpl {
      // Ids 22 to 26 each cast the provider's value to one input type and construct a new wrapper
      // around it on every call.
      return AppSessionStateImpl(provider.get() as AccountPrefs)
   }

   private fun uriFetchServiceImpl(): UriFetchServiceImpl {
      return UriFetchServiceImpl(provider.get() as ContentApi)
   }

   private fun settingsStore(): SettingsStore {
      return SettingsStore(provider.get() as UserSettings)
   }

   private fun schedulerProvider(): SchedulerProvider {
      return SchedulerProvider(provider.get() as Gson)
   }

   private fun regionRepository(): RequestContext {
      // Same brand as endpoint(); while no region is chosen the context falls back to CountryCode.DEFAULT,
      // the default that endpoint() passes too.
      val regionStore = provider.get() as RegionStore
      // Unlike endpoint(), only the brand code and the region store are passed here.
      return RequestContext(BrandCode.DEFAULT.code,
         regionStore)
   }

   private fun cacheDir(): File {
      // Reads the cache directory straight from the Application, so for this id the provider must
      // yield the Application.
      return (provider.get() as Application).cacheDir
   }

   private fun connectivityManager(): ConnectivityManager {
      // getSystemService can return null; the cast to a non-null ConnectivityManager then throws
      // instead of returning null.
      return (provider.get() as Application).getSystemService(Context.CONNECTIVITY_SERVICE)
         as ConnectivityManager
   }
}
