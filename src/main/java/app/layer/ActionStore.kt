/*
 * Defines a store that reduces and emits IAction values, and composes middlewares around its emit
 * step to form its dispatch function. Each middleware receives a reduce callback and a state
 * getter, then wraps the next function in the chain. installMiddlewares composes the list and
 * stores the result with setDispatch, after which invokeDispatch sends actions through it. The
 * defaults object routes every call back through the store's own methods.
 */
package app.layer

import com.vallenix.horizon.live.classroom.layer.video.view.layer.interf.IBaseLayerState

interface ActionStore {
  fun getState(): IBaseLayerState
  fun getDispatch(): (IAction) -> Unit
  fun setDispatch(value: (IAction) -> Unit)
  fun composeMiddlewares(middlewares: List<((IAction) -> Unit, () -> IBaseLayerState) -> ((IAction) -> Unit) -> (IAction) -> Unit>): (IAction) -> Unit =
    ActionStoreDefaults.buildMiddlewareChain(this, middlewares)
  fun emitAction(action: IAction)
  fun reduceAction(action: IAction)

  object ActionStoreDefaults {
    fun reduceAction(store: ActionStore, action: IAction) {
      store.reduceAction(action)
    }

    fun emitAction(store: ActionStore, action: IAction) {
      store.emitAction(action)
    }

    fun getState(store: ActionStore): IBaseLayerState {
      return store.getState()
    }

    // Wraps the middlewares from last to first around emitAction, so the first one runs first.
    fun buildMiddlewareChain(
      store: ActionStore,
      middlewares: List<((IAction) -> Unit, () -> IBaseLayerState) -> ((IAction) -> Unit) -> (IAction) -> Unit>
    ): (IAction) -> Unit {
      // The innermost step; with an empty middleware list, dispatch is just emitAction.
      var chain: (IAction) -> Unit = { action -> emitAction(store, action) }
      // Example: for [a, b], b wraps emitAction first and a then wraps that, so a dispatched
      // action runs a, then b, then emitAction.
      middlewares.asReversed().forEach { middleware ->
        chain = middleware(
          { action -> reduceAction(store, action) },
          { getState(store) }
        )(chain)
      }
      return chain
    }

    fun invokeDispatch(store: ActionStore, action: IAction) {
      // Uses whatever function setDispatch last stored, so installMiddlewares must run first for
      // the middlewares to take effect.
      store.getDispatch().invoke(action)
    }

    fun installMiddlewares(
      store: ActionStore,
      middlewares: List<((IAction) -> Unit, () -> IBaseLayerState) -> ((IAction) -> Unit) -> (IAction) -> Unit>
    ) {
      val composed = store.composeMiddlewares(middlewares)
      store.setDispatch(composed)
    }
  }
}
