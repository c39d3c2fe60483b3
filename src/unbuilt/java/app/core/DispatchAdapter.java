/*
 * Adapts one target object to many callback interfaces: each interface method casts target to the
 * type it expects and forwards the call, and where a method has several branches the kind number
 * picks the type and action. It covers media timing and decoder matching, player listener
 * dispatch, location lookups with their success and failure callbacks, config and startup
 * completables, store and scheduling work, and fragment results. One instance serves one target,
 * so only the methods that match its type and kind can succeed; the others fail at their cast.
 */
package app.core;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.s0_2;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cancellation.CancelSignal;
import captions.CaptionGroup;
import completable.CreatedCompletable;
import config.ConfigRefresher;
import dispatch.TaskContinuation;
import errors.UndeliverableErrors;
import events.EventSource;
import executors.ImmediateExecutor;
import extractor.BinarySeeker;
import extractor.StreamMetadata;
import functions.BiCallback;
import geolocation.PositionError;
import geolocation.PositionErrorListener;
import location.LocationFetcher;
import locationapi.LocationApi;
import locationapi.LocationCheckResult;
import mediautil.ListenerRegistry;
import mediautil.MediaLog;
import mediautil.NumberUtil;
import player.PlayerCore;
import positioning.LocationUpdater;
import positioning.PositionListener;
import reactive.CompletableProducer;
import reactive.SingleProducer;
import runtime.EventContext;
import scheduling.SyncTask;
import scheduling.WorkInitializer;
import single.CreatedSingle;
import startup.InitializationStep;
import store.EventStore;
import store.StoreDatabaseHelper;
import store.StoreQuery;
import store.StoreTask;
import sync.Guard;
import tuples.ValuePair;
import util.Callback;
import video.FrameReleaseTimer;

import java.util.regex.Pattern;

