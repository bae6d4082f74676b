/*
 * Holds a ProcessorChain and a mutable int mode, shared through ModeHolder.
 */
package session;

import chain.ProcessorChain;

public class ParseSession {
    public ProcessorChain chain;
    public final ModeHolder modeHolder = new ModeHolder();

    public static final class ModeHolder {
        public int value;
    }
}
