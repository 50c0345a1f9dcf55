// Stand-in for ChatKit (com.stfalcon.chatkit), not served by Maven Central: members the app calls only.
package com.stfalcon.chatkit.commons.models;

/** The author of a message. */
public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
