/*
 * Demonstrates the library from a client's side: POST /login is exempt from the login check, logs
 * the uid in and returns the new token, which a later GET /me must send to read the same details
 * back.
 */
package cn.xx996.example;

import cn.xx996.auth.LoginCheck;
import cn.xx996.auth.SubjectUtil;
import cn.xx996.auth.dto.TokenInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserController {
    @Autowired
    private SubjectUtil subjectUtil;

    @LoginCheck(false)
    @PostMapping("/login")
    public TokenInfo login(@RequestParam String uid, @RequestParam(required = false) String type) {
        // With no type the one-argument login runs; otherwise type becomes the token's
        // loginDevice.
        if (type == null) {
            subjectUtil.login(uid);
        } else {
            subjectUtil.login(uid, type);
        }
        return subjectUtil.getTokenInfo();
    }

    /**
     * Needs a login, as it carries no LoginCheck.
     */
    @GetMapping("/me")
    public TokenInfo me() {
        return subjectUtil.getTokenInfo();
    }
}
