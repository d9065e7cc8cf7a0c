/*
 * Edits the nickname passed in the "nick_name" extra and saves it through the view model when the
 * title bar action is tapped. Input is limited by encoded byte count rather than by character
 * count. The cursor moves to the end of the prefilled text once, the first time the window gains
 * focus.
 */
package com.lorrirex.honda.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.BaseActivity;
import com.lorrirex.honda.databinding.SetNickNameBinding;
import com.lorrirex.honda.ui.mine.viewmodel.SetNickNameViewModel;

import java.nio.charset.Charset;

public class SetNickNameActivity extends BaseActivity<SetNickNameViewModel, SetNickNameBinding> {
    /**
     * Byte budget for the whole nickname. Under UTF-8, Android's default charset, a CJK character
     * takes 3 bytes, so six of them fill the budget while 18 ASCII letters do.
     */
    private static int maxNickBytes = 18;
    /**
     * True until the first focus gain, so the cursor is placed once and not on every later focus
     * change.
     */
    private boolean selectionPending;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBackClick();
        loadNickName();

        selectionPending = true;

        binding.etNickName.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int
                    dstart, int dend) {
                // Returning null accepts the input unchanged and returning "" drops it. Otherwise
                // the source is cut one character at a time from its end until it fits. With 15
                // bytes kept outside the replaced range and two CJK characters (6 bytes) typed,
                // one is dropped, leaving exactly 18; the replaced text itself is not counted.
                String kept = dest.subSequence(0, dstart).toString()
                        + dest.subSequence(dend, dest.length()).toString();
                if ((byteLength(kept) + byteLength(source.toString())) > maxNickBytes) {
                    if (byteLength(kept) >= maxNickBytes) {
                        return "";
                    } else {
                        while ((byteLength(kept) + byteLength(source.toString())) > maxNickBytes) {
                            source = source.toString().substring(0, source.toString().length() - 1);
                        }
                        return source;
                    }
                }
                return null;
            }
        }});
    }

    private int byteLength(String string) {
        // Null or empty counts as zero bytes.
        if (!TextUtils.isEmpty(string)) {
            return string.getBytes(Charset.defaultCharset()).length;
        }
        return 0;
    }

    private void loadNickName() {
        String nickName = getIntent().getStringExtra("nick_name");
        viewModel.nickName.set(nickName);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only on the first focus gain and only when there is text, placing the cursor after
        // the last character.
        if (hasFocus && selectionPending) {
            selectionPending = false;
            if (binding.etNickName.getText().length() > 0) {
                binding.etNickName.setSelection(binding.etNickName.getText().length());
            }
        }
    }

    private void setupBackClick() {
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.saveNickName();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_nick_name;
    }
}
