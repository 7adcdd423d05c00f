/*
 * Checks the user info screen. With a seeded user logged in, the first test waits for the server's
 * data and compares the masked phone, the masked ID number and the gender; the company name comes
 * from a preference saved locally. The second test removes the user's token from the server store,
 * so the screen's request is refused. The app then returns to login, shows the server's message
 * and clears the stored token.
 */
package com.obsalia.handing.activity.usercount;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J8: the user's data from the server, masked; a token the server refuses leads to login (J7). */
public class UserInfoActivityTest extends AppTest {

    @Test
    public void showsTheUsersMaskedData() {
        loggedInAs("13800000001");
        SharedpreferenceUtils.saveStringData(app(), "SP_USER_MERCHANT_NAME", "示例商户");
        UserInfoActivity info = open(UserInfoActivity.class);
        waitFor(() -> "张三".equals(text(info, R.id.user_info_name)));
        assertEquals("1380*****01", text(info, R.id.user_info_phone));
        assertEquals("1101************34", text(info, R.id.user_info_id_num));
        assertEquals("男", text(info, R.id.user_info_gender));
        assertEquals("示例商户", text(info, R.id.user_info_company));
    }

    @Test
    public void aRefusedTokenLeadsToLoginWithTheServersMessage() {
        loggedInAs("13800000001");
        synchronized (server.store) {
            server.store.tokens.remove(pref("USER_TOKEN"));
        }
        UserInfoActivity info = open(UserInfoActivity.class);
        follow(info, LoginActivity.class);
        assertEquals(AppServer.EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("USER_TOKEN"));
    }
}
