/*
 * Helpers for server replies and login data: isSuccess reads a JSON reply's code, and getUserInfo
 * turns a social-login result map into a ReqLoginBean.
 */
package com.galrera.framework.bean;

import com.google.gson.Gson;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.util.EmptyUtils;

import java.util.Map;

public class ResponseBaseUtils {

    /**
     * True only when the text is non-empty, parses as RespCommon and its code is exactly the
     * string "0"; empty text, a null bean, any other code or a parse exception all give false.
     */
    public static boolean isSuccess(String response) {
        try {
            if (!EmptyUtils.isEmpty(response)) {
                Gson gson = new Gson();
                RespCommon bean = gson.fromJson(response, RespCommon.class);
                if (bean != null && "0".equals(bean.getCode())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static ReqLoginBean getUserInfo(Map<String, String> map,String accountType,
                                           String appId) {
        ReqLoginBean bean = new ReqLoginBean();
        String uid = map.get("uid");
        String gender = map.get("gender");  // 性别
        String iconurl = map.get("iconurl");  // 头像地址
        String name = map.get("screen_name");  // 用户昵称

        bean.setAccountType(accountType);
        bean.setAvatar(iconurl);
        bean.setLoginAccount(uid);
        bean.setNickName(name);
        bean.setAppId(appId);

        // Gender text becomes a sex code: 男 gives "0", 女 gives "1", and anything else, including a
        // missing key, gives "2".
        if ("男".equals(gender)) {
            bean.setSex("0");
        } else if ("女".equals(gender)){
            bean.setSex("1");
        } else {
            bean.setSex("2");
        }
        return bean;
    }
}
