/*
 * Login-session abstraction: log a user in, read the current login id in several types, and query
 * token state.
 */
package cn.xx996.auth;

import cn.xx996.auth.dto.TokenInfo;

public interface SubjectUtil {

    void login(Object uid);

    void login(Object uid, String type);

    Object getLoginId();

    String getLoginIdAsString();

    int getLoginIdAsInt();

    Long getLoginIdAsLong();

    boolean isLogin();

    TokenInfo getTokenInfo();
}
