/*
 * Drives a TV home screen where a horizontal row of menu items decides which content fragment
 * fills fl_content. When a menu item gains focus, control goes to showFragment. Items whose apps
 * include viewId 101 show one home fragment, and every other item shares one sub fragment that is
 * refilled through updateData. currentFragmentTag records the last requested tag, and both hiding
 * and lookup map any tag that contains the sub prefix back to the single sub fragment tag. The
 * header's clock, weather, room number and logos are filled from BaseHomeActivity callbacks and
 * homeConfig.
 */
package com.galvonex.zhtv.lan.activity.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.adapter.recycler.FuYuHomeMenuAdapter
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelFuYuMountainBinding
import com.galvonex.zhtv.lan.utils.DateUtil

class HotelFuYuMountainActivity : BaseHomeActivity() {
    private lateinit var binding: ActivityHotelFuYuMountainBinding

    /**
     * These two tags are the only ones registered with the FragmentManager, and a fragment is
     * added under a tag only when lookup finds none, so each tag has at most one fragment.
     */
    private val homeFragmentTag = "fu_yu_hom_fragment"
    private val subFragmentTag = "fu_yu_sub_fragment"
    /**
     * Holds the logical tag of the last shown item, possibly with a menu position appended (for
     * example fu_yu_sub_fragment3). This lets each sub menu count as a distinct switch even though
     * one fragment serves them all; it is empty until the first switch.
     */
    private var currentFragmentTag = ""

    /**
     * init reaches initUI, which reads binding, so createContentView must already have run;
     * otherwise the lateinit property access throws.
     */
    override fun init() {
        super.init()
        initUI()
    }

    private fun hideFragment(
        manager: FragmentManager?,
        fragmentTransaction: FragmentTransaction?,
        fragmentTag: String
    ) {
        // Before the first switch currentFragmentTag is still empty, so nothing is hidden.
        if (!TextUtils.isEmpty(fragmentTag)) {
            val targetTag = if (fragmentTag.contains(subFragmentTag)) subFragmentTag else homeFragmentTag
            val fragment = manager?.findFragmentByTag(targetTag)
            if (fragment != null) {
                fragmentTransaction?.hide(fragment)
            }
        }
    }

    private fun showFragment(
        menu: IntroduceAndHomeBean.MenusBean,
        position: Int,
        fragmentTag: String
    ) {
        // Refocusing the same item returns before any transaction starts. Moving between two sub
        // menus, such as from sub2 to sub5, still passes because the appended position differs.
        if (currentFragmentTag == fragmentTag) return

        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        val targetTag = if (fragmentTag.contains(subFragmentTag)) subFragmentTag else homeFragmentTag

        // Hide and show go into the same transaction. When moving between two sub menus, the one
        // sub fragment is hidden and then shown again, so it ends up visible with the new menu's
        // data.
        hideFragment(supportFragmentManager, fragmentTransaction, currentFragmentTag)
        currentFragmentTag = fragmentTag
        // The lookup happens before any add, so on first use it is null and the new fragment is
        // added rather than shown. Added fragments start visible, so skipping the show call below
        // does no harm.
        val fragment = supportFragmentManager.findFragmentByTag(targetTag)
        when (targetTag) {
            homeFragmentTag -> {
                setHomeFragment(fragment, fragmentTransaction, menu, position)
            }

            subFragmentTag -> {
                setSubFragment(fragment, fragmentTransaction, menu, position)
            }

        }

        fragment?.let { fragmentTransaction.show(it) }
        fragmentTransaction.commit()
    }

    private fun setHomeFragment(
        fragment: Fragment?,
        transaction: FragmentTransaction,
        menu: IntroduceAndHomeBean.MenusBean,
        position: Int
    ) {
        // An existing home fragment is left as is and only shown; the menu reaches it just once,
        // in its creation arguments.
        if (fragment == null) {
            val homeFragment = HotelFuYuHomeFragment()
            val bundle = Bundle()
            bundle.putSerializable("DATA", menu)
            bundle.putSerializable(
                ConstantValue.KEY_HOME_CONGFIG, homeConfig
            )
            homeFragment.arguments = bundle
            transaction.add(R.id.fl_content, homeFragment, homeFragmentTag)
        }
    }

    private fun setSubFragment(
        fragment: Fragment?,
        transaction: FragmentTransaction,
        menu: IntroduceAndHomeBean.MenusBean,
        position: Int
    ) {
        // A reused sub fragment is refilled in place with the newly focused menu instead of being
        // replaced.
        if (fragment != null) {
            (fragment as HotelFuYuSubFragment).updateData(menu)
        } else {
            val subFragment = HotelFuYuSubFragment()
            val bundle = Bundle()
            bundle.putSerializable("DATA", menu)
            bundle.putSerializable(
                ConstantValue.KEY_HOME_CONGFIG, homeConfig
            )
            subFragment.arguments = bundle
            transaction.add(R.id.fl_content, subFragment, subFragmentTag)
        }
    }

