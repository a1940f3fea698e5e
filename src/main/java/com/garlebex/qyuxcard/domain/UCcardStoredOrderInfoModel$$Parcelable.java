package com.garlebex.qyuxcard.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.a.a.b;

@SuppressWarnings("ALL")
public class UCcardStoredOrderInfoModel$$Parcelable extends UCcardStoredOrderInfoModel implements Parcelable {
    public static final Creator<UCcardStoredOrderInfoModel$$Parcelable> CREATOR = new Creator<UCcardStoredOrderInfoModel$$Parcelable>() {

        @Override
        public UCcardStoredOrderInfoModel$$Parcelable createFromParcel(Parcel in) {
            return new UCcardStoredOrderInfoModel$$Parcelable(in);
        }

        @Override
        public UCcardStoredOrderInfoModel$$Parcelable[] newArray(int size) {
            return new UCcardStoredOrderInfoModel$$Parcelable[size];
        }
    };

    public UCcardStoredOrderInfoModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    public UCcardStoredOrderInfoModel$$Parcelable(UCcardStoredOrderInfoModel model) {
        b.a(model, this);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        b.a(this, parcel);
    }

    public int describeContents() {
        return 0;
    }

}
