/*
 * Shorthand checks for which UiState subtype a value is.
 */
package app.state

val UiState.isSuccess get() = this is UiState.Success

val UiState.isEmpty get() = this is UiState.Empty

val UiState.isLoading get() = this is UiState.Loading

val UiState.isError get() = this is UiState.Error
