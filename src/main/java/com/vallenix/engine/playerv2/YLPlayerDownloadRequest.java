/*
 * Plain request record handed to the downloader calls; position starts at 0, length at -1, and
 * eviction is enabled unless the caller turns it off.
 */
package com.vallenix.engine.playerv2;

import androidx.annotation.Keep;

@Keep
public class YLPlayerDownloadRequest {
    public String sourceID;
    public String path; // 必须提供本站path路径
    public String[] pathPrefixes; // 支持多站点容灾
    public long position = 0;
    public long length = -1;
    public boolean enableEvicted = true;
    public int preferWidth = 0; // 优先清晰度，当pathPrefixes多cdn时生效
    public int preferHeight = 0; // 优先清晰度，当pathPrefixes多cdn时生效
    public boolean preferH265 = false; // 优先H265编码的视频
}
