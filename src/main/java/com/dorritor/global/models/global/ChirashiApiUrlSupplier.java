package com.dorritor.global.models.global;

/**
 * Provide the URL of the Chirashi API.
 * 
 *
 */
public interface ChirashiApiUrlSupplier {
    
    /**
     * Get the URL of the Chirashi API.
     * @return URL of the Chirashi API.
     */
    public String getChirashiApiUrl();
}
