/*
 * Lets the member card model travel through an Android Parcel, for example inside an Intent or
 * Bundle. The copy constructor, the Parcel constructor and writeToParcel all hand the field work
 * to ParcelFields, so this class only supplies the Parcelable plumbing.
 */
package com.garlebex.qyuxcard.domain;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class MemberUcardModel$$Parcelable extends MemberUcardModel implements Parcelable {
    /**
     * Android finds this public static CREATOR field by name when rebuilding instances, so
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<MemberUcardModel$$Parcelable> CREATOR = new Creator<MemberUcardModel$$Parcelable>() {

        @Override
        public MemberUcardModel$$Parcelable createFromParcel(Parcel in) {
            return new MemberUcardModel$$Parcelable(in);
        }

        @Override
        public MemberUcardModel$$Parcelable[] newArray(int size) {
            return new MemberUcardModel$$Parcelable[size];
        }
    };

    public MemberUcardModel$$Parcelable(Parcel parcel) {
        ParcelFields.read(this, parcel);
    }

    /**
     * Wraps an existing plain model so it can be parceled; the argument is the source and this
     * object is the target of ParcelFields.copy.
     */
    public MemberUcardModel$$Parcelable(MemberUcardModel model) {
        ParcelFields.copy(model, this);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ParcelFields.write(this, parcel);
    }

    public int describeContents() {
        return 0;
    }

}
