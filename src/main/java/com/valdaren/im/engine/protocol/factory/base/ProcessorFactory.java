package com.valdaren.im.engine.protocol.factory.base;

import com.valdaren.im.engine.protocol.processor.base.Processor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a processor by key. The map is filled once, by initProcessorMap, when the factory is
 * built.
 */
public abstract class ProcessorFactory<K, I, O> {

    private final Map<K, Processor<I, O>> processorMap = new HashMap<>();

    public ProcessorFactory() {
        initProcessorMap(processorMap);
    }

    public abstract O proceess(I input);

    public abstract List<O> proceess(List<I> input);

    protected abstract void initProcessorMap(Map<K, Processor<I, O>> processorMap);

    /**
     * Null when no processor is registered under the key.
     */
    protected Processor<I, O> getProcessor(K key) {
        return processorMap.get(key);
    }
}
