/*
 * Packs many small, unrelated callbacks into one class, where a single int chosen at construction
 * decides which branch each interface method runs. The methods share no state but that int; they
 * cover mapping errors to fallback values, scoring decoders by name, reading SDK levels,
 * rebuilding player objects from Bundles and finding extractor constructors by reflection. Bundle
 * decoding can recurse, because nested track groups are decoded through TrackGroupData.CREATOR,
 * which is itself a SwitchingHandler. The same number means different things in different methods,
 * and every number a switch leaves out reaches its default branch.
 */
package inappmessaging.handlers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import app.callbacks.FlutterSingleContainerFragment;
import app.settings.SingletonHolder;

import collections.ListItemData;

import com.quamenix.data.common.entity.SPAResponseT;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import mediasource.TrackArray;

/**
 * Shared implementation of several callback interfaces; {@link #type} selects the behaviour of each method.
 */
public final class SwitchingHandler implements v1.ListenerQueue.Event, com.google.android.exoplayer2.f_2.a_2, playerutil.ListenerGroup.IterationFinishedEvent, playerutil.ValueConsumer, com.google.android.exoplayer2.drm.d_2.b_2, extractors.ExtractorRegistry.ExtensionLoader.ConstructorSupplier, db.Callbacks.Callback, MediaCodecUtil.e_2, versioning.VersionComponent.Extractor, functions.Mapper {

    /**
     * Fixed for the instance's lifetime; each method reads it in its own switch, so the number 10
     * means a false fallback in apply but the vendor-aware scoring rule in b.
     */
    public final int type;

    public SwitchingHandler(int type) {
        this.type = type;
    }

    public SwitchingHandler(PlayerListener.ListenerCallback source, int type) {
        this.type = type;
    }

    @Override
    public void accept(Object param) {
        // Types 3, 4 and 5 cast the argument to drm c_2.a_2 and call b, a and c respectively;
        // every other type treats it as a SourceList.Holder and releases its handle, so a wrong
        // argument kind throws ClassCastException.
        switch (type) {
            case 3:
                ((com.google.android.exoplayer2.drm.c_2.a_2) param).b();
                return;
            case 4:
                ((com.google.android.exoplayer2.drm.c_2.a_2) param).a();
                return;
            case 5:
                ((com.google.android.exoplayer2.drm.c_2.a_2) param).c();
                return;
            default:
                ((mediasource.SourceList.Holder) param).handle.release();
        }
    }

    @Override
    public void invoke(Object e) {
        // Every event only requires a non-null PlayerListener.
        switch (type) {
            case 0:
                ((PlayerListener) e).getClass();
                return;
            case 1:
                ((PlayerListener) e).getClass();
                return;
            case 2:
                ((PlayerListener) e).getClass();
                return;
            case 3:
                ((PlayerListener) e).getClass();
                return;
            case 4:
                ((PlayerListener) e).getClass();
                return;
            case 5:
                ((PlayerListener) e).getClass();
                return;
            default:
                ((PlayerListener) e).getClass();
        }
    }

    @Override
    public void a() {
    }

