/*
 * Holds one process-wide PackagePlay set up with default server settings. Its setters edit that
 * Config by reading it, changing one field and writing it back. setAppId also loads app data into
 * the AppData singleton, either from a given URL or from one built from the app id and the current
 * host. recognize turns camera preview bytes into a snapshot and sends it. Results come back
 * through a private callback that wraps V3 results and hands them to the most recently supplied
 * RecognizeCallbackWrapper.
 */
package com.seldero.pp.android.connector;

import android.hardware.Camera;

import com.seldero.pp.android.connector.data.AppData;
import com.seldero.pp.android.connector.data.ContentResultWrapper;
import com.seldero.pp.android.connector.model.Config;
import com.seldero.pp.android.connector.model.ContentResultV3;
import com.seldero.pp.android.connector.model.RecognizeCallbackV3;
import com.seldero.pp.android.image.Snapshot;

import java.security.MessageDigest;

public class PackagePlayManager {
	private static PackagePlayManager _packagePlayManager = null;
	private static String SERVER_HOST = "recognition.example";
	private static Integer SERVER_PORT = 80;
	private static Integer SERVER_CONNECTION_TIMEOUT = 20000;
	private static Integer SERVER_SOCKET_TIMEOUT = 40000;

	private static Integer SEARCH_CONTENTS_VERSION = 3;
	private static Integer GET_META_DATA_VERSION = 1;

	private PackagePlay _packagePlay = null;
	private String _appInfoFileName = "/app.json";
	private RecognizeCallbackWrapper _callback = null;

	private PackagePlayManager(PackagePlay packagePlay) {
		_packagePlay = packagePlay;


	}

	/**
	 * The defaults apply only on the first call. Later calls return the same instance with every
	 * setting changed since, so settings last for the process.
	 */
	public static PackagePlayManager getInsance() {
		if(_packagePlayManager == null){
			Config config = new Config();
			config.host = SERVER_HOST;
			config.port = SERVER_PORT;
			config.connectionTimeout = SERVER_CONNECTION_TIMEOUT;
			config.socketTimeout = SERVER_SOCKET_TIMEOUT;
			config.searchContentsVersion = SEARCH_CONTENTS_VERSION;
			config.getMetaDataVersion = GET_META_DATA_VERSION;
			_packagePlayManager = new PackagePlayManager(new PackagePlay(config));
		}
		return _packagePlayManager;
	}

	public void setAppId(String appId) {
		setAppId(appId, null);
	}

	public void setAppId(String appId, String url) {
		Config config = _packagePlay.getConfig();
		config.appId = appId;
		// The app id is written to the config before any lookup, so it stays set even if hashing
		// or reading the app data fails.
		_packagePlay.setConfig(config);

		try{
		 	// With no URL, the path is the lowercase hex SHA-1 of the app id, 40 characters, under
		 	// the admin subdomain of the current host. A setServerHost call must come before this
		 	// one to change that address.
		 	if (url == null) {
		        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
		        byte[] digest = messageDigest.digest(appId.getBytes());

		        StringBuffer hex = new StringBuffer();
		        // Formatting a Byte with %02x prints a negative value as unsigned, so -1 becomes
		        // ff and every byte gives exactly two digits.
		        for (int i = 0; i < digest.length; i++)
		            hex.append(String.format("%02x", digest[i]));

		        String appInfoParentDirectory = "http://admin." + config.host + "/app/";
		        AppData.getInstance().read(appInfoParentDirectory + hex + _appInfoFileName);
		    } else {
		        AppData.getInstance().read(url);
		    }
		}catch(Exception e){
			
		}
	}


    /**
     * Set the search server host name. A null host name is ignored.
     * @param host Host name.
     */
    public void setServerHost(String host) {
        if (host != null) {
            Config config = _packagePlay.getConfig();
            config.host = host;
            _packagePlay.setConfig(config);
        }
    }

    public String getServerHost(){
    	Config config = _packagePlay.getConfig();
    	return config.host;
    }

    /**
     * Set the search server port number. A negative port number is ignored.
     * @param port Port number.
     */
    public void setServerPort(int port){
        if (port >= 0) {
            Config config = _packagePlay.getConfig();
            config.port = port;
            _packagePlay.setConfig(config);
        }
    }

    public int getServerPort(){
    	Config config = _packagePlay.getConfig();
    	return config.port;
    }

    /**
     * Unlike the port, a timeout has no range check, so any value is stored.
     */
    public void setConnectionTimeout(int timeout){
        Config config = _packagePlay.getConfig();
        config.connectionTimeout = timeout;
        _packagePlay.setConfig(config);

    }

    public int getConnectionTimeout(){
    	Config config = _packagePlay.getConfig();
        return config.connectionTimeout;
    }

    public void setSocketTimeout(int timeout){
        Config config = _packagePlay.getConfig();
        config.socketTimeout = timeout;
        _packagePlay.setConfig(config);
    }

    public int getSocketTimeout(){
    	Config config = _packagePlay.getConfig();
        return config.socketTimeout;
    }

    /**
     * Snapshot.setTrimming is static, so the region applies to every snapshot taken afterwards,
     * not only the next one.
     */
    public void setTrimming(double x, double y, double width, double height){
    	Snapshot.setTrimming(x, y, width, height);
    }


	public void recognize(byte[] data, Camera camera, RecognizeCallbackWrapper callback) {

		Snapshot snapshot = new Snapshot();
		snapshot.createSnapshot(data, camera);
		// The callback sits in a field shared by all requests. If recognize is called again before
		// the first request finishes, both outcomes go to the newer callback.
		_callback = callback;
		// The data sent is whatever the static Snapshot.getSnapshot returns after createSnapshot,
		// not a value read from the local object.
		_packagePlay.recognize(Snapshot.getSnapshot(), recognizeCallbackV3);
	}

	public void cancel() {
		_packagePlay.cancel();
	}

	public AppData getAppData() {
		return AppData.getInstance();
	}


	/**
	 * Success results are wrapped in ContentResultWrapper, while error, cancel and end-of-service
	 * pass through unchanged to _callback.
	 */
	private RecognizeCallbackV3 recognizeCallbackV3 = new RecognizeCallbackV3() {

		@Override
		public void onSuccess(ContentResultV3 res) {
			ContentResultWrapper result = new ContentResultWrapper(res);
			_callback.onSuccess(result);

		}

		@Override
		public void onError(int statusCode, Exception exception) {
			_callback.onError(statusCode, exception);
		}

		@Override
		public void onCancel() {
			_callback.onCancel();
		}

		@Override
		public void onEndOfService() {
			_callback.onEndOfService();
		}
	};

}
