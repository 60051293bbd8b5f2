/*
 * Lets one class stand in for several unrelated roles, chosen by the int kind and the single
 * untyped delegate each instance holds. It can act as a camera option holder seeded with target
 * defaults, a factory for scheduler settings, a future callback that hands captured images to a
 * queue, a menu and surface forwarder, or a handler for accessibility channel messages. It can
 * also build typefaces from font families, content URIs, streams or resource files by picking the
 * closest style match, and it can look up localized strings. Each method casts delegate to the
 * type its role needs, so an instance works only for the role its constructor set up. Calling
 * another role's method fails with a ClassCastException.
 */
package app.compat.bridge;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.D_2;
import androidx.camera.core.impl.E_2;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.Y_2;
import androidx.camera.core.impl.p_2;
import androidx.camera.core.impl.r0_2;
import androidx.fragment.app.T_2;

import app.adapter.FontResultStyle;
import app.channel.ChannelMessageHandler;
import app.common.SessionCallback;
import app.factory.InstanceFactory;
import app.font.FontStyleResolver;
import app.font.TypefaceHelper;
import app.fontio.FontFileUtils;
import app.fontprovider.FontResult;
import app.fontres.FontFamilyEntry;
import app.fontres.FontFileEntry;
import app.fontstyle.FontFileStyle;
import app.future.FutureCallback;
import app.future.PluginUtils;
import app.image.CloseableImage;
import app.image.QueuedImageConsumer;
import app.locale.LocaleContext;
import app.log.CameraLog;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.plugin.MapMarkerHandler;
import app.plugin2.ConfigValueBuilder;
import app.plugin2.MenuItemClickListener;
import app.plugin2.MultiWrapper;
import app.quirk.DeviceQuirk;
import app.reply.MessageReply;
import app.scheduler.JobFlag;
import app.scheduler.SchedulerSettings;
import app.session.SessionState;
import app.session.SessionTask;
import app.target.TargetOptions;
import app.task.FallbackTask;
import app.transport.EventPriority;
import app.usecase.CapturedImage;
import app.usecase.TargetUseCase;

import time.Clock;

import quirk.DeviceQuirks;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import io.flutter.view.TextureRegistry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements several callback and provider interfaces at once; which of them are actually usable
 * on a given instance depends on what delegate holds.
 */
public class TypefaceBridge implements MenuCallback, FutureCallback, r0_2, p_2, InstanceFactory, ChannelMessageHandler, io.flutter.plugin.platform.j_2 {

    /**
     * Shared static reference; volatile so a write from one thread is seen by readers on other
     * threads without extra locking.
     */
    public static volatile TypefaceBridge sInstance;

    // Selects which of the shared roles this instance plays
    public int kind;
    /**
     * The object every role-specific method casts and forwards to. Its runtime type must match the
     * role: an ActionMenuView for menu callbacks, a SurfaceProducer for surface calls, a
     * SessionState for image and message handling, a ConcurrentHashMap for font-family tracking,
     * and a LocaleContext for string lookup.
     */
    public Object delegate;

    public TypefaceBridge(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Builds the delegate from kind alone. Kind 10 yields the ConcurrentHashMap that
     * createFromFontFamily writes into, and kind 7 also runs applyTargetDefaults. Any kind not
     * listed falls back to a plain HashMap.
     */
    public TypefaceBridge(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                delegate = (DeviceQuirk) DeviceQuirks.QUIRKS.get(DeviceQuirk.class);
                return;
            case 6:
                delegate = new LinkedHashSet();
                return;
            case 7:
                delegate = V_2.b();
                // this.delegate is assigned on the line above, so the defaults are written into
                // the same object that is passed in.
                applyTargetDefaults((V_2) delegate);
                return;
            case 8:
                delegate = new androidx.camera.core.impl.d_2(new Object());
                return;
            case 10:
                delegate = new ConcurrentHashMap();
                return;
            default:
                delegate = new HashMap();
                return;
        }
    }

    /**
     * Same setup as kind 7, but on a caller-supplied option holder, which then receives the target
     * defaults.
     */
    public TypefaceBridge(V_2 delegate) {
        this.kind = 7;
        this.delegate = delegate;
        applyTargetDefaults(delegate);
    }

