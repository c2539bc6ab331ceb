/*
 * Parcelable request body for account cancellation. It holds a single int, which writeToParcel
 * writes and the Parcel constructor reads back.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelAccountRequest implements Parcelable{

    private int userName;

    public CancelAccountRequest() {
    }

    public void setUserName(int userName) {
        this.userName = userName;
    }

    /**
     * Must read fields in the order writeToParcel writes them. With one int the order cannot go
     * wrong, but added fields must keep both sides aligned.
     */
    protected CancelAccountRequest(Parcel in) {
        userName = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(userName);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CancelAccountRequest> CREATOR = new Creator<CancelAccountRequest>() {
        @Override
        public CancelAccountRequest createFromParcel(Parcel in) {
            return new CancelAccountRequest(in);
        }

        @Override
        public CancelAccountRequest[] newArray(int size) {
            return new CancelAccountRequest[size];
        }
    };
}
