/*
 * Shows washer data for the washer-reservation menu entry. On start, init reads the home config
 * from the intent and titles the screen from that menu entry. It then registers for washer-data
 * broadcasts and broadcasts a refresh request that carries the entry's url as project_id. Each
 * data broadcast is handed to updateData, which parses the JSON and fills in the address, opening
 * hours, background and QR code. updateData also rewrites the shared washers list and tells the
 * horizontal WasherAdapter to redraw from it. The receiver lives from init to onDestroy, and each
 * valid response replaces the previous one.
 */
package com.galvonex.zhtv.lan.activity.control

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.WasherDataResponse
import com.galvonex.zhtv.lan.bean.WasherItem
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityWasherReservationBinding
import com.galvonex.zhtv.lan.databinding.ItemWashingStatusBinding
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.QRHelper

/**
 * 洗衣机预约：进入时经心跳服务的MQTT请求洗衣机数据（项目编号为197菜单的url），
 * 收到推送（ACTION_WASHER_UPDATE_DATA）后显示地址、开放时间、各洗衣机状态和预约二维码。
 */
class WasherReservationActivity : BaseActivity() {
    override fun getLayoutResId(): Int = 0

    private lateinit var binding: ActivityWasherReservationBinding
    /**
     * Shared by updateData, which rewrites it, and WasherAdapter, which reads it directly; any
     * change must be followed by notifyDataSetChanged.
     */
    private val washers = ArrayList<WasherItem>()

    private val washerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // An intent without a "DATA" string extra is ignored.
            intent?.getStringExtra("DATA")?.let { updateData(it) }
        }
    }

    override fun createContentView(): View {
        // Inflating only once keeps later calls returning the same views that init and updateData
        // write to.
        if (!this::binding.isInitialized) {
            binding = ActivityWasherReservationBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun init() {
        // With no config, the logo is skipped, the title is empty and project_id is sent as an
        // empty string.
        val config = intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG) as IntroduceAndHomeBean?
        config?.logo?.let { loadImage(it, binding.ivLogo) }
        val menu = config?.menus?.firstOrNull { it.viewId == ConstantValue.MENU_VIEW_ID_WASHER_RESERVATION }
        // Language 1 shows the en_zh name and any other language shows en_us; a missing menu entry
        // or name gives an empty title.
        binding.tvTitle.text = (if (ConstantValue.LANGUAGE_1_NAME == MyApp.getLanguage()) menu?.name?.en_zh else menu?.name?.en_us) ?: ""
        binding.vpWashing.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.vpWashing.adapter = WasherAdapter()
        // The receiver is registered before the refresh request goes out, so a reply to that
        // request finds it in place.
        registerReceiver(washerReceiver, IntentFilter(ConstantValue.ACTION_WASHER_UPDATE_DATA))
        //请求刷新洗衣机数据
        sendBroadcast(Intent(ConstantValue.ACTION_WASHER_REFRESH_DATA).putExtra("project_id", menu?.url ?: ""))
    }

    private fun updateData(json: String) {
        val response = GsonUtil.fromJson(json, WasherDataResponse::class.java)
        // A failed parse, a code other than 200 or a missing data block leaves the screen
        // unchanged. In that case the server's msg is shown, or a fixed format-error text when msg
        // is null.
        if (response == null || response.code != 200 || response.data == null) {
            showToastShort(response?.msg ?: "数据格式异常！")
            return
        }
        val data = response.data
        binding.tvLocation.text = data.address ?: ""
        binding.tvTime.text = data.open_time ?: ""
        data.background_image?.let { loadImage(it, binding.ivBg) }
        // The QR block is hidden for a null or empty appointment_qrcode; otherwise the code is
        // drawn at 300 by 300.
        if (data.appointment_qrcode.isNullOrEmpty()) {
            binding.llQrcode.visibility = View.GONE
        } else {
            binding.llQrcode.visibility = View.VISIBLE
            binding.ivQrcode.setImageBitmap(QRHelper().buildQRCode(data.appointment_qrcode, 300, 300))
        }
        // The list is cleared before the add, so a response with null devices empties the list and
        // shows tvInfo.
        washers.clear()
        data.devices?.let { washers.addAll(it) }
        binding.tvInfo.visibility = if (washers.isEmpty()) View.VISIBLE else View.GONE
        binding.vpWashing.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(washerReceiver)
    }

    private inner class WasherAdapter : RecyclerView.Adapter<WasherAdapter.Holder>() {
        /**
         * Holds the row binding so onBindViewHolder can reach its views without lookups.
         */
        inner class Holder(val item: ItemWashingStatusBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemWashingStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = washers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val washer = washers[position]
            holder.item.tvName.text = washer.name ?: ""
            holder.item.tvStatus.text = washer.status ?: ""
            holder.item.tvType.text = washer.type ?: ""
            // 状态颜色，格式不对时不着色
            try {
                // An unparsable color string makes Color.parseColor throw
                // IllegalArgumentException, and the catch clears the icon's filter instead.
                washer.color?.let { holder.item.ivWasherIcon.setColorFilter(Color.parseColor(it)) }
            } catch (e: IllegalArgumentException) {
                holder.item.ivWasherIcon.clearColorFilter()
            }
        }
    }
}
