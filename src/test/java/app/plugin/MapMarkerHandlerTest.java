/*
 * Drives MapMarkerHandler under Robolectric through its many constructors, each of which wires the
 * handler to a different collaborator: marker options, option configs, an activity wrapped in g_2,
 * a step scheduler, an event store, a content provider client, a parcelable binder target and an
 * in-process message channel. Each test builds the collaborator, calls the handler, then checks
 * the effect on real or shadowed Android objects. Channel tests go through the send helper, which
 * encodes with JsonCodec and waits for the reply. The last two tests register path-provider and
 * URL-launcher handlers via PluginUtils and check how results, errors and unregistration come
 * back.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.camera.core.impl.V_2;

import app.codec.MarkerTarget;
import app.fields.TaskQueue;
import app.future.PluginUtils;
import app.plugin2.ClipboardType;
import app.plugin2.EventBackend;
import app.plugin2.EventContext;
import app.plugin2.HapticType;
import app.plugin2.MarkerClickType;
import app.plugin2.MessageBridge;
import app.plugin2.MessageChannel;
import app.plugin2.ParcelableTarget;
import app.plugin2.RemoteFuture;
import app.plugin2.ScheduledStep;
import app.plugin2.ServiceClient;
import app.plugin2.ServiceProxy;
import app.plugin2.StepKey;
import app.plugin2.StepScheduler;
import app.plugin2.SystemBarOverlay;
import app.plugin2.SystemUiMode;
import app.target.TargetOptions;
import app.urllauncher.LauncherApi;

import bridge.JsonCodec;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import io.flutter.plugin.platform.g_2;
import io.flutter.plugins.pathprovider.e_2;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapMarkerHandlerTest {
    /**
     * The Robolectric application context, used here for the event database and the content
     * resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fillsMarkerOptions() {
        MapMarkerHandler handler = new MapMarkerHandler(14);
        LatLng position = new LatLng(30.5, 114.3);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        handler.setTitle("title");
        handler.setSnippet("snippet");
        handler.setPosition(position);
        handler.setAnchor(0.25f, 0.75f);
        handler.setAlpha(0.5f);
        handler.setRotation(30f);
        handler.setZIndex(3f);
        handler.setFlat(true);
        handler.setDraggable(true);
        handler.setVisible(false);
        handler.setIcon(icon);
        handler.setInfoWindowEnabled(false);
        // Each setter must land on the MarkerOptions held in handler.target; the getters below
        // read every value back, and floats are compared exactly with a zero delta.
        MarkerOptions options = (MarkerOptions) handler.target;
        assertEquals("title", options.getTitle());
        assertEquals("snippet", options.getSnippet());
        assertSame(position, options.getPosition());
        assertEquals(0.25f, options.getAnchorU(), 0f);
        assertEquals(0.75f, options.getAnchorV(), 0f);
        assertEquals(0.5f, options.getAlpha(), 0f);
        assertEquals(30f, options.getRotateAngle(), 0f);
        assertEquals(3f, options.getZIndex(), 0f);
        assertTrue(options.isFlat());
        assertTrue(options.isDraggable());
        assertFalse(options.isVisible());
        assertSame(icon, options.getIcon());
        assertFalse(options.isInfoWindowEnable());
    }

    @Test
    public void buildsUseCaseConfig() {
        MapMarkerHandler handler = new MapMarkerHandler(7);
        // The default target name is MarkerTarget's canonical name, a dash and a suffix that
        // differs between instances, so two handlers built the same way get different names.
        V_2 config = handler.H();
        assertEquals(MarkerTarget.class, config.A(TargetOptions.TARGET_CLASS));
        String name = (String) config.A(TargetOptions.TARGET_NAME);
        assertTrue(name.startsWith(MarkerTarget.class.getCanonicalName() + "-"));
        assertNotEquals(name, new MapMarkerHandler(7).H().A(TargetOptions.TARGET_NAME));
        // P() exposes the same options as H().
        assertEquals(config.D(), handler.P().D());
        V_2 named = V_2.b();
        named.x(TargetOptions.TARGET_NAME, "mine");
        // A caller-supplied name is kept, while a config whose target class is not MarkerTarget is
        // rejected in the constructor.
        assertEquals("mine", new MapMarkerHandler(named).P().A(TargetOptions.TARGET_NAME));
        V_2 wrong = V_2.b();
        wrong.x(TargetOptions.TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new MapMarkerHandler(wrong));
    }

    @Test
    public void platformCallsReachTheActivity() {
        // setup() takes the activity through its lifecycle, so its window and decor view exist for
        // the flag and haptic checks.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapMarkerHandler handler = new MapMarkerHandler(new g_2(activity));
        View decor = activity.getWindow().getDecorView();
        // Each mode or overlay call leaves the decor view with the exact flag value asserted after
        // it, compared as a whole int.
        handler.setSystemUiMode(SystemUiMode.IMMERSIVE);
        assertEquals(3846, decor.getSystemUiVisibility());
        handler.setSystemUiMode(SystemUiMode.EDGE_TO_EDGE);
        assertEquals(1792, decor.getSystemUiVisibility());
        handler.setSystemBarOverlays(new ArrayList());
        assertEquals(5894, decor.getSystemUiVisibility());
        handler.setSystemBarOverlays(new ArrayList(Arrays.asList(SystemBarOverlay.TOP_OVERLAYS)));
        assertEquals(1794, decor.getSystemUiVisibility());
        handler.setSystemBarOverlays(new ArrayList(Arrays.asList(SystemBarOverlay.TOP_OVERLAYS, SystemBarOverlay.BOTTOM_OVERLAYS)));
        assertEquals(1280, decor.getSystemUiVisibility());
        handler.vibrateHapticFeedback(HapticType.HEAVY_IMPACT);
        // The shadow records only the last haptic constant performed on the decor view, so each
        // type is checked right after its call.
        assertEquals(6, shadowOf(decor).lastHapticFeedbackPerformed());
        handler.vibrateHapticFeedback(HapticType.SELECTION_CLICK);
        assertEquals(4, shadowOf(decor).lastHapticFeedbackPerformed());
        // These calls are only required to complete without throwing; nothing is asserted about
        // them.
        handler.performClickSound(MarkerClickType.CLICK);
        handler.performClickSound(MarkerClickType.ALERT);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard gives null; a plain-text clip is returned both for PLAIN_TEXT and for
        // a null type.
        assertNull(handler.getClipboardText(ClipboardType.PLAIN_TEXT));
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "hello"));
        assertEquals("hello", handler.getClipboardText(ClipboardType.PLAIN_TEXT));
        assertEquals("hello", handler.getClipboardText(null));
        clipboard.setPrimaryClip(ClipData.newRawUri("label", Uri.parse("https://example.org/a")));
        // Both URI clips give null, including the content URI whose authority has no registered
        // provider.
        assertNull(handler.getClipboardText(ClipboardType.PLAIN_TEXT));
        clipboard.setPrimaryClip(ClipData.newRawUri("label", Uri.parse("content://app.test.none/a")));
        assertNull(handler.getClipboardText(ClipboardType.PLAIN_TEXT));
    }

    @Test
    public void schedulesMenuStepsAfter200Ms() {
        // The list order defines succession: first is followed by lastStep and last has no
        // successor, so the callback then receives null as next.
        StepKey first = new StepKey();
        StepKey last = new StepKey();
        ScheduledStep lastStep = new ScheduledStep(last);
        StepScheduler scheduler = new StepScheduler(new Handler(Looper.getMainLooper()), Arrays.asList(new ScheduledStep(first), lastStep));
        MapMarkerHandler handler = new MapMarkerHandler(scheduler);
        List ran = new ArrayList();
        handler.scheduleNextStep(first, (key, next) -> ran.add(Arrays.asList(key, next)));
        // The step is delayed by 200 ms on the main looper: after 199 ms nothing has run, and one
        // more millisecond fires it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList(Arrays.asList(first, lastStep)), ran);
        handler.scheduleNextStep(last, (key, next) -> ran.add(Arrays.asList(key, next)));
        // removeCallbacks cancels the pending step for last, and the unknown key does not run
        // either, so after a second of idling ran still holds only the first entry.
        handler.removeCallbacks(last, null);
        handler.scheduleNextStep(new StepKey(), (key, next) -> ran.add(key));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ran.size());
        // Scheduled again without removal, last fires with a null successor.
        handler.scheduleNextStep(last, (key, next) -> ran.add(Arrays.asList(key, next)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(last, null), ran.get(1));
    }

    @Test
    public void loadsContextsThatHaveEvents() {
        persistence.EventStore store = new persistence.EventStore(context, "events.db", null, null);
        SQLiteDatabase db = store.getDatabase();
        // Contexts 1 to 3 are inserted; the events reference context 1 twice, context 3 once and
        // context 2 never.
        for (int id = 1; id <= 3; id++) {
            ContentValues row = new ContentValues();
            row.put("_id", id);
            row.put("backend_name", "backend" + id);
            row.put("priority", id);
            db.insert("transport_contexts", null, row);
        }
        for (int contextId : new int[]{1, 1, 3}) {
            ContentValues event = new ContentValues();
            event.put("context_id", contextId);
            event.put("timestamp_ms", 100);
            db.insert("events", null, event);
        }
        List written = new ArrayList();
        // Each context that has events is passed once with attempt 1 and force false; context 2 is
        // left out, and the duplicate events of context 1 do not cause a second call.
        new MapMarkerHandler(new EventBackend(store, (eventContext, attempt, force) ->
                written.add(eventContext.backendName + "/" + attempt + "/" + force))).loadPendingContexts();
        // Sorted so that the assertion does not depend on the order in which the backend is
        // called.
        Collections.sort(written);
        assertEquals(Arrays.asList("backend1/1/false", "backend3/1/false"), written);
    }

    @Test
    public void queriesContentProvider() {
        // Registers EchoProvider so that the client below resolves to it and the echoed row shows
        // the query the handler built.
        Robolectric.setupContentProvider(EchoProvider.class, EchoProvider.AUTHORITY);
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(EchoProvider.AUTHORITY);
        MapMarkerHandler handler = new MapMarkerHandler(client);
        // The handler supplies the selection "query = ?" itself and forwards the arguments, as the
        // two echoed columns show.
        Cursor cursor = handler.queryProvider(Uri.parse("content://" + EchoProvider.AUTHORITY), null, new String[]{"serif"});
        assertTrue(cursor.moveToFirst());
        assertEquals("query = ?", cursor.getString(0));
        assertEquals("serif", cursor.getString(1));
        // close() must release the provider client; a handler built without a client returns null
        // from queryProvider and closes without error.
        handler.close();
        assertTrue(shadowOf(client).isReleased());
        MapMarkerHandler none = new MapMarkerHandler();
        assertNull(none.queryProvider(Uri.parse("content://x"), null, new String[]{"a"}));
        none.close();
    }

    @Test
    public void acceptSendsOneWayTransaction() throws Exception {
        List received = new ArrayList();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("app.Remote");
                received.addAll(Arrays.asList(code, flags, data.readInt(), data.readString()));
                return true;
            }
        };
        ParcelableTarget target = new ParcelableTarget() {
            public int describeContents() { return 0; }
            public void writeToParcel(Parcel parcel, int flags) { parcel.writeString("payload"); }
        };
        RemoteFuture future = new RemoteFuture();
        new MapMarkerHandler(target).accept(new ServiceClient(new ServiceProxy("app.Remote", remote)), future);
        // Expected values: code 1, flags 1 (IBinder.FLAG_ONEWAY), a leading int 1, then the
        // target's payload string.
        assertEquals(Arrays.asList(1, 1, 1, "payload"), received);
        // The future's task is completed once accept has sent the transaction.
        assertTrue(future.task.isDone());
    }

    /**
     * Encodes with JsonCodec, sends, waits up to 5 seconds for the reply buffer and decodes it; a
     * channel without a handler comes back as null.
     */
    private static Object send(MessageBridge bridge, String channel, Object message) throws Exception {
        CompletableFuture<ByteBuffer> reply = new CompletableFuture<>();
        bridge.send(channel, JsonCodec.INSTANCE.encode(message), reply::complete);
        return JsonCodec.INSTANCE.decode(reply.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void inProcessMessengerDeliversAndReplies() throws Exception {
        // A handler registered with a TaskQueue runs off the sending thread, while a plain
        // registration runs on it, as the thread checks below confirm.
        MessageBridge bridge = new MapMarkerHandler(new MessageChannel());
        TaskQueue queue = bridge.makeTaskQueue();
        List threads = new ArrayList();
        bridge.setMessageHandler("queued", (message, reply) -> {
            threads.add(Thread.currentThread());
            reply.reply(message);
        }, queue);
        bridge.setMessageHandler("direct", (message, reply) -> {
            threads.add(Thread.currentThread());
            reply.reply(message);
        });
        assertEquals("q", send(bridge, "queued", "q"));
        assertEquals(Arrays.asList(1, 2), send(bridge, "direct", Arrays.asList(1, 2)));
        assertNotEquals(Thread.currentThread(), threads.get(0));
        assertSame(Thread.currentThread(), threads.get(1));
        // A send without a reply callback still invokes the handler, which adds a third thread
        // entry.
        bridge.send("direct", JsonCodec.INSTANCE.encode("x"));
        assertEquals(3, threads.size());
        // Registering null removes the handler, so the channel then replies like an unknown one,
        // with null.
        bridge.setMessageHandler("direct", null);
        assertNull(send(bridge, "direct", "x"));
        assertNull(send(bridge, "unknown", "x"));
    }

    @Test
    public void pathProviderChannelsReachTheApi() throws Exception {
        MessageBridge bridge = new MapMarkerHandler(new MessageChannel());
        // Each channel name is this prefix followed by the API method name.
        String prefix = "dev.flutter.pigeon.path_provider_android.PathProviderApi.";
        e_2 api = new e_2() {
            public String getTemporaryPath() { return "tmp"; }
            public String getApplicationSupportPath() { return "support"; }
            public String getApplicationDocumentsPath() { return "documents"; }
            public String getApplicationCachePath() { return "cache"; }
            public String getExternalStoragePath() { return "external"; }
            public List getExternalCachePaths() { return Arrays.asList("c1", "c2"); }
            public List getExternalStoragePaths(Integer directory) { return Arrays.asList("dir" + directory); }
        };
        PluginUtils.setUpPathProviderMessages(bridge, api);
        // Every reply is a one-element list that wraps the API result, so list results come back
        // nested.
        assertEquals(Arrays.asList("tmp"), send(bridge, prefix + "getTemporaryPath", new ArrayList()));
        assertEquals(Arrays.asList("documents"), send(bridge, prefix + "getApplicationDocumentsPath", null));
        assertEquals(Arrays.asList(Arrays.asList("c1", "c2")), send(bridge, prefix + "getExternalCachePaths", null));
        // The directory argument is taken from the first element of the message list, giving
        // "dir3".
        assertEquals(Arrays.asList(Arrays.asList("dir3")), send(bridge, prefix + "getExternalStoragePaths", Arrays.asList(3)));
        // A null api unregisters every channel, so the next send gets null.
        PluginUtils.setUpPathProviderMessages(bridge, null);
        assertNull(send(bridge, prefix + "getTemporaryPath", new ArrayList()));
    }

    @Test
    public void urlLauncherChannelsReachTheApi() throws Exception {
        MessageBridge bridge = new MapMarkerHandler(new MessageChannel());
        String prefix = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.";
        List calls = new ArrayList();
        LauncherApi api = new LauncherApi() {
            public Boolean canLaunchUrl(String url) { return url.startsWith("https:"); }
            public Boolean launchUrl(String url, Map headers) { calls.add(headers); return true; }
            public Boolean openUrlInApp(String url, Boolean allowCustomTab) { throw new IllegalStateException("no activity"); }
            public Boolean supportsCustomTabs() { return false; }
            public void closeWebView() { calls.add("closed"); }
        };
        PluginUtils.setUpUrlLauncherMessages(bridge, api);
        assertEquals(Arrays.asList(true), send(bridge, prefix + "canLaunchUrl", Arrays.asList("https://a")));
        assertEquals(Arrays.asList(true), send(bridge, prefix + "launchUrl", Arrays.asList("u", Collections.singletonMap("h", "v"))));
        // An exception thrown by the API is replied as its simple class name and its message
        // instead of propagating out of send.
        assertEquals(Arrays.asList("IllegalStateException", "no activity"),
                send(bridge, prefix + "openUrlInApp", Arrays.asList("u", true)));
        assertEquals(Arrays.asList(false), send(bridge, prefix + "supportsCustomTabs", null));
        // A void method replies with a list that holds a single null.
        assertEquals(Collections.singletonList(null), send(bridge, prefix + "closeWebView", null));
        // launchUrl received the header map decoded from the message, and closeWebView ran once
        // after it.
        assertEquals(Arrays.asList(Collections.singletonMap("h", "v"), "closed"), calls);
        // Passing null unregisters the launcher channels, which then reply null.
        PluginUtils.setUpUrlLauncherMessages(bridge, null);
        assertNull(send(bridge, prefix + "canLaunchUrl", Arrays.asList("https://a")));
    }
}
