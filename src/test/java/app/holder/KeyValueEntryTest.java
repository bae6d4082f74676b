/*
 * Checks that KeyValueEntry prints as "name, value" only when its type is 0; any other type falls
 * back to Object's default class@hash text.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeyValueEntryTest {

    @Test
    public void onlyTypeZeroPrintsNameAndValue() {
        assertEquals("Referer, https://site.test/", new KeyValueEntry("Referer", "https://site.test/", 0).toString());
        assertTrue(new KeyValueEntry("Referer", "https://site.test/", 1).toString().startsWith(KeyValueEntry.class.getName() + "@"));
    }
}
