package com.baidu.duer.commons.dcs.module.guidehint;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * <p>GuideResource</p>
 * GuideResource
 * */
public class GuideResource implements Parcelable, Comparable<GuideResource> {
    /**
     * Sort key used by compareTo.
     */
    private long priority;
    private String title;
    private List<String> querys;

    /**
     * <p>GetPriority</p>
     * GetPriority
     * @return 返回
     * */
    public long getPriority() {
        return priority;
    }

    /**
     * <p>GetQuerys</p>
     * GetQuerys
     * @return 返回
     * */
    public List<String> getQuerys() {
        return querys;
    }

    /**
     * <p>GetTitle</p>
     * GetTitle
     * @return 返回
     * */
    public String getTitle() {
        return title;
    }

    /**
     * <p>SetPriority</p>
     * SetPriority
     * @param priority priority
     * */
    public void setPriority(final int priority) {
        // Takes an int, widened to long. Priorities outside int range can only come from the
        // constructor or a Parcel.
        this.priority = priority;
    }

    /**
     * <p>SetQuerys</p>
     * SetQuerys
     * @param querys querys
     * */
    public void setQuerys(final List<String> querys) {
        this.querys = querys;
    }

    /**
     * <p>SetTitle</p>
     * SetTitle
     * @param title title
     * */
    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * <p>GuideResource</p>
     * GuideResource
     * */
    public GuideResource() {
    }

    /**
     * Required by Parcelable. It delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GuideResource> CREATOR =
            new Parcelable.Creator<GuideResource>() {
                @Override
                public GuideResource createFromParcel(final Parcel source) {
                    return new GuideResource(source);
                }

                @Override
                public GuideResource[] newArray(final int size) {
                    return new GuideResource[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * <p>WriteToParcel</p>
     * WriteToParcel
     * @param dest dest
     * @param flags flags
     * */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order is priority, title, querys. The Parcel constructor must read in exactly
        // this order, or fields shift.
        dest.writeLong(this.priority);
        dest.writeString(this.title);
        dest.writeStringList(this.querys);
    }

    /**
     * <p>GuideResource</p>
     * GuideResource
     * @param priority priority
     * @param title title
     * @param querys querys
     * */
    public GuideResource(long priority, String title, List<String> querys) {
        this.priority = priority;
        this.title = title;
        this.querys = querys;
    }

    /**
     * <p>GuideResource</p>
     * GuideResource
     * @param in Parcel
     * */
    protected GuideResource(Parcel in) {
        // createStringArrayList pairs with writeStringList, and a null list written is read back
        // as null.
        this.priority = in.readLong();
        this.title = in.readString();
        this.querys = in.createStringArrayList();
    }

    /**
     * <p>CompareTo</p>
     * CompareTo
     * @param another GuideResource
     * @return 返回
     * */
    @Override
    public int compareTo(@NonNull GuideResource another) {
        // Ascending by priority: lower values sort first. For example, 2 against 5 gives -3.
        return (int) (this.priority - another.getPriority());
    }
}
