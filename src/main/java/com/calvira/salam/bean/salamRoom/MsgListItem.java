/*
 * Pairs a user name with message content, both set by the constructor and replaceable through
 * setters.
 */
package com.calvira.salam.bean.salamRoom;

public class MsgListItem {
    private String usrName;
    /**
     * The upper-case field name differs from the setter's parameter msgContent, so setMsgContent
     * assigns without this.
     */
    private String MsgContent;

    public MsgListItem(String name, String content){
        usrName = name;
        MsgContent = content;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }


    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }
}
