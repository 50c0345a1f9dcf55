/*
 * Represents one chat-room message for the ChatKit list. The IMessage and image content-type
 * methods supply id, text, time, user and image URL. message_type is a byte code alongside
 * optional payload objects: red packet, dice, turntable, finger guessing, PK broadcast, gift, gift
 * broadcast, backpack, activity and red envelope. Payloads start null and are filled through
 * setters after one of the two constructors runs. The nested Image, RedPacket, Turntable, Dice and
 * FingerGuessing classes define payloads here, and Dice maps point values to icon drawables.
 */
package com.calvira.salam.bean.salamRoom;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.feature.room.resource.IconIds;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SalamRoomMessage implements IMessage, MessageContentType.Image, MessageContentType, Serializable {
    /**
     * Starts as ""; only the String-id constructor sets it, so every message built with the type
     * constructor reports the empty id.
     */
    private String id = "";
    /**
     * Set by the first constructor or setMessage_type; the String-id constructor leaves it at 0.
     */
    private byte message_type;
    private ChatRoomUser chatRoomUser;
    private Image image;
    private RedPacket red_packet;
    private String text = "";
    private Dice dice;
    private Turntable turntable;
    private FingerGuessing finger_guessing;
    private BroadcastBean pkMessage;
    private GiftGiveResult gift;
    private GiftBroadcastMessage giftBroadcastMessage;
    private BackPacket backPacket;
    private ActivityBean activityDetail;
    private RedLuckyBag redEnvelope;

    /**
     * Taken from the clock when the object is built, not when the message was sent, and no method
     * here changes it.
     */
    private long createdAt = new Date().getTime();


    public byte getMessage_type() {
        return message_type;
    }

    public String getChatRoomUserId() {
        return chatRoomUser == null ? "" : chatRoomUser.getId();
    }

    /**
     * Empty when no gift is attached; otherwise the gift's effect URL with surrounding whitespace
     * removed.
     */
    public String getBigEffectUrl() {
        return gift == null ? "" : gift.getEffect_url().trim();
    }

    /**
     * Transient, so Java serialization skips it and a deserialized copy reads 0.
     */
    private transient byte system_message_type;

    /**
     * Used when the type is known up front; a null text passed here is later reported as "" by
     * getText.
     */
    public SalamRoomMessage(byte message_type, ChatRoomUser chatRoomUser, String text) {
        this.message_type = message_type;

        this.text = text;
        this.chatRoomUser = chatRoomUser;
    }

    /**
     * Keeps the given id but leaves message_type at 0 until setMessage_type is called.
     */
    public SalamRoomMessage(String id, ChatRoomUser chatRoomUser, String text) {
        this.id = id;
        this.text = text;
        this.chatRoomUser = chatRoomUser;
    }

    public void setMessage_type(byte message_type) {
        this.message_type = message_type;
    }

    public void setFinger_guessing(FingerGuessing finger_guessing) {
        this.finger_guessing = finger_guessing;
    }

    public void setDice(Dice dice) {
        this.dice = dice;
    }

    public void setTurntable(Turntable turntable) {
        this.turntable = turntable;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Dice getDice() {
        return dice;
    }

    public Turntable getTurntable() {
        return turntable;
    }

    public RedPacket getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(RedPacket red_packet) {
        this.red_packet = red_packet;
    }

    public GiftGiveResult getGift() {
        return gift;
    }

    public BroadcastBean getPkMessage() {
        return pkMessage;
    }

    public void setPkMessage(BroadcastBean pkMessage) {
        this.pkMessage = pkMessage;
    }

    @Override
    public String getId() {
        return id;
    }

    public FingerGuessing getFinger_guessing() {
        return finger_guessing;
    }

    /**
     * Builds a new Date from the stored milliseconds on each call, so a caller changing the
     * returned Date does not alter the message.
     */
    @Override
    public Date getCreatedAt() {

        return new Date(createdAt);
    }

    /**
     * Reads the nested Image's private url directly, which Java allows from the enclosing class;
     * returns null when no image is set.
     */
    @Override
    public String getImageUrl() {

        return image == null ? null : image.url;
    }

    /**
     * With no user, a fresh empty ChatRoomUser is returned on each call. Edits to it are not kept,
     * and two calls give different objects.
     */
    @Override
    public ChatRoomUser getUser() {
        return chatRoomUser == null ? new ChatRoomUser() : chatRoomUser;
    }

    /**
     * Always returns the constant "Sent"; no field backs it.
     */
    public String getStatus() {
        return "Sent";
    }

    public void setChatRoomUser(ChatRoomUser chatRoomUser) {
        this.chatRoomUser = chatRoomUser;
    }

    public void setSystem_message_type(byte system_message_type) {
        this.system_message_type = system_message_type;
    }

    public byte getSystem_message_type() {
        return system_message_type;
    }

    public void setGift(GiftGiveResult gift) {
        this.gift = gift;
    }

    public BackPacket getBackPacket() {
        return backPacket;
    }

    public GiftBroadcastMessage getGiftBroadcastMessage() {
        return giftBroadcastMessage;
    }

    public void setGiftBroadcastMessage(GiftBroadcastMessage giftBroadcastMessage) {
        this.giftBroadcastMessage = giftBroadcastMessage;
    }

    public void setBackPacket(BackPacket backPacket) {
        this.backPacket = backPacket;
    }


    public ActivityBean getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(ActivityBean activityDetail) {
        this.activityDetail = activityDetail;
    }


    /**
     * Turns a null text, for example from setText(null), into "".
     */
    @Override
    public String getText() {
        return text == null ? "" : text;
    }

    public RedLuckyBag getRedEnvelope() {
        return redEnvelope;
    }

    /**
     * Stores only the url, which has no getter of its own; getImageUrl exposes it.
     */
    public static class Image {
        private String url;

        public Image(String url) {
            this.url = url;
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setRedEnvelope(RedLuckyBag redEnvelope) {
        this.redEnvelope = redEnvelope;
    }

    /**
     * Payload with an id, text content and a can_receive flag. The field defaults give "" and 1,
     * but the only constructor overwrites all three.
     */
    public static class RedPacket {
        private String id = "";
        private String content = "";
        /**
         * Package-private, so classes in this package can read or set it without the accessors.
         */
        int can_receive = 1;

        public int getCan_receive() {
            return can_receive;
        }

        public RedPacket(String id, String content, int can_receive) {
            this.id = id;
            this.content = content;
            this.can_receive = can_receive;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public void setCan_receive(int can_receive) {
            this.can_receive = can_receive;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Payload of a member count and a TurntableGift; both are set only through setters.
     */
    public static class Turntable {

        private int memberNum;
        private TurntableGift turntableGift;

        public int getMemberNum() {
            return memberNum;
        }

        public TurntableGift getTurntableGift() {
            return turntableGift;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public void setTurntableGift(TurntableGift turntableGift) {
            this.turntableGift = turntableGift;
        }
    }

    /**
     * Holds either one points value or a list of points, depending on which constructor ran; the
     * other stays at its default of 0 or null.
     */
    public static class Dice {

        /**
         * Clamps to 0..9: 12 gives 9, -3 gives 0 and 5 gives 5. After the list constructor, points
         * is 0 and this returns 0.
         */
        public int getPoints() {
            return points > 9 ? 9 : points < 0 ? 0 : points;
        }

        /**
         * Indexes IconIds.iconIds by the clamped value, so that array needs at least 10 entries
         * for every result of getPoints to be a valid index.
         */
        public int getPointsDrawable() {
            return IconIds.iconIds[getPoints()];
        }

        public List<Integer> getPoints_list() {
            return points_list;
        }

        private int points;
        private List<Integer> points_list;

        public Dice(int points) {
            this.points = points;
        }

        public Dice(List<Integer> points_list) {
            this.points_list = points_list;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        /**
         * Returns one drawable id per list entry, in list order; for example [3, 11] maps to
         * iconIds[3] and iconIds[9]. With no list, as after Dice(int), it returns an empty array.
         */
        public int[] getPointDrawables() {
            if (points_list != null) {
                int[] ids = new int[points_list.size()];
                for (int i = 0; i < points_list.size(); i++) {
                    // clamp each point to the 0..9 drawable range
                    int pos = points_list.get(i) > 9 ? 9 : points_list.get(i) < 0 ? 0 : points_list.get(i);
                    ids[i] = IconIds.iconIds[pos];
                }
                return ids;
            }
            return new int[0];

        }
    }


    /**
     * Payload for one finger-guessing step. Result and GiftGiveResult are not set by the
     * constructor and stay null until their setters run.
     */
    public static class FingerGuessing {

        private String big_effect;
        private int gift_number;
        /**
         * Stored as gift_url but read and written through getGift_thumb and setGift_thumb.
         */
        private String gift_url;
        private String id;
        private String money;
        private int step;
        private Result result;
        private GiftGiveResult giftGiveResult;


        /**
         *
         * @param step 步骤
         * @param id 游戏id
         * @param gift_number 礼物数量
         * @param gift_url 礼物图片
         * @param big_effect 礼物大特效
         * @param money 花费
         */
        public FingerGuessing(int step, String id, int gift_number, String gift_url, String big_effect, String money) {
            this.step = step;
            this.id = id;
            this.gift_number = gift_number;
            this.gift_url = gift_url;
            this.big_effect  = big_effect;
            this.money = money;
        }


        public String getBig_effect() {
            return big_effect;
        }

        public GiftGiveResult getGiftGiveResult() {
            return giftGiveResult;
        }

        public int getGift_number() {
            return gift_number;
        }

        public String getGift_thumb() {
            return gift_url;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public Result getResult() {
            return result;
        }

        public int getStep() {
            return step;
        }

        public void setBig_effect(String big_effect) {
            this.big_effect = big_effect;
        }

        public void setGiftGiveResult(GiftGiveResult giftGiveResult) {
            this.giftGiveResult = giftGiveResult;
        }

        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        public void setGift_thumb(String gift_thumb) {
            this.gift_url = gift_thumb;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public void setStep(int step) {
            this.step = step;
        }

        /**
         * Holds winner and loser ids, names and tips plus effect and gift URLs, all plain strings
         * filled only by setters.
         */
        public static class Result {

            private String effect_url;
            private String gift_url;
            private String loser;
            private String loser_name;
            private String loser_tip;
            private String winner;
            private String winner_name;
            private String winner_tip;

            public String getEffect_url() {
                return effect_url;
            }

            public String getGift_url() {
                return gift_url;
            }

            public String getLoser() {
                return loser;
            }

            public String getLoser_name() {
                return loser_name;
            }

            public String getLoser_tip() {
                return loser_tip;
            }

            public String getWinner() {
                return winner;
            }

            public String getWinner_name() {
                return winner_name;
            }

            public String getWinner_tip() {
                return winner_tip;
            }

            public void setEffect_url(String effect_url) {
                this.effect_url = effect_url;
            }

            public void setGift_url(String gift_url) {
                this.gift_url = gift_url;
            }

            public void setLoser(String loser) {
                this.loser = loser;
            }

            public void setLoser_name(String loser_name) {
                this.loser_name = loser_name;
            }

            public void setLoser_tip(String loser_tip) {
                this.loser_tip = loser_tip;
            }

            public void setWinner(String winner) {
                this.winner = winner;
            }

            public void setWinner_name(String winner_name) {
                this.winner_name = winner_name;
            }

            public void setWinner_tip(String winner_tip) {
                this.winner_tip = winner_tip;
            }
        }
    }
}
