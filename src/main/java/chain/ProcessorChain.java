/*
 * Holds an array of track processors in a public mutable field.
 */
package chain;

import processor.TrackProcessor;

public class ProcessorChain {
    public TrackProcessor[] processors;
}
