package com.calvira.salam.socket.bean.send;

import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.message.SocketMessage;

/**
 * Logs the user in on the socket; answered by LoginRet.
 */
public class LoginBean extends SocketMessage {
    public static String MessageName = "Login";

    /*
     * user_id 服务器端userId
     * token 登陆凭证
     */
    public Integer user_id = 0;
    public String token = "";

    @Override
    public String getMessageName() {
        return MessageName;
    }

    /**
     * The field names become the JSON keys.
     */
    @Override
    public String beanToData() {
        return GsonHolder.factory.create().toJson(this);
    }
}
