/*
 * Model for the store database. Searches run in native code on the database file path and reply
 * through a Handler given by the caller, using Message objects tagged with the WHAT_ codes.
 * asyncDownloadStoreMaster fetches the store master from the URL supplier given at construction
 * and notifies observers when the native download finishes. The busy flag stops a new download
 * from starting while one is marked as running. result_ is set only by the cache callback, which
 * posts to the model's handler, clears busy and notifies observers with msg_item; getResult
 * returns it.
 */
package com.dorritor.global.modules.store_locator;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dorritor.global.R;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.gen.JniHelper;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.StoreMasterUrlSupplier;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class StoreLocatorModel extends ModelBase
{
    /**
     * Passed to native code as its ordinal, so reordering the constants changes the value the
     * native search receives.
     */
    public enum UsageType
    {
        STORE_DETAIL_SCHEMA_PARAM,
        MY_STORE_CAMPAIGN,
    }

    private interface LoadFromCacheCallback
    {
        void setResult(final Object result);
    }

    /**
     * Values native code puts in Message.what on its replies, so one Handler can tell the kinds of
     * search apart.
     */
    public final static int WHAT_SEARCH_NEAR_STORE = 1;
    public final static int WHAT_SEARCH = 2;
    public final static int WHAT_SEARCH_WITH_STORE_ID = 3;

    /**
     * Static, so one helper instance is shared by every model and passed to each native search.
     */
    private final static JniHelper jniHelper_ = new JniHelper();
    private final File databasePath_;
    private List<StoreMasterItem> result_;
    private WeakReference<Handler> searchNearStoresHandler_ = null;
    private StoreMasterUrlSupplier storeMasterUrlSupplier_;

    /**
     * Posts to the model's handler before touching result_ and the observers. Whatever thread
     * calls setResult, the result is stored and observers get a msg_item Message on that handler's
     * thread.
     */
    private final LoadFromCacheCallback callback_ = new LoadFromCacheCallback()
    {
        @Override
        public void setResult(final Object result)
        {
            getHandler().post(new Runnable() {
                @SuppressWarnings("unchecked")
				@Override
                public void run() {
                    result_ = ((List) result);
                    setBusy(false);
                    setChanged();
                    notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
                }
            });
        }
    };

    public StoreLocatorModel(final File databasePath, final StoreMasterUrlSupplier storeMasterUrlSupplier)
    {
        // Both arguments are required. A null argument fails here instead of at the first search
        // or download.
        if (databasePath == null) {
            throw new NullPointerException("databasePath is null");
        }
        if (storeMasterUrlSupplier == null) {
            throw new NullPointerException("storeMasterUrlSupplier is null");
        }
        databasePath_ = databasePath;
        storeMasterUrlSupplier_ = storeMasterUrlSupplier;
    }

    /* search */

    @SuppressWarnings("unchecked")
    public void searchNearStores(final float latitude, final float longitude, final Handler handler)
    {
        // The handler is also kept through a weak reference, so getSearchNearStoresHandler returns
        // null once the handler is garbage collected. The native call receives a storeCount of 10.
        setSearchNearStoresHandler(handler);
        nativeSearchNearStores(databasePath_.getAbsolutePath(), latitude, longitude, 10, Message.class, WHAT_SEARCH_NEAR_STORE, jniHelper_, handler);
    }

    @SuppressWarnings("unchecked")
    public void searchWithGlobalStoreId(final long globalStoreId, final Handler handler, final UsageType usageType)
    {
        // Unlike searchNearStores, this does not store the handler. usageType is passed as its
        // ordinal.
        nativeSearchWithGlobalStoreId(databasePath_.getAbsolutePath(), globalStoreId, Message.class, WHAT_SEARCH_WITH_STORE_ID, usageType.ordinal(), jniHelper_, handler);
    }

    /* cache */

    public void loadFromCache()
    {

    }

    /* download */

    public void asyncDownloadStoreMaster()
    {
        final String storeMasterUrl = storeMasterUrlSupplier_.getStoreMasterUrl();
        // When the supplier has no URL or the model is busy, nothing starts and no observer is
        // notified.
        if ((storeMasterUrl != null) && !isBusy()) {
            setBusy(true);
            try {
                final URL url = new URL(storeMasterUrl);
                final String host = url.getHost();
                int port = url.getPort();
                // URL.getPort returns -1 when the URL names no port, so 80 is used. For example, a
                // URL with only a host and a path is sent with port "80".
                if (port <= 0) {
                    port = 80;
                }
                // Only the host, the port and the path reach native code; the scheme and any query
                // string are not passed.
                final String query = url.getPath();
                final String languageCode = getManager().getLocaleString();
                nativeAsyncDownloadStoreMaster(databasePath_.getAbsolutePath(), host, "" + port, query, languageCode,
                		new Runnable() {
                			@Override
                			public void run()
                			{
                				// Runs when the native download reports completion. It clears busy
                				// and sends observers the same msg_item message that the cache
                				// callback sends.
                				setBusy(false);
                				setChanged();
                				notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
                                Log.i("StoreLocator", "Shop database update finished.");
                			}
                		});
            }
            catch (MalformedURLException ex) {
                ex.printStackTrace();
            }
        }
    }

    public Object getResult()
    {
        return result_;
    }

    /* Accessors */

    public Handler getSearchNearStoresHandler()
    {
        // Null when no handler has been set or the handler has been garbage collected.
        return (searchNearStoresHandler_ != null) ? searchNearStoresHandler_.get() : null;
    }

    public void setSearchNearStoresHandler(final Handler searchNearStoresHandler)
    {
        searchNearStoresHandler_ = new WeakReference<Handler>(searchNearStoresHandler);
    }

    /* JNI methods */

    private static native void nativeSearchNearStores(final String databasePath,
            final float latitude, final float longitude, final int storeCount,
            final Class<? extends Message> messageClass,
            final int what,
            final JniHelper jniHelper,
            final Handler handler);

    private static native void nativeSearchWithGlobalStoreId(final String databasePath,
            final long globalStoreId,
            final Class<? extends Message> messageClass,
            final int what,
            final int usageType,
            final JniHelper jniHelper,
            final Handler handler);

    /**
     * Unlike the two static searches, this is an instance method, so native code receives this
     * model. The port is passed as a decimal string.
     */
    private native void nativeAsyncDownloadStoreMaster(final String databasePath,
            final String httpHost,
            final String httpPort,
            final String query,
            final String languageCode,
            final Runnable callback);

}
