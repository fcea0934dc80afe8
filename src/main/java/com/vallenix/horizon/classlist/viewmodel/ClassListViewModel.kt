/*
 * Loads lesson home data from the repository and turns it into page state and list content for the
 * class list screen. requestClassListData runs one request job at a time, cancelling any earlier
 * one. It moves the page state through loading, error, empty and success, and writes the built
 * items and title into pageData. classListItems derives the shown list from pageData and appends a
 * bottom logo item to a non-empty list. A separate loading flow tracks pull-down refresh so its
 * indicator stops on success and on failure.
 */
package com.vallenix.horizon.classlist.viewmodel

import androidx.lifecycle.viewModelScope
import app.log2.AppLog
import app.state.UiState
import app.state.isEmpty
import app.state.isSuccess
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.base.lib.arch.PageViewModel
import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.DrawableResources
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.catchWithNetworkHandler
import com.vallenix.horizon.base.extensions.luban
import com.vallenix.horizon.classlist.data.ClassListBottomLogoItem
import com.vallenix.horizon.classlist.data.LessonHomeResponse
import com.vallenix.horizon.classlist.repository.ClassListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ClassListViewModel : PageViewModel<ClassListUIState, ClassListAction>() {

    private val repository: ClassListRepository = ClassListRepository.create()
    private val loadingFlow = MutableStateFlow(false)

    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /**
     * Emits only when the core list itself changes, so edits to the title or the bottom-logo flag
     * in pageData do not re-emit the list.
     */
    private val coreItemsFlow: Flow<List<BaseData>> = pageDataStateFlow.map { it.pageData.classListCoreData }
        .distinctUntilChanged()

    /**
     * A non-empty list gets the logo as its last item: three bookings yield four items, while an
     * empty list stays empty.
     */
    val classListItems: Flow<List<BaseData>> = coreItemsFlow.map { list ->
        if (list.isNotEmpty()) {
            list + ClassListBottomLogoItem(DrawableResources.icon_logo, false)
        } else {
            list
        }
    }

    /**
     * Order is fixed as introduction, then ticket card, then every booking; null parts are
     * skipped, so a response with only two bookings yields a two-item list.
     */
    private fun buildListItems(data: LessonHomeResponse): List<BaseData> = buildList {
        val introduction = data.introduction
        if (introduction != null) {
            add(introduction)
        }
        val bookTicket = data.ticketCard
        if (bookTicket != null) {
            add(bookTicket)
        }

        addAll(data.bookingList)
    }

    /**
     * Holds the in-flight load so a newer request can cancel it.
     */
    private var requestJob: Job? = null
    fun requestClassListData(isPullDownRefresh: Boolean = false) {
        // Basic function mode shows a success page with no list and no bottom logo, and makes no
        // request.
        if (HorizonBasePrefStore.isInBasicFunctionMode()) {
            pageState = UiState.Success
            pageData = ClassListUIState(showBottomLogoInList = false, inBasicFunctionMode = true)
            return
        }
        // Cancelling first keeps an older response from overwriting data from the newer one.
        requestJob?.cancel()

        // Content already shown (or known empty): reload without switching to the loading state
        val isRefresh =
            (pageData.classListCoreData.isNotEmpty() && pageState.isSuccess) ||
                pageState.isEmpty

        requestJob = viewModelScope.launch {
            repository.getHomePageData()
                .flowOn(Dispatchers.IO)
                .onStart {
                    // A refresh keeps the current content on screen instead of showing the loading
                    // state.
                    if (!isRefresh) {
                        pageState = UiState.Loading
                    }
                    // Only pull-down refreshes raise the flag; both the error handler and the
                    // collector clear it.
                    if (isPullDownRefresh) {
                        loadingFlow.value = true
                    }
                }
                .catchWithNetworkHandler { _, _, _ ->
                    if (!isRefresh) {
                        // On a refresh, a failure leaves the page state unchanged so the shown
                        // content stays visible.
                        pageState = UiState.Error()
                    }
                    loadingFlow.value = false
                }.collect {
                    val listItems = buildListItems(it)
                    // No introduction, no ticket and no bookings gives the Empty state, which a
                    // later call treats as a refresh.
                    pageState = if (listItems.isEmpty()) {
                        UiState.Empty
                    } else {
                        UiState.Success
                    }
                    AppLog.info(
                        "ClassListFragment",
                        "classListContent update: size=${listItems.size}, hasIntroduction=${listItems.containsIntroduction()}"
                    )
                    // A null title becomes an empty string; copy keeps other fields such as
                    // showBottomLogoInList.
                    pageData = pageData.copy(
                        title = it.title ?: "",
                        classListCoreData = listItems,
                    )
                    loadingFlow.value = false
                    // A positive timer asks the screen to schedule another refresh; zero or a
                    // negative value sends nothing.
                    if (it.timer > 0) {
                        sendEvent(ClassListAction.StartRefreshTimerAction(it.timer))
                    }
                }
        }
    }

    /**
     * Only this flag changes; coreItemsFlow ignores it, so classListItems does not re-emit.
     */
    fun setShowBottomLogo(showBottomLogoInList: Boolean) {
        pageData = pageData.copy(showBottomLogoInList = showBottomLogoInList)
    }

    fun updateLubanConfigs() {
        // viewModelScope cancels the update when the view model is cleared.
        viewModelScope.launch {
            luban.updateConfigs()
        }
    }

    /**
     * Supplies the default state that the first requestClassListData call reads and copies from.
     */
    override fun createInitialPageData(): PageData<ClassListUIState> {
        return PageData(pageData = ClassListUIState())
    }
}
