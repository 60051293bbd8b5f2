/*
 * Checks the PluginUtils static helpers under Robolectric against option sets built with V_2.b(),
 * descriptor builders and registrant loaders. The config tests fill options at the default or an
 * explicit priority, then read them back through the merge, priority and typed getters. The
 * remaining tests cover tag-adding descriptor builders, registrant loading, and small string,
 * cast, hash and exception helpers, including how they handle null and overflowing input.
 */
package app.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.impl.D_2;
import androidx.camera.core.impl.L_2;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.u0_2;
import androidx.fragment.app.J_2;

import app.camera.NamedConfig;
import app.common.SwitchingTask;
import app.descriptor.Descriptor;
import app.extensions.ExtensionsSetting;
import app.fields.FieldEncoding;
import app.fields.FieldTag;
import app.proto.ProtoEncoding;
import app.proto.ProtoTag;
import app.registrants.DefaultAlternateRegistrant;
import app.registrants.DefaultRegistrant;
import app.resolution.PrimaryStrategy;
import app.resolution.SecondaryStrategy;
import app.resolution.SelectorConfig;
import app.target.TargetOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginUtilsTest {
    /**
     * Key that only c2 sets, used to show that a key present in just the second config survives
     * the merge.
     */
    private static final c_2 OTHER = new c_2("other", String.class);

    @Test
    public void mergeConfigsLetsFirstWinAndMergesSelectorParts() {
        V_2 c1 = V_2.b();
        // c1 stores O at an explicit REQUIRED priority and a selector that carries only a primary
        // strategy and mode 0.
        c1.w(P_2.O, D_2.REQUIRED, 1);
        PrimaryStrategy primary = new PrimaryStrategy();
        c1.x(P_2.T, new SelectorConfig(primary, null, null, 0));
        V_2 c2 = V_2.b();
        // c2 conflicts with c1 on O and T and adds OTHER; its selector fills the secondary, filter
        // and mode parts.
        c2.x(P_2.O, 2);
        c2.x(OTHER, "two");
        SecondaryStrategy secondary = new SecondaryStrategy();
        SwitchingTask filter = new SwitchingTask(0, null);
        c2.x(P_2.T, new SelectorConfig(new PrimaryStrategy(), secondary, filter, 2));

        // Expected: c1's value and priority win for O, OTHER comes from c2, and the selector is
        // merged part by part, keeping c1's primary and taking secondary, filter and mode 2 from
        // c2.
        X_2 merged = PluginUtils.mergeConfigs(c1, c2);
        assertEquals(1, merged.A(P_2.O));
        assertEquals(D_2.REQUIRED, merged.S(P_2.O));
        assertEquals("two", merged.A(OTHER));
        SelectorConfig selector = (SelectorConfig) merged.A(P_2.T);
        assertSame(primary, selector.primaryStrategy);
        assertSame(secondary, selector.secondaryStrategy);
        assertSame(filter, selector.filter);
        assertEquals(2, selector.mode);

        // Two nulls give the shared X_2.c; with one null the result is a snapshot of the other, so
        // the later edit to c2 does not show in copy.
        assertSame(X_2.c, PluginUtils.mergeConfigs(null, null));
        X_2 copy = PluginUtils.mergeConfigs(null, c2);
        c2.x(OTHER, "changed");
        assertEquals("two", copy.A(OTHER));
        assertSame(primary, ((SelectorConfig) PluginUtils.mergeConfigs(c1, null).A(P_2.T)).primaryStrategy);
    }

    @Test
    public void configReads() {
        V_2 bundle = V_2.b();
        u0_2 processor = new u0_2();
        bundle.x(s0_2.h0, processor);
        bundle.x(s0_2.c0, 35);
        // Only g0 is stored at REQUIRED; c0 uses the default priority, which getOptionPriorities
        // reports as OPTIONAL.
        bundle.w(s0_2.g0, D_2.REQUIRED, true);
        bundle.x(TargetOptions.TARGET_NAME, "cam");
        L_2 config = new L_2(X_2.a(bundle));
        NamedConfig named = () -> X_2.a(bundle);

        assertTrue(PluginUtils.hasOption(config, s0_2.c0));
        assertFalse(PluginUtils.hasOption(config, s0_2.f0));
        assertEquals(D_2.REQUIRED, PluginUtils.getOptionPriority(config, s0_2.g0));
        assertEquals(Collections.singleton(D_2.OPTIONAL), PluginUtils.getOptionPriorities(config, s0_2.c0));
        // The asserted key order is the reverse of the order the options were put in, and the list
        // form pins that order.
        assertEquals(Arrays.asList(TargetOptions.TARGET_NAME, s0_2.g0, s0_2.c0, s0_2.h0),
                new ArrayList(PluginUtils.getAllOptions(config)));
        assertEquals(35, PluginUtils.getOptionValue(config, s0_2.c0));
        assertEquals("d", PluginUtils.getOptionValueOrDefault(config, s0_2.f0, "d"));
        assertEquals(true, PluginUtils.getOptionValueWithPriority(config, s0_2.g0, D_2.REQUIRED));
        // Reading g0 at a priority it was not stored with throws, and so does reading the absent
        // f0 directly.
        assertThrows(IllegalArgumentException.class, () -> PluginUtils.getOptionValueWithPriority(config, s0_2.g0, D_2.OPTIONAL));
        assertThrows(IllegalArgumentException.class, () -> config.A(s0_2.f0));
        assertSame(processor, PluginUtils.getSessionProcessor(config));
        // No extensions option was set, so the getter gives ExtensionsSetting.DEFAULT; the input
        // format likewise falls back to 0 on the empty X_2.c.
        assertSame(ExtensionsSetting.DEFAULT, PluginUtils.getExtensionsConfig(config));
        assertEquals(35, PluginUtils.getInputFormat(config));
        assertEquals(0, PluginUtils.getInputFormatOrDefault(new L_2(X_2.c)));
        // NamedConfig only needs the lambda that supplies its option set, so the target name "cam"
        // is read through it.
        assertEquals("cam", PluginUtils.getStringValue(named, "none"));
        assertEquals("cam", PluginUtils.getStringValueRequired(config));
        assertTrue(PluginUtils.getBooleanOption(config));
        assertFalse(PluginUtils.getBooleanOptionAlt(config));
        assertNull(PluginUtils.getCaptureResult());
        List seen = new ArrayList();
        // Every option of config is handed to the consumer, in the order that config.D() returns
        // them.
        PluginUtils.addCaptureCallback(config, seen::add);
        assertEquals(new ArrayList(config.D()), seen);
    }

    @Test
    public void descriptorsCarryTheirTags() {
        // The same builder is reused throughout, so each later tag of a type overwrites the
        // earlier one: after 5 and 6, builder.a() reports those values, not 1 and 2.
        q0_2 builder = Descriptor.builder("request");
        Descriptor built = PluginUtils.addRequestAndBuild(1, FieldEncoding.DEFAULT, builder);
        assertEquals("request", built.name);
        assertEquals(1, ((FieldTag) built.tags.get(FieldTag.class)).tag);
        assertEquals(2, ((ProtoTag) PluginUtils.addCallbackAndBuild(2, ProtoEncoding.DEFAULT, builder).tags.get(ProtoTag.class)).tag);
        PluginUtils.addRequest(3, FieldEncoding.DEFAULT, builder);
        PluginUtils.addCallback(4, ProtoEncoding.DEFAULT, builder);
        // The Named variants tag the original builder and return a fresh one with the given name;
        // "last" therefore has no tags of its own.
        q0_2 next = PluginUtils.addRequestAndBuildNamed(5, FieldEncoding.DEFAULT, builder, "next");
        q0_2 last = PluginUtils.addCallbackAndBuildNamed(6, ProtoEncoding.DEFAULT, builder, "last");
        Descriptor tagged = builder.a();
        assertEquals(5, ((FieldTag) tagged.tags.get(FieldTag.class)).tag);
        assertEquals(6, ((ProtoTag) tagged.tags.get(ProtoTag.class)).tag);
        assertEquals("next", next.a().name);
        assertTrue(last.a().tags.isEmpty());
    }

    @Test
    public void loadsRegistrants() {
        // Each loader yields exactly one registrant, and it is of the default type.
        Iterator registrants = PluginUtils.loadPluginRegistrants();
        assertTrue(registrants.next() instanceof DefaultRegistrant);
        assertFalse(registrants.hasNext());
        Iterator alternates = PluginUtils.loadAlternateRegistrants();
        assertTrue(alternates.next() instanceof DefaultAlternateRegistrant);
        assertFalse(alternates.hasNext());
    }

    @Test
    public void helpers() {
        assertEquals("ab", PluginUtils.concat("a", "b"));
        // concat rejects a null first argument, while concatTwo renders null as the text "null".
        assertThrows(NullPointerException.class, () -> PluginUtils.concat(null, "b"));
        assertEquals("a7", PluginUtils.concatInt("a", 7));
        assertEquals("id=7!", PluginUtils.concatIntAndString("id=", 7, "!"));
        assertEquals("[null]", PluginUtils.concatWithFragment("[", (J_2) null, "]"));
        assertEquals("nullb", PluginUtils.concatTwo(null, "b"));
        // requireNullObject accepts only null, and any other argument fails the cast;
        // alwaysThrowCast fails even when given null.
        PluginUtils.requireNullObject(null);
        PluginUtils.requireNullBuilder(null);
        assertThrows(ClassCastException.class, () -> PluginUtils.requireNullObject("x"));
        assertThrows(ClassCastException.class, () -> PluginUtils.alwaysThrowCast(null));
        // The results match 31*a + b + c: 62+3+4 gives 69, and 0 + MAX_VALUE + 1 wraps around to
        // Integer.MIN_VALUE.
        assertEquals(31 * 2 + 3 + 4, PluginUtils.computeHashSum(2, 3, 4));
        assertEquals(Integer.MIN_VALUE, PluginUtils.computeHashSum(0, Integer.MAX_VALUE, 1));
        // The error message comes from the last argument, not from the JSONException's text.
        assertEquals("failed", PluginUtils.toAMapException(new JSONException("bad"), "m", "e", "failed").getErrorMessage());
    }
}
