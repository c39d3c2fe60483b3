/*
 * Assembles a new ProductRepositoryImpl on every get call from 24 injected dependencies: a product
 * cache store, a search repository, preference and store-selection storage, fifteen converters, a
 * local taxonomy reader, user and account settings, and an auth state source. The constructor only
 * stores the providers. get resolves every provider, null-checks each result in the same order,
 * writes one debug log line, and then passes all of them by position to the repository
 * constructor. Several converters share one generic type, so only the parameter order keeps them
 * apart.
 */
package app.di2;

import android.content.SharedPreferences;

import app.catalogue.model.ProductListBusinessModel;
import app.material.ProductMaterialBusinessModel;
import app.product.model.CollectionProductBusinessModel;
import app.product.model.NextProductBusinessModel;
import app.product.model.PDPBannerBusinessModel;
import app.product.model.ProductBusinessModel;
import app.product.model.ProductPickupBusinessModel;
import app.product2.ProductCacheStore;
import app.product2.ProductRepositoryImpl;
import app.product2.ProductSearchRepository;
import app.response.Converter;
import app.search2.KeywordSuggestionModel;
import app.search2.ProductListTargetBusinessModel;
import app.search2.TaxonomyBusinessModel;
import app.devices.auth.AuthStateSource;
import app.action.AccountPrefs;
import app.action.UserSettings;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import storeselection.StoreSelectionStorage;
import com.quamenix.data.common.entity.SPAResponseT;
import com.quamenix.data.product.entity.KeywordSuggestionResult;
import com.quamenix.data.product.entity.ProductDetailResult;
import com.quamenix.data.product.entity.ProductRecommendationResult;
import com.quamenix.data.product.entity.ProductResult;
import com.quamenix.data.product.entity.ProductResultSpa;
import com.quamenix.data.product.entity.ProductTaxonomyResult;
import com.quamenix.data.product.entity.TaxonomyParameter;
import com.quamenix.data.product.entity.TaxonomyReaderLocal;
import com.quamenix.data.product.entity.local.PreferencesHolder;
import com.quamenix.data.product.entity.local.ProductCache;
import store.product.StoreListProductBusinessModel;
import timber.log.Timber;

/**
 * Holds providers only and resolves none of them until get, so creating this factory never touches
 * a dependency.
 */
public final class ProductRepositoryFactory implements Factory {
    
	/**
	 * The cache store and the search repository become the first two arguments of the repository.
	 */
	public final javax.inject.Provider<ProductCacheStore> productLocal;
	
    public final javax.inject.Provider<ProductSearchRepository> productRemote;
    
    /**
     * A preferences holder passed third; it is separate from the plain SharedPreferences provider
     * further down, and the repository receives both.
     */
    public final javax.inject.Provider<PreferencesHolder> productIqSharedPrefLocal;
    
    public final javax.inject.Provider<StoreSelectionStorage> storeSelectionLocal;
    
    /**
     * These two converters share ProductCache as their second type and differ only in the business
     * model type, so the compiler can tell them apart if they are swapped.
     */
    public final javax.inject.Provider<Converter<ProductBusinessModel, ProductCache>> productMapper;
    
    public final javax.inject.Provider<Converter<ProductMaterialBusinessModel, ProductCache>> productDetailMapper;
    
    public final javax.inject.Provider<Converter<StoreListProductBusinessModel, ProductResult>> storeListProductMapper;
    
    public final javax.inject.Provider<Converter<TaxonomyBusinessModel, ProductTaxonomyResult>> taxonomyMapper;
    
    /**
     * The second type argument is a kotlin Pair of the taxonomy result and the keyword suggestion
     * result, so this one converter handles both results together.
     */
    public final javax.inject.Provider<Converter<KeywordSuggestionModel, kotlin.Pair<ProductTaxonomyResult, KeywordSuggestionResult>>> keywordSuggestionMapper;
    
    public final javax.inject.Provider<Converter<ProductListTargetBusinessModel, TaxonomyParameter>> productCategoryDataMapper;
    