    // Sets the target class and, if none is configured, a unique target name
    private void applyTargetDefaults(V_2 delegate) {
        androidx.camera.core.impl.c_2 classOption = TargetOptions.TARGET_CLASS;
        Object configuredClass = null;
        try {
            configuredClass = delegate.A(classOption);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        Class targetClass = (Class) configuredClass;
        // A configured class other than TargetUseCase is rejected, and an absent one is simply
        // filled in below.
        if (targetClass != null) {
            if (!targetClass.equals(TargetUseCase.class)) {
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
            }
        }
        ((V_2) this.delegate).x(TargetOptions.TARGET_CLASS, TargetUseCase.class);
        ((V_2) this.delegate).getClass();
        androidx.camera.core.impl.c_2 nameOption = TargetOptions.TARGET_NAME;
        Object configuredName = null;
        try {
            configuredName = ((V_2) this.delegate).A(nameOption);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        // A name is generated only when none exists, so a caller-chosen name survives. The result
        // looks like the canonical class name, a dash and a random UUID, which makes each
        // instance's default name unique.
        if (configuredName == null) {
            String canonicalName = TargetUseCase.class.getCanonicalName();
            UUID randomUUID = UUID.randomUUID();
            StringBuilder sb = new StringBuilder();
            sb.append(canonicalName);
            sb.append("-");
            sb.append(randomUUID);
            String targetName = sb.toString();
            ((V_2) this.delegate).x(TargetOptions.TARGET_NAME, targetName);
        }
        // Written unconditionally, so it overwrites any earlier value for this option.
        androidx.camera.core.impl.c_2 option = P_2.O;
        delegate.x(option, 2);
    }

    /**
     * Uses kind 15, which no switch in this class handles specially, with the discovery service
     * class as the delegate.
     */
    public TypefaceBridge() {
        this(15, MlKitComponentDiscoveryService.class);
    }

    /**
     * The option-reading methods below pass this instance to PluginUtils, which works through the
     * option holder returned by H.
     */
    @Override
    public final Object A(androidx.camera.core.impl.c_2 option) {
        return PluginUtils.getOptionValue(this, option);
    }

    @Override
    public final Object T(androidx.camera.core.impl.c_2 option, Object value) {
        return PluginUtils.getOptionValueOrDefault(this, option, value);
    }

    @Override
    public final Object l(androidx.camera.core.impl.c_2 option, D_2 priority) {
        return PluginUtils.getOptionValueWithPriority(this, option, priority);
    }

    @Override
    public final D_2 S(androidx.camera.core.impl.c_2 option) {
        return PluginUtils.getOptionPriority(this, option);
    }

    @Override
    public final boolean h(androidx.camera.core.impl.c_2 option) {
        return PluginUtils.hasOption(this, option);
    }

    @Override
    public final Set D() {
        return PluginUtils.getAllOptions(this);
    }

    @Override
    public final Set K(androidx.camera.core.impl.c_2 option) {
        return PluginUtils.getOptionPriorities(this, option);
    }

    /**
     * Returns a fixed shared constant rather than anything derived from delegate.
     */
    @Override
    public final E_2 s() {
        return X_2.c;
    }

    @Override
    public final V_2 H() {
        return (V_2) this.delegate;
    }

    @Override
    public final Y_2 P() {
        // Builds a fresh wrapper each call from the current delegate, so later option writes are
        // reflected only in wrappers made afterwards.
        return new Y_2(X_2.a((V_2) this.delegate));
    }

    /**
     * Builds scheduler settings with three priorities, all allowing a maximum delay of 86,400,000
     * ms (one day). DEFAULT uses a 30,000 ms delta and HIGHEST uses 1,000 ms. VERY_LOW uses a
     * one-day delta and also requires an unmetered network and an idle device.
     */
    @Override
    public final Object get() {
        // Here the delegate must be an InstanceFactory whose value is a Clock.
        Clock timeSource = (Clock) ((InstanceFactory) this.delegate).get();
        HashMap hashMap = new HashMap();
        EventPriority defaultPriority = EventPriority.DEFAULT;
        ConfigValueBuilder builder = new ConfigValueBuilder(15);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            builder.flags = emptySet;
            builder.delta = 30000L;
            builder.maxAllowedDelay = 86400000L;
            hashMap.put(defaultPriority, builder.build());
            EventPriority priority = EventPriority.HIGHEST;
            ConfigValueBuilder builder2 = new ConfigValueBuilder(15);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                builder2.flags = emptySet2;
                builder2.delta = 1000L;
                builder2.maxAllowedDelay = 86400000L;
                hashMap.put(priority, builder2.build());
                EventPriority priority2 = EventPriority.VERY_LOW;
                ConfigValueBuilder builder3 = new ConfigValueBuilder(15);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    builder3.flags = emptySet3;
                    builder3.delta = 86400000L;
                    builder3.maxAllowedDelay = 86400000L;
                    // The flag set is wrapped as unmodifiable, so the built value cannot have its
                    // constraints changed later.
                    Set flagSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(
                            new JobFlag[]{JobFlag.NETWORK_UNMETERED, JobFlag.DEVICE_IDLE}
                    )));
                    if (flagSet == null) {
                        throw new NullPointerException("Null flags");
                    }
                    builder3.flags = flagSet;
                    hashMap.put(priority2, builder3.build());
                    // The clock is checked only after the map is built, so a null clock still
                    // fails before any settings object exists.
                    if (timeSource == null) {
                        throw new NullPointerException("missing required property: clock");
                    }
                    // Exactly three priorities are added, so this succeeds only if EventPriority
                    // has at most three constants. Otherwise it throws IllegalStateException.
                    if (hashMap.keySet().size() >= EventPriority.values().length) {
                        return new SchedulerSettings(timeSource, hashMap);
                    }
                    throw new IllegalStateException("Not all priorities have been configured");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }

