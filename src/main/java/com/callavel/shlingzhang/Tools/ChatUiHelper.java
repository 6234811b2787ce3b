package com.callavel.shlingzhang.Tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.widget.RecordButton;
import com.callavel.shlingzhang.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入栏：soft keyboard, emoji panel and "add" panel. The panels sit in the bottom layout, and
 * only one of keyboard / emoji / add is open at a time.
 */
public class ChatUiHelper {

    private final Context mContext;
    private final InputMethodManager mInputManager;
    private LinearLayout mContentLayout;
    private StateButton mSendBtn;
    private EditText mEditText;
    private RelativeLayout mBottomLayout;
    private LinearLayout mEmojiLayout;
    private LinearLayout mAddLayout;
    private RecordButton mAudioBtn;

    private ChatUiHelper(Context context) {
        mContext = context;
        mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ChatUiHelper with(Context context) {
        return new ChatUiHelper(context);
    }

    /**
     * Touching the message area closes the panels and the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        mContentLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideBottomLayout(false);
                hideSoftInput();
            }
            return false;
        });
        return this;
    }

    /**
     * The send button is enabled only while the bound text is not empty.
     */
    public ChatUiHelper bindToSendButton(StateButton sendBtn) {
        mSendBtn = sendBtn;
        mSendBtn.setEnabled(mEditText != null && mEditText.length() > 0);
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        bindEditText2(editText);
        if (mSendBtn != null) {
            mSendBtn.setEnabled(editText.length() > 0);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSendBtn != null) {
                    mSendBtn.setEnabled(s.length() > 0);
                }
            }
        });
        return this;
    }

    /**
     * Text field without a send button (comment popup): touching it closes the panels so the
     * keyboard can open.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ChatUiHelper bindEditText2(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && isBottomShown()) {
                hideBottomLayout(true);
            }
            return false;
        });
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    /**
     * Opens the "add" panel, or goes back to the keyboard when it is already open.
     */
    public ChatUiHelper bindToAddButton(ImageView addButton) {
        addButton.setOnClickListener(v -> togglePanel(mAddLayout));
        return this;
    }

    /**
     * Opens the emoji panel, or goes back to the keyboard when it is already open.
     */
    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        emojiButton.setOnClickListener(v -> togglePanel(mEmojiLayout));
        return this;
    }

    public void bindToEmojiButton2(ImageView emojiButton) {
        bindToEmojiButton(emojiButton);
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioBtn) {
        mAudioBtn = audioBtn;
        return this;
    }

    /**
     * Switches between voice input (record button shown, text field hidden) and text input.
     */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        audioIv.setOnClickListener(v -> {
            if (mAudioBtn.getVisibility() == View.VISIBLE) {
                mAudioBtn.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                showSoftInput();
            } else {
                hideBottomLayout(false);
                hideSoftInput();
                mEditText.setVisibility(View.GONE);
                mAudioBtn.setVisibility(View.VISIBLE);
            }
        });
        return this;
    }

    /**
     * Fills the emoji panel (R.id.rlEmotion: the given view itself or found inside it) with emoji;
     * a tap inserts the emoji at the cursor of the bound text field.
     */
    public ChatUiHelper bindEmojiData(View view) {
        LinearLayout emotionLayout = view.findViewById(R.id.rlEmotion);
        List<String> emojis = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(8);
        gridView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, emojis));
        gridView.setOnItemClickListener((parent, itemView, position, id) ->
                mEditText.getText().insert(Math.max(mEditText.getSelectionStart(), 0), emojis.get(position)));
        emotionLayout.removeAllViews();
        emotionLayout.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    private boolean isBottomShown() {
        return mBottomLayout != null && mBottomLayout.getVisibility() == View.VISIBLE;
    }

    private void togglePanel(LinearLayout panel) {
        if (isBottomShown() && panel.getVisibility() == View.VISIBLE) {
            hideBottomLayout(true);
            return;
        }
        hideSoftInput();
        if (mEmojiLayout != null) {
            mEmojiLayout.setVisibility(panel == mEmojiLayout ? View.VISIBLE : View.GONE);
        }
        if (mAddLayout != null) {
            mAddLayout.setVisibility(panel == mAddLayout ? View.VISIBLE : View.GONE);
        }
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the emoji/add panels, and opens the keyboard when showSoftInput is true.
     */
    public void hideBottomLayout(boolean showSoftInput) {
        if (mBottomLayout != null) {
            mBottomLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            showSoftInput();
        }
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
