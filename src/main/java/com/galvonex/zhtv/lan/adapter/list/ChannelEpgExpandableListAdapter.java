/*
 * Shows a channel's programme guide as an expandable list: one group per key of the bean's guide
 * map, headed by that key reformatted as a date, and one child row per programme in the group. The
 * constructor snapshots the bean's time and flattens the map into ItemEpg entries, and every group
 * and child lookup then indexes that list by position. Each child row compares the snapshot with
 * the programme's play and end times to pick a status label, a label colour and a title colour.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.ChannelEpgBean;
import com.galvonex.zhtv.lan.bean.ItemEpg;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ChannelEpgExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Group list built once in the constructor; getData hands out this same list, so changes a
     * caller makes to it show in the view after a refresh.
     */
    private ArrayList<ItemEpg> epgs = new ArrayList<>();
    //加载布局
    private LayoutInflater inflater;
    /**
     * Reference time taken from the bean when the adapter is built and not refreshed later, so
     * every row status stays relative to that moment.
     */
    private long time;

    public ChannelEpgExpandableListAdapter(Context context, ChannelEpgBean channelEpg) {
        inflater = LayoutInflater.from(context);
        time = channelEpg.getTime();
        initData(channelEpg);
    }

    /**
     * Turns a group key in yyyyMMdd form into yyyy年MM月dd日 for the header. If parsing fails, date1
     * keeps its initial value of the current date, so the header shows today instead of throwing.
     */
    private String getStringToDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date1 = new Date();
        try {
            date1 = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(date1.getTime()));
    }

    /**
     * Creates one ItemEpg per map key, titled with the key and holding that key's programme list;
     * groups follow the map's key iteration order.
     */
    private void initData(ChannelEpgBean channelEpg) {

        for (String key : channelEpg.getEpg().keySet()) {
            ItemEpg item = new ItemEpg();
            item.setTitle(key);
            item.setEpgs(channelEpg.getEpg().get(key));
            epgs.add(item);
        }


    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        EpgHolder epgHolder = null;
        ChannelEpgBean.EpgInfo info = epgs.get(groupPosition).getEpgs().get(childPosition);
        // Only a new row is inflated and gets its three text views cached in a holder; a recycled
        // row reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.channel_epg_item, null);
            epgHolder = new EpgHolder();
            epgHolder.timeView = (TextView) convertView.findViewById(R.id.epg_time);
            epgHolder.titleView = (TextView) convertView.findViewById(R.id.epg_title);
            epgHolder.labelView = (TextView) convertView.findViewById(R.id.epg_label);
            convertView.setTag(epgHolder);
        } else {
            epgHolder = (EpgHolder) convertView.getTag();
        }
        // Status from the snapshot time: after the end it is replay, strictly between start and
        // end it is live, and every other case, equal boundaries included, falls to not started.
        // Example: time 1000, play 900, end 1100 gives 直播中 in red.
        if (time > info.getEndtimes()) {
            epgHolder.labelView.setText("回看");
            epgHolder.labelView.setTextColor(Color.WHITE);
        } else if (time < info.getEndtimes() && time > info.getPlaytimes()) {
            epgHolder.labelView.setText("直播中");
            epgHolder.labelView.setTextColor(Color.RED);
        } else {
            epgHolder.labelView.setText("未开始");
            epgHolder.labelView.setTextColor(Color.GRAY);
        }
        // Title is yellow while start <= time < end and white otherwise; both branches set a
        // colour because a recycled row keeps the colour of the row it showed before.
        if (info.getPlaytimes() <= time && time < info.getEndtimes()){
            epgHolder.titleView.setTextColor(Color.YELLOW);
        }else{
            epgHolder.titleView.setTextColor(Color.WHITE);
        }
        epgHolder.timeView.setText(info.getStartTime());
        epgHolder.titleView.setText(info.getTitle());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return epgs.get(groupPosition).getEpgs().size();
    }

    public ArrayList<ItemEpg> getData() {
        return epgs;
    }


    @Override
    public int getGroupCount() {
        return epgs.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View view = null;
        // Group headers are inflated fresh on each call, and the arrow icon follows the expanded
        // state passed in.
        view = inflater.inflate(R.layout.epg_group_item, null);
        TextView group = view.findViewById(R.id.epg_group);
        ImageView image = view.findViewById(R.id.epg_group_ic);
        group.setText(getStringToDate(getGroup(groupPosition)));
        if (isExpanded) {
            image.setImageResource(R.drawable.expanded);
        } else {
            image.setImageResource(R.drawable.collapse);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public ChannelEpgBean.EpgInfo getChild(int groupPosition, int childPosition) {
        return epgs.get(groupPosition).getEpgs().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public String getGroup(int groupPosition) {
        return epgs.get(groupPosition).getTitle();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class EpgHolder{
        TextView labelView;
        TextView timeView;
        TextView titleView;
    }
}
