package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;

import app.common.ParserException;

@RunWith(RobolectricTestRunner.class)
public class RtspParserTest {

    private static void assertFails(Class<? extends Exception> type, ThrowingRunnable call) {
        try {
            call.run();
            fail("expected " + type.getSimpleName());
        } catch (Exception e) {
            assertTrue(e.toString(), type.isInstance(e));
        }
    }

    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void statusRequestAndSessionLines() throws Exception {
        assertTrue(RtspParser.STATUS_LINE.matcher("RTSP/1.0 454 Session Not Found").matches());
        assertFalse(RtspParser.STATUS_LINE.matcher("RTSP/1.0 4540 Session Not Found").matches());
        Matcher request = RtspParser.REQUEST_LINE.matcher("SET_PARAMETER rtsp://cam.test/live RTSP/1.0");
        assertTrue(request.matches());
        assertEquals(11, RtspParser.parseMethod(request.group(1)));
        assertEquals("rtsp://cam.test/live", request.group(2));
        assertFails(IllegalArgumentException.class, () -> RtspParser.parseMethod("GET"));
        assertEquals(60000L, RtspParser.parseSessionHeader("a-b.c$d").timeoutMs);
        assertFails(ParserException.class, () -> RtspParser.parseSessionHeader("a b"));
    }

    @Test
    public void playbackRange() throws Exception {
        PlaybackRange now = PlaybackRange.parse("npt=now-");
        assertEquals(0L, now.startTimeMs);
        assertEquals(-9223372036854775807L, now.stopTimeMs);
        PlaybackRange range = PlaybackRange.parse("npt:1.5 - 3");
        assertEquals(1500L, range.startTimeMs);
        assertEquals(3000L, range.stopTimeMs);
        assertFails(IllegalArgumentException.class, () -> PlaybackRange.parse("npt=3-1.5"));
    }

    @Test
    public void rtpInfo() throws Exception {
        Uri session = Uri.parse("rtsp://cam.test/live");
        List tracks = RtpInfoParser.parse(session, "url=track1;seq=5, url=cam.test/live/track2;rtptime=7");
        RtpInfoParser first = (RtpInfoParser) tracks.get(0);
        assertEquals("rtsp://cam.test/live/track1", first.uri.toString());
        assertEquals(5, first.sequenceNumber);
        assertEquals(-9223372036854775807L, first.rtpTimestamp);
        RtpInfoParser second = (RtpInfoParser) tracks.get(1);
        assertEquals("rtsp://cam.test/live/track2", second.uri.toString());
        assertEquals(7L, second.rtpTimestamp);
        assertEquals(-1, second.sequenceNumber);
        assertFails(ParserException.class, () -> RtpInfoParser.parse(session, "url=track1"));
        assertFails(ParserException.class, () -> RtpInfoParser.parse(session, "url=track1;seq=x"));
        assertFails(ParserException.class, () -> RtpInfoParser.parse(session, "url=track1;seq=1;ssrc=9"));
    }

    @Test
    public void sessionDescription() throws Exception {
        SessionDescriptionParser.Description description = SessionDescriptionParser.parse(
                "v=0\r\no=- 1 1 IN IP4 cam.test\r\ns=Cam\r\nt=0 0\r\na=tool:x\r\n"
                        + "m=audio 0 RTP/AVP 0\r\na=control:a\r\nm=video 0 RTP/AVP 96\r\na=control:v\r\n");
        assertEquals("x", description.attributes.get("tool"));
        assertFalse(description.attributes.containsKey("control"));
        assertEquals(2, description.media.size());
        SessionDescriptionParser.Media audio = description.media.get(0);
        assertEquals("a", audio.attributes.get("control"));
        assertTrue(audio.isPlayable());
        assertFalse(description.media.get(1).isPlayable());
        assertFails(ParserException.class, () -> SessionDescriptionParser.parse("v=1\no=-\ns=S\nt=0 0"));
        assertFails(ParserException.class, () -> SessionDescriptionParser.parse("v=0\no=-\ns=S"));
    }
}