    @Override
    public Object apply(Object e) {
        // Maps an error to a fallback value.
        switch (type) {
            // Each branch casts its input to Throwable, so a non-Throwable argument throws
            // ClassCastException while null passes; the error never shapes the result, which
            // depends on type alone.
            case 0: {
                Throwable error = (Throwable) e;
                // Types 0 to 2 each build a fresh SPAResponseT with both constructor arguments
                // null, so every call returns a distinct instance.
                return new SPAResponseT<>(null, null);
            }
            case 1: {
                Throwable error = (Throwable) e;
                return new SPAResponseT<>(null, null);
            }
            case 2: {
                Throwable error = (Throwable) e;
                return new SPAResponseT<>(null, null);
            }
            // Type 3 yields the NoValue singleton, type 4 an empty string and type 8 the
            // SingletonHolder instance; all remaining types, including the unlisted 13 and
            // anything above 14, yield Boolean.FALSE.
            case 3: {
                Throwable error = (Throwable) e;
                return results.NoValue.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) e;
                return "";
            }
            case 5: {
                Throwable error = (Throwable) e;
                return Boolean.FALSE;
            }
            case 6: {
                Throwable error = (Throwable) e;
                return Boolean.FALSE;
            }
            case 7: {
                Throwable error = (Throwable) e;
                return Boolean.FALSE;
            }
            case 8: {
                Throwable error = (Throwable) e;
                return SingletonHolder.INSTANCE;
            }
            case 9: {
                Throwable error = (Throwable) e;
                return Boolean.FALSE;
            }
            case 10: {
                Throwable error = (Throwable) e;
                int screenId = FlutterSingleContainerFragment.SCREEN_ID;
                return Boolean.FALSE;
            }
            case 11: {
                Throwable error = (Throwable) e;
                int screenId = FlutterSingleContainerFragment.SCREEN_ID;
                return Boolean.FALSE;
            }
            case 12: {
                Throwable error = (Throwable) e;
                int screenId = FlutterSingleContainerFragment.SCREEN_ID;
                return Boolean.FALSE;
            }
            case 14: {
                Throwable error = (Throwable) e;
                int screenId = OnboardingFlutterActivity.SCREEN_ID;
                return Boolean.FALSE;
            }
            default: {
                Throwable error = (Throwable) e;
                int screenId = OnboardingFlutterActivity.SCREEN_ID;
                return Boolean.FALSE;
            }
        }
    }

    @Override
    public int b(Object e) {
        // Scores a decoder; software decoders are preferred.
        switch (type) {
            // Type 10 returns 1 when name starts with OMX.google or c2.android; otherwise it
            // returns -1 only below SDK level 26 for the exact name OMX.MTK.AUDIO.DECODER.RAW, and
            // 0 for everything else.
            case 10: {
                com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) e;
                Pattern pattern = MediaCodecUtil.a;
                String name = codecInfo.a_5;
                // Worked cases: c2.android.aac.decoder scores 1; OMX.MTK.AUDIO.DECODER.RAW scores
                // -1 at SDK 25 and 0 at SDK 26; any other vendor name scores 0. A null name throws
                // NullPointerException.
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? playerutil.DeviceInfo.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
            }
            // Every type other than 10 recognises only the OMX.google prefix, so a c2.android name
            // scores 0 here instead of 1.
            default: {
                com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) e;
                Pattern pattern = MediaCodecUtil.a;
                return codecInfo.a_5.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public void onIterationFinished(Object e, playerutil.EventFlags eventLoop) {
        analytics.PlaybackEventListener listener = (analytics.PlaybackEventListener) e;
    }

    @Override
    public String extractVersion(Context context) {
        // Type 28 reports targetSdkVersion and every other type minSdkVersion, both as decimal
        // strings; an absent ApplicationInfo gives an empty string rather than null.
        switch (type) {
            case 28: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            }
            default: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
            }
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        // Restores the object selected by type from its bundle form.
        boolean valid = true;
        // Types 0, 14, 15, 16, 17, 20, 23, 24 and 26 each rebuild a specific object; every other
        // type falls to the default branch and returns VideoDimensions. Absent keys take the
        // default passed to each getter, or Bundle's own zero, false or null.
        switch (type) {
            case 0: {
                SwitchingHandler groupCreator = mediasource.TrackGroupData.CREATOR;
                // The nested group bundle is required: getClass throws NullPointerException when
                // the key is missing, before any decoding starts.
                Bundle groupBundle = bundle.getBundle(e0.a_2.r);
                groupBundle.getClass();
                // The type held by TrackGroupData.CREATOR decides which branch of c decodes the
                // nested group.
                mediasource.TrackGroupData group = (mediasource.TrackGroupData) groupCreator.c(groupBundle);
                // Missing support or selection arrays become zero-filled arrays of group.length,
                // so a group of 3 with no support key gives {0, 0, 0}. firstNonNull receives both
                // arguments, so the fallback array is allocated even when the key exists.
                int[] support = (int[]) objects.ObjectUtils.firstNonNull(bundle.getIntArray(e0.a_2.s), new int[group.length]);
                boolean[] selected = (boolean[]) objects.ObjectUtils.firstNonNull(bundle.getBooleanArray(e0.a_2.t), new boolean[group.length]);
                boolean adaptive = bundle.getBoolean(e0.a_2.u, false);
                return new e0.a_2(group, adaptive, support, selected);
            }
            case 14: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(mediasource.TrackGroupData.KEY_FORMATS);
                collections.ItemCollection formats;
                // With no format list the group gets the shared ListItemData.EMPTY collection;
                // otherwise fromBundleList decodes each bundle through n_2.B0.
                if (parcelableArrayList == null) {
                    collections.ItemList.ListCursor emptyCursor = collections.ItemList.EMPTY_CURSOR;
                    formats = ListItemData.EMPTY;
                } else {
                    formats = playerutil.BundleUtils.fromBundleList(com.google.android.exoplayer2.n_2.B0, parcelableArrayList);
                }
                // A missing id becomes an empty string, and the formats reach the TrackGroupData
                // constructor as an array.
                String id = bundle.getString(mediasource.TrackGroupData.KEY_ID, "");
                com.google.android.exoplayer2.n_2[] formatArray = (com.google.android.exoplayer2.n_2[]) formats.toArray(new com.google.android.exoplayer2.n_2[0]);
                return new mediasource.TrackGroupData(id, formatArray);
            }
            case 15: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackArray.KEY_GROUPS);
                TrackArray trackArray;
                // A missing groups list still yields a TrackArray, one holding zero groups,
                // instead of null.
                if (parcelableArrayList == null) {
                    mediasource.TrackGroupData[] groups = new mediasource.TrackGroupData[0];
                    trackArray = new TrackArray(groups);
                } else {
                    mediasource.TrackGroupData[] groups = (mediasource.TrackGroupData[]) playerutil.BundleUtils.fromBundleList(mediasource.TrackGroupData.CREATOR, parcelableArrayList).toArray(new mediasource.TrackGroupData[0]);
                    trackArray = new TrackArray(groups);
                }
                return trackArray;
            }
            case 16: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(adplayback.AdState.KEY_AD_GROUPS);
                adplayback.AdState.Group[] groups;
                if (parcelableArrayList == null) {
                    groups = new adplayback.AdState.Group[0];
                } else {
                    // Groups are decoded one by one in list order through AdState.Group.CREATOR;
                    // each element must be a Bundle or the cast throws ClassCastException.
                    groups = new adplayback.AdState.Group[parcelableArrayList.size()];
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        groups[i] = (adplayback.AdState.Group) adplayback.AdState.Group.CREATOR.c((Bundle) parcelableArrayList.get(i));
                    }
                }
                long position = bundle.getLong(adplayback.AdState.KEY_POSITION, 0L);
                // Position and offset default to 0, while a missing duration defaults to
                // -9223372036854775807, which is Long.MIN_VALUE + 1.
                long duration = bundle.getLong(adplayback.AdState.KEY_DURATION, -9223372036854775807L);
                int offset = bundle.getInt(adplayback.AdState.KEY_OFFSET, 0);
                return new adplayback.AdState(groups, position, duration, offset);
            }
            case 17: {
                // These getters take no default, so absent keys read as Bundle's 0 or false.
                long time = bundle.getLong(adplayback.AdState.Group.KEY_TIME);
                int count = bundle.getInt(adplayback.AdState.Group.KEY_COUNT);
                int kind = bundle.getInt(adplayback.AdState.Group.KEY_KIND);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(adplayback.AdState.Group.KEY_URIS);
                int[] intArray = bundle.getIntArray(adplayback.AdState.Group.KEY_STATES);
                long[] longArray = bundle.getLongArray(adplayback.AdState.Group.KEY_DURATIONS);
                long extraDuration = bundle.getLong(adplayback.AdState.Group.KEY_EXTRA_DURATION);
                boolean flag = bundle.getBoolean(adplayback.AdState.Group.KEY_FLAG);
                // Absent arrays become empty arrays so the Group never receives null; a URI list
                // holding a non-Uri element would throw ArrayStoreException in toArray.
                int[] states = intArray == null ? new int[0] : intArray;
                Uri[] uris = parcelableArrayList == null ? new Uri[0]
                        : (Uri[]) parcelableArrayList.toArray(new Uri[0]);
                long[] durations = longArray == null ? new long[0] : longArray;
                return new adplayback.AdState.Group(time, count, kind, states, uris, durations, extraDuration, flag);
            }
            case 20: {
                subtitles.Caption empty = subtitles.Caption.EMPTY;
                // Each property is copied into the builder only when its key is present, leaving
                // the builder's own default otherwise.
                subtitles.Caption.Builder builder = new subtitles.Caption.Builder();
                CharSequence charSequence = bundle.getCharSequence(subtitles.Caption.KEY_TEXT);
                if (charSequence != null) {
                    builder.text = charSequence;
                }
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(subtitles.Caption.KEY_TEXT_ALIGNMENT);
                if (textAlignment != null) {
                    builder.textAlignment = textAlignment;
                }
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(subtitles.Caption.KEY_MULTI_ROW_ALIGNMENT);
                if (multiRowAlignment != null) {
                    builder.multiRowAlignment = multiRowAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(subtitles.Caption.KEY_BITMAP);
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                String lineKey = subtitles.Caption.KEY_LINE;
                // line and lineType are set as a pair: if either key is missing, both keep their
                // builder defaults. The same rule applies to textSize and textSizeType.
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = subtitles.Caption.KEY_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        float f = bundle.getFloat(lineKey);
                        int i = bundle.getInt(lineTypeKey);
                        builder.line = f;
                        builder.lineType = i;
                    }
                }
                String lineAnchorKey = subtitles.Caption.KEY_LINE_ANCHOR;
                if (bundle.containsKey(lineAnchorKey)) {
                    builder.lineAnchor = bundle.getInt(lineAnchorKey);
                }
                String positionKey = subtitles.Caption.KEY_POSITION;
                if (bundle.containsKey(positionKey)) {
                    builder.position = bundle.getFloat(positionKey);
                }
                String positionAnchorKey = subtitles.Caption.KEY_POSITION_ANCHOR;
                if (bundle.containsKey(positionAnchorKey)) {
                    builder.positionAnchor = bundle.getInt(positionAnchorKey);
                }
                String textSizeKey = subtitles.Caption.KEY_TEXT_SIZE;
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = subtitles.Caption.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        float f = bundle.getFloat(textSizeKey);
                        int i = bundle.getInt(textSizeTypeKey);
                        builder.textSize = f;
                        builder.textSizeType = i;
                    }
                }
                String sizeKey = subtitles.Caption.KEY_SIZE;
                if (bundle.containsKey(sizeKey)) {
                    builder.size = bundle.getFloat(sizeKey);
                }
                String bitmapHeightKey = subtitles.Caption.KEY_BITMAP_HEIGHT;
                if (bundle.containsKey(bitmapHeightKey)) {
                    builder.bitmapHeight = bundle.getFloat(bitmapHeightKey);
                }
                String windowColorKey = subtitles.Caption.KEY_WINDOW_COLOR;
                // A stored window colour first marks windowColorSet true, but the next check
                // clears it unless KEY_WINDOW_COLOR_SET is true; a bundle with a colour and no
                // flag keeps the colour with windowColorSet false. Swapping the two steps would
                // let the colour key override the flag.
                if (bundle.containsKey(windowColorKey)) {
                    builder.windowColor = bundle.getInt(windowColorKey);
                    builder.windowColorSet = true;
                }
                if (!bundle.getBoolean(subtitles.Caption.KEY_WINDOW_COLOR_SET, false)) {
                    builder.windowColorSet = false;
                }
                String verticalTypeKey = subtitles.Caption.KEY_VERTICAL_TYPE;
                if (bundle.containsKey(verticalTypeKey)) {
                    builder.verticalType = bundle.getInt(verticalTypeKey);
                }
                String shearKey = subtitles.Caption.KEY_SHEAR_DEGREES;
                if (bundle.containsKey(shearKey)) {
                    builder.shearDegrees = bundle.getFloat(shearKey);
                }
                return builder.build();
            }
            case 23: {
                // Group index and kind default to -1, and checkArgument receives false when either
                // is negative, so groupIndex 2 with no kind key gives false; otherwise it receives
                // valid, which is true.
                int groupIndex = bundle.getInt(trackselection.SelectorSettings.SelectionOverride.KEY_GROUP_INDEX, -1);
                int[] intArray = bundle.getIntArray(trackselection.SelectorSettings.SelectionOverride.KEY_TRACKS);
                int kind = bundle.getInt(trackselection.SelectorSettings.SelectionOverride.KEY_TYPE, -1);
                checks.Checks.checkArgument(groupIndex < 0 || kind < 0 ? false : valid);
                // A missing tracks array throws NullPointerException here, after the index check.
                intArray.getClass();
                return new trackselection.SelectorSettings.SelectionOverride(groupIndex, kind, intArray);
            }
            case 24: {
                // Both the group bundle and the track index array are mandatory; a missing one
                // throws NullPointerException through getClass.
                Bundle groupBundle = bundle.getBundle(trackselection.TrackOverride.KEY_GROUP);
                groupBundle.getClass();
                mediasource.TrackGroupData group = (mediasource.TrackGroupData) mediasource.TrackGroupData.CREATOR.c(groupBundle);
                int[] intArray = bundle.getIntArray(trackselection.TrackOverride.KEY_TRACK_INDICES);
                intArray.getClass();
                List<Integer> list;
                // An empty index array maps to Collections.emptyList, which cannot be modified; a
                // non-empty one goes to IntListView with range 0 to its length, so {4, 7} gives
                // bounds 0 and 2.
                if (intArray.length == 0) {
                    list = Collections.emptyList();
                } else {
                    int length = intArray.length;
                    list = new primitives.IntArrays.IntListView(0, length, intArray);
                }
                return new trackselection.TrackOverride(group, list);
            }
            case 26: {
                Object colorSpaceKey = videoformat.ColorData.KEY_SPACE;
                // Space, range and transfer default to -1 and static info to null when absent. The
                // constructor takes them in the order space, static info, range, transfer, not the
                // order they are read.
                int colorSpace = bundle.getInt(videoformat.ColorData.KEY_SPACE, -1);
                int colorRange = bundle.getInt(videoformat.ColorData.KEY_RANGE, -1);
                int colorTransfer = bundle.getInt(videoformat.ColorData.KEY_TRANSFER, -1);
                byte[] staticInfo = bundle.getByteArray(videoformat.ColorData.KEY_STATIC_INFO);
                return new videoformat.ColorData(colorSpace, staticInfo, colorRange, colorTransfer);
            }
            default: {
                // Width, height and rotation default to 0 and pixel ratio to 1.0, and the
                // constructor takes the ratio first.
                int width = bundle.getInt(videoformat.VideoDimensions.KEY_WIDTH, 0);
                int height = bundle.getInt(videoformat.VideoDimensions.KEY_HEIGHT, 0);
                int rotation = bundle.getInt(videoformat.VideoDimensions.KEY_ROTATION, 0);
                float pixelRatio = bundle.getFloat(videoformat.VideoDimensions.KEY_PIXEL_RATIO, 1.0F);
                return new videoformat.VideoDimensions(pixelRatio, width, height, rotation);
            }
        }
    }

    @Override
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reflection failures are not caught and propagate as the declared checked exceptions;
        // asSubclass throws ClassCastException if a loaded class does not extend
        // ContainerExtractor.
        switch (type) {
            case 7: {
                int[] extractorOrder = extractors.ExtractorRegistry.extractorOrder;
                // Type 7 invokes the static isAvailable with a null receiver and returns
                // FlacExtractor's int-argument constructor only when that call yields
                // Boolean.TRUE; a false or null result returns null, so callers must handle a
                // missing constructor.
                return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
                        ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(extractors.ContainerExtractor.class).getConstructor(int.class)
                        : null;
            }
            default: {
                int[] extractorOrder = extractors.ExtractorRegistry.extractorOrder;
                // Every other type returns MidiExtractor's no-argument constructor, throwing
                // ClassNotFoundException when that class is not on the classpath.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(extractors.ContainerExtractor.class).getConstructor();
            }
        }
    }
}
