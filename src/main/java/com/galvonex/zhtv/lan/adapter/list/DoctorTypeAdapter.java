/*
 * Lists doctor categories as text rows, colouring the row whose index matches the last position
 * given to setSecondPosition in light blue and all others in a lighter white. set swaps in new
 * categories, and both position setters trigger a refresh so getView repaints the colours.
 */
package com.galvonex.zhtv.lan.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.DoctorType;
import com.galvonex.zhtv.lan.utils.ToastUtils;

import java.util.List;

public class DoctorTypeAdapter extends BaseAdapter implements BaseAdapterImpl{
    private static final String TAG = "DoctorTypeAdapter";

    private Context mContext;

    //加载布局
    private LayoutInflater inflater;

    //数据集
    private List<DoctorType> mDataList;
    /**
     * Stored by setSelectPosition; getView colours rows from lastPosition.
     */
    private int position = -1;
    /**
     * Index of the highlighted row; -1 matches no row, so nothing is highlighted until
     * setSecondPosition is called.
     */
    private int lastPosition = -1;

    public DoctorTypeAdapter(Context context, List<DoctorType> doctorTypes) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mDataList = doctorTypes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        //view加载布局
        View itemView;
        DoctorTypeAdapter.ViewHolder holder;
        // Only a new row is inflated and given a holder; a recycled row brings its holder in the
        // tag.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.item_doctor_introduce_type, null);
            holder = new DoctorTypeAdapter.ViewHolder();
            holder.nameView = itemView.findViewById(R.id.tv_type);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (DoctorTypeAdapter.ViewHolder) itemView.getTag();
        }
        //获取数据
        DoctorType doctorType = mDataList.get(position);
        holder.nameView.setText(doctorType.name);
        // Both colours are set explicitly because a recycled row keeps the colour of whatever row
        // it showed before.
        if (lastPosition == position) {
            holder.nameView.setTextColor(ContextCompat.getColor(mContext,R.color.blue_light3));
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(mContext,R.color.white_light));
        }
        // A new listener is attached on every bind so the toast reports this call's position, not
        // the one the recycled row first had.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ToastUtils.showShort("点击位置："+position);
            }
        });
        return itemView;
    }

    public class ViewHolder {
        TextView nameView;
    }

    /**
     * With an existing list, its contents are replaced in place, so the list first passed to the
     * constructor changes too; with no list yet, the given list is adopted as is.
     */
    public void set(List<DoctorType> types) {
        if (mDataList != null) {
            mDataList.clear();
            mDataList.addAll(types);
        } else {
            mDataList = types;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void setSecondPosition(final int position) {
        // Moves the highlight and repaints; passing -1 clears it.
        lastPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void setSelectPosition(final int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
