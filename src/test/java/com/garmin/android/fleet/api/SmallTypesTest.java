/*
 * Checks the input rules and small helpers of several fleet API value types. Apn setters report
 * through their boolean result whether a value was accepted. MapInfo pulls a version out of its
 * name, and MapToolConfig bounds the range of dynamic tool ids. MapToolSetting needs all of its
 * parts, while SystemProperties and ConfigurationException expose what they were built from.
 */
package com.garmin.android.fleet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** APNs, map information, map tool ids and settings, system properties, configuration errors. */
@RunWith(RobolectricTestRunner.class)
public class SmallTypesTest {

    @Test
    public void validatesApnFields() {
        // An empty name makes the APN invalid. setName refuses an empty name and accepts a
        // nonempty one, which makes the APN valid.
        Apn apn = new Apn("", "internet");
        assertFalse(apn.isValid());
        assertFalse(apn.setName(""));
        assertTrue(apn.setName("Work"));
        assertTrue(apn.isValid());

        // A port must be all digits, and an eleven-digit value is refused. Null is accepted and
        // clears the port.
        assertFalse(apn.setPort("80a"));
        assertFalse(apn.setPort("99999999999"));
        assertTrue(apn.setPort("8080"));
        assertTrue(apn.setPort(null));
        assertNull(apn.getPort());
        // The MCC must be three digits, so two digits or a letter among them are refused.
        assertFalse(apn.setMcc("31"));
        assertFalse(apn.setMcc("3a0"));
        assertTrue(apn.setMcc("310"));
        assertEquals("310", apn.getMcc());
        assertFalse(apn.setMmsPort("x"));
        // Bearers are flags set one at a time, so enabling LTE leaves EDGE off.
        apn.setBearerEnabled(Apn.Bearer.LTE, true);
        assertTrue(apn.isBearerEnabled(Apn.Bearer.LTE));
        assertFalse(apn.isBearerEnabled(Apn.Bearer.EDGE));
    }

    @Test
    public void readsMapVersionsAndMapToolIds() {
        // The version is the token shaped like 2025.10 inside the name. A name without such a
        // token, or a null name, gives null.
        assertEquals("2025.10", new MapInfo("North America 2025.10 Extra", true).getVersion());
        assertNull(new MapInfo("Basemap", true).getVersion());
        assertNull(new MapInfo(null, false).getVersion());
        assertEquals(new MapInfo("A 2020.10", true), new MapInfo("A 2020.10", true));
        // Equality compares the boolean as well as the name.
        assertFalse(new MapInfo("A 2020.10", true).equals(new MapInfo("A 2020.10", false)));

        int base = MapToolConfig.DYNAMIC_MAP_TOOL_ID_BASE;
        // Dynamic ids form a half-open range from the base up to base plus the maximum count, so
        // the last id inside is base + count - 1.
        assertFalse(MapToolConfig.isDynamicMapToolId(base - 1));
        assertTrue(MapToolConfig.isDynamicMapToolId(base));
        assertTrue(MapToolConfig.isDynamicMapToolId(base + MapToolConfig.DYNAMIC_MAP_TOOL_ID_MAX_COUNT - 1));
        assertFalse(MapToolConfig.isDynamicMapToolId(base + MapToolConfig.DYNAMIC_MAP_TOOL_ID_MAX_COUNT));
    }

    @Test
    public void acceptsOnlyCompleteMapToolSettings() {
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // An empty final string is allowed. An empty name, a null final string or any null bitmap
        // makes the setting invalid.
        assertTrue(new MapToolSetting(icon, icon, icon, icon, icon, "Tool", "").isValid());
        assertFalse(new MapToolSetting(icon, icon, icon, icon, icon, "", "About").isValid());
        assertFalse(new MapToolSetting(icon, icon, icon, icon, icon, "Tool", null).isValid());
        assertFalse(new MapToolSetting(icon, icon, icon, null, icon, "Tool", "About").isValid());
    }

    @Test
    public void readsSystemPropertiesAndNamesConfigurationErrors() {
        Bundle bundle = new Bundle();
        bundle.putString(NavigationProvider.PROPERTY_UNIT_ID, "010-12345-00");
        SystemProperties properties = new SystemProperties(bundle);
        assertEquals("010-12345-00", properties.getProperty(NavigationProvider.PROPERTY_UNIT_ID));
        assertNull(properties.getProperty(NavigationProvider.PROPERTY_FMI_VERSION));
        // The returned key set is read-only, so clearing it throws.
        assertThrows(UnsupportedOperationException.class, () -> properties.getPropertyKeys().clear());

        ConfigurationException missing = new ConfigurationException(ConfigurationException.MSG_MISSING_KEY, "speed");
        // The message fills its template with the key. The out-of-range form puts the value first
        // and the key in parentheses.
        assertEquals("Missing required key: speed", missing.getMessage());
        assertEquals("speed", missing.getKey());
        ConfigurationException range = new ConfigurationException(ConfigurationException.MSG_VALUE_OUT_OF_RANGE, "speed", "500");
        assertEquals("Value out of range: 500 (speed)", range.getMessage());
        assertEquals("500", range.getValue());
    }
}
