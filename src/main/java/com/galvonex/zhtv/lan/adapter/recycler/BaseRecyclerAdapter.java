/*
 * Generic single-layout adapter: subclasses supply convert to fill each row, while this class
 * inflates the layout, tags each row and its child views with their position under
 * R.id.recycler_position, and routes clicks, long clicks, focus changes and child clicks to the
 * registered callbacks with that position. Listeners are attached during binding, and only those
 * already set; setters called later take effect when rows rebind. Payload binds go to a second
 * convert that by default falls back to a full bind.
 */
package com.galvonex.zhtv.lan.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.zhtv.lan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定控件的Adapter封装类
 *  特别注意：
 *      adapter泛型请尽量使用Bean类型，若无法传递则传递整数等类型
 * @param <T>
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> implements View.OnClickListener, View.OnLongClickListener, View.OnFocusChangeListener{

    /**
     * May be null when built with the layout-only constructor; getItemCount then reports 0 until
     * setData supplies a list.
     */
    private List<T> mData; //数据源
    private int mLayoutId; //布局layout id
    private OnItemClickListener mOnItemClickListener; //item点击事件
    private OnItemLongClickListener mOnItemLongClickListener; //item长按事件
    private OnItemFocusChangeListener mOnItemFocusChangeListener; //item focus change事件
    private OnItemChildClickListener mOnItemChildClickListener; //item里的子view点击事件
    /**
     * Created lazily by addItemChildClickId; each id is looked up in every bound row.
     */
    private ArrayList<Integer> mClickIds; //关联id的view会设置点击事件
    /**
     * Assigned in onCreateViewHolder from the parent, so it stays null until the first holder is
     * created.
     */
    protected Context mContext;

    //子控件的点击监听事件
    private View.OnClickListener mItemChildClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener is shared by all child views; the row position comes from the tag set
            // in onBindViewHolder, not from the view's place in the list.
            if(mOnItemChildClickListener != null){
                mOnItemChildClickListener.onChildClick(view,
                        (int) view.getTag(R.id.recycler_position));
            }
        }
    };

    public BaseRecyclerAdapter(int layoutId){
        mLayoutId = layoutId;
    }

    public BaseRecyclerAdapter(List<T> data, int layoutId){
        mData = data;
        mLayoutId = layoutId;
    }


    protected abstract void convert(View itemView, BaseRecyclerViewHolder holder, T item, int position);

    /**
     * Default path for partial binds: RecyclerView's base payload bind calls the two-argument
     * onBindViewHolder, so rows are fully rebound unless a subclass overrides this.
     */
    protected void convert(@NonNull BaseRecyclerViewHolder holder, T data, int position, @NonNull List<Object> payloads){
        super.onBindViewHolder(holder, position, payloads);
    }

    public T getItem(int postion){
        // Returns null for a null list or an index outside 0 to size minus 1, e.g. getItem(5) on
        // three items.
        return (mData != null && postion>=0 && postion < mData.size()) ?  mData.get(postion) : null;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View view) {
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag(R.id.recycler_position));
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if(mOnItemFocusChangeListener != null){
            mOnItemFocusChangeListener.onItemFocusChange(view, b,
                    (int) view.getTag(R.id.recycler_position));
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if(mOnItemLongClickListener != null){
            return mOnItemLongClickListener.onLongClick(view,
                    (Integer) view.getTag(R.id.recycler_position));
        }
        return false;
    }

    public void setData(List<T> data){
        mData = data;
        // Every visible row is rebound, which also re-attaches whichever listeners are set at that
        // point.
        this.notifyDataSetChanged();
    }
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener){
        mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemSelectListener(OnItemFocusChangeListener onItemFocusChangeListener){
        mOnItemFocusChangeListener = onItemFocusChangeListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener onLongClickListener){
        mOnItemLongClickListener = onLongClickListener;
    }

    public void addItemChildClickId(int id){
        if(mClickIds == null){
            mClickIds = new ArrayList<>();
        }
        mClickIds.add(id);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BaseRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        // The tag is refreshed on every bind because holders are reused at other positions.
        holder.itemView.setTag(R.id.recycler_position, position);
        // Each listener is attached only if already set; rows bound before a setter call receive
        // it only when they bind again.
        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(this);
        }
        if(mOnItemLongClickListener != null){
            holder.itemView.setOnLongClickListener(this);
        }
        if(mOnItemFocusChangeListener != null){
            holder.itemView.setOnFocusChangeListener(this);
        }
        // Each registered child id is looked up in the row and given the same position tag and the
        // shared child listener.
        if( mClickIds != null && mOnItemChildClickListener != null){
            for(int i = 0; i < mClickIds.size(); i++){
                View view = holder.itemView.findViewById(mClickIds.get(i));
                view.setTag(R.id.recycler_position, position);
                view.setOnClickListener(mItemChildClickListener);
            }
        }
        convert(holder.itemView, holder, mData.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position, @NonNull List<Object> payloads){
        // Partial binds go straight to the payload convert; tag and listener setup happens only if
        // that convert falls back to a full bind.
        convert(holder, mData.get(position), position, payloads);
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener{
        boolean onLongClick(View view, int position);
    }

    public interface OnItemFocusChangeListener{
        void onItemFocusChange(View view, boolean b, int postion);
    }

    public interface OnItemChildClickListener{
        void onChildClick(View view, int position);
    }
}
