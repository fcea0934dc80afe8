/*
 * Loads a user's avatar through Coil into a circular, center-cropped image of the given size. A
 * null or empty path loads the bundled default avatar, and any other path goes through
 * FbHosts.buildImageUrl. The default avatar is also shown when a load fails. Each successful load
 * records its memory cache key so that the next request can show that image as a placeholder.
 */
package com.vallenix.horizon.base.compose.widget

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import coil3.compose.AsyncImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

import com.vallenix.horizon.R.drawable as BaseDrawables

import app.config3.FbHosts

import coil3.memory.MemoryCache

@Composable
fun UserAvatar(avatarPath: String?, size: Dp, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Cache key of the last successfully loaded avatar, handed to the next request
    var avatarResult by remember { mutableStateOf<MemoryCache.Key?>(null) }
    // The request is rebuilt only when avatarPath changes. avatarResult is read once here, so a
    // request uses the key from the last success before it was built. For example, switching from
    // path A to path B shows A's image while B loads.
    val request = remember(avatarPath) {
        ImageRequest.Builder(context)
            .data(
                if (avatarPath.isNullOrEmpty())
                    BaseDrawables.horizon_base_default_avatar
                else
                    FbHosts.buildImageUrl(avatarPath)
            )
            .placeholderMemoryCacheKey(avatarResult)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Writing this state does not rebuild the current request, because remember is
                    // keyed only on avatarPath. The new key only feeds the next request.
                    avatarResult = result.memoryCacheKey
                }
            })
            .build()
    }
    AsyncImage(
        model = request,
        contentDescription = null,
        error = painterResource(BaseDrawables.horizon_base_default_avatar),
        modifier = modifier
            .size(size)
            .clip(CircleShape),
        contentScale = ContentScale.Crop, // center_crop
    )
}
