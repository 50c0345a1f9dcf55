package com.calvira.salam.socket.message;

import com.calvira.salam.crypto.Md5Signer;
import com.calvira.salam.socket.bean.BaseBeanData;

/**
 * Base for outgoing socket messages. Subclasses supply the message name and the serialized
 * payload.
 */
public abstract class SocketMessage {
    public abstract String getMessageName();
    public abstract String beanToData();

    public BaseBeanData toMessageStr(String new_token){
        BaseBeanData baseBeanData=new BaseBeanData();
        // 设置 time 字段为当前时间戳
        baseBeanData.setTime(String.valueOf(System.currentTimeMillis()));
        // 设置 message_id 字段为消息名
        baseBeanData.setMessage_id(getMessageName());

// 将 bean 转换为字符串并设置为 data 字段
        baseBeanData.setData(beanToData());

// 对 data 字段进行签名并设置为 sign 和 sign1 字段
        String data = baseBeanData.getData();
        // sign is the MD5 of data followed directly by the token. sign1 signs the same token and
        // data. Both use the single string stored from beanToData.
        String combined = data + new_token;
        baseBeanData.setSign(Md5Signer.companion.getInstance().md5(combined));
        baseBeanData.setSign1(Md5Signer.companion.getInstance().sign(new_token, baseBeanData.getData()));
        return baseBeanData;
    }
}
