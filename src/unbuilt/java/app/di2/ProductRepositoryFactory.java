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
import store.product.StoreListProduct;

/**
 * Assembles a ProductRepositoryImpl from twenty-four providers; constructor, field and argument
 * order must stay aligned.
 */
public final class ProductRepositoryFactory implements vo.b_2 {
    
	public final es.a_2<ProductCacheStore> productLocal;
	
    public final es.a_2<ProductSearchRepository> productRemote;
    
    public final es.a_2<PreferencesHolder> productIqSharedPrefLocal;
    
    public final es.a_2<StoreSelectionStorage> storeSelectionLocal;
    
    /**
     * Several mappers share identical generic types, so the compiler cannot detect swapped
     * arguments among them.
     */
    public final es.a_2<Converter<ProductBusinessModel, ProductCache>> productMapper;
    
    public final es.a_2<Converter<ProductMaterialBusinessModel, ProductCache>> productDetailMapper;
    
    public final es.a_2<Converter<StoreListProduct, ProductResult>> storeListProductMapper;
    
    public final es.a_2<Converter<TaxonomyBusinessModel, ProductTaxonomyResult>> taxonomyMapper;
    
    public final es.a_2<Converter<KeywordSuggestionModel, gs.h<ProductTaxonomyResult, KeywordSuggestionResult>>> keywordSuggestionMapper;
    
    public final es.a_2<Converter<ProductListTargetBusinessModel, TaxonomyParameter>> productCategoryDataMapper;
    
    public final es.a_2<Converter<ProductPickupBusinessModel, ProductResultSpa>> pickupMapper;
    
    /**
     * Recommendation, ranking, recently viewed and frequently bought mappers all have this same
     * type and must be kept in this order.
     */
    public final es.a_2<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> recommendationMapper;
    
    public final es.a_2<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> rankingMapper;
    
    public final es.a_2<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> recentlyViewedMapper;
    
    public final es.a_2<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> caldaVelMapper;
    
    public final es.a_2<Converter<ProductListBusinessModel, SPAResponseT<ProductRecommendationResult>>> topSellerMapper;
    
    public final es.a_2<Converter<PDPBannerBusinessModel, SPAResponseT<ProductDetailResult>>> pdpBannerMapper;
    
    public final es.a_2<Converter<NextProductBusinessModel, SPAResponseT<ProductDetailResult>>> nextModelMapper;
    
    public final es.a_2<Converter<CollectionProductBusinessModel, SPAResponseT<ProductDetailResult>>> collectionModelMapper;
    
    public final es.a_2<TaxonomyReaderLocal> localTaxonomyReader;
    
    public final es.a_2<SharedPreferences> sharedPreferences;
    
    public final es.a_2<UserSettings> commonPreferences;
    
    public final es.a_2<AccountPrefs> accountPreferences;
    
    public final es.a_2<AuthStateSource> devicesDataManager;
    
