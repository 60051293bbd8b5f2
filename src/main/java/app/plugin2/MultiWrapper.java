/*
 * Holds one target object and a kind number, and each interface method casts the target to the
 * type it needs: a camera or capture session for future callbacks, a content provider client for
 * queries, a big-endian byte buffer for reads, a class loader for reflective layout listeners, an
 * event store for expiry, a JSON encoder config, or a cursor controller for pointer icons. Most
 * constructors set kind and target together, and the (int, Object) constructor accepts any pair.
 * Only onFailure, tryConfigure, equals, hashCode and toString branch on kind; every other method
 * assumes the matching target. The progress callbacks are empty here so that subclasses can
 * override them.
 */
package app.plugin2;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.view.PointerIcon;

import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.j0_2;

import app.common.MessageChannel;

import bridge.JsonCodec;
import bridge.MessageHandler;
import camera.CameraImpl;
import camera.CaptureSessionImpl;
import camera.InternalState;
import camera.SessionRepository;
import collection.LookupMap;
import executor.CameraExecutors;
import function.LayoutCallback;
import app.future.FutureCallback;
import imaging.ResolutionData;
import imaging.StateError;
import io.BufferHandler;
import json.JsonEncoder;
import json.JsonEncoderContext;
import layout.LayoutInfoConverter;
import listener.ProgressListener;
import logging.Logger;
import messages.MessageReceiver;
import messages.Reply;
import mouse.MouseCursorController;
import persistence.EventStore;
import pointer.PointerIconSink;
import quirk.ConfigQuirk;
import quirk.DeviceQuirks;
import sync.CriticalSection;
import threading.MainExecutor;
import util.Maps;
import view.RenderView;
import window.ConsumerHandler;
import window.ListenerRegistration;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

/** Wrapper implementing several interfaces; {@code kind} selects what {@code target} holds. */
public class MultiWrapper implements ContentQuery, FutureCallback, ProgressListener, CriticalSection, MessageHandler, BufferHandler {

    /**
     * Methods that do not switch on kind cast target without checking it, so calling one on a
     * wrapper of the wrong kind fails with ClassCastException; the field is public and mutable.
     */
    public int kind;
    public final Object target;

    /**
     * Kind 3 wraps whatever ConfigQuirk the shared DeviceQuirks lookup returns.
     */
    public MultiWrapper() {
        this(3, (ConfigQuirk) DeviceQuirks.QUIRKS.get(ConfigQuirk.class));
    }

    public MultiWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiWrapper(Size size, Rect rect, int motionEventsId) {
        kind = 4;
        target = new ResolutionData(size, rect, motionEventsId);
    }

