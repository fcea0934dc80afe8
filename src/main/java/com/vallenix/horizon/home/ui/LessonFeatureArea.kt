/*
 * Draws a home-page row of lesson feature entries below a thin divider, with each item showing an
 * optional icon and a label, and short vertical bars between items. LessonFeatureArea looks up
 * each feature's icon through findFeatureIcon and passes it to LessonFeatureItem. It also logs any
 * feature whose key has no icon, using buildLessonFeatureLogParams. Items with a non-blank schema
 * open it through SchemaRouter when tapped.
 */
package com.vallenix.horizon.home.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import logging.Logger2
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.home.data.HomePageLessonFeature
import navigation.SchemaRouter
import com.vallenix.horizon.R
import testing.TestTags

/**
 * Only these three keys get an icon. Lookups are exact and case-sensitive, so "Playback" misses
 * and that item shows its text alone.
 */
private val featureIcons = mapOf(
    "playback" to R.drawable.ic_lesson_feature_playback,
    "homework" to R.drawable.ic_lesson_feature_homework,
    "report" to R.drawable.ic_lesson_feature_report,
)

@Composable
fun LessonFeatureArea(
    scheduleLessonId: Long,
    features: List<HomePageLessonFeature>,
) {
    // The effect is keyed on these triples rather than on the feature objects. So the unknown-key
    // log runs again only when the lesson id or some key, text or schema changes, not when only
    // enabled or showRedPoint changes.
    val featureInputs = features.map { Triple(it.key, it.text, it.schema) }
    // A feature with a null or blank key is logged too, because findFeatureIcon returns null for
    // it as well.
    LaunchedEffect(scheduleLessonId, featureInputs) {
        features.forEach { feature ->
            if (findFeatureIcon(feature.key) == null) {
                Logger2.logEvent(
                    "/classlist/lesson-feature/unknown-key",
                    buildLessonFeatureLogParams(scheduleLessonId, feature),
                )
            }
        }
    }
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        thickness = 0.5.dp,
        color = Color(0x14000000)
    )
    Row(
        modifier = Modifier
            .height(56.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A separator goes before every item but the first, so three features give two bars. An
        // empty list draws only the divider and an empty row.
        features.forEachIndexed { index, feature ->
            if (index > 0) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .width(0.5.dp)
                        .height(12.dp)
                        .background(Color(0x33000000))
                )
            }
            LessonFeatureItem(
                feature = feature,
                iconRes = findFeatureIcon(feature.key),
                modifier = Modifier.testTag(TestTags.lessonFeature(scheduleLessonId, index))
            )
        }
    }
}

@Composable
fun LessonFeatureItem(
    feature: HomePageLessonFeature,
    iconRes: Int?,
    modifier: Modifier = Modifier
) {
    val activity = LocalActivity.current
    // A null or blank schema leaves the item with no click handler.
    val schema = feature.schema?.takeIf { it.isNotBlank() }
    val finalModifier = if (schema != null) {
        modifier.clickable { SchemaRouter.open(activity, schema) }
    } else {
        modifier
    }
    Box(modifier = finalModifier, contentAlignment = Alignment.TopStart) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(vertical = 12.dp)
        ) {
            // With no icon the text drops its 4dp start padding, so it begins where the icon would
            // have been.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = when {
                        // enabled changes only the colours. A disabled item that has a schema can
                        // still be tapped.
                        feature.enabled -> ColorPalette.activeColor()
                        else -> ColorPalette.inactiveColor()
                    },
                )
            }
            Text(
                text = feature.text.orEmpty(),
                modifier = Modifier.padding(start = if (iconRes != null) 4.dp else 0.dp),
                color = when {
                    feature.enabled -> ColorPalette.activeColor()
                    else -> ColorPalette.inactiveColor()
                },
                fontSize = 14.sp,
            )
        }
        // The dot is aligned to the item's top-right corner, then moved 5dp right and 8dp down.
        if (feature.showRedPoint) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 5.dp, y = 8.dp)
                    .size(6.dp)
                    .background(Color(0xFFFF3B30), CircleShape)
            )
        }
    }
}

/**
 * A null key, text or schema is logged as an empty string, so every value in the map is non-null.
 */
fun buildLessonFeatureLogParams(scheduleLessonId: Long, feature: HomePageLessonFeature): Map<String, Any> = buildMap {
    put("scheduleLessonId", scheduleLessonId)
    put("key", feature.key.orEmpty())
    put("text", feature.text.orEmpty())
    put("schema", feature.schema.orEmpty())
}

/**
 * Blank keys return null before the map lookup. For example, "homework" returns its drawable,
 * while " " and "exam" both return null.
 */
fun findFeatureIcon(key: String?): Int? {
    if (key.isNullOrBlank()) {
        return null
    }
    return featureIcons[key]
}
