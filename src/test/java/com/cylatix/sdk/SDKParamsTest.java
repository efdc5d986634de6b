/*
 * Checks SDKParams' typed getters. Numeric text parses, while a missing key, empty text,
 * non-numeric text or a value outside the type's range gives null; getInt instead gives 0 for bad
 * text.
 */
package com.cylatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKParamsTest {
    @Test
    public void typedGettersParseNumbersAndGiveNullForBadText() {
        SDKParams params = new SDKParams();
        params.put("n", "42");
        params.put("empty", "");
        params.put("bad", "4x");
        params.put("big", "200");
        assertEquals(Long.valueOf(42), params.getLong("n"));
        assertEquals(Double.valueOf(42), params.getDouble("n"));
        assertNull(params.getLong("missing"));
        assertNull(params.getFloat("empty"));
        assertNull(params.getShort("bad"));
        // 200 is past byte's maximum of 127, so getByte gives null.
        assertNull(params.getByte("big"));
        assertEquals(0, params.getInt("bad"));
    }
}
