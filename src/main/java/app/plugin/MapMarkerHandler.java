/*
 * Adapts one target object, kept in an Object field and chosen by the constructor, to many
 * unrelated interfaces. Each method casts target to the one type it needs: MarkerOptions for the
 * marker setters, a g_2 host for system UI flags, haptics, click sound and clipboard,
 * MessageChannel for messaging, ContentProviderClient for query and close, StepScheduler for
 * delayed steps, EventBackend for pending contexts, ForwardingFuture for the completer,
 * ParcelableTarget for the binder call and V_2 for configuration. An instance therefore works only
 * through the methods whose cast matches its target; a method that casts to another type throws
 * ClassCastException.
 */
package app.plugin;

import app.codec.CodecOwner;
import app.codec.MarkerTarget;
import app.completer.ResultCompleter;
import app.fields.TaskQueue;
import app.future.ForwardingFuture;
import app.plugin2.ApiClient;
import app.plugin2.ClipboardType;
import app.plugin2.CompleterResolver;
import app.plugin2.EventBackend;
import app.plugin2.EventContext;
import app.plugin2.EventRowMapper;
import app.plugin2.EventWriter;
import app.plugin2.HapticType;
import app.plugin2.MarkerBridge;
import app.plugin2.MarkerClickType;
import app.plugin2.MarkerFactory;
import app.plugin2.MenuHost;
import app.plugin2.MenuHoverListener;
import app.plugin2.MessageBridge;
import app.plugin2.MessageChannel;
import app.plugin2.ParcelableTarget;
import app.plugin2.Parcelables;
import app.plugin2.PlatformHandler;
import app.plugin2.ProviderQuery;
import app.plugin2.RemoteCall;
import app.plugin2.RemoteFuture;
import app.plugin2.RemoteProxy;
import app.plugin2.ScheduledStep;
import app.plugin2.ServiceClient;
import app.plugin2.ServiceProxy;
import app.plugin2.StepCallback;
import app.plugin2.StepKey;
import app.plugin2.StepRunnable;
import app.plugin2.StepScheduler;
import app.plugin2.SystemBarOverlay;
import app.plugin2.SystemUiMode;
import app.plugin2.TransactionTask;
import app.target.TargetOptions;
import app.util.Checks;

import io.BufferHandler;

import messages.Reply;

import persistence.EventStore;

import quirk.DeviceQuirks;

