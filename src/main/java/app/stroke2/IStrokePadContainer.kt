package app.stroke2

/**
 * The manager that holds a handwriting pad and a shape pad and keeps their strokes.
 */
interface IStrokePadContainer
