/*
 * Supplies controllers that cover each mix of class-level and method-level LoginCheck for the
 * tests.
 */
package cn.xx996.auth;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Plays the library's caller in the tests: it scans cn.xx996.auth and holds the controllers.
 */
@SpringBootApplication
public class TestApplication {

    /**
     * Class-level LoginCheck(false) exempts /open; closed() opts back in with its own annotation.
     */
    @RestController
    @LoginCheck(false)
    static class OpenController {
        @GetMapping("/open")
        public String open() {
            return "open";
        }

        @LoginCheck
        @GetMapping("/open/closed")
        public String closed() {
            return "closed";
        }
    }

    /**
     * No class annotation, so /plain needs a login, while open() opts out.
     */
    @RestController
    static class PlainController {
        @GetMapping("/plain")
        public String plain() {
            return "plain";
        }

        @LoginCheck(false)
        @GetMapping("/plain/open")
        public String open() {
            return "open";
        }
    }
}
