/*
 * Connects the environment settings screen to EnvironmentConfigRepository. Each setter writes its
 * value to the repository first and then mirrors it into the state flow. Applying a quick config
 * or clearing the config reloads the whole state from the repository. One-off results go out
 * through a separate SharedFlow, and the screen has to be collecting that flow to receive them.
 */
package com.vallenix.horizon.configure_test

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EnvironmentConfigViewModel @Inject constructor(
    private val repository: EnvironmentConfigRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(EnvironmentConfigUiState())
    val uiState: StateFlow<EnvironmentConfigUiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    init {
        refreshUiState()
    }

    fun refreshUiState() {
        val config = repository.getEnvConfig()
        // Replaces the whole state with the repository snapshot instead of copying fields into the
        // old state.
        _uiState.update { config }
    }

    fun requestEnvConfigList() {
        viewModelScope.launch {
            val configs = repository.getEnvConfigList()
            // A null list means the fetch failed and produces a toast, while an empty list still
            // counts as loaded.
            if (configs != null) {
                _events.emit(UiEvent.ConfigsLoaded(configs))
            } else {
                _events.emit(UiEvent.ToastMessage("环境配置获取失败"))
            }
        }
    }

    fun setVenvHost(host: String) {
        // Keeps the raw input when no host can be extracted, for example when the input is empty
        // or starts with a slash.
        val realHost = extractHost(host) ?: host
        repository.setVirtualEnvHost(realHost)
        // The toggle follows the raw input, so clearing the field turns it off in state, but this
        // method does not call setVirtualEnvEnabled.
        _uiState.update { it.copy(venvHost = realHost, venvHostEnabled = host.isNotEmpty()) }
    }

    fun setVenvHostEnabled(enabled: Boolean) {
        repository.setVirtualEnvEnabled(enabled)
        _uiState.update { it.copy(venvHostEnabled = enabled) }
    }

    fun setWebUrl(url: String) {
        repository.setH5WebUrl(url)
        _uiState.update { it.copy(webUrl = url, webUrlEnabled = url.isNotEmpty()) }
    }

    fun setWebUrlEnabled(enabled: Boolean) {
        repository.setH5Enabled(enabled)
        _uiState.update { it.copy(webUrlEnabled = enabled) }
    }

    fun setCreatorOnlineUrl(url: String) {
        repository.setCocosCreatorWebUrl(url)
        _uiState.update { it.copy(creatorOnlineUrl = url) }
    }

    fun setCreatorOfflineUrl(url: String) {
        repository.setCocosCreatorZipUrl(url)
        _uiState.update { it.copy(creatorOfflineUrl = url) }
    }

    fun setCocos2dxCommonUrl(url: String) {
        repository.setCocos2dxCommonUrl(url)
        _uiState.update { it.copy(cocos2dxCommonUrl = url) }
    }

    fun setCocos2dxTemplateUrl(url: String) {
        repository.setCocos2dxTemplateUrl(url)
        _uiState.update { it.copy(cocos2dxTemplateUrl = url) }
    }

    fun applyQuickConfig(envConfigItem: QuickEnvConfigItem) {
        repository.applyEnvConfigItem(envConfigItem)
        refreshUiState()
        // The state has already been reloaded, and the toast is emitted before Completed from the
        // same coroutine.
        viewModelScope.launch {
            _events.emit(UiEvent.ToastMessage("【${envConfigItem.title}】环境配置成功"))
            _events.emit(UiEvent.Completed)
        }
    }

    fun clearConfig() {
        repository.resetEnvConfig()
        refreshUiState()
        viewModelScope.launch {
            _events.emit(UiEvent.ToastMessage("清除配置成功"))
            _events.emit(UiEvent.Completed)
        }
    }

    fun extractHost(raw: String): String? {
        val regex = Regex("^(?:[a-zA-Z]+://)?([^/:]+)", RegexOption.IGNORE_CASE)
        val match = regex.find(raw.trim())
        return match?.groups?.get(1)?.value
    }
}
