/*
 * Hosts the home screen. onCreate shows tab 0 and starts the injected pre-download scheduler, and
 * onDestroy releases it. A tab switch runs in one fragment transaction: the held fragment is
 * hidden and capped at STARTED, then the chosen tab's fragment is reused by its tag or created and
 * added. Each resume asks the view model to refresh user info.
 */
package com.vallenix.horizon

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.android.aries.page.scheme.annotation.PageSchemeParams
import com.vallenix.horizon.classlist.ClassListFragment
import com.vallenix.horizon.databinding.ActivityHomeBinding
import com.vallenix.horizon.home.HomeViewModel
import com.vallenix.horizon.predownload.ClassroomPreDownloadScheduler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@PageScheme(
    pageName = "首页",
    pageRouter = "native://horizon/home",
    pageScheme = "/home",
    params = [
        PageSchemeParams(name = "index", node = "index页面", type = "Integer")
    ]
)
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>() {
    companion object {
        /**
         * This lives in the companion object, so it holds the last tab chosen by any HomeActivity
         * instance rather than one per instance.
         */
        var currentTab = 0
    }

    @Inject
    lateinit var classPreDownloadScheduler: ClassroomPreDownloadScheduler

    val homeViewModel by viewModels<HomeViewModel>()

    private var classListFragment: ClassListFragment? = null

    override fun createBinding() = ActivityHomeBinding.inflate(layoutInflater)

    private fun showDefaultTab() {
        switchTab(0)
    }

    /**
     * 隐藏当前显示的所有fragment
     */
    fun hideCurrentFragments(transaction: FragmentTransaction) {
        classListFragment?.also {
            transaction.hide(it)
            // Capping a hidden fragment at STARTED pauses it while it is out of view; switchTab
            // raises it back to RESUMED when it is shown again.
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
    }

    fun switchTab(tab: Int) {
        currentTab = tab
        // commitAllowingStateLoss lets the switch commit even after state has been saved, though
        // that change may then be lost on restore.
        supportFragmentManager.beginTransaction().apply {
            hideCurrentFragments(this)
            when (tab) {
                0 -> {
                    // 获取已存在的fragment，如果存在，则显示；否则，新建一个，并且add
                    classListFragment = supportFragmentManager.findFragmentByTag(tab.toString()) as? ClassListFragment
                    if (classListFragment == null) {
                        classListFragment = ClassListFragment()
                        add(R.id.fl_container, classListFragment!!, tab.toString())
                    } else {
                        show(classListFragment!!)
                        setMaxLifecycle(classListFragment!!, Lifecycle.State.RESUMED)
                    }
                }
            }
        }.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showDefaultTab()
        classPreDownloadScheduler.startListening()
    }

    override fun isEdgeToEdgeEnabled(): Boolean {
        // 首页需要使用 Edge-to-Edge 显示
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        classPreDownloadScheduler.release()
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.updateUserInfo()
    }
}
