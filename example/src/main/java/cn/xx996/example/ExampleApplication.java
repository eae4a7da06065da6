package cn.xx996.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The library's caller: scanning cn.xx996 picks up InterceptorConfiguration and SubjectUtilSaToken.
 */
@SpringBootApplication(scanBasePackages = "cn.xx996")
public class ExampleApplication {
    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
