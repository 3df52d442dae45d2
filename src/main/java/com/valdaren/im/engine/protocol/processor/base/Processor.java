package com.valdaren.im.engine.protocol.processor.base;

/**
 * Turns one input into one output; null means the input is dropped.
 */
public abstract class Processor<I, O> {

    public abstract O process(I input);
}
