/*
 * Replaces LoginHandler with a Mockito mock to show that its preHandle result, not the LoginCheck
 * annotations, decides whether a controller runs.
 */
package cn.xx996.auth;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.test.web.servlet.MockMvc;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

@SpringBootTest
@AutoConfigureMockMvc
class LoginHandlerTest {
    @Autowired
    private MockMvc mvc;

    @MockBean
    private LoginHandler loginHandler;

    @Test
    void loginHandlerAloneDecides() throws Exception {
        // Returning false stops the chain before OpenController runs, so even the exempted /open
        // yields an empty body.
        when(loginHandler.preHandle(any(), any(), any())).thenReturn(false);
        mvc.perform(get("/open")).andExpect(content().string(""));
        // Returning true lets /plain through with no token, though it carries no exemption.
        when(loginHandler.preHandle(any(), any(), any())).thenReturn(true);
        mvc.perform(get("/plain")).andExpect(content().string("plain"));
    }
}
