/*
 * loadSignIn fetches the current sign-in state. signIn shows loading and posts the sign-in. On
 * success it refreshes the view with the returned state and toasts the points earned.
 */
package com.jallanex.MengTai.Presenter.Mine;

import com.jallanex.MengTai.Model.Mine.SignInResponse;
import com.jallanex.MengTai.View.Mine.SignInView;

/**
 * The daily sign-in: where the customer stands, and signing in (once a day).
 */
public class SignInPresenter extends CallPresenter<SignInView> {

    public void loadSignIn() {
        call("getSignInInfo", SignInResponse.class, new Answer<SignInResponse>() {
            @Override
            public void onAnswer(SignInResponse response) {
                view.showSignIn(response);
            }
        });
    }

    public void signIn() {
        view.showLoading();
        call("signIn", SignInResponse.class, new Answer<SignInResponse>() {
            @Override
            public void onAnswer(SignInResponse response) {
                view.showSignIn(response);
                // The points come from the same sign-in answer, so no second request is needed.
                // For example, getSignPoints of 5 is placed between the two fixed parts of the
                // message.
                view.showToast("签到成功，获得" + response.getSignPoints() + "积分");
            }
        });
    }
}
