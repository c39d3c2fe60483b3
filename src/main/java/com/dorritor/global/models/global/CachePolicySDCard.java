package com.dorritor.global.models.global;

import com.dorritor.global.models.CachePolicy;
import com.dorritor.global.models.ModelManager;

import java.io.File;

/**
 * Specify where to save cache files.
 * 
 *
 */
public class CachePolicySDCard implements CachePolicy {
    
    /**
     * Specify where to save cache files.
     * 
     *
     */
    public CachePolicySDCard() {
    }

    /**
     * {@inheritDoc}
     * @return cache directory on the SD card.
     */
    public File getCacheDir() {
        // getExternalCacheDir returns null when external storage is not mounted, so callers must
        // handle a null directory.
        return ModelManager.getInstance().getApplicationContext().getExternalCacheDir();       
    }
    
}
