package render.gl

/** The strokes' name for the renderer they draw on. */
typealias GlCanvas = render.GlStrokeRenderer
