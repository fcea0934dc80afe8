/*
 * Abstract base that implements the kotlinx coroutines Flow interface and adds no members.
 */
package com.vallenix.horizon.live.classroom.layer.video.extensions;

public abstract class VideoEventExtensionBase implements kotlinx.coroutines.flow.Flow {
}
