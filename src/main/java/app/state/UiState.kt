/*
 * Screen states; only Error carries data, with the error code defaulting to 0.
 */
package app.state

// 界面状态
sealed class UiState {
    data object Empty: UiState()
    data object Loading: UiState()
    data class Error(val errorCode: Int = 0, val errorMessage: String? = null): UiState()
    data object Success: UiState()
}
