/*
 * Start-up step that initialises the image pipeline with the application, so views can load images
 * through it.
 */
package app.setup

import android.app.Application
import app.bootstrap.ImagePipelineConfig
import app.startup.ApplicationInitializer

/**
 * Starts the served libraries that the app's views need from the start: the image pipeline.
 */
class ThirdPartyInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        ImagePipelineConfig.initImagePipeline(application)
    }
}
