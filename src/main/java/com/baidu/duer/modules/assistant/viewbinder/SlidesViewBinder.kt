/*
 * Shows a render-card payload as a single horizontal strip of slide cards and moves keyboard or
 * remote focus across it in pages of seven. bindView turns a list card or an image list card into
 * item objects. It then either hands them to the adapter already set up or builds the recycler
 * view on first use. The focus listener, the scroll listener and the gallery callbacks all share
 * one ViewData instance, which records where focus left an edge of the visible cards or which card
 * should get focus once scrolling stops. Gallery events go on to galleryListener after the strip
 * has been moved.
 */
package com.baidu.duer.modules.assistant.viewbinder

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload
import com.baidu.duer.core.R
import com.baidu.duer.core.databinding.AssistantSlidesBinding
import com.baidu.duer.dcs.util.message.Payload
import com.baidu.duer.modules.assistant.CardType
import com.baidu.duer.modules.assistant.gallery.GalleryViewPager
import com.baidu.duer.modules.assistant.gallery.GalleryViewPager.GalleryListener
import com.baidu.duer.view.SlidesRecyclerView
import com.baidu.duer.widget.AsyncListAdapter

// Number of slide cards shown on one page
private const val SLIDE_IMAGE_CARD_NUM_OF_ONE_PAGE = 7

class SlidesViewBinder(inflater: LayoutInflater, parent: ViewGroup) : AssistantViewBinder {
    val binding = AssistantSlidesBinding.inflate(inflater, parent, false)

    override val rootView: View = binding.root

    override val cardType: CardType = CardType.SLIDES

    override fun updateVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden strip takes no layout space.
        binding.root.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Mutable focus state shared by the listeners. lastFocusPos and the two LostFocus flags record
     * which visible edge focus left from. isBackFromBigCard and smallCardTargetIndex hold back a
     * focus request until the scroll goes idle.
     */
    internal class ViewData {
        var renderCardPayload: RenderCardPayload? = null
        var isLastPosLostFocus = false
        var isFirstPosLostFocus = false
        var isBackFromBigCard = false
        var smallCardTargetIndex = -1
        var lastFocusPos: Int = 0
    }

    /**
     * Gets gallery events after this binder has handled them; when null, events are not passed on.
     */
    var galleryListener: GalleryListener? = null

    private val viewData = ViewData()