    public final javax.inject.Provider<Converter<ProductPickupBusinessModel, ProductResultSpa>> pickupMapper;
    
    /**
     * This provider and the next three have the identical generic type
     * Converter<ProductListBusinessModel, ProductItemResult>. The compiler cannot catch a swap
     * among the recommendation, ranking, recently viewed and caldaVel converters; their position
     * in the constructor and in the repository call is the only thing that keeps each in its
     * place.
     */
    public final javax.inject.Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> recommendationMapper;
    
    public final javax.inject.Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> rankingMapper;
    
    public final javax.inject.Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> recentlyViewedMapper;
    
    public final javax.inject.Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> caldaVelMapper;
    
    /**
     * Unlike the four providers above, this one's second type wraps a whole
     * ProductRecommendationResult in SPAResponseT rather than a single item result.
     */
    public final javax.inject.Provider<Converter<ProductListBusinessModel, SPAResponseT<ProductRecommendationResult>>> topSellerMapper;
    
    /**
     * The three detail converters that start here all share SPAResponseT<ProductDetailResult> as
     * their second type but take different business model types, so a mix-up among them fails to
     * compile.
     */
    public final javax.inject.Provider<Converter<PDPBannerBusinessModel, SPAResponseT<ProductDetailResult>>> pdpBannerMapper;
    
    public final javax.inject.Provider<Converter<NextProductBusinessModel, SPAResponseT<ProductDetailResult>>> nextModelMapper;
    
    public final javax.inject.Provider<Converter<CollectionProductBusinessModel, SPAResponseT<ProductDetailResult>>> collectionModelMapper;
    
    public final javax.inject.Provider<TaxonomyReaderLocal> localTaxonomyReader;
    
    /**
     * Raw SharedPreferences, given alongside the UserSettings and AccountPrefs providers that
     * follow; all three reach the repository as separate arguments.
     */
    public final javax.inject.Provider<SharedPreferences> sharedPreferences;
    
    public final javax.inject.Provider<UserSettings> commonPreferences;
    
    public final javax.inject.Provider<AccountPrefs> accountPreferences;
    
    /**
     * The auth state source is the last of the 24 dependencies and the last argument of the
     * repository constructor.
     */
    public final javax.inject.Provider<AuthStateSource> devicesDataManager;
    