    /**
     * Parameter order matches field order and the constructor call in get(); reorder all three
     * together or the wrong converters are wired.
     */
    public ProductRepositoryFactory(es.a_2<ProductCacheStore> productLocalz, es.a_2<ProductSearchRepository> productRemotez,
    		es.a_2<PreferencesHolder> productIqSharedPrefLocalz, es.a_2<StoreSelectionStorage> storeSelectionLocalz,
    		es.a_2<Converter<ProductBusinessModel, ProductCache>> productMapperz,
    		es.a_2<Converter<ProductMaterialBusinessModel, ProductCache>> productDetailMapperz,
    		es.a_2<Converter<StoreListProduct, ProductResult>> storeListProductMapperz,
    		es.a_2<Converter<TaxonomyBusinessModel, ProductTaxonomyResult>> taxonomyMapperz,
    		es.a_2<Converter<KeywordSuggestionModel, gs.h<ProductTaxonomyResult, KeywordSuggestionResult>>> keywordSuggestionMapperz,
    		es.a_2<Converter<ProductListTargetBusinessModel, TaxonomyParameter>> productCategoryDataMapperz,
    		es.a_2<Converter<ProductPickupBusinessModel, ProductResultSpa>> pickupMapperz,
    		es.a_2<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> recommendationMapperz,
    		es.a_2<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> rankingMapperz,
    		es.a_2<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> recentlyViewedMapperz,
    		es.a_2<Converter<ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> caldaVelMapperz,
    		es.a_2<Converter<ProductListBusinessModel, SPAResponseT<ProductRecommendationResult>>> topSellerMapperProivderz,
    		es.a_2<Converter<PDPBannerBusinessModel, SPAResponseT<ProductDetailResult>>> pdpBannerMapperz,
    		es.a_2<Converter<NextProductBusinessModel, SPAResponseT<ProductDetailResult>>> nextModelMapperz,
    		es.a_2<Converter<CollectionProductBusinessModel, SPAResponseT<ProductDetailResult>>> collectionModelMapperz,
    		es.a_2<TaxonomyReaderLocal> localTaxonomyReaderz,
    		es.a_2<SharedPreferences> sharedPreferencesz, es.a_2<UserSettings> commonPreferencesz,
    		es.a_2<AccountPrefs> accountPreferencesz, es.a_2<AuthStateSource> devicesDataManagerz)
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
         // The topSeller parameter's name differs in spelling from the field but binds the same
         // value.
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
        ProductCacheStore productLocal = this.productLocal.get();
        ProductSearchRepository productRemote = this.productRemote.get();
        PreferencesHolder productIqSharedPrefLocal = this.productIqSharedPrefLocal.get();
        StoreSelectionStorage storeSelectionLocal = this.storeSelectionLocal.get();
        Converter<ProductBusinessModel, ProductCache> productMapper = this.productMapper.get();
        Converter<ProductMaterialBusinessModel, ProductCache> productDetailMapper = this.productDetailMapper.get();
        Converter<StoreListProduct, ProductResult> storeListProductMapper = this.storeListProductMapper.get();
        Converter<TaxonomyBusinessModel, ProductTaxonomyResult> taxonomyMapper = this.taxonomyMapper.get();
        Converter<KeywordSuggestionModel, gs.h<ProductTaxonomyResult, KeywordSuggestionResult>> keywordSuggestionMapper = this.keywordSuggestionMapper.get();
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
        // Null checks come after all providers are resolved, so a failing provider still triggers
        // every earlier get().
        ts.i_2.f(productLocal, "productLocal");
        ts.i_2.f(productRemote, "productRemote");
        ts.i_2.f(productIqSharedPrefLocal, "productIqSharedPrefLocal");
        ts.i_2.f(storeSelectionLocal, "storeSelectionLocal");
        ts.i_2.f(productMapper, "productMapper");
        ts.i_2.f(productDetailMapper, "productDetailMapper");
        ts.i_2.f(storeListProductMapper, "storeListProductMapper");
        ts.i_2.f(taxonomyMapper, "taxonomyMapper");
        ts.i_2.f(keywordSuggestionMapper, "keywordSuggestionMapper");
        ts.i_2.f(productCategoryDataMapper, "productCategoryDataMapper");
        ts.i_2.f(pickupMapper, "pickupMapper");
        ts.i_2.f(recommendationMapper, "recommendationMapper");
        ts.i_2.f(rankingMapper, "rankingMapper");
        ts.i_2.f(recentlyViewedMapper, "recentlyViewedMapper");
        ts.i_2.f(caldaVelMapper, "caldaVelMapper");
        ts.i_2.f(topSellerMapper, "topSellerMapper");
        ts.i_2.f(pdpBannerMapper, "pdpBannerMapper");
        ts.i_2.f(nextModelMapper, "nextModelMapper");
        ts.i_2.f(collectionModelMapper, "collectionModelMapper");
        ts.i_2.f(localTaxonomyReader, "localTaxonomyReader");
        ts.i_2.f(sharedPreferences, "sharedPreferences");
        ts.i_2.f(commonPreferences, "commonPreferences");
        ts.i_2.f(accountPreferences, "accountPreferences");
        ts.i_2.f(devicesDataManager, "devicesDataManager");
        // A log line is written each time a repository is built, only after every check passed.
        pw.a_2.a.b("Initialized V2 PDM");
        // Argument order matches the field order declared above, including the four same-typed
        // list mappers.
        return new ProductRepositoryImpl<>(productLocal, productRemote, productIqSharedPrefLocal, storeSelectionLocal,
        		productMapper, productDetailMapper, storeListProductMapper, taxonomyMapper,
        		keywordSuggestionMapper, productCategoryDataMapper, pickupMapper, recommendationMapper,
        		rankingMapper, recentlyViewedMapper, caldaVelMapper, topSellerMapper,
        		pdpBannerMapper, nextModelMapper, collectionModelMapper, localTaxonomyReader,
        		sharedPreferences, commonPreferences, accountPreferences, devicesDataManager);
     }
}
