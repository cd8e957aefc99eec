/*
 * Binds the views of FindPassWordBySecurityActivity. The constructor looks up twelve views by id
 * under a root view and writes each into the activity's package-visible field. unbind clears those
 * same fields and can succeed only once per binding. Because every lookup requires its view to
 * exist, the binding must be created after the activity's layout is in place.
 */
package com.jallanex.MengTai.UI.MyPage.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanex.MengTai.R;

public class FindPassWordBySecurityActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity until unbind; a null value marks the binding as already cleared.
     */
    private FindPassWordBySecurityActivity target;
    
    /**
     * Uses the window's decor view as the root, so any view in the activity's content can be
     * found.
     */
    @UiThread
    public FindPassWordBySecurityActivity_ViewBinding(FindPassWordBySecurityActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }
    
    /**
     * Each findRequiredViewAsType call throws if the id is absent under source or the view is not
     * of the given class. The quoted field name serves only to label that error.
     */
    @UiThread
    public FindPassWordBySecurityActivity_ViewBinding(FindPassWordBySecurityActivity target, View source)
    {
        this.target = target;
        
        target.etFindPasswordBySecurityPhone =
            Utils.findRequiredViewAsType(source, R.id.et_find_password_by_security_phone,
                "field 'etFindPasswordBySecurityPhone'", EditText.class);
        target.llFindPasswordBySecurityPhone =
            Utils.findRequiredViewAsType(source, R.id.ll_find_password_by_security_phone,
                "field 'llFindPasswordBySecurityPhone'", LinearLayout.class);
        target.tvFindPasswordBySecurityOne =
            Utils.findRequiredViewAsType(source, R.id.tv_find_password_by_security_one,
                "field 'tvFindPasswordBySecurityOne'", TextView.class);
        target.llFindPasswordBySecurityOne =
            Utils.findRequiredViewAsType(source, R.id.ll_find_password_by_security_one,
                "field 'llFindPasswordBySecurityOne'", LinearLayout.class);
        target.etFindPasswordBySecurityOne =
            Utils.findRequiredViewAsType(source, R.id.et_find_password_by_security_one,
                "field 'etFindPasswordBySecurityOne'", EditText.class);
        target.tvFindPasswordBySecurityTwo =
            Utils.findRequiredViewAsType(source, R.id.tv_find_password_by_security_two,
                "field 'tvFindPasswordBySecurityTwo'", TextView.class);
        target.llFindPasswordBySecurityTwo =
            Utils.findRequiredViewAsType(source, R.id.ll_find_password_by_security_two,
                "field 'llFindPasswordBySecurityTwo'", LinearLayout.class);
        target.etFindPasswordBySecurityTwo =
            Utils.findRequiredViewAsType(source, R.id.et_find_password_by_security_two,
                "field 'etFindPasswordBySecurityTwo'", EditText.class);
        target.tvFindPasswordBySecurityThree =
            Utils.findRequiredViewAsType(source, R.id.tv_find_password_by_security_three,
                "field 'tvFindPasswordBySecurityThree'", TextView.class);
        target.llFindPasswordBySecurityThree =
            Utils.findRequiredViewAsType(source, R.id.ll_find_password_by_security_three,
                "field 'llFindPasswordBySecurityThree'", LinearLayout.class);
        target.etFindPasswordBySecurityThree =
            Utils.findRequiredViewAsType(source, R.id.et_find_password_by_security_three,
                "field 'etFindPasswordBySecurityThree'", EditText.class);
        target.btnFindPasswordNext =
            Utils.findRequiredViewAsType(source, R.id.btn_find_password_by_security_next,
                "field 'btnFindPasswordNext'", Button.class);
    }
    
    /**
     * The fields are nulled so the activity stops holding its views once unbinding is done. A
     * second call throws because the first call already set target to null.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        FindPassWordBySecurityActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target before the fields is what sends any later unbind call into the
        // exception above.
        this.target = null;
        
        target.etFindPasswordBySecurityPhone = null;
        target.llFindPasswordBySecurityPhone = null;
        target.tvFindPasswordBySecurityOne = null;
        target.llFindPasswordBySecurityOne = null;
        target.etFindPasswordBySecurityOne = null;
        target.tvFindPasswordBySecurityTwo = null;
        target.llFindPasswordBySecurityTwo = null;
        target.etFindPasswordBySecurityTwo = null;
        target.tvFindPasswordBySecurityThree = null;
        target.llFindPasswordBySecurityThree = null;
        target.etFindPasswordBySecurityThree = null;
        target.btnFindPasswordNext = null;
    }
}
