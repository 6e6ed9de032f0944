/*
 * Holds the list's item data and turns it into RecyclerView rows. An item row's view type is the
 * index of its template in mTypeIds, and two negative types mark the footer rows. Each new holder
 * builds its own wrapper tree through the IItemWrapperOperator and indexes it by wrapper id.
 * Binding then sets attributes on those wrappers from the item's data, as the bind map says.
 */
package com.baidu.atomlibrary.wrapper.endlesslist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items of an endless list. Each item is an ATOMObject of data; its template (view type) is named
 * by the data's item-type key (or the only template). A template is the build commands of an
 * external box plus its bind map {wrapperId: {attribute: dataKey}}: an item view is built from the
 * commands and each bound attribute is set from the item's data. Optional "fetching" and "no more
 * data" rows follow the items.
 */
public class EndlessListAdapter extends RecyclerView.Adapter<EndlessListAdapter.Holder> {
    private static final String TAG = "EndlessListAdapter";
    /**
     * These are negative so they never clash with template indexes, which start at 0.
     */
    private static final int TYPE_FETCHING = -1;
    private static final int TYPE_NO_MORE = -2;

    private final EndlessListEventListener mEventListener;
    private final List<ATOMObject> mItems = new ArrayList<>();
    private final List<String> mTypeIds = new ArrayList<>();
    private final HashMap<String, ATOMArray> mCommands = new HashMap<>();
    private final HashMap<String, ATOMObject> mBindMaps = new HashMap<>();
    private IItemWrapperOperator mOperator;
    private String mItemTypeMapKey = "type";
    private String mStickyHeaderType;
    private String mFetchingTemplateId;
    private String mNoMoreTemplateId;
    private boolean mShowFetching;
    private boolean mShowNoMore;
    /**
     * In strict mode, null entries in incoming data are dropped; otherwise each one becomes an
     * empty ATOMObject.
     */
    private boolean mStrictMode = true;

    public EndlessListAdapter(EndlessListEventListener listener) {
        mEventListener = listener;
    }

    public void setWrapperOperator(IItemWrapperOperator operator) {
        mOperator = operator;
    }

    public void setStrictMode(boolean strict) {
        mStrictMode = strict;
    }

    public void setItemTypeMapKey(String key) {
        mItemTypeMapKey = key;
    }

    public void setStickyHeaderType(String type) {
        mStickyHeaderType = type;
    }

    public String getStickyHeaderType() {
        return mStickyHeaderType;
    }

    public void setFetchingViewTemplateId(String id) {
        mFetchingTemplateId = id;
    }

    public void setFetchNoMoreDataViewTemplateId(String id) {
        mNoMoreTemplateId = id;
    }

    public void addViewType(String mapId, ATOMObject bindMap, ATOMArray commands) {
        // Adding a map id again replaces its bind map and commands but keeps its first index, so
        // view types already handed out stay valid.
        if (!mTypeIds.contains(mapId)) mTypeIds.add(mapId);
        mBindMaps.put(mapId, bindMap);
        mCommands.put(mapId, commands);
    }

    public ATOMArray getBuildCommandsByMapId(String mapId) {
        return mCommands.get(mapId);
    }

    public void setListData(ATOMArray data) {
        mItems.clear();
        addAll(data, mItems.size());
        mShowFetching = false;
        notifyDataSetChanged();
    }

    public void appendListData(ATOMArray data) {
        int start = mItems.size();
        int added = addAll(data, start);
        mShowFetching = false;
        // The fetching row is hidden too, and the full refresh covers both that row and the
        // appended range.
        notifyDataSetChanged();
        LogUtils.d(TAG, "appended " + added + " items at " + start);
    }

    public void insertItemData(ATOMArray data, int startPos) {
        // The position is clamped into 0..size: with 5 items, 9 becomes 5 and -3 becomes 0.
        int pos = Math.max(0, Math.min(startPos, mItems.size()));
        int added = addAll(data, pos);
        // Notifies with the number of items actually added, which in strict mode can be fewer than
        // data.size().
        notifyItemRangeInserted(pos, added);
    }

    private int addAll(ATOMArray data, int pos) {
        int added = 0;
        for (int i = 0; data != null && i < data.size(); i++) {
            ATOMObject item = data.getATOMObject(i);
            if (item != null || !mStrictMode) {
                // Inserting at pos + added keeps the incoming order: with pos 2, the items go to
                // 2, 3 and 4.
                mItems.add(pos + added, item != null ? item : new ATOMObject());
                added++;
            }
        }
        return added;
    }

    public void updateItemData(ATOMObject item, int pos) {
        if (pos < 0 || pos >= mItems.size()) return;
        mItems.set(pos, item);
        notifyItemChanged(pos);
    }

    public void moveItem(int from, int to) {
        if (from < 0 || to < 0 || from >= mItems.size() || to >= mItems.size()) return;
        // Removing first shrinks the list, so adding at to leaves the item at index to. Moving 0
        // to 2 in A,B,C,D gives B,C,A,D.
        mItems.add(to, mItems.remove(from));
        notifyItemMoved(from, to);
    }

