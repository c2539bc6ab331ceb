/*
 * Tracks privacy and user-protocol consent in the default MMKV store through a lazily created
 * singleton. Two flags are global: whether the first-run protocol was shown, and whether it was
 * agreed, the latter kept as the privacy string in BaseMMKVUtils. Flags for agreement and for
 * needing an update are stored per protocol and per user as Gson JSON. These depend on MMKVUtils
 * holding a User: with none, the getters return false and the setters do nothing.
 */
package cn.oblatec.zhengtongcollege.app;

import android.text.TextUtils;
import android.util.Log;

import cn.oblatec.zhengtongcollege.mvp.model.entity.User;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class PrivacyManager {
    private static final String KEY_PROTOCOL_AGREED = "KEY_PROTOCOL_AGREED";
    private static final String KEY_PROTOCOL_NEED_UPDATE = "KEY_PROTOCOL_NEED_UPDATE";
    private static final String KEY_INIT_PROTOCOL_SHOWED = "KEY_INIT_PROTOCOL_SHOWED";
    private static final String TAG = "PrivacyManager";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile PrivacyManager INSTANCE;
    /**
     * Shared by all four per-user methods to parse and write the nested map JSON.
     */
    static Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

    public static PrivacyManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PrivacyManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrivacyManager();
                }
            }
        }
        return INSTANCE;
    }

    private PrivacyManager() {
    }

    public boolean getInitProtocolShowed() {
        return MMKV.defaultMMKV().decodeBool(KEY_INIT_PROTOCOL_SHOWED, false);
    }

    public void setInitProtocolShowed(boolean showed) {
        MMKV.defaultMMKV().encode(KEY_INIT_PROTOCOL_SHOWED, showed);
    }

    public boolean getInitProtocolAgreed() {
        // Agreement means any non-empty privacy string is present, whatever its value.
        return !TextUtils.isEmpty(BaseMMKVUtils.getPrivacy());
    }

    public void setInitProtocolAgreed(boolean agreed) {
        // Passing false stores null, which getInitProtocolAgreed then reads as not agreed.
        BaseMMKVUtils.setPrivacy(agreed ? "1" : null);
    }

    public boolean getUpdatedProtocolAgreed(String protocolKey) {
        User userModel = MMKVUtils.getUser();
        if (userModel == null)
            return false;

        String userId = String.valueOf(userModel.getUserId());
        // The storage key is the prefix joined to protocolKey, and the JSON inside nests under
        // protocolKey again, then under the user id. Example: protocol key userLoginPrivacy and
        // user 42 give the storage key KEY_PROTOCOL_AGREEDuserLoginPrivacy holding
        // {"userLoginPrivacy":{"42":true}}.
        String jsonResult = MMKV.defaultMMKV().decodeString(KEY_PROTOCOL_AGREED + protocolKey, "");
        Type type = new TypeToken<Map<String, Map<String, Boolean>>>() {
        }.getType();
        // With nothing stored, the default empty string parses to null, which the check below
        // turns into false.
        Map<String, Map<String, Boolean>> map = gson.fromJson(jsonResult, type);

        Timber.tag(TAG).d("getUpdatedProtocolAgreed: map: %s", map);
        if (map == null)
            return false;

        Map<String, Boolean> internal = map.get(protocolKey);
        Timber.tag(TAG).d("getUpdatedProtocolAgreed: internal: %s", internal);
        if (internal == null)
            return false;

        // A missing or false entry for this user yields false, and Boolean.TRUE.equals avoids
        // unboxing a null.
        return Boolean.TRUE.equals(internal.get(userId));
    }

    public void setUpdatedProtocolAgreed(String protocolKey, boolean agreed) {
        User userModel = MMKVUtils.getUser();
        if (userModel == null)
            return;

        String userId = String.valueOf(userModel.getUserId());
        // The stored map is read first, so the flags of other users under this key are kept.
        Map<String, Map<String, Boolean>> map = gson.fromJson(MMKV.defaultMMKV().decodeString(KEY_PROTOCOL_AGREED + protocolKey, ""),
                new TypeToken<Map<String, Map<String, Boolean>>>() {
                }.getType());
        if (map == null)
            map = new HashMap<>();
        Map<String, Boolean> internal = map.get(protocolKey);
        if (internal == null)
            internal = new HashMap<>();
        internal.put(userId, agreed);
        map.put(protocolKey, internal);

        // The whole map is written back under the same storage key, so a later
        // getUpdatedProtocolAgreed with this protocolKey finds the new flag.
        String jsonResult = gson.toJson(map);
        Timber.tag(TAG).d("setUpdatedProtocolAgreed: %s", jsonResult);
        MMKV.defaultMMKV().encode(KEY_PROTOCOL_AGREED + protocolKey, jsonResult);
    }

    public boolean getProtocolNeedUpdate(String protocolKey) {
        User userModel = MMKVUtils.getUser();
        if (userModel == null)
            return false;

        String userId = String.valueOf(userModel.getUserId());
        // Uses the same layout as the agreement flags but under the KEY_PROTOCOL_NEED_UPDATE
        // prefix. Unlike those methods, it logs through android.util.Log rather than Timber.
        String jsonResult = MMKV.defaultMMKV().decodeString(KEY_PROTOCOL_NEED_UPDATE + protocolKey, "");
        Type type = new TypeToken<Map<String, Map<String, Boolean>>>() {
        }.getType();
        Map<String, Map<String, Boolean>> map = gson.fromJson(jsonResult, type);

        Log.d(TAG, "getProtocolNeedUpdate: map: " + map);
        if (map == null)
            return false;

        Map<String, Boolean> internal = map.get(protocolKey);
        Log.d(TAG, "getProtocolNeedUpdate: internal: " + internal);
        if (internal == null)
            return false;

        return Boolean.TRUE.equals(internal.get(userId));
    }

    public void setProtocolNeedUpdate(String protocolKey, boolean needUpdate) {
        User userModel = MMKVUtils.getUser();
        if (userModel == null)
            return;

        String userId = String.valueOf(userModel.getUserId());
        Map<String, Map<String, Boolean>> map = gson.fromJson(MMKV.defaultMMKV().decodeString(KEY_PROTOCOL_NEED_UPDATE + protocolKey, ""),
                new TypeToken<Map<String, Map<String, Boolean>>>() {
                }.getType());
        if (map == null)
            map = new HashMap<>();
        Map<String, Boolean> internal = map.get(protocolKey);
        if (internal == null)
            internal = new HashMap<>();
        // Follows setUpdatedProtocolAgreed step for step: read the map, create any missing level,
        // set this user's flag, then write the whole map back.
        internal.put(userId, needUpdate);
        map.put(protocolKey, internal);

        String jsonResult = gson.toJson(map);
        Log.d(TAG, "setProtocolNeedUpdate: " + jsonResult);
        MMKV.defaultMMKV().encode(KEY_PROTOCOL_NEED_UPDATE + protocolKey, jsonResult);
    }

    /**
     * Each constant pairs a Chinese description with a short key string, and both are exposed
     * through getters.
     */
    public enum ProtocolType {
        USER_LOGIN_PROTOCOL("用户登录-用户协议", "userLoginProtocol"),
        USER_LOGIN_PRIVACY("用户登录-隐私政策", "userLoginPrivacy");

        private String desc;
        private String key;

        ProtocolType(String desc, String key) {
            this.desc = desc;
            this.key = key;
        }

        public String getDesc() {
            return desc;
        }

        public String getKey() {
            return key;
        }

    }
}
