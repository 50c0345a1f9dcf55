// Stand-in for ChatKit (com.stfalcon.chatkit), not served by Maven Central: members the app calls only.
package com.stfalcon.chatkit.commons.models;

/** Marks a message whose content is shown by a registered content-type holder. */
public interface MessageContentType extends IMessage {
    /** A message that shows an image (when getImageUrl() is not null). */
    interface Image extends IMessage {
        String getImageUrl();
    }
}
