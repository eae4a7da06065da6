/*
 * Implements the session abstraction by forwarding each call straight to Sa-Token's static
 * StpUtil, so login state lives in Sa-Token's own context and this stateless component can be
 * shared.
 */
package cn.xx996.auth;

import cn.dev33.satoken.stp.SaTokenInfo;
import cn.dev33.satoken.stp.StpUtil;
import cn.xx996.auth.dto.TokenInfo;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class SubjectUtilSaToken implements SubjectUtil {
    @Override
    public void login(Object uid) {
        StpUtil.login(uid);
    }

    @Override
    public void login(Object uid, String type) {
        StpUtil.login(uid, type);
    }

    @Override
    public Object getLoginId() {
        return StpUtil.getLoginId();
    }

    @Override
    public String getLoginIdAsString() {
        return StpUtil.getLoginIdAsString();
    }

    @Override
    public int getLoginIdAsInt() {
        return StpUtil.getLoginIdAsInt();
    }

    @Override
    public Long getLoginIdAsLong() {
        return StpUtil.getLoginIdAsLong();
    }

    @Override
    public boolean isLogin() {
        return StpUtil.isLogin();
    }

    @Override
    public TokenInfo getTokenInfo() {
        // Copies same-named, type-compatible properties from Sa-Token's token info into the
        // project's own TokenInfo, so callers never see the library type; properties TokenInfo
        // lacks are dropped.
        SaTokenInfo saTokenInfo = StpUtil.getTokenInfo();
        TokenInfo tokenInfo = new TokenInfo();
        BeanUtils.copyProperties(saTokenInfo, tokenInfo);
        return tokenInfo;
    }
}
