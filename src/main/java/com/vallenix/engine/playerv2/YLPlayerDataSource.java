/*
 * Plain settings for one segment, handed to YLPlayer.setDataSource; YLPlayer reads path,
 * startAtPositionMS and pathPrefixes.
 */
package com.vallenix.engine.playerv2;

/**
 * 播放数据源: a URL, a file path or an asset:/// path.
 */
public class YLPlayerDataSource {
    public String path;
    /**
     * 是否缓存到本地
     */
    public boolean cache = false;
    /**
     * IO 方式, read by the engine's resource IO.
     */
    public int ioScheme = 0;
    /**
     * 起播位置，毫秒
     */
    public long startAtPositionMS = 0;
    /**
     * 备用域名前缀: the path starts with one of these, and each may stand in for it.
     */
    public String[] pathPrefixes;
}