    /**
     * Kind 3 treats success as a bare completion signal. Every other kind expects a CapturedImage
     * and a delegate SessionState whose sink is a QueuedImageConsumer.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 3: {
                Void unused = (Void) obj;
                return;
            }
            default: {
                CapturedImage image = (CapturedImage) obj;
                image.getClass();
                SessionState state = (SessionState) this.delegate;
                QueuedImageConsumer consumer = (QueuedImageConsumer) state.sink;
                // If the consumer has already closed, the image is closed here instead of being
                // queued, so its resources are released on this path.
                if (consumer.closed.get()) {
                    ((CloseableImage) image).close();
                } else {
                    consumer.enqueue(new SessionTask(consumer, 18, image), new FallbackTask(12, image));
                }
                return;
            }
        }
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {
        // Forwards only if the menu view has a callback registered, so with none set the change is
        // silently dropped.
        MenuCallback callback = ((ActionMenuView) this.delegate).u;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    /**
     * Returns false whether or not a listener is present, so the selection is never reported as
     * consumed from here.
     */
    @Override
    public final boolean onItemSelected(MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) this.delegate;
        MenuItemClickListener listener = actionMenuView.i0;
        if (listener != null) {
            MapMarkerHandler mapMarkerHandler = (MapMarkerHandler) listener;
            Iterator it = ((CopyOnWriteArrayList) ((Toolbar) mapMarkerHandler.target).p0.c).iterator();
            while (it.hasNext()) {
                T_2 next = (T_2) it.next();
                next.getClass();
                throw null;
            }
            ((Toolbar) mapMarkerHandler.target).getClass();
        }
        return false;
    }

    @Override
    public final void scheduleFrame() {
        ((TextureRegistry.SurfaceProducer) this.delegate).scheduleFrame();
    }

    @Override
    public final Surface getSurface() {
        return ((TextureRegistry.SurfaceProducer) this.delegate).getSurface();
    }

    @Override
    public final int getWidth() {
        return ((TextureRegistry.SurfaceProducer) this.delegate).getWidth();
    }

    @Override
    public final int getHeight() {
        return ((TextureRegistry.SurfaceProducer) this.delegate).getHeight();
    }

    /**
     * Clearing delegate after release means any later surface call on this instance will fail.
     * Release must therefore be the last call.
     */
    @Override
    public final void release() {
        ((TextureRegistry.SurfaceProducer) this.delegate).release();
        delegate = null;
    }

    /**
     * Resizes the underlying producer directly and has no return value to signal whether the new
     * size took effect.
     */
    @Override
    public final void a(int width, int height) {
        ((TextureRegistry.SurfaceProducer) this.delegate).setSize(width, height);
    }

    @Override
    public final void c(SessionCallback listener) {
        PluginUtils.addCaptureCallback(this, listener);
    }

    /**
     * Returns the producer's id, the value used to identify this texture to the other side.
     */
    @Override
    public final long y() {
        return ((TextureRegistry.SurfaceProducer) this.delegate).id();
    }

    /**
     * Non-3 kinds only log a warning, so a downstream surface failure does not propagate from
     * here.
     */
    @Override
    public final void onFailure(Throwable th) {
        if (this.kind != 3) {
            CameraLog.warn(th, "SurfaceProcessorNode", "Downstream node failed to provide Surface.");
        } else {
            CameraLog.error(th, "ProcessingCaptureSession", "open session failed ");
            PluginUtils.requireNullObject(this.delegate);
            throw null;
        }
    }

    /**
     * Expects a map with a string under "type", and "data" holding a map for tooltip and announce.
     * With no wrapper attached it replies null at once and ignores the message. Every handled path
     * ends in exactly one null reply.
     */
    @Override
    public final void onMessage(Object message, MessageReply reply) {
        String str;
        Integer num;
        MultiWrapper multiWrapper = (MultiWrapper) ((SessionState) this.delegate).wrapper;
        if (multiWrapper == null) {
            reply.reply(null);
            return;
        }
        HashMap hashMap = (HashMap) message;
        String type = (String) hashMap.get("type");
        HashMap data = (HashMap) hashMap.get("data");
        type.getClass();
        switch (type) {
            case "tooltip":
                str = (String) data.get("message");
                if (str != null) {
                    MultiWrapper multiWrapper2 = (MultiWrapper) ((SessionState) this.delegate).wrapper;
                    // From API 28 (P) the tooltip sends nothing here. Below it, the text is
                    // delivered as a window-state-changed accessibility event.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        multiWrapper2.getClass();
                        break;
                    }
                    io.flutter.view.p_2 bridge = (io.flutter.view.p_2) multiWrapper2.target;
                    AccessibilityEvent event = bridge.d(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                    List text = event.getText();
                    text.add(str);
                    bridge.h(event);
                }
                break;
            case "announce":
                str = (String) data.get("message");
                if (str != null) {
                    MultiWrapper multiWrapper3 = (MultiWrapper) ((SessionState) this.delegate).wrapper;
                    // On API 36 and later a deprecation warning is logged, but the announcement
                    // below is still made on every API level.
                    if (Build.VERSION.SDK_INT >= 36) {
                        multiWrapper3.getClass();
                        Log.w("AccessibilityBridge", "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                    }
                    ((io.flutter.view.p_2) multiWrapper3.target).a.announceForAccessibility(str);
                }
                break;
            case "tap":
                // The node-targeted messages read "nodeId" from the top-level map, not from
                // "data". Tap, focus and long press differ only in the event type sent, and a
                // missing id means no event is sent.
                num = (Integer) hashMap.get("nodeId");
                if (num != null) {
                    MultiWrapper multiWrapper4 = (MultiWrapper) ((SessionState) this.delegate).wrapper;
                    ((io.flutter.view.p_2) multiWrapper4.target).g(num.intValue(), AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
                break;
            case "focus":
                num = (Integer) hashMap.get("nodeId");
                if (num != null) {
                    MultiWrapper multiWrapper5 = (MultiWrapper) ((SessionState) this.delegate).wrapper;
                    ((io.flutter.view.p_2) multiWrapper5.target).g(num.intValue(), AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            case "longPress":
                num = (Integer) hashMap.get("nodeId");
                if (num != null) {
                    MultiWrapper multiWrapper6 = (MultiWrapper) ((SessionState) this.delegate).wrapper;
                    ((io.flutter.view.p_2) multiWrapper6.target).g(num.intValue(), AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                }
                break;
            // Unknown types fall through to the shared null reply.
            default:
                break;
        }
        reply.reply(null);
    }

    /**
     * Picks the family entry nearest to style, creates it through the shared TypefaceHelper
     * implementation and caches it under a key built with 0 and the style. It then records the
     * typeface's native handle against the family in the ConcurrentHashMap delegate (kind 10). A
     * null entry or null typeface returns null.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyEntry font, Resources resources, int style) {
        FontFileEntry entry = (FontFileEntry) findClosestMatch(font.entries, style, new FontFileStyle(this));
        if (entry == null) {
            return null;
        }
        Typeface typeface = TypefaceHelper.impl.createFromResourceFile(context, resources, entry.resourceId, entry.fileName, style);
        if (typeface != null) {
            String key = TypefaceHelper.cacheKey(resources, entry.resourceId, entry.fileName, 0, style);
            TypefaceHelper.cache.put(key, typeface);
        }
        long nativeInstance = 0L;
        if (typeface != null) {
            try {
                // Reads the private native handle by reflection. If the field is missing or
                // inaccessible, the handle stays 0, the family is not recorded and the typeface is
                // still returned.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        }
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) this.delegate).put(nativeInstance, font);
        }
        return typeface;
    }

    /**
     * An empty array returns null before any stream is opened. Otherwise the best match's URI is
     * opened and the stream is closed in the finally block on every path.
     */
    public Typeface createFromFontUris(Context context, FontResult[] fonts, int style) {
        InputStream openInputStream = null;
        if (fonts.length < 1) {
            return null;
        }
        FontResult bestFont = findBestFontInfo(style, fonts);
        try {
            openInputStream = context.getContentResolver().openInputStream(bestFont.uri);
            return createFromInputStream(context, openInputStream);
        } catch (IOException e) {
            return null;
        } finally {
            FontFileUtils.closeQuietly(openInputStream);
        }
    }

    /**
     * Copies the stream into a temporary file because the typeface is created from a file path.
     * The temp file is deleted in the finally block on every path after it is created.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File file = FontFileUtils.createTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontFileUtils.copyStreamToFile(file, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Same temp-file flow as createFromInputStream, but the bytes come from the resource id.
     */
    public Typeface createFromResourceFile(Context context, Resources resources, int resourceId, String fileName, int style) {
        File file = FontFileUtils.createTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontFileUtils.copyResourceToFile(file, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Delegates the choice to findClosestMatch with a FontResultStyle resolver that reads weight
     * and italic from each FontResult.
     */
    public FontResult findBestFontInfo(int style, FontResult[] fonts) {
        FontResultStyle resolver = new FontResultStyle(10, this);
        return (FontResult) findClosestMatch(fonts, style, resolver);
    }

    /**
     * Returns null for an empty array. Otherwise it returns the candidate with the lowest score,
     * and ties keep the earlier one because only a strictly lower score replaces it.
     */
    public static Object findClosestMatch(Object[] arrayOfFonts, int style, FontStyleResolver styleResolver) {
        int targetWeight;
        if ((style & Typeface.BOLD) == 0) {
            targetWeight = 400;
        } else {
            targetWeight = 700;
        }
        boolean italic = (style & Typeface.ITALIC) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object font : arrayOfFonts) {
            // The score is twice the weight distance plus 1 for an italic mismatch. Any weight
            // difference of 1 or more costs at least 2, so weight always outranks italic. For
            // style 3 (bold and italic) the target is 700 italic: a 600 italic font scores 200
            // while a 700 upright font scores 1 and wins.
            int score = (Math.abs(styleResolver.weightOf(font) - targetWeight) * 2) + (styleResolver.isItalic(font) == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * When str is null the base context is used. Otherwise the configuration is copied, switched
     * to the parsed locale and used to create a new context, leaving the base context unchanged.
     */
    public final String getLocalizedString(String name, String str) {
        Context context = ((LocaleContext) this.delegate).context;
        if (str != null) {
            Locale locale = LocaleContext.parseLocale(str);
            Configuration configuration = new Configuration(((LocaleContext) this.delegate).context.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = ((LocaleContext) this.delegate).context.createConfigurationContext(configuration);
        }
        // The identifier is resolved with the base context's package name even when a localized
        // context is used. An id of 0 means the string does not exist, so null is returned.
        int id = context.getResources().getIdentifier(name, "string", ((LocaleContext) this.delegate).context.getPackageName());
        if (id != 0) {
            return context.getResources().getString(id);
        }
        return null;
    }
}
