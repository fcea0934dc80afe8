/*
 * Shows the pre-class preparation screen with a gradient background and records a page view. The
 * back button closes the screen. The ready button tracks a click, opens the demo classroom with
 * the launch intent's data and closes this screen. Lifecycle helper calls run before creation and
 * after resume.
 */
package com.vallenix.horizon.pre_class

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.horizon.base.utils.HandWritingStrokeListener
import com.vallenix.horizon.databinding.ActivityPreClassPrepareBinding
import com.vallenix.horizon.live.classroom.DemoClassroomActivity
import drawable.LinearGradientDrawable
import lifecycle.ActivityLifecycleHelper
import tracking.EventTracker

@StabilityInferred(parameters = 0)
class PreClassPrepareActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPreClassPrepareBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the helper sees the activity before any restored state or
        // layout.
        ActivityLifecycleHelper.beforeCreate(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPreClassPrepareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        HandWritingStrokeListener.attach(window.decorView)

        // The three colours pair with the stops 0, 0.6 and 1, and are drawn along the line from
        // the start point to the end point.
        binding.frameContainer.background = LinearGradientDrawable(
            PointF(0.36f, 0.02f),
            PointF(0.64f, 0.98f),
            intArrayOf(
                Color.parseColor("#B5D2FC"), // #B5D2FC at 0%
                Color.parseColor("#E0F6FF"), // #E0F6FF at 60%
                Color.parseColor("#ECF7FF")  // #ECF7FF at 100%
            ),
            floatArrayOf(0f, 0.6f, 1f)
        )

        EventTracker.track("/expose/preclass/pageview")
        binding.ivBack.setOnClickListener { finish() }
        binding.btnReady.setOnClickListener { enterClassroom() }
    }

    private fun enterClassroom() {
        // Blocks a second tap from opening the classroom twice before finish takes effect.
        binding.btnReady.isClickable = false
        EventTracker.track("/click/preclass/readyclick")
        val intent = Intent(this, DemoClassroomActivity::class.java).apply {
            // Passes the data URI this screen was opened with on to the classroom.
            data = this@PreClassPrepareActivity.intent.data
        }
        // With a negative request code no result is delivered, so this acts like startActivity.
        startActivityForResult(intent, -1)
        // Removing this screen means going back from the classroom does not return here.
        finish()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.afterResume(this)
    }

    companion object
}
