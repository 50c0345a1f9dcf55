/*
 * Fills one incoming chat-room row from a SalamRoomMessage, choosing by message type which parts
 * of a shared layout show: plain text, a finger-guessing card (type 5), a red envelope (types 4
 * and 8), dice faces (type 6) or a gift line (type 7). Click callbacks come from a ClickListeners
 * object passed as the holder payload, and each one is null-checked at click time, so any of them
 * may be left unset. Because rows are recycled, onBind first makes the containers visible again,
 * and each type block then hides or shows its own views. The blocks run in order, and later ones
 * overwrite the text set by earlier ones.
 */
package com.calvira.salam.view.salamRoom.adapter.message;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.stfalcon.chatkit.messages.MessageHolders;

public class ChatRoomCustomIncomingTextMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<SalamRoomMessage> {
    private FrameLayout frameContainer;

    private LinearLayout contentContainer;
    private TextView experienceText;
    private TextView nameText,familyNameText,medalText,fingerGuessingText;
    private LinearLayout redEnvelopeLayout;
    private TextView redEnvelopeTitle;
    private TextView redEnvelopeMoney;
    private ImageView redEnvelopeIcon;
    private LinearLayout bubbleBackground;
    private RelativeLayout fingerGuessingLayout;
    private ImageView giftIcon;
    private ImageView giftNumberIcon;
    /**
     * Holds the optional callbacks the adapter hands in as payload; any field may be null, and the
     * matching tap then does nothing.
     */
    public static class ClickListeners {
        public UserClickListener userClickListener;
        public FamilyNameClickListener familyNameListener;
        public FingerGuessingClickListener fingerGuessingListener;
        public RedLuckyBagClickListener redLuckyBagListener;
    }

    public interface UserClickListener {
        void onUserClick(ChatRoomUser user);
    }

    public interface FamilyNameClickListener {
        void onFamilyNameClick(ChatRoomUser user);
    }

    public interface FingerGuessingClickListener {
        void onFingerGuessingClick(ChatRoomUser user,SalamRoomMessage.FingerGuessing fingerGuessing);
    }

    public interface RedLuckyBagClickListener {
        void onRedLuckyBagClick(RedLuckyBag redLuckyBag);
    }
    /**
     * Looks up every optional view once; a view the layout lacks comes back null, which is why
     * onBind checks most of them before use.
     */
    public ChatRoomCustomIncomingTextMessageViewHolder(View itemView,Object payload) {
        super(itemView,payload);
        frameContainer = itemView.findViewById(R.id.frameContainer);
        contentContainer = itemView.findViewById(R.id.content_container);
        nameText = itemView.findViewById(R.id.name_text);
        experienceText = itemView.findViewById(R.id.experience_text);
        medalText = itemView.findViewById(R.id.medalsText);
        familyNameText = itemView.findViewById(R.id.family_name_text);
        fingerGuessingText = itemView.findViewById(R.id.finger_guessing_text);
        redEnvelopeLayout = itemView.findViewById(R.id.red_envelope_layout);
        redEnvelopeTitle = itemView.findViewById(R.id.red_envelope_title);
        redEnvelopeMoney = itemView.findViewById(R.id.red_envelope_money);
        redEnvelopeIcon = itemView.findViewById(R.id.red_envelope_icon);
        bubbleBackground = itemView.findViewById(R.id.bubble);
        TextView messageText = itemView.findViewById(R.id.message_text);
        fingerGuessingLayout = itemView.findViewById(R.id.finger_guessing_layout);
        giftIcon = itemView.findViewById(R.id.gift_icon);
        giftNumberIcon = itemView.findViewById(R.id.gift_number_icon);
    }

