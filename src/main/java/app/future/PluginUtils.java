/*
 * Holds independent static helpers: building a Descriptor from a q0_2 after adding a FieldTag or
 * ProtoTag, null guards that throw ClassCastException, string concatenation, one-element
 * registrant iterators, merging two E_2 option sets with P_2.T treated specially, registering
 * message channels, and typed option lookups on b0_2 and s0_2 configs. The class has no fields, so
 * no call depends on an earlier one.
 */
package app.future;

import android.app.Activity;
import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.D_2;
import androidx.camera.core.impl.E_2;
import androidx.camera.core.impl.N_2;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.u0_2;
import androidx.fragment.app.J_2;

import com.amap.api.col._3sl.fs;
import com.amap.api.services.core.AMapException;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.Set;

import org.json.JSONException;

import app.builders.SelectorBuilder;
import app.camera.NamedConfig;
import app.common.MessageChannel;
import app.common.SessionCallback;
import app.common.SwitchingTask;
import app.descriptor.Descriptor;
import app.extensions.ExtensionsSetting;
import app.fields.FieldEncoding;
import app.fields.FieldTag;
import app.fields.TaskQueue;
import app.handlers.EventHandler;
import app.model.ModelBuilder;
import app.plugin2.MessageBridge;
import app.proto.ProtoEncoding;
import app.proto.ProtoTag;
import app.registrants.DefaultAlternateRegistrant;
import app.registrants.DefaultRegistrant;
import app.registry.Registrant;
import app.resolution.PrimaryStrategy;
import app.resolution.SecondaryStrategy;
import app.resolution.SelectorConfig;
import app.support.AlternateRegistrant;
import app.urllauncher.LauncherApi;
import app.urllauncher.LauncherCodec;
import app.urllauncher.LauncherHandler;

public abstract class PluginUtils
{
    /**
     * The FieldTag is passed to builder.h before builder.a() is called, so the Descriptor is taken
     * after the tag has been added.
     */
    public static Descriptor addRequestAndBuild(int requestCode, FieldEncoding request, q0_2 builder)
    {
        builder.h(new FieldTag(requestCode, request));
        return builder.a();
    }

    /**
     * Same two steps as addRequestAndBuild, with a ProtoTag built from the code and a
     * ProtoEncoding.
     */
    public static Descriptor addCallbackAndBuild(int requestCode, ProtoEncoding callback, q0_2 builder)
    {
        builder.h(new ProtoTag(requestCode, callback));
        return builder.a();
    }

    /**
     * Runs addRequestAndBuild and discards the Descriptor it returns.
     */
    public static void addRequest(int requestCode, FieldEncoding request, q0_2 builder)
    {
        addRequestAndBuild(requestCode, request, builder);
    }

    public static void addCallback(int requestCode, ProtoEncoding callback, q0_2 builder)
    {
        addCallbackAndBuild(requestCode, callback, builder);
    }

    /**
     * Passes only for null; any non-null builder throws ClassCastException, not
     * NullPointerException or IllegalArgumentException.
     */
    public static void requireNullBuilder(ModelBuilder builder)
    {
        if (builder != null) throw new ClassCastException();
    }

    /**
     * Same guard for an Activity: null returns normally, anything else throws ClassCastException.
     */
    public static void requireNullActivity(Activity activity)
    {
        if (activity != null) throw new ClassCastException();
    }

    public static void requireNullService(s0_2 service)
    {
        if (service != null) throw new ClassCastException();
    }

    /**
     * Throws ClassCastException for every argument, null included, so a call never returns
     * normally.
     */
    public static void alwaysThrowCast(Object value)
    {
        throw new ClassCastException();
    }

    public static void requireNullHandler(EventHandler handler)
    {
        if (handler != null) throw new ClassCastException();
    }

