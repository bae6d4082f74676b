package app.diskcache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;

public class CacheEntryTest {

    @Test
    public void entryNamesItsFilesAndJoinsItsLengths() {
        File dir = new File("cache");
        CacheEntry entry = new CacheEntry(new DiskCache(dir, 2), "abc");
        assertEquals(new File(dir, "abc.0"), entry.cleanFiles[0]);
        assertEquals(new File(dir, "abc.1"), entry.cleanFiles[1]);
        assertEquals(new File(dir, "abc.0.tmp"), entry.dirtyFiles[0]);
        assertEquals(new File(dir, "abc.1.tmp"), entry.dirtyFiles[1]);
        entry.lengths[0] = 3;
        entry.lengths[1] = 12;
        assertEquals(" 3 12", entry.joinLengths());
    }
}
