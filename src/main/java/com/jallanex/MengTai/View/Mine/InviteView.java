package com.jallanex.MengTai.View.Mine;

import com.jallanex.MengTai.Base.view.BaseView;
import com.jallanex.MengTai.Model.Mine.InviteResponse;

/**
 * The invite code and the invited.
 */
public interface InviteView extends BaseView {

    void showInvite(InviteResponse response);
}
