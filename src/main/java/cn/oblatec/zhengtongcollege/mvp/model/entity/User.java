/*
 * Holds user fields and writes them into an Android Parcel and back. writeToParcel and the Parcel
 * constructor must handle the seven fields in the same order (userId, userName, password, name,
 * photo, company, department), because a Parcel is read by position. CREATOR is the static entry
 * the platform uses to rebuild instances.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The login request body and the logged-in user. Parcelable because MMKVUtils saves it.
 */
public class User implements Parcelable {

    private int userId;
    private String userName;
    private String password;
    private String name;
    private String photo;
    private String company;
    private String department;

    public User() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A new field must be added at the
     * same position in both methods, or every later field would shift.
     */
    protected User(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        password = in.readString();
        name = in.readString();
        photo = in.readString();
        company = in.readString();
        department = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(userId);
        parcel.writeString(userName);
        parcel.writeString(password);
        parcel.writeString(name);
        parcel.writeString(photo);
        parcel.writeString(company);
        parcel.writeString(department);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up a public static field with exactly this name; newArray supplies typed
     * arrays when lists of users are unparcelled.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * name, photo, company and department have no setters, so they get values only through the
     * Parcel constructor or reflective parsing.
     */
    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCompany() {
        return company;
    }

    public String getDepartment() {
        return department;
    }
}
