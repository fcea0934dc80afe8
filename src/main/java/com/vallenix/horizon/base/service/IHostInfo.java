package com.vallenix.horizon.base.service;

import app.config3.Environment2;
import com.vallenix.android.aries.dp.service.iinterface.IDPService;

/**
 * The hosts and storage locations of the environment the app runs against.
 */
public interface IHostInfo extends IDPService {
    boolean shouldReplaceHorizonHost();

    String getHorizonHost();

    String getBucket();

    String getOssDirectory();

    String getBaseUrl();

    Environment2 getEnvironmentType();
}
