/*
 * Lets a layer build its sub-layers by reflection. By default, initSubLayers scans the provider's
 * own declared methods for BaseLayerCreator factories and invokes those that configKeys selects.
 * getDefaultLayerState and getView expose the layer's initial state and its view.
 */
package app.layer

import android.view.View
import com.vallenix.horizon.live.classroom.layer.video.view.layer.interf.BaseLayerCreator
import com.vallenix.horizon.live.classroom.layer.video.view.layer.interf.IBaseLayerState

interface LayerProvider {
  fun initSubLayers(configKeys: List<String>, validateKeys:Boolean = true):List<LayerProvider> =
    LayerProviderDefaults.reflectSubLayers(this, configKeys, validateKeys)

  fun getDefaultLayerState(): IBaseLayerState
  fun getView(): View

  object LayerProviderDefaults {
    // Calls the no-arg @BaseLayerCreator methods in level order; with validateKeys the keys
    // not in configKeys are created, otherwise only the keys listed in configKeys.
    fun reflectSubLayers(
      provider: LayerProvider,
      configKeys: List<String>,
      validateKeys: Boolean
    ): List<LayerProvider> {
      // declaredMethods covers only the concrete class's own methods, not inherited ones. The
      // return type must be exactly LayerProvider, so a factory declared to return a subtype is
      // skipped.
      val subLayers = provider.javaClass.declaredMethods
        .map { method -> method to method.getAnnotation(BaseLayerCreator::class.java) }
        .filter { (method, annotation) ->
          annotation != null && method.returnType == LayerProvider::class.java && method.parameterTypes.isEmpty()
        }
        .sortedBy { (_, annotation) -> annotation?.level }
        .mapNotNull { (method, annotation) ->
          val isInSet = configKeys.contains(annotation?.key)
          // Example: with configKeys ["a"] and factories keyed a and b, validateKeys true creates
          // only b, while false creates only a.
          if ((validateKeys && !isInSet) || (!validateKeys && isInSet)) {
            method.invoke(provider)
          } else {
            null
          }
        }
      // invoke returns Any, so this casts the results back and drops any that are not
      // LayerProvider.
      return subLayers.filterIsInstance<LayerProvider>()
    }
  }
}
