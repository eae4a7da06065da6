/*
 * Starts the app with the dev profile active and checks that /plain, which has no LoginCheck
 * exemption, answers without any token.
 */
package cn.xx996.auth;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

@SpringBootTest(properties = "spring.profiles.active=dev")
@AutoConfigureMockMvc
class DevProfileTest {
    @Autowired
    private MockMvc mvc;

    @Test
    void devProfileLetsEveryRequestPass() throws Exception {
        // No satoken header is sent; without the dev profile this same request throws, as
        // PermissionInterceptorTest shows.
        mvc.perform(get("/plain")).andExpect(content().string("plain"));
    }
}
