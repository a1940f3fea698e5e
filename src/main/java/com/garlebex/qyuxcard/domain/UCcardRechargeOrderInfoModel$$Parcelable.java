/*
 * Makes the recharge order info model transferable through a Parcel. The CREATOR rebuilds an
 * instance from a Parcel, writeToParcel sends the current fields out, and the copy constructor
 * turns a plain model into this Parcelable subtype, with each path delegating to ParcelFields.
 */
package com.garlebex.qyuxcard.domain;

import android.os.Parcel;
import android.os.Parcelable;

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

    /**
     * A Parcel is a sequential stream with no field names, so the fields must be read back in the
     * same order that ParcelFields.write put them in.
     */
    public UCcardRechargeOrderInfoModel$$Parcelable(Parcel parcel) {
        ParcelFields.read(this, parcel);
    }

    public UCcardRechargeOrderInfoModel$$Parcelable(UCcardRechargeOrderInfoModel model) {
        ParcelFields.copy(model, this);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ParcelFields.write(this, parcel);
    }

    /**
     * Zero means the written contents are not flagged as holding file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
