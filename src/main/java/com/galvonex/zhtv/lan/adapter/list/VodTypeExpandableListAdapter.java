/*
 * Feeds an ExpandableListView with a two-level category tree. Each entry of the given list is a
 * group row, and that entry's children list supplies its child rows. Both row kinds show the name
 * that getTypeName picks for the language passed at construction. Recycled rows are rebound
 * through view binding instead of being inflated again. A tap on a child row is passed to the
 * listener as a group position and a child position, so the receiver looks the item up in the same
 * list. The list is stored as given, not copied.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.galvonex.zhtv.lan.bean.ThreeLevelVodType;
import com.galvonex.zhtv.lan.databinding.ItemVideoTypeChildBinding;
import com.galvonex.zhtv.lan.databinding.ItemVideoTypeGroupBinding;

import java.util.List;

/**
 * 三级点播分类：组为二级分类，子项为三级分类；点击子项回调其组和子项位置。
 */
public class VodTypeExpandableListAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    /**
     * A null list is tolerated only by getGroupCount, which reports zero groups so the list view
     * asks for no group rows; the other methods index it directly.
     */
    private final List<ThreeLevelVodType.ChildrenBeanX> mTypeList;
    private final String mLanguage;
    /**
     * Optional; while it is null, child taps do nothing.
     */
    private onChildClickListener mChildClickListener;

    public interface onChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

    public VodTypeExpandableListAdapter(Context context, List<ThreeLevelVodType.ChildrenBeanX> typeList, String language) {
        inflater = LayoutInflater.from(context);
        mTypeList = typeList;
        mLanguage = language;
    }

    public void setChildClickListener(onChildClickListener listener) {
        mChildClickListener = listener;
    }

    /**
     * Shared child lookup; it may return null, and getChildrenCount maps that to zero.
     */
    private List<ThreeLevelVodType.ChildrenBeanX.ChildrenBean> children(int groupPosition) {
        return mTypeList.get(groupPosition).children;
    }

    @Override
    public int getGroupCount() {
        return mTypeList == null ? 0 : mTypeList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null or empty reports 0 children, and getGroupView then
        // hides its arrow.
        List<ThreeLevelVodType.ChildrenBeanX.ChildrenBean> list = children(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mTypeList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in every group: child 2 of group 0 and child 2 of group 1 both give 2,
        // so they are not unique across the list, and hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled group row; bind reattaches to its views, while
        // inflate passes attachToParent false so the list view adds the row itself.
        ItemVideoTypeGroupBinding binding = convertView == null
                ? ItemVideoTypeGroupBinding.inflate(inflater, parent, false)
                : ItemVideoTypeGroupBinding.bind(convertView);
        binding.tvVideoName.setText(mTypeList.get(groupPosition).getTypeName(mLanguage));
        // The arrow rotates 90 degrees when the group is expanded and 0 when collapsed; it is set
        // on every bind because a recycled row may still carry another group's state.
        binding.ivArrow.setRotation(isExpanded ? 90 : 0);
        // INVISIBLE hides the arrow but keeps its space in the layout, for groups that have no
        // children.
        binding.ivArrow.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.INVISIBLE);
        return binding.getRoot();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ItemVideoTypeChildBinding binding = convertView == null
                ? ItemVideoTypeChildBinding.inflate(inflater, parent, false)
                : ItemVideoTypeChildBinding.bind(convertView);
        binding.tvVideoName.setText(children(groupPosition).get(childPosition).getTypeName(mLanguage));
        // A new listener is set on each bind so the captured positions match the row's current
        // data after recycling; the positions are not checked here.
        binding.getRoot().setOnClickListener(v -> {
            if (mChildClickListener != null) {
                mChildClickListener.onChildClick(groupPosition, childPosition);
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list view treat every child row as selectable, so taps reach it.
        return true;
    }
}