import androidx.camera.core.impl.L_2;
import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.r0_2;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import io.flutter.plugin.platform.g_2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class MapMarkerHandler implements MenuHoverListener, MenuHost, r0_2, CompleterResolver, ProviderQuery, MarkerBridge, TransactionTask, RemoteCall, MessageBridge, PlatformHandler {
    /**
     * Written only by the constructors and initTargetConfig; its runtime type decides which
     * methods of this class can be called.
     */
    public Object target;

    /**
     * Kind 7 builds a V_2 from V_2.b() and validates it as initTargetConfig does; kind 14 starts
     * an empty MarkerOptions for the marker setters; any other value takes the MarkerFactory
     * registered in DeviceQuirks.QUIRKS.
     */
    public MapMarkerHandler(int kind) {
        if (kind != 7) {
            if (kind != 14) {
                this.target = (MarkerFactory) DeviceQuirks.QUIRKS.get(MarkerFactory.class);
                return;
            }
            this.target = new MarkerOptions();
            return;
        }
        initTargetConfig(V_2.b());
    }

    /**
     * Wraps an existing object as target without checking its type; the first method that casts it
     * finds out.
     */
    public MapMarkerHandler(Object context) {
        this.target = context;
    }

    /**
     * Validates the given config and fills in its missing target options.
     */
    public MapMarkerHandler(V_2 config) {
        initTargetConfig(config);
    }

    /**
     * Leaves target null; close and queryProvider handle that, while methods that dereference
     * target throw.
     */
    public MapMarkerHandler() {
    }

    // Checks the configured target class and fills in the target class and name options
    private void initTargetConfig(V_2 config) {
        // Assigned first, so the later casts of target read this same config.
        this.target = config;
        c_2 targetClassOption = TargetOptions.TARGET_CLASS;
        Object classResult = null;
        Object result = null;

        // An IllegalArgumentException from A is treated as an unset option and leaves classResult
        // null.
        try {
            classResult = config.A(targetClassOption);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        Class targetClass = (Class) classResult;

        // A set class must equal MarkerTarget exactly; a subclass or any other class, for example
        // String.class, throws with that class in the message.
        if (targetClass != null) {
            Class markerTargetClass = MarkerTarget.class;
            if (!targetClass.equals(markerTargetClass)) {
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
            }
        }

        ((V_2) this.target).x(TargetOptions.TARGET_CLASS, MarkerTarget.class);

        // By now the class option holds MarkerTarget whether or not it was set before; the name
        // option is read the same way.
        X_2 configInstance = (V_2) this.target;
        c_2 targetNameOption = TargetOptions.TARGET_NAME;
        // Only throws NullPointerException if the config is null; the returned class is unused.
        configInstance.getClass();

        try {
            result = configInstance.A(targetNameOption);
        } catch (IllegalArgumentException e) {
            // option not set
        }

        // A name is generated only when none is set, so a caller-supplied name is kept; the
        // generated one is MarkerTarget's canonical name, a hyphen and a random UUID, unique per
        // instance.
        if (result == null) {
            Class markerTargetClass = MarkerTarget.class;
            String markerTargetName = markerTargetClass.getCanonicalName();
            String uuid = UUID.randomUUID().toString();
            String fullName = markerTargetName + "-" + uuid;
            ((V_2) this.target).x(TargetOptions.TARGET_NAME, fullName);
        }
    }

    /**
     * Returns the configuration; works only on instances built with kind 7 or a V_2.
     */
    @Override
    public final V_2 H() {
        return (V_2) target;
    }


    @Override
    public final TaskQueue makeTaskQueue() {
        // Builds a new task queue with a new CodecOwner on each call; target must be a MessageChannel.
        return makeTaskQueue(new CodecOwner(5));
    }


    /**
     * Builds a new L_2 from X_2.a applied to the V_2 target on every call.
     */
    @Override
    public final L_2 P() {
        return new L_2(X_2.a((V_2) target));
    }


    /**
     * This and the other marker setters forward each value to the MarkerOptions target, so they
     * need the kind 14 constructor or a MarkerOptions passed in.
     */
    @Override
    public void setAnchor(float anchorU, float anchorV) {
        ((MarkerOptions) this.target).anchor(anchorU, anchorV);
    }


    /**
     * Only CLICK plays the click sound on the activity's decor view; other types just pass the
     * host's null check and do nothing.
     */
    public final void performClickSound(MarkerClickType markerClickType) {
        g_2 platformViewHost = (g_2) this.target;
        if (markerClickType == MarkerClickType.CLICK) {
            platformViewHost.a.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
        } else {
            platformViewHost.getClass();
        }
    }


    @Override
    public void setSnippet(String snippet) {
        ((MarkerOptions) this.target).snippet(snippet);
    }


    /**
     * Delegates to the MessageChannel target with the caller's CodecOwner instead of a fresh one.
     */
    public final TaskQueue makeTaskQueue(CodecOwner codecOwner) {
        return ((MessageChannel) this.target).makeTaskQueue(codecOwner);
    }

    /**
     * An empty list starts from 5894, a non-empty one from 1798; the flags are then written to the
     * host's field e and c() is called on the host.
     */
    public final void setSystemBarOverlays(ArrayList overlays) {
        g_2 platformViewHost = (g_2) this.target;
        platformViewHost.getClass();
        // System UI visibility flags; each listed overlay clears its hiding flags
        int flags;
        if (overlays.size() == 0) {
            flags = 5894;
        } else {
            flags = 1798;
        }
        // TOP_OVERLAYS clears SYSTEM_UI_FLAG_FULLSCREEN and BOTTOM_OVERLAYS clears the bits in
        // 0x202; other values change nothing, and a repeated entry clears bits that are already
        // clear, so duplicates are harmless.
        for (int index = 0; index < overlays.size(); index++) {
            SystemBarOverlay systemBarOverlay = (SystemBarOverlay) overlays.get(index);
            switch (systemBarOverlay) {
                case TOP_OVERLAYS:
                    flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
                    break;
                case BOTTOM_OVERLAYS:
                    flags &= ~0x202;
                    break;
                default:
                    break;
            }
        }
        // e is written before c() is called, so c() sees the new flags.
        platformViewHost.e = flags;
        platformViewHost.c();
    }

    /**
     * Maps each mode to one fixed flag value and applies it to the host exactly as
     * setSystemBarOverlays does.
     */
    public final void setSystemUiMode(SystemUiMode systemUiMode) {
        g_2 platformViewHost = (g_2) this.target;
        platformViewHost.getClass();
        int flags;
        if (systemUiMode == SystemUiMode.LEAN_BACK) {
            flags = 1798;
        } else if (systemUiMode == SystemUiMode.IMMERSIVE) {
            flags = 3846;
        } else if (systemUiMode == SystemUiMode.IMMERSIVE_STICKY) {
            flags = 5894;
        } else if (systemUiMode != SystemUiMode.EDGE_TO_EDGE || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        } else {
            flags = 1792;
        }
        platformViewHost.e = flags;
        platformViewHost.c();
    }

    /**
     * Turns each HapticType into one HapticFeedbackConstants value performed on the activity's
     * decor view; a null hapticType throws NullPointerException at the switch.
     */
    public final void vibrateHapticFeedback(HapticType hapticType) {
        View decorView = ((g_2) this.target).a.getWindow().getDecorView();
        int feedbackConstant;
        switch (hapticType) {
            case STANDARD:
                feedbackConstant = HapticFeedbackConstants.LONG_PRESS;
                break;
            case LIGHT_IMPACT:
                feedbackConstant = HapticFeedbackConstants.VIRTUAL_KEY;
                break;
            case MEDIUM_IMPACT:
                feedbackConstant = HapticFeedbackConstants.KEYBOARD_TAP;
                break;
            case HEAVY_IMPACT:
                // CONTEXT_CLICK exists only from API 23 (M), so HEAVY_IMPACT gives no feedback on
                // older versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return;
                }
                feedbackConstant = HapticFeedbackConstants.CONTEXT_CLICK;
                break;
            case SELECTION_CLICK:
                feedbackConstant = HapticFeedbackConstants.CLOCK_TICK;
                break;
            default:
                return;
        }
        decorView.performHapticFeedback(feedbackConstant);
    }

    @Override
    public void setVisible(boolean visible) {
        ((MarkerOptions) this.target).visible(visible);
    }


    @Override
    public void setRotation(float rotation) {
        ((MarkerOptions) this.target).rotateAngle(rotation);
    }


    @Override
    public void setPosition(LatLng position) {
        ((MarkerOptions) this.target).position(position);
    }


    @Override
    public void setAlpha(float alpha) {
        ((MarkerOptions) this.target).alpha(alpha);
    }


    @Override
    public void setFlat(boolean flat) {
        ((MarkerOptions) this.target).setFlat(flat);
    }

    @Override
    public void setDraggable(boolean draggable) {
        ((MarkerOptions) this.target).draggable(draggable);
    }

    @Override
    public void setIcon(BitmapDescriptor bitmapDescriptor) {
        ((MarkerOptions) this.target).icon(bitmapDescriptor);
    }

    @Override
    public void setInfoWindowEnabled(boolean enabled) {
        ((MarkerOptions) this.target).infoWindowEnable(enabled);
    }

    @Override
    public void setTitle(String title) {
        ((MarkerOptions) this.target).title(title);
    }

    @Override
    public void setEnabledState(boolean enabled) {
    }


    @Override
    public void setMessageHandler(String channel, BufferHandler handler, TaskQueue taskQueue) {
        ((MessageChannel) this.target).setMessageHandler(channel, handler, taskQueue);
    }


    /**
     * Same as setMessageHandler, with no task queue.
     */
    @Override
    public void setMessageHandler(String channel, BufferHandler handler) {
        ((MessageChannel) this.target).setMessageHandler(channel, handler, null);
    }


    @Override
    public void send(String channel, ByteBuffer message, Reply reply) {
        ((MessageChannel) this.target).send(channel, message, reply);
    }

    /**
     * Same as the three-argument send with a null Reply.
     */
    @Override
    public void send(String channel, ByteBuffer message) {
        ((MessageChannel) this.target).send(channel, message, null);
    }

    /**
     * Releases the ContentProviderClient target; a null target, as left by the no-argument
     * constructor, is skipped.
     */
    @Override
    public final void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Removes everything posted with token as its token, which cancels a step that
     * scheduleNextStep posted under the same key; the MenuItem is not used.
     */
    @Override
    public final void removeCallbacks(StepKey token, MenuItem m) {
        StepScheduler stepScheduler = (StepScheduler) this.target;
        stepScheduler.handler.removeCallbacksAndMessages(token);
    }

    /**
     * Cancels whatever is pending, finds key in the scheduler's step list and posts a StepRunnable
     * that carries the following step 200 ms later. With steps [A, B, C], key B posts a runnable
     * carrying C, key C one carrying null, and an unknown key posts nothing.
     */
    @Override
    public final void scheduleNextStep(StepKey key, StepCallback consumer) {
        StepScheduler stepScheduler = (StepScheduler) this.target;

        Handler handler = stepScheduler.handler;

        // A null token removes every callback and message on the handler, so at most one step
        // posted here is pending at a time.
        handler.removeCallbacksAndMessages(null);

        List steps = stepScheduler.steps;
        int size = steps.size();

        int index = -1;
        for (int i = 0; i < size; i++) {
            ScheduledStep step = (ScheduledStep) steps.get(i);

            // Steps are matched by reference, not equals; the first match wins.
            if (key == step.key) {
                index = i;
                break;
            }
        }

        // An unknown key still leaves the handler cleared by the earlier call.
        if (index == -1) {
            return;
        }

        // The last step in the list has no successor, so null is passed on.
        ScheduledStep nextStep = index + 1 < stepScheduler.steps.size() ? (ScheduledStep) stepScheduler.steps.get(index + 1) : null;

        StepRunnable runnable = new StepRunnable(this, nextStep, consumer, key, 0);

        // Uptime is used, so the 200 ms delay does not follow wall-clock changes; e.g. uptime
        // 10000 posts at 10200.
        long uptimeMillis = SystemClock.uptimeMillis();
        long animationDurationMs = 200L;

        long currentTime = uptimeMillis + animationDurationMs;

        // Posting with key as the token lets removeCallbacks(key) cancel this runnable.
        stepScheduler.handler.postAtTime(runnable, key, currentTime);
    }


    /**
     * Reads each distinct transport context that has at least one row in events, inside a
     * transaction, and then hands every context to the backend's writer. Returns null.
     */
    @Override
    public final Object loadPendingContexts() {
        String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
        EventBackend eventBackend = (EventBackend) this.target;
        SQLiteDatabase sqliteDb = ((EventStore) eventBackend.store).getDatabase();
        // The transaction is marked successful only after the query and mapping complete; if
        // either throws, endTransaction in finally rolls it back and the exception propagates
        // before any write.
        sqliteDb.beginTransaction();

        List rawQuery;
        Iterator it;

        try {

            String[] selectionArgs = new String[0];

            Cursor cursor = sqliteDb.rawQuery(sql, selectionArgs);

            List query = (List) EventStore.query(cursor, EventRowMapper.MAPPER);

            sqliteDb.setTransactionSuccessful();
            rawQuery = query;
        } finally {
            sqliteDb.endTransaction();
        }

        // The writes run after the transaction has ended, so they are not part of it.
        it = rawQuery.iterator();

        while (it.hasNext()) {
            EventContext eventContext = (EventContext) it.next();

            EventWriter eventWriter = eventBackend.writer;
            // Each context is written with 1 and false; an empty result writes nothing.
            eventWriter.write(eventContext, 1, false);
        }
        return null;
    }

    /**
     * Queries the ContentProviderClient target with a fixed selection, no sort order and no
     * cancellation signal.
     */
    @Override
    public final Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {

        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;

        // A null client gives null rather than an exception.
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection has one placeholder, so selectionArgs should supply exactly one value.
            String wherePlaceholder = "query = ?";
            String sortOrder = null;
            return contentProviderClient.query(uri, projection, wherePlaceholder, selectionArgs, sortOrder, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Stores completer on the ForwardingFuture target and returns a label built from the target's
     * toString.
     */
    @Override
    public final String attachCompleter(ResultCompleter completer) {
        // The completer may be attached only while the field is still null, as the message states.
        Checks.checkState("The result can only set once!", ((ForwardingFuture) this.target).completer == null);
        ((ForwardingFuture) this.target).completer = completer;
        return "FutureChain[" + this.target + "]";
    }

    /**
     * Sends target to the service in a one-way binder call with code 1, then completes the remote
     * future with null.
     */
    @Override
    public final void accept(ApiClient client, Object result) {
        try {
            ApiClient serviceClient = (ServiceClient) client;
            RemoteFuture remoteFuture = (RemoteFuture) result;
            RemoteProxy proxy = (ServiceProxy) serviceClient.getService();
            ParcelableTarget parcelableTarget = (ParcelableTarget) this.target;
            Parcel parcel = Parcel.obtain();
            // The interface token is written first so the receiving side can check the descriptor
            // before reading the target.
            parcel.writeInterfaceToken(proxy.descriptor);
            Parcelables.write(parcel, parcelableTarget);
            // finally recycles the parcel even when transact throws.
            try {
                // A one-way call has no reply parcel and does not wait for the remote side.
                proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
            // Reached only when transact returned normally; the null result only signals that the
            // call was sent.
            remoteFuture.task.setResult(null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setZIndex(float zIndex) {
        ((MarkerOptions) this.target).zIndex(zIndex);
    }


    /**
     * Returns the first clip item's text, or text coerced from a content URI, or null with a log
     * entry when no text can be had.
     */
    public final CharSequence getClipboardText(ClipboardType clipboardType) {
        Activity activity = ((g_2) this.target).a;
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // No primary clip gives null without logging.
        if (clipboardManager.hasPrimaryClip()) {

            try {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip == null) {
                    return null;
                }

                // Only a null type or PLAIN_TEXT is served; any other type gives null.
                if (clipboardType != null && clipboardType != ClipboardType.PLAIN_TEXT) {
                    return null;
                }

                // Only the first item of the clip is read.
                ClipData.Item item = primaryClip.getItemAt(0);
                CharSequence charText = item.getText();
                if (charText != null) {
                    return charText;
                }


                // With no direct text, the item's URI is the only remaining source.
                Uri itemUri = item.getUri();
                if (itemUri == null) {
                    Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.");
                    return null;
                }
                String scheme = itemUri.getScheme();

                // Only content URIs are read; other schemes are logged and give null.
                boolean isContentUri = scheme.equals("content");

                if (!isContentUri) {
                    Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
                    return null;
                }


                ContentResolver contentResolver = activity.getContentResolver();
                AssetFileDescriptor openTypedAssetFileDescriptor = contentResolver.openTypedAssetFileDescriptor(itemUri, "text/*", null);

                // The returned text comes from coerceToText, not from the descriptor, which is
                // only closed.
                CharSequence coerceToText = item.coerceToText(activity);
                if (openTypedAssetFileDescriptor == null) {
                    return coerceToText;
                }


                // A failed close is logged but the coerced text is still returned.
                try {
                    openTypedAssetFileDescriptor.close();
                    return coerceToText;
                } catch (FileNotFoundException e3) {
                    // handled by the outer catch
                    throw e3;
                } catch (IOException e3) {
                    Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e3);
                    return coerceToText;
                }


            } catch (SecurityException e) {
                Log.w("PlatformPlugin", "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", e);
                return null;
            } catch (FileNotFoundException unused2) {
                Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
                return null;
            } catch (IOException e2) {
                Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e2);
                return null;
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