    /**
     * The StringBuilder(String) constructor throws NullPointerException for a null prefix, while a
     * null suffix is appended as "null": concat("a", null) gives "anull", concat(null, "b")
     * throws.
     */
    public static String concat(String prefix, String suffix)
    {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static Iterator loadPluginRegistrants()
    {
        try {
            // Arrays.asList gives a fixed-size list, so the iterator yields one new
            // DefaultRegistrant and its remove() throws UnsupportedOperationException.
            return Arrays.asList(new Registrant[]{new DefaultRegistrant()}).iterator();
        } catch (Throwable th) {
            // Any Throwable raised while building the list, including one from the
            // DefaultRegistrant constructor, becomes a ServiceConfigurationError with the same
            // message and cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static void requireNullObject(Object value)
    {
        if (value != null) throw new ClassCastException();
    }

    public static X_2 mergeConfigs(E_2 c1, E_2 c2)
    {
        // With neither config present the constant X_2.c is returned and no V_2 is created.
        if (c1 == null && c2 == null) return X_2.c;

        V_2 mutableOption;
        // The mutable set starts from V_2.v(c2) when c2 exists and from V_2.b() otherwise; for c1
        // null and c2 present the loop below is skipped and the result is X_2.a(V_2.v(c2)).
        if (c2 != null)
            mutableOption = V_2.v(c2);
        else
            mutableOption = V_2.b();

        if (c1 != null) {
            Set<c_2> options = (Set<c_2>) c1.D();
            // Only options that c1 lists are visited, so options held only by c2 get no further
            // call after V_2.v(c2).
            for (c_2 option : options) {
                mergeOption(mutableOption, c2, c1, option);
            }
        }

        return X_2.a(mutableOption);
    }

    public static void mergeOption(V_2 mutableOption, E_2 c2, E_2 c1, c_2 option)
    {
        if (Objects.equals(option, P_2.T)) {
            SelectorConfig referenceConfig = (SelectorConfig) c1.T(option, null);
            SelectorConfig resultConfig = c2 == null ? null : (SelectorConfig) c2.T(option, null);
            // The priority passed to w is always c1.S(option), also when the stored SelectorConfig
            // ends up being c2's.
            D_2 optionPriority = c1.S(option);
            // Three cases: c1 without a SelectorConfig falls back to c2's, which may itself be
            // null; c1 with one and c2 without keeps c1's; both present are merged below.
            if (referenceConfig == null) referenceConfig = resultConfig;
            else if (resultConfig != null) {
                // Starts from c2's value and takes every part that c1's value sets
                SelectorBuilder builder = SelectorBuilder.from(resultConfig);
                // For example, c1 with primary P1 and no secondary over c2 with P2 and S2 yields
                // P1 and S2.
                PrimaryStrategy primaryStrategy = referenceConfig.primaryStrategy;
                if (primaryStrategy != null) builder.primaryStrategy = primaryStrategy;
                SecondaryStrategy secondaryStrategy = referenceConfig.secondaryStrategy;
                if (secondaryStrategy != null) builder.secondaryStrategy = secondaryStrategy;
                SwitchingTask filter = referenceConfig.filter;
                if (filter != null) builder.filter = filter;
                int mode = referenceConfig.mode;
                // Mode 0 counts as unset: c1 mode 0 over c2 mode 3 keeps 3, while c1 mode 2
                // replaces it with 2.
                if (mode != 0) builder.mode = mode;
                // The stored value is a new SelectorConfig built from the four builder fields in
                // this order.
                referenceConfig = new SelectorConfig(builder.primaryStrategy,
                        builder.secondaryStrategy, builder.filter, builder.mode);
            }
            mutableOption.w(option, optionPriority, referenceConfig);
        } else {
            // For every other option c2 is not read: c1.S and c1.A supply the priority and value
            // passed to w.
            mutableOption.w(option, c1.S(option), c1.A(option));
        }
    }

    public static void setUpPathProviderMessages(MessageBridge binaryMessenger, io.flutter.plugins.pathprovider.e_2 api)
    {
        {
            // Each of the seven channels gets its own task queue from makeTaskQueue, created just
            // before the channel that uses it, while all of them share the b_2.d codec.
            TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
            String channelName = concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", "");
            io.flutter.plugins.pathprovider.b_2 codec = io.flutter.plugins.pathprovider.b_2.d;
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, channelName, codec, taskQueue);
            // A non-null api installs an a_2 handler whose second argument numbers the channels 0
            // to 6 in setup order; a null api sets every handler to null instead.
            if (api != null) {
                channel.setMessageHandler(
                        new io.flutter.plugins.pathprovider.a_2(api, 0));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
            String channelName = concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath", "");
            io.flutter.plugins.pathprovider.b_2 codec = io.flutter.plugins.pathprovider.b_2.d;
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, channelName, codec, taskQueue);
            if (api != null) {
                channel.setMessageHandler(
                        new io.flutter.plugins.pathprovider.a_2(api, 1));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
            String channelName =
                    concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath", "");
            io.flutter.plugins.pathprovider.b_2 codec = io.flutter.plugins.pathprovider.b_2.d;
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, channelName, codec, taskQueue);
            if (api != null) {
                channel.setMessageHandler(
                        new io.flutter.plugins.pathprovider.a_2(api, 2));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
            String channelName =
                    concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath", "");
            io.flutter.plugins.pathprovider.b_2 codec = io.flutter.plugins.pathprovider.b_2.d;
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, channelName, codec, taskQueue);
            if (api != null) {
                channel.setMessageHandler(
                        new io.flutter.plugins.pathprovider.a_2(api, 3));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
            String channelName =
                    concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath", "");
            io.flutter.plugins.pathprovider.b_2 codec = io.flutter.plugins.pathprovider.b_2.d;
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, channelName, codec, taskQueue);
            if (api != null) {
                channel.setMessageHandler(
                        new io.flutter.plugins.pathprovider.a_2(api, 4));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
            String channelName =
                    concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths", "");
            io.flutter.plugins.pathprovider.b_2 codec = io.flutter.plugins.pathprovider.b_2.d;
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, channelName, codec, taskQueue);
            if (api != null) {
                channel.setMessageHandler(
                        new io.flutter.plugins.pathprovider.a_2(api, 5));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
            String channelName =
                    concat("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths", "");
            io.flutter.plugins.pathprovider.b_2 codec = io.flutter.plugins.pathprovider.b_2.d;
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, channelName, codec, taskQueue);
            if (api != null) {
                channel.setMessageHandler(
                        new io.flutter.plugins.pathprovider.a_2(api, 6));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

    /**
     * Registers five channels under the UrlLauncherApi names with the same handler-or-null choice
     * as the path provider setup, but with LauncherCodec.INSTANCE and null in place of a task
     * queue.
     */
    public static void setUpUrlLauncherMessages(MessageBridge binaryMessenger, LauncherApi api)
    {
        {
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl",
                            LauncherCodec.INSTANCE, null);
            if (api != null) {
                // LauncherHandler indices run 0 to 4 in setup order: canLaunchUrl, launchUrl,
                // openUrlInApp, supportsCustomTabs, closeWebView.
                channel.setMessageHandler(new LauncherHandler(api, 0));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl",
                            LauncherCodec.INSTANCE, null);
            if (api != null) {
                channel.setMessageHandler(new LauncherHandler(api, 1));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp",
                            LauncherCodec.INSTANCE, null);
            if (api != null) {
                channel.setMessageHandler(new LauncherHandler(api, 2));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs",
                            LauncherCodec.INSTANCE, null);
            if (api != null) {
                channel.setMessageHandler(new LauncherHandler(api, 3));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            MessageChannel channel =
                    new MessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView",
                            LauncherCodec.INSTANCE, null);
            if (api != null) {
                channel.setMessageHandler(new LauncherHandler(api, 4));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

    /**
     * This and the other b0_2 helpers call config.s() first and then one method on what it
     * returns; a null from s() would throw NullPointerException.
     */
    public static boolean hasOption(b0_2 config, c_2 option)
    {
        return config.s().h(option);
    }

    public static void addCaptureCallback(b0_2 config, SessionCallback callback)
    {
        config.s().c(callback);
    }

    /**
     * Returns null on every call, so callers receive no CaptureResult from it.
     */
    public static CaptureResult getCaptureResult()
    {
        return null;
    }

    public static u0_2 getSessionProcessor(androidx.camera.core.impl.s0_2 config)
    {
        // The value config.A gives for s0_2.h0 is cast to u0_2; a non-null value of another type
        // throws ClassCastException here.
        return (u0_2) config.A(androidx.camera.core.impl.s0_2.h0);
    }

    public static ExtensionsSetting getExtensionsConfig(androidx.camera.core.impl.s0_2 config)
    {
        // ExtensionsSetting.DEFAULT goes in as the second argument to config.T for N_2.K, and
        // requireNonNull makes a null result throw here rather than later at the caller.
        ExtensionsSetting result = (ExtensionsSetting) config.T(N_2.K, ExtensionsSetting.DEFAULT);
        Objects.requireNonNull(result);
        return result;
    }

    public static D_2 getOptionPriority(b0_2 config, c_2 option)
    {
        return config.s().S(option);
    }

    public static Set getOptionPriorities(b0_2 config, c_2 option)
    {
        return config.s().K(option);
    }

    public static int getInputFormat(androidx.camera.core.impl.s0_2 config)
    {
        // Unboxing to int throws NullPointerException if A returns null, and a value that is not
        // an Integer throws ClassCastException.
        return (Integer) config.A(androidx.camera.core.impl.s0_2.c0);
    }

    public static int getInputFormatOrDefault(androidx.camera.core.impl.s0_2 config)
    {
        // Same key as getInputFormat, read through T with 0 as the second argument, then unboxed
        // the same way.
        return (Integer) config.T(androidx.camera.core.impl.s0_2.c0, 0);
    }

    public static String getStringValue(NamedConfig config, String defaultValue)
    {
        // Reads NamedConfig.NAME_OPTION through T with the caller's defaultValue as the second
        // argument; a non-String value throws ClassCastException.
        return (String) config.T(NamedConfig.NAME_OPTION, defaultValue);
    }

    public static String getStringValueRequired(androidx.camera.core.impl.s0_2 config)
    {
        return (String) config.A(NamedConfig.NAME_OPTION);
    }

    public static boolean getBooleanOption(androidx.camera.core.impl.s0_2 config)
    {
        // Reads s0_2.g0 through T with false as the second argument and unboxes it;
        // getBooleanOptionAlt differs only in using s0_2.f0.
        return (Boolean) config.T(androidx.camera.core.impl.s0_2.g0, false);
    }

    public static boolean getBooleanOptionAlt(androidx.camera.core.impl.s0_2 config)
    {
        return (Boolean) config.T(androidx.camera.core.impl.s0_2.f0, false);
    }

    public static Set getAllOptions(b0_2 config)
    {
        // Returns what D gives on config.s(), the same call mergeConfigs uses to list c1's
        // options.
        return config.s().D();
    }

    public static Object getOptionValue(b0_2 config, c_2 option)
    {
        return config.s().A(option);
    }

    public static Object getOptionValueOrDefault(b0_2 config, c_2 option, Object defaultValue)
    {
        return config.s().T(option, defaultValue);
    }

    public static Object getOptionValueWithPriority(b0_2 config, c_2 option, D_2 priority)
    {
        return config.s().l(option, priority);
    }

    public static int computeHashSum(int hash1, int hash2, int hash3) {
        // Plain int addition, so the sum wraps on overflow: if Y_2.t(hash1) is Integer.MAX_VALUE,
        // hash2 is 1 and hash3 is 0, the result is Integer.MIN_VALUE.
        return Y_2.t(hash1) + hash2 + hash3;
    }

    /**
     * Runs addRequestAndBuild on builder, discards its Descriptor, and returns a new q0_2 from
     * Descriptor.builder(name) rather than the builder passed in.
     */
    public static q0_2 addRequestAndBuildNamed(int requestCode, FieldEncoding request,
            q0_2 builder, String name)
    {
        addRequestAndBuild(requestCode, request, builder);
        return Descriptor.builder(name);

    }

    /**
     * Callback counterpart of addRequestAndBuildNamed: the ProtoTag goes to the old builder, and a
     * fresh one for name is returned.
     */
    public static q0_2 addCallbackAndBuildNamed(int requestCode, ProtoEncoding callback,
            q0_2 builder, String name)
    {
        addCallbackAndBuild(requestCode, callback, builder);
        return Descriptor.builder(name);

    }

    public static AMapException toAMapException(JSONException e, String methodName, String eventName, String errorMessage)
    {
        // fs.a receives the JSONException and both names first; the AMapException is then
        // returned, not thrown, carrying only errorMessage, so the caller has to throw it.
        fs.a(e, methodName, eventName);
        return new AMapException(errorMessage);
    }

    public static String concatInt(String prefix, int value)
    {
        // For example concatInt("size=", 3) gives "size=3"; a null prefix throws
        // NullPointerException from the StringBuilder constructor.
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntAndString(String intPart, int intValue, String stringPart)
    {
        // Appends intPart, then intValue as decimal digits, then stringPart: ("a", 5, "b") gives
        // "a5b", and a null stringPart is appended as "null".
        StringBuilder sb = new StringBuilder(intPart);
        sb.append(intValue);
        sb.append(stringPart);
        return sb.toString();
    }

    public static String concatWithFragment(String prefix, J_2 fragment, String suffix)
    {
        StringBuilder sb = new StringBuilder(prefix);
        // append(Object) uses String.valueOf, so the fragment's toString() text, or "null" for a
        // null fragment, sits between prefix and suffix.
        sb.append(fragment);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatTwo(String s1, String s2)
    {
        // Unlike concat, a null s1 does not throw, since string concatenation turns null into
        // "null": concatTwo(null, "x") gives "nullx".
        return s1 + s2;
    }

    public static Iterator loadAlternateRegistrants()
    {
        try {
            // Same fixed one-element iterator and ServiceConfigurationError wrapping as
            // loadPluginRegistrants, with a DefaultAlternateRegistrant.
            return Arrays.asList(new AlternateRegistrant[]{new DefaultAlternateRegistrant()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

}
