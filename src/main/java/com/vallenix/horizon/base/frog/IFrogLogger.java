/*
 * Logging contract in which each method returns IFrogLogger so calls can chain. extra and log
 * narrow PageInfo's return types to IFrogLogger, and the interface is also Serializable.
 */
package com.vallenix.horizon.base.frog;

import logging.PageInfo;

import java.io.Serializable;

public interface IFrogLogger extends PageInfo, Serializable {

    IFrogLogger logEvent(String... names);

    IFrogLogger logClick(String... names);

    IFrogLogger logTime(String... names);

    @Override
    IFrogLogger extra(String key, Object value);

    @Override
    IFrogLogger log(String s);
}
