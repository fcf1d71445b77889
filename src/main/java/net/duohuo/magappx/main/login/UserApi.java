/*
 * Reports a login whenever the stored user id is above zero.
 */
package net.duohuo.magappx.main.login;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserApi {

    public static boolean checkLogin() {
        return Ioc.get(UserPreference.class).getUserId() > 0;
    }
}
