/*
 * A dialog popup with two menu entries. Tapping either entry closes the popup and posts a
 * PairFlags event on the default EventBus: the seat-voice entry sets only the first flag and the
 * forbid entry sets only the second. The constructor assigns its own PopupConfig before setupViews
 * runs the base build steps.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.feature.room.event.PairFlags;
import com.calvira.salam.view.common.wedget.dialog2.BasePopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;

import org.greenrobot.eventbus.EventBus;

public class RoomOptionView extends BasePopup {
    public RoomOptionView(Context context) {
        super(context);
        config = new PopupConfig();
        config.dialogMode = true;
        config.dialogStyle = 2131821101;

        setupViews(context);
    }

    /**
     * The four BasePopup build steps run before inflation. The layout is then attached to
     * contentContainer.
     */
    private void setupViews(Context context) {
        updateCancelable();
        createView();
        createAnimations();
        onViewReady();

        View view = LayoutInflater.from(context).inflate(2131493264, contentContainer);
        TextView seatVoiceView = (TextView) view.findViewById(R.id.sound_seat_menu);
        TextView seatForbidView = (TextView) view.findViewById(R.id.sound_forbid_menu);
        // Each entry dismisses the popup first and then posts. Subscribers get (true, false) from
        // the voice entry and (false, true) from the forbid entry, never both true.
        seatVoiceView.setOnClickListener(v -> {
            dismiss();
            EventBus.getDefault().post(new PairFlags(true, false));
        });

        seatForbidView.setOnClickListener(v -> {
            dismiss();
            EventBus.getDefault().post(new PairFlags(false, true));
        });
    }
}
