/*
 * Screen callback that receives the sign-in result as one response object.
 */
package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.SignInResponse;

/**
 * The daily sign-in.
 */
public interface SignInView extends BaseView {

    void showSignIn(SignInResponse response);
}
