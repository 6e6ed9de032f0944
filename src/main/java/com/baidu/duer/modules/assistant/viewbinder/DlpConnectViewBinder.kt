/*
 * Shows a connection card with an info prompt and a horizontal row of speakers. bindView maps the
 * payload's speakers to DlpConnectItem values, building the RecyclerView and AsyncListAdapter on
 * the first call and only replacing the adapter's list afterwards. Focus changes from
 * DlpConnectItemBinder come back as a position and a flag, and the adapter's list is rebuilt with
 * that item's isFocus changed, so focus state lives in the list items rather than in the views.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.duer.commons.dlp.DlpConnectPayload
import com.baidu.duer.core.R
import com.baidu.duer.core.databinding.DlpConnectBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType
import com.baidu.duer.widget.AsyncListAdapter

/**
 *
 * describe: Dlp连接卡的实现类
 */
class DlpConnectViewBinder(inflater: LayoutInflater, parent: ViewGroup) :
    AssistantViewBinder {

    val binding: DlpConnectBinding =
        DlpConnectBinding.inflate(inflater, parent, false)

    override val rootView: View = binding.root

    override fun bindView(data: Payload) {
        val dlpPayload: DlpConnectPayload? = data as? DlpConnectPayload
            ?: throw IllegalArgumentException("Please check data is DlpConnectPayload")

        // The cast above throws for a wrong type, so the non-null assertion cannot fail here.
        binding.dlpInfo.text = dlpPayload!!.mDlpInfo.getConvertInfo()
        val speakerList: MutableList<DlpConnectItem> = mutableListOf()
        // Every item starts unfocused, so each new payload clears any focus flag kept from earlier
        // focus events.
        for ((index, speaker) in dlpPayload.mSpeakerItemList.withIndex()) {
            speakerList.add(
                index,
                DlpConnectItem(
                    speaker.speakerName,
                    speaker.mSpeakerStatus == DlpConnectPayload.SpeakerStatus.CONNECTED, false
                )
            )
        }
        val adapter = binding.dlpList.adapter
        // Setup runs only while no AsyncListAdapter is attached, which keeps the item decoration
        // from being added again on later binds.
        if (adapter is AsyncListAdapter) {
            adapter.setDataList(speakerList)
        } else {
            setupRecyclerView(binding.dlpList, speakerList)
        }
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView, items: MutableList<DlpConnectItem>
    ) {
        recyclerView.addItemDecoration(ItemDecoration())
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
        recyclerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        recyclerView.itemAnimator = DefaultItemAnimator()
        // A single-span grid in horizontal orientation lays all speakers out in one scrolling row.
        val layoutManager = GridLayoutManager(recyclerView.context, 1)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        layoutManager.supportsPredictiveItemAnimations()
        recyclerView.layoutManager = layoutManager
        val adapter = AsyncListAdapter()
        // 绑定 Item 与 ViewBinder，key 是 Type
        adapter.register(DlpConnectItem::class.java, DlpConnectItemBinder { position, focused ->
            val newList = adapter.items.mapIndexed { index, dlpItem ->
                if (index == position) {
                    (dlpItem as DlpConnectItem).copy(isFocus = focused)
                } else {
                    (dlpItem as DlpConnectItem)
                }
            }
            adapter.setDataList(newList)
        })
        recyclerView.adapter = adapter
        adapter.setDataList(items)
    }

    override fun updateVisible(visible: Boolean) {}

    override val cardType: CardType
        get() = CardType.DLP

    private class ItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Cached on first use; -1 marks that the dimension has not been read yet.
         */
        private var space = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (space == -1) {
                space = view.resources.getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesImageText_leftSpace)
            }
            // Normal spacing. Set item offset to the right of each element
            outRect.right = space
        }
    }
}

/**
 * Maps each info value to its fixed prompt, and any other value to an empty string.
 */
private fun DlpConnectPayload.DlpInfo.getConvertInfo() = when (this) {
    DlpConnectPayload.DlpInfo.ONE_DEVICE -> "发现含有DuerOS服务的音箱，按ok键进行确认连接"
    DlpConnectPayload.DlpInfo.MULTI_DEVICE -> "发现多台搭载DuerOS的音箱，请选择您要连接的设备"
    DlpConnectPayload.DlpInfo.DEVICE_ALREADY_CONNECTED -> "发现新的音箱，是否连接？（连接时会自动断开旧的连接）"
    else -> ""
}
