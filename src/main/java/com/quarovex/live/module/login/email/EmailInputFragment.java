/*
 * Shows an email text field, reports every edit to a registered listener and shows the clear
 * button only while the text is non-empty. The "is_bind" argument, written by getInstance and read
 * in initParam, picks which title initView displays. initView focuses the field and posts a 200 ms
 * delayed keyboard request on the handler. onDestroyView clears that handler so the request cannot
 * run after the view is gone. Each onResume records a show event with CardEventTracker.
 */
package com.quarovex.live.module.login.email;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quarovex.live.databinding.FragmentEmailInputBinding;
import com.quarovex.live.ui.base.fragment.BaseBindingFragment;

import unnamed.CardEventTracker;
import unnamed.ClickThrottle;
import unnamed.DrawableUtil;

public class EmailInputFragment extends BaseBindingFragment<FragmentEmailInputBinding> {

    public EmailInputListener emailInputListener;

    public boolean isBind;

    /**
     * Carries only the delayed keyboard request, so clearing every message in onDestroyView
     * removes nothing else.
     */
    public final Handler handler = new Handler(Looper.myLooper());

    public EmailInputFragment(String className) {
        super(className);
    }

    /**
     * Creates the fragment with isBind stored in its arguments, where initParam reads it back.
     */
    public static EmailInputFragment getInstance(String className, boolean isBind) {
        EmailInputFragment fragment = new EmailInputFragment(className);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_bind", isBind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s == null) {
                    return;
                }
                // If the text is empty, for example after the clear button, the button hides and
                // the listener still receives "".
                binding.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if(emailInputListener != null) {
                    emailInputListener.emailResult(s.toString());
                }
            }
        });
        binding.clearButton.setOnClickListener(v -> {
            // Taps that come too fast are dropped. setText("") also fires afterTextChanged, which
            // reports the empty text to the listener.
            if(ClickThrottle.isCanClick()) {
                binding.emailInput.setText("");
                binding.clearButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            // If there are no arguments or no key, isBind keeps its default of false.
            isBind = getArguments().getBoolean("is_bind", false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleText.setText(isBind ? 2131886585 : 2131886576);
        binding.emailInput.setFocusable(true);
        binding.emailInput.setFocusableInTouchMode(true);
        binding.emailInput.requestFocus();
        // Forces right-to-left direction when DrawableUtil reports RTL; otherwise the direction
        // follows the locale.
        binding.emailInput.setTextDirection(DrawableUtil.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LOCALE);
        // The delay gives the field time to take focus before the keyboard is requested.
        handler.postDelayed(() -> showKeyboard(binding.emailInput), 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        CardEventTracker.loginEmailEnterShowEvent();
    }

    @Override
    public void onDestroyView() {
        // Removing callbacks before super stops the pending showKeyboard from using binding after
        // the view is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void setEmailInputListener(EmailInputListener listener) {
        emailInputListener = listener;
    }

    public interface EmailInputListener {
        void emailResult(String email);
    }

    public void showKeyboard(EditText et) {
        // getContext() supplies the input method service, so this works only while the fragment is
        // attached.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        et.setFocusable(true);
        et.requestFocus();
        // Flag 0 asks for the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
        imm.showSoftInput(et, 0);
    }

}
