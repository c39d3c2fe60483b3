// Stands in for the GeneratedAppGlideModuleImpl that Glide's annotation processor writes: Glide loads it by name, it
// hands on to the app's GlideModule and makes Glide.with return the app's GlideRequests.
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.dorritor.ja.catalogue.ext.GlideModule;
import com.dorritor.ja.catalogue.ext.GlideRequests;
import java.util.Collections;
import java.util.Set;

/**
 * Each hook passes straight through, so changing Glide's options or components means changing
 * GlideModule, not this class.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One module instance serves all delegated hooks, so any state it keeps is shared between
     * applying options and registering components.
     */
    private final GlideModule appGlideModule = new GlideModule();

    /**
     * Glide builds this class reflectively through a Context constructor, so the signature must
     * stay; the context itself is not used.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Modules declared in the manifest are parsed only if the app module asks for it.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // Empty: no library module is excluded from registration.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fills build(glide, lifecycle, treeNode, context), so
        // GlideRequests must keep a constructor with those parameters.
        return GlideRequests::new;
    }
}
