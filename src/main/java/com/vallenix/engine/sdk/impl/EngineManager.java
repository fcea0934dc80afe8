package com.vallenix.engine.sdk.impl;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 引擎管理: holds the engine's shared objects. The public API takes the read lock around each call
 * into them; creating or destroying them takes the write lock.
 */
public class EngineManager {

    private static final EngineManager INSTANCE = new EngineManager();

    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    private EngineManager() {
    }

    public static EngineManager getInstance() {
        return INSTANCE;
    }

    public ReentrantReadWriteLock getRwLock() {
        return rwLock;
    }
}
