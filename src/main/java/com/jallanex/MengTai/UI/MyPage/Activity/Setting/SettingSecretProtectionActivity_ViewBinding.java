/*
 * Binds the activity's view fields to layout views by id and routes clicks on the question text
 * and the submit button to the activity's single onClick. The constructor that takes only the
 * activity searches the window's decor view, so it needs the content view to be set already.
 * unbind nulls the fields and removes both click listeners, and a second call throws.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;
import com.jallanex.MengTai.Utils.TitleBar;

public class SettingSecretProtectionActivity_ViewBinding implements Unbinder {
    private SettingSecretProtectionActivity target;

    /**
     * Both clickable views are kept so unbind can remove the listeners attached here.
     */
    private View viewSecretProtectionSubmit;
    private View viewWalletSecurityQuestion;

    @UiThread
    public SettingSecretProtectionActivity_ViewBinding(SettingSecretProtectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingSecretProtectionActivity_ViewBinding(final SettingSecretProtectionActivity target, View source) {
        this.target = target;

        View view;
        target.settingWalletSecurity = Utils.findRequiredViewAsType(source, R.id.setting_wallet_security, "field 'settingWalletSecurity'", TitleBar.class);
        // findRequiredView throws when the id is missing. The description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.wallet_security_question, "field 'walletSecurityQuestion' and method 'onClick'");
        target.walletSecurityQuestion = Utils.castView(view, R.id.wallet_security_question, "field 'walletSecurityQuestion'", TextView.class);
        viewWalletSecurityQuestion = view;
        // The debouncing listener filters repeated clicks in quick succession, which limits
        // duplicate presenter calls from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.secretProtectionAnswer = Utils.findRequiredViewAsType(source, R.id.secret_protection_answer, "field 'secretProtectionAnswer'", EditText.class);
        view = Utils.findRequiredView(source, R.id.secret_protection_submit, "field 'secretProtectionSubmit' and method 'onClick'");
        target.secretProtectionSubmit = Utils.castView(view, R.id.secret_protection_submit, "field 'secretProtectionSubmit'", Button.class);
        viewSecretProtectionSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingSecretProtectionActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingWalletSecurity = null;
        target.walletSecurityQuestion = null;
        target.secretProtectionAnswer = null;
        target.secretProtectionSubmit = null;
        target.question = null;

        // Removing the listeners stops the views from calling into an activity that has been
        // unbound.
        viewWalletSecurityQuestion.setOnClickListener(null);
        viewWalletSecurityQuestion = null;
        viewSecretProtectionSubmit.setOnClickListener(null);
        viewSecretProtectionSubmit = null;
    }
}
