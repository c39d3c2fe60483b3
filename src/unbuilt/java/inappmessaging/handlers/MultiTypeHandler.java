/*
 * Groups many small callbacks in one class, and the kind passed at construction picks which
 * behavior runs inside each interface method. By kind it maps values for streams, tests booleans
 * and stored message content, logs write successes and the installation ID, names the device
 * platform or installer, and returns fixed task codes. Only kind is held, so each result depends
 * on the argument and the kind alone.
 */
package inappmessaging.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import completion.EmptyResult;
import content.MessageContent;
import deferred.LazyValue;
import deferred.ValueProvider;
import formatting.MessageFormatter;
import functions.Condition;
import functions.Mapper;
import functions.Runner;
import hooks.Hook;
import json.JsonWriter;
import listeners.ListenerRegistry;
import messages.ChatMessage;
import models.MessageModel;
import placeholders.NoDisplayMessage;
import records.ConfigRecord;
import records.EventRecord;
import registry.RegistrarProcessor;
import results.DisplayableMessage;
import serialization.JsonSerializers;
import settings.AppSettings;
import streams.ListSource;
import versioning.VersionComponent;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;

public final class MultiTypeHandler implements ListenerRegistry.Notification, VersionComponent.Extractor, RegistrarProcessor, LazyValue.Handler, Hook, OnSuccessListener, Runner, Mapper, Condition, Continuation {

    // Selects which of the behaviors below this instance performs.
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public List extractComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 13:
                ChatMessage message = (ChatMessage) obj;
                MessageFormatter.instance.getClass();
                JsonWriter jsonWriter = JsonSerializers.writer;
                jsonWriter.getClass();
                // Kind 13 writes the ChatMessage as JSON into an in-memory writer; an IOException
                // is ignored, so whatever text was written before it is what gets encoded.
                StringWriter stringWriter = new StringWriter();
                try {
                    jsonWriter.write(message, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            case 17:
                return ((ConfigRecord) obj).getEntries();
            case 18:
                List items = (List) obj;
                // A null list throws NullPointerException with the message "source is null" rather
                // than producing an empty source.
                if (items != null) {
                    return new ListSource(items);
                }
                throw new NullPointerException("source is null");
            case 19:
                return ((EventRecord) obj).getItems();
            case 20:
                MessageModel messageModel = (MessageModel) obj;
                // Only banner, image-only, modal and card messages are wrapped as displayable; any
                // other message type is logged and replaced by the shared NoDisplayMessage
                // instance.
                switch (messageModel.getContent().getMessageType()) {
                    case BANNER:
                    case IMAGE_ONLY:
                    case MODAL:
                    case CARD:
                        return DisplayableMessage.of(messageModel);
                    default:
                        AppSettings.logDebug("Filtering non-displayable message");
                        return NoDisplayMessage.INSTANCE;
                }
            case 24:
                Throwable error = (Throwable) obj;
                return EmptyResult.INSTANCE;
            default:
                // Any unlisted kind returns the argument unchanged as a byte array; a non-array
                // argument throws ClassCastException.
                return (byte[]) obj;
        }
    }

    @Override
    public void handle(ValueProvider provider) {
        // intentionally does nothing
    }

    @Override
    public String getPlatformName(Context context) {
        String result = "";
        switch (this.kind) {
            case 0:
                // Features are checked in a fixed order and the first match wins, so a device
                // reporting both television and watch yields "tv"; with none of them the result
                // stays empty.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    result = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    result = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    result = "auto";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    result = "embedded";
                }
                return result;
            default:
                // Other kinds report the package that installed this app; when that is null the
                // empty string is returned without calling safeValue.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : result;
        }
    }

    @Override // ListenerRegistry.Notification
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).getClass();
                return;
            default:
                ((PlayerListener) obj).getClass();
                return;
        }
    }

    @Override // OnSuccessListener
    public void onSuccess(Object obj) {
        // Every kind logs the task result, which must be a String or the cast throws.
        AppSettings.logInfo("Starting InAppMessaging runtime with Installation ID " + (String) obj);
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Kinds 15 and 16 name the store that was written; every other kind logs the generic
            // cache message.
            case 15:
                AppSettings.logDebug("Impression store write success");
                return;
            case 16:
                AppSettings.logDebug("Rate limiter client write success");
                return;
            default:
                AppSettings.logDebug("Wrote to cache");
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 22:
                // Passes only false values; unboxing a null Boolean throws NullPointerException.
                return !((Boolean) obj).booleanValue();
            case 25:
                MessageContent storedMessage = (MessageContent) obj;
                // True only when both the content URL and the details text are non-empty, so a URL
                // with empty text gives false.
                return TextUtils.isEmpty(storedMessage.getContentUrl()) || TextUtils.isEmpty(storedMessage.getDetails().getText()) ? false : true;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }

    @Override // Continuation
    public Object then(Task task) {
        // The task is not consulted: kind 28 yields 403 and every other kind -1, after reading a
        // static field whose value is discarded.
        switch (this.kind) {
            case 28: {
                Object ignored = com.google.firebase.messaging.h.c;
                return 403;
            }
            default: {
                Object ignored = com.google.firebase.messaging.h.c;
                return -1;
            }
        }
    }

    /**
     * Only kind is kept; the listener, text and both times are accepted but not stored.
     */
    public MultiTypeHandler(PlayerListener.ListenerCallback listener, String text, long firstTime, long secondTime, int kind) {
        this.kind = kind;
    }
}
