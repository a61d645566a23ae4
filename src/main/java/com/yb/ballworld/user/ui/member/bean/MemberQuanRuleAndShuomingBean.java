/*
 * Holds one column of the rules table: a title shown as the column header, a name, and a list of
 * rule values that MemberLevelDetailRightAdapter reads. It is Parcelable so the fragment can pass
 * the whole list to another screen in a Bundle.
 */
package com.yb.ballworld.user.ui.member.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MemberQuanRuleAndShuomingBean implements Parcelable {

    /**
     * Reads name and then title, the same order writeToParcel writes them; changing one side
     * without the other would swap or shift the fields.
     */
    protected MemberQuanRuleAndShuomingBean(Parcel in) {
        name = in.readString();
        title = in.readString();
    }

    public static final Creator<MemberQuanRuleAndShuomingBean> CREATOR = new Creator<MemberQuanRuleAndShuomingBean>() {
        @Override
        public MemberQuanRuleAndShuomingBean createFromParcel(Parcel in) {
            return new MemberQuanRuleAndShuomingBean(in);
        }

        @Override
        public MemberQuanRuleAndShuomingBean[] newArray(int size) {
            return new MemberQuanRuleAndShuomingBean[size];
        }
    };

    public List<RuleItem> getRules() {
        return rules;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    private List<RuleItem> rules;
    private String name;
    private String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
    }


    /**
     * Each rule carries a single string value; the adapter shows "-" when it is empty or "0".
     */
    public static class RuleItem {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
