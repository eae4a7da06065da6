/*
 * When a bean of this type exists, the permission interceptor returns its result instead of
 * checking tokens.
 */
package cn.xx996.auth;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 登录处理接口
 */
public interface LoginHandler {
    boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler);
}