    /**
     * Takes the 24 providers in the same order as the fields and as the repository arguments.
     * Nothing is called or checked here, so a null provider is only noticed when get dereferences
     * it and throws a NullPointerException.
     */
    public ProductRepositoryFactory(javax.inject.Provider<ProductCacheStore> productLocalz, javax.inject.Provider<ProductSearchRepository> productRemotez,
    		javax.inject.Provider<PreferencesHolder> productIqSharedPrefLocalz, javax.inject.Provider<StoreSelectionStorage> storeSelectionLocalz,
    		javax.inject.Provider<Converter<ProductBusinessModel, ProductCache>> productMapperz,
    		javax.inject.Provider<Converter<ProductMaterialBusinessModel, ProductCache>> productDetailMapperz,
    		javax.inject.Provider<Converter<StoreListProductBusinessModel, ProductResult>> storeListProductMapperz,
    		javax.inject.Provider<Converter<TaxonomyBusinessModel, ProductTaxonomyResult>> taxonomyMapperz,
    		javax.inject.Provider<Converter<KeywordSuggestionModel, kotlin.Pair<ProductTaxonomyResult, KeywordSuggestionResult>>> keywordSuggestionMapperz,
    		javax.inject.Provider<Converter<ProductListTargetBusinessModel, TaxonomyParameter>> productCategoryDataMapperz,
    		javax.inject.Provider<Converter<ProductPickupBusinessModel, ProductResultSpa>> pickupMapperz,
    		javax.inject.Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> recommendationMapperz,
    		javax.inject.Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> rankingMapperz,
    		javax.inject.Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> recentlyViewedMapperz,
    		javax.inject.Provider<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> caldaVelMapperz,
    		javax.inject.Provider<Converter<ProductListBusinessModel, SPAResponseT<ProductRecommendationResult>>> topSellerMapperProivderz,
    		javax.inject.Provider<Converter<PDPBannerBusinessModel, SPAResponseT<ProductDetailResult>>> pdpBannerMapperz,
    		javax.inject.Provider<Converter<NextProductBusinessModel, SPAResponseT<ProductDetailResult>>> nextModelMapperz,
    		javax.inject.Provider<Converter<CollectionProductBusinessModel, SPAResponseT<ProductDetailResult>>> collectionModelMapperz,
    		javax.inject.Provider<TaxonomyReaderLocal> localTaxonomyReaderz,
    		javax.inject.Provider<SharedPreferences> sharedPreferencesz, javax.inject.Provider<UserSettings> commonPreferencesz,
    		javax.inject.Provider<AccountPrefs> accountPreferencesz, javax.inject.Provider<AuthStateSource> devicesDataManagerz)
    {
         this.productLocal = productLocalz;
         this.productRemote = productRemotez;
         this.productIqSharedPrefLocal = productIqSharedPrefLocalz;
         this.storeSelectionLocal = storeSelectionLocalz;
         this.productMapper = productMapperz;
         this.productDetailMapper = productDetailMapperz;
         this.storeListProductMapper = storeListProductMapperz;
         this.taxonomyMapper = taxonomyMapperz;
         this.keywordSuggestionMapper = keywordSuggestionMapperz;
         this.productCategoryDataMapper = productCategoryDataMapperz;
         this.pickupMapper = pickupMapperz;
         this.recommendationMapper = recommendationMapperz;
         this.rankingMapper = rankingMapperz;
         this.recentlyViewedMapper = recentlyViewedMapperz;
         this.caldaVelMapper = caldaVelMapperz;
         // Stores the top seller provider; its parameter name breaks the pattern of the others,
         // but it maps to the topSellerMapper field like its neighbours.
         this.topSellerMapper = topSellerMapperProivderz;
         this.pdpBannerMapper = pdpBannerMapperz;
         this.nextModelMapper = nextModelMapperz;
         this.collectionModelMapper = collectionModelMapperz;
         this.localTaxonomyReader = localTaxonomyReaderz;
         this.sharedPreferences = sharedPreferencesz;
         this.commonPreferences = commonPreferencesz;
         this.accountPreferences = accountPreferencesz;
         this.devicesDataManager = devicesDataManagerz;
    }
    
