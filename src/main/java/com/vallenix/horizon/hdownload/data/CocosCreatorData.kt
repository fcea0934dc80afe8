/*
 * Wraps the cocosV2 list of CocosItem entries; @Keep protects it from code shrinking.
 */
package com.vallenix.horizon.hdownload.data

import androidx.annotation.Keep

@Keep
data class CocosCreatorData(
	val cocosV2: List<CocosItem>
)
