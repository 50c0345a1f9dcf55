/*
 * Builds and shows the app's modal dialogs for text input, tips, confirmation, single-button
 * prompts and ban-type selection. Each method inflates a layout and places it in a
 * CommonDialogBuilder, DialogConfirmNormal or ChatRoomTipsDialog. The user's choice comes back
 * through InputCallback or ResultCallback. Several overloads fill in a default title, button label
 * or cancel flag and then delegate. Handlers set with setConfirmButtonKeepOpen call dismiss
 * themselves, and only after the input is valid, so a blank entry or missing selection leaves the
 * dialog on screen.
 */
package com.calvira.salam.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.BannedType;
import com.calvira.salam.common.widget.CommonDialogBuilder;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.adapter.BannedTypeSelectAdapter;
import com.calvira.salam.view.salamRoom.view.ChatRoomTipsDialog;

import com.calvira.salam.common.utils.ToastUtils;

public class DialogUtils {

    /**
     * Receives the text a dialog produced: typed input, a trimmed note, or whatever
     * ChatRoomTipsDialog passes on.
     */
    public interface InputCallback {
        void onInput(String input);
    }

    /**
     * Same input dialog with an empty title.
     */
    public static void showInputDialog(Context context, InputCallback callback) {
        showInputDialog(context, "", callback);
    }

