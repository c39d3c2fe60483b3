/*
 * Holds app-wide banner data and five type entries numbered 5 to 9, filled either from a JSON
 * document fetched over HTTP or from a serialized copy in private app storage. read(String) starts
 * a background AsyncTask that calls readFromServer, which fetches text through httpGet and then
 * overwrites banner fields and type entries in place. Every failure there is swallowed, so missing
 * keys or a failed fetch leave earlier values in place. read(Context) copies the fields of a
 * stored object into this one, and write(Context) stores this one. getInstance lazily creates one
 * shared instance.
 */
package com.seldero.pp.android.connector.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Class holds applications global data such as banner data.
 */
public class AppData implements Serializable {

	// ****** Nested class for type data
	public class TypeData implements Serializable {
		private String name = null;
		/**
		 * Transient, so write(Context) does not store it; after read(Context) the image is null
		 * until readFromServer loads it again.
		 */
		private transient Drawable image = null;

		public String getName() {
			return this.name;
		}

		public Drawable getImage() {
			return this.image;
		}
	}
	// ****** End of nested class for type data

	// ****** Nested class for banner data
	public class BannerData implements Serializable {
		/**
		 * Defaults to true, so isVisible reports true unless the server sends visible false.
		 */
		private boolean visible = true;
		private transient Drawable image = null;
		private String message = null;
		private String url = null;

		public boolean isVisible() {
			return this.visible;
		}

		public Drawable getImage() {
			return this.image;
		}

		public String getMessage() {
			return this.message;
		}

		public String getUrl() {
			return this.url;
		}
	}
	// ****** End of nested class for banner data

