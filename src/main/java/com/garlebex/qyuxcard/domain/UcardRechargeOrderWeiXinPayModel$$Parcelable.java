/*
 * Adds Parcelable support to the WeChat Pay recharge order model. writeToParcel flattens the
 * fields into a Parcel, CREATOR turns that Parcel back into a new instance, and the copy
 * constructor wraps a plain model, with every path delegating to ParcelFields.
 */
package com.garlebex.qyuxcard.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class UcardRechargeOrderWeiXinPayModel$$Parcelable extends UcardRechargeOrderWeiXinPayModel implements Parcelable {
    public static final Creator<UcardRechargeOrderWeiXinPayModel$$Parcelable> CREATOR = new Creator<UcardRechargeOrderWeiXinPayModel$$Parcelable>() {

        @Override
        public UcardRechargeOrderWeiXinPayModel$$Parcelable createFromParcel(Parcel in) {
            return new UcardRechargeOrderWeiXinPayModel$$Parcelable(in);
        }

        @Override
        public UcardRechargeOrderWeiXinPayModel$$Parcelable[] newArray(int size) {
            return new UcardRechargeOrderWeiXinPayModel$$Parcelable[size];
        }
    };

    /**
     * This must consume exactly what writeToParcel produced, since both sides go through
     * ParcelFields in step.
     */
    public UcardRechargeOrderWeiXinPayModel$$Parcelable(Parcel parcel) {
        ParcelFields.read(this, parcel);
    }

    public UcardRechargeOrderWeiXinPayModel$$Parcelable(UcardRechargeOrderWeiXinPayModel model) {
        ParcelFields.copy(model, this);
    }

    /**
     * The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelFields.write(this, parcel);
    }

    public int describeContents() {
        return 0;
    }

}
