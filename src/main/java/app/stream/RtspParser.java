/*
 * Static helpers for RTSP text. They map method names to the codes 1 to 12, split credentials out
 * of a Uri, parse WWW-Authenticate, Public and Session header values, and lay a request out as
 * lines. AuthInfo keeps a parsed challenge and computes the Authorization value for later
 * requests.
 */
package app.stream;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.collect.HeaderList;
import app.collect.HeaderMultimap;
import app.collect.ListBuilder;
import app.common.ParserException;
import app.session.SessionHeader;

import com.github.catvod.utils.Util;

public final class RtspParser {
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d{3}) (.*)");
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String SEPARATOR = "\r\n";
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern DIGEST = Pattern.compile("Digest realm=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\",\\s?(?:domain=\"(.+)\",\\s?)?nonce=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\"(?:,\\s?opaque=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\")?");
    private static final Pattern BASIC = Pattern.compile("Basic realm=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\"");
    /**
     * The order defines the method codes: a name's code is its index plus 1, so OPTIONS is 4, PLAY
     * 6 and SETUP 10.
     */
    private static final String[] METHODS = {"ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    public static String methodName(int method) {
        // Codes outside 1 to METHODS.length throw IllegalStateException.
        if (method < 1 || method > METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method - 1];
    }

    public static int parseMethod(String name) {
        for (int i = 0; i < METHODS.length; i++) {
            if (METHODS[i].equals(name)) {
                return i + 1;
            }
        }
        // Matching uses equals, so unknown names and names in another case throw
        // IllegalArgumentException.
        throw new IllegalArgumentException();
    }

    public static Uri stripUserInfo(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.lastIndexOf('@') + 1)).build();
    }

    public static String userInfoOf(Uri uri) {
        String userInfo = uri.getUserInfo();
        // Credentials without a colon give null, so a user name alone is dropped.
        return userInfo != null && userInfo.contains(":") ? userInfo : null;
    }

    public static AuthInfo parseAuthHeader(String value) throws ParserException {
        Matcher matcher = DIGEST.matcher(value);
        // Digest may match anywhere in the value because find is used. The domain is ignored, and
        // a missing opaque becomes an empty string.
        if (matcher.find()) {
            return new AuthInfo(2, matcher.group(1), matcher.group(3), matcher.group(4) == null ? "" : matcher.group(4));
        }
        matcher = BASIC.matcher(value);
        // Basic must match the whole value.
        if (matcher.matches()) {
            return new AuthInfo(1, matcher.group(1), "", "");
        }
        throw ParserException.createMalformed("Invalid WWW-Authenticate header " + value, null);
    }

    public static HeaderList parsePublicHeader(String value) {
        ArrayList<Object> methods = new ArrayList<>();
        if (value != null) {
            // Example: OPTIONS, DESCRIBE gives [4, 2]; a null value gives an empty list.
            for (String name : value.split(",\\s?")) {
                methods.add(parseMethod(name));
            }
        }
        return HeaderList.copyOf(methods);
    }

    public static SessionHeader parseSessionHeader(String value) throws ParserException {
        Matcher matcher = SESSION.matcher(value);
        if (!matcher.matches()) {
            throw ParserException.createMalformed(value, null);
        }
        long timeoutMs = 60000;
        String timeout = matcher.group(2);
        if (timeout != null) {
            try {
                // The timeout is given in seconds, so timeout=30 gives 30000 ms. A missing timeout
                // keeps 60000, and a number too large for int is reported as malformed.
                timeoutMs = Integer.parseInt(timeout) * 1000L;
            } catch (NumberFormatException e) {
                throw ParserException.createMalformed(timeout, e);
            }
        }
        // Example: abc123;timeout=30 gives id abc123.
        return new SessionHeader(matcher.group(1), timeoutMs);
    }

    public static HeaderList toLines(String firstLine, RtspHeaders headers, String body) {
        ListBuilder lines = new ListBuilder().add(firstLine);
        HeaderMultimap multimap = headers.asMultimap();
        Iterator<Object> names = multimap.keys().iterate();
        while (names.hasNext()) {
            String name = (String) names.next();
            for (Object value : multimap.values(name)) {
                lines.add(name + ": " + value);
            }
        }
        // The request line comes first, then one Name: value line per value of each header, an
        // empty line, and the body.
        return lines.add("").add(body).build();
    }

    public static final class AuthInfo {
        /**
         * 2 for Digest and 1 for Basic, as set by parseAuthHeader.
         */
        public final int mechanism;
        public final String realm;
        public final String nonce;
        public final String opaque;

        public AuthInfo(int mechanism, String realm, String nonce, String opaque) {
            this.mechanism = mechanism;
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
        }

        public String authorization(String userInfo, Uri uri, int method) {
            // Basic sends the Base64 of the whole user:password string encoded as UTF-8.
            if (mechanism != 2) {
                return "Basic " + Base64.getEncoder().encodeToString(userInfo.getBytes(StandardCharsets.UTF_8));
            }
            // userInfo must contain a colon, as userInfoOf ensures; the first colon separates the
            // name from the password.
            int colon = userInfo.indexOf(':');
            String username = userInfo.substring(0, colon);
            String password = userInfo.substring(colon + 1);
            String hashA1 = Util.md5(username + ":" + realm + ":" + password);
            String hashA2 = Util.md5(methodName(method) + ":" + uri);
            // The response is md5(md5(user:realm:password):nonce:md5(METHOD:uri)).
            String response = Util.md5(hashA1 + ":" + nonce + ":" + hashA2);
            String header = "Digest username=\"" + username + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri + "\", response=\"" + response + "\"";
            // opaque is added only when the challenge carried one.
            return opaque.isEmpty() ? header : header + ", opaque=\"" + opaque + "\"";
        }
    }
}
