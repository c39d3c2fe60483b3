/*
 * A provider whose get() builds one object chosen by kind from a single delegate. Kinds 0 to 2
 * make update-related objects from an app context, 3 to 7 make asset-pack helpers, and 11, 12 and
 * above make split-install helpers. Kinds 8 and 10 read the "local_testing_dir" application
 * metadata, giving a name or a File under external files. Kind 9 turns a directory into a
 * LocalTestingConfig by parsing local_testing_config.xml, falling back to defaults when the file
 * is missing or unreadable. How the delegate is used differs by kind: some kinds cast it, some
 * resolve it, and some pass it along wrapped.
 */
package app.consent2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import app.oblanex.AssetPackDeleter;
import app.oblanex.AssetPackExtractor;
import app.oblanex.AssetPackLocator;
import app.oblanex.AssetPackRequestor;
import app.oblanex.AssetPackStateReader;
import app.oblanex.ContextSupplier;
import app.oblanex.PackStorage;

import localtesting.ConfigElementHandler;
import localtesting.ConfigXmlParser;
import app.splitinstall.LocalTestingConfig;
import localtesting.LocalTestingDefaults;

import dagger.internal.Preconditions;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import javax.inject.Provider;
import splitinstall.ProviderUtils;

import splitsupport.ComponentHolder;
import splitsupport.SplitInstallEnvironment;
import splitsupport.SplitInstallLauncher;
import splitsupport.SplitInstallTracker;

public final class ServiceProvider implements Provider {
    /**
     * Chooses which object get() builds; values above 12 build a SplitInstallEnvironment.
     */
    public final int kind;
    /**
     * Its expected type depends on kind; several cases cast it rather than calling get().
     */
    public final Provider delegate;

    @Override
    public final Object get() {
        // This is the result slot for cases 8 and 9, and case 9 returns it unchanged when the
        // delegate yields no directory.
        Object obj = null;
        switch (this.kind) {
            case 0:
                // The delegate must be a ContextProvider, whose context field is read directly
                // instead of through get().
                Context context0 = ((ContextProvider) this.delegate).component.context;
                Preconditions.checkNotNull(context0);
                return new AutoPlayMode(context0);
            case 1:
                // Case 1 only resolves the delegate and rejects a null manager, so it exposes the
                // same object under this provider.
                AppUpdateManagerImpl appUpdateManager = (AppUpdateManagerImpl) this.delegate.get();
                Preconditions.checkNotNull(appUpdateManager);
                return appUpdateManager;
            case 2:
                Context context1 = ((ContextProvider) this.delegate).component.context;
                Preconditions.checkNotNull(context1);
                return new AppUpdateStore(context1);
            case 3:
                // The delegate is handed over wrapped, so the requestor receives a provider and
                // not a resolved value.
                return new AssetPackRequestor(ProviderUtils.wrap(this.delegate));
            case 4:
                return new AssetPackLocator(((ContextSupplier) this.delegate).getContext());
            case 5:
                // A new extractor is built around the PackStorage resolved on each call; case 7
                // does the same for the deleter.
                return new AssetPackExtractor((PackStorage) this.delegate.get());
            case 6:
                return new AssetPackStateReader(((ContextSupplier) this.delegate).getContext());
            case 7:
                return new AssetPackDeleter((PackStorage) this.delegate.get());
            case 8:
                Context context = ((ContextSupplier) this.delegate).getContext();
                try {
                    // GET_META_DATA is required for metaData to be filled in.
                    BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    if (bundle == null) {
                        obj = null;
                    } else {
                        obj = bundle.getString("local_testing_dir");
                    }
                    // Returns null when the app has no metadata or no "local_testing_dir" entry.
                    return (String) obj;
                } catch (PackageManager.NameNotFoundException unused) {
                    return null;
                }
            case 9:
                // The delegate must yield a File or null here, or the cast fails.
                File file = (File) this.delegate.get();
                // With no local testing directory the result is null, not the default config.
                if (file != null) {
                    // For a directory /d, the file read is /d/local_testing_config.xml.
                    File configFile = new File(file, "local_testing_config.xml");
                    // A missing config file yields the defaults rather than an error.
                    if (!configFile.exists()) {
                        obj = LocalTestingDefaults.config;
                    } else {
                        try {
                            Reader reader = new FileReader(configFile);
                            LocalTestingConfig config;
                            try {
                                // Parsing starts at the root element "local-testing-config", and
                                // the builder filled while parsing supplies the finished config.
                                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                                parser.setInput(reader);
                                ConfigXmlParser configParser = new ConfigXmlParser(parser);
                                configParser.parseElement("local-testing-config", new ConfigElementHandler(configParser, 0));
                                config = configParser.builder.build();
                            } catch (Throwable e) {
                                // On any failure the reader is closed, any error from closing is
                                // swallowed, and the original error is rethrown so the outer catch
                                // decides the fallback.
                                try {
                                    reader.close();
                                } catch (Throwable ignored) {
                                }
                                throw e;
                            }
                            // A close failure here also reaches the outer catch, so the defaults
                            // replace a config that had already parsed.
                            reader.close();
                            obj = config;
                        } catch (IOException | XmlPullParserException | RuntimeException e) {
                            Object[] args = {"local_testing_config.xml", e.getMessage()};
                            ConfigXmlParser.logger.info("%s can not be parsed, using default. Error: %s", args);
                            obj = LocalTestingDefaults.config;
                        }
                    }
                }
                return obj;
            case 10:
                // The metadata lookup is the same as in case 8, but the context comes from a
                // ComponentHolder and the name becomes a File.
                Context context2 = ((ComponentHolder) this.delegate).component.context;
                Preconditions.checkNotNull(context2);
                try {
                    BaseBundle bundle2 = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    if (bundle2 == null) {
                        return null;
                    }
                    String string = bundle2.getString("local_testing_dir");
                    if (string != null) {
                        // The directory name is resolved under the app's external files dir; the
                        // result may not exist.
                        return new File(context2.getExternalFilesDir(null), string);
                    }
                    return null;
                } catch (PackageManager.NameNotFoundException unused2) {
                    return null;
                }
            case 11:
                Context context3 = ((ComponentHolder) this.delegate).component.context;
                Preconditions.checkNotNull(context3);
                // The tracker receives both the context and that context's package name.
                return new SplitInstallTracker(context3, context3.getPackageName());
            case 12:
                Context context5 = ((ComponentHolder) this.delegate).component.context;
                Preconditions.checkNotNull(context5);
                return new SplitInstallLauncher(context5);
            default:
                // Kinds above 12 resolve the delegate with get() and cast the result to Context,
                // unlike the kinds that read a context field.
                Context context4 = (Context) this.delegate.get();
                return new SplitInstallEnvironment(context4);
        }
    }

    /**
     * The delegate comes first and the kind second, the reverse of the order in which the fields
     * are assigned.
     */
    public ServiceProvider(Provider provider, int i) {
        this.kind = i;
        this.delegate = provider;
    }
}
