/*
 * Routes a decoded room Message to a RoomMessageListener by its numeric type, calling one or more
 * listener methods for each recognised case and ignoring the rest. Chat content is handled inline,
 * and some of it is rewritten into localised text before the listener sees it. Operation,
 * info-change and turntable payloads go to private helpers that branch on their own codes.
 */
package com.calvira.salam.view.salamRoom.helper;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.Message;
import com.calvira.salam.bean.salamRoom.PkOperationMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomInfoChangeMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomOperationMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomTurntableOperationMessage;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;

import java.math.BigDecimal;
import java.util.List;

public class RoomMessageDispatcher {

    // rounding mode 3 is round-floor
    public static String formatCount(double value) {
        // Values are divided, then truncated to one decimal: 1,234,567 becomes 1.2 in the million
        // form and 1,999 becomes 1.9 in the thousand form. Amounts below 1000 use Double's text,
        // so 999 prints as "999.0".
        if (value >= 1000000) {
            return StringFormatter.formatResourceWithLocale(R.string.mutual_gift_amount_million,
                    new Object[]{BigDecimal.valueOf(value / 1_000_000).setScale(1, 3).doubleValue()});
        } else if (value >= 1000) {
            return StringFormatter.formatResourceWithLocale(R.string.mutual_gift_amount_thousand,
                    new Object[]{BigDecimal.valueOf(value / 1_000).setScale(1, 3).doubleValue()});
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * The checks are independent, so one message can trigger several callbacks. Type 5 with a
     * positive auth_state and positive craps calls both onAuthStateChanged and onCrapsChanged.
     * Seat changes pass only 5 or 10, and background changes pass only non-empty strings.
     */
    private void handleInfoChange(SalamRoomInfoChangeMessage op, RoomMessageListener l) {
        if (op.getType() > 0 && op.getAuth_state() > 0) {
            l.onAuthStateChanged(op.getType(), op.getAuth_state());
        }
        if (op.getType() == 5 && op.getCraps() > 0) {
            l.onCrapsChanged(op.getCraps());
        }
        if (op.getType() == 6 && (op.getSeat_number() == 5 || op.getSeat_number() == 10)) {
            l.onSeatChanged(op.getSeat_number());
        }
        if (op.getType() == 7 && !op.getBackground().isEmpty()) {
            l.onBackgroundChanged(op.getBackground());
        }
    }

    /**
     * Codes 1 to 4 and 110 each map to one callback, and other codes are dropped. Code 1 is also
     * dropped when its target ID is empty.
     */
    private void handleOperation(SalamRoomOperationMessage op, RoomMessageListener l, ChatRoomUser userRef) {
        switch (op.getOperation()) {
            case 1:
                if (!op.getTarget_id().isEmpty()) {
                    l.onUserEntered(op.getTarget_id(), op.getSender_name(), op.getTarget_name());
                }
                return;
            case 2:
                l.onOperationWithUser(op, userRef);
                return;
            case 3:
                l.onUserKicked(op.getTarget_id(), op.getSender_name());
                return;
            case 4:
                l.onOperation(op);
                return;
            case 110:
                l.onRoomReset();
                return;
            default:
                return;
        }
    }

    /**
     * Order matters: a status-1 message with a game ID and a gift goes to onTurntableOperation
     * even if it also has a user. Only otherwise is the user reported. Statuses other than 1, 2
     * and 3 are ignored.
     */
    private void handleTurntableOperation(SalamRoomTurntableOperationMessage op, RoomMessageListener l) {
        if (op.getStatus() == 1 && !op.getGame_id().isEmpty() && op.getGift() != null) {
            l.onTurntableOperation(op);
        } else if (op.getStatus() == 1 && op.getUser() != null) {
            l.onTurntableUser(op.getUser());
        } else if (op.getStatus() == 2) {
            l.onTurntableResult(op.getResult(), op.getMembers(), op.getGift());
        } else if (op.getStatus() == 3) {
            l.onTurntableEnd();
        }
    }

    /**
     * Each recognised type has its own branch that returns, so a message reaches one branch at
     * most. A null payload for that type is skipped silently.
     */
    public void dispatchMessage(Message msg, RoomMessageListener l) {
        if (msg.getType() == 2) {
            if (msg.getMessage_content() != null) {
                SalamRoomMessage detail = msg.getMessage_content();
                // A type 7 gift message is reported here and then stopped by the type check
                // further down, so onMessageUpdated runs for it once; type 8 with a red envelope
                // behaves the same way.
                if (detail.getMessage_type() == 7 && detail.getGift() != null) {
                    l.onGiftResult(detail.getGift());
                    l.onMessageUpdated(detail);
                }
                if (detail.getRedEnvelope() != null && detail.getMessage_type() == 8) {
                    l.onRoomMessage(msg.getMessage_content());
                    l.onMessageUpdated(detail);
                }
                String content;
                // For type 5, a result with a gift outcome uses the win string with the sender,
                // and step 1 uses a fixed string. Other steps keep their text.
                if (detail.getMessage_type() == 5 && detail.getFinger_guessing() != null && detail.getFinger_guessing().getGiftGiveResult() != null) {
                    l.onFingerGuessResult(detail.getFinger_guessing().getGiftGiveResult());
                    content = StringFormatter.formatResourceWithLocale(R.string.rps_win_message, new Object[]{detail.getFinger_guessing().getGiftGiveResult().getSender()});
                    detail.setText(content);
                } else if (detail.getMessage_type() == 5 && detail.getFinger_guessing() != null) {
                    if (detail.getFinger_guessing().getStep() == 1) {
                        content = ResourceCompat.getStringCompat(BaseApplication.getInstance(), R.string.rps_fishing_message);
                        detail.setText(content);
                    } else if (detail.getFinger_guessing().getStep() == 2) {
                        // Takes the text between the first "@" and the last character, so "vs
                        // @Sam!" gives "Sam". With no "@", start is 0 and the text is left
                        // unchanged.
                        int start = detail.getText().indexOf("@") + 1;
                        int end = detail.getText().length() - 1;
                        if (start > 0 && end > 0 && start < end) {
                            content = StringFormatter.formatResourceWithLocale(R.string.rps_fishing_substring_message, new Object[]{detail.getText().substring(start, end)});
                            detail.setText(content);
                        }
                    }
                } else if (detail.getMessage_type() != 2 && detail.getMessage_type() != 1 && detail.getMessage_type() != 3 && detail.getMessage_type() != 6 && detail.getMessage_type() != 4) {
                    return;
                }
                l.onMessageUpdated(detail);
                return;
            }
            if (msg.getMessage_content() != null && msg.getMessage_content().getMessage_type() == 1) {
                l.onMessageUpdated(msg.getMessage_content());
            }
            return;
        }

        if (msg.getType() == 1) {
            if (msg.getOperation_message() != null) {
                SalamRoomOperationMessage op = msg.getOperation_message();
                // The sender ID is copied from the outer message into the operation before
                // dispatch, so listeners can read it from the operation alone.
                op.setSender_id(msg.getSender_id());
                // Listeners get an empty ChatRoomUser rather than null when the message has no
                // content.
                handleOperation(op, l, msg.getMessage_content() == null ? new ChatRoomUser() : msg.getMessage_content().getUser());
            }
            return;
        }
        if (msg.getType() == 3) {
            if (msg.getInfo_change_message() != null) {
                handleInfoChange(msg.getInfo_change_message(), l);
            }
            return;
        }
        if (msg.getType() == 4) {
            if (msg.getSeat_operation() != null) {
                l.onSeatEmojiShown(msg.getSeat_operation().getSeat_position(), msg.getSeat_operation().getEmoji_svga());
            }
            return;
        }
        if (msg.getType() == 5) {
            if (msg.getTurner_operation() != null) {
                handleTurntableOperation(msg.getTurner_operation(), l);
            }
            return;
        }
        if (msg.getType() == 7 && msg.getPk_operation() != null) {
            l.onPkOperation(msg.getPk_operation());
        }
    }

    public interface RoomMessageListener {
        void onAuthStateChanged(int type, int authState);

        void onBackgroundChanged(String s);

        void onCrapsChanged(int craps);

        void onFingerGuessResult(GiftGiveResult g);

        void onGiftResult(GiftGiveResult g);

        void onMessageUpdated(SalamRoomMessage m);

        void onOperation(SalamRoomOperationMessage m);

        void onOperationWithUser(SalamRoomOperationMessage m, ChatRoomUser u);

        void onPkOperation(PkOperationMessage m);

        void onRoomMessage(SalamRoomMessage m);

        void onRoomReset();

        void onSeatChanged(int seatNumber);

        void onSeatEmojiShown(int seatPosition, String emojiSvga);

        void onTurntableEnd();

        void onTurntableOperation(SalamRoomTurntableOperationMessage m);

        void onTurntableResult(List<String> keys, List<ChatRoomUser> users, TurntableGift gift);

        void onTurntableUser(ChatRoomUser u);

        void onUserEntered(String uid, String name, String tid);

        void onUserKicked(String uid, String name);
    }
}
