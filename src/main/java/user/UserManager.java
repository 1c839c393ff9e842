/*
 * Process-wide holder of the current user; getUserInfo returns null until setUserInfo is called,
 * and the value is lost when the process ends.
 */
package user;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

/**
 * Holds the signed-in user. Sign-in, outside this piece, hands the user over through setUserInfo.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private UserInfoBean userInfo;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
