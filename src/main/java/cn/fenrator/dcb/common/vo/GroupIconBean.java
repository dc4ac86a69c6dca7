/*
 * Groups a titled icon section with a typed list of items and lets the section header travel
 * between Android components as a Parcelable. writeToParcel and the protected Parcel constructor
 * form a pair that must stay in step, and CREATOR is the hook Android uses to rebuild instances
 * from a Parcel.
 */
package cn.fenrator.dcb.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

final public class GroupIconBean<T> implements Parcelable {
    private String moreTargetUrl = "";
    private String groupName = "";
    private String groupIcon = "";
    private String groupType = "";
    private List<T> groupItems = new ArrayList<T>();

    public String getGroupIcon() {
        return groupIcon;
    }

    public List<T> getGroupItems() {
        return groupItems;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getMoreTargetUrl() {
        return moreTargetUrl;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public void setGroupItems(List<T> groupItems) {
        this.groupItems = groupItems;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setMoreTargetUrl(String moreTargetUrl) {
        this.moreTargetUrl = moreTargetUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order name, icon, type; the Parcel constructor must read in this same
        // order or values land in the wrong fields.
        dest.writeString(this.groupName);
        dest.writeString(this.groupIcon);
        dest.writeString(this.groupType);
    }

    public GroupIconBean() {
    }

    protected GroupIconBean(Parcel in) {
        // Fields not read here, moreTargetUrl and groupItems, keep their initial empty values
        // after unparceling.
        this.groupName = in.readString();
        this.groupIcon = in.readString();
        this.groupType = in.readString();
    }

    /**
     * Raw type: the item type T is not carried through a Parcel.
     */
    public static final Creator<GroupIconBean> CREATOR = new Creator<GroupIconBean>() {
        @Override
        public GroupIconBean createFromParcel(Parcel source) {
            return new GroupIconBean(source);
        }

        @Override
        public GroupIconBean[] newArray(int size) {
            return new GroupIconBean[size];
        }
    };
}
