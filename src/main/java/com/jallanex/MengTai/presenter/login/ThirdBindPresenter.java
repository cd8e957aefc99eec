/*
 * Binds a third-party account to a mobile number and then logs the user in. The steps run as
 * requestMobileCode, then verifyCaptcha, thirdPartyLogin and loginWithPassword. The first step
 * stores the session id and mobile that the captcha check needs, and each later success calls the
 * next step directly. A successful login writes the session, token, customer, distributor and
 * credentials to SettingsStore and broadcasts the cart count over EventBus. loadSubsidyPic is a
 * separate request for the same view. Each view call is null-checked, so results that arrive after
 * the view is gone are dropped.
 */
package com.jallanex.MengTai.presenter.login;

import android.text.TextUtils;

import com.jallanex.MengTai.Base.BasePresenter;
import com.jallanex.MengTai.Model.Mine.GetSubsidyPicResponse;
import com.jallanex.MengTai.Model.Mine.UserRegisterModel;
import com.jallanex.MengTai.Common.Helper.ShareRewards;
import com.jallanex.MengTai.view.login.ThirdBindView;
import com.jallanex.SDK.Config.ApiEndpoints;
import com.jallanex.SDK.Config.SettingsStore;
import com.jallanex.SDK.Model.User.UserModelResponse;
import com.jallanex.SDK.Model.User.UserThirdLoginResponse;
import com.jallanex.SDK.Network.BaseResponseObject;
import com.jallanex.SDK.Network.HttpClient;
import com.jallanex.SDK.Network.ResponseListener;
import com.jallanex.SDK.Utils.JsonParser;
import com.jallanex.SDK.Utils.RequestParams;
import com.jallanex.SDK.Network.ResultCode;
import com.jallanex.SDK.Event.CartCountEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class ThirdBindPresenter extends BasePresenter<ThirdBindView> {

    private String captcha;
    /**
     * Session id from a successful code request, which verifyCaptcha sends along with the entered
     * code. It stays null until that request succeeds.
     */
    private String sessionId;
    /**
     * The number the code was sent to, read from the view when the reply succeeds. The captcha
     * check uses this value, not the field's current text.
     */
    private String mobile;

    @Override
    public void init() {

    }

    public void requestMobileCode() {

        // Starts from the shared common parameters. Without a view, the request still goes out
        // carrying only those.
        HashMap<String, String> params = RequestParams.getCommonParams();
        if (view!=null){
            params.put("mobile", view.getMobile());
            params.put("unionid", view.getUnionId());
            params.put("source", view.getSource());
        }

        HttpClient.getInstance().requestMethod("getMobileCodeForThird", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String res) {

                UserRegisterModel model = JsonParser.fromJson(res, UserRegisterModel.class);

                // Three outcomes: success stores the session data and notifies the view,
                // ALREADY_BOUND shows a fixed toast, and any other code shows the server's
                // message.
                if (model.getReturnCode().equals(ResultCode.SUCCESS)) {
                    if (view!=null){
                        ThirdBindPresenter.this.captcha = model.getCaptcha();
                        ThirdBindPresenter.this.sessionId = model.getSessionId();
                        view.onCodeSent();
                        mobile = view.getMobile();
                    }
                } else if (model.getReturnCode().equals(ResultCode.ALREADY_BOUND)){
                    if (view!=null){
                        view.showToast("\u8be5\u7528\u6237\u5df2\u7ecf\u7ed1\u5b9a\u8fc7\u8be5\u7c7b\u578b\u7684\u7b2c\u4e09\u8d26\u6237");
                    }
                } else {
                    if (view!=null){
                        view.showToast(model.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view!=null)
                view.showToast("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
        });
    }

    /**
     * 验证码校验
     *
     * @param verifyCode 验证码
     */
    public void verifyCaptcha(String verifyCode) {

        // An empty code skips the server check and only shows a prompt. A null code throws here,
        // so callers must pass a string.
        if (!verifyCode.equals("")) {

            // Relies on the mobile and sessionId saved by requestMobileCode, so that request must
            // succeed first. A passing check goes straight on to thirdPartyLogin.
            ShareRewards.checkCaptcha(mobile, verifyCode, sessionId, "7", new ResponseListener() {
                @Override
                public void onSuccess(BaseResponseObject object) {
                    thirdPartyLogin();
                }

                @Override
                public void onFailure(BaseResponseObject object) {
                    if (view!=null)
                       view.showToast("\u8bf7\u5f55\u5165\u6b63\u786e\u7684\u9a8c\u8bc1\u7801");
                }

                @Override
                public void onError() {
                    if (view!=null)
                       view.showToast("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            });
        } else {
            if (view!=null)
               view.showToast("\u8bf7\u5f55\u5165\u9a8c\u8bc1\u7801");
        }
    }

    /**
     * Sends the third-party profile and mobile number to the binding endpoint. On success it shows
     * the binding state and logs in with credentials taken from the reply.
     */
    public void thirdPartyLogin(){
        if (view!=null){
            view.showLoading();
        }
        // Unlike requestMobileCode, this map does not start from the common parameters.
        // distributorUuid is added only when the view has a non-empty one.
        HashMap<String,String> params = new HashMap<>();
        if (view!=null){
            params.put("source",view.getSource());
            params.put("name",view.getName());
            params.put("gender",view.getGender());
            params.put("iconUrl",view.getIconUrl());
            params.put("unionid",view.getUnionId());
            params.put("mobile",view.getMobile());
            if (!TextUtils.isEmpty(view.getDistributorUuid())){
                params.put("distributorUuid",view.getDistributorUuid());
            }
        }
        HttpClient.getInstance().request(ApiEndpoints.CUSTOMER_BINDING_URL, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                // Loading is hidden before parsing, so it is cleared whether the reply reports
                // success or an error.
                if (view!=null){
                    view.hideLoading();
                }
                UserThirdLoginResponse responseModel = JsonParser.fromJson(res,UserThirdLoginResponse.class);
                if (responseModel.getReturn_code().equals(ResultCode.SUCCESS)){
                    if (view!=null){
                        view.showBindingState(responseModel.getBindingState());
                    }
                    // The password login uses the mobile and password from this reply, not the
                    // values typed into the view.
                    loginWithPassword(responseModel.getMobile(),responseModel.getPassword());
                }else {
                    if (view!=null){
                        view.showError(responseModel.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view!=null){
                    view.hideLoading();
                }
                if (view!=null){
                    view.showToast("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        });
    }

    /**
     * Logs in with a mobile and password. On success it saves the session, token, customer JSON
     * and distributor uuid, stores the credentials passed in, tells the view, and posts the cart
     * count.
     */
    public void loginWithPassword(final String userPhone,  final String userPassword) {

        HashMap<String, String> params = new HashMap<>();

        // The credentials come from the arguments but are added only while a view is attached.
        if (view!=null){
            params.put("mobile", userPhone);
            params.put("password", userPassword);
        }

        HttpClient.getInstance().requestMethod("customerToLogin", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                UserModelResponse model = JsonParser.fromJson(res, UserModelResponse.class);

                if (model.getReturn_code().equals(ResultCode.SUCCESS)) {

                    SettingsStore.getInstance().putString("sessionId", model.getSessionId());
                    SettingsStore.getInstance().putString("token", model.getToken());
                    SettingsStore.getInstance().putString("userModel", JsonParser.toJson(model.getCustomer()));
                    // getDistributor() is read without a check, so a success reply is expected to
                    // include a distributor.
                    SettingsStore.getInstance().putString("distributorUuid", model.getDistributor().getUuid());

                    // These are the phone and password passed in as arguments, not values from the
                    // login reply.
                    SettingsStore.getInstance().putString("user_name", userPhone);
                    SettingsStore.getInstance().putString("user_password", userPassword);

                    if (view!=null){
                        view.onLoginSuccess();
                    }
                     /*同步购物车*/
                    EventBus.getDefault().post(new CartCountEvent(model.getCartCount()));
                } else {
                    if (view!=null)
                       view.showError(model.getMessage());
                }
            }

            @Override
            public void onFailure() {
                if (view!=null){
                    view.hideLoading();
                }
                if (view!=null){
                    view.showToast("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        });
    }

    /**
     * Fetches subsidy pictures with no parameters. A success code shows the data, any other code
     * calls onSubsidyPicFailed instead of toasting, and a network failure toasts.
     */
    public void loadSubsidyPic(){
        HashMap<String,String> params = new HashMap<>();
        HttpClient.getInstance().request(ApiEndpoints.SUBSIDY_PIC_URL, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String res) {
                if (view!=null){
                    view.hideLoading();
                }
                GetSubsidyPicResponse responseModel = JsonParser.fromJson(res,GetSubsidyPicResponse.class);
                if (responseModel.getReturn_code().equals(ResultCode.SUCCESS)){
                    if (view!=null){
                        view.showSubsidyPic(responseModel.getData());
                    }
                }else {
                    if (view!=null){
                        view.onSubsidyPicFailed();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view!=null){
                    view.hideLoading();
                }
                if (view!=null){
                    view.showToast("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
            }
        });
    }

}
