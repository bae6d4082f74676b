/*
 * Class that is not final and holds one mutable DanmakuTimer reference.
 */
package app.parser;

import app.stream.DanmakuTimer;

public class DanmakuParser {
    public DanmakuTimer timer;
}
