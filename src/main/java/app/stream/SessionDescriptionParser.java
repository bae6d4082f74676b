/*
 * Parses SDP text into a Description holding session fields, session-level attributes and media
 * sections. Lines are read in order. The most recent m= line decides where later a= attributes go,
 * and other field lines count only before the first m= line. Media.isPlayable checks the encoding,
 * taken from rtpmap or the static payload type, against a fixed list.
 */
package app.stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.ParserException;

public final class SessionDescriptionParser {
    /**
     * Each line is one lowercase letter, then =, an optional space and a non-empty value.
     */
    private static final Pattern LINE = Pattern.compile("([a-z])=\\s?(.+)");
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\x21\\x23-\\x27\\x2a\\x2b\\x2d\\x2e\\x30-\\x39\\x41-\\x5a\\x5e-\\x7e]+)(?::(.*))?");
    private static final Pattern MEDIA = Pattern.compile("(\\S+)\\s(\\S+)\\s(\\S+)\\s(\\S+)");

    public static Description parse(String text) throws ParserException {
        Description session = new Description();
        Media media = null;
        // Accepts LF or CRLF line ends and skips empty lines.
        for (String line : text.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            Matcher matcher = LINE.matcher(line);
            if (!matcher.matches()) {
                throw ParserException.createMalformed("Malformed SDP line: " + line, null);
            }
            String type = matcher.group(1);
            String value = matcher.group(2);
            if (type.equals("v")) {
                // Only version 0 is accepted, but a missing v= line is not an error.
                if (!value.equals("0")) {
                    throw ParserException.createMalformed("SDP version " + value + " is not supported.", null);
                }
            } else if (type.equals("m")) {
                Matcher parts = MEDIA.matcher(value);
                if (!parts.matches()) {
                    throw ParserException.createMalformed("Malformed SDP media description line: " + line, null);
                }
                try {
                    // Only the fourth token, the first payload format, is kept: m=video 0 RTP/AVP
                    // 96 gives 96.
                    media = new Media(Integer.parseInt(parts.group(4)));
                } catch (NumberFormatException e) {
                    throw ParserException.createMalformed("Malformed SDP media description line: " + line, e);
                }
                session.media.add(media);
            } else if (type.equals("a")) {
                Matcher attribute = ATTRIBUTE.matcher(value);
                if (!attribute.matches()) {
                    throw ParserException.createMalformed("Malformed Attribute line: " + line, null);
                }
                // An attribute without :value is stored as an empty string; a repeated name
                // replaces the earlier value.
                String content = attribute.group(2) == null ? "" : attribute.group(2);
                (media == null ? session.attributes : media.attributes).put(attribute.group(1), content);
            } else if (media == null) {
                // Field lines inside a media section are not recorded anywhere.
                session.fields.put(type, value);
            }
        }
        // o=, s= and t= must all appear before the first m= line, because field lines after it are
        // dropped.
        if (!session.fields.containsKey("o") || !session.fields.containsKey("s") || !session.fields.containsKey("t")) {
            throw ParserException.createMalformed("One of more mandatory SDP fields are not set.", null);
        }
        return session;
    }

    public static final class Description {
        public final HashMap<String, String> fields = new HashMap<>();
        public final HashMap<String, String> attributes = new HashMap<>();
        /**
         * Media sections in the order their m= lines appear.
         */
        public final ArrayList<Media> media = new ArrayList<>();
    }

    public static final class Media {
        public final int payloadType;
        public final HashMap<String, String> attributes = new HashMap<>();

        public Media(int payloadType) {
            this.payloadType = payloadType;
        }

        public boolean isPlayable() {
            String rtpmap = attributes.get("rtpmap");
            String encoding;
            if (rtpmap == null) {
                // Without rtpmap, only static payload types 0 (PCMU) and 8 (PCMA) are known; any
                // other type gives an empty encoding and is not playable.
                encoding = payloadType == 0 ? "PCMU" : payloadType == 8 ? "PCMA" : "";
            } else {
                String[] parts = rtpmap.split(" ", 2);
                // The value 96 h264/90000 gives H264: the text after the first space, up to the
                // first slash, upper-cased with Locale.US. A value with no space gives an empty
                // encoding.
                encoding = parts.length < 2 ? "" : parts[1].split("/")[0].toUpperCase(Locale.US);
            }
            switch (encoding) {
                case "AC3":
                case "AMR":
                case "AMR-WB":
                case "H263-1998":
                case "H263-2000":
                case "H264":
                case "H265":
                case "MP4A-LATM":
                case "MP4V-ES":
                case "MPEG4-GENERIC":
                case "OPUS":
                case "L8":
                case "L16":
                case "PCMA":
                case "PCMU":
                case "VP8":
                case "VP9":
                    return true;
                default:
                    return false;
            }
        }
    }
}
