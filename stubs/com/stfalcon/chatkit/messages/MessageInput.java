// Stand-in for ChatKit (com.stfalcon.chatkit), not served by Maven Central: members the app calls only.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A text field with an attachment button and a send button. Send hands the text to the
 * InputListener and clears the field when it returns true; typing is reported to the
 * TypingListener (stop after 1.5 s without input).
 */
public class MessageInput extends LinearLayout implements TextWatcher {
    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    public interface TypingListener {
        void onStartTyping();

        void onStopTyping();
    }

    /**
     * The delay is fixed at 1.5 s here; real ChatKit reads it from a layout attribute.
     */
    private static final int TYPING_DELAY_MS = 1500;

    private final EditText messageInput;
    private final Button messageSendButton;
    private final Button attachmentButton;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;
    private TypingListener typingListener;
    private boolean isTyping;
    private final Runnable typingTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isTyping) {
                isTyping = false;
                if (typingListener != null) {
                    typingListener.onStopTyping();
                }
            }
        }
    };

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The row is built in code from plain Buttons and an EditText, and the layout attributes
        // are ignored; real ChatKit inflates its own layout, styled by those attributes.
        attachmentButton = new Button(context);
        attachmentButton.setText("+");
        attachmentButton.setVisibility(GONE);
        messageInput = new EditText(context);
        messageSendButton = new Button(context);
        messageSendButton.setText("Send");
        messageSendButton.setEnabled(false);
        addView(attachmentButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(messageSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageInput.addTextChangedListener(this);
        messageSendButton.setOnClickListener(v -> {
            if (inputListener != null && inputListener.onSubmit(messageInput.getText())) {
                messageInput.setText("");
            }
            removeCallbacks(typingTimerRunnable);
            post(typingTimerRunnable);
        });
        attachmentButton.setOnClickListener(v -> {
            if (attachmentsListener != null) {
                attachmentsListener.onAddAttachments();
            }
        });
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
        // The attachment button shows only while a listener is set; in real ChatKit, the
        // showAttachmentButton attribute sets its visibility.
        attachmentButton.setVisibility(attachmentsListener == null ? GONE : VISIBLE);
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        messageSendButton.setEnabled(s.length() > 0);
        if (s.length() > 0) {
            if (!isTyping) {
                isTyping = true;
                if (typingListener != null) {
                    typingListener.onStartTyping();
                }
            }
            removeCallbacks(typingTimerRunnable);
            postDelayed(typingTimerRunnable, TYPING_DELAY_MS);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
