/*
 * Declares one process method that takes a target, an index, an audio state, a flag and a session,
 * and returns a boolean.
 */
package processor;

import markup.ParseTarget;

import session.ParseSession;

import state.AudioState;

public interface TrackProcessor {
    boolean process(ParseTarget target, int index, AudioState state, boolean flag, ParseSession session);
}
