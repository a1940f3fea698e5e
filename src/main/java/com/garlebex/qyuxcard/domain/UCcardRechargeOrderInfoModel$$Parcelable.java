package com.garlebex.qyuxcard.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.a.a.b;

@SuppressWarnings("ALL")
public class UCcardRechargeOrderInfoModel$$Parcelable extends UCcardRechargeOrderInfoModel implements Parcelable {
    public static final Creator<UCcardRechargeOrderInfoModel$$Parcelable> CREATOR = new Creator<UCcardRechargeOrderInfoModel$$Parcelable>() {

        @Override
        public UCcardRechargeOrderInfoModel$$Parcelable createFromParcel(Parcel in) {
            return new UCcardRechargeOrderInfoModel$$Parcelable(in);
        }

        @Override
        public UCcardRechargeOrderInfoModel$$Parcelable[] newArray(int size) {
            return new UCcardRechargeOrderInfoModel$$Parcelable[size];
        }
    };

    public UCcardRechargeOrderInfoModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    public UCcardRechargeOrderInfoModel$$Parcelable(UCcardRechargeOrderInfoModel model) {
        b.a(model, this);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        b.a(this, parcel);
    }

    public int describeContents() {
        return 0;
    }

}
