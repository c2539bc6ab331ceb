/*
 * Tests of PrivacyManager's consent flags. The updated-protocol agreed flag and the need-update
 * flag are kept per user saved in MMKV, and without a saved user they read false and are not
 * stored. The initial consent is kept under agreementstate in the default MMKV.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;

import cn.oblatec.zhengtongcollege.app.MMKVUtils;
import cn.oblatec.zhengtongcollege.app.PrivacyManager;
import cn.oblatec.zhengtongcollege.mvp.model.entity.User;

public class PrivacyManagerTest extends AppTestBase {
    /**
     * All tests use the key of the user login protocol.
     */
    private static final String KEY = PrivacyManager.ProtocolType.USER_LOGIN_PROTOCOL.getKey();
    private final PrivacyManager privacy = PrivacyManager.getInstance();

    private static void saveUser(int userId) {
        User user = new User();
        user.setUserId(userId);
        MMKVUtils.saveUser(user);
    }

    @Test
    public void withoutSavedUserFlagsReadFalseAndNothingIsWritten() {
        // The flags are set before any user is saved; they still read false after user 1 is saved,
        // which shows nothing was stored.
        privacy.setUpdatedProtocolAgreed(KEY, true);
        privacy.setProtocolNeedUpdate(KEY, true);
        assertFalse(privacy.getUpdatedProtocolAgreed(KEY));
        saveUser(1);
        assertFalse(privacy.getUpdatedProtocolAgreed(KEY));
        assertFalse(privacy.getProtocolNeedUpdate(KEY));
    }

    @Test
    public void flagsArePerUserAndKeptWhenAnotherUserSaves() {
        saveUser(1);
        privacy.setUpdatedProtocolAgreed(KEY, true);
        privacy.setProtocolNeedUpdate(KEY, true);
        // User 2 starts with both flags false, and writing false for user 2 leaves user 1's true
        // values in place.
        saveUser(2);
        assertFalse(privacy.getUpdatedProtocolAgreed(KEY));
        assertFalse(privacy.getProtocolNeedUpdate(KEY));
        privacy.setUpdatedProtocolAgreed(KEY, false);
        privacy.setProtocolNeedUpdate(KEY, false);
        saveUser(1);
        assertTrue(privacy.getUpdatedProtocolAgreed(KEY));
        assertTrue(privacy.getProtocolNeedUpdate(KEY));
    }

    @Test
    public void needUpdateAndAgreedAreKeptApart() {
        saveUser(1);
        // Setting need-update does not set agreed, and clearing need-update does not clear agreed.
        privacy.setProtocolNeedUpdate(KEY, true);
        assertFalse(privacy.getUpdatedProtocolAgreed(KEY));
        privacy.setUpdatedProtocolAgreed(KEY, true);
        privacy.setProtocolNeedUpdate(KEY, false);
        assertTrue(privacy.getUpdatedProtocolAgreed(KEY));
        assertFalse(privacy.getProtocolNeedUpdate(KEY));
    }

    @Test
    public void initialConsentIsReadBackThroughMmkv() {
        assertFalse(privacy.getInitProtocolAgreed());
        privacy.setInitProtocolAgreed(true);
        // true is stored as the string "1"; false removes the key, so decodeString returns null.
        assertEquals("1", MMKV.defaultMMKV().decodeString("agreementstate"));
        assertTrue(privacy.getInitProtocolAgreed());
        privacy.setInitProtocolAgreed(false);
        assertNull(MMKV.defaultMMKV().decodeString("agreementstate"));
        assertFalse(privacy.getInitProtocolAgreed());
    }
}