    /**
     * Sets big-endian order on the caller's buffer itself, so every other user of that same buffer
     * also reads big-endian afterwards.
     */
    public MultiWrapper(ByteBuffer original) {
        kind = 7;
        this.target = original;
        original.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiWrapper(MessageBridge binaryMessenger) {
        kind = 13;
        // Kind 13 wraps a channel named "flutter/keyevent" that uses the JSON codec.
        this.target = new MessageChannel(binaryMessenger, "flutter/keyevent", JsonCodec.INSTANCE, null);
    }

    public MultiWrapper(ClassLoader loader) {
        kind = 8;
        this.target = loader;
    }

    public MultiWrapper(Context context, Uri uri) {
        kind = 5;
        // acquireUnstableContentProviderClient returns null when no provider matches the uri,
        // which is why query and close test target for null.
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public final void onMessage(ByteBuffer message, Reply reply) {
        MessageReceiver channel = (MessageReceiver) target;
        JsonCodec.INSTANCE.decode(message);
        // This call only fails with NullPointerException when target is null.
        channel.getClass();
    }

    @Override
    public final void onFailure(Throwable th) {
        // Kind 1 treats target as a CameraImpl; every other kind treats it as a
        // CaptureSessionImpl.
        switch (kind) {
            case 1:
                // For a G_2 failure, only the first attached config whose b() collection contains
                // the exception's a field is used; if none matches, nothing else happens and the
                // camera state is left untouched.
                if (th instanceof G_2) {
                    G_2 closedException = (G_2) th;
                    Iterator it = ((Collection) ((CameraImpl) target).attachState.attachedConfigs()).iterator();
                    j0_2 match = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        j0_2 config = (j0_2) it.next();
                        if (config.b().contains(closedException.a)) {
                            match = config;
                            break;
                        }
                    }
                    if (match != null) {
                        CameraImpl camera = (CameraImpl) target;
                        camera.getClass();
                        MainExecutor executor = CameraExecutors.mainThreadExecutor();
                        List errorListeners = match.e;
                        // Only the first error listener of the matching config is notified; it
                        // runs on the main thread executor with code 7 and the config. An empty
                        // list is silently ignored.
                        if (!errorListeners.isEmpty()) {
                            camera.debugLog("Posting surface closed", new Throwable());
                            executor.execute(new CallbackRunnable((g0_2) errorListeners.get(0), 7, match));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // A cancelled configuration is only logged and does not change camera state.
                if (th instanceof CancellationException) {
                    ((CameraImpl) target).debugLog("Unable to configure camera cancelled", null);
                    return;
                }
                // Only a camera in OPENED state gets an error recorded, and it stays OPENED with a
                // StateError of code 4; the checks below only choose the log message.
                if (((CameraImpl) target).state == InternalState.OPENED) {
                    ((CameraImpl) target).setStateWithError(InternalState.OPENED, new StateError(4, th), true);
                }
                if (th instanceof CameraAccessException) {
                    ((CameraImpl) target).debugLog("Unable to configure camera due to " + th.getMessage(), null);
                    return;
                } else {
                    // A timeout is logged through Logger with the camera id, while an access
                    // failure goes to the camera's own debug log; any other throwable is not
                    // logged here.
                    if (th instanceof TimeoutException) {
                        Logger.log("Camera2CameraImpl", "Unable to configure camera " + ((CameraImpl) target).cameraInfo.cameraId + ", timeout!");
                        return;
                    }
                    return;
                }
            default:
                // The failed session is finished first, and then the others from the repository
                // snapshot.
                CaptureSessionImpl session = (CaptureSessionImpl) target;
                session.finishClose();
                SessionRepository repository = session.repository;
                List sessions = (List) repository.snapshotSessions();
                int i = 0;
                // Close every session created before this one.
                while (true) {
                    // Stops at this session's position in the snapshot. If the session is absent,
                    // the loop runs to the end and finishes every session in the list.
                    if (i >= sessions.size() || sessions.get(i) == session) {
                        break;
                    }
                    ((CaptureSessionImpl) sessions.get(i)).finishClose();
                    i++;
                }
                // Removal happens under the repository lock, whereas the loop above works on the
                // snapshot list without holding it.
                synchronized (repository.lock) {
                    ((Set) repository.sessions).remove(session);
                }
                return;
        }
    }

    @Override
    public void onPosition(int motionEventsDispatched) {
    }

    @Override
    public final void onSuccess(Object result) {
        // Both branches call tryConfigure, which acts only for kind 1.
        switch (kind) {
            case 1:
                tryConfigure();
                return;
            default:
                tryConfigure();
                return;
        }
    }

    public final void tryConfigure() {
        switch (kind) {
            case 1:
                CameraImpl camera = (CameraImpl) target;
                // The camera moves to CONFIGURED only when its session status is 2 and the camera
                // is OPENED; in any other combination nothing changes.
                if (camera.session.status == 2 && camera.state == InternalState.OPENED) {
                    ((CameraImpl) target).setState(InternalState.CONFIGURED);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDelta(int eventsDispatchedDelta) {
    }

    @Override
    public final Cursor query(Uri queryUri, String[] projection, String[] queryArgs) {
        // A missing provider client yields null, as does a failed remote call below, so callers
        // must handle a null cursor.
        if (((ContentProviderClient) target) == null) {
            return null;
        }
        try {
            // queryArgs fill the single "?" in the fixed selection "query = ?"; sort order and
            // cancellation signal are passed as null.
            return ((ContentProviderClient) target).query(queryUri, projection, "query = ?", queryArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final void close() {
        // Releasing is skipped when no client was acquired.
        if (((ContentProviderClient) target) != null) {
            ((ContentProviderClient) target).release();
        }
    }

    public final void applyPointerIcon(String pointerIcon) {
        MouseCursorController pointerIconViewController = (MouseCursorController) target;
        PointerIconSink view = pointerIconViewController.view;
        // Built once: cursor kind names to system pointer icon types.
        if (MouseCursorController.systemCursorIds == null) {
            LookupMap cursorIds = new LookupMap();
            cursorIds.put("alias", PointerIcon.TYPE_ALIAS);
            Integer allScroll = PointerIcon.TYPE_ALL_SCROLL;
            cursorIds.put("allScroll", allScroll);
            cursorIds.put("basic", PointerIcon.TYPE_ARROW);
            cursorIds.put("cell", PointerIcon.TYPE_CELL);
            cursorIds.put("click", PointerIcon.TYPE_HAND);
            cursorIds.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
            cursorIds.put("copy", PointerIcon.TYPE_COPY);
            Integer forbidden = PointerIcon.TYPE_NO_DROP;
            cursorIds.put("forbidden", forbidden);
            cursorIds.put("grab", PointerIcon.TYPE_GRAB);
            cursorIds.put("grabbing", PointerIcon.TYPE_GRABBING);
            cursorIds.put("help", PointerIcon.TYPE_HELP);
            cursorIds.put("move", allScroll);
            cursorIds.put("none", PointerIcon.TYPE_NULL);
            cursorIds.put("noDrop", forbidden);
            cursorIds.put("precise", PointerIcon.TYPE_CROSSHAIR);
            cursorIds.put("text", PointerIcon.TYPE_TEXT);
            Integer horizontalResize = PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW;
            cursorIds.put("resizeColumn", horizontalResize);
            Integer verticalResize = PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW;
            cursorIds.put("resizeDown", verticalResize);
            Integer upRightDiagonal = PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW;
            cursorIds.put("resizeDownLeft", upRightDiagonal);
            Integer upLeftDiagonal = PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW;
            cursorIds.put("resizeDownRight", upLeftDiagonal);
            cursorIds.put("resizeLeft", horizontalResize);
            cursorIds.put("resizeLeftRight", horizontalResize);
            cursorIds.put("resizeRight", horizontalResize);
            cursorIds.put("resizeRow", verticalResize);
            cursorIds.put("resizeUp", verticalResize);
            cursorIds.put("resizeUpDown", verticalResize);
            cursorIds.put("resizeUpLeft", upLeftDiagonal);
            cursorIds.put("resizeUpRight", upRightDiagonal);
            cursorIds.put("resizeUpLeftDownRight", upLeftDiagonal);
            cursorIds.put("resizeUpRightDownLeft", upRightDiagonal);
            cursorIds.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
            cursorIds.put("wait", PointerIcon.TYPE_WAIT);
            cursorIds.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
            cursorIds.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
            MouseCursorController.systemCursorIds = cursorIds;
        }
        // The result is unboxed to int, so a name with no entry fails here. For example,
        // "resizeLeft" gives TYPE_HORIZONTAL_DOUBLE_ARROW. Several names share one icon, such as
        // "move" and "allScroll", or "forbidden" and "noDrop".
        int iconType = (Integer) Maps.getValue(MouseCursorController.systemCursorIds, pointerIcon);
        // The sink is cast to RenderView only to get a Context for the system icon.
        view.setPointerIcon(PointerIcon.getSystemIcon(((RenderView) view).getContext(), iconType));
    }

    public final ListenerRegistration registerLayoutListener(Object obj, LayoutCallback listener, Activity activity, LayoutInfoConverter executor) {
        try {
            // The proxy implements the Consumer class from the target loader, and ConsumerHandler
            // receives each call made on it.
            InvocationHandler handler = new ConsumerHandler(listener, executor);
            Object newProxyInstance = Proxy.newProxyInstance((ClassLoader) this.target, new Class[]{getConsumerClass()}, handler);
            Class<?> cls = obj.getClass();
            Class<?> consumerClass = getConsumerClass();
            // Registration happens before the remove method is looked up, so if that lookup
            // throws, the listener stays added and the error is rethrown unchanged.
            cls.getMethod("addWindowLayoutInfoListener", Activity.class, consumerClass).invoke(obj, activity, newProxyInstance);
            Method method = obj.getClass().getMethod("removeWindowLayoutInfoListener", getConsumerClass());
            // The returned registration keeps the remove method, the receiver and the proxy, so
            // the same proxy instance can be unregistered later.
            return new ListenerRegistration(method, obj, newProxyInstance);
        } catch (Throwable thrown) {
            // Any reflection or class-loading failure propagates as thrown, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final Class<?> getConsumerClass() throws ClassNotFoundException {
        // getMethod compares parameter classes by identity, so Consumer must be the Class object
        // that obj's methods declare, which this load through the target loader supplies.
        return ((ClassLoader) this.target).loadClass("java.util.function.Consumer");
    }

    public final long readUnsignedInt() {
        // Reads four bytes in big-endian order and masks off sign extension. For example, bytes FF
        // FF FF FE give getInt -2, which becomes 4294967294. The position advances by 4.
        return ((ByteBuffer) target).getInt() & 4294967295L;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 4:
                // For kind 4, equality compares the ResolutionData with the other wrapper's
                // target, or with obj itself when obj is not a wrapper; hashCode and toString
                // delegate the same way.
                return ((ResolutionData) target).equals(obj instanceof MultiWrapper w ? w.target : obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final Object deleteExpiredEvents() {
        EventStore store = (EventStore) target;
        // Example: a clock time of 10000 and maxAgeMs of 3000 give a cutoff of 7000. Rows with
        // timestamp_ms below 7000 are deleted, and a row at exactly 7000 is kept.
        long cutoff = store.clock.getTime() - store.config.maxAgeMs;
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        try {
            int deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            // Marked successful only after the delete returns. If delete throws, endTransaction in
            // the finally block rolls the transaction back and no count is returned.
            database.setTransactionSuccessful();
            return Integer.valueOf(deleted);
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 4:
                return ((ResolutionData) target).hashCode();
            default:
                return super.hashCode();
        }
    }

    public final void skipBytes(int count) {
        ByteBuffer byteBuffer = (ByteBuffer) target;
        // ByteBuffer.position throws IllegalArgumentException when the result is negative or past
        // the limit, so count must keep the position inside the buffer.
        byteBuffer.position(byteBuffer.position() + count);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 4:
                return ((ResolutionData) target).toString();
            default:
                return super.toString();
        }
    }

    public final void writeJson(Object obj, Writer writer) throws IOException {
        JsonEncoder config = (JsonEncoder) target;
        // A fresh context is built on each call from the target's encoders and null-handling flag,
        // so no encoding state carries over between calls.
        JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        context.encode(obj);
        // finish is called before the flush, so whatever it writes reaches the writer.
        context.finish();
        context.jsonWriter.flush();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
