/*
 * Plugs the permission interceptor into Spring MVC for all request paths, as a container bean so
 * its fields get injected.
 */
package cn.xx996.auth;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class InterceptorConfiguration implements WebMvcConfigurer {

    @Bean
    public HandlerInterceptor getPermissionInterceptor() {
        return new PermissionInterceptor();
    }


    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // In a proxied @Configuration class this call returns the injected bean, not a fresh
        // unwired instance.
        registry.addInterceptor(getPermissionInterceptor());
    }

}