    @Override
    public final Object get() {
        // All 24 providers are resolved before any check runs. Every get call therefore happens,
        // together with any work it does, even when an earlier provider has already returned null.
        ProductCacheStore productLocal = this.productLocal.get();
        ProductSearchRepository productRemote = this.productRemote.get();
        PreferencesHolder productIqSharedPrefLocal = this.productIqSharedPrefLocal.get();
        StoreSelectionStorage storeSelectionLocal = this.storeSelectionLocal.get();
        Converter<ProductBusinessModel, ProductCache> productMapper = this.productMapper.get();
        Converter<ProductMaterialBusinessModel, ProductCache> productDetailMapper = this.productDetailMapper.get();
        Converter<StoreListProductBusinessModel, ProductResult> storeListProductMapper = this.storeListProductMapper.get();
        Converter<TaxonomyBusinessModel, ProductTaxonomyResult> taxonomyMapper = this.taxonomyMapper.get();
        Converter<KeywordSuggestionModel, kotlin.Pair<ProductTaxonomyResult, KeywordSuggestionResult>> keywordSuggestionMapper = this.keywordSuggestionMapper.get();
        Converter<ProductListTargetBusinessModel, TaxonomyParameter> productCategoryDataMapper = this.productCategoryDataMapper.get();
        Converter<ProductPickupBusinessModel, ProductResultSpa> pickupMapper = this.pickupMapper.get();
        Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult> recommendationMapper = this.recommendationMapper.get();
        Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult> rankingMapper = this.rankingMapper.get();
        Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult> recentlyViewedMapper = this.recentlyViewedMapper.get();
        Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult> caldaVelMapper = this.caldaVelMapper.get();
        Converter<ProductListBusinessModel, SPAResponseT<ProductRecommendationResult>> topSellerMapper = this.topSellerMapper.get();
        Converter<PDPBannerBusinessModel, SPAResponseT<ProductDetailResult>> pdpBannerMapper = this.pdpBannerMapper.get();
        Converter<NextProductBusinessModel, SPAResponseT<ProductDetailResult>> nextModelMapper = this.nextModelMapper.get();
        Converter<CollectionProductBusinessModel, SPAResponseT<ProductDetailResult>> collectionModelMapper = this.collectionModelMapper.get();
        TaxonomyReaderLocal localTaxonomyReader = this.localTaxonomyReader.get();
        SharedPreferences sharedPreferences = this.sharedPreferences.get();
        UserSettings commonPreferences = this.commonPreferences.get();
        AccountPrefs accountPreferences = this.accountPreferences.get();
        AuthStateSource devicesDataManager = this.devicesDataManager.get();
        // Each check throws on null and names the parameter. The checks run in field order and the
        // first null stops the rest, so a failure reports one dependency even if several are
        // missing.
        Intrinsics.checkNotNullParameter(productLocal, "productLocal");
        Intrinsics.checkNotNullParameter(productRemote, "productRemote");
        Intrinsics.checkNotNullParameter(productIqSharedPrefLocal, "productIqSharedPrefLocal");
        Intrinsics.checkNotNullParameter(storeSelectionLocal, "storeSelectionLocal");
        Intrinsics.checkNotNullParameter(productMapper, "productMapper");
        Intrinsics.checkNotNullParameter(productDetailMapper, "productDetailMapper");
        Intrinsics.checkNotNullParameter(storeListProductMapper, "storeListProductMapper");
        Intrinsics.checkNotNullParameter(taxonomyMapper, "taxonomyMapper");
        Intrinsics.checkNotNullParameter(keywordSuggestionMapper, "keywordSuggestionMapper");
        Intrinsics.checkNotNullParameter(productCategoryDataMapper, "productCategoryDataMapper");
        Intrinsics.checkNotNullParameter(pickupMapper, "pickupMapper");
        Intrinsics.checkNotNullParameter(recommendationMapper, "recommendationMapper");
        Intrinsics.checkNotNullParameter(rankingMapper, "rankingMapper");
        Intrinsics.checkNotNullParameter(recentlyViewedMapper, "recentlyViewedMapper");
        Intrinsics.checkNotNullParameter(caldaVelMapper, "caldaVelMapper");
        Intrinsics.checkNotNullParameter(topSellerMapper, "topSellerMapper");
        Intrinsics.checkNotNullParameter(pdpBannerMapper, "pdpBannerMapper");
        Intrinsics.checkNotNullParameter(nextModelMapper, "nextModelMapper");
        Intrinsics.checkNotNullParameter(collectionModelMapper, "collectionModelMapper");
        Intrinsics.checkNotNullParameter(localTaxonomyReader, "localTaxonomyReader");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(commonPreferences, "commonPreferences");
        Intrinsics.checkNotNullParameter(accountPreferences, "accountPreferences");
        Intrinsics.checkNotNullParameter(devicesDataManager, "devicesDataManager");
        // This line is reached only after all 24 checks pass, so a debug log that contains it
        // shows the dependencies were present up to the constructor call.
        Timber.d("Initialized V2 PDM");
        // Arguments go in field order. The diamond lets the type arguments of
        // ProductRepositoryImpl be inferred, and because Factory is used raw, get returns Object
        // and callers must cast the result.
        return new ProductRepositoryImpl<>(productLocal, productRemote, productIqSharedPrefLocal, storeSelectionLocal,
        		productMapper, productDetailMapper, storeListProductMapper, taxonomyMapper,
        		keywordSuggestionMapper, productCategoryDataMapper, pickupMapper, recommendationMapper,
        		rankingMapper, recentlyViewedMapper, caldaVelMapper, topSellerMapper,
        		pdpBannerMapper, nextModelMapper, collectionModelMapper, localTaxonomyReader,
        		sharedPreferences, commonPreferences, accountPreferences, devicesDataManager);
     }
}
