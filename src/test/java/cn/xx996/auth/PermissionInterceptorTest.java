/*
 * Drives the real interceptor against TestApplication's controllers through MockMvc. Each login
 * made through subjectUtil in the test thread yields a token value, which the following request
 * sends in Sa-Token's satoken header. The tests check that logins are enforced, that method-level
 * LoginCheck beats class-level, when the TokenTimeout response header appears, that OPTIONS
 * requests pass, and which values SubjectUtil reports after a login.
 */
package cn.xx996.auth;

import cn.dev33.satoken.SaManager;
import cn.dev33.satoken.config.SaTokenConfig;
import cn.dev33.satoken.stp.StpUtil;
import cn.xx996.auth.dto.TokenInfo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.util.NestedServletException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.options;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class PermissionInterceptorTest {
    @Autowired
    private MockMvc mvc;

    @Autowired
    private SubjectUtil subjectUtil;

    @Test
    void protectedHandlerRunsOnlyWithLogin() throws Exception {
        subjectUtil.login(1);
        mvc.perform(get("/plain").header("satoken", subjectUtil.getTokenInfo().getTokenValue()))
                .andExpect(content().string("plain"))
                .andExpect(header().doesNotExist("TokenTimeout"));
        // Without the header, the interceptor's refusal surfaces as an exception wrapped by
        // MockMvc rather than as an error status.
        assertThrows(NestedServletException.class, () -> mvc.perform(get("/plain")));
    }

    @Test
    void methodAnnotationWinsOverClassAnnotation() throws Exception {
        mvc.perform(get("/open")).andExpect(content().string("open"));
        mvc.perform(get("/plain/open")).andExpect(content().string("open"));
        // The class-level false on OpenController is overridden by the method's own LoginCheck, so
        // an anonymous call fails.
        assertThrows(NestedServletException.class, () -> mvc.perform(get("/open/closed")));
    }

    @Test
    void tokenTimeoutHeaderWhenUnder300SecondsLeft() throws Exception {
        // The config object is global Sa-Token state shared by every test, so its timeout is
        // restored in finally.
        SaTokenConfig config = SaManager.getConfig();
        long timeout = config.getTimeout();
        // A token created with 120 seconds to live gets the TokenTimeout header, whereas the
        // default-timeout login in the first test does not.
        config.setTimeout(120);
        try {
            subjectUtil.login(2);
            mvc.perform(get("/plain").header("satoken", subjectUtil.getTokenInfo().getTokenValue()))
                    .andExpect(header().exists("TokenTimeout"));
        } finally {
            config.setTimeout(timeout);
        }
    }

    @Test
    void optionsPassesWithoutLogin() throws Exception {
        // No token is sent, yet the OPTIONS request still gets 200.
        mvc.perform(options("/plain")).andExpect(status().isOk());
    }

    @Test
    void subjectUtilLogsInAndTellsTheLogin() {
        subjectUtil.login(7);
        assertTrue(subjectUtil.isLogin());
        // The id was given as the int 7 but comes back as the string "7".
        assertEquals("7", subjectUtil.getLoginId());
        assertEquals("7", subjectUtil.getLoginIdAsString());
        assertEquals(7, subjectUtil.getLoginIdAsInt());
        assertEquals(7L, subjectUtil.getLoginIdAsLong());

        subjectUtil.login(8, "pc");
        TokenInfo tokenInfo = subjectUtil.getTokenInfo();
        assertEquals("8", StpUtil.getLoginIdByToken(tokenInfo.getTokenValue()));
        assertTrue(tokenInfo.getIsLogin());
        assertEquals("8", tokenInfo.getLoginId());
        assertEquals("pc", tokenInfo.getLoginDevice());
        assertTrue(tokenInfo.getTokenTimeout() > 0);
    }
}
