/*
 * Gives the stored order info model Parcelable support. A caller with a plain model wraps it using
 * the copy constructor before sending it. The receiver gets a new instance from CREATOR, and
 * ParcelFields.read fills in its fields.
 */
package com.garlebex.qyuxcard.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class UCcardStoredOrderInfoModel$$Parcelable extends UCcardStoredOrderInfoModel implements Parcelable {
    public static final Creator<UCcardStoredOrderInfoModel$$Parcelable> CREATOR = new Creator<UCcardStoredOrderInfoModel$$Parcelable>() {

        @Override
        public UCcardStoredOrderInfoModel$$Parcelable createFromParcel(Parcel in) {
            return new UCcardStoredOrderInfoModel$$Parcelable(in);
        }

        // The framework calls this when it unparcels an array of these objects; every slot starts
        // out null.
        @Override
        public UCcardStoredOrderInfoModel$$Parcelable[] newArray(int size) {
            return new UCcardStoredOrderInfoModel$$Parcelable[size];
        }
    };

    public UCcardStoredOrderInfoModel$$Parcelable(Parcel parcel) {
        ParcelFields.read(this, parcel);
    }

    public UCcardStoredOrderInfoModel$$Parcelable(UCcardStoredOrderInfoModel model) {
        ParcelFields.copy(model, this);
    }

    /**
     * The flags argument is ignored, so the write-flags values passed in do not change what gets
     * written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelFields.write(this, parcel);
    }

    public int describeContents() {
        return 0;
    }

}
