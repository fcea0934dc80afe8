/*
 * Holds the environment-configuration screen's state as one StateFlow of EnvironmentUiState, plus
 * a SharedFlow of one-off dialog, toast and exit events. On construction it loads the stored
 * config synchronously, then probes network interfaces on the IO dispatcher and merges the local
 * IP, virtual-network flag and hint into that same state. Each update method writes to the
 * repository first and then copies the value into the state, so neither is re-read. Quick-apply
 * and clear replace the whole state from the repository, then emit a toast followed by ExitEvent.
 */
package com.vallenix.horizon.configure_test.env_config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.android.core.SentryLogcatAdapter
import java.net.Inet4Address
import java.net.NetworkInterface
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EnvironmentConfigViewModel @Inject constructor(
    private val repository: EnvironmentConfigRepository
) : ViewModel() {
    
    private val _uiState = MutableStateFlow(EnvironmentUiState())
    val uiState: StateFlow<EnvironmentUiState> = _uiState.asStateFlow()
    
    /**
     * With no replay or buffer, events emitted while nothing is collecting are lost, so the screen
     * must be collecting before it triggers them.
     */
    private val _events = MutableSharedFlow<EnvironmentEvent>()
    val events = _events.asSharedFlow()
    
    /**
     * refreshConfig must run first because it replaces the state wholesale; the network probe then
     * copies its fields onto that state instead of being overwritten.
     */
    init {
        refreshConfig()
        loadNetworkStatus()
    }
    
    fun parseHost(raw: String): String? {
        val regex = Regex("^(?:[a-zA-Z]+://)?([^/:]+)", RegexOption.IGNORE_CASE)
        return regex.find(raw.trim())?.groups?.get(1)?.value
    }
    
    private fun refreshConfig() {
        val config = repository.getCurrentEnvConfig()
        // The previous state is discarded, so any network fields already set are replaced by
        // whatever the repository's config holds.
        _uiState.update { config }
    }
    
    private fun loadNetworkStatus() {
        viewModelScope.launch {
            checkNetworkStatus()
        }
    }
    
    fun requestEnvConfigList() {
        viewModelScope.launch {
            val configs = repository.getEnvConfigList()
            if (configs != null) {
                _events.emit(EnvironmentEvent.ShowDialog(configs))
            } else {
                _events.emit(EnvironmentEvent.ShowToast("环境配置获取失败"))
            }
        }
    }
    
    // Update methods for repository values
    fun updateClassroom2dxCommonUrl(url: String) {
        repository.setClassroom2dxCommonUrl(url)
        _uiState.update { it.copy(classroom2dxCommonUrl = url) }
    }
    
    fun updateClassroom2dxTemplateUrl(url: String) {
        repository.setClassroom2dxTemplateUrl(url)
        _uiState.update { it.copy(classroom2dxTemplateUrl = url) }
    }
    
    fun updateClassroomCreatorOfflineZipUrl(url: String) {
        repository.setClassroomCreatorOfflineZipUrl(url)
        _uiState.update { it.copy(classroomCreatorOfflineZipUrl = url) }
    }
    
    fun updateClassroomCreatorUrl(url: String) {
        repository.setClassroomCreatorUrl(url)
        _uiState.update { it.copy(classroomCreatorUrl = url) }
    }
    
    fun updateOutRoomH5Prefix(prefix: String) {
        repository.setOutRoomH5Prefix(prefix)
        _uiState.update { it.copy(outRoomH5Prefix = prefix) }
    }
    
    fun updateVirtualEnvironmentHost(input: String) {
        // When nothing parses, such as for an empty string, the raw input is stored unchanged.
        val host = parseHost(input) ?: input
        repository.setVirtualEnvironmentHost(host)
        _uiState.update { it.copy(virtualEnvironmentHost = host) }
    }
    
    fun updateClassroomWebUrl(url: String) {
        repository.setClassroomWebUrl(url)
        _uiState.update { it.copy(classroomWebUrl = url) }
    }
    
    fun applyQuickConfig(envConfigItem: QuickEnvConfigItem) {
        repository.applyQuickEnvConfig(envConfigItem)
        refreshConfig()
        // emit suspends, so it needs a coroutine; the toast is emitted before ExitEvent so it is
        // sent before the screen closes.
        viewModelScope.launch {
            _events.emit(EnvironmentEvent.ShowToast("【${envConfigItem.title}】环境配置成功"))
            _events.emit(EnvironmentEvent.ExitEvent)
        }
    }
    
    private suspend fun checkNetworkStatus() {
        // Interface enumeration is blocking, so it runs on IO; the three results come back as a
        // Triple so the state changes in a single update.
        val (localIp, isInVirtualNetwork, networkHint) = withContext(Dispatchers.IO) {
            val localIp = localIp()
            val isInVirtualNetwork = isVirtualNetwork(localIp)
            val networkHint = networkHint(localIp, isInVirtualNetwork)
            Triple(localIp, isInVirtualNetwork, networkHint)
        }
        
        _uiState.update {
            it.copy(
                localIp = localIp,
                isInVirtualNetwork = isInVirtualNetwork,
                networkHint = networkHint
            )
        }
    }
    
    // Returns the first IPv4 address in the 10.x.x.x range of an active, non-loopback interface
    private fun localIp(): String {
        // Any exception, a null interface list or no matching address all give "", which the later
        // checks treat as "no IP".
        try {
            NetworkInterface.getNetworkInterfaces()?.let { networkInterfaces ->
                for (networkInterface in networkInterfaces) {
                    if (!networkInterface.isUp || networkInterface.isLoopback) {
                        continue
                    }
                    for (address in networkInterface.inetAddresses) {
                        if (address !is Inet4Address || address.isLoopbackAddress) {
                            continue
                        }
                        val host = address.hostAddress
                        // hostAddress may be null, and comparing with true treats null as no
                        // match.
                        if (host?.startsWith("10.") == true) {
                            return host
                        }
                    }
                }
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e("EnvironmentConfigVM", "Failed to get local IP address", e)
        }
        return ""
    }
    
    private fun isVirtualNetwork(ip: String): Boolean {
        return ip.isNotEmpty() && ip.startsWith("10.1.")
    }
    
    private fun subnetPrefix(ip: String): String {
        val parts = ip.split(".")
        return if (parts.size >= 2) "${parts[0]}.${parts[1]}" else ip
    }
    
    private fun networkHint(ip: String, isVirtualNetwork: Boolean): String {
        // localIp only returns 10.x addresses or "", so the first branch shows prefixes such as
        // "10.2", and a 10.1 address gets an empty hint.
        return when {
            !isVirtualNetwork && ip.isNotEmpty() -> "⚠️ 当前网段（${subnetPrefix(ip)}）无法访问虚环境\n虚环境仅支持 10.1.x.x 网段，请切换到正确的内网 WiFi"
            ip.isEmpty() -> "⚠️ 无法获取内网 IP，请确保已连接到内网 WiFi"
            else -> ""
        }
    }
    
    /**
     * Follows the same order as applyQuickConfig: write the repository, reload the state, then
     * toast and exit.
     */
    fun clearConfig() {
        repository.clearEnvConfig()
        refreshConfig()
        viewModelScope.launch {
            _events.emit(EnvironmentEvent.ShowToast("清除配置成功"))
            _events.emit(EnvironmentEvent.ExitEvent)
        }
    }
}