    /**
     * As showInputDialog(context, callback), under the given title.
     */
    public static void showInputDialog(Context context, String title, InputCallback callback) {
        CommonDialogBuilder.Builder builder = new CommonDialogBuilder.Builder(context);
        builder.setTitle(title);
        View view = View.inflate(context, R.layout.dialog_input_layout, null);
        builder.setContentView(view);
        AppCompatEditText editText = view.findViewById(R.id.et_dialog);
        // Input is trimmed first, so "  " counts as empty, shows the please-input toast and
        // returns without calling back. callback is invoked without a null check here, so it must
        // not be null.
        builder.setPositiveButton(context.getString(R.string.confirm), (dialog, which) -> {
            String input = editText.getText().toString().trim();
            if (input.isEmpty()) {
                ToastUtils.show(context, R.string.please_input_password);
                return;
            }
            callback.onInput(input);
        });
        builder.setNegativeButton(context.getString(com.calvira.salam.R.string.cancel),
                (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Input variant built on DialogConfirmNormal with dialog_input_layout2. Blank input is
     * silently ignored and the dialog stays open. callback may be null; valid input is reported
     * before dismiss.
     */
    public static void showInputDialog(Context context, ResultCallback<String> callback) {
        View view = View.inflate(context, R.layout.dialog_input_layout2, null);
        AppCompatEditText editText = view.findViewById(R.id.et_dialog);
        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(view);
        builder.setCancelVisible(true);
        DialogConfirmNormal dialog = builder.build(context);
        dialog.setConfirmButtonKeepOpen(R.string.confirm, (args) -> {
            String input = editText.getText().toString().trim();
            if (input.isEmpty()) {
                return;
            }
            if (callback != null) {
                callback.onResult(input);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Hands the tips and callback to a new ChatRoomTipsDialog.
     */
    public static void showTipsDialog(Context context, String tips, InputCallback callback) {
        new ChatRoomTipsDialog(context).showTips(tips, callback);
    }

    /**
     * Like the three-argument form but also passes cancelCallback, through showTipsWithCancel.
     */
    public static void showTipsDialog(Context context, String tips, InputCallback callback, InputCallback cancelCallback) {
        new ChatRoomTipsDialog(context).showTipsWithCancel(tips, callback, cancelCallback);
    }

    /**
     * Tips with a note field under them. Confirm hands the trimmed note, possibly empty, to
     * callback, which may be null.
     */
    public static void showTipsDialog(Context context, String tips, boolean hasCancelButton, InputCallback callback) {
        // Two views are inflated: the tips text goes into the main content, and the note field is
        // attached after build through addContent.
        View contentView = View.inflate(context, R.layout.dialog_confirm_cents, null);
        ((TextView) contentView.findViewById(R.id.tv_content_txt)).setText(tips);
        View noteView = View.inflate(context, R.layout.dialog_input_layout2, null);
        AppCompatEditText editText = noteView.findViewById(R.id.et_dialog);
        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(contentView);
        builder.setCancelVisible(hasCancelButton);
        // The note is read when confirm is clicked, not when the dialog is built, so it reflects
        // what the user typed.
        builder.setConfirmButton(context.getString(R.string.confirm), view -> {
            if (callback != null) {
                callback.onInput(editText.getText().toString().trim());
            }
        });
        DialogConfirmNormal dialog = builder.build(context);
        // addContent needs the built dialog, so it must follow build.
        dialog.addContent(noteView);
        dialog.show();
    }

    /**
     * Title above the tips text; confirm passes an empty string to callback, which may be null.
     */
    public static void showTipsDialog(Context context, String title, String tips, boolean hasCancelButton, ResultCallback<String> callback) {
        // Title and tips are joined into one message, so title "Notice" and tips "Leave room?"
        // show as "Notice\nLeave room?" above a Confirm button.
        showConfirmDialog(context, context.getString(R.string.confirm), title + "\n" + tips, hasCancelButton, callback);
    }

    /**
     * Confirm dialog with the default Confirm label and a cancel button.
     */
    public static void showConfirmDialog(Context context, String message, ResultCallback<String> callback) {
        showConfirmDialog(context, context.getString(R.string.confirm), message, true, callback);
    }

    /**
     * The title argument becomes the cancel button's text, with no cancel listener. Confirm
     * reports an empty string to callback, which may be null.
     */
    public static void showConfirmDialogWithNote(Context context, String btnTxt, String title,
                                                 String message, ResultCallback<String> callback) {
        View contentView = View.inflate(context, R.layout.dialog_confirm_cents, null);
        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(contentView);
        builder.setCancelVisible(true);
        builder.setConfirmButton(btnTxt, view -> {
            if (callback != null) {
                callback.onResult("");
            }
        });
        builder.setCancelButton(title, null);
        MvpPopup popup = builder.build(context);
        // The message is set through the inflated contentView reference after build, since that
        // view is the dialog's content.
        TextView tvContent = contentView.findViewById(R.id.tv_content_txt);
        tvContent.setText(message);
        popup.show();
    }

    /**
     * Confirm dialog on the white rectangle background with the message in black_3333. Confirm
     * reports an empty string to callback, which may be null; hasCancelButton controls whether
     * cancel is shown.
     */
    public static void showConfirmDialog(Context context, String btnTxt,
                                         String message, boolean hasCancelButton,
                                         ResultCallback<String> callback) {
        View contentView = View.inflate(context, R.layout.dialog_confirm_cents, null);
        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(contentView);
        builder.setCancelVisible(hasCancelButton);
        builder.setBackgroundRes(R.drawable.dialog_white_bg_rect);
        builder.setConfirmButton(btnTxt, view -> {
            if (callback != null) {
                callback.onResult("");
            }
        });
        MvpPopup popup = builder.build(context);
        TextView tvContent = contentView.findViewById(R.id.tv_content_txt);
        tvContent.setTextColor(ResourceCompat.getColorCompat(context, R.color.black_3333));
        tvContent.setText(message);
        popup.show();
    }

    /**
     * Lists the banned types from ConfigLists in a RecyclerView and reports the chosen type's id.
     * allowForever is passed to the adapter and also switches the title to white on a translucent
     * dark background.
     */
    public static void showBannedTypeDialog(Context context, String title, boolean allowForever,
                                            ResultCallback<String> callback) {
        View contentView = View.inflate(context, R.layout.dialog_select_banned_type, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_types);
        BannedTypeSelectAdapter adapter = new BannedTypeSelectAdapter(allowForever);
        adapter.setNewData(ConfigLists.getBannedTypes());
        recyclerView.setAdapter(adapter);
        // A tap stores that row's BannedType id as the selection and refreshes every row so the
        // highlight moves.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            adapter.setSelectedId(((BannedType) adapter.getData().get(i)).getId());
            adapter.notifyDataSetChanged();
        });
        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(contentView);
        builder.setCancelVisible(true);
        DialogConfirmNormal dialog = builder.build(context);
        TextView tvTitle = contentView.findViewById(R.id.tv_intro_title);
        if (allowForever) {
            tvTitle.setTextColor(ResourceCompat.getColorCompat(context, com.calvira.salam.R.color.white));
            dialog.setBackgroundRes(R.drawable.translucent_15_black_bg_radius_5dp);
        }
        tvTitle.setText(title);
        // With no selection, getSelectedId gives an empty string, so the please-select toast shows
        // and the dialog stays open. It must not return null, since isEmpty is called on it.
        dialog.setConfirmButtonKeepOpen(R.string.confirm, v -> {
            String typeId = adapter.getSelectedId();
            if (typeId.isEmpty()) {
                ToastUtils.show(context, R.string.please_select);
                return;
            }
            if (callback != null) {
                callback.onResult(typeId);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Single-button dialog with the default Confirm label and cancel shown.
     */
    public static void showSingleButtonDialog(Context context, String title, ResultCallback<String> callback) {
        showSingleButtonDialog(context, context.getString(R.string.confirm), title, true, callback);
    }

    /**
     * Like showConfirmDialog but without the white background or text color. The title argument is
     * the body text, and confirm reports an empty string to a possibly null callback.
     */
    public static void showSingleButtonDialog(Context context, String btnTxt,
                                              String title, boolean hasCancelButton,
                                              ResultCallback<String> callback) {
        View contentView = View.inflate(context, R.layout.dialog_confirm_cents, null);
        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(contentView);
        builder.setCancelVisible(hasCancelButton);
        builder.setConfirmButton(btnTxt, view -> {
            if (callback != null) {
                callback.onResult("");
            }
        });
        MvpPopup popup = builder.build(context);
        TextView tvContent = contentView.findViewById(R.id.tv_content_txt);
        tvContent.setText(title);
        popup.show();
    }
}
