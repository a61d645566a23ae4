/*
 * Holds the signed-in user's profile so Android can pass it between components as a Parcelable.
 * The Parcel constructor and writeToParcel carry the same nine fields in the same order, and
 * CREATOR is what the platform calls to rebuild an instance through the protected constructor.
 * Image, mobile, area number, tickets and both balances have setters; uid, nickName and vip can
 * only be read here.
 */
package com.yb.ballworld.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

/** The signed-in user's profile as the backend sends it (and as it is kept between starts). */
public class UserInfo implements Parcelable {

    private long uid;
    private String nickName;
    private String img;
    private String mobile;
    private String areaNo;
    /** Tickets (球票). */
    private int integralAmount;
    private String balance;
    private String validBalance;
    private boolean vip;

    public UserInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or moving
     * a field on one side only shifts every later read and corrupts the rebuilt object.
     */
    protected UserInfo(Parcel in) {
        uid = in.readLong();
        nickName = in.readString();
        img = in.readString();
        mobile = in.readString();
        areaNo = in.readString();
        integralAmount = in.readInt();
        balance = in.readString();
        validBalance = in.readString();
        // vip travels as an int: written as 1 for true and 0 for false, and any non-zero value
        // reads back as true.
        vip = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(nickName);
        dest.writeString(img);
        dest.writeString(mobile);
        dest.writeString(areaNo);
        dest.writeInt(integralAmount);
        dest.writeString(balance);
        dest.writeString(validBalance);
        dest.writeInt(vip ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0: none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Autoboxes the primitive uid, so the result is never null; an instance made with the no-arg
     * constructor returns 0.
     */
    public Long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getValidBalance() {
        return validBalance;
    }

    public void setValidBalance(String validBalance) {
        this.validBalance = validBalance;
    }

    public boolean isVip() {
        return vip;
    }
}
