// Stand-in for ChatKit (com.stfalcon.chatkit), not served by Maven Central: members the app calls only.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Which holder class and layout show each kind of message: text, image, and registered content
 * types (chosen by a ContentChecker). Holders are made by reflection with (View, Object payload).
 * Messages whose author id equals the adapter's sender id are outcoming (negative view types).
 */
public class MessageHolders {
    /**
     * No date-header view type exists here, so rows are only text, image or registered content
     * types; real ChatKit also has a view type for the day headers its adapter inserts.
     */
    static final int VIEW_TYPE_TEXT_MESSAGE = 131;
    static final int VIEW_TYPE_IMAGE_MESSAGE = 132;

    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    private static class HolderConfig {
        final Class<? extends ViewHolder> holder;
        final int layout;
        final Object payload;

        HolderConfig(Class<? extends ViewHolder> holder, int layout, Object payload) {
            this.holder = holder;
            this.layout = layout;
            this.payload = payload;
        }
    }

    private static class ContentTypeConfig {
        final byte type;
        final HolderConfig incoming;
        final HolderConfig outcoming;

        ContentTypeConfig(byte type, HolderConfig incoming, HolderConfig outcoming) {
            this.type = type;
            this.incoming = incoming;
            this.outcoming = outcoming;
        }
    }

    /**
     * Both default layouts are 0, so createHolder builds a bare TextView row; real ChatKit
     * inflates its own incoming text and image layouts by default.
     */
    private HolderConfig incomingTextConfig = new HolderConfig(IncomingTextMessageViewHolder.class, 0, null);
    private HolderConfig incomingImageConfig = new HolderConfig(IncomingImageMessageViewHolder.class, 0, null);
    private final List<ContentTypeConfig> customContentTypes = new ArrayList<>();
    private ContentChecker contentChecker;

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        incomingTextConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        incomingImageConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders registerContentType(byte type, Class<? extends BaseMessageViewHolder> incomingHolder, int incomingLayout,
                                              Class<? extends BaseMessageViewHolder> outcomingHolder, int outcomingLayout,
                                              ContentChecker contentChecker) {
        return registerContentType(type, incomingHolder, null, incomingLayout, outcomingHolder, null, outcomingLayout, contentChecker);
    }

    public MessageHolders registerContentType(byte type, Class<? extends BaseMessageViewHolder> incomingHolder, Object incomingPayload,
                                              int incomingLayout, Class<? extends BaseMessageViewHolder> outcomingHolder,
                                              Object outcomingPayload, int outcomingLayout, ContentChecker contentChecker) {
        if (type == 0) {
            throw new IllegalArgumentException("content type must be greater or less than '0'!");
        }
        customContentTypes.add(new ContentTypeConfig(type, new HolderConfig(incomingHolder, incomingLayout, incomingPayload),
                new HolderConfig(outcomingHolder, outcomingLayout, outcomingPayload)));
        this.contentChecker = contentChecker;
        return this;
    }

    @SuppressWarnings("unchecked")
    int getViewType(IMessage message, String senderId) {
        boolean isOutcoming = message.getUser() != null && message.getUser().getId() != null
                && message.getUser().getId().equals(senderId);
        int viewType;
        Integer custom = null;
        if (message instanceof MessageContentType && contentChecker != null) {
            for (ContentTypeConfig config : customContentTypes) {
                if (contentChecker.hasContentFor(message, config.type)) {
                    custom = (int) config.type;
                    break;
                }
            }
        }
        if (custom != null) {
            viewType = custom;
        } else if (message instanceof MessageContentType.Image && ((MessageContentType.Image) message).getImageUrl() != null) {
            viewType = VIEW_TYPE_IMAGE_MESSAGE;
        } else {
            viewType = VIEW_TYPE_TEXT_MESSAGE;
        }
        return isOutcoming ? -viewType : viewType;
    }

    ViewHolder createHolder(ViewGroup parent, int viewType, ImageLoader imageLoader) {
        int type = Math.abs(viewType);
        HolderConfig config;
        // Outgoing text and image messages (negative view types) also use the incoming configs
        // here, because this stub has no outgoing holders; real ChatKit keeps separate outcoming
        // text and image configs.
        if (type == VIEW_TYPE_IMAGE_MESSAGE) {
            config = incomingImageConfig;
        } else if (type == VIEW_TYPE_TEXT_MESSAGE) {
            config = incomingTextConfig;
        } else {
            config = incomingTextConfig;
            for (ContentTypeConfig c : customContentTypes) {
                if (c.type == type) {
                    config = viewType < 0 ? c.outcoming : c.incoming;
                    break;
                }
            }
        }
        View view = config.layout == 0 ? new TextView(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        ViewHolder holder;
        try {
            Constructor<? extends ViewHolder> ctor;
            try {
                ctor = config.holder.getDeclaredConstructor(View.class, Object.class);
                ctor.setAccessible(true);
                holder = ctor.newInstance(view, config.payload);
            } catch (NoSuchMethodException e) {
                ctor = config.holder.getDeclaredConstructor(View.class);
                ctor.setAccessible(true);
                holder = ctor.newInstance(view);
            }
        } catch (Exception e) {
            throw new UnsupportedOperationException("Somehow we couldn't create the ViewHolder for message: " + config.holder, e);
        }
        if (holder instanceof BaseMessageViewHolder) {
            ((BaseMessageViewHolder) holder).imageLoader = imageLoader;
        }
        return holder;
    }

    static View findByName(View itemView, String name) {
        // Views are found by resource name at run time, and a missing id gives null, so the holder
        // leaves that part unset; real ChatKit holders bind their views by generated R.id.
        int id = itemView.getResources().getIdentifier(name, "id", itemView.getContext().getPackageName());
        return id == 0 ? null : itemView.findViewById(id);
    }

    /** Base of every message row: holds the payload given at registration and the image loader. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }
    }

    /** An incoming row: shows the time (view id messageTime) and the author's avatar (messageUserAvatar). */
    public static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected TextView time;
        protected ImageView userAvatar;

        public BaseIncomingMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseIncomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            time = (TextView) findByName(itemView, "messageTime");
            userAvatar = (ImageView) findByName(itemView, "messageUserAvatar");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (time != null && message.getCreatedAt() != null) {
                time.setText(android.text.format.DateFormat.getTimeFormat(itemView.getContext()).format(message.getCreatedAt()));
            }
            if (userAvatar != null) {
                boolean show = imageLoader != null && message.getUser() != null && message.getUser().getAvatar() != null
                        && !message.getUser().getAvatar().isEmpty();
                userAvatar.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    imageLoader.loadImage(userAvatar, message.getUser().getAvatar(), null);
                }
            }
        }
    }

    /** Incoming text row: the text goes to view id messageText (or the row itself when it is a TextView). */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseIncomingMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;
        protected TextView text;

        public IncomingTextMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            View b = findByName(itemView, "bubble");
            bubble = b instanceof ViewGroup ? (ViewGroup) b : null;
            text = (TextView) findByName(itemView, "messageText");
            if (text == null && itemView instanceof TextView) {
                text = (TextView) itemView;
            }
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (text != null) {
                text.setText(message.getText());
            }
        }
    }

    /** Incoming image row: the image URL is loaded into view id image. */
    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseIncomingMessageViewHolder<MESSAGE> {
        protected ImageView image;

        public IncomingImageMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = (ImageView) findByName(itemView, "image");
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (image != null && imageLoader != null) {
                imageLoader.loadImage(image, message.getImageUrl(), null);
            }
        }
    }
}
