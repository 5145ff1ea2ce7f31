/*
 * Holds a coin count string, a description and an order status, and lets Android pass the object
 * through a Parcel. writeToParcel writes the three values in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdelia.mypc.zhuawawa.common.Constants;

public class TimeLineModel implements Parcelable {

    private String coinCount;
    private String desc;
    private Constants.OrderStatus mStatus;

    /**
     * The no-argument form leaves all three fields null.
     */
    public TimeLineModel() {
    }

    public TimeLineModel(String coinCount, String desc, Constants.OrderStatus mStatus) {

        this.coinCount = coinCount;
        this.desc = desc;
        this.mStatus = mStatus;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Constants.OrderStatus getStatus() {
        return mStatus;
    }

    public void setStatus(Constants.OrderStatus mStatus) {
        this.mStatus = mStatus;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static Creator<TimeLineModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android finds this static field by its name to rebuild instances, and newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<TimeLineModel> CREATOR = new Creator<TimeLineModel>() {
        @Override
        public TimeLineModel createFromParcel(Parcel source) {
            return new TimeLineModel(source);
        }

        @Override
        public TimeLineModel[] newArray(int size) {
            return new TimeLineModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.coinCount);
        dest.writeString(this.desc);
        // The status is sent as its ordinal, with -1 standing for null. Reordering the OrderStatus
        // constants changes which constant a stored ordinal maps back to.
        dest.writeInt(this.mStatus == null ? -1 : this.mStatus.ordinal());
    }

    /**
     * Reads must match the order used in writeToParcel exactly. Because the first two values are
     * both Strings, swapping those reads would silently exchange coinCount and desc.
     */
    protected TimeLineModel(Parcel in) {

        this.coinCount = in.readString();
        this.desc = in.readString();
        int tmpMStatus = in.readInt();
        // An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException, and only
        // -1 is turned back into null.
        this.mStatus = tmpMStatus == -1 ? null : Constants.OrderStatus.values()[tmpMStatus];
    }
}
