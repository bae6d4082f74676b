/*
 * Runs one native session through NativeVstc's static calls in the order a handle is used: start,
 * switch, commit, peer update, lease renewal, playback URL, health and version, then stop. The
 * non-zero handle from nativeStart is passed to every later call and is stopped at the end.
 */
package com.tornerix.android.tv.vstc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NativeVstcTest {

    @Test
    public void sessionRunsFromStartToStop() {
        assertTrue(NativeVstc.isLoaded());
        long handle = NativeVstc.nativeStart("{\"channel\":1}", "[]", 1000);
        assertNotEquals(0L, handle);
        assertEquals(handle, NativeVstc.nativeSwitch(handle, "{\"channel\":2}", 1000));
        assertTrue(NativeVstc.nativeHealth(handle).contains("\"switching\":true"));
        assertTrue(NativeVstc.nativeCommitSwitch(handle));
        // With the switch already committed, aborting it reports false.
        assertFalse(NativeVstc.nativeAbortSwitch(handle));
        assertTrue(NativeVstc.nativeUpdatePeers(handle, "[\"peer\"]"));
        assertEquals(1, NativeVstc.nativeRenewLease(handle, "http://localhost:8080"));
        // An empty address gives -1, while the URL above counts as one lease, as health then
        // shows.
        assertEquals(-1, NativeVstc.nativeRenewLease(handle, ""));
        assertTrue(NativeVstc.nativePlaybackUrl(handle).endsWith("/index.m3u8"));
        assertTrue(NativeVstc.nativeHealth(handle).contains("\"leases\":1"));
        assertTrue(NativeVstc.nativeVersion().startsWith("hsjtv"));
        NativeVstc.nativeStop(handle);
    }
}
