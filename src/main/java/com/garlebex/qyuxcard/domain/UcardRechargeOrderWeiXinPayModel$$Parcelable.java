package com.garlebex.qyuxcard.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.a.a.b;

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

    public UcardRechargeOrderWeiXinPayModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    public UcardRechargeOrderWeiXinPayModel$$Parcelable(UcardRechargeOrderWeiXinPayModel model) {
        b.a(model, this);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        b.a(this, parcel);
    }

    public int describeContents() {
        return 0;
    }

}
