/*
 * Stand-in for the QQ open SDK's QzonePublish (com.tencent.connect.share), which is not served here:
 * the keys and types of a publish-to-QZone request, with the SDK's values. Only the members the app
 * calls.
 */
package com.tencent.connect.share;

public class QzonePublish {
    public static final String PUBLISH_TO_QZONE_KEY_TYPE = "req_type";
    public static final int PUBLISH_TO_QZONE_TYPE_PUBLISHMOOD = 3;
    public static final String PUBLISH_TO_QZONE_IMAGE_URL = "imageUrl";
}
