/*
 * Checks ConfigKey as a hash-set key: two keys match only when the name and both flags agree, a
 * null name is allowed, and a plain string never equals a key.
 */
package app.tv.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConfigKeyTest {

    @Test
    public void equalKeysShareOneSlot() {
        Set<ConfigKey> keys = new HashSet<>();
        // new String gives a separate instance, so the next add shares its slot only if names
        // compare by content; the two null-name keys also share one slot, leaving 2.
        keys.add(new ConfigKey(new String("vod"), true, false));
        keys.add(new ConfigKey("vod", true, false));
        keys.add(new ConfigKey(null, true, false));
        keys.add(new ConfigKey(null, true, false));
        assertEquals(2, keys.size());
        ConfigKey key = new ConfigKey("vod", true, false);
        assertNotEquals(key, new ConfigKey("live", true, false));
        assertNotEquals(key, new ConfigKey("vod", false, false));
        assertNotEquals(key, new ConfigKey("vod", true, true));
        assertNotEquals(new ConfigKey("vod", true, false).hashCode(), new ConfigKey("vod", false, true).hashCode());
        assertNotEquals(key, "vod");
    }
}
