/*
 * Single-field text editor for one profile value. initEdit reads the "tag" and "content" extras
 * and sets the title, hint and length limit for that tag. The toolbar's right text calls
 * submitContent, which returns the tag and cleaned text as RESULT_OK and closes; empty input keeps
 * the screen open and toasts the hint.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.R;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class MyInfoTextEditActivity extends ModelActivity {

    /**
     * Replaced by the "tag" extra in initEdit, which may set it to null.
     */
    private String tag = "";

    /**
     * Both stay 0 until initEdit picks them per tag.
     */
    int titleResId = 0, hintResId = 0;

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initEdit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected CommonToolbar createToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("")
                .showTextRight(2131755970, view -> submitContent())
                .build(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131492960;
    }

    AppCompatEditText infoEdit;

    /**
     * 根据传入的 tag 设置标题、提示和输入长度限制
     */
    private void initEdit() {
        tag = getIntent().getStringExtra("tag");
        // With no tag nothing is configured: no title, hint, filter or prefilled text.
        if (tag == null) {
            return;
        }

        switch (tag) {
            case "nickname":
                titleResId = 2131756297;
                hintResId = 2131756268;
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                infoEdit.setMaxLines(1);
                break;
            case "love":
                titleResId = 2131756274;
                hintResId = 2131756266;
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            case "sign":
                titleResId = 2131756299;
                hintResId = 2131756271;
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                break;
            case "tip":
                titleResId = 2131756278;
                hintResId = 2131756267;
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            default:
                titleResId = R.string.app_name;
                hintResId = R.string.app_name;
                break;
        }

        toolbar.setToolbarTitle(titleResId);
        infoEdit.setHint(hintResId);
        // Set after the filters, so prefilled content longer than the limit is cut.
        infoEdit.setText(getIntent().getStringExtra("content"));
    }


    // 提交编辑内容并返回上一页，内容为空时提示
    private void submitContent() {
        // The empty check uses the trimmed text, so input "   " becomes "" and shows the toast;
        // non-empty text then goes through UserUtils.removeWhitespace.
        String content = infoEdit.getText().toString().trim();
        if (!content.isEmpty()) {
            content = UserUtils.removeWhitespace(content);
            Intent intent = new Intent();
            intent.putExtra("tag", tag);
            intent.putExtra("content", content);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // hintResId holds the hint chosen for this tag, so the toast repeats the field's hint.
            ToastUtils.show(this, hintResId);
        }
    }

}
