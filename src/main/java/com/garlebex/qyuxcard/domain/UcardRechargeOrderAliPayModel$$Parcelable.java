package com.garlebex.qyuxcard.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.a.a.b;

@SuppressWarnings("ALL")
public class UcardRechargeOrderAliPayModel$$Parcelable extends UcardRechargeOrderAliPayModel implements Parcelable {
    public static final Creator<UcardRechargeOrderAliPayModel$$Parcelable> CREATOR = new Creator<UcardRechargeOrderAliPayModel$$Parcelable>() {

        @Override
        public UcardRechargeOrderAliPayModel$$Parcelable createFromParcel(Parcel in) {
            return new UcardRechargeOrderAliPayModel$$Parcelable(in);
        }

        @Override
        public UcardRechargeOrderAliPayModel$$Parcelable[] newArray(int size) {
            return new UcardRechargeOrderAliPayModel$$Parcelable[size];
        }
    };

    public UcardRechargeOrderAliPayModel$$Parcelable(Parcel parcel) {
        b.b(this, parcel);
    }

    public UcardRechargeOrderAliPayModel$$Parcelable(UcardRechargeOrderAliPayModel model) {
        b.a(model, this);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        b.a(this, parcel);
    }

    public int describeContents() {
        return 0;
    }

}
