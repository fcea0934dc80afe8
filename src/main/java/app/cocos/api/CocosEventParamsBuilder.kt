/*
 * Builds the shared part of a Cocos monitor event. The returned map is mutable so the reporter can
 * add to it.
 */
package app.cocos.api

import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResultParseType

/**
 * Gives the common params of a Cocos monitor event of the given type; the reporter adds the
 * event's own params to the map it returns.
 */
interface CocosEventParamsBuilder {
    fun build(type: ResultParseType, mapParams: Map<String, Any?>): MutableMap<String, Any?>
}
