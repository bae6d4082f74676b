package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import app.collect.HeaderList;
import app.common.ParserException;
import app.event.RtspEvent;
import app.stream.RtspClient;
import app.stream.RtspUnsupportedException;
import rtsp.RtspPeriod;
import rtsp.RtspSession;
import rtsp.RtspTimeline;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerRtspTest {

    private static RtspSession open(String uri) {
        return new RtspSession(new RtspTimeline(), Uri.parse(uri), "ua");
    }

    private static void receive(RtspSession session, String... lines) {
        new TaskRunner(new RtspEvent(null, session.client, 4), HeaderList.copyOf(Arrays.asList(lines)), 4).run();
    }

    private static List sent(RtspSession session, int index) {
        return session.client.writer.sent.get(index);
    }

    @Test
    public void describeSetupPlayStartsTheTrack() {
        RtspSession session = open("rtsp://cam.test/live");
        RtspClient client = session.client;
        client.channel.sendOptions(client.uri, null);
        receive(session, "RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", "");
        assertEquals(Arrays.asList("DESCRIBE rtsp://cam.test/live RTSP/1.0", "User-Agent: ua", "CSeq: 1",
                "Accept: application/sdp", "", ""), sent(session, 1));

        receive(session, "RTSP/1.0 200 OK", "CSeq: 1", "Content-Base: rtsp://cam.test/live/", "",
                "v=0", "o=- 1 1 IN IP4 cam.test", "s=Cam", "t=0 0", "a=range:npt=0-12.5",
                "m=video 0 RTP/AVP 96", "a=rtpmap:96 H264/90000", "a=control:track1",
                "m=audio 0 RTP/AVP 97", "a=rtpmap:97 X-UNKNOWN/8000", "a=control:track2");
        assertTrue(client.timelineUpdated);
        assertEquals(1, session.loaderWrappers.size());
        RtspPeriod period = (RtspPeriod) session.loaderWrappers.get(0);
        assertEquals("rtsp://cam.test/live/track1", period.trackInfo.getUri().toString());
        assertEquals(12_500_000L, session.listener.durationUs);

        client.channel.send(10, period.trackInfo.getUri(), null, "Transport", "RTP/AVP;unicast;client_port=5000-5001");
        receive(session, "RTSP/1.0 200 OK", "CSeq: 2", "Session: A1B2;timeout=30",
                "Transport: RTP/AVP;unicast;client_port=5000-5001;server_port=6000-6001", "");
        assertEquals("A1B2", client.sessionId);
        assertEquals(30000L, client.sessionTimeoutMs);
        assertEquals(Arrays.asList("PLAY rtsp://cam.test/live RTSP/1.0", "User-Agent: ua", "CSeq: 3", "Session: A1B2",
                "Range: npt=0.000-", "", ""), sent(session, 3));

        receive(session, "RTSP/1.0 200 OK", "CSeq: 3", "Range: npt=0.000-12.500",
                "RTP-Info: url=rtsp://cam.test/live/track1;seq=17;rtptime=90000", "");
        assertEquals(2, client.state);
        assertEquals(17, period.trackInfo.loadable.sequenceNumber);
        assertEquals(90000L, period.trackInfo.loadable.timestamp);
        assertNull(session.preparationError);
    }

    @Test
    public void unauthorizedIsRetriedOnceWithCredentials() throws Exception {
        RtspSession basic = open("rtsp://user:pass@cam.test/live");
        assertEquals("rtsp://cam.test/live", basic.client.uri.toString());
        basic.client.channel.sendOptions(basic.client.uri, null);
        receive(basic, "RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"cam\"", "");
        assertEquals("Authorization: Basic dXNlcjpwYXNz", sent(basic, 1).get(3));

        // Digest wins over Basic; a second 401 is not retried again but fails the exchange.
        RtspSession digest = open("rtsp://user:pass@cam.test/live");
        digest.client.channel.sendOptions(digest.client.uri, null);
        receive(digest, "RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"cam\"",
                "WWW-Authenticate: Digest realm=\"cam\", nonce=\"n1\", opaque=\"op\"", "");
        String response = md5(md5("user:cam:pass") + ":n1:" + md5("OPTIONS:rtsp://cam.test/live"));
        assertEquals(Arrays.asList("OPTIONS rtsp://cam.test/live RTSP/1.0", "User-Agent: ua", "CSeq: 1",
                "Authorization: Digest username=\"user\", realm=\"cam\", nonce=\"n1\", uri=\"rtsp://cam.test/live\", response=\""
                        + response + "\", opaque=\"op\"", "", ""), sent(digest, 1));
        receive(digest, "RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"cam\"", "");
        assertEquals(2, digest.client.writer.sent.size());
        assertEquals("OPTIONS 401", digest.preparationError.getMessage());

        // Without credentials a 401 fails at once; a 401 without a challenge is malformed.
        RtspSession anonymous = open("rtsp://cam.test/live");
        anonymous.client.channel.sendOptions(anonymous.client.uri, null);
        receive(anonymous, "RTSP/1.0 401 Unauthorized", "CSeq: 0", "");
        assertEquals("OPTIONS 401", anonymous.preparationError.getMessage());
        RtspSession bare = open("rtsp://user:pass@cam.test/live");
        bare.client.channel.sendOptions(bare.client.uri, null);
        receive(bare, "RTSP/1.0 401 Unauthorized", "CSeq: 0", "");
        assertTrue(bare.preparationError.getCause().getCause() instanceof ParserException);
        assertEquals(1, bare.client.writer.sent.size());
    }

    @Test
    public void redirectRestartsWithOptionsAtTheNewLocation() {
        RtspSession session = open("rtsp://cam.test/live");
        session.client.state = 1;
        session.client.channel.send(2, session.client.uri, null);
        receive(session, "RTSP/1.0 302 Found", "CSeq: 0", "Location: rtsp://u2:p2@mirror.test/cam", "");
        assertEquals(0, session.client.state);
        assertEquals("rtsp://mirror.test/cam", session.client.uri.toString());
        assertEquals("u2:p2", session.client.userInfo);
        assertEquals("OPTIONS rtsp://mirror.test/cam RTSP/1.0", sent(session, 1).get(0));

        receive(session, "RTSP/1.0 301 Moved", "CSeq: 1", "");
        assertEquals("Redirection without new location.", session.preparationError.getMessage());
    }

    @Test
    public void replyWithoutPendingRequestIsDropped() {
        RtspSession session = open("rtsp://cam.test/live");
        session.client.channel.sendOptions(session.client.uri, null);
        receive(session, "RTSP/1.0 200 OK", "CSeq: 7", "Public: DESCRIBE", "");
        assertEquals(1, session.client.writer.sent.size());
        receive(session, "RTSP/1.0 200 OK", "CSeq: 0", "Public: DESCRIBE", "");
        receive(session, "RTSP/1.0 200 OK", "CSeq: 0", "Public: DESCRIBE", "");
        assertEquals(2, session.client.writer.sent.size());
        assertNull(session.preparationError);
    }

    @Test
    public void otherCodesBecomeProtocolErrors() {
        RtspSession session = open("rtsp://cam.test/live");
        RtspClient client = session.client;
        client.channel.send(2, client.uri, null);
        receive(session, "RTSP/1.0 404 Not Found", "CSeq: 0", "");
        assertEquals("DESCRIBE 404", session.preparationError.getMessage());

        // Once the timeline is known, errors go to the session: 461 over UDP retries over TCP.
        client.timelineUpdated = true;
        client.sessionId = "S";
        client.channel.send(10, client.uri, null, "Transport", "RTP/AVP;unicast;client_port=5000-5001");
        receive(session, "RTSP/1.0 461 Unsupported Transport", "CSeq: 1", "");
        assertTrue(session.usingTcp);
        assertNull(client.sessionId);
        assertNull(session.playbackException);
        client.channel.send(10, client.uri, null, "Transport", "RTP/AVP/TCP;unicast;interleaved=0-1");
        receive(session, "RTSP/1.0 461 Unsupported Transport", "CSeq: 2", "");
        assertEquals("SETUP 461", session.playbackException.getMessage());
        assertFalse(session.playbackException instanceof RtspUnsupportedException);

        client.channel.send(10, client.uri, null, "Transport", "RTP/AVP/TCP;unicast;interleaved=0-1");
        receive(session, "RTSP/1.0 200 OK", "CSeq: 3", "Session: S2", "");
        assertTrue(session.playbackException.getCause() instanceof ParserException);
        client.channel.send(6, client.uri, "S");
        receive(session, "RTSP/1.0 200 OK", "CSeq: 4", "Range: npt=9-3", "");
        assertTrue(session.playbackException.getCause() instanceof IllegalArgumentException);

        // A malformed RTP-Info is read as none, so the play still starts.
        client.state = 1;
        client.channel.send(6, client.uri, "S");
        receive(session, "RTSP/1.0 200 OK", "CSeq: 5", "RTP-Info: url=track1;seq=x", "");
        assertEquals(2, client.state);
    }

    @Test
    public void serverRequestIsAnswered405() {
        RtspSession session = open("rtsp://cam.test/live");
        session.client.sessionId = "A1B2";
        receive(session, "GET_PARAMETER rtsp://cam.test/live RTSP/1.0", "CSeq: 7", "Session: A1B2", "");
        assertEquals(Arrays.asList("RTSP/1.0 405 Method Not Allowed", "User-Agent: ua", "CSeq: 7", "Session: A1B2", "", ""),
                sent(session, 0));
        session.client.channel.sendOptions(session.client.uri, "A1B2");
        assertEquals("CSeq: 8", sent(session, 1).get(2));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
