/*
 * Tests MultiWrapper under Robolectric by building it from several constructor shapes. In most of
 * them the first argument is an int selector and the second a collaborator: a camera or capture
 * session, a mouse cursor controller, an event store or a JSON encoder. Others build it from a
 * content URI, a class loader, a byte buffer or resolution values. Each test makes its own
 * collaborator, calls one wrapper method, and then checks the returned value or the collaborator's
 * public fields, so tests share only the application context. The last test drives
 * DelegatingWrapper into an EventCounter instead.
 */
package app.plugin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;

import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.j0_2;

import app.plugin.EchoProvider;

import camera.CameraImpl;
import camera.CaptureSessionImpl;
import camera.InternalState;
import camera.SessionRepository;

import imaging.ResolutionData;

import json.JsonEncoder;
import json.ObjectEncoder;

import mouse.MouseCursorController;

import persistence.EventStore;
import persistence.EventStoreConfig;

import view.RenderView;

import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiWrapperTest {
    /**
     * Robolectric's application object, used as the Context for the content-provider wrapper, the
     * RenderView and the EventStore database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cameraConfigureOutcome() {
        // The camera holds two session configs: an empty one, and config, whose one surface and
        // two error listeners (both appending to notified) show which config a surface-closed
        // failure reaches.
        CaptureSessionImpl session = new CaptureSessionImpl(new SessionRepository());
        List notified = new ArrayList();
        Object surface = new Object();
        j0_2 config = new j0_2(Arrays.asList(surface), Arrays.asList((g0_2) notified::add, (g0_2) notified::add));
        CameraImpl camera = new CameraImpl("0", session, Arrays.asList(new j0_2(Collections.emptyList(), Collections.emptyList()), config));
        MultiWrapper wrapper = new MultiWrapper(1, camera);
        // onSuccess runs twice on an OPENED camera. At the session's initial status it leaves the
        // state alone; once status is 2 it moves the camera to CONFIGURED.
        camera.state = InternalState.OPENED;
        wrapper.onSuccess(null);
        assertSame(InternalState.OPENED, camera.state);
        session.status = 2;
        wrapper.onSuccess(null);
        assertSame(InternalState.CONFIGURED, camera.state);

        // Surface-closed failures are matched by surface: the stray Object belongs to no config
        // and notifies nobody, while the config's own surface reaches it, and notified must then
        // hold config exactly once.
        wrapper.onFailure(new G_2("closed", new Object()));
        wrapper.onFailure(new G_2("closed", surface));
        // Nothing has arrived yet because the listener calls are posted to the main looper, and
        // only idling the looper runs them.
        assertTrue(notified.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(config), notified);

        // Cancellation and CameraAccessException arrive while the camera is CONFIGURED and must
        // leave error null. The state is put back to OPENED before the generic failure, which
        // records error code 4 with that exception as cause.
        wrapper.onFailure(new CancellationException());
        wrapper.onFailure(new CameraAccessException(CameraAccessException.CAMERA_ERROR));
        assertNull(camera.error);
        camera.state = InternalState.OPENED;
        IllegalStateException failure = new IllegalStateException();
        wrapper.onFailure(failure);
        assertEquals(4, camera.error.code);
        assertSame(failure, camera.error.cause);
    }

    @Test
    public void sessionFailureFinishesEarlierSessions() {
        // The three sessions sit in one repository in the order first, failed, later. Failing the
        // middle one through selector 2 must finish it and the session before it but not the one
        // after. The repository then drops only the failed session, keeping first even though it
        // is finished.
        SessionRepository repository = new SessionRepository();
        CaptureSessionImpl first = new CaptureSessionImpl(repository);
        CaptureSessionImpl failed = new CaptureSessionImpl(repository);
        CaptureSessionImpl later = new CaptureSessionImpl(repository);
        repository.sessions.addAll(Arrays.asList(first, failed, later));
        new MultiWrapper(2, failed).onFailure(new IllegalStateException());
        assertTrue(first.finished && failed.finished);
        assertFalse(later.finished);
        assertEquals(Arrays.asList(first, later), repository.snapshotSessions());
    }

    @Test
    public void queriesContentProvider() {
        // Registers EchoProvider under its authority inside Robolectric so a query on that
        // authority reaches it. The selection argument "mono" is expected back in column 1 of the
        // first row.
        Robolectric.setupContentProvider(EchoProvider.class, EchoProvider.AUTHORITY);
        MultiWrapper wrapper = new MultiWrapper(context, Uri.parse("content://" + EchoProvider.AUTHORITY));
        Cursor cursor = wrapper.query(Uri.parse("content://" + EchoProvider.AUTHORITY), null, new String[]{"mono"});
        assertTrue(cursor.moveToFirst());
        assertEquals("mono", cursor.getString(1));
        wrapper.close();
        // With no provider registered for the authority, query returns null instead of throwing.
        MultiWrapper none = new MultiWrapper(context, Uri.parse("content://app.test.none"));
        assertNull(none.query(Uri.parse("content://app.test.none"), null, new String[]{"a"}));
        none.close();
    }

    @Test
    public void appliesSystemPointerIcons() {
        // Selector 0 with a cursor controller over a RenderView: each cursor name sets the view's
        // pointer icon, checked by its type number, and a name with no mapping throws
        // NoSuchElementException.
        RenderView view = new RenderView(context);
        MultiWrapper wrapper = new MultiWrapper(0, new MouseCursorController(view));
        wrapper.applyPointerIcon("text");
        assertEquals(1008, view.getPointerIcon().getType());
        wrapper.applyPointerIcon("move");
        assertEquals(1013, view.getPointerIcon().getType());
        assertThrows(NoSuchElementException.class, () -> wrapper.applyPointerIcon("unknown"));
    }

    /**
     * Hand-written window component with the two listener methods the wrapper calls. It ignores
     * the activity and keeps the last consumer each method received, so the test can fire the
     * registered listener and compare what unregistering passes.
     */
    public static class WindowComponent {
        public Consumer added;
        public Consumer removed;

        public void addWindowLayoutInfoListener(Activity activity, Consumer consumer) {
            added = consumer;
        }

        public void removeWindowLayoutInfoListener(Consumer consumer) {
            removed = consumer;
        }
    }

    @Test
    public void registersLayoutListenerProxy() {
        WindowComponent component = new WindowComponent();
        List received = new ArrayList();
        // Builds the wrapper from the test's class loader and registers on component a consumer
        // that passes each value through the converter before received::add. As a result, "layout"
        // arrives as "converted layout".
        window.ListenerRegistration registration = new MultiWrapper(getClass().getClassLoader())
                .registerLayoutListener(component, received::add, null, value -> "converted " + value);
        component.added.accept("layout");
        assertEquals(Arrays.asList("converted layout"), received);
        // The registered consumer's equals must return true for itself and false for an unrelated
        // Object.
        assertEquals(component.added, component.added);
        assertNotEquals(component.added, new Object());
        // unregister must hand the component the very consumer that was registered.
        registration.unregister();
        assertSame(component.added, component.removed);
    }

    @Test
    public void readsBigEndianUnsignedInts() {
        // After the bytes 1 and 2 are skipped, FF FF FF FE reads big-endian as 0xFFFFFFFE =
        // 4294967294. As a signed int that would be -2, so the value must widen to long without
        // sign extension; the last four bytes give 7.
        MultiWrapper wrapper = new MultiWrapper(ByteBuffer.wrap(new byte[]{1, 2, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE, 0, 0, 0, 7}));
        wrapper.skipBytes(2);
        assertEquals(4294967294L, wrapper.readUnsignedInt());
        assertEquals(7L, wrapper.readUnsignedInt());
    }

    @Test
    public void deletesExpiredEvents() {
        // The store's clock is fixed at 10000 ms and its config holds 3000, so the expected
        // results put the boundary at 10000 − 3000 = 7000. Rows strictly older are removed: 1000
        // and 6999 go while 7000 and 9000 stay, giving 2 deletions.
        EventStore store = new EventStore(context, "expiry.db", () -> 10000L, new EventStoreConfig(3000L));
        SQLiteDatabase db = store.getDatabase();
        for (long timestamp : new long[]{1000, 6999, 7000, 9000}) {
            ContentValues event = new ContentValues();
            event.put("context_id", 1);
            event.put("timestamp_ms", timestamp);
            db.insert("events", null, event);
        }
        assertEquals(2, new MultiWrapper(0, store).deleteExpiredEvents());
        assertEquals(2, db.rawQuery("SELECT * FROM events WHERE timestamp_ms >= 7000", null).getCount());
    }

    @Test
    public void writesJson() throws Exception {
        // The lambda parameter context is the encoding context and shadows the Android Context
        // field. The Size encoder writes only a name and a value, yet the output shows
        // {"width":4}, so object encoders write inside an object the encoder opens. The Rect
        // encoder writes a bare string value, "1 2 3 4".
        ObjectEncoder sizeEncoder = (value, context) -> context.jsonWriter.name("width").value(((Size) value).getWidth());
        ObjectEncoder rectEncoder = (value, context) -> context.jsonWriter.value(((Rect) value).flattenToString());
        // The expected string depends on the LinkedHashMap's insertion order. The list mixes an
        // int, a double, a boolean and a null, and the int array must come out as a JSON array.
        Map map = new LinkedHashMap();
        map.put("list", Arrays.asList(1, 2.5, true, null));
        map.put("array", new int[]{3});
        map.put("size", new Size(4, 5));
        map.put("rect", new Rect(1, 2, 3, 4));
        map.put("none", null);
        StringWriter out = new StringWriter();
        // With the last JsonEncoder argument true, the null-valued "none" entry is left out. The
        // second encoder, built with false, writes it as null.
        new MultiWrapper(0, new JsonEncoder(Collections.singletonMap(Size.class, sizeEncoder),
                Collections.singletonMap(Rect.class, rectEncoder), null, true)).writeJson(map, out);
        assertEquals("{\"list\":[1,2.5,true,null],\"array\":[3],\"size\":{\"width\":4},\"rect\":\"1 2 3 4\"}", out.toString());
        StringWriter withNulls = new StringWriter();
        new MultiWrapper(0, new JsonEncoder(Collections.emptyMap(), Collections.emptyMap(), null, false))
                .writeJson(Collections.singletonMap("none", null), withNulls);
        assertEquals("{\"none\":null}", withNulls.toString());
    }

    @Test
    public void resolutionDataEquality() {
        // A wrapper built from a size, a crop rect and 3 must equal a ResolutionData holding the
        // same three values, itself, and a like wrapper. It must equal neither kind once the int
        // differs, must match ResolutionData's hashCode and toString, and must show the size as
        // 640x480.
        MultiWrapper wrapper = new MultiWrapper(new Size(640, 480), new Rect(0, 0, 640, 480), 3);
        ResolutionData data = new ResolutionData(new Size(640, 480), new Rect(0, 0, 640, 480), 3);
        assertTrue(wrapper.equals(data));
        assertTrue(wrapper.equals(wrapper));
        assertTrue(wrapper.equals(new MultiWrapper(new Size(640, 480), new Rect(0, 0, 640, 480), 3)));
        assertFalse(wrapper.equals(new MultiWrapper(new Size(640, 480), new Rect(0, 0, 640, 480), 4)));
        assertFalse(wrapper.equals(new ResolutionData(new Size(640, 480), new Rect(0, 0, 640, 480), 4)));
        assertEquals(data.hashCode(), wrapper.hashCode());
        assertEquals(data.toString(), wrapper.toString());
        assertTrue(wrapper.toString().contains("640x480"));
    }

    @Test
    public void delegatingWrapperUpdatesCounter() {
        // onPosition(5) sets position to 5, and the two deltas 2 + 3 add up to the expected count
        // of 5.
        EventCounter counter = new EventCounter();
        DelegatingWrapper wrapper = new DelegatingWrapper(counter);
        wrapper.onPosition(5);
        wrapper.onDelta(2);
        wrapper.onDelta(3);
        assertEquals(5, counter.position);
        assertEquals(5, counter.count);
    }
}
