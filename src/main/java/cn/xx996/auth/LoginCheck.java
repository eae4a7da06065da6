package cn.xx996.auth;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 是否走登录拦截器,
 *
 * @see cn.xx996.auth.PermissionInterceptor
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LoginCheck {
    /**
     * 方法上的注解与类上的注解, 优先取方法上的注解
     * @return 是否走登录拦截器
     */
    boolean value() default true;
}
