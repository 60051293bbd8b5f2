/*
 * Robolectric tests that construct TypefaceBridge with an int and sometimes a second object, then
 * check its behavior. The areas covered are use-case configs, scheduler settings, image delivery,
 * menu callbacks, a surface producer, accessibility messages, typeface creation and localized
 * strings. Results and side effects are observed through plain Java fakes, Robolectric's ShadowLog
 * and test resources such as R.raw.test_font.
 */
package app.compat.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.V_2;

import app.font.TypefaceHelper;
import app.fontprovider.FontResult;
import app.fontres.FontFamilyEntry;
import app.fontres.FontFileEntry;
import app.image.CloseableImage;
import app.image.QueuedImageConsumer;
import app.locale.LocaleContext;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.plugin.MapMarkerHandler;
import app.plugin2.ConfigValueBuilder;
import app.plugin2.MultiWrapper;
import app.scheduler.JobFlag;
import app.scheduler.SchedulerSettings;
import app.session.SessionState;
import app.session.SessionTask;
import app.target.TargetOptions;
import app.test.R;
import app.transport.EventPriority;
import app.usecase.CapturedImage;
import app.usecase.TargetUseCase;

import io.flutter.view.TextureRegistry;
import io.flutter.view.p_2;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TypefaceBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a bridge from 7 and checks the config read back, the rejection of a wrong target
     * class, and the expected answers for an option that is absent.
     */
    @Test
    public void buildsUseCaseConfig() {
        TypefaceBridge bridge = new TypefaceBridge(7);
        V_2 config = bridge.H();
        assertEquals(TargetUseCase.class, config.A(TargetOptions.TARGET_CLASS));
        // The name must start with TargetUseCase's canonical name and a dash; the rest is not
        // checked, so any suffix passes.
        assertTrue(((String) config.A(TargetOptions.TARGET_NAME)).startsWith(TargetUseCase.class.getCanonicalName() + "-"));
        assertEquals(2, bridge.P().A(P_2.O));
        V_2 wrong = V_2.b();
        wrong.x(TargetOptions.TARGET_CLASS, String.class);
        // A config whose TARGET_CLASS holds String.class instead of TargetUseCase must make the
        // constructor throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TypefaceBridge(wrong));
        assertFalse(bridge.h(P_2.O));
        assertTrue(bridge.D().isEmpty() && bridge.K(P_2.O).isEmpty());
        // With P_2.O absent, T must hand back the given default "d", and A must throw
        // IllegalArgumentException.
        assertEquals("d", bridge.T(P_2.O, "d"));
        assertThrows(IllegalArgumentException.class, () -> bridge.A(P_2.O));
        // The lambda throws AssertionError, so the test fails if c ever invokes it, which agrees
        // with the empty results asserted above.
        bridge.c(option -> { throw new AssertionError(); });
    }

    /**
     * Builds settings from a bridge given 0 and a factory, then checks the clock and the timing
     * values for each of the three priorities.
     */
    @Test
    public void schedulerSettingsForEveryPriority() {
        // The factory yields a Clock fixed at 5, so the settings' clock must report exactly 5.
        SchedulerSettings settings = (SchedulerSettings) new TypefaceBridge(0, (app.factory.InstanceFactory) () -> (time.Clock) () -> 5L).get();
        assertEquals(5L, settings.clock.getTime());
        // DEFAULT expects 30000 and 86400000 with an empty flag set; assertEquals compares through
        // Value's equals.
        assertEquals(new ConfigValueBuilder.Value(30000L, 86400000L, new HashSet()), settings.values.get(EventPriority.DEFAULT));
        // For HIGHEST only delta is checked, and it must be 1000.
        assertEquals(1000L, ((ConfigValueBuilder.Value) settings.values.get(EventPriority.HIGHEST)).delta());
        // VERY_LOW expects 86400000 for both numbers and both job flags in its set.
        assertEquals(new ConfigValueBuilder.Value(86400000L, 86400000L, new HashSet(Arrays.asList(JobFlag.NETWORK_UNMETERED, JobFlag.DEVICE_IDLE))),
                settings.values.get(EventPriority.VERY_LOW));
        // A factory that returns null must make get throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new TypefaceBridge(0, (app.factory.InstanceFactory) () -> null).get());
    }

    /**
     * A fake captured image that also implements CloseableImage and records whether it was closed.
     */
    static class Image implements CapturedImage, CloseableImage {
        boolean closed;

        public void close() { closed = true; }
    }

    /**
     * Sends images to a bridge that wraps an open consumer, then to the same bridge once the
     * consumer is closed, then reports a failure.
     */
    @Test
    public void capturedImagesGoToTheConsumer() {
        QueuedImageConsumer consumer = new QueuedImageConsumer();
        TypefaceBridge bridge = new TypefaceBridge(0, new SessionState(consumer, null));
        Image queued = new Image();
        bridge.onSuccess(queued);
        // While the consumer is open, the image must sit at the head of the consumer's queue
        // inside a SessionTask.
        assertSame(queued, ((SessionTask) consumer.queue.peek()).image);
        consumer.closed.set(true);
        Image late = new Image();
        bridge.onSuccess(late);
        // Once the consumer is marked closed, a later image must be closed instead of queued,
        // while the first stays open and the queue keeps one entry.
        assertTrue(late.closed && !queued.closed);
        assertEquals(1, consumer.queue.size());
        bridge.onFailure(new IllegalStateException("gone"));
        // A failure must log this fixed text as the first entry under the SurfaceProcessorNode
        // tag.
        assertEquals("Downstream node failed to provide Surface.", ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).msg);
        // A bridge built from 3 and a null second argument must throw NullPointerException on
        // failure.
        assertThrows(NullPointerException.class, () -> new TypefaceBridge(3, null).onFailure(new IllegalStateException()));
    }

    /**
     * Wraps an ActionMenuView and checks that menu changes reach its callback once one is set, and
     * what onItemSelected answers.
     */
    @Test
    public void menuCallsReachTheMenuView() {
        ActionMenuView menuView = new ActionMenuView();
        TypefaceBridge bridge = new TypefaceBridge(0, menuView);
        // Called before any callback is assigned, onMenuChanged must not throw.
        bridge.onMenuChanged(new MenuModel());
        List changed = new ArrayList();
        menuView.u = new MenuCallback() {
            public void onMenuChanged(MenuModel menu) { changed.add(menu); }
            public boolean onItemSelected(MenuItem item) { return true; }
        };
        MenuModel menu = new MenuModel();
        bridge.onMenuChanged(menu);
        // Once u holds a callback, the menu passed in must reach it unchanged and exactly once.
        assertEquals(Arrays.asList(menu), changed);
        assertFalse(bridge.onItemSelected(null));
        menuView.i0 = new MapMarkerHandler(new Toolbar());
        // onItemSelected must return false both before and after i0 is set, although the callback
        // itself would return true.
        assertFalse(bridge.onItemSelected(null));
    }

    /**
     * Wraps a fake surface producer that records calls, and checks that the bridge forwards to it
     * and lets go of it on release.
     */
    @Test
    public void renderTargetUsesSurfaceProducer() {
        List calls = new ArrayList();
        Surface surface = new Surface(new android.graphics.SurfaceTexture(1));
        TypefaceBridge bridge = new TypefaceBridge(0, new TextureRegistry.SurfaceProducer() {
            public long id() { return 9L; }
            public void setSize(int width, int height) { calls.add(width + "x" + height); }
            public int getWidth() { return 3; }
            public int getHeight() { return 4; }
            public Surface getSurface() { return surface; }
            public void scheduleFrame() { calls.add("frame"); }
            public void release() { calls.add("release"); }
        });
        // The call list checked below comes from these three calls in order: the size from a(3,
        // 4), then one frame, then release.
        bridge.a(3, 4);
        bridge.scheduleFrame();
        assertEquals(3, bridge.getWidth());
        assertEquals(4, bridge.getHeight());
        assertSame(surface, bridge.getSurface());
        // The getters must pass the producer's values through: width 3, height 4, the same
        // Surface, and id 9 from y.
        assertEquals(9L, bridge.y());
        bridge.release();
        assertEquals(Arrays.asList("3x4", "frame", "release"), calls);
        // After release the bridge must hold no delegate.
        assertNull(bridge.delegate);
    }

    /**
     * Sends accessibility messages through a bridge whose MultiWrapper wraps a recording view,
     * then checks replies, announcements and the events sent.
     */
    @Test
    public void accessibilityMessagesReachTheBridge() {
        List announced = new ArrayList();
        // The view records each announcement, so the test can tell which message types announce.
        p_2 accessibility = new p_2(new View(context) {
            @Override
            public void announceForAccessibility(CharSequence text) { announced.add(text); }
        });
        TypefaceBridge bridge = new TypefaceBridge(0, new SessionState(null, new MultiWrapper(0, accessibility)));
        List replies = new ArrayList();
        for (String type : new String[]{"tooltip", "announce", "tap", "focus", "longPress", "other"}) {
            // Each of the six types is sent for node 4 with message hi in its data, including the
            // unknown type other.
            HashMap message = new HashMap(Map.of("type", type, "nodeId", 4, "data", new HashMap(Map.of("message", "hi"))));
            bridge.onMessage(message, replies::add);
        }
        bridge.onMessage(new HashMap(Map.of("type", "tap", "data", new HashMap())), replies::add);
        // A tap without nodeId, and a null message to a bridge holding no wrapper, must still be
        // answered.
        new TypefaceBridge(0, new SessionState(null, null)).onMessage(null, replies::add);
        // All eight messages must be answered, and every reply must be null.
        assertEquals(Arrays.asList(null, null, null, null, null, null, null, null), replies);
        // Only one message may announce, so hi appears exactly once.
        assertEquals(Arrays.asList("hi"), announced);
        List types = new ArrayList();
        for (AccessibilityEvent event : accessibility.sent) {
            types.add(event.getEventType());
        }
        // Exactly three events must be sent, with types 1, 8 and 2 in that order.
        assertEquals(Arrays.asList(1, 8, 2), types);
    }

    /**
     * Builds a bridge from 10 and checks typeface creation from a font family, a stream, a
     * resource file and provider results, including the null cases.
     */
    @Test
    public void makesTypefacesFromResourcesStreamsAndProviders() {
        TypefaceBridge bridge = new TypefaceBridge(10);
        FontFileEntry regular = new FontFileEntry(R.raw.test_font, "regular.ttf", 400, false);
        FontFileEntry boldItalic = new FontFileEntry(R.raw.test_font, "bold.ttf", 700, true);
        FontFamilyEntry family = new FontFamilyEntry(new FontFileEntry[]{regular, boldItalic});
        // Asks for BOLD from a family with a 400 upright file and a 700 italic file.
        Typeface typeface = bridge.createFromFontFamily(context, family, context.getResources(), Typeface.BOLD);
        assertNotNull(typeface);
        String key = TypefaceHelper.cacheKey(context.getResources(), R.raw.test_font, "bold.ttf", 0, Typeface.BOLD);
        // The typeface must be cached under the key built from the bold.ttf entry and style BOLD.
        assertSame(typeface, TypefaceHelper.cache.get(key));
        // The bridge's delegate must be a ConcurrentHashMap that now holds the family as a value.
        assertTrue(((ConcurrentHashMap) bridge.delegate).containsValue(family));
        // A family with no files must give null rather than throw.
        assertNull(bridge.createFromFontFamily(context, new FontFamilyEntry(new FontFileEntry[0]), context.getResources(), 0));

        assertNotNull(bridge.createFromInputStream(context, context.getResources().openRawResource(R.raw.test_font)));
        assertNotNull(bridge.createFromResourceFile(context, context.getResources(), R.raw.test_font, "f.ttf", 0));
        // A stream whose transferTo throws IOException must give null, so the failure does not
        // escape.
        assertNull(bridge.createFromInputStream(context, new ByteArrayInputStream(new byte[0]) {
            @Override
            public long transferTo(java.io.OutputStream out) throws java.io.IOException { throw new java.io.IOException(); }
        }));

        Uri fontUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.test_font);
        FontResult upright = new FontResult(fontUri, 700, false);
        // The candidates are a 400 italic entry and then two equal 700 upright entries.
        FontResult[] results = {new FontResult(fontUri, 400, true), upright, new FontResult(fontUri, 700, false)};
        // For BOLD_ITALIC the first 700 upright entry is expected, so a later equal candidate does
        // not replace an earlier match.
        assertSame(upright, bridge.findBestFontInfo(Typeface.BOLD_ITALIC, results));
        // For ITALIC, with a FontResultStyle built from 10 and the bridge, the 400 italic entry is
        // expected.
        assertSame(results[0], TypefaceBridge.findClosestMatch(results, Typeface.ITALIC, new app.adapter.FontResultStyle(10, bridge)));
        assertNotNull(bridge.createFromFontUris(context, results, Typeface.BOLD));
        // An empty result array must give null.
        assertNull(bridge.createFromFontUris(context, new FontResult[0], 0));
    }

    /**
     * Looks up the greeting key with no locale, with fr_FR and with pt-BR, then a missing key.
     */
    @Test
    public void localizedStrings() {
        TypefaceBridge bridge = new TypefaceBridge(0, new LocaleContext(context));
        assertEquals("Hello", bridge.getLocalizedString("greeting", null));
        // fr_FR must find the French string, while no locale gives the default one.
        assertEquals("Bonjour", bridge.getLocalizedString("greeting", "fr_FR"));
        assertEquals("Hello", bridge.getLocalizedString("greeting", "pt-BR"));
        // A missing key must give null even for a locale that has other strings.
        assertNull(bridge.getLocalizedString("missing", "fr"));
    }
}
