package app.layer

/**
 * An action sent through a layer's store: middlewares see it, then the layer state reduces it.
 */
interface IAction
