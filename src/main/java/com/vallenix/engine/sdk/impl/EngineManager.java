/*
 * A single, eagerly created instance holds the engine-wide application context, callback, user
 * config and parameters. init stores the context while holding the write lock of the one
 * ReentrantReadWriteLock that getRwLock hands out, so readers that take the read lock see a
 * finished write.
 */
package com.vallenix.engine.sdk.impl;

import android.content.Context;

import com.vallenix.engine.sdk.api.UserConfig;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 引擎管理: holds the engine's shared objects. The public API takes the read lock around each call
 * into them; creating or destroying them takes the write lock.
 */
public class EngineManager {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking of its
     * own.
     */
    private static final EngineManager INSTANCE = new EngineManager();

    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Final and built with the manager, so every caller of getEngineCallback gets the same object.
     */
    private final EngineCallback engineCallback = new EngineCallback();
    private Context appContext;
    private UserConfig userConfig;
    private String engineParams;

    private EngineManager() {
    }

    public static EngineManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context for the engine's modules; called when the engine is
     * initialised.
     */
    public void init(Context context) {
        rwLock.writeLock().lock();
        try {
            // Keeps the application context rather than the one passed in, so an Activity handed
            // in is not held by this process-wide singleton.
            appContext = context.getApplicationContext();
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    public ReentrantReadWriteLock getRwLock() {
        return rwLock;
    }

    public Context getAppContext() {
        return appContext;
    }

    public EngineCallback getEngineCallback() {
        return engineCallback;
    }

    /**
     * Null until a user config is handed to the engine.
     */
    public UserConfig getUserConfig() {
        return userConfig;
    }

    /**
     * The engine parameters JSON, null until the engine has fetched them.
     */
    public String GetEngineParams() {
        return engineParams;
    }
}