public final class DispatchAdapter implements
	Callback,
	androidx.fragment.app.FragmentResultListener,
	CancelSignal.CancelListener,
	ListenerRegistry.Event,
	MediaCodecUtil.e_2,
	androidx.media3.exoplayer.source.l_2.a_2,
	FrameReleaseTimer.DisplayMonitor.Listener,
	BinarySeeker.TimestampConverter,
	EventSource.Handler,
	OnSuccessListener,
	OnFailureListener,
	CompletableProducer,
	SingleProducer,
	SmartTabLayout.d_2,
	Guard.GuardedBlock,
	EventStore.Source {

	/**
	 * Branch selector for subscribeCompletable, execute, invoke and onSuccess; it must agree with
	 * target's real type, or the matching cast throws ClassCastException.
	 */
	public final int kind;
	public final Object target;

	public DispatchAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Converts microseconds to a sample index and clamps it to the stream; for example, 2,000,000
	 * us at 44100 Hz gives 88200, which becomes 49999 if totalSamples is 50000, and negative times
	 * become 0.
	 */
	@Override
	public final long toTargetTime(long timeUs) {
		StreamMetadata metadata = (StreamMetadata) target;
		return NumberUtil.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
	}

	/**
	 * Because && short-circuits, the costlier support check info.c runs only after one of the two
	 * mime types matches.
	 */
	@Override
	public final int b(Object decoderInfo) {
		androidx.media3.common.i_2 format = (androidx.media3.common.i_2) target;
		androidx.media3.exoplayer.mediacodec.d_2 info = (androidx.media3.exoplayer.mediacodec.d_2) decoderInfo;
		Pattern codecPattern = MediaCodecUtil.a;
		String mimeType = format.x;
		String infoMimeType = info.b;
		// 1 only when the mime type matches and the format is supported
		return (!infoMimeType.equals(mimeType) && !infoMimeType.equals(MediaCodecUtil.b(format)) ? 0 : 1) != 0 && info.c(format, false) ? 1 : 0;
	}

	/**
	 * Gives the first of these outcomes that applies: a permission error, a fix under 15 minutes
	 * old from the cache, or a fresh lookup.
	 */
	@Override
	public final void subscribeSingle(CreatedSingle.Emitter emitter) {
		LocationFetcher fetcher = (LocationFetcher) target;
		Context context = fetcher.context;
		// checkPermission returns 0 (PERMISSION_GRANTED) when granted, so any other value fails
		// the single.
		if (context.getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName()) != 0) {
			SecurityException error = new SecurityException("Permissions must be allowed.");
			// tryFail returns false once the emitter can no longer accept a result; the error then
			// goes to the global undeliverable-error handler instead of being lost.
			if (!emitter.tryFail(error)) {
				UndeliverableErrors.report(error);
			}
		} else {
			long currentTimeMillis = System.currentTimeMillis();
			// reuse the cached coordinates for up to 15 minutes
			if (currentTimeMillis - fetcher.lastFetchMillis < 900000L) {
				ValuePair<Double, Double> lastLocation = fetcher.lastLocation;
				if (lastLocation != null) {
					emitter.emitSuccess(lastLocation);
					return;
				}
			}
			try {
				int apiVersion = LocationApi.apiVersion;
				// A new client replaces the previous one on every uncached subscription, before
				// either request uses it.
				fetcher.client = new zzbp(context);
				// Both requests get the same emitter and the same start time; an exception from
				// either one is caught and reported below.
				fetcher.requestCurrentLocation(emitter, currentTimeMillis);
				fetcher.requestLastLocation(emitter, currentTimeMillis);
			} catch (Throwable error) {
				if (!emitter.tryFail(error)) {
					UndeliverableErrors.report(error);
				}
			}
		}
	}

	/**
	 * Kind 20 starts the step's client; any other kind treats target as a ConfigRefresher and
	 * chains a fetch, then a continuation on the immediate executor. Either way, the completion
	 * listener receives the emitter.
	 */
	@Override
	public final void subscribeCompletable(CreatedCompletable.Emitter emitter) {
		switch (kind) {
			case 20: {
				InitializationStep step = (InitializationStep) target;
				step.client.start().addOnCompleteListener(new androidx.fragment.app.e_2(0, emitter, step));
				break;
			}
			default: {
				ConfigRefresher refresher = (ConfigRefresher) target;
				refresher.config.fetcher.fetch(3600L).onSuccessTask(ImmediateExecutor.INSTANCE, new TaskContinuation(4))
						.addOnCompleteListener(new androidx.fragment.app.e_2(refresher, emitter));
				break;
			}
		}
	}

	@Override
	public final void onFragmentResult(String key, Bundle bundle) {
		((BiCallback) target).invoke(key, bundle);
	}

	/**
	 * Kinds 25 and 27 return their task's result, and kind 26 runs the worker and returns null.
	 * Any other kind schedules every active event context, passing 1, and also returns null.
	 */
	@Override
	public final Object execute() {
		switch (kind) {
			case 25:
				return ((StoreQuery) target).run();
			case 26:
				((SyncTask) target).worker.run();
				return null;
			case 27:
				return ((StoreTask) target).perform();
			default: {
				WorkInitializer initializer = (WorkInitializer) target;
				for (EventContext eventContext : initializer.eventStore.activeContexts()) {
					initializer.scheduler.schedule(eventContext, 1);
				}
				return null;
			}
		}
	}

	@Override
	public final Object supply() {
		return ((StoreDatabaseHelper) target).getWritableDatabase();
	}

	/**
	 * Kinds 4 to 9 each call a different listener method with target; kind 6 reads the player's
	 * current metadata at dispatch time rather than a value captured earlier. Any other kind sends
	 * target as a VideoSize.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (kind) {
			case 4: {
				androidx.media3.common.w_2 value = (androidx.media3.common.w_2) target;
				androidx.media3.common.p_2.c_2 playerListener = (androidx.media3.common.p_2.c_2) listener;
				int stateVersion = PlayerCore.stateVersion;
				playerListener.b0(value);
				break;
			}
			case 5: {
				androidx.media3.common.l_2 metadata = (androidx.media3.common.l_2) target;
				androidx.media3.common.p_2.c_2 playerListener = (androidx.media3.common.p_2.c_2) listener;
				int stateVersion = PlayerCore.stateVersion;
				playerListener.Z(metadata);
				break;
			}
			case 6: {
				PlayerCore.InternalListener internalListener = (PlayerCore.InternalListener) target;
				((androidx.media3.common.p_2.c_2) listener).Z(internalListener.this$0.currentMetadata);
				break;
			}
			case 7:
				((androidx.media3.common.p_2.c_2) listener).E((androidx.media3.common.m_2) target);
				break;
			case 8:
				((androidx.media3.common.p_2.c_2) listener).G((CaptionGroup) target);
				break;
			case 9:
				((androidx.media3.common.p_2.c_2) listener).d0((androidx.media3.common.f_2) target);
				break;
			default:
				((androidx.media3.common.p_2.c_2) listener).onVideoSizeChanged((androidx.media3.common.VideoSize) target);
				break;
		}
	}

	/**
	 * At 60 Hz the period is (long) (1e9 / 60) = 16666666 ns, and the offset is 16666666 * 80 /
	 * 100 = 13333332 ns, using integer division.
	 */
	public final void updateRefreshRate(Display display) {
		FrameReleaseTimer timer = (FrameReleaseTimer) target;
		if (display != null) {
			// offset is 80% of the frame period
			timer.frameOffsetNs = (timer.framePeriodNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
		} else {
			MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
			// Both fields get the same sentinel, Long.MIN_VALUE + 1, in place of a measured value.
			timer.framePeriodNs = -9223372036854775807L;
			timer.frameOffsetNs = -9223372036854775807L;
		}
	}

	@Override
	public final void onCancel() {
		((s0_2.b_2) target).a();
	}

	@Override
	public final void onFailure(Exception exception) {
		PositionErrorListener errorListener = (PositionErrorListener) target;
		Log.e("Geolocator", "Error trying to get last the last known GPS location");
		// Without a listener, the failure is only logged.
		if (errorListener != null) {
			errorListener.onError(PositionError.errorWhileAcquiringPosition);
		}
	}

	@Override
	public final void onSuccess(Object result) {
		switch (kind) {
			// Kind 16 passes the Location on as is; any other kind ignores the check result and
			// starts updates with the updater's stored options.
			case 16:
				((PositionListener) target).onPosition((Location) result);
				break;
			default: {
				LocationUpdater updater = (LocationUpdater) target;
				LocationCheckResult checkResult = (LocationCheckResult) result;
				updater.startUpdates(updater.locationOptions);
				break;
			}
		}
	}
}
