package cn.xx996.auth;

import cn.dev33.satoken.stp.SaTokenInfo;
import cn.dev33.satoken.stp.StpUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * Decides per request whether a login is required: LoginCheck on the method wins, then on the
 * class, otherwise login is required.
 */
public class PermissionInterceptor extends HandlerInterceptorAdapter {
    @Value("${spring.profiles.active}")
    private String env;

    private final String devProfile = "dev";

    @Autowired(required = false)
    private LoginHandler loginHandler;


    /**
     * 在业务处理器处理请求之前被调用
     * 如果方法返回 true，则继续执行后续操作
     * 如果方法返回 false，则之前的拦截器和处理器，将会被执行 afterCompletion() 方法。
     *
     * @param request  the current HTTP request
     * @param response the current HTTP response
     * @param handler  the chosen handler to execute, for type and/or instance evaluation
     */
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Under the profile named exactly "dev", every request passes without any check.
        if (env.equals(devProfile)) {
            return true;
        }
        // CORS preflight requests get 200 and pass before any login check, the custom LoginHandler
        // included.
        if (request.getMethod().equals(RequestMethod.OPTIONS.name())) {
            response.setStatus(HttpStatus.OK.value());
            return true;
        }

        // 自定义登录拦截器流程
        if (loginHandler != null) {
            // The custom handler's result is returned as is, and LoginCheck annotations are not
            // read here.
            return loginHandler.preHandle(request, response, handler);
        }

        if (getLoginCheck(handler)) {
            SaTokenInfo saTokenInfo = StpUtil.getTokenInfo();
            // A missing login stops the request by throwing, so the handler never runs.
            if (!saTokenInfo.isLogin) {
                throw new RuntimeException();
            }
            Long tokenTimeOut = saTokenInfo.getTokenTimeout();

            // Sa-Token gives the remaining time in seconds. With 120 seconds left, the response
            // carries "TokenTimeout: 120" so the client can renew early.
            if (tokenTimeOut < 300) {
                response.setHeader("TokenTimeout", tokenTimeOut.toString());
            }
        }
        return true;
    }

    /**
     * 在业务处理器处理请求执行完成后,生成视图之前执行的动作
     * 可在modelAndView中加入数据，比如当前时间
     *
     * @param request the current HTTP request
     * @param response the current HTTP response
     * @param handler the handler (or {@link HandlerMethod}) that started asynchronous
     * execution, for type and/or instance examination
     * @param modelAndView the {@code ModelAndView} that the handler returned
     * (can also be {@code null})
     */
    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
        super.postHandle(request, response, handler, modelAndView);
    }

    /**
     * Handlers that are not HandlerMethod, such as static resources, and unannotated ones count as
     * requiring login.
     */
    private boolean getLoginCheck(Object handler) throws ClassNotFoundException {
        if (handler instanceof HandlerMethod) {
            LoginCheck loginCheckMethod = ((HandlerMethod) handler).getMethod().getAnnotation(LoginCheck.class);
            if (loginCheckMethod != null) {
                return loginCheckMethod.value();
            }
            LoginCheck loginCheckType = ((HandlerMethod) handler).getBeanType().getAnnotation(LoginCheck.class);
            if (loginCheckType != null) {
                return loginCheckType.value();
            }
        }
        return true;
    }
}