    private fun initMenu() {
        val multiRecyclerMenuOperation = MultiRecyclerMenuOperation(this)
        binding.rvFuYuMenu.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val pageAdapter = FuYuHomeMenuAdapter(R.layout.itme_fu_yu_home_menu, multiRecyclerMenuOperation, language)
        binding.rvFuYuMenu.adapter = pageAdapter
        multiRecyclerMenuOperation.addRecyclerMenuContainer(4, pageAdapter, true)

        val homeConfig = homeConfig
        multiRecyclerMenuOperation.initMenuLayout(
            homeConfig.menus,
            homeConfig.placeholder,
            language,
            true,
            0,
            object : MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
                override fun onMainMenuClick(
                    item: IntroduceAndHomeBean.MenusBean?,
                    realPosition: Int,
                    itemPosition: Int,
                    linePosition: Int
                ) {

                }

                override fun onMenuFocusChange(
                    v: View,
                    menu: IntroduceAndHomeBean.MenusBean,
                    hasFocus: Boolean,
                    position: Int,
                    linePosition: Int
                ) {
                    // Content switches on focus gain, so moving the D-pad alone changes the
                    // content without a click. The isDestroyed check stops focus callbacks from
                    // starting transactions once the activity is destroyed.
                    if (hasFocus && !isDestroyed) {
                        var isHomeFragment = false
                        val apps = menu.apps
                        if (apps != null) {
                            for (entity in apps) {
                                // A single app with viewId 101 anywhere in the menu's list is
                                // enough to pick the home fragment; a null or empty list picks the
                                // sub fragment.
                                if (entity.viewId == 101) { //首页
                                    isHomeFragment = true
                                    break
                                }
                            }
                        }
                        if (isHomeFragment) {
                            showFragment(menu, position, homeFragmentTag)
                        } else {
                            // Appending the position gives each sub menu its own logical tag; for
                            // example, position 2 yields fu_yu_sub_fragment2.
                            showFragment(menu, position, subFragmentTag + position)
                        }
                    }

                    // The colour is set on both gain and loss of focus, so only the focused item's
                    // name is black and the rest are white.
                    v.findViewById<TextView>(R.id.tv_menu_name).setTextColor(if (hasFocus) Color.BLACK else Color.WHITE)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        // The room label is written only when user_info is present; otherwise tvRoom is left
        // untouched.
        homeConfig.user_info?.let {
            binding.tvRoom.text = "ROOM ${homeConfig.user_info.home}"
        }
        homeConfig.welcome?.let {
            loadImage(it.hotelLogo, binding.ivLogo)
        }

        loadImage(homeConfig.logo, binding.ivMainLogo)

        initMenu()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            // 检查第一个 Item（position = 0）左移
            val firstView = binding.rvFuYuMenu.getChildAt(0)
            // getChildAt indexes the children currently attached to the RecyclerView, so these
            // checks apply to the first and last laid-out items. Returning true consumes the key
            // before super dispatch can act on it.
            if (firstView?.hasFocus() == true && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                return true
            }

            // 检查最后一个 Item移动 右移
            val lastView =
                binding.rvFuYuMenu.getChildAt(binding.rvFuYuMenu.childCount - 1)
            if (lastView?.hasFocus() == true && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }


    override fun hideWifiInfo() {
    }

    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {
    }

    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
    }

    override fun onQueryAdFail() {
    }

    override fun updateTime() {
        // Nothing is updated until a positive server time has been received.
        if (serverTime > 0) {
            // Removes the weekday prefix from DateUtil's Chinese weekday string, so only the
            // remaining day part sits inside the brackets of the date line.
            val week = DateUtil.getChineseWeek(serverTime).replace("星期", "")
            binding.tvTime.text = DateUtil.getFormatDate(serverTime, "yyyy/MM/dd（$week）")
            try {
                // The 24-hour value picks the marker: 13 gives PM and 09 gives AM. tvMoment below
                // uses the 12-hour hh, so 13:05 shows as 01:05 PM. A parse failure is printed and
                // leaves tvAm unchanged.
                val h = Integer.parseInt(DateUtil.getFormatDate(serverTime, "HH"))
                binding.tvAm.text = if (h >= 12) "PM" else "AM"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.tvMoment.text = DateUtil.getFormatDate(serverTime, "hh:mm")
        }
    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        binding.tvWelcomeTemperature.text = temperature
        // The helper returns up to two drawable IDs. A missing entry or a 0 ID hides the matching
        // icon, so [id, 0] shows only the first.
        val weaResourceIdByLanguage = getWeaResourceIdByLanguage(language)
        if (weaResourceIdByLanguage.isNotEmpty() && weaResourceIdByLanguage[0] != 0) {
            binding.ivWelcomeWeather1.setImageDrawable(resources.getDrawable(weaResourceIdByLanguage[0]))
            binding.ivWelcomeWeather1.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather1.visibility = View.GONE
        }
        if (weaResourceIdByLanguage.size > 1 && weaResourceIdByLanguage[1] != 0) {
            binding.ivWelcomeWeather2.setImageDrawable(resources.getDrawable(weaResourceIdByLanguage[1]))
            binding.ivWelcomeWeather2.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather2.visibility = View.GONE
        }
    }


    override fun chineseHomePageName(): String {
        return "酒店-云杉"
    }

    override fun englishHomePageName(): String {
        return "Hotel-Yunshan"
    }


    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View {
        // The binding is inflated only once and then reused, so repeated calls return the same
        // root view.
        if (!::binding.isInitialized) {
            binding = ActivityHotelFuYuMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }


}
