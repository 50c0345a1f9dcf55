/*
 * Holds two token strings behind getters only; with no constructor arguments or setters, they stay
 * null unless filled by reflection, such as a JSON library.
 */
package com.calvira.salam.bean.salamRoom;

public class AgoraToken {

    //声网 token
    private String agoratoken;
    //   信令 token
    private String signalingtoken;

    public String getAgoratoken() {
        return agoratoken;
    }

    public String getSignalingtoken() {
        return signalingtoken;
    }
}