	private class AsyncTaskLoadingData extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... args) {
			try {
				// args[0] is the URL passed to read(String); any exception is discarded, leaving
				// the current values.
				readFromServer(args[0]);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}
	}

	private static final long serialVersionUID = -8983054809716863383L;

	/**
	 * Created on the first getInstance call; the public constructor still allows other instances.
	 */
	private static AppData _data = null;

	public static AppData getInstance() {
		if (_data == null) {
			_data = new AppData();
		}
		return _data;
	}

	/*
	 * Construct the app data
	 */
	public AppData() {
		// set default values
		this.banner = new BannerData();
		// Each type slot starts as an empty TypeData, so getType returns non-null for 5 to 9 even
		// before any load.
		this.type5 = new TypeData();
		this.type6 = new TypeData();
		this.type7 = new TypeData();
		this.type8 = new TypeData();
		this.type9 = new TypeData();
	}

	private BannerData banner = null;
	private TypeData type5 = null;
	private TypeData type6 = null;
	private TypeData type7 = null;
	private TypeData type8 = null;
	private TypeData type9 = null;

	public BannerData getBanner() {
		return this.banner;
	}

	/**
	 * ORDER to OTHERS (5 to 9) map to a slot; PUB_CODE (101) and COLOR_CODE (102) fall through to
	 * null.
	 */
	public TypeData getType(ContentResultWrapper.Field field) {
		return this.getType(field.getValue());
	}

	private TypeData getType(int field) {
		return (field == 5 ? type5 : (field == 6 ? type6
				: (field == 7 ? type7 : (field == 8 ? type8
						: (field == 9 ? type9 : null)))));
	}

	public void read(String appDataUrl) {
		AsyncTask<String, Void, Void> task = new AsyncTaskLoadingData();
		// Returns at once and the fields are written later from the background thread, so a caller
		// reading right after this still sees the old values.
		task.execute(appDataUrl);
	}

	/*
	 * Read application data in JSON format from the server.
	 */
	private void readFromServer(String appDataUrl) {
		try {
			String jsonStr = this.httpGet(appDataUrl);
			if (jsonStr != null) {
				JSONObject json;
				try {
					// Text that is not a JSON object ends the load with nothing changed.
					json = new JSONObject(jsonStr);
				} catch (JSONException e) {
					return;
				}

				JSONObject obj;
				try {
					// A missing "banner" object skips only the banner and loading continues with
					// "type"; each banner key has its own try, so one absent key does not block
					// the others.
					obj = json.getJSONObject("banner");
					try {
						this.banner.visible = obj.getBoolean("visible");
					} catch (JSONException e) {
					}
					try {
						// The image is downloaded synchronously on this background thread.
						this.banner.image = Drawable
								.createFromStream(
										(new URL(obj.getString("image")))
												.openStream(), "webimg");
					} catch (JSONException | MalformedURLException e) {
					} catch (IOException e) {
					}
					try {
						this.banner.message = obj.getString("message");
					} catch (JSONException e) {
					}
					try {
						this.banner.url = obj.getString("url");
					} catch (JSONException e) {
					}
				} catch (JSONException e) {
				}

				JSONArray array;
				try {
					// Without a "type" array the load stops here, but banner changes already made
					// stay.
					array = json.getJSONArray("type");
				} catch (JSONException e) {
					return;
				}

				for (int i = 0; i < array.length(); i++) {
					try {
						obj = array.getJSONObject(i);
						// value defaults to 0, which matches no slot, so an entry without "value"
						// is skipped. For {"value":7,"name":"Review"} type7.name becomes "Review"
						// and, with no "image" key, type7's old image stays; a missing "name" sets
						// the slot's name to null.
						int value = 0;
						String name = null;
						String image = null;
						try {
							value = obj.getInt("value");
						} catch (JSONException e) {
						}
						try {
							name = obj.getString("name");
						} catch (JSONException e) {
						}
						try {
							image = obj.getString("image");
						} catch (JSONException e) {
						}

						// If two entries share a value, the later one wins for the name; the image
						// is replaced only when the later entry has one.
						if (value == 5) {
							this.type5.name = name;
							try {
								if (image != null) {
									this.type5.image = Drawable
											.createFromStream(
													(new URL(image))
															.openStream(),
													"webimg");
								}
							} catch (MalformedURLException e) {
							} catch (IOException e) {
							}
						} else if (value == 6) {
							this.type6.name = name;
							try {
								if (image != null) {
									this.type6.image = Drawable
											.createFromStream(
													(new URL(image))
															.openStream(),
													"webimg");
								}
							} catch (MalformedURLException e) {
							} catch (IOException e) {
							}
						} else if (value == 7) {
							this.type7.name = name;
							try {
								if (image != null) {
									this.type7.image = Drawable
											.createFromStream(
													(new URL(image))
															.openStream(),
													"webimg");
								}
							} catch (MalformedURLException e) {
							} catch (IOException e) {
							}
						} else if (value == 8) {
							this.type8.name = name;
							try {
								if (image != null) {
									this.type8.image = Drawable
											.createFromStream(
													(new URL(image))
															.openStream(),
													"webimg");
								}
							} catch (MalformedURLException e) {
							} catch (IOException e) {
							}
						} else if (value == 9) {
							this.type9.name = name;
							try {
								if (image != null) {
									this.type9.image = Drawable
											.createFromStream(
													(new URL(image))
															.openStream(),
													"webimg");
								}
							} catch (MalformedURLException e) {
							} catch (IOException e) {
							}
						}
					} catch (JSONException e) {
					}
				}
			}
		} catch (Exception e) {
		}

	}

	/*
	 * HTTP Get.
	 */
	private String httpGet(String stringURL) {
		// Stays null on any failure; lines are joined without separators, so "{\"a\":" and "1}"
		// become "{\"a\":1}".
		String ret = null;

		BufferedReader reader = null;
		try {
			URL url = new URL(stringURL);
			URLConnection connection = url.openConnection();
			connection.setDoInput(true);

			reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));

			// Set before reading so an empty body yields "" rather than null; readFromServer then
			// fails to parse it and returns.
			ret = "";
			String line;
			while ((line = reader.readLine()) != null) {
				ret += line;
			}
		} catch (Exception e) {
			ret = null;
		} finally {
			// Closed in finally whether or not reading succeeded.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return ret;
	}

	public void read(final Context context) {
		ObjectInputStream is = null;
		try {
			is = new ObjectInputStream(context.openFileInput("app.dat"));
			// Fields are copied into this instance rather than replacing it, so references to the
			// shared instance stay valid; a missing file or a class mismatch leaves current
			// values.
			AppData data = (AppData) is.readObject();
			this.banner = data.banner;
			this.type5 = data.type5;
			this.type6 = data.type6;
			this.type7 = data.type7;
			this.type8 = data.type8;
			this.type9 = data.type9;
		} catch (Exception e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public void write(final Context context) {
		ObjectOutputStream os = null;
		try {
			os = new ObjectOutputStream(
					context.openFileOutput("app.dat", Context.MODE_PRIVATE));
			// Stores the whole object, banner and type slots included but without their transient
			// images; MODE_PRIVATE replaces any earlier file.
			os.writeObject(this);
		} catch (Exception e) {
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