    @Override
    public void onBind(SalamRoomMessage message) {
        super.onBind(message);
        ChatRoomUser user = message.getUser();
        // The payload must be a ClickListeners or null; any other type fails this cast on every
        // bind.
        ClickListeners clickListeners = (ClickListeners) payload;
        userAvatar.setOnClickListener(view -> {
            if (clickListeners != null && clickListeners.userClickListener != null) {
                clickListeners.userClickListener.onUserClick(message.getUser());
            }
        });
        //場内文字消息
        if (contentContainer != null) {
            // Shown again on every bind, because a finger-guessing result shown earlier on this
            // recycled row may have hidden them.
            contentContainer.setVisibility(View.VISIBLE);
        }
        if (frameContainer != null) {
            frameContainer.setVisibility(View.VISIBLE);
        }
        //体验
        if (experienceText != null && user != null) {
            VipUtils.showExperienceLevel(experienceText, "",message.getUser().getExperience());
        }
        //用户名
        if (nameText != null && user != null) {
            nameText.setText(message.getUser().getName());
            nameText.setOnClickListener(view -> {

                if (clickListeners != null && clickListeners.userClickListener != null) {
                    clickListeners.userClickListener.onUserClick(message.getUser());
                }
            });
        }

        // Reset to the standard bubble on each bind so no earlier background stays on a reused
        // row.
        bubbleBackground.setBackgroundResource(R.drawable.bg_room_bubble);
        //家族
        if (user != null && !user.getFamily_name().isEmpty()) {
            familyNameText.setVisibility(View.VISIBLE);
            familyNameText.setText(user.getFamily_name());
            familyNameText.setOnClickListener((v)-> {
                if (clickListeners != null && clickListeners.familyNameListener != null) {
                    clickListeners.familyNameListener.onFamilyNameClick(user);
                }
            });
        }else{
            familyNameText.setVisibility(View.GONE);
        }
        //勋章
        if (medalText != null && user != null) {
            VipUtils.showMedals(medalText,user.getMedalsSize(7));
        }
        //猜拳
        if (fingerGuessingLayout!= null ) {
            if (message.getMessage_type() == 5 && message.getFinger_guessing() != null) {
                fingerGuessingLayout.setVisibility(View.VISIBLE);
                SalamRoomMessage.FingerGuessing fingerGuessing = message.getFinger_guessing();
                // Step 1 with no result is an open challenge: the tap button shows and the message
                // text is displayed. Any other step, or a present result, shows the outcome
                // instead.
                if(fingerGuessing.getStep() == 1 && fingerGuessing.getResult() == null){
                    fingerGuessingText.setVisibility(View.VISIBLE);
                    fingerGuessingText.setOnClickListener((v)-> {
                        if (clickListeners != null && clickListeners.fingerGuessingListener != null) {
                            clickListeners.fingerGuessingListener.onFingerGuessingClick(message.getUser(),message.getFinger_guessing());
                        }
                    });
                    // mutate() gives this view its own copy of the gradient, so recoloring it to
                    // the sender's VIP colors does not change other views drawn from the same
                    // resource.
                    GradientDrawable drawable = (GradientDrawable) fingerGuessingText.getBackground().mutate();
                    drawable.setColors(VipUtils.getVipColors(user.getVip(),user.getVip_time()));
                    fingerGuessingText.setBackground(drawable);
                    text.setText(message.getText().trim());
                }else{
                    // The result view hides both containers and leaves only the text, which
                    // showFingerGuessingResult fills from the result.
                    if (contentContainer != null) {
                        contentContainer.setVisibility(View.GONE);
                    }
                    if (frameContainer != null) {
                        frameContainer.setVisibility(View.GONE);
                    }
                    fingerGuessingText.setVisibility(View.GONE);
                    SpanUtils.showFingerGuessingResult(BaseApplication.getInstance(),text,fingerGuessing.getResult());
                }
                imageLoader.loadImage(giftIcon,fingerGuessing.getGift_thumb(),null);
                // Maps the stake to a badge: 10, 30 and 50 each get their own image, and any other
                // value, for example 20, gets the default image.
                switch (fingerGuessing.getGift_number()){
                    case 10:
                        giftNumberIcon.setImageResource(R.drawable.finger_guessing_one);break;
                    case 30:
                        giftNumberIcon.setImageResource(R.drawable.finger_guessing_three);break;
                    case 50:
                        giftNumberIcon.setImageResource(R.drawable.finger_guessing_five);break;
                    default:
                        giftNumberIcon.setImageResource(R.drawable.finger_guessing_ten);break;
                }
            }else{
                fingerGuessingLayout.setVisibility(View.GONE);
                // Messages other than type 5 show their trimmed text here; the dice and gift
                // blocks below may replace it.
                text.setText(message.getText().trim());
            }
        }


        //红包
        if (redEnvelopeLayout != null) {
            // Type 4 is an envelope the viewer can open and type 8 shows an amount; both hide the
            // message text and need envelope data. Otherwise the text is shown and the envelope is
            // hidden.
            if ((message.getMessage_type() == 4 || message.getMessage_type() == 8) && message.getRedEnvelope() != null) {
                text.setVisibility(View.GONE);
                redEnvelopeLayout.setVisibility(View.VISIBLE);
                RedLuckyBag redEnvelope = message.getRedEnvelope();

                if (message.getMessage_type() == 4) {
                    redEnvelopeTitle.setText(redEnvelope.isSuper() ? BaseApplication.getInstance().getString(R.string.ti_receive_super_red_envelopes) : BaseApplication.getInstance().getString(R.string.ti_receive_red_envelopes));
                    redEnvelopeIcon.setVisibility(View.VISIBLE);
                    redEnvelopeMoney.setVisibility(View.GONE);
                    redEnvelopeLayout.setOnClickListener(view -> {
                        if (clickListeners != null && clickListeners.redLuckyBagListener != null) {
                            clickListeners.redLuckyBagListener.onRedLuckyBagClick(message.getRedEnvelope());
                        }
                    });
                } else {
                    // The listener is cleared because this row may earlier have shown a type 4
                    // envelope whose tap handler would otherwise remain.
                    redEnvelopeLayout.setOnClickListener(null);
                    redEnvelopeIcon.setVisibility(View.GONE);
                    redEnvelopeMoney.setVisibility(View.VISIBLE);
                    redEnvelopeTitle.setText(redEnvelope.isSuper() ? BaseApplication.getInstance().getString(R.string.ti_super_red_envelopes) : BaseApplication.getInstance().getString(R.string.ti_red_envelopes));
                    // Concatenating with an empty string turns the amount into text before it is
                    // set.
                    redEnvelopeMoney.setText(redEnvelope.getHave_money() + "");
                }
            } else {
                // Restores the text that an earlier envelope on this recycled row hid.
                text.setVisibility(View.VISIBLE);
                redEnvelopeLayout.setVisibility(View.GONE);
            }
        }

        //骰子
        if(message.getMessage_type() == 6 && message.getDice() != null) {
            // The dice label is drawn only when the point list exists; otherwise the text from
            // earlier blocks stays.
            String string = UserUtils.getStringById(R.string.ti_dice);
            if(message.getDice().getPoints_list() != null)
                SpanUtils.showGiftIcons(text,string,message.getDice().getPointDrawables());
        }

        //礼物
        if(message.getMessage_type() == 7 && message.getGift() != null) {
            GiftGiveResult giftGiveResult = message.getGift();
            // The trailing g is a one-character slot. For a string of length 12, the range 11 to
            // 12 covers only that g, which buildRemoteImageText pairs with the gift image URL.
            String string = UserUtils.getStringById(R.string.ti_to) + " " + giftGiveResult.getAccepter()+" g";
            SpannableStringBuilder builder = SpanUtils.buildRemoteImageText(text,string,giftGiveResult.getGift_url(),string.length()-1,string.length());
            // The gift count span is appended after the image slot, so it shows at the end of the
            // line.
            builder.append(SpanUtils.createGiftNumberSpan(giftGiveResult.getGift_number()));
            text.setText(builder);
        }

        // A tap anywhere on the text opens the sender, replacing any handler an earlier bind set
        // on this view.
        text.setOnClickListener(view -> {
            if (clickListeners != null && clickListeners.userClickListener != null) {
                clickListeners.userClickListener.onUserClick(message.getUser());
            }
        });
        // Set on every bind so each row uses the same size whatever its type.
        text.setTextSize(15);
    }


}
