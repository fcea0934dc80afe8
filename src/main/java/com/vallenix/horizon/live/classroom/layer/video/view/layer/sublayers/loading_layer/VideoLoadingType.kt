/*
 * Lists three loading states for callers to switch on: LOADING, ERROR, NONE.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.loading_layer

enum class VideoLoadingType{
    LOADING,
    ERROR,
    NONE
}