    /**
     * Only called from bindView while slides has no AsyncListAdapter, so the listeners and the
     * decoration are attached once and kept for later binds.
     */
    private fun setupRecyclerView(recyclerView: SlidesRecyclerView, items: List<Any>) {
        val context = recyclerView.context

        val adapter = AsyncListAdapter()
        // A span count of 1 with horizontal orientation gives one row that scrolls sideways.
        val layoutManager = SlideGridLayoutManager(context, 1)
        layoutManager.orientation = GridLayoutManager.HORIZONTAL
        layoutManager.supportsPredictiveItemAnimations()
        recyclerView.apply {
            this.layoutManager = layoutManager
            addItemDecoration(ItemDecoration(adapter))
            itemAnimator = DefaultItemAnimator()
            clipToPadding = false
            clipChildren = false
            descendantFocusability = RecyclerView.FOCUS_AFTER_DESCENDANTS
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The idle state ends a scroll that the focus listener started, and completes
                    // any focus request left by a gallery close.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (recyclerView is SlidesRecyclerView && recyclerView.isScrolling()) {
                            recyclerView.setScrolling(false)
                        }

                        if (viewData.isBackFromBigCard) {
                            viewData.isBackFromBigCard = false
                            // If the target is still not laid out, no view holder comes back, so
                            // no focus is requested even though the flag has been cleared.
                            val vh = recyclerView.findViewHolderForLayoutPosition(viewData.smallCardTargetIndex)
                            vh?.itemView?.requestFocus()
                        }
                    }
                }
            })
        }

        // Reads the current payload's imageList at click time, so the gallery always opens on the
        // images from the latest bind.
        val itemClickListener: (Int) -> Unit = { position: Int ->
            val imageList = ArrayList<String>()

            for (image in viewData.renderCardPayload?.imageList.orEmpty()) {
                imageList.add(image.src)
            }

            GalleryViewPager(context).showWindow(imageList, position, null, object : GalleryListener {
                override fun onGalleryWindowClose(closePosition: Int) {
                    // Integer division rounds down to the first card of the page, e.g.
                    // closePosition 9 gives 9/7*7 = 7, and closePosition 6 gives 0.
                    val roundPos = closePosition / SLIDE_IMAGE_CARD_NUM_OF_ONE_PAGE * SLIDE_IMAGE_CARD_NUM_OF_ONE_PAGE
                    recyclerView.smoothScrollToPosition(roundPos)
                    val vh = recyclerView.findViewHolderForLayoutPosition(closePosition)
                    // A card that is not laid out has no view holder, so its index is kept for the
                    // idle-scroll handler to focus once scrolling stops. The next idle scroll state
                    // gives focus to smallCardTargetIndex and then clears the flag.
                    vh?.itemView?.requestFocus() ?: run {
                        viewData.smallCardTargetIndex = closePosition
                        viewData.isBackFromBigCard = true
                    }
                    galleryListener?.onGalleryWindowClose(closePosition)
                }

                override fun onGalleryWindowShow() {
                    galleryListener?.onGalleryWindowShow()
                }

                override fun onPageChange(pos: Int) {
                    // Scrolls only when the gallery reaches the first image of a page, such as 0,
                    // 7 or 14.
                    if (pos % SLIDE_IMAGE_CARD_NUM_OF_ONE_PAGE == 0) {
                        recyclerView.smoothScrollToPosition(pos)
                    }
                    galleryListener?.onPageChange(pos)
                }
            })
        }

        // Losing focus at a visible edge records the position and a flag. The next gain of focus
        // compares itself with that position to decide whether to scroll forward or back.
        val viewHolderFocusListener: (Int, Boolean) -> Unit = { position, hasFocus ->
            val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastPos = layoutManager.findLastCompletelyVisibleItemPosition()
            val itemCount = layoutManager.itemCount - 1
            if (hasFocus) {
                if (viewData.isLastPosLostFocus) {
                    viewData.isLastPosLostFocus = false
                    // Scrolls only when focus moved right, e.g. leaving 6 as the last fully
                    // visible card and landing on 7 scrolls 7 into view.
                    if (position > viewData.lastFocusPos) {
                        recyclerView.smoothScrollToPosition(position)
                        recyclerView.setScrolling(true)
                    }
                }

                if (viewData.isFirstPosLostFocus) {
                    viewData.isFirstPosLostFocus = false
                    if (position < viewData.lastFocusPos) {
                        // Aims at the card six places back so that a full page ends at the new
                        // focus, e.g. the first visible card is 7, focus lands on 6, and the strip
                        // scrolls to 0; a negative target means no scroll.
                        val firstPosition = position - SLIDE_IMAGE_CARD_NUM_OF_ONE_PAGE + 1
                        if (firstPosition >= 0) {
                            recyclerView.smoothScrollToPosition(firstPosition)
                            recyclerView.setScrolling(true)
                        }
                    }
                }
            } else {
                if (position == lastPos && position != itemCount) {
                    viewData.lastFocusPos = position
                    viewData.isLastPosLostFocus = true
                }

                if (position == firstPos) {
                    // Position 0 has nothing before it, so leaving it sets no flag.
                    if (position > 0) {
                        viewData.lastFocusPos = position
                        viewData.isFirstPosLostFocus = true
                    }
                }
            }
        }

        // All three item types report focus changes, but only image-only cards get the click that
        // opens the gallery.
        adapter.register(SlideImageTextItem::class.java,
                SlideImageTextItemBinder(focusChangeListener = viewHolderFocusListener))
        adapter.register(SlideTextItem::class.java,
                SlideTextItemBinder(focusChangeListener = viewHolderFocusListener))
        adapter.register(SlideImageItem::class.java,
                SlideImageItemBinder(itemClick = itemClickListener,
                        focusChangeListener = viewHolderFocusListener))

        recyclerView.adapter = adapter

        adapter.setDataList(items)
    }

    /**
     * Throws for any payload that is not a RenderCardPayload. Card types other than the two
     * handled give an empty list, and an empty source list returns before the adapter is touched.
     */
    override fun bindView(data: Payload) {
        val payload = data as? RenderCardPayload
                ?: throw IllegalArgumentException("Please check data is RenderAirQualityPayload")

        // Stored before the list checks, so gallery clicks use this payload even on the early
        // returns.
        viewData.renderCardPayload = payload

        val items = ArrayList<Any>()

        if (payload.type == RenderCardPayload.Type.ListCard) {
            if (payload.list.isNullOrEmpty()) {
                return
            }

            // The first item alone decides the layout for the whole list: if it has an image,
            // every item becomes an image-text card, and a missing src becomes an empty string.
            val hasImages = payload.list[0].image?.src.isNullOrEmpty().not()

            for (item in payload.list) {
                if (hasImages) {
                    items.add(SlideImageTextItem(item.title, item.image?.src ?: ""))
                } else {
                    val subTitle =
                            if (TextUtils.isEmpty(item.title))
                                ""
                            else
                                item.title.split("·")[0]
                    items.add(SlideTextItem(subTitle, item.content))
                }
            }
        } else if (payload.type == RenderCardPayload.Type.ImageListCard) {
            if (payload.imageList.isNullOrEmpty()) {
                return
            }

            for (item in payload.imageList) {
                items.add(SlideImageItem(item.src))
            }
        }

        (binding.slides.adapter as? AsyncListAdapter)?.let {
            it.setDataList(items)
        } ?: run {
            setupRecyclerView(binding.slides, items)
        }
    }

    /**
     * Spacing depends on the item type, with the sizes read from dimension resources for each
     * call.
     */
    private class ItemDecoration(private val adapter: AsyncListAdapter)
        : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildLayoutPosition(view)

            // Skips views whose layout position is past the adapter's items.
            if (position >= adapter.itemCount) {
                return
            }

            val context = parent.context

            var leftSpace = 0
            var topSpace = 0

            when (adapter.items[position]) {
                is SlideImageTextItem -> {
                    leftSpace = context.resources.getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesImageText_leftSpace)
                    topSpace = context.resources.getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesImageText_topSpace)
                }
                is SlideImageItem -> {
                    leftSpace = context.resources.getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesImage_leftSpace)
                    topSpace = context.resources.getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesImage_topSpace)
                }
                is SlideTextItem -> {
                    leftSpace = context.resources.getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesText_leftSpace)
                    topSpace = context.resources.getDimensionPixelSize(R.dimen.SlidesViewModel_SlidesText_topSpace)
                }
            }

            // The card at position 0 gets no horizontal offset; every later card gets leftSpace on
            // its right side.
            if (position > 0) {
                outRect.right = leftSpace
            }

            // The same margin above and below keeps the cards centred vertically in the row.
            outRect.top = topSpace
            outRect.bottom = topSpace
        }
    }
}
