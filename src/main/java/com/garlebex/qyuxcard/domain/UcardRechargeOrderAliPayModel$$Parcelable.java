/*
 * Lets the Alipay recharge order model cross component or process boundaries as a Parcel. Because
 * the class extends the model, an unparceled instance can be used anywhere the model type is
 * expected.
 */
package com.garlebex.qyuxcard.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class UcardRechargeOrderAliPayModel$$Parcelable extends UcardRechargeOrderAliPayModel implements Parcelable {
    public static final Creator<UcardRechargeOrderAliPayModel$$Parcelable> CREATOR = new Creator<UcardRechargeOrderAliPayModel$$Parcelable>() {

        @Override
        public UcardRechargeOrderAliPayModel$$Parcelable createFromParcel(Parcel in) {
            // Each call builds a new object from the Parcel's current read position onward.
            return new UcardRechargeOrderAliPayModel$$Parcelable(in);
        }

        @Override
        public UcardRechargeOrderAliPayModel$$Parcelable[] newArray(int size) {
            return new UcardRechargeOrderAliPayModel$$Parcelable[size];
        }
    };

    public UcardRechargeOrderAliPayModel$$Parcelable(Parcel parcel) {
        ParcelFields.read(this, parcel);
    }

    /**
     * Copies field values from the given model into this wrapper through ParcelFields.copy.
     */
    public UcardRechargeOrderAliPayModel$$Parcelable(UcardRechargeOrderAliPayModel model) {
        ParcelFields.copy(model, this);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ParcelFields.write(this, parcel);
    }

    /**
     * Returns 0 because no file descriptors are marked as part of the contents.
     */
    public int describeContents() {
        return 0;
    }

}
