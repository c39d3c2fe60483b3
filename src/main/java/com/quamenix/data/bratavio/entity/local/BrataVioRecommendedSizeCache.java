/*
 * ObjectBox entity that pairs a product id with its recommended size.
 */
package com.quamenix.data.bratavio.entity.local;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One recommended size kept for a product. e and f set the product id and the size; an id of 0
 * marks an entry not stored yet.
 */
@Entity
public class BrataVioRecommendedSizeCache {

    /**
     * ObjectBox treats an id of 0 as a new object and assigns an id when it is put.
     */
    @Id
    private long id;
    private String productId;
    private String recommendedSize;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returns the same field as getProductId.
     */
    public String productId() {
        return productId;
    }

    public String getRecommendedSize() {
        return recommendedSize;
    }

    /**
     * e and f overwrite their field with any value, null included, and nothing checks it.
     */
    public void e(String productId) {
        this.productId = productId;
    }

    public void f(String recommendedSize) {
        this.recommendedSize = recommendedSize;
    }
}
