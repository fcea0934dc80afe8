/*
 * Shows a list of class items that ClassListViewModel supplies, under a collapsing app bar whose
 * avatar shrinks as the bar scrolls. It also has a state view for loading, error and empty pages,
 * and pull-to-refresh. onViewCreated binds the views, builds the multi-type adapter, starts
 * lifecycle-bound collectors for page state, title, items, logo flag, loading flag and actions,
 * then asks for data; onResume asks again. Items go into the adapter either with
 * notifyDataSetChanged or through a DiffUtil diff, chosen by a cached roomConfig flag, and after
 * each update the fragment checks whether the list can scroll and writes that back to the view
 * model and to the trailing logo item. A countdown, started by a view-model action and cancelled
 * in onStop, reloads the data when it runs out.
 */
package com.vallenix.horizon.classlist

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.ui.fragment.BasePageFragment
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.base.lib.utils.NetworkMonitor
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.android.aries.dp.common.ui.multitype.AbstractMultiTypeDataAdapter
import com.vallenix.android.aries.dp.common.ui.pullrelresh.AriesPullToRefreshBase
import com.vallenix.android.aries.dp.common.ui.utils.extensions.getStatusBarHeight
import com.vallenix.horizon.IdResources
import com.vallenix.horizon.LayoutResources
import com.vallenix.horizon.base.extensions.getLuban
import com.vallenix.horizon.base.extensions.setSize
import com.vallenix.horizon.base.utils.AvatarImageLoader
import com.vallenix.horizon.classlist.data.ClassListBookingItem
import com.vallenix.horizon.classlist.data.ClassListBottomLogoItem
import com.vallenix.horizon.classlist.data.ClassListIntroductionItem
import com.vallenix.horizon.classlist.data.ClassListTicketItem
import com.vallenix.horizon.classlist.provider.ClassListBookingProvider
import com.vallenix.horizon.classlist.provider.ClassListBottomLogoItemProvider
import com.vallenix.horizon.classlist.provider.ClassListIntroductionProvider
import com.vallenix.horizon.classlist.provider.ClassListTicketProvider
import com.vallenix.horizon.classlist.viewmodel.ClassListAction
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModel
import com.vallenix.horizon.classlist.viewmodel.containsIntroduction
import com.vallenix.horizon.configure_test.ConfigureTestActivity
import com.vallenix.horizon.databinding.FragmentClassListBinding
import com.vallenix.horizon.databinding.ViewClassListLoginRegisterBinding
import com.vallenix.horizon.dialog.UserPrivacyAgreementDialog
import com.google.android.material.appbar.AppBarLayout
import presets.AriesStatePresets
import app.bootstrap.AppConfig
import app.log2.AppLog
import app.multitype.MultiTypePool
import app.resources.DrawableRes2
import app.router.UrlRouter
import app.state.UiState
import app.state.isEmpty
import app.state.isError
import app.state.isLoading
import app.state.isSuccess
import app.text.UserInfoHolder
import app.uri.RouterUtils
import display.ImageSizeLimits
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ClassListFragment : BasePageFragment() {
    private lateinit var binding: FragmentClassListBinding
    /**
     * Holds at most one pending reload countdown: startRefreshTimer cancels the old one before
     * replacing it, and onStop cancels it but keeps the reference.
     */
    private var refreshTimer: CountDownTimer? = null
    private val viewModel by viewModels<ClassListViewModel>()

    // roomConfig 开启时列表使用 DiffUtil 局部刷新；首次读取后缓存
    private val isRoomConfigEnabled: Boolean by lazy {
        // Lazy, so the flag is read on the first applyItems call and kept; a config value that
        // changes after that is not picked up by this fragment instance.
        getLuban().roomConfig.classListPartialRefresh
    }

    // 上一次 AppBar 的偏移量，用于回调去重
    private var lastScrollOffset: Int = -1

    /**
     * Ticks every second but does nothing on a tick; only when the full duration has passed does
     * it reach through the fragment to request fresh data from the view model.
     */
    private class RefreshCountDownTimer(
        millisInFuture: Long,
        private val fragment: ClassListFragment
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) = Unit
        override fun onFinish() {
            fragment.viewModel.requestClassListData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutResources.fragment_class_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is lateinit and first assigned here, so initView, the collectors and every
        // listener below must run after this line.
        binding = FragmentClassListBinding.bind(view)

        // 设置状态栏占位高度
        val statusBarHeight = activity?.getStatusBarHeight() ?: 0
        // Falls back to 24dp when there is no activity or it reports a height of zero or less.
        binding.statusBarReplacer.layoutParams.height = if (statusBarHeight > 0) {
            statusBarHeight
        } else {
            ToastUtils.dpToPxInt(24)
        }

        initView()
        collectViewState()
        collectActions()

        // First load for this view; onResume follows in the lifecycle and requests the data again.
        viewModel.requestClassListData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data, configs and the avatar are re-read each time the page
        // comes back to the front.
        viewModel.requestClassListData()
        viewModel.updateLubanConfigs()
        loadUserAvatar()
    }

    override fun onStop() {
        super.onStop()
        // A timer cancelled here does not restart on resume; a new one starts only when the view
        // model emits another StartRefreshTimerAction.
        refreshTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView() {
        val screenWidth = ImageSizeLimits.screenWidth()
        // The content keeps the middle 63% or 68% of the screen width and splits the rest into
        // equal side padding: at width 1080, 0.68 gives 1080 × 0.32 / 2 = 172 px a side; at 1440,
        // 0.63 gives 1440 × 0.37 / 2 = 266 px.
        val paddingPercent = if (screenWidth > 1180) {
            0.63f
        } else {
            0.68f
        }
        val padding = (screenWidth * (1 - paddingPercent) / 2).toInt()

        binding.appBar.setPadding(padding, 0, padding, 0)

        binding.rvContent.setPadding(padding, 0, padding, 0)

        // Setup AppBar offset listener for avatar scaling
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(binding, appBarLayout, verticalOffset)
        }
        // Only in sandbox builds do a long press on the avatar and a tap on the configure entrance
        // both open ConfigureTestActivity.
        if (AppConfig.isSandbox) {
            binding.userAvatar.setOnLongClickListener { onAvatarLongClick(it) }
            binding.configureTestEntrance.setOnClickListener {
                onConfigureTestClick(it)
            }
        }
        binding.userAvatar.setOnClickListener {
            onAvatarClick(it)
        }
        // Taps on the state view go through onRetryClick, which reloads only while the view is
        // showing a state.
        binding.stateView.setOnClickListener {
            onRetryClick(binding, it)
        }

        // 设置 RecyclerView
        val adapter = MultiTypePool().apply {
            register(ClassListIntroductionItem::class.java, ClassListIntroductionProvider())
            register(ClassListTicketItem::class.java, ClassListTicketProvider())
            register(ClassListBookingItem::class.java, ClassListBookingProvider())
            register(ClassListBottomLogoItem::class.java, ClassListBottomLogoItemProvider())
        }.let { typePool ->
            object : AbstractMultiTypeDataAdapter(typePool) {
                override fun onItemClick(v: View?, holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun loadMore() = Unit
                override fun enableLoadMore(): Boolean = false
            }
        }

        binding.rvContent.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            id = IdResources.class_list_recyclerview
        }

        // Passes true to the view model; the spinner is stopped later by the loadingState
        // collector, not here.
        binding.rvContent.setOnRefreshListener { onPullToRefresh(it) }
    }

    private fun collectViewState() {
        // 收集页面状态
        lifecycleScope.launch {
            // distinctUntilChanged sits after flowWithLifecycle, so it keeps its last value across
            // stop and start, and a page state that is unchanged when the fragment restarts is not
            // rendered again.
            viewModel.pageDataStateFlow
                .map { it.pageState }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { state -> renderPageState(state) }
        }

        // 更新标题
        lifecycleScope.launch {
            // A null title is skipped, so the toolbar keeps whatever title it had.
            viewModel.pageDataStateFlow
                .map { it.pageData.title }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { title -> title?.let(::updateTitle) }
        }

        // 收集数据列表
        lifecycleScope.launch {
            // No distinctUntilChanged here: every emitted list reaches applyItems, even one equal
            // to the last.
            viewModel.classListItems
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { items -> applyItems(items) }
        }

        // 更新 Bottom logo 可见性
        lifecycleScope.launch {
            viewModel.pageDataStateFlow
                .map { it.pageData.showBottomLogoInList }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { updateLogoVisibility(it) }
        }

        // 加载结束后停止下拉刷新
        lifecycleScope.launch {
            // Only false values pass, so the pull-to-refresh spinner stops each time loading ends
            // and is never started from here.
            viewModel.loadingState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .filter { !it }
                .collect { binding.rvContent.stopRefreshing() }
        }
    }

    /**
     * Visibility follows the state: the state view shows for all but Success, the coordinator for
     * Success or Empty, and the list only for Success outside basic mode. For Empty, the state
     * view is padded 104dp from the top, and its content sits at vertical bias 0.5 while loading
     * and 0.42 otherwise.
     */
    private fun renderPageState(state: UiState) {
        // The mode is read from the view model's current pageData, not from the state passed in.
        val inBasicFunctionMode = viewModel.pageData.inBasicFunctionMode

        binding.stateView.isVisible = !state.isSuccess
        binding.coordinatorContainer.isVisible = state.isSuccess || state.isEmpty

        // 基础功能模式：隐藏列表 recyclerview
        binding.rvContent.isVisible = state.isSuccess && !inBasicFunctionMode
        binding.stateView.binding.root.setPadding(0, if (state.isEmpty) ToastUtils.dpToPxInt(104) else 0, 0, 0)
        binding.stateView.binding.llContainer.layoutParams?.let {
            if (it is ConstraintLayout.LayoutParams) {
                it.verticalBias = if (state.isLoading) 0.5f else 0.42f
            }
        }

        when (state) {
            is UiState.Error -> {
                val errorState = AriesStatePresets.errorState()
                // Network availability is checked at render time and picks both the image and the
                // text: the generic load-failure message when the network is up, the network
                // message when it is down.
                val isNetworkAvailable = NetworkMonitor.instance.isNetworkAvailable()
                errorState.imageResId = when {
                    isNetworkAvailable -> DrawableRes2.dp_common_ui_icon_error_image
                    else -> DrawableRes2.dp_common_ui_icon_error_net_image
                }
                errorState.text = when {
                    isNetworkAvailable -> "加载失败，请点击屏重试"
                    else -> "网络异常，请检查网络"
                }
                binding.stateView.refreshStateView(errorState)
            }

            UiState.Loading -> {
                binding.stateView.refreshStateView(AriesStatePresets.loadingState())
            }

            UiState.Empty -> {
                val emptyState = AriesStatePresets.emptyState()
                emptyState.title = "暂无课程"
                emptyState.text = "未购买课程"
                binding.stateView.refreshStateView(emptyState)
                binding.appBar.setExpanded(true)
                // An empty page also expands the app bar and turns the bottom-logo flag off.
                viewModel.setShowBottomLogo(false)
            }

            // Nothing extra for Success; the state view is already hidden by the isVisible line
            // above.
            UiState.Success -> Unit
        }

        // 沙盒环境：错误状态时显示设置入口，正常时隐藏
        if (AppConfig.isSandbox) {
            // Set only in sandbox builds; elsewhere the entrance keeps its layout visibility.
            binding.configureTestEntrance.isVisible = state.isError
        }

        // 基础功能模式：展示登录按钮容器
        if (inBasicFunctionMode) {
            // The container is inflated only while it still has a parent; when it has none, no
            // binding is made and no click listener is attached on this render.
            val loginRegisterView = binding.loginRegisterContainer.let {
                if (it.parent != null) {
                    ViewClassListLoginRegisterBinding.bind(it.inflate())
                } else {
                    null
                }
            }

            loginRegisterView?.let { container ->
                container.loginRegisterBtn.setOnClickListener(::onLoginRegisterClick)
            }
        }
    }

    private fun collectActions() {
        lifecycleScope.launch {
            // Events are cast to ClassListAction; any other type becomes null, which handleAction
            // ignores.
            viewModel.eventFlow2
                .map { it.event }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { handleAction(it as? ClassListAction) }
        }
    }

    private fun updateTitle(title: String) {
        binding.collapsingToolbar.title = title
    }

    /**
     * Replaces the adapter's list with a copy of items, refreshes the rows, logs the result, then
     * schedules the bottom-logo check.
     */
    private fun applyItems(items: List<BaseData>) {
        val recyclerView = binding.rvContent.recyclerView
        // If the adapter is not an AbstractMultiTypeDataAdapter, the whole update is skipped,
        // including the bottom-logo check.
        val adapter = recyclerView.adapter as? AbstractMultiTypeDataAdapter ?: return

        // Read before setItems so the diff has the previous contents to compare against.
        val oldItems = adapter.items

        adapter.setItems(items.toMutableList<Any>())

        // roomConfig 开启时使用 DiffUtil 只更新变化的 item
        if (isRoomConfigEnabled) {
            // Move detection is on, and only BaseData entries of the old list take part in the
            // diff.
            val diffResult = DiffUtil.calculateDiff(ClassListDiffCallback(oldItems.filterIsInstance<BaseData>(), items), true)
            diffResult.dispatchUpdatesTo(adapter)
        } else {
            adapter.notifyDataSetChanged()
        }

        AppLog.info("ClassListFragment", "adapter update: size=${items.size}, hasIntroduction=${items.containsIntroduction()}")

        // Posted so canScrollVertically is measured after the RecyclerView has laid out the new
        // rows.
        recyclerView.post { updateBottomLogo() }
    }

    /**
     * showInList true hides the fixed logo (GONE); false shows it.
     */
    private fun updateLogoVisibility(showInList: Boolean) {
        // 列表内已展示 logo 时隐藏底部 logo
        binding.bottomLogo.ivLogo.visibility = if (!showInList) View.VISIBLE else View.GONE
    }

    private fun startRefreshTimer(millisUntilRefresh: Long) {
        refreshTimer?.cancel()
        // Only the newest timer can fire: with a timer value of 30000, one reload happens 30 s
        // after the latest action, however many came before it.
        refreshTimer = RefreshCountDownTimer(millisUntilRefresh, this).start()
    }

    /**
     * Only StartRefreshTimerAction is acted on; null and every other action fall through.
     */
    private fun handleAction(action: ClassListAction?) {
        when (action) {
            is ClassListAction.StartRefreshTimerAction -> startRefreshTimer(action.timer)
            else -> Unit
        }
    }

    private fun loadUserAvatar() {
        // 基础功能模式：不读取用户信息
        val inBasicFunctionMode = viewModel.pageData.inBasicFunctionMode
        // In basic mode the loader gets a null avatar id.
        val userInfo = if (inBasicFunctionMode) {
            null
        } else {
            UserInfoHolder.instance.getUserInfo()
        }
        AvatarImageLoader.loadAvatar(binding.userAvatar, userInfo?.avatarId)
    }

    private fun onAvatarLongClick(v: View): Boolean {
        startActivity(Intent(activity, ConfigureTestActivity::class.java))
        // Returns true to consume the long press.
        return true
    }

    private fun onConfigureTestClick(v: View) {
        startActivity(Intent(activity, ConfigureTestActivity::class.java))
    }

    private fun onAvatarClick(v: View) {
        val inBasicFunctionMode = viewModel.pageData.inBasicFunctionMode
        if (inBasicFunctionMode) {
            // 基础功能模式：显示隐私协议弹窗
            showUserPrivacyAgreementDialog()
        } else {
            // 正常模式：跳转到用户中心
            UrlRouter.routeUrlFromActivity(
                activity,
                RouterUtils.buildUri("/userCenter"),
            )
        }
    }

    private fun onRetryClick(binding: FragmentClassListBinding, v: View) {
        // Taps on the state view while it shows no state do nothing.
        if (binding.stateView.hasState()) {
            viewModel.requestClassListData()
        }
    }

    private fun onLoginRegisterClick(view: View) {
        showUserPrivacyAgreementDialog()
    }

    private fun showUserPrivacyAgreementDialog() {
        // Shows the privacy dialog with no arguments; the returned fragment is cast but not kept.
        FragmentUtils.showFragment(
            requireActivity(),
            UserPrivacyAgreementDialog::class.java,
            null
        ) as BaseDialogFragment
    }

    private fun onPullToRefresh(base: AriesPullToRefreshBase) {
        viewModel.requestClassListData(true)
    }

    /**
     * Maps the app bar offset to an avatar size between 32dp and 44dp and applies it on the
     * avatar's next message.
     */
    private fun onAppBarOffsetChanged(binding: FragmentClassListBinding, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // 仅在 offset 变化时才处理
        if (verticalOffset == lastScrollOffset) return
        // lastScrollOffset starts at -1, so a first callback with offset 0 is always handled.
        lastScrollOffset = verticalOffset

        // Calculate scroll progress: 1 (expanded) to 0 (collapsed)
        val totalScrollRange = appBarLayout.totalScrollRange
        // Example: totalScrollRange 300 and verticalOffset -150 give progress 0.5; at 3× density
        // that is 96 + 36 × 0.5 = 114 px; offset 0 gives the full 44dp.
        val scrollProgress = 1 - (-verticalOffset).toFloat() / totalScrollRange

        // Avatar scales from 32dp (collapsed) to 44dp (expanded)
        val avatarSize = (ToastUtils.dpToPxInt(32) + ToastUtils.dpToPxInt(12) * scrollProgress).toInt()

        // post 到 userAvatar 的消息队列中执行
        binding.userAvatar.post {
            // The size is computed now and captured by the posted block, which applies it later on
            // the view's queue.
            applyAvatarSize(binding, avatarSize)
        }
    }

    /**
     * Sets the avatar's width and height to the same value, keeping it square.
     */
    private fun applyAvatarSize(binding: FragmentClassListBinding, avatarSize: Int) {
        val target = binding.userAvatar
        target.setSize(avatarSize, avatarSize)
    }

    private fun updateBottomLogo() {
        // 根据列表是否可滚动决定是否显示 Bottom logo
        if (viewModel.pageState != UiState.Success || viewModel.pageData.inBasicFunctionMode) return

        val recyclerView = binding.rvContent.recyclerView
        // A height of 10 px or less counts as not yet laid out; the method re-posts itself until
        // the list is taller.
        if (recyclerView.height <= 10) {
            recyclerView.post { updateBottomLogo() }
            return
        }

        // True when the list can scroll in either direction, i.e. its content is taller than the
        // visible area.
        val show = recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
        viewModel.setShowBottomLogo(show)
        // 同步更新列表尾部的 bottom logo item
        val adapter = binding.rvContent.recyclerView.adapter as? AbstractMultiTypeDataAdapter ?: return
        val items = adapter.items
        val lastLogoIndex = items.indexOfLast { it is ClassListBottomLogoItem }
        if (lastLogoIndex >= 0) {
            val logo = items[lastLogoIndex] as ClassListBottomLogoItem
            // The last logo item is replaced with a copy carrying the new flag, and only that one
            // row is rebound; earlier logo items are left unchanged.
            items[lastLogoIndex] = logo.copy(isVisible = show)
            adapter.notifyItemChanged(lastLogoIndex)
        }
    }

    companion object
}
