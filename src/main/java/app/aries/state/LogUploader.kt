package app.aries.state

/**
 * The mark of the states that the aries framework presets (DpState); isDpState tells them from a
 * screen's own AriesState.
 */
interface LogUploader
