/*
 * Sends RTSP requests for the RtspClient held in second. Each send takes the next sequence number
 * from number, builds the headers, records the request as pending under that number, then logs and
 * writes its lines. retryLast resends the last request with a new sequence, the client's current
 * session id and a freshly built Authorization header.
 */
package app.task;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

import app.collect.HeaderList;
import app.collect.HeaderMultimap;
import app.holder.TypedHolder;
import app.stream.PendingRequest;
import app.stream.RtspClient;
import app.stream.RtspParser;

public final class Triple {
    public int number;
    public final Object first;
    public final Object second;
    /**
     * Set only after a send completes, so a send that throws leaves the previous request here.
     */
    private PendingRequest last;

    public Triple(int number, Object first, Object second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }

    public void sendOptions(Uri uri, String sessionId) {
        send(4, uri, sessionId);
    }

    public void retryLast() {
        if (last == null) {
            throw new IllegalStateException();
        }
        HeaderMultimap headers = last.headers.asMultimap();
        ArrayList<String> kept = new ArrayList<>();
        Iterator<Object> names = headers.keys().iterate();
        while (names.hasNext()) {
            String name = (String) names.next();
            // These are skipped because send passes the user agent, session id and a new sequence
            // to the builder, and adds Authorization from the client's current authInfo.
            if (name.equals("CSeq") || name.equals("User-Agent") || name.equals("Session") || name.equals("Authorization")) {
                continue;
            }
            HeaderList values = headers.values(name);
            kept.add(name);
            // Only the last value of a repeated header is carried over.
            kept.add((String) values.get(values.size() - 1));
        }
        send(last.method, last.uri, ((RtspClient) second).sessionId, kept.toArray(new String[0]));
    }

    public void send(int method, Uri uri, String sessionId, String... headers) {
        RtspClient owner = (RtspClient) second;
        // Post-increment, so the first request uses sequence 0.
        int sequence = number++;
        TypedHolder builder = new TypedHolder(owner.userAgent, sessionId, sequence);
        if (owner.authInfo != null) {
            builder.addHeader("Authorization", owner.authInfo.authorization(owner.userInfo, uri, method));
        }
        // Headers arrive as name, value pairs; an odd trailing name is ignored.
        for (int i = 0; i + 1 < headers.length; i += 2) {
            builder.addHeader(headers[i], headers[i + 1]);
        }
        PendingRequest request = new PendingRequest(uri, method, builder.createSessionCallback(), "");
        // A sequence number that is still pending cannot be reused and throws
        // IllegalStateException.
        if (RtspClient.pendingRequests(owner).get(sequence) != null) {
            throw new IllegalStateException();
        }
        RtspClient.pendingRequests(owner).append(sequence, request);
        HeaderList message = RtspParser.toLines(RtspParser.methodName(method) + " " + uri + " RTSP/1.0", request.headers, request.body);
        RtspClient.log(owner, message);
        owner.writer.send(message);
        last = request;
    }
}
