package app.auth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class HexDigestTest {

    @Test
    public void lowercaseHexHighNibbleFirst() {
        assertEquals("00ab7f80ff", HexDigest.toHex(new byte[]{0, (byte) 0xAB, 0x7F, (byte) 0x80, (byte) 0xFF}));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                HexDigest.sha256Hex("abc".getBytes(StandardCharsets.UTF_8)));
    }
}
