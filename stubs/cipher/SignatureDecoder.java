// Stand-in for java-youtube-downloader's DefaultCipherFactory: the tables it fills; its function patterns are placeholders.
package cipher;

import fetch.HttpFetcher;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class SignatureDecoder {
    // Eleven placeholders: ComponentHost compiles that many.
    public static final String[] FUNCTION_PATTERNS = {
            "f0=([\\w$]+)\\(", "f1=([\\w$]+)\\(", "f2=([\\w$]+)\\(", "f3=([\\w$]+)\\(",
            "f4=([\\w$]+)\\(", "f5=([\\w$]+)\\(", "f6=([\\w$]+)\\(", "f7=([\\w$]+)\\(",
            "f8=([\\w$]+)\\(", "f9=([\\w$]+)\\(", "f10=([\\w$]+)\\("
    };
    public List<Pattern> functionPatterns;
    public Map<Pattern, DecipherOperation> operations;
    public Map<String, Object> cache;
    public HttpFetcher fetcher;
}