    public void removeItemRange(int start, int count) {
        if (start < 0 || start >= mItems.size()) return;
        // The count is cut off at the end of the list: 10 items, start 8 and count 5 remove 2.
        int n = Math.min(count, mItems.size() - start);
        mItems.subList(start, start + n).clear();
        notifyItemRangeRemoved(start, n);
    }

    public void showFetchingStat() {
        // The row is shown only when a fetching template is set, and a repeated call does no
        // refresh.
        if (!mShowFetching && mFetchingTemplateId != null) {
            mShowFetching = true;
            notifyDataSetChanged();
        }
    }

    public void showNoMoreDataItem(boolean show) {
        // Without a no-more template this row stays hidden. Either way, the fetching row is
        // hidden.
        mShowNoMore = show && mNoMoreTemplateId != null;
        mShowFetching = false;
        notifyDataSetChanged();
    }

    public ATOMObject getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // Items come first, then the fetching row, then the no-more row, and each footer row
        // counts only while it is shown.
        return mItems.size() + (mShowFetching ? 1 : 0) + (mShowNoMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mItems.size()) {
            // The first position past the items is the fetching row when that row is shown. Any
            // other position past the items is the no-more row.
            return mShowFetching && position == mItems.size() ? TYPE_FETCHING : TYPE_NO_MORE;
        }
        String type = mItems.get(position).getString(mItemTypeMapKey);
        int index = type == null ? -1 : mTypeIds.indexOf(type);
        // An item with no type, or with a type that was never added, falls back to the first
        // template's index 0.
        return index >= 0 ? index : 0;
    }

    private String templateOf(int viewType) {
        if (viewType == TYPE_FETCHING) return mFetchingTemplateId;
        if (viewType == TYPE_NO_MORE) return mNoMoreTemplateId;
        // With no templates added, index 0 maps to null and the row gets an empty container.
        return viewType < mTypeIds.size() ? mTypeIds.get(viewType) : null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Holder holder = new Holder(container);
        String template = templateOf(viewType);
        if (mOperator != null && template != null) {
            try {
                // The map is set before building, so a build that throws before indexing still
                // leaves an empty map rather than null.
                holder.mItemWrappers = new HashMap<>();
                List<ViewWrapper> wrappers = mOperator.generateViewWrappers(mCommands.get(template));
                holder.mRoot = wrappers == null ? null : mOperator.packWrappers(wrappers);
                // Every wrapper in the built tree is indexed by id, so the bind map's wrapper ids
                // can reach nested wrappers.
                collect(holder.mRoot, holder.mItemWrappers);
                mOperator.batchCommandsExecFinishCallBack();
                if (holder.mRoot != null && holder.mRoot.unwrap() != null) {
                    container.addView(holder.mRoot.unwrap());
                }
            } catch (Exception e) {
                // A failing template is logged, and the holder is returned with an empty container
                // instead of failing the whole list.
                LogUtils.e(TAG, "item template " + template + " failed", e);
            }
        }
        return holder;
    }

    /**
     * Walks the Yoga node tree depth first and follows child nodes whose data is a ViewWrapper.
     * Other child nodes and their subtrees are skipped.
     */
    private static void collect(ViewWrapper wrapper, Map<Integer, Wrapper> out) {
        if (wrapper == null) return;
        out.put(wrapper.getId(), wrapper);
        for (int i = 0; i < wrapper.getYogaNode().getChildCount(); i++) {
            Object data = wrapper.getYogaNode().getChildAt(i).getData();
            if (data instanceof ViewWrapper) collect((ViewWrapper) data, out);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ATOMObject item = getItem(position);
        String template = templateOf(getItemViewType(position));
        ATOMObject bindMap = template == null ? null : mBindMaps.get(template);
        // Footer rows give a null item and bind nothing. A holder whose wrapper map is empty finds
        // no targets in the loop below.
        if (item == null || bindMap == null || holder.mItemWrappers == null || mOperator == null) return;
        for (Map.Entry<String, Object> entry : bindMap.entrySet()) {
            // Bind map keys are wrapper ids written as strings. For example, "12": {"src":
            // "imageUrl"} sets attribute src of wrapper 12 to the item's imageUrl value.
            Wrapper target = holder.mItemWrappers.get(Integer.parseInt(entry.getKey()));
            if (!(target != null && entry.getValue() instanceof ATOMObject)) continue;
            for (Map.Entry<String, Object> attr : ((ATOMObject) entry.getValue()).entrySet()) {
                try {
                    mOperator.setAttribute(target, attr.getKey(), item.get(String.valueOf(attr.getValue())));
                } catch (Exception e) {
                    LogUtils.e(TAG, "bind " + attr.getKey() + " failed", e);
                }
            }
        }
        mOperator.batchCommandsExecFinishCallBack();
    }

    public void release() {
        mItems.clear();
        mCommands.clear();
        mBindMaps.clear();
        mOperator = null;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Root of this row's wrapper tree. It is null when the build failed, no template applies
         * or no operator was set.
         */
        ViewWrapper mRoot;
        HashMap<Integer, Wrapper> mItemWrappers;

        Holder(View itemView) {
            super(itemView);
        }
    }
}
